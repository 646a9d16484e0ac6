/*
 * The review menu screen: it keeps one inflated layout across view recreations, binds the toolbar
 * and six entry blocks, and on a click starts the matching review activity. The choose-meaning
 * entry is gated twice: first by the stored word total, then by a confirmation dialog whose
 * confirm action checks the network before launching the Flutter screen. initView runs on every
 * onCreateView, rebuilding the not-enough-words dialog and the transparent toolbar background.
 */
package com.syritra.jgdc.business.review;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseFragment;
import com.syritra.jgdc.business.flashing.activity.FlashingMainActivity;
import com.syritra.jgdc.business.me.MeFlutterActivity;
import com.syritra.jgdc.data.repository.BaseRepo;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.dialog2.CommonDialog;
import app.analytics.EventTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * desc 复习
 */

public class ReviewFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    public Unbinder unbinder;
    /**
     * Created on first use and reused afterwards, so its confirm listener is set only once.
     */
    public ReviewDialog mDialog;
    /**
     * Kept across onDestroyView so that later onCreateView calls reuse the same layout.
     */
    public View mRootView;
    public CommonDialog wordsNotEnough60Dialog;
    public Drawable toolbarBackground;

    private void initView() {
        wordsNotEnough60Dialog = new CommonDialog(getContext())
                .setCancelable2(false)
                .setStyle(2)
                .setIcon(R.drawable.ic_warning_warning)
                .setContent(R.string.words_not_enough_60)
                .setPositiveText(R.string.confirm2)
                .setTitleText(R.string.words_not_enough);
        toolbarBackground = getResources().getDrawable(R.drawable.bg_bottom_line);
        // Alpha 0 makes the toolbar background fully transparent.
        toolbarBackground.setAlpha(0);
        mToolbar.setBackground(toolbarBackground);

    }

    public static ReviewFragment newInstance() {
        ReviewFragment fragment = new ReviewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public List<BaseRepo> getRepositories() {
        // No repositories: this screen makes no data requests of its own.
        return new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            // 初始化布局
            mRootView = inflater.inflate(R.layout.fragment_review, container, false);
        } else {
            // A reused root may still be attached to the previous container, and a view that has a
            // parent cannot be added again, so it is detached first.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Bound again on each call, because onDestroyView unbinds and nulls the toolbar field.
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears ButterKnife's field and click bindings; the next onCreateView must bind again
        // before the toolbar is used.
        unbinder.unbind();
    }


    @OnClick({R.id.block_reading, R.id.block_flashing, R.id.block_elimination, R.id.block_select_english, R.id.block_select_chinese, R.id.block_vocabulary_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.block_elimination:
                // A null library id yields the plain word-game route.
                ActivityUtils.startActivity(ReviewFlutterActivity.createWordGameIntent(getContext(), null));
                break;
            case R.id.block_reading:
                ActivityUtils.startActivity(RadioReadingActivity.class);
                break;
            case R.id.block_flashing:
                ActivityUtils.startActivity(FlashingMainActivity.class);
                break;
            case R.id.block_select_english:
                ActivityUtils.startActivity(ReviewFlutterActivity.createChooseWordBooksIntent(getContext()));
                break;
            case R.id.block_select_chinese:
                // Example: a stored total of 45 shows the not-enough dialog and stops there, while
                // 60 or more goes on to the confirmation dialog.
                int totalWords = SPUtils.getInstance("userInfo").getInt("totalWords");
                if (totalWords < 60) {
                    if (wordsNotEnough60Dialog != null) {
                        wordsNotEnough60Dialog.show();
                    }
                    return;
                }
                if (mDialog == null) {
                    mDialog = new ReviewDialog(getContext());
                    mDialog.setOnConfirmListener(() -> {
                        // The network is checked at confirm time, not when the dialog opens; when
                        // offline, a toast is shown and nothing is launched.
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showShort(R.string.please_check_network);
                            return;
                        }
                        ActivityUtils.startActivity(ReviewFlutterActivity.createChooseMeanIntent(getContext()));
                    });
                }
                mDialog.show();
                break;
            case R.id.block_vocabulary_test:
                ActivityUtils.startActivity(MeFlutterActivity.createExamVocabularyIntent(getContext()));
                EventTracker.getInstance().track("click_exam_vocabulary");
                break;
        }
    }

    @Override
    public String getPageName() {
        return "选择复习";
    }
}
