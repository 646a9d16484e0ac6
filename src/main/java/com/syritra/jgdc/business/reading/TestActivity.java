/*
 * Debug screen whose buttons overwrite cached or stored flags for the word-video feature and show
 * the result in a toast. It switches the JgVideo type in the cached activity-control bean between
 * "free" and "chargeable". It also writes a purchase status of 1 or 2 and a switch-visibility
 * boolean into the "userInfo" preferences, and can clear JgVideoLimiter.
 */
package com.syritra.jgdc.business.reading;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.data.bean.ActivityControlBean;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;

import app.learning.JgVideoLimiter;
import app.common.CacheUtil;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    public final UserRepo userRepo = new UserRepo();

    /**
     * The shared "userInfo" preferences file, the same one the push receiver and the reading
     * screens use for the push token and plan IDs.
     */
    public SPUtils prefs = SPUtils.getInstance("userInfo");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        initView();
        initToolbar();
        initData5();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public List<BaseRepo> getRepositories() {
        List<BaseRepo> repos = new ArrayList<>();
        repos.add(userRepo);
        return repos;
    }

    private void initToolbar() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void initView() {
        BarUtils.setStatusBarLightMode(this, true);
    }

    private void initData5() {

    }

    /**
     * The binding class sets no click listeners, so these IDs reach this method only through
     * wiring outside that class.
     */
    public void onClick(View view) {
        // The cached bean is changed in place and then written back under the same key, so the new
        // type stays in the cache. With no cached bean, or a bean with no JgVideo part, the tap
        // does nothing.
        ActivityControlBean control = (ActivityControlBean) CacheUtil.get("activity_control_key_bean");
        switch (view.getId()) {
            case R.id.free:
                if (control != null && control.getJgVideo() != null) {
                    control.getJgVideo().setType("free");
                    CacheUtil.put("activity_control_key_bean", control);
                    ToastUtils.showShort("free");
                }
                break;
            case R.id.charge:
                if (control != null && control.getJgVideo() != null) {
                    control.getJgVideo().setType("chargeable");
                    CacheUtil.put("activity_control_key_bean", control);
                    ToastUtils.showShort("chargeable");
                }
                break;
            case R.id.buy_yes:
                // The toast reads the value back from preferences to confirm the write: 1 here and
                // 2 for buy_no.
                prefs.put("jgWordVideoStatus", 1);
                ToastUtils.showShort(prefs.getInt("jgWordVideoStatus") + "");
                break;
            case R.id.buy_no:
                prefs.put("jgWordVideoStatus", 2);
                ToastUtils.showShort(prefs.getInt("jgWordVideoStatus") + "");
                break;
            case R.id.clear_cache:
                // Delegates to JgVideoLimiter.clear(), and no toast confirms it.
                JgVideoLimiter.clear();
                break;
            case R.id.switch_visible:
                // Stored as a boolean; the toast shows "true" or "false" as read back.
                prefs.put("jgWordVideoSwitchVisibility", true);
                ToastUtils.showShort(prefs.getBoolean("jgWordVideoSwitchVisibility") + "");
                break;
            case R.id.switch_gone:
                prefs.put("jgWordVideoSwitchVisibility", false);
                ToastUtils.showShort(prefs.getBoolean("jgWordVideoSwitchVisibility") + "");
                break;
            default:
                break;
        }
    }
}
