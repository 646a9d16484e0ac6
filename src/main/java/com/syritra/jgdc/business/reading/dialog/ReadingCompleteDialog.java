/*
 * Shows a lesson-completion dialog whose message depends on lesson type and question count, with
 * buttons to close it, open the exam result screen, or share the lesson. show(int, int) builds the
 * message into content. The layout is bound in onCreate on the first show, which copies content
 * into the view. The share dialog is built lazily from the lesson data and the "userInfo"
 * preferences and then reused.
 */
package com.syritra.jgdc.business.reading.dialog;

import android.support.annotation.NonNull;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.reading.activity.ReadingExamResultActivity;
import app.reading.lesson.ReadingLessonText;
import com.syritra.jgdc.business.share.ShareDialog;
import com.syritra.jgdc.data.http.response.reading.LessonContentResponse;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

public class ReadingCompleteDialog extends Dialog {
	@BindView(R.id.tv_content)
	public TextView mTvContent;
	/**
	 * Stays empty until show(int, int) runs, so a plain show() displays an empty message.
	 */
	public String content = "";
	public final SPUtils userInfo;
	public final Context mContext;
	public final LessonContentResponse mData;
	public ShareDialog shareDialog;

	public ReadingCompleteDialog(@NonNull Context context, LessonContentResponse response) {
		super(context, R.style.CommonDialog);
		mContext = context;
		mData = response;
		userInfo = SPUtils.getInstance("userInfo");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		setContentView(R.layout.dialog_reading_complete);
		ButterKnife.bind(this);
		// The text is copied here, and onCreate runs on the first show. Later show(int, int)
		// calls set the new text on the view themselves.
		mTvContent.setText(content);
	}

	@OnClick({R.id.btn_close, R.id.btn_check_answer, R.id.btn_share})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_close:
				break;
			case R.id.btn_check_answer:
				// Without evaluation data there is nothing to open, so it toasts and returns, and
				// the dialog stays open.
				if (mData == null || mData.getLessonEvaluate() == null) {
					ToastUtils.showShort("出了点问题，请重试");
					return;
				}
				getContext().startActivity(ReadingExamResultActivity.newIntent(getContext(), mData));
				break;
			case R.id.btn_share:
				// Sharing needs a FragmentActivity's fragment manager; any other context toasts
				// and returns without dismissing.
				if (mContext != null && mContext instanceof FragmentActivity) {
					// Built only on the first share and reused after that; mData is final, so the
					// shared content is the same each time.
					if (shareDialog == null) {
						shareDialog = new ShareDialog(mContext)
							.resetPlatforms()
							.setWebContent(ReadingLessonText.getShareUrl(mData, userInfo),
								ReadingLessonText.getLessonTitle(mData, userInfo),
								ReadingLessonText.getDescription(getContext()),
								ReadingLessonText.getLessonSmallImage(mData));
					}
					shareDialog.showDialog(((FragmentActivity) mContext).getSupportFragmentManager());

				} else {
					ToastUtils.showShort("出了点问题");
					return;
				}
				break;
		}
		dismiss();
	}

	public void show(int questionNum, int lessonType) {
		// Type 0 uses fixed text. Type 1 fills in the count and its remainder to 15, so
		// questionNum 12 gives 12 and 3. Any other type fills in only the count.
		if (lessonType == 0) {
			content = mContext.getString(R.string.reading_complete_content_normal);
		} else if (lessonType == 1) {
			content = String.format(mContext.getString(R.string.reading_complete_content_type21), questionNum, 15 - questionNum);
		} else {
			content = String.format(getContext().getString(R.string.reading_complete_content_other), questionNum);
		}
		if (mTvContent != null) {
			mTvContent.setText(content);
		}
		super.show();
	}
}
