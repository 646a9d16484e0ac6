/*
 * Shows five gift images for either the TYPE_CET or the TYPE_MASTER_DEGREE track, and leads on to
 * the address form. The track comes from the giftType extra, which startCet or startMasterDegree
 * sets along with subscriptionId. initView chooses the image set from that track. onViewClicked
 * passes both extras on to ReadingAddressActivity. Back finishes through
 * supportFinishAfterTransition instead of the default back handling.
 */
package com.syritra.jgdc.business.reading.activity;

import android.support.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.data.repository.BaseRepo;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读课赠送礼物页
 */

public class ReadingGiftActivity extends BaseActivity {
    public static final int TYPE_CET = 1;//四六级
    public static final int TYPE_MASTER_DEGREE = 2;//考研

    /**
     * Intent extra key holding TYPE_CET or TYPE_MASTER_DEGREE; the start methods write it, and
     * initView and onViewClicked read it.
     */
    public static final String EXTRA_GIFT_TYPE = "giftType";//赠送礼物类型

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.iv_0)
    public ImageView mIv0;
    @BindView(R.id.iv_1)
    public ImageView mIv1;
    @BindView(R.id.iv_2)
    public ImageView mIv2;
    @BindView(R.id.iv_3)
    public ImageView mIv3;
    @BindView(R.id.iv_4)
    public ImageView mIv4;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_gift);
        ButterKnife.bind(this);
        initView();
        bindListeners();
    }


    private void bindListeners() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void initView() {
        BarUtils.setStatusBarLightMode(this, true);
        // A missing extra defaults to TYPE_CET, and any value other than TYPE_MASTER_DEGREE also
        // gets the CET images. For example, a giftType of 5 takes the first branch.
        int type = getIntent().getIntExtra(EXTRA_GIFT_TYPE, TYPE_CET);
        if (type != TYPE_MASTER_DEGREE) {
            mIv0.setImageResource(R.drawable.img_reading_gift_cet_0);
            mIv1.setImageResource(R.drawable.img_reading_gift_cet_1);
            mIv2.setImageResource(R.drawable.img_reading_gift_cet_2);
            mIv3.setImageResource(R.drawable.img_reading_gift_cet_3);
            mIv4.setImageResource(R.drawable.img_reading_gift_cet_4);
        } else {
            mIv0.setImageResource(R.drawable.img_reading_gift_master_degree_0);
            mIv1.setImageResource(R.drawable.img_reading_gift_master_degree_1);
            mIv2.setImageResource(R.drawable.img_reading_gift_master_degree_2);
            mIv3.setImageResource(R.drawable.img_reading_gift_master_degree_3);
            mIv4.setImageResource(R.drawable.img_reading_gift_master_degree_4);
        }
    }


    @OnClick(R.id.btn_fill_address)
    public void onViewClicked() {
        // The extras are read again at click time. A missing giftType becomes 1, the same value as
        // TYPE_CET, and a missing subscriptionId becomes 0.
        ActivityUtils.startActivity(ReadingAddressActivity.createIntent(
                this, getIntent().getIntExtra("subscriptionId", 0), getIntent().getIntExtra(EXTRA_GIFT_TYPE, 1)));
    }

    /**
     * Both start methods build the same extras and differ only in the gift type they store.
     */
    public static void startCet(Context context, int subscriptionId) {
        Intent intent = new Intent(context, ReadingGiftActivity.class);
        intent.putExtra(EXTRA_GIFT_TYPE, TYPE_CET);
        intent.putExtra("subscriptionId", subscriptionId);
        context.startActivity(intent);
    }

    public static void startMasterDegree(Context context, int subscriptionId) {
        Intent intent = new Intent(context, ReadingGiftActivity.class);
        intent.putExtra(EXTRA_GIFT_TYPE, TYPE_MASTER_DEGREE);
        intent.putExtra("subscriptionId", subscriptionId);
        context.startActivity(intent);
    }

    /**
     * Reverses a shared-element transition if one opened this screen; otherwise it simply
     * finishes.
     */
    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }

    @Override
    public List<BaseRepo> getRepositories() {
        return new ArrayList<>();
    }
}
