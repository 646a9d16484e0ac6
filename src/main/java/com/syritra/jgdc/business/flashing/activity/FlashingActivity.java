/*
 * Hosts the flashing fragment and feeds it data popped from LearningManager. The first pop adds a
 * FlashingFragment built from that data. Later pops arrive through onNewIntent: they put the data
 * in the app cache under "Flashing_Video_list" and ask the existing fragment to reload. When no
 * data is pending, nothing changes.
 */
package com.syritra.jgdc.business.flashing.activity;

import android.support.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;

import app.core.AppStore;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.flashing.fragment.FlashingFragment;
import vocabulary.LearningManager;
import com.syritra.jgdc.data.bean.FlashingData;
import com.syritra.jgdc.data.repository.BaseRepo;

import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.List;

public class FlashingActivity extends BaseActivity {
    public FlashingFragment mFlashingFragment;
    public String fragmentTag = "flashingFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashing);
        // Transparent status bar with light mode off, so its icons are drawn light over the
        // content.
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, false);
        loadFragment();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadFragment();
    }

    private void loadFragment() {
        FlashingData flashingData = LearningManager.getInstance().popFlashingData();
        // With no pending data no fragment is added or reloaded.
        if (flashingData == null) {
            return;
        }
        if (mFlashingFragment == null) {
            mFlashingFragment = FlashingFragment.newInstance(flashingData);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, mFlashingFragment, fragmentTag)
                    .commit();
        } else {
            // The data is cached before loadFlashingData is called, because the existing fragment
            // is not rebuilt with the new data.
            AppStore.getInstance().getCache().put("Flashing_Video_list", flashingData);
            mFlashingFragment.loadFlashingData();
        }
    }

    @Override
    public List<BaseRepo> getRepositories() {
        // No repositories belong to this screen.
        return new ArrayList<>();
    }
}
