/*
 * Shows one video setting, a switch for ignoring the mobile network, whose state is read from the
 * "userInfo" preferences and saved again when the user toggles it. initView must run before
 * setListeners because the listener writes through the prefs field that initView assigns. A user
 * toggle stores the value locally and turns trial off in LearningManager when switching off. It
 * then sends the value to userRepo with a callback holding this activity and the switch.
 */
package com.syritra.jgdc.business.me;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.me.widget.SwitchItem;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import app.me.callback.VideoSettingSwitchCallback;
import vocabulary.LearningManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放相关设置
 */
public class VideoSettingsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.switch_ignore_mobile_net)
    public SwitchItem mSwitchIgnoreMobileNet;

    public final UserRepo userRepo = new UserRepo();

    public SPUtils prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_settings);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
        initView();
        setListeners();
        loadData();
    }

    @Override
    public List<BaseRepo> getRepositories() {
        ArrayList<BaseRepo> repos = new ArrayList<>();
        repos.add(userRepo);
        return repos;
    }

    private void loadData() {
    }

    private void initView() {

        prefs = SPUtils.getInstance("userInfo");
        // A missing key reads as false, so the switch starts unchecked when nothing is stored.
        final boolean ignore = prefs.getBoolean("videoIgnoringMobileNet", false);
        mSwitchIgnoreMobileNet.setChecked(ignore);
    }

    private void setListeners() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        mSwitchIgnoreMobileNet.setOnCheckedChangeListener((item, isChecked, fromUser) -> {
            // Changes whose fromUser flag is false stop here, so only user-flagged toggles write
            // the preference or reach userRepo.
            if (!fromUser) {
                return;
            }

            prefs.put("videoIgnoringMobileNet", isChecked);
            // Trial is cleared only on switching off; switching on leaves it unchanged.
            if (!isChecked) {
                LearningManager.getInstance().setTrial(false);
            }

            userRepo.setVideoIgnoringMobileNet(isChecked, new VideoSettingSwitchCallback (VideoSettingsActivity.this, item));
        });
    }
    
}
