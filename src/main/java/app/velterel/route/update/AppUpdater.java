/*
 * Singleton that starts APK downloads through the DownloadManager library and keeps the Activity
 * they run in. startUpdate and startDownload drop the request unless the given versionCode exceeds
 * a fixed installed version and go or forceInstall is set; startUpdate also limits
 * forceInstall-only requests through a time stored in CacheUtil. The go flag switches between a
 * forced upgrade and one with notification and background toast. The downloader field keeps the
 * last manager so onCancel and getDialog can reach it.
 */
package app.velterel.route.update;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.syritra.jgdc.R;

import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import app.common.CacheUtil;
import app.common2.EnvironmentHelper;

import java.io.File;

public class AppUpdater implements OnDownloadListener {
    public DownloadManager downloader;
    /**
     * Used only by showUpdateDialog and downloadDirectly; startUpdate and startDownload take their
     * own url parameter, which shadows this field.
     */
    public String url = "https://f29addac654be01c67d351d1b4282d53.dd.cdntips.com/imtt.dd.qq.com/16891/DC501F04BBAA458C9DC33008EFED5E7F.apk?mkey=5d6d132d73c4febb&f=0c2f&fsname=com.estrongs.android.pop_4.2.0.2.1_10027.apk&csr=1bbd&cip=203.0.113.78&proto=https";
    public String title = "title";
    public String message = "message";
    public String CONFIRM_TEXT = "确认";
    /**
     * A String field, shadowed by the int versionCode parameter of startUpdate and startDownload.
     */
    public String versionCode = "99";

    /**
     * Set by getInstance on every call, so each dialog and download uses the latest caller's
     * Activity.
     */
    public Activity activity;

    public static AppUpdater mInstance;

    private void showUpdateDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AlertDialog dlg = builder.setTitle(title).setMessage(message)
                .setPositiveButton(CONFIRM_TEXT, (dialog, which) -> {
                    // The manager is created only inside the button handler, so no download begins
                    // until the button is pressed.
                    downloader = DownloadManager.getInstance(getActivity());
                    downloader.setApkName("ESFileExplorer.apk")
                            .setApkUrl(url)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .download();
                }).create();
        dlg.show();
    }

    private void downloadDirectly(){
        downloader = DownloadManager.getInstance(getActivity());
        downloader.setApkName("ESFileExplorer.apk")
                .setApkUrl(url)
                .setSmallIcon(R.mipmap.ic_launcher)
                .download();
    }

    public static AppUpdater getInstance(Activity activity){
        if(mInstance == null){
            synchronized (AppUpdater.class){
                if (mInstance == null){
                    mInstance = new AppUpdater();
                }
            }
        }
        // The Activity is replaced even when the instance already exists, dropping the previous
        // caller's Activity.
        mInstance.setActivity(activity);
        return mInstance;
    }

    public void startUpdate(boolean go, boolean forceInstall, String url, String text, int versionCode, String update_log){

        // The installed version is fixed at 41: versionCode 41 or lower returns at once, while 42
        // continues.
        String nowVersion = "41";
        int newVersion = versionCode;
        int oldVersionVal = Integer.parseInt(nowVersion);

        if(newVersion <= oldVersionVal){
            return;
        }

        // With both flags false nothing is offered; go alone or forceInstall alone continues.
        if(!go && !forceInstall){
            return;
        }

        if(!go && forceInstall){
            // The default 0 on first use makes intervalTime equal the current epoch time, far
            // above a day, so the first request passes.
            long lastSetTime = (long) CacheUtil.get("app_update_time", (long) 0);
            long tempTime = lastSetTime;
            long currentTime = System.currentTimeMillis();
            long intervalTime = currentTime -  lastSetTime;

            Log.e("startUpdate3", "time=" + tempTime +  "   newTime=" + currentTime + "  devTime=" + intervalTime);

            // at most one reminder per day
            if( EnvironmentHelper.isDialogOnceEnabled()&& intervalTime < 1000*60*60*24 ){
                Log.e("startUpdate3", "1000*60*60*24=" + (1000*60*60*24));
                return;
            }

            // The time is stored only after the check passes, so the 86,400,000 ms window counts
            // from the last request let through, and it is enforced only while
            // EnvironmentHelper.isDialogOnceEnabled is true.
            CacheUtil.put("app_update_time", currentTime);
        }

        // go true makes a forced upgrade with no notification or background toast; go false shows
        // both and is not forced. This object is the download listener.
        com.azhon.appupdate.config.UpdateConfiguration config = new com.azhon.appupdate.config.UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogButtonColor(Color.parseColor("#E743DA"))
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(!go)
                .setShowBgdToast(!go)
                .setForcedUpgrade(go)
                .setButtonClickListener(id -> {})
                .setOnDownloadListener(this);

        // Kept in downloader so onCancel and getDialog act on the same manager.
        downloader = DownloadManager.getInstance(getActivity());
        downloader
                .setApkName("jiguangdanci.apk")
                .setApkUrl(url)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(true)
                .setConfiguration(config)
                .setApkVersionCode(newVersion)
                .setApkVersionName(update_log)
                .setApkDescription(text)
                .download();
    }

    /**
     * Same version and flag checks as startUpdate, but without the daily limit, so a
     * forceInstall-only call starts every time.
     */
    public void startDownload(boolean go, boolean forceInstall, String url, String text, int versionCode, String update_log){


        String nowVersion = "41";
        int newVersion = versionCode;
        int oldVersionVal = Integer.parseInt(nowVersion);

        if(newVersion <= oldVersionVal){
            return;
        }

        if(!go && !forceInstall){
            return;
        }

        com.azhon.appupdate.config.UpdateConfiguration config = new com.azhon.appupdate.config.UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogButtonColor(Color.parseColor("#E743DA"))
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(!go)
                .setShowBgdToast(!go)
                .setForcedUpgrade(go)
                .setButtonClickListener(id -> {})
                .setOnDownloadListener(this);



        downloader = DownloadManager.getInstance(getActivity());
        downloader
                .setApkName("jiguangdanci.apk")
                .setApkUrl(url)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(true)
                .setConfiguration(config)
                .setApkVersionCode(versionCode)
                .setApkVersionName(update_log)
                .setApkDescription(text)
                .download();


    }

    public Activity getActivity() {
        return activity;
    }

    public Dialog getDialog() {
        if(downloader == null){
            downloader = DownloadManager.getInstance(getActivity());
        }
        // Creates the manager on demand if no download has started, then returns its default
        // dialog.
        return downloader.getDefaultDialog();

    }

    public void onCancel() {
        if(downloader != null) {
            // Nothing happens when no manager was ever created.
            downloader.cancel();
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void start() {

    }

    @Override
    public void downloading(int progress, int max) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void done(File apkFile) {
    }

    @Override
    public void error(Exception e) {

    }
}
