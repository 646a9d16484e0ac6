/*
 * Hosts the flashing main page by adding one FlashingMainFragment to the container. loadFragment
 * adds it only while the field is null, so the call from onNewIntent leaves the existing fragment
 * in place.
 */
package com.syritra.jgdc.business.flashing.activity;

import android.support.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.flashing.fragment.FlashingMainFragment;
import com.syritra.jgdc.data.repository.BaseRepo;

import com.blankj.utilcode.util.BarUtils;

import java.util.List;

/**
 * 闪过主页
 *
 */

public class FlashingMainActivity extends BaseActivity {
    public FlashingMainFragment mFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the flashing layout, whose fl_container holds the fragment.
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
        if (mFragment == null) {
            mFragment = new FlashingMainFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, mFragment, "flashingMainFragment")
                    .commit();
        }
    }

    @Override
    public List<BaseRepo> getRepositories() {
        return null;
    }
}
