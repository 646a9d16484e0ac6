/*
 * A screen that builds a share card bitmap from the user repository, shows it and hands it to a
 * share dialog when the share button is pressed. onCreate binds the views and then creates the
 * dialog, sets the listeners and starts the asynchronous load. cardBitmap links the load callback
 * to the share click. The Umeng share API receives activity results and is released on destroy. A
 * touch down that no child consumes closes the screen.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.Nullable;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.share.ShareDialog;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.umeng.socialize.UMShareAPI;

import com.blankj.utilcode.util.BarUtils;

import app.common2.ImageLoader;
import app.analytics.EventTracker;

import java.util.ArrayList;
import java.util.List;

public class AchievementCardActivity extends BaseActivity {

    @BindView(R.id.iv_card)
    public ImageView mIvCard;

    /**
     * This stays null until generation reports a bitmap, so a share tapped earlier, or after a
     * failed generation, passes null to the dialog.
     */
    public Bitmap cardBitmap;
    public ShareDialog shareDialog;

    public final UserRepo userRepo = new UserRepo();

    @SuppressLint({"DefaultLocale", "SimpleDateFormat"})
    private void loadShareCard() {
        showLoading();
        // The loading indicator is dismissed in the callback whatever the outcome; when hasBitmap
        // is false, the image view and cardBitmap are left unchanged.
        ImageLoader.generateShareCard(this, userRepo, (hasBitmap, result) -> {
            dismissLoading();
            if (hasBitmap) {
                cardBitmap = result;
                mIvCard.setImageBitmap(result);
            }
        });

    }

    private void setListeners() {
        // A long click is forwarded as a normal click on the image, and the value performClick
        // returns becomes the long click's consumed flag.
        mIvCard.setOnLongClickListener(v -> v.performClick());
    }

    private void initView() {
        shareDialog = new ShareDialog(this);
    }

    @Override
    public List<BaseRepo> getRepositories() {
        // The user repository is the only repository handed to the base class.
        List<BaseRepo> repos = new ArrayList<>();
        repos.add(userRepo);
        return repos;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share API so share flows started from the dialog can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement_card);
        ButterKnife.bind(this);

        // A colour of 0 makes the status bar fully transparent.
        BarUtils.setStatusBarColor(this, 0);

        initView();
        setListeners();
        loadShareCard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child consumes reach this method, and the first down goes back.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onBackPressed();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @OnClick(R.id.btn_share)
    public void onViewClicked() {
        // The event is tracked before the dialog opens.
        EventTracker.getInstance().track("click_share_card_page_flaunt_button_v1");

        shareDialog
                .setImage(cardBitmap)
                .show(getSupportFragmentManager(), "achievementCard");
    }
}
