/*
 * Shows the learning-mode setting screen and lets the user pick a value on a wheel in a bottom
 * dialog. onCreate binds the views, then initView labels the mode item from the value stored under
 * LEARNING_MODE_KEY in the userInfo preferences. The first tap on the mode item builds the dialog,
 * seeded with that stored value, and later taps reuse it. Confirming passes the wheel index to the
 * listener, which hands it to userRepo.setLearningMode with a LearningModeSecondTitleCallback. The
 * dialog keeps the last confirmed index so that cancel can roll the wheel back to it.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.Nullable;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.lljjcoder.style.citypickerview.widget.wheel.adapters.AbstractWheelTextAdapter;
import com.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.base.BaseDialogFragment;
import com.syritra.jgdc.business.me.widget.MeItemView;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;

import app.learning.callback.LearningModeSecondTitleCallback;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习模式
 */
public class LearningModeActivity extends BaseActivity {
    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.item_mode) public MeItemView mItemMode;
    /**
     * Read in initView and again when the dialog is first built, in both places with 1 as the
     * default when no mode was saved.
     */
    public final SPUtils userPrefs = SPUtils.getInstance("userInfo");
    /**
     * Created on the first tap and kept for the activity's life, so later taps show the same
     * instance with its remembered selection.
     */
    public Dialog mDialog;
    public final UserRepo userRepo = new UserRepo();
    public static final String LEARNING_MODE_KEY = "learningMode";

    public static final String LOW_MODE_SECOND_TITLE = "复习优先";
    public static final String HIGH_MODE_SECOND_TITLE = "新学优先";


    private void initToolbar() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void initView() {
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.colorF7F7F7), 1);
        BarUtils.setStatusBarLightMode(this,true);
        int learningMode = userPrefs.getInt(LEARNING_MODE_KEY, 1);
        // Values up to 3 get LOW_MODE_SECOND_TITLE and larger ones get HIGH_MODE_SECOND_TITLE. For
        // example, a stored 5 shows the high title, while a missing value falls back to 1 and
        // shows the low one.
        if (learningMode<=3){
            mItemMode.setSecondTitle(LOW_MODE_SECOND_TITLE);
        }else {
            mItemMode.setSecondTitle(HIGH_MODE_SECOND_TITLE);
        }
    }

    /**
     * 学习模式对话框
     */
    public static class Dialog extends BaseDialogFragment {
        /**
         * Filled in the constructor with seven labels for positions 0 to 6, so a wheel index
         * equals the number shown in its label.
         */
        public String[] wordCountOptions;
        @BindView(R.id.wheel_data) public WheelView mWheelData;
        @BindView(R.id.btn_close_reminder) public TextView mBtnCloseReminder;
        /**
         * -1 means nothing is chosen yet. initView replaces it with the argument value, and after
         * that it holds the last confirmed index.
         */
        public int selectedIndex = -1;

        public Dialog() {
            setBottomGravity(true);
            setLayoutRes(R.layout.dialog_agenda_time);
            setSize(false, true);
            buildWordCountOptions();
        }


        /**
         * 确认一个选项
         */
        private void confirmSelection() {
            // The result is the wheel position, and position and displayed number coincide, so
            // confirming the label for 4 sends 4.
            selectedIndex = mWheelData.getCurrentItem();
            if (mListener != null) {
                mListener.onModeSelected(selectedIndex);
            }
        }


        /**
         * 创建每日词数数据
         */
        @SuppressLint("DefaultLocale")
        private void buildWordCountOptions() {
            final List<String> options = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                options.add(String.format("%d个词", i));
            }
            wordCountOptions = options.toArray(new String[0]);
        }

        /**
         * 创建对话框，传入当前的学习模式
         */
        public static Dialog newInstance(int wordSum) {
            Dialog dialog = new Dialog();
            Bundle bundle = new Bundle();
            bundle.putInt(LEARNING_MODE_KEY, wordSum);
            dialog.setArguments(bundle);
            return dialog;
        }

        /**
         * 重置为初始选项
         */
        private void restore() {
            // Moves the wheel back to the last confirmed or seeded index, discarding any scrolling
            // done since the dialog opened.
            mWheelData.setCurrentItem(selectedIndex);
        }

        /**
         * 传哪一项被选中
         */
        public void setListener(
                OnModeSelectedListener listener) {
            mListener = listener;
        }

        public OnModeSelectedListener mListener;
        @Override
        public void initView() {
            mBtnCloseReminder.setVisibility(View.GONE);
            // The arguments are read only while selectedIndex is still -1. On later showings the
            // wheel therefore opens at the last confirmed index rather than at the stored
            // preference.
            if (selectedIndex == -1 && getArguments() != null) {
                selectedIndex = getArguments().getInt(LEARNING_MODE_KEY, 1);
            }
            mWheelData.setVisibleItems(5);
            mWheelData.setDrawShadows(false);
            mWheelData.setLineColorStr("#9B9B9B");
            mWheelData.setLineWidth(1);
            mWheelData.setWheelBackground(R.color.colorFFFFFF);
            mWheelData.setShadowColor(R.color.colorFFFFFF, R.color.colorFFFFFF, R.color.colorFFFFFF);
            // The wheel shows wordCountOptions in array order, so position i displays the label
            // for i.
            AbstractWheelTextAdapter adapter = new ArrayWheelAdapter<>(getContext(), wordCountOptions);
            adapter.setPadding(ConvertUtils.dp2px(6.0F));
            adapter.setTextColor(getContext().getResources().getColor(R.color.color8E8E93));
            adapter.setTextSize(17);
            mWheelData.setViewAdapter(adapter);
            mWheelData.setCurrentItem(selectedIndex);
        }

        @OnClick({R.id.btn_cancel, R.id.btn_confirm})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.btn_cancel:
                    restore();
                    break;
                case R.id.btn_confirm:
                    confirmSelection();
                    break;
                default:
                    break;
            }
            // Both buttons close the dialog after their action; cancel sends nothing to the
            // listener.
            dismiss();
        }
    }

    @OnClick(R.id.item_mode)
    public void onViewClicked() {
        if (mDialog == null) {
            // Read only when the dialog is first built, so a later change to the stored value does
            // not reseed an existing dialog.
            int i = userPrefs.getInt(LEARNING_MODE_KEY, 1);
            mDialog = Dialog.newInstance(i);
            // Each confirmed index goes to the repository together with a callback built with this
            // activity and the same index.
            mDialog.setListener(index ->
                    userRepo.setLearningMode(index,new LearningModeSecondTitleCallback(this,index))
                    );
        }
        mDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_mode);
        ButterKnife.bind(this);
        initView();
        initToolbar();
    }

    @Override
    public List<BaseRepo> getRepositories() {
        // userRepo is the only repository this screen returns from getRepositories.
        List<BaseRepo> list = new ArrayList<>();
        list.add(userRepo);
        return list;
    }

    /**
     * Receives the zero-based wheel position confirmed in the dialog.
     */
    public interface OnModeSelectedListener {
        void onModeSelected(int index);
    }
}
