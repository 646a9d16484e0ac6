/*
 * Hosts a single FollowFlashingFragment that shows video data handed over through LearningManager.
 * Both onCreate and onNewIntent call showFragment, which takes the pending data and does nothing
 * when none is returned. The first call creates the fragment and adds it under fragmentTag. Later
 * calls reuse the same fragment, as noted inside showFragment. The activity declares no
 * repositories.
 */
package com.syritra.jgdc.business.flashing.activity;

import android.support.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;
import com.syritra.jgdc.data.bean.FlashingData;
import com.syritra.jgdc.data.repository.BaseRepo;

import com.blankj.utilcode.util.BarUtils;
import app.core.AppStore;

import vocabulary.LearningManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：视频列表页面
 */
public class FollowFlashingActivity extends BaseActivity {

    public FollowFlashingFragment followFragment;
    /**
     * Tag under which the fragment is added to fl_container.
     */
    public String fragmentTag = "flashingFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashing);
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, false);
        showFragment();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showFragment();
    }

    private void showFragment() {
        // The data is fetched on every call. When nothing comes back, a fragment that is already
        // shown keeps its current content.
        FlashingData flashingData = LearningManager.getInstance().popFlashingData();
        if (flashingData == null) return;

        // The first show passes the data through newInstance. Later ones write it to the cache
        // under "Flashing_Video_list" before calling loadFlashingData.
        if (followFragment == null) {
            followFragment = FollowFlashingFragment.newInstance(flashingData);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, followFragment, fragmentTag).commit();
        } else {
            AppStore.getInstance().getCache().put("Flashing_Video_list", flashingData);
            followFragment.loadFlashingData();
        }

    }

    @Override
    public List<BaseRepo> getRepositories() {
        // Returns an empty list, so the base class gets no repositories from this screen.
        return new ArrayList<>();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
