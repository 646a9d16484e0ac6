/*
 * Launch screen that gets consent, checks permissions, and then sends the user to onboarding,
 * login or the main screen. onCreate reads the saved login flag and shows the protocol dialogs.
 * Once consent is stored, checkPermissionsAndInit either requests permissions through
 * SplashPermissionListener or starts crash logging and user setup and schedules entry. Entry runs
 * two seconds later on the main thread, starts the next activity and finishes this one. The static
 * helpers near the end let code outside the class run the private setup steps.
 */
package com.syritra.jgdc.business;

import android.support.annotation.Nullable;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.login.LoginActivity;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.ReadingRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.jgdc.util.trace.sensor.SensorsUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.LogUtils;
import app.listeners.SplashPermissionListener;
import app.listeners.SplashNewsLinkSpanA;
import app.listeners.SplashNewsLinkSpanB;
import app.listeners.SplashNewsLinkSpanC;
import app.listeners.SplashNewsLinkSpanD;
import app.analytics.EventTracker;
import app.common2.ChannelHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    public final UserRepo userRepo = new UserRepo();
    /**
     * Kept so onDestroy can cancel the pending entry timer; otherwise the timer could start the
     * next activity after this one is gone.
     */
    public Disposable splashDisposable;
    /**
     * Backed by the "userInfo" preferences file, assigned in onCreate before any method here reads
     * it.
     */
    public SPUtils spHelper;
    /**
     * True unless the "isLogin" preference is true; it picks the login branch in enterApp.
     */
    public boolean isLoginNeeded = true;

    @Override
    public List<BaseRepo> getRepositories() {
        ArrayList<BaseRepo> repoList = new ArrayList<>();
        repoList.add(userRepo);
        return repoList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spHelper = SPUtils.getInstance("userInfo");
        loadLoginState();
        showProtocolDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (splashDisposable != null && !splashDisposable.isDisposed()) {
            splashDisposable.dispose();
        }
    }

    private void loadLoginState() {
        isLoginNeeded = !spHelper.getBoolean("isLogin", false);
    }

    private void showProtocolDialog() {
        // A missing key reads as false, so a fresh install always sees the dialogs.
        boolean agreeProtocol = spHelper.getBoolean("protocolApproved");
        if (!agreeProtocol) {
            // Both dialogs share this approve handler: it stores consent and then goes on to the
            // permission check.
            DialogInterface.OnClickListener agree = (dialog, which) -> {
                dialog.dismiss();
                spHelper.put("protocolApproved", true);
                checkPermissionsAndInit();
            };

            AlertDialog dialog_first;
            // Neither dialog can be cancelled. Declining the first opens a second dialog, and
            // declining that one stores false and exits the app.
            dialog_first = new AlertDialog.Builder(this).setCancelable(false)
                .setView(createFirstProtocolView())
                .setTitle(R.string.kindly_remind)
                .setNegativeButton(R.string.decline, (dialog, which) -> {
                    dialog.dismiss();
                    AlertDialog dialog_second;
                    dialog_second = new AlertDialog.Builder(this).setCancelable(false)
                        .setView(createSecondProtocolView())
                        .setNegativeButton(R.string.decline, (d, w) -> {
                            d.dismiss();
                            spHelper.put("protocolApproved", false);
                            com.blankj.utilcode.util.AppUtils.exitApp();
                        }).setPositiveButton(R.string.approve, agree)
                        .create();
                    dialog_second.show();
                }).setPositiveButton(R.string.approve, agree)
                .create();
            dialog_first.show();

        } else {
            checkPermissionsAndInit();
        }
    }

    private void initUserIfNeeded() {
        // UserRepo.init runs only while the "initState" preference is false, with a null callback.
        if (!spHelper.getBoolean("initState", false)) {
            userRepo.init(null);
        }
    }

    private void scheduleEnterApp() {
        // A 2000 ms timer whose result is observed on the main thread, where the next activity is
        // started and the splash finishes.
        splashDisposable = Observable.timer(2000, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(aLong -> {
                enterApp();
                finish();
            });
    }

    private void enterApp() {
        // Three routes. If onboarding is needed, go to GuidingActivity and pass along the login
        // flag. If the user is logged out, clear the stored state and go to LoginActivity. If
        // logged in, go to MainActivity and report the login to analytics.
        if (WordsApp.isGuidingNeeded) {
            if (isLoginNeeded) {
                userRepo.clearLoginState();
                ReadingRepo.clearCache();
            }
            Intent intent = new Intent(this, GuidingActivity.class);
            // Copies the launch intent's extras onto the forwarded intent.
            intent.putExtras(getIntent());
            intent.putExtra("isLoginNeeded", isLoginNeeded);
            ActivityUtils.startActivity(intent);
        } else {
            if (isLoginNeeded) {
                userRepo.clearLoginState();
                ReadingRepo.clearCache();
                ActivityUtils.startActivity(LoginActivity.class);
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtras(getIntent());
                ActivityUtils.startActivity(intent);

                // 登录成功，走埋点
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("channel", ChannelHelper.getChannel());
                properties.put("is_payed", spHelper.getBoolean("isUserPaid"));
                // duju_type is "2" when isHalfYearGame is set and "1" otherwise; is_duju is true
                // when a current game id is stored.
                properties.put("duju_type", spHelper.getBoolean("isHalfYearGame") ? "2" : "1");
                properties.put("ad_platform", spHelper.getString("ad_platform"));
                properties.put("is_duju", !TextUtils.isEmpty(spHelper.getString("currentGameId")));
                SensorsUtils.profileSet(properties);
                // The int user id is turned into a string by concatenation; the properties map is
                // then cleared and reused for the login event.
                SensorsUtils.login(spHelper.getInt("userId") + "");
                properties.clear();
                properties.put("login_type", 1);
                SensorsUtils.track("login", properties);

                EventTracker.getInstance().onLogin(
                    spHelper.getInt("userId") + "",
                    spHelper.getBoolean("isUserPaid"),
                    spHelper.getString("currentGameId"),
                    spHelper.getBoolean("is_user_exp_status")
                );
            }
        }
    }

    private View createFirstProtocolView() {
        // The resource is split on "#split#" into nine parts. Parts 1 and 3 are shown bold, and
        // parts 5 and 7 as coloured clickable links. With fewer parts, the array indexing throws
        // and the catch shows the whole unsplit string.
        String[] messages = getString(R.string.protocol_dialog_first_request).split("#split#");

        View contentView = LayoutInflater.from(this)
            .inflate(R.layout.child_dialog_protocol, null, false);
        TextView content = contentView.findViewById(R.id.tv_content);
        if (content == null) {
            content = new TextView(this);
        }
        // The 16 dp padding is converted to pixels for the current screen density.
        int padding = ConvertUtils.dp2px(16);
        content.setLineSpacing(0, 1.25f);
        content.setPadding(padding, padding, padding, padding);
        content.setTextColor(getResources().getColor(R.color.color4A4A4A));

        try {
            content.setText(new SpanUtils()
                .append(messages[0]).append(messages[1]).setBold()
                .append(messages[2]).append(messages[3]).setBold()
                .append(messages[4]).append(messages[5]).setForegroundColor(getResources().getColor(R.color.color272163)).setClickSpan(new SplashNewsLinkSpanB(this))
                .append(messages[6]).append(messages[7]).setForegroundColor(getResources().getColor(R.color.color272163)).setClickSpan(new SplashNewsLinkSpanA(this))
                .append(messages[8]).create());
        } catch (Exception e) {
            content.setText(R.string.protocol_dialog_first_request);
            e.printStackTrace();
        }

        // Without LinkMovementMethod, the click spans would draw but not respond to taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        return contentView;
    }

    private View createSecondProtocolView() {
        // Same layout as the first view but needs only five parts, where parts 1 and 3 become
        // links.
        String[] messages = getString(R.string.protocol_dialog_second_request).split("#split#");

        View contentView = LayoutInflater.from(this)
            .inflate(R.layout.child_dialog_protocol, null, false);
        TextView content = contentView.findViewById(R.id.tv_content);
        if (content == null) {
            content = new TextView(this);
        }
        int padding = ConvertUtils.dp2px(16);
        content.setLineSpacing(0, 1.25f);
        content.setPadding(padding, padding, padding, padding);
        content.setTextColor(getResources().getColor(R.color.color4A4A4A));

        try {
            content.setText(new SpanUtils()
                .append(messages[0]).append(messages[1]).setForegroundColor(getResources().getColor(R.color.color272163)).setClickSpan(new SplashNewsLinkSpanD(this))
                .append(messages[2]).append(messages[3]).setForegroundColor(getResources().getColor(R.color.color272163)).setClickSpan(new SplashNewsLinkSpanC(this))
                .append(messages[4]).create());
        } catch (Exception e) {
            content.setText(R.string.protocol_dialog_second_request);
            e.printStackTrace();
        }

        content.setMovementMethod(LinkMovementMethod.getInstance());
        return contentView;
    }

    @SuppressLint("MissingPermission")
    private void initCrashReport() {
        // Crash files go to a "crash" folder under getCrashDirPath(), and each crash is also
        // logged.
        CrashUtils.init(SplashActivity.getCrashDirPath() + "/crash/", (crashInfo, throwable) -> {
            LogUtils.e("App crashed: ", crashInfo);
        });
    }

    /**
     * Returns the external cache directory's path when storage is mounted and the directory exists
     * or can be created; otherwise it returns an empty string.
     */
    public static String getCrashDirPath() {
        if (isSdCardUnmounted()) {
            return "";
        }
        File file = Utils.getApp().getExternalCacheDir();
        if (FileUtils.createOrExistsDir(file)) {
            return file.getAbsolutePath();
        }

        return "";
    }

    public static boolean isSdCardUnmounted() {
        return !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private void checkPermissionsAndInit() {
        // Both permissions must already be granted; otherwise the whole groups containing them are
        // requested, and SplashPermissionListener handles the result.
        boolean isPermissionOK = PermissionUtils.isGranted(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        );
        if (!isPermissionOK) {
            PermissionUtils.permission(
                Manifest.permission_group.STORAGE,    // 包含 WES
                Manifest.permission_group.PHONE       // 包含 RPS
            ).callback(new SplashPermissionListener(this)).request();
        } else {
            // Crash logging and user setup run before the entry timer is scheduled.
            initCrashReport();
            initUserIfNeeded();
            scheduleEnterApp();
        }
    }

    /**
     * These static helpers expose the private steps to the permission listener and other classes
     * outside this one.
     */
    public static void scheduleEnterAppOf(SplashActivity activity) {
        activity.scheduleEnterApp();
    }

    public static void initUserOf(SplashActivity activity) {
        activity.initUserIfNeeded();
    }

    public static void initCrashReportOf(SplashActivity activity) {
        activity.initCrashReport();
    }

    /**
     * Empty override, so the back key does nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() { }
}
