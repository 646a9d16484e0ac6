/*
 * Lets the user pick one gift type, TYPE_CET or TYPE_MASTER_DEGREE, and then go on to the address
 * form. Tapping a checkbox text only records the choice and swaps the selected and unselected
 * icons. Tapping the surrounding row does the same and also opens ReadingGiftActivity for that
 * type. The fill-address button needs a choice first; it opens ReadingAddressActivity with the
 * subscriptionId and the chosen type, then finishes this screen. initView must run before any
 * click, because every selection branch uses the icons it loads.
 */
package com.syritra.jgdc.business.reading.activity;

import android.support.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.data.repository.BaseRepo;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReadingGiftSelectionActivity extends BaseActivity {
    public static final int TYPE_CET = 1;//四六级
    public static final int TYPE_MASTER_DEGREE = 2;//考研
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.ll_cet)
    public LinearLayout mLlCet;
    @BindView(R.id.cb_gift_cet)
    public TextView mCbGiftCet;
    @BindView(R.id.ll_master_degree)
    public LinearLayout mLlMasterDegree;
    @BindView(R.id.cb_gift_master_degree)
    public TextView mCbGiftMasterDegree;
    public Drawable selectedIcon;
    public Drawable unselectedIcon;
    /**
     * -1 means no choice yet; the fill-address check treats any value of 0 or below as no choice.
     */
    public int selectedGiftType = -1;

    @OnClick({R.id.btn_fill_address, R.id.ll_cet, R.id.cb_gift_cet, R.id.ll_master_degree, R.id.cb_gift_master_degree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cet:
                selectedGiftType = TYPE_CET;
                // The relative setter puts the icon on the start side and does not size it, so the
                // bounds set in initView decide how it is drawn.
                mCbGiftCet.setCompoundDrawablesRelative(selectedIcon, null, null, null);
                mCbGiftMasterDegree.setCompoundDrawablesRelative(unselectedIcon, null, null, null);
                // Besides recording the choice, the row opens the gift page for this type; a
                // missing subscriptionId is passed on as 0.
                ReadingGiftActivity.startCet(this, getIntent().getIntExtra("subscriptionId", 0));
                break;
            // The checkbox text only updates the selection and the icons, and stays on this
            // screen.
            case R.id.cb_gift_cet:
                selectedGiftType = TYPE_CET;
                mCbGiftCet.setCompoundDrawablesRelative(selectedIcon, null, null, null);
                mCbGiftMasterDegree.setCompoundDrawablesRelative(unselectedIcon, null, null, null);
                break;
            case R.id.ll_master_degree:
                selectedGiftType = TYPE_MASTER_DEGREE;
                mCbGiftCet.setCompoundDrawablesRelative(unselectedIcon, null, null, null);
                mCbGiftMasterDegree.setCompoundDrawablesRelative(selectedIcon, null, null, null);
                ReadingGiftActivity.startMasterDegree(this, getIntent().getIntExtra("subscriptionId", 0));
                break;
            case R.id.cb_gift_master_degree:
                selectedGiftType = TYPE_MASTER_DEGREE;
                mCbGiftCet.setCompoundDrawablesRelative(unselectedIcon, null, null, null);
                mCbGiftMasterDegree.setCompoundDrawablesRelative(selectedIcon, null, null, null);
                break;
            case R.id.btn_fill_address:
                // Example: before any tap, selectedGiftType is -1, so the toast shows and nothing
                // is started.
                if (selectedGiftType <= 0) {
                    ToastUtils.showShort(R.string.reading_you_need_select_gift);
                    return;
                }
                ActivityUtils.startActivity(ReadingAddressActivity.createIntent(
                        this, getIntent().getIntExtra("subscriptionId", 0), selectedGiftType));
                // Finishing takes this screen off the back stack, so Back from the address form
                // does not return here.
                finish();
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_gift_selection);
        ButterKnife.bind(this);
        initView();
        bindListeners();
        loadData();
    }

    private void loadData() {
    }


    private void bindListeners() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
        BarUtils.setStatusBarColor(this,
                getResources().getColor(R.color.colorF7F7F7), 1);
        BarUtils.setStatusBarLightMode(this, true);
        selectedIcon = getResources().getDrawable(R.drawable.ic_selected);
        unselectedIcon = getResources().getDrawable(R.drawable.bg_reading_unchecked);
        // Both icons get the same 24dp square bounds, converted to pixels, because the relative
        // compound-drawable setter draws them at these bounds.
        selectedIcon.setBounds(0, 0, ConvertUtils.dp2px(24.0F), ConvertUtils.dp2px(24.0F));
        unselectedIcon.setBounds(0, 0, ConvertUtils.dp2px(24.0F), ConvertUtils.dp2px(24.0F));
    }

    @Override
    public List<BaseRepo> getRepositories() {
        return new ArrayList<>();
    }

    /**
     * Stores the subscriptionId that onViewClicked forwards to ReadingGiftActivity and
     * ReadingAddressActivity.
     */
    public static void startGiftSelection(Context context, int subscriptionId) {
        Intent intent = new Intent(context, ReadingGiftSelectionActivity.class);
        intent.putExtra("subscriptionId", subscriptionId);
        context.startActivity(intent);

    }
}
