/*
 * Collects a shipping address for a reading-plan gift or a trophy record. Four input rows are
 * combined with Rx's combineLatest, which emits once every row has emitted. RxTextView emits the
 * current text on subscription, so the save button is enabled right away and only while all four
 * rows hold text. The location row opens a JD city picker. Saving requires an 11-character phone,
 * then shows a confirm dialog whose listener is a ReadingAddressPickerCallback. The static request
 * methods let callbacks run either path: saveAddress sends the fields and a plan ID to
 * ReadingRepo, and submitAddress sends one combined string with a record ID to UserRepo.
 */
package com.syritra.jgdc.business.reading.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.reading.widget.AddressItemView;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.ReadingRepo;
import com.syritra.jgdc.data.repository.UserRepo;

import app.reading.listener.ReadingAddressCityPickerListener;
import app.reading.listener.ReadingAddressPickerCallback;
import app.reading.listener.ReadingAddressSubmitCallback;
import app.reading.listener.ReadingAddressSubmitSimpleCallback;
import app.dialog2.CommonDialog;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ReadingAddressActivity extends BaseActivity {

    /**
     * 赠品类型
     */
    public static final String GIFT_TYPE = "giftType";

    /**
     * 计划ID
     */
    public static final String SUBSCRIPTION_ID = "subscriptionId";

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.item_consignee)
    public AddressItemView mItemConsignee;

    @BindView(R.id.item_phone)
    public AddressItemView mItemPhone;

    @BindView(R.id.item_location)
    public AddressItemView mItemLocation;

    @BindView(R.id.item_address)
    public AddressItemView mItemAddress;

    @BindView(R.id.btn_save_to_use)
    public Button mBtnSaveToUse;

    public CommonDialog mDialog;

    public final ReadingRepo readingRepo = new ReadingRepo();

    public final UserRepo userRepo = new UserRepo();

    /**
     * 打开收货地址页面
     *
     * @param context activity
     * @param giftType gift type
     * @return intent
     */
    public static Intent createGiftIntent(Context context, int giftType) {
        Intent intent = new Intent(context, ReadingAddressActivity.class);
        // No subscription ID is put, so saveAddress falls back to the stored plan ID.
        intent.putExtra(GIFT_TYPE, giftType);
        return intent;
    }

    /**
     * 按计划ID和赠品类型打开收货地址页面
     * @param context activity
     * @param subscriptionId 计划ID
     * @param giftType gift type
     * @return intent
     */
    public static Intent createIntent(Context context, int subscriptionId, int giftType) {
        Intent intent = new Intent(context, ReadingAddressActivity.class);
        intent.putExtra(SUBSCRIPTION_ID, subscriptionId);
        intent.putExtra(GIFT_TYPE, giftType);
        return intent;
    }

    /**
     * 按记录ID打开收货地址页面
     *
     * @param context activity
     * @param recordId recordId
     * @return intent
     */
    public static Intent createRecordIntent(Context context, int recordId) {
        Intent intent = new Intent(context, ReadingAddressActivity.class);
        // Within this class, recordId is read only by submitAddress, which uses 0 when the extra
        // is absent.
        intent.putExtra("recordId", recordId);
        return intent;
    }

    /**
     * 供回调调用，按类型保存收货地址
     */
    public static void requestSaveAddress(ReadingAddressActivity activity, int type) {
        // Static bridge that lets a listener class reach the private saveAddress.
        activity.saveAddress(type);
    }

    /**
     * 供回调调用，按记录ID提交收货地址
     */
    public static void requestSubmitAddress(ReadingAddressActivity activity) {
        // Static bridge that lets a listener class reach the private submitAddress.
        activity.submitAddress();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        initStatusBar();
        initListeners();
        initData6();
    }

    /**
     * 初始化各个控件的监听
     */
    private void initListeners() {
        //点击返回
        mToolbar.setNavigationOnClickListener((view -> onBackPressed()));
        //监听输入框变化
        readingRepo.addDisposable(Observable.combineLatest(RxTextView.textChanges(mItemConsignee.getContentView()),
                RxTextView.textChanges(mItemPhone.getContentView()),
                RxTextView.textChanges(mItemLocation.getContentView()),
                RxTextView.textChanges(mItemAddress.getContentView()),
                (s1, s2, s3, s4) -> (s1.length() > 0 && s2.length() > 0 && s3.length() > 0 && s4.length() > 0))
                .subscribe(b -> mBtnSaveToUse.setEnabled(b)));
        //省市选择
        JDCityPicker cityPicker = new JDCityPicker();
        // The picker is initialised once here and reused for every tap on the location row.
        cityPicker.init(this);
        mItemLocation.setListener(view -> {
            // The city listener is set again on each tap and carries the view that was tapped.
            cityPicker.setOnCityItemClickListener(new ReadingAddressCityPickerListener(this, view));
            cityPicker.showCityPicker();
        });
    }

    @Override
    public List<BaseRepo> getRepositories() {
        List<BaseRepo> repos = new ArrayList<>();
        repos.add(readingRepo);
        repos.add(userRepo);
        return repos;
    }

    /**
     * 初始化状态栏和toolbar
     */
    private void initStatusBar() {
        // Pushes the toolbar down by the status bar height so it is not drawn underneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorF7F7F7), 1);
        BarUtils.setStatusBarLightMode(this, true);
    }

    @OnClick(R.id.btn_save_to_use)
    public void onViewClicked() {
        // Only the length is checked. "1380013800" (10 characters) is rejected, while any 11
        // characters pass, digits or not.
        if (TextUtils.isEmpty(mItemPhone.getContent()) || mItemPhone.getContent().length() != 11) {
            ToastUtils.showShort(R.string.please_check_phone);
            return;
        }
        // The dialog is built once and reused; its listener decides what confirming does.
        if (mDialog == null) {
            mDialog = new CommonDialog(this)
                    .setStyle(1)
                    .setTitleText(R.string.confirm_this_address)
                    .setPositiveText(R.string.confirm)
                    .setNegativeText(R.string.cancel)
                    .setListener(new ReadingAddressPickerCallback(this));
        }
        mDialog.show();
    }

    /**
     * 按记录ID提交收货地址
     */
    private void submitAddress() {
        String receiver = mItemConsignee.getContent();
        String mobile = mItemPhone.getContent();
        // Location and detail are joined with no separator, so "X City" and "No. 5" give "X
        // CityNo. 5". The final string is receiver, mobile and that address separated by single
        // spaces.
        String address = mItemLocation.getContent() + mItemAddress.getContent();
        String finalAddress = receiver + " " + mobile + " " + address;
        showLoading();
        // A missing recordId is sent as 0.
        userRepo.addThophyAddress(getIntent().getIntExtra("recordId", 0), finalAddress,
                new ReadingAddressSubmitSimpleCallback(this));
    }

    /**
     * 保存收货地址
     *
     * @param type type
     */
    private void saveAddress(int type) {
        //参数主要为计划ID
        SPUtils prefs = SPUtils.getInstance("userInfo");
        // The intent's subscription ID takes precedence. Without it, the stored
        // "readingSubscriptionId" is used, and if that key is missing too, SPUtils returns -1,
        // which is still sent.
        int planId = getIntent().getIntExtra(SUBSCRIPTION_ID, prefs.getInt("readingSubscriptionId"));
        showLoading();
        //保存地址
        readingRepo.saveAddress(planId, mItemConsignee.getContent(),
                mItemPhone.getContent(), mItemLocation.getContent() + mItemAddress.getContent(),
                type, new ReadingAddressSubmitCallback(this));
    }

    private void initData6() {

    }
}
