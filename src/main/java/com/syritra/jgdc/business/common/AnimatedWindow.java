/*
 * Full-screen pop-up window that opens with a shared-element transition from a view on the calling
 * screen and closes by playing that transition back. onCreate fills its four views through
 * AnimatedWindow_ViewBinding with ButterKnife. The close button takes the back path. The go button
 * opens the invite-for-cash URL held in the cached activity-control bean.
 */
package com.syritra.jgdc.business.common;

import android.support.annotation.Nullable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.ActivityControlBean;
import app.common2.UrlRouter;

import app.common.CacheUtil;
import com.blankj.utilcode.util.BarUtils;

public class AnimatedWindow extends AppCompatActivity {
    @BindView(R.id.btn_close)
    public ImageView mBtnClose;
    @BindView(R.id.iv_bg_window)
    public ImageView mIvBgWindow;
    @BindView(R.id.btn_go)
    public Button mBtnGo;
    @BindView(R.id.tv_content)
    public TextView mTvContent;


    /**
     * Starts the window with a scene transition that carries transitionView across under the
     * shared name "shared_window_bg". The receiving view must use the same transition name for the
     * animation to link the two views.
     */
    public static void launch(Activity activity, View transitionView) {
        activity.startActivity(new Intent(activity, AnimatedWindow.class),
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, transitionView, "shared_window_bg").toBundle());
    }

    @OnClick({R.id.btn_close, R.id.btn_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                onBackPressed();
                break;
            case R.id.btn_go:
                ActivityControlBean activityControlBean =
                        (ActivityControlBean) CacheUtil.get("activity_control_key_bean");
                // The click does nothing when no activity-control bean is cached under
                // "activity_control_key_bean" or the bean has no invite-for-cash entry.
                if (activityControlBean == null || activityControlBean.getInviteForCash() == null) {
                    return;
                }
                UrlRouter.handleUrl(activityControlBean.getInviteForCash().getAppUrl());
                break;
        }
    }

    private void initStatusBar() {
        // Colour 0 is fully transparent, so the window background shows behind the status bar.
        BarUtils.setStatusBarColor(this, 0);
    }

    @Override
    public void onBackPressed() {
        // Finishing after the transition plays the shared-element animation back toward the
        // launching view instead of closing at once.
        supportFinishAfterTransition();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animated_window);
        ButterKnife.bind(this);
        initStatusBar();
    }
}
