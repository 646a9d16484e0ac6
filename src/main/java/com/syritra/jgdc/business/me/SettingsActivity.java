/*
 * Settings screen that sends each tapped row to a sub-screen, a confirmation dialog or an update
 * download, and ends the session on logout. onCreate binds the views before initView and
 * initListeners run, because both use the bound views. initSharedPrefs runs last, and its
 * preferences are read only later, on a long press of the version text. logout() can be called
 * publicly and is also called by the environment listener when the new module is named app. The
 * cache size label is refreshed in each onResume, and the environment listener added in
 * initListeners is removed in onDestroy.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.Nullable;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.login.LoginActivity;
import com.syritra.jgdc.business.me.widget.MeItemView;
import com.syritra.jgdc.data.bean.AppConfigBean;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.ReadingRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.jgdc.util.trace.sensor.SensorsUtils;
import com.zenbetec.environmentswitcher.EnvironmentSwitcher;
import com.zenbetec.environmentswitcher.listener.OnEnvironmentChangeListener;

import app.common.CacheUtil;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import app.dialog2.CommonDialog;
import app.me.callback.SettingsLogoutListener;
import app.me.callback.SettingsClearCacheListener;
import app.me.callback.SettingsViewListener;
import vocabulary.LearningManager;
import app.common2.ChannelHelper;
import app.analytics.EventTracker;
import app.velterel.route.update.AppUpdater;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.item_account_security)
    public MeItemView mItemAccountSecurity;
    @BindView(R.id.item_spelling_settings)
    public MeItemView mItemSpellingSettings;
    @BindView(R.id.item_reset_book)
    public MeItemView mItemResetBook;
    @BindView(R.id.item_video_settings)
    public MeItemView mItemVideoSettings;
    @BindView(R.id.item_clear_cache)
    public MeItemView mItemClearCache;
    @BindView(R.id.item_update)
    public MeItemView mItemUpdate;
    @BindView(R.id.tv_version)
    public TextView mTvVersion;
    @BindView(R.id.btn_logout)
    public Button mBtnLogout;

    /**
     * Both dialogs are built once in initView and reused on every tap; their button results go to
     * listener objects that hold this activity.
     */
    public CommonDialog logoutDialog;
    public CommonDialog clearCacheDialog;
    /**
     * Exposed to the base class through getRepositories; logout clears its login state.
     */
    public final UserRepo userRepo = new UserRepo();
    /**
     * Null until initSharedPrefs runs at the end of onCreate; only the version long-press handler
     * reads it.
     */
    public SPUtils sharedPrefs;
    /**
     * Kept so onDestroy passes removeOnEnvironmentChangeListener the same instance that
     * initListeners registered.
     */
    private OnEnvironmentChangeListener environmentListener;

    private void initSharedPrefs() {
        sharedPrefs = SPUtils.getInstance("userInfo");
    }

    private void initListeners() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Only a change whose new environment belongs to a module named app, compared ignoring
        // case, forces a logout; changes to other modules do nothing here.
        environmentListener = (module, oldEnvironment, newEnvironment) -> {
            if ("app".equalsIgnoreCase(newEnvironment.getModule().getName())) {
                logout();
            }
        };
        EnvironmentSwitcher.addOnEnvironmentChangeListener(environmentListener);
        // Taps on the version text go to a listener holding this activity; long presses are
        // handled separately by onViewLongClicked.
        mTvVersion.setOnClickListener(new SettingsViewListener(this));
    }

    private void initView() {
        // Pushes the toolbar down by the status bar height so it is not drawn beneath the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorF7F7F7), 1);
        BarUtils.setStatusBarLightMode(this, true);
        // The version is a fixed literal formatted into the current_version resource; the
        // long-press handler copies the same literal.
        mTvVersion.setText(String.format(getString(R.string.current_version), "2.5.6"));

        logoutDialog = new CommonDialog(this)
                .setTitleText(R.string.confirm_logout)
                .setPositiveText(R.string.confirm)
                .setNegativeText(R.string.cancel)
                .setListener(new SettingsLogoutListener(this));

        clearCacheDialog = new CommonDialog(this)
                .setTitleText("确认清理缓存？")
                .setPositiveText(R.string.confirm)
                .setNegativeText(R.string.cancel)
                .setListener(new SettingsClearCacheListener(this));
    }

    /**
     * Clears the stored login state and the reading cache before opening the login screen and
     * finishing this one, then detaches the learning callback and ends both tracking sessions.
     */
    public void logout() {
        userRepo.clearLoginState();
        ReadingRepo.clearCache();
        ActivityUtils.startActivity(LoginActivity.class);
        finish();
        LearningManager.getInstance().setLearningCallback(null);

        //神策 登出
        SensorsUtils.logout();
        //统计 登出
        EventTracker.getInstance().logout();
    }

    /**
     * Builds a new one-element list holding userRepo on each call.
     */
    @Override
    public List<BaseRepo> getRepositories() {
        List<BaseRepo> repos = new ArrayList<>();
        repos.add(userRepo);
        return repos;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        initView();
        initListeners();
        initSharedPrefs();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the external app cache directory size each time the screen comes back to the
        // front, so the label reflects changes made while another screen or dialog was showing.
        mItemClearCache.setSecondTitle(FileUtils.getDirSize(PathUtils.getExternalAppCachePath()));
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that a later environment change cannot call logout
        // on this finished activity.
        EnvironmentSwitcher.removeOnEnvironmentChangeListener(environmentListener);
        super.onDestroy();
    }

    @OnClick({R.id.item_account_security, R.id.item_spelling_settings, R.id.item_reset_book,
            R.id.item_video_settings, R.id.item_clear_cache, R.id.item_update, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_account_security:
                ActivityUtils.startActivity(AccountSecurityActivity.class);
                break;
            case R.id.item_spelling_settings:
                ActivityUtils.startActivity(SpellingSettingsActivity.class);
                break;
            case R.id.item_reset_book:
                ActivityUtils.startActivity(MeFlutterActivity.createClearWordLibIntent(this));
                break;
            case R.id.item_video_settings:
                ActivityUtils.startActivity(VideoSettingsActivity.class);
                break;
            case R.id.item_clear_cache:
                // The size comes back as text, so the emptiness test is textual: any size string
                // starting with "0." counts as nothing to clear and shows a toast instead of the
                // dialog.
                if (FileUtils.getDirSize(PathUtils.getExternalAppCachePath()).startsWith("0.")) {
                    ToastUtils.showShort("没有缓存可清理");
                }else {
                    clearCacheDialog.show();
                }
                break;
            case R.id.item_update:
                // Reads the config cached under app_config; when nothing is cached, the else
                // branch shows a no-update toast.
                AppConfigBean appConfigBean =
                        (AppConfigBean) CacheUtil.get("app_config");

                if(appConfigBean != null){
                    // The update decision compares against the fixed number 41: a latest version
                    // code of 41 or lower only shows a toast, while 42 or higher starts the
                    // download with the config's force flag, URL, notes, code and version name.
                    if( appConfigBean.getLatestVersionCode() <= 41 ){
                        ToastUtils.showShort("当前已经是最新版本");
                    }else{
                        AppUpdater.getInstance(this).startDownload(appConfigBean.isForceUpdate(),
                                true,
                                appConfigBean.getDownloadUrl(),
                                appConfigBean.getUpdateExplain(),
                                appConfigBean.getLatestVersionCode(),
                                appConfigBean.getLatestVersion());
                    }
                }else{
                    ToastUtils.showShort("没有更新版本");
                }
                break;
            case R.id.btn_logout:
                logoutDialog.show();
                break;

            default:
                break;
        }
    }

    @OnLongClick(R.id.tv_version)
    public boolean onViewLongClicked(View view) {
        // Copies nickname, user id, phone number, openId, the version literal, channel and device
        // maker, model and OS release, one per line, to the clipboard; any exception on the way
        // shows a failure toast instead.
        if (view.getId() == R.id.tv_version) {
            try {
                ClipboardManager cmb = (ClipboardManager) (getSystemService(Context.CLIPBOARD_SERVICE));
                cmb.setPrimaryClip(ClipData.newPlainText("com.syritra.jgdc",
                        sharedPrefs.getString("nickName") + "\n" +
                        sharedPrefs.getInt("userId") + "\n" +
                        sharedPrefs.getString("phoneNumber") + "\n" +
                        sharedPrefs.getString("openId") + "\n" +
                        "2.5.6" + "\n" +
                        ChannelHelper.getChannel() + "\n" +
                        Build.MANUFACTURER + Build.MODEL + Build.VERSION.RELEASE));
                ToastUtils.showShort("已复制");
            } catch (Exception e) {
                ToastUtils.showShort("复制失败");
            }
        }
        // Returns true even when the id does not match, so every long press reaching here is
        // consumed.
        return true;
    }
}
