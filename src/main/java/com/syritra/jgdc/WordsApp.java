package com.syritra.jgdc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.Utils;
import com.mitavia.baselibrary.BaseApplication;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syritra.jgdc.business.SplashActivity;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.jgdc.util.glide.NetChangeReceiver;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;

import java.util.ArrayList;
import java.util.LinkedList;

import app.analytics.EventTracker;
import app.common2.AliLogManager;
import app.common2.PreferenceKeys;
import app.entry.AppActivityCallbacks;
import app.entry.AppConfigCallback;
import app.entry.CrashLogger;
import app.entry.TinkerAppLike;
import app.refresh.ClassicsFooterFactory;
import app.refresh.ClassicsHeaderFactory;
import com.blankj.utilcode.util.SPUtils;

/**
 * The application: hosts the Tinker delegate (TinkerAppLike), keeps the open activities in order
 * and the app-wide state that screens read (WeChat API, network receiver, review and guide flags).
 */
public class WordsApp extends BaseApplication {

    public static WordsApp instance;
    public static LinkedList<Activity> mActivities = new LinkedList<>();
    public static IWXAPI wxApi;
    public static NetChangeReceiver netChangeReceiver;
    /**
     * Set from the app config's reviewing state by AppConfigCallback.
     */
    public static boolean isWxReady;
    /**
     * The stored "ifGuidingNeeded": true until GuidingActivity stores it as false, also for a later start in this process.
     */
    public static boolean isGuidingNeeded = true;
    /** Keeps isGuidingNeeded as stored (the prefs hold their listeners weakly, so this field keeps it). */
    private final SharedPreferences.OnSharedPreferenceChangeListener guidingFlag =
            (prefs, key) -> isGuidingNeeded = prefs.getBoolean(PreferenceKeys.IF_GUIDING_NEEDED, true);

    public TinkerAppLike tinkerAppLike;
    public int start;
    public int stop;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // What Tinker's loader reports when no patch has been downloaded yet.
        Intent loadResult = new Intent();
        ShareIntentUtil.setIntentReturnCode(loadResult, ShareConstants.ERROR_LOAD_PATCH_DIRECTORY_NOT_EXIST);
        tinkerAppLike = new TinkerAppLike(this, ShareConstants.TINKER_ENABLE_ALL, false,
            SystemClock.elapsedRealtime(), System.currentTimeMillis(), loadResult);
        tinkerAppLike.onBaseContextAttached(base);
    }

    @Override
    public void onCreate() {
        // The instance comes first: EventTracker and the repositories read it while they start.
        instance = this;
        super.onCreate();
        tinkerAppLike.onCreate();
        Utils.init(this);
        isGuidingNeeded = SPUtils.getInstance("userInfo").getBoolean(PreferenceKeys.IF_GUIDING_NEEDED, true);
        getSharedPreferences("userInfo", MODE_PRIVATE).registerOnSharedPreferenceChangeListener(guidingFlag);
        registerActivityLifecycleCallbacks(new AppActivityCallbacks(this));

        wxApi = WXAPIFactory.createWXAPI(this, PreferenceKeys.WX_APP_ID, true);
        wxApi.registerApp(PreferenceKeys.WX_APP_ID);
        netChangeReceiver = new NetChangeReceiver();
        registerReceiver(netChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new ClassicsHeaderFactory());
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new ClassicsFooterFactory());
        // Starts the analytics SDK (BeeHive), whose log client AliLogManager reuses.
        EventTracker.getInstance();
        AliLogManager.getInstance().init(this);
        new UserRepo().getAppConfig(new AppConfigCallback(this));
    }

    public static WordsApp getInstance() {
        return instance;
    }

    public static WordsApp getApp() {
        return instance;
    }

    public static WordsApp getAppContext() {
        return instance;
    }

    public static WordsApp getContext() {
        return instance;
    }

    public static WordsApp Sh() {
        return instance;
    }

    /**
     * Finishes every open activity of the given class.
     */
    public static void finishActivitiesOf(Class<? extends Activity> clazz) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass() == clazz) {
                activity.finish();
            }
        }
    }

    /**
     * Crash logs go under the external cache dir's "crash" folder, as the splash screen's do.
     */
    public static void startCrashReporter(WordsApp app) {
        CrashUtils.init(SplashActivity.getCrashDirPath() + "/crash/", new CrashLogger(app));
    }

    public static void incrementStartCount(WordsApp app) {
        app.start++;
    }

    public static void decrementStartCount(WordsApp app) {
        app.start--;
    }

    public static int getStartCount(WordsApp app) {
        return app.start;
    }

    public static void incrementStopCount(WordsApp app) {
        app.stop++;
    }

    public static void decrementStopCount(WordsApp app) {
        app.stop--;
    }

    public static int getStopCount(WordsApp app) {
        return app.stop;
    }
}
