/*
 * Shows a shareable reading-achievement card. On create it reads the plan ID from the "userInfo"
 * preferences and asks ReadingRepo for the card data. A ReadingAchievementCardCallback later calls
 * showCard, which draws the card bitmap and loads it into the image view. The share button opens a
 * ShareDialog with that bitmap, and Umeng share results and cleanup are passed on through
 * onActivityResult and onDestroy. A touch that reaches the activity itself closes it.
 */
package com.syritra.jgdc.business.reading.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.share.ShareDialog;
import com.syritra.jgdc.data.bean.reading.ReadingAchievementCardBean;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.ReadingRepo;
import com.umeng.socialize.UMShareAPI;

import app.reading.listener.ReadingAchievementCardCallback;
import com.app.core.util.CardUtils;
import app.velterel.route.imageload.ImageLoader;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReadingAchievementCardActivity extends BaseActivity {

    @BindView(R.id.iv_card)
    public ImageView mIvCard;

    public final ReadingRepo readingRepo = new ReadingRepo();

    public final SPUtils prefs = SPUtils.getInstance("userInfo");

    public ShareDialog shareDialog;

    public Bitmap mBitmap;

    /**
     * The given context only builds the intent; ActivityUtils performs the start.
     */
    public static void start(Context context, int musicMode) {
        Intent intent = new Intent(context, ReadingAchievementCardActivity.class);
        intent.putExtra("type", musicMode);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 供回调在卡片数据加载完成后渲染卡片
     */
    public static void showCard(ReadingAchievementCardActivity activity, int img, Bitmap head,
                                ReadingAchievementCardBean data) {
        // Static bridge that lets the callback reach the private renderCard.
        activity.renderCard(img, head, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_achievement_card);
        ButterKnife.bind(this);
        initView();
        bindListeners();
        loadCard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Umeng share API held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public List<BaseRepo> getRepositories() {
        List<BaseRepo> repos = new ArrayList<>();
        repos.add(readingRepo);
        return repos;
    }

    private void initView() {
        BarUtils.setStatusBarAlpha(this, 0);
    }

    @OnClick(R.id.btn_share)
    public void onViewClicked() {
        // mBitmap stays null until the card has been rendered, so a tap before loading finishes,
        // or after a failed load, shows a retry toast.
        if (mBitmap == null) {
            ToastUtils.showShort("出了点问题，请重试");
            return;
        }
        //初始化分享
        if (shareDialog == null) {
            // Built once with the first bitmap and reused on later taps.
            shareDialog = new ShareDialog(this).resetPlatforms().setImage(mBitmap);
        }
        shareDialog.showDialog(getSupportFragmentManager());
    }

    private void loadCard() {
        // SPUtils returns -1 for a missing key, so a user with no stored plan ID gets the
        // not-purchased toast and no request is made. A value of 0 or above is sent.
        int subscriptionId = prefs.getInt("readingSubscriptionId");
        if (subscriptionId < 0) {
            ToastUtils.showShort("您还没有购买阅读计划");
            return;
        }
        showLoading();
        readingRepo.loadAchievementCard(subscriptionId, new ReadingAchievementCardCallback(this));
    }

    /**
     * 渲染card到imageView上
     *
     * @param img  背景图
     * @param head 头像
     * @param data 数据数据
     */
    private void renderCard(int img, Bitmap head, ReadingAchievementCardBean data) {
        // Counts become strings through +"", so 12 becomes "12"; getPm is passed as returned.
        mBitmap = CardUtils.drawCard(this, img, head,
                data.getTc() + "",
                data.getCompleteCount() + "",
                data.getRightCount() + "",
                data.getWrongCount() + "",
                data.getPm());
        ImageLoader.with(this).load(mBitmap).into(mIvCard);
    }

    private void bindListeners() {
        // A long press is forwarded as a click on the same view.
        mIvCard.setOnLongClickListener(view -> view.performClick());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch-down not consumed by a view closes the screen, for example a tap outside the
        // card.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onBackPressed();
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }
}
