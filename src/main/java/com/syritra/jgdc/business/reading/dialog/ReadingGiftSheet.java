/*
 * Shows a full-width bottom sheet where the user picks one of two gifts and then goes on to fill
 * in a delivery address. The constructor fixes the layout and passes false for both cancel
 * options, onCreate sets the sheet style, and initView sizes the two check drawables and asks the
 * repo for subscription gift info through a GiftInfoCallback that holds this sheet. Every tap goes
 * through onViewClicked. The gift rows set selectedType and swap the check icons, and the check
 * buttons open gift preview screens. The fill-address button validates selectedType and mInfo
 * before opening the address screen with the subscription id and the chosen type.
 */
package com.syritra.jgdc.business.reading.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseDialogFragment;
import com.syritra.jgdc.business.reading.activity.ReadingAddressActivity;
import com.syritra.jgdc.business.reading.activity.ReadingGiftActivity;
import com.syritra.jgdc.data.bean.reading.SubscriptionGiftInfoBean;
import com.syritra.jgdc.data.repository.ReadingRepo;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.app.core.business.reading.dialog.GiftInfoCallback;

public class ReadingGiftSheet extends BaseDialogFragment {

    /**
     * 礼物类型 cet
     */
    public static final int CET_TYPE = 1;

    /**
     * 礼物类型 研究生学位
     */
    public static final int MASTER_DEGREE_TYPE = 2;

    /**
     * Assigned by ReadingGiftSheet_ViewBinding; the two gift labels show their checked state as a
     * start compound drawable.
     */
    @BindView(R.id.cb_gift_cet)
    public TextView mCbGiftCet;
    @BindView(R.id.cb_gift_master_degree)
    public TextView mCbGiftMasterDegree;
    @BindView(R.id.btn_fill_address)
    public Button mBtnFillAddress;

    /**
     * May be null, in which case loadGiftInfo returns early and no gift info is requested.
     */
    public ReadingRepo repo;
    /**
     * Created in initView, so they must not be used before the view is initialised.
     */
    public Drawable drawableSelected;
    public Drawable drawableUnselected;

    //已选中的类型  初始值为 -1
    public int selectedType = -1;

    /**
     * Stays null until setInfo stores a bean.
     */
    public SubscriptionGiftInfoBean mInfo;

    @SuppressLint("ValidFragment")
    public ReadingGiftSheet() {
        setFullWidth(true);
        setLayoutId(R.layout.dialog_reading_gift);
        setCancelableOptions(false, false);
    }

    /**
     * Chains through setRepo, which returns the same sheet.
     */
    public static ReadingGiftSheet newInstance(ReadingRepo repo) {
        return new ReadingGiftSheet().setRepo(repo);
    }

    public ReadingGiftSheet setRepo(ReadingRepo repo) {
        this.repo = repo;
        return this;
    }

    //供礼物信息回调保存数据
    public static SubscriptionGiftInfoBean setInfo(ReadingGiftSheet sheet, SubscriptionGiftInfoBean mInfo) {
        // The bean is returned unchanged so a caller can store it and keep using it in one
        // expression.
        sheet.mInfo = mInfo;
        return mInfo;
    }

    @Override
    public void show(FragmentManager manager) {
        // Resetting here forces a fresh gift pick each time the sheet is shown before fill-address
        // will pass.
        selectedType = -1;
        showDialog(manager, "readingGiftSheet");
    }

    @Override
    public void initView() {
        mBtnFillAddress.setEnabled(false);
        drawableSelected = getResources().getDrawable(R.drawable.ic_selected);
        drawableUnselected = getResources().getDrawable(R.drawable.bg_reading_unchecked);
        // Explicit bounds are required because setCompoundDrawablesRelative uses each drawable's
        // own bounds; without them the icons would have zero size. Example: sp2px(24) gives a 24sp
        // square in pixels.
        drawableSelected.setBounds(0, 0, ConvertUtils.sp2px(24.0F), ConvertUtils.sp2px(24.0F));
        drawableUnselected.setBounds(0, 0, ConvertUtils.sp2px(24.0F), ConvertUtils.sp2px(24.0F));
        loadGiftInfo();
    }

    private void loadGiftInfo() {
        if (repo == null) return;
        // The result is delivered to GiftInfoCallback, which is constructed with this sheet.
        repo.getSubscriptionGiftInfo(new GiftInfoCallback(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle only takes effect before the dialog is created, hence onCreate; 0 is the normal
        // dialog style.
        setStyle(0, R.style.BottomSheetDialogNoBackground);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @OnClick({R.id.btn_fill_address, R.id.btn_check_gift_cet, R.id.btn_check_gift_master_degree, R.id.btn_close,
            R.id.iv_cet, R.id.iv_master_degree, R.id.cb_gift_cet, R.id.cb_gift_master_degree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //查看CET赠品
            case R.id.btn_check_gift_cet:
                ActivityUtils.startActivity(ReadingGiftActivity.getCetGiftIntent(getContext()));
                break;

            //查看学位证书
            case R.id.btn_check_gift_master_degree:
                ActivityUtils.startActivity(ReadingGiftActivity.getMasterDegreeGiftIntent(getContext()));
                break;

            case R.id.btn_close:
                dismiss();
                break;

            case R.id.btn_fill_address:
                // Checks run in order: no gift chosen (e.g. -1 after show) shows a toast and keeps
                // the sheet open.
                if (selectedType <= 0) {
                    ToastUtils.showShort(R.string.reading_you_need_select_gift);
                    return;
                }

                // A loaded bean with subscribe id 0 shows its signMsg instead of continuing.
                if (mInfo != null && mInfo.getSubscribeId() == 0) {
                    ToastUtils.showShort(mInfo.getSignMsg());
                    return;
                }

                // Passes the subscription id and type 1 (CET) or 2 (master degree), then dismisses
                // the sheet.
                ActivityUtils.startActivity(ReadingAddressActivity.createIntent(getContext(), mInfo.getSubscribeId(),
                        selectedType));
                dismiss();
                break;

            // The image and the label select the same gift; the chosen label gets drawableSelected
            // and the other gets drawableUnselected, so only one shows as checked.
            case R.id.iv_cet:
            case R.id.cb_gift_cet:
                selectedType = CET_TYPE;
                mCbGiftCet.setCompoundDrawablesRelative(drawableSelected, null, null, null);
                mCbGiftMasterDegree.setCompoundDrawablesRelative(drawableUnselected, null, null, null);
                break;

            case R.id.iv_master_degree:
            case R.id.cb_gift_master_degree:
                selectedType = MASTER_DEGREE_TYPE;
                mCbGiftCet.setCompoundDrawablesRelative(drawableUnselected, null, null, null);
                mCbGiftMasterDegree.setCompoundDrawablesRelative(drawableSelected, null, null, null);
                break;
        }
    }
}
