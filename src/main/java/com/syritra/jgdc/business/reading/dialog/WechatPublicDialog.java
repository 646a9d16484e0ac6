/*
 * Shows a dialog with a QR image and two buttons. A long press on the image saves its drawn bitmap
 * through ImageLoader with a callback that holds this dialog. The open button calls openWeChat
 * with the application instance and leaves the dialog open; only the close button dismisses it.
 */
package com.syritra.jgdc.business.reading.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.base.BaseDialogFragment;
import app.common2.ImageLoader;

import app.common.ActivityFeedback;
import app.reading.dialog.listener.WechatPublicSaveCallback;

public class WechatPublicDialog extends BaseDialogFragment {
	@BindView(R.id.btn_open_wechat)
	public Button mBtnOpenWechat;
	@BindView(R.id.btn_close)
	public ImageView mBtnClose;
	@BindView(R.id.iv_qr)
	public ImageView mIvQr;

	public WechatPublicDialog() {
		setBottomGravity(false);
		setLayoutRes(R.layout.dialog_reading_wechat_public);
		setSize(true, true);
	}

	@Override
	public void initView() {
		// Keeps a drawing cache so the long press can read the shown image as a bitmap through
		// getDrawingCache.
		mIvQr.setDrawingCacheEnabled(true);
		mIvQr.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
	}

	@OnLongClick({R.id.iv_qr})
	public boolean onViewLongClicked(View view) {
		if (view.getId() != R.id.iv_qr) return false;
		ImageLoader.saveBitmap(mIvQr.getDrawingCache(),
			new WechatPublicSaveCallback(this));
		// Returning true consumes the long press; any other view returns false.
		return true;
	}

	@OnClick({R.id.btn_close, R.id.btn_open_wechat})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_close:
				dismiss();
				break;
			case R.id.btn_open_wechat:
				ActivityFeedback.openWeChat(WordsApp.getInstance());
				break;
		}
	}

	public static WechatPublicDialog newInstance() {
		WechatPublicDialog dialog = new WechatPublicDialog();
		dialog.setArguments(Bundle.EMPTY);
		return dialog;
	}
}
