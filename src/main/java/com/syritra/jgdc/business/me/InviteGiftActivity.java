/*
 * Shows one of two invite screens, chosen by the TYPE extra. A positive value shows the
 * coin-for-sharing rules and loads coin data through UserRepo; zero or a missing extra shows
 * cached invitation text and an invite button. onCreate binds views, initView picks the texts and
 * visibility, setupToolbar routes the navigation icon to onBackPressed, and loadInviteData starts
 * the request. onViewClicked handles the three buttons, and onBackPressed sets RESULT_OK only for
 * the invitation variant.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.Nullable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.data.bean.StaticTextBean;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.jgdc.util.trace.sensor.SensorsUtils;

import app.common.CacheUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import app.dialog2.CommonDialog;
import app.me.callback.InviteGiftCoinCallback;
import app.me.callback.InviteGiftPayListener;
import app.analytics.EventTracker;

import java.util.ArrayList;
import java.util.List;

public class InviteGiftActivity extends BaseActivity {

    /**
     * Intent extra key: any value above 0 selects the coin-sharing variant, and 0 or a missing
     * extra selects the invitation variant.
     */
    public static final String TYPE = "inviteType";

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tv_title_approach)
    public TextView mTvTitleApproach;
    @BindView(R.id.tv_detail_approach)
    public TextView mTvDetailApproach;
    @BindView(R.id.btn_invite)
    public TextView mBtnInvite;
    @BindView(R.id.tv_coin_data)
    public TextView mTvCoinData;
    @BindView(R.id.btn_go_share)
    public Button mBtnGoShare;
    @BindView(R.id.btn_more_way_for_coin)
    public TextView mBtnMoreWayForCoin;

    public final UserRepo userRepo = new UserRepo();

    /**
     * Records a screen view and returns an intent without TYPE, so the activity reads 0 and shows
     * the invitation rules.
     */
    public static Intent createRuleIntent(Context activity) {
        SensorsUtils.trackViewScreen("邀请返现-规则说明页");
        return new Intent(activity, InviteGiftActivity.class);
    }

    /**
     * Sets TYPE to 1, which every type check in this class treats as the coin-sharing variant.
     */
    public static Intent createShareIntent(Context activity) {
        SensorsUtils.trackViewScreen("分享返极光币—活动规则页");
        Intent intent = new Intent(activity, InviteGiftActivity.class);
        intent.putExtra(TYPE, 1);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_gift);
        ButterKnife.bind(this);

        initView();
        setupToolbar();
        loadInviteData();
    }

    private void loadInviteData(){
        int type = getIntent().getIntExtra(TYPE, 0);
        // Only the coin variant fetches data; showLoading runs before the request, and the
        // callback is given this activity.
        if(type>0){
            showLoading();
            userRepo.getShareCoinData(new InviteGiftCoinCallback(this));
        }
    }

    private void setupToolbar() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void initView() {
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
        BarUtils.setStatusBarLightMode(this, true);

        int type = getIntent().getIntExtra(TYPE, 0);
        if(type>0) {
            mTvTitleApproach.setText(R.string.invite_for_coin_rule);
            mTvDetailApproach.setText(R.string.invite_for_coin_detail);
            mBtnInvite.setVisibility(View.GONE);
            mTvCoinData.setVisibility(View.VISIBLE);
            mBtnGoShare.setVisibility(View.VISIBLE);
            mBtnMoreWayForCoin.setVisibility(View.VISIBLE);
        }else {
            String title = "";
            String detail = "";
            // Falls back to an empty title and detail when no static text is cached or it has no
            // invitation entry.
            StaticTextBean bean = (StaticTextBean) CacheUtil.get("static_text");
            if (bean != null && bean.getInvitation()!=null) {
                detail = bean.getInvitation().getContent();
                title = bean.getInvitation().getTitle();
            }
            mTvTitleApproach.setText(title);
            // The detail is parsed as HTML, so tags in the cached content become styled spans; an
            // empty detail yields empty text.
            mTvDetailApproach.setText(new SpanUtils().append(Html.fromHtml(detail)).create());
            mBtnInvite.setVisibility(View.VISIBLE);
            mTvCoinData.setVisibility(View.GONE);
            mBtnGoShare.setVisibility(View.GONE);
            mBtnMoreWayForCoin.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.btn_invite, R.id.btn_go_share, R.id.btn_more_way_for_coin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_invite:
                EventTracker.getInstance().track("click_invitation_friend_invitation_return_v1");
                // 是否已购
                SPUtils userPrefs = SPUtils.getInstance("userInfo");
                // A missing key reads as false, so a user with no stored payment flag gets the
                // buy-first dialog instead of the invite card.
                boolean isUserPay = userPrefs.getBoolean("isUserPaid");
                if (isUserPay) {
                    ActivityUtils.startActivity(InviteCardActivity.createInviteCardIntent(this));
                } else {
                    new CommonDialog(this)
                            .setStyle(1)
                            .setTitleText(R.string.please_buy_game_first)
                            .setPositiveText(R.string.go_buy)
                            .setListener(new InviteGiftPayListener(this))
                            .show();
                }
                break;
            case R.id.btn_go_share:
                // Sets RESULT_OK before leaving; onBackPressed adds nothing here because this
                // button is visible only in the coin variant.
                setResult(Activity.RESULT_OK);
                onBackPressed();
                break;
            case R.id.btn_more_way_for_coin:
                Intent intent = new Intent(this, CoinActivity.class);
                intent.putExtra("fromShare", true);
                ActivityUtils.startActivity(intent);
                // Finishes this screen after launching the coin screen with fromShare set to true,
                // so going back from there does not return here.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        int type = getIntent().getIntExtra(TYPE, 0);
        // Only the invitation variant reports RESULT_OK on back; the coin variant leaves the
        // result unset unless the share button already set it.
        if(type<=0) {
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public List<BaseRepo> getRepositories() {
        // Returns userRepo, the only repository this screen uses.
        ArrayList<BaseRepo> repositories = new ArrayList<>();
        repositories.add(userRepo);
        return repositories;
    }
}
