/*
 * Manages one floating small window through a lazily created singleton. showBuoy stores the
 * context, app identifiers and create mode, then refreshBuoy decides whether to keep the window
 * hidden, query the big buoy, or go through the bridge request before showing it. Showing and
 * removing only prepare state and post MSG_ADD_SMALL_WINDOW or MSG_REMOVE_SMALL_WINDOW to a
 * handler on the context's main looper. Visibility refreshes, red-mark results and big-buoy errors
 * are posted to the same handler. Remote callbacks update bigBuoyShown and redState. mContext,
 * appInfo, layoutParams and smallWindowView are shared by every path, and lock guards the tests on
 * smallWindowView.
 */
package app.buoy.autohide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.huawei.appmarket.component.buoycircle.api.AppInfo;
import com.huawei.appmarket.component.buoycircle.impl.delegete.BuoyBridgeActivity;
import com.huawei.appmarket.component.buoycircle.impl.view.FloatWindowSmallView;

import app.buoy.api.AccountSwitchListener;
import buoy.core.bridge.impl.BridgeActivityHandler;
import buoy.core.bridge.impl.BridgeManager;
import app.buoy.sdk.core.circle.impl.config.BuoyConfig;
import app.buoy.sdk.core.circle.impl.log.BuoyLogger;
import buoy.core.placeholder.BuoyLayoutStore;
import app.buoy.sdk.core.circle.impl.remote.BuoyEventListener;
import app.buoy.sdk.core.circle.impl.remote.BuoyHttpClient;
import app.buoy.sdk.core.circle.impl.remote.BuoyRemoteService;
import app.buoy.sdk.core.circle.impl.remote.BuoyResponseHandler;
import app.util.PackageInfoHelper;
import app.util.ResourceUtils;
import app.util.ScreenUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 悬浮窗，管理浮窗的添加、删除等操作
 */
public class FloatWindowManager {
    public static final String TAG = "FloatWindowManager";
    /**
     * The what values for messages sent through getMsgHandler, so one handler receives all five.
     */
    public static final int MSG_REFRESH_VISIBLE = 1;
    public static final int MSG_RED_INFO = 2;
    public static final int MSG_BIG_BUOY_ERROR = 3;
    public static final int MSG_ADD_SMALL_WINDOW = 1001;
    public static final int MSG_REMOVE_SMALL_WINDOW = 1002;
    /**
     * The createMode values read by refreshBuoy. NORMAL removes a stored hide event when the hide
     * mode is 1, DEFAULT_HIDE saves one if none exists, and FORCE_SHOW removes an existing one and
     * shows the window at once.
     */
    public static final int CREATE_MODE_NORMAL = 0;
    public static final int CREATE_MODE_DEFAULT_HIDE = 1;
    public static final int CREATE_MODE_FORCE_SHOW = 2;
    /**
     * The retCode values in big-buoy JSON replies. RET_CODE_IGNORED has no case in either switch,
     * so it changes nothing.
     */
    public static final int RET_CODE_SUCCESS = 0;
    public static final int RET_CODE_IGNORED = 1;
    public static final int RET_CODE_REJECT = 2;
    public static final int RED_NONE = 0;          //红标不显示
    public static final int RED_PRESENT = 1;       //红标显示
    /**
     * Makes the smallWindowView tests in showSmallWindow and removeSmallBuoyWindow run one at a
     * time across threads.
     */
    private final Object lock = new Object();
    private static FloatWindowManager instance;
    /**
     * Set to true when getLayoutParams applies the bridge parameters. Nothing in this class sets
     * it back to false.
     */
    private boolean windowFlagged;
    private String appId;
    private String cpId;
    private String packageName;
    /**
     * Built by showSmallWindow and reused across shows. It is cleared together with
     * smallWindowView, so the next show recomputes the position from the stored ratios.
     */
    private WindowManager.LayoutParams layoutParams;
    private Context mContext;
    private FloatWindowSmallView smallWindowView;
    /**
     * True from the start of refreshBuoy, even when it returns early, until removeSmallBuoyWindow
     * clears it.
     */
    private boolean requestShow = false;  //展示黄瓜皮的一个标识
    private boolean bigBuoyShown = false; //是否展示大黄瓜的标识
    private Handler msgHandler;
    /**
     * -1 is the unset value and matches neither RED_NONE nor RED_PRESENT; resetBuoyState restores
     * it.
     */
    private int redState = -1;          //黄瓜皮红标状态是展示还是不需要展示
    private AppInfo appInfo;             //应用信息
    private int createMode;             //黄瓜皮展示模式
    private AccountSwitchListener buoyCallback;         //入口监听

    /**
     * These listener objects are created once per manager, so every add call in showSmallWindow
     * passes the same instances.
     */
    private BuoyEventListener hideEventListener = new OnHideEventListener(this);
    private BuoyEventListener showEventListener = new OnShowEventListener(this);
    private BuoyResponseHandler.ResponseCallback redInfoCallback = new RedInfoResponseCallback(this);

    /**
     * 解析红标状态值
     *
     * @param jsonStr 红标信息
     */
    private void parseRedInfo(String jsonStr) {
        try {
            JSONObject resp = new JSONObject(jsonStr);
            // getInt throws JSONException when isNeedRed is missing or not numeric; in that case
            // redState is unchanged and no message is sent.
            int isNeedRed = resp.getInt("isNeedRed");
            BuoyLogger.d(TAG, "getBuoyRedInfo isNeedRed:" + isNeedRed);
            FloatWindowManager.getInstance().redState = isNeedRed;
            Message msg = new Message();
            msg.what = MSG_RED_INFO;
            getMsgHandler().sendMessage(msg);
        }
        catch (JSONException e) {
            BuoyLogger.e(TAG, "getBuoyRedInfo resp JSONException");
        }
        catch (IllegalArgumentException e) {
            BuoyLogger.e(TAG, "getBuoyRedInfo resp IllegalArgumentException");
        }
    }

    /**
     * 获取windowManager.
     *
     * @param context app context
     * @return WindowManager
     */
    private WindowManager getWindowManager(Context context) {
        // Looked up on every call from the given context. Callers pass mContext, so an Activity
        // context yields that activity's own window manager.
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    private void addSmallWindow() {
        try {
            if (smallWindowView != null) {
                // This callback runs only after addView succeeds. If addView throws, the exception
                // is logged, the shown state is not recorded and the unattached view is dropped.
                getWindowManager(mContext).addView(smallWindowView, layoutParams);
                BuoyCircleManager.getInstance().onSmallWindowAdded(mContext);

                BuoyLayoutStore.getInstance().recordSmallWindowShown(mContext, appInfo);
                BuoyLogger.i(TAG, "end addSmallWindow");
            }
            else {
                BuoyLogger.e(TAG, "smallWindow is null when add view!");
            }
        }
        catch (Exception e) {
            BuoyLogger.e(TAG, "add small window exception");
            // The view is dropped only if it never got a parent. An attached view is kept so
            // removeSmallWindow can still detach it, and a dropped one lets the next
            // showSmallWindow build a fresh view and params.
            if (smallWindowView != null && smallWindowView.getParent() == null) {
                smallWindowView = null;
                layoutParams = null;
            }
        }
    }

    /**
     * 刷新Buoy
     */
    private void refreshBuoy() {
        // Set before any check, so isRequestShow reports true even when this call returns without
        // showing anything.
        setRequestShow(true);
        if (mContext == null || appInfo == null) {
            BuoyLogger.w(TAG, "mContext = " + mContext + ",appInfo is null?" + (appInfo == null));
            return;
        }

        // These three early exits change no window state, register no listener and touch no hide
        // event.
        if (MultiWindowAdapter.getInstance().isInMultiWindowMode()) {
            BuoyLogger.e(TAG, "current window is on multi window state");
            return;
        }

        if (PackageInfoHelper.isAppInBackground(mContext, appInfo.getPackageName())) {
            BuoyLogger.e(TAG, "app in background not show buoy");
            return;
        }

        // Runs on every refresh that passes the checks above, and each call registers one more
        // listener with the adapter.
        FloatWindowManager.getInstance().registerMultiWindowListener();
        // Read once, before the hide event is adjusted below, so the mode-2 test further down uses
        // this earlier value.
        int currentHideMode = BuoyStateManager.getInstance().getHideMode(mContext, appInfo.getAppId(), appInfo.getPackageName());
        BuoyLogger.i(TAG, "createMode:" + createMode + ",currentHideMode:" + currentHideMode);

        // Example: NORMAL with hide mode 1 removes the stored event, so the hasHideEvent test
        // below sees the state after removal.
        if (this.createMode == CREATE_MODE_NORMAL && currentHideMode == 1) {
            BuoyLogger.i(TAG, "need to show buoy, remove hide event");
            BuoyStateManager.getInstance().removeHideEvent(mContext, appInfo);
        }

        // Example: DEFAULT_HIDE with no stored event saves one with value 1, so the branch below
        // is taken and the window is auto-hidden instead of shown.
        if (this.createMode == CREATE_MODE_DEFAULT_HIDE && !BuoyStateManager.getInstance().hasHideEvent(mContext, appInfo)) {
            BuoyLogger.i(TAG, "need to default hide buoy, save default hide event");
            BuoyStateManager.getInstance().saveHideEvent(mContext, appInfo, 1);
        }

        if (BuoyStateManager.getInstance().hasHideEvent(mContext, appInfo)) {
            // FORCE_SHOW overrides a stored hide event: the event is removed and auto-hide is
            // stopped before the show path starts.
            if (createMode == CREATE_MODE_FORCE_SHOW) {
                BuoyLogger.i(TAG, "remove hide event, force show buoy");
                BuoyStateManager.getInstance().removeHideEvent(mContext, appInfo);
                BigBuoyController.getInstance().stopAutoHide();
                requestOverlayPermission();
                return;
            }
            FloatWindowManager.getInstance().autoHideSmallWindow();
            // With hide mode 2, the window stays hidden until the app is relaunched. With any
            // other mode, the big buoy is queried after auto-hide starts.
            if (currentHideMode == 2
                && !BuoyStateManager.getInstance().isAppRelaunched(mContext, appInfo)) {
                BuoyLogger.d(TAG, "app not relaunch, continue hide buoy");
                return;
            }
            queryBigBuoy();
            return;
        }

        // With no stored hide event, the flow goes straight to the bridge check and then to the
        // small window.
        requestOverlayPermission();
    }

    private void queryBigBuoy() {
        // Uses the identifiers stored by initBuoy, so they are null unless showBuoy has run with
        // an appInfo.
        BuoyHttpClient.getInstance().queryBigBuoy(mContext, new QueryBigBuoyCallback(this),
            appId, cpId, packageName);
    }

    private Handler getMsgHandler() {
        // Built on the first call that has a context, then cached. MessageHandler gets the main
        // looper, so every message posted here is handled on the UI thread, whatever thread posts
        // it.
        if (msgHandler != null) {
            return msgHandler;
        }
        if (mContext != null) {
            msgHandler = new MessageHandler(this, mContext.getMainLooper());
            return msgHandler;
        }
        BuoyLogger.e(TAG, "mContext is null, getMsgHandler failed");
        // Fallback when there is no context: new Handler() binds to the calling thread's Looper
        // and throws if that thread has none. It is not cached, so a later call made with a
        // context still builds the main-looper handler.
        return new Handler();
    }

    /**
     * 注册多窗监听事件
     */
    private void registerMultiWindowListener() {
        if (!MultiWindowAdapter.getInstance().isMultiWindowSupported()) {
            BuoyLogger.w(TAG, "register failed, not support multi window mode");
            return;
        }
        MultiWindowAdapter.getInstance().registerListener(new MultiWindowCallbackImpl(this));
    }

    /**
     * <br>功能简述: 移除小悬浮窗
     */
    private void removeSmallWindow() {
        try {
            if (smallWindowView != null) {
                // removeView throws if the view is not attached to this window manager. The
                // exception is logged, and the finally block still drops the references.
                getWindowManager(mContext).removeView(smallWindowView);
                BuoyCircleManager.getInstance().onSmallWindowRemoved(mContext);

                BuoyLogger.i(TAG, "end removeBuoyCircle");
            }
        }
        catch (Exception e) {
            BuoyLogger.w(TAG, "remove smallWindow failed");
        }
        finally {
            // Cleared even on failure, so the next showSmallWindow creates a new view and rebuilds
            // the params from the current screen and the stored ratios.
            smallWindowView = null;
            layoutParams = null;
        }
    }

    /**
     * 按红标状态刷新小窗口
     */
    private void updateSmallWindowVisibility() {
        if (smallWindowView != null) {
            // Passes true only for RED_NONE; RED_PRESENT and the unset -1 both pass false.
            smallWindowView.zb(redState == RED_NONE);
        }
    }

    /**
     * 更新红标状态并刷新小窗口
     *
     * @param redState 红标状态
     */
    private void updateRedState(int redState) {
        // Stored first so that updateSmallWindowVisibility reads the new value.
        this.redState = redState;
        updateSmallWindowVisibility();
    }

    /**
     * 单例
     *
     * @return instance
     */
    public synchronized static FloatWindowManager getInstance() {
        // Created lazily under the class lock. The helpers here that reach the manager through
        // getInstance() get this same object.
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    /**
     * <br>功能简述: 获取默认窗口参数
     *
     * @return 窗口参数
     */
    private LayoutParams getLayoutParams() {
        LayoutParams params;
        // A fixed package name or any non-Activity context gets an application-overlay window,
        // which Android permits only with the overlay permission. An Activity context gets a
        // TYPE_APPLICATION window tied to that activity.
        if ("com.huawei.hwid".equals(mContext.getPackageName()) || !(mContext instanceof Activity)) {
            // FLAG_NOT_TOUCH_MODAL passes touches outside the window to the windows behind it.
            // FLAG_NOT_FOCUSABLE keeps key input with the app.
            params = new LayoutParams(LayoutParams.TYPE_APPLICATION_OVERLAY,
                LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        }
        else {
            params = new LayoutParams(LayoutParams.TYPE_APPLICATION,
                LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        // With LEFT|TOP gravity, x and y are pixel offsets from the top-left corner.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        // The position comes from the stored ratios through getBuoyX and getBuoyY. On a first show
        // smallWindowView is still null, so no top-bar height is subtracted.
        params.x = getInstance().getBuoyX();
        params.y = getInstance().getBuoyY();
        params.setTitle("com.huawei.hms.game.circle");
        // The bridge parameters are applied only when the bridge is both supported and enabled for
        // this package. This dereferences appInfo, so appInfo must already be set.
        if (BridgeManager.getInstance().isSupported(mContext) &&
            BridgeManager.getInstance().isEnabledFor(mContext, appInfo.getPackageName())) {
            BridgeManager.getInstance().applyTo(params);
            this.windowFlagged = true;
        }
        return params;
    }

    /**
     * <br>功能简述: 需要时通过透明bridge页面发起请求，否则直接显示小悬浮窗
     */
    private void requestOverlayPermission() {
        // Without bridge support, or once the bridge state is non-null, the small window is shown
        // directly. A null state starts a request instead, and nothing is shown in this call.
        if (BridgeManager.getInstance().isSupported(mContext)) {
            if (BridgeManager.getInstance().getState(mContext) == null) {
                if (!(mContext instanceof Activity)) {
                    Intent intent = BuoyBridgeActivity.u(mContext, BridgeActivityHandler.class.getName());
                    // Android requires this flag when starting an activity from a non-Activity
                    // context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
                else {
                    BridgeManager.getInstance().startRequest((Activity) mContext);
                }
            }
            else {
                showSmallWindow();
            }
        }
        else {
            showSmallWindow();
        }
    }

    /**
     * <br>功能简述: 重置BuoyState.
     * <br>功能详细描述:重置大黄瓜展示状态以及红标状态
     * <br>注意:慎用！！！
     */
    private void resetBuoyState(boolean bigBuoyShown) {
        // Example: updateVisibility(true) calls this with false, which clears bigBuoyShown and
        // returns redState to -1.
        this.bigBuoyShown = bigBuoyShown;
        this.redState = -1;
    }

    /**
     * 设置是否请求展示黄瓜皮
     *
     * @param requestShow 是否请求展示
     */
    private void setRequestShow(boolean requestShow) {
        BuoyLogger.d(TAG, "setRequestShow:" + requestShow);
        this.requestShow = requestShow;
    }

    /**
     * 大黄瓜结束回调返回信息处理
     *
     * @param result 返回结果
     * @param data json数据
     */
    public void onBigBuoyResult(int result, String data) {
        BuoyLogger.i(TAG, "finishBigBuoy onResult result:" + result + ", data:" + data);
        // The reply is used only when result is 0 and data is not empty. A missing or non-numeric
        // retCode is logged as a JSONException.
        if (result == 0 && !TextUtils.isEmpty(data)) {
            try {
                JSONObject resp = new JSONObject(data);

                int retCode = resp.getInt("retCode");
                switch (retCode) {
                    // On success the result is passed to the remote service. RET_CODE_IGNORED and
                    // unknown codes fall to default and change nothing.
                    case RET_CODE_SUCCESS: {
                        BuoyRemoteService.getInstance().onBigBuoyFinished();
                        break;
                    }
                    // A rejection posts a visibility refresh and clears bigBuoyShown.
                    case RET_CODE_REJECT: {
                        Message msg = new Message();
                        msg.what = MSG_REFRESH_VISIBLE;
                        getMsgHandler().sendMessage(msg);
                        bigBuoyShown = false;
                        break;
                    }
                    default:
                        break;
                }
            }
            catch (JSONException e) {
                BuoyLogger.e(TAG, "finishBigBuoy onResult JSONException:");
            }
        }
    }

    /**
     * <br>功能简述: 获取悬浮窗的x坐标
     *
     * @return x坐标
     */
    public int getBuoyX() {
        BuoyConfig buoyConfig = BuoyConfig.getInstance(mContext);

        float x = buoyConfig.getPositionXRatio();

        // A ratio above 0 scales the current screen width; for example, 0.5 on a 1080-pixel width
        // gives 540. A ratio of 0 or below uses ScreenUtils.getDefaultX.
        return (x > 0) ? ((int) (x * ScreenUtils.getScreenWidth(mContext))) : ScreenUtils.getDefaultX(mContext);
    }

    /**
     * <br>功能简述: 获取悬浮窗的y坐标
     *
     * @return y坐标
     */
    public int getBuoyY() {
        BuoyConfig buoyConfig = BuoyConfig.getInstance(mContext);
        float y = buoyConfig.getPositionYRatio();

        // Unlike x, a ratio of exactly 0 is used as stored. Example: 0.25 on a 2000-pixel height
        // gives 500, minus the view's top-bar height when the view exists, so a top bar of 60
        // gives 440. A negative ratio uses the default.
        return (y >= 0) ? ((smallWindowView == null) ? ((int) (y * ScreenUtils.getScreenHeight(mContext)))
            : ((int) (y * ScreenUtils.getScreenHeight(mContext)) - smallWindowView.getTopBarHeight()))
            : ScreenUtils.getDefaultY(mContext);
    }

    public boolean isWindowFlagged() {
        // False until getLayoutParams has built params with bridge support enabled.
        return windowFlagged;
    }

    /**
     * 大黄瓜是否已经展示
     *
     * @return bigBuoyShown
     */
    public boolean isBigBuoyShown() {
        return bigBuoyShown;
    }

    /**
     * 展示的一个标识
     *
     * @return 是否需要展示buoy
     */
    public boolean isRequestShow() {
        BuoyLogger.d(TAG, "isRequestShow:" + requestShow);
        return requestShow;
    }

    /**
     * 自动隐藏悬浮窗
     */
    public void autoHideSmallWindow() {
        BuoyLogger.d(TAG, "smallWindow is auto hide");
        // Auto-hide starts only when BigBuoyController allows it for mContext, and the listener is
        // given this manager.
        if (BigBuoyController.getInstance().canAutoHide(mContext)) {
            BigBuoyController.getInstance().startAutoHide(new AutoHideListener(this));
        }
    }

    /**
     * 移除Buoy
     */
    public void removeSmallBuoyWindow() {
        BuoyLogger.i(TAG, "start remove small buoy window");
        // Cleared first, so isRequestShow turns false even on the early return below.
        setRequestShow(false);
        if (mContext == null || appInfo == null) {
            BuoyLogger.w(TAG, "mContext = " + mContext + ",appInfo is null?" + (appInfo == null));
            // Without a context or app info, the references are simply dropped and the window
            // manager is not asked to remove the view.
            smallWindowView = null;
            layoutParams = null;
            return;
        }

        if (BuoyStateManager.getInstance().hasHideEvent(mContext, appInfo)) {
            // Auto-hide is stopped only when a hide event is stored, the same condition under
            // which refreshBuoy starts it.
            BigBuoyController.getInstance().stopAutoHide();
        }

        synchronized (lock) {
            // The removal message is posted only if a view exists. smallWindowView is not cleared
            // here; that is left to whatever handles the message.
            if (smallWindowView != null) {
                Message msg = new Message();
                msg.what = MSG_REMOVE_SMALL_WINDOW;
                getMsgHandler().sendMessage(msg);
            }
        }
    }

    /**
     * <br>功能简述: 显示小悬浮窗
     */
    public void showSmallWindow() {
        BuoyLogger.i(TAG, "start show small buoy window");
        // Screen info is refreshed before the params are built, so the ratio-based position uses
        // the current screen size.
        ScreenUtils.updateScreenInfo(mContext);
        // The params are built once and reused until a removal or a failed add clears them.
        if (layoutParams == null) {
            layoutParams = getLayoutParams();
        }

        synchronized (lock) {
            // A second show while a view exists only posts a refresh; the view, params and
            // listeners are not created again.
            if (smallWindowView != null) {
                BuoyLogger.i(TAG, "small buoy window has exist, refresh visible");
                Message msg = new Message();
                msg.what = MSG_REFRESH_VISIBLE;
                getMsgHandler().sendMessage(msg);
                return;
            }

            // The view is configured here but only posted for adding: MSG_ADD_SMALL_WINDOW goes to
            // the main-looper handler rather than calling addView on this thread.
            smallWindowView = new FloatWindowSmallView(mContext, appInfo);
            smallWindowView.a(layoutParams);
            smallWindowView.hs();
            BuoyLogger.d(TAG, "add small window:" + layoutParams.x + "," + layoutParams.y);

            Message msg = new Message();
            msg.what = MSG_ADD_SMALL_WINDOW;
            getMsgHandler().sendMessage(msg);
            // These registrations repeat each time a new view is created, and the show and hide
            // listeners are the same field instances every time.
            BuoyRemoteService.getInstance().registerListener("finishBuoyDialog", new FinishBuoyDialogListener(
                this));
            BuoyHttpClient.getInstance().addShowEventListener(showEventListener);
            BuoyHttpClient.getInstance().addHideEventListener(hideEventListener);
        }
    }

    /**
     * <br>功能简述: 刷新小悬浮窗隐藏状态
     *
     * @param isHidden 是否需要隐藏
     */
    public void updateVisibility(boolean isHidden) {
        resetBuoyState(!isHidden);
        Message msg = new Message();
        msg.what = MSG_REFRESH_VISIBLE;
        getMsgHandler().sendMessage(msg);
    }

    public void performDestroy() {
        // Passes mContext, which is null if showBuoy never ran.
        BuoyStateManager.getInstance().destroy(mContext);
    }

    /**
     * <br>功能简述: 关闭大悬浮窗
     */
    public void finishBigBuoy(Context context) {
        // The request uses the given context rather than mContext, but the identifiers still come
        // from initBuoy.
        if (context == null) {
            BuoyLogger.w(TAG, "finish big buoy, context is null");
            return;
        }

        BuoyHttpClient.getInstance().finishBigBuoy(context, new BigBuoyResultListener(), appId, cpId,
            packageName);
    }

    /**
     * <br>功能简述: 获取红标信息
     */
    public void getBuoyRedInfo(Context context) {
        if (context == null) {
            BuoyLogger.w(TAG, "get buoy red info, context is null");
            return;
        }

        PackageInfoHelper packageInfoHelper = new PackageInfoHelper(context);
        // The first two branches send the same request. A host whose package equals the first
        // fixed name always queries; any other host queries only if the second fixed package's
        // version code reaches the threshold.
        if ("com.huawei.gamebox".equals(context.getPackageName())) {
            BuoyLogger.i(TAG, "small buoy is applied in gamebox h5");

            BuoyHttpClient.getInstance().getBuoyRedInfo(context, redInfoCallback, appId, cpId,
                packageName);
        }
        else if (packageInfoHelper.getVersionCode("com.huawei.appmarket") >= 90000000) {
            BuoyHttpClient.getInstance().getBuoyRedInfo(context, redInfoCallback, appId, cpId,
                packageName);
        }
        else {
            // Otherwise no request is made: the red state is set to RED_NONE locally and the small
            // window is updated.
            FloatWindowManager.getInstance().updateRedState(RED_NONE);
        }
    }

    /**
     * 初始化buoy信息
     */
    private void initBuoy(Context context, AppInfo appInfo, int createMode) {
        mContext = context;
        this.createMode = createMode;

        // The service package defaults to one fixed name and switches to the other fixed name when
        // mContext's package equals it.
        String gid = "com.huawei.appmarket";
        if (mContext != null) {
            ResourceUtils.setContext(mContext);// 全局变量的初始化
            if ("com.huawei.gamebox".equals(mContext.getPackageName())) {
                gid = "com.huawei.gamebox";
            }
        }

        // Because this singleton keeps its fields between calls, a null appInfo leaves appId,
        // cpId, packageName and appInfo from an earlier call in place.
        if (appInfo != null) {
            this.appId = appInfo.getAppId();
            this.cpId = appInfo.AJ();
            this.packageName = appInfo.getPackageName();
            this.appInfo = appInfo;
        }

        // Runs even when the context or appInfo is null, so packageName may still be null here.
        BuoyRemoteService.getInstance().setServicePackageName(gid);
        BuoyRemoteService.getInstance().setAppPackageName(this.packageName);
    }

    /**
     * 展示黄瓜皮流程
     */
    public void showBuoy(Context context, AppInfo appInfo, int createMode) {
        // initBuoy must run first, because refreshBuoy and everything it calls read mContext,
        // appInfo and createMode.
        initBuoy(context, appInfo, createMode);
        refreshBuoy();
    }

    /**
     * 设置入口监听
     */
    public void setBuoyCallback(AccountSwitchListener buoyCallback) {
        this.buoyCallback = buoyCallback;
    }

    /**
     * 触发大黄框
     */
    public void showGameboxBuoyWindow(Context context, int closeWay) {
        // Sends the stored identifiers. The callback listener wraps buoyCallback as it stands now,
        // so setBuoyCallback must be called before this to take effect.
        BuoyHttpClient.getInstance().showGameboxBuoyWindow(context, new GameboxBuoyResultListener(), closeWay, appId, cpId,
            packageName);

        // 设置大黄框监听
        BuoyHttpClient.getInstance().setBuoyCallbackListener(new BuoyCallbackListener(mContext, buoyCallback));
    }

    /**
     * 大黄框结束监听
     */
    private class BigBuoyResultListener implements BuoyResponseHandler.ResponseCallback {
        @Override
        public void onResult(int code, String resp) {
            // Delegates to the outer onBigBuoyResult.
            onBigBuoyResult(code, resp);
        }
    }

    /**
     * Higame大黄框结束监听
     */
    private class GameboxBuoyResultListener implements BuoyResponseHandler.ResponseCallback {
        GameboxBuoyResultListener() {
        }

        @Override
        public void onResult(int code, String data) {
            BuoyLogger.i(TAG, "showGameboxBuoyWindow onResult:" + code + ", data:" + data);

            if (code == 0 && !TextUtils.isEmpty(data)) {
                try {
                    JSONObject resp = new JSONObject(data);
                    // 返回码
                    int retCode = resp.getInt("retCode");

                    // 统计大黄框展示状态
                    BuoyLayoutStore.getInstance().recordBigBuoyResult(mContext, appInfo, retCode);

                    // The record call above runs before this switch, so every parsed retCode is
                    // recorded, including unknown ones.
                    switch (retCode) {
                        case RET_CODE_SUCCESS: {
                            // Success marks the big buoy as shown and posts a refresh. A rejection
                            // clears the flag and posts the same refresh. Other codes are only
                            // recorded.
                            bigBuoyShown = true;

                            Message msg = new Message();
                            msg.what = MSG_REFRESH_VISIBLE;
                            getMsgHandler().sendMessage(msg);
                            break;
                        }
                        case RET_CODE_REJECT: {
                            bigBuoyShown = false;

                            Message msg = new Message();
                            msg.what = MSG_REFRESH_VISIBLE;
                            getMsgHandler().sendMessage(msg);
                            break;
                        }
                        default:
                            break;
                    }
                }
                catch (JSONException e) {
                    BuoyLogger.e(TAG, "showGameboxBuoyWindow onResult JSONException");
                }
            }

            // Checked apart from the reply parsing, which needs code 0. Code 10 posts
            // MSG_BIG_BUOY_ERROR only when mContext is set; otherwise getMsgHandler would fall
            // back to an uncached handler.
            if (code == 10) {
                BuoyLogger.e(TAG, "Bind higame failed.");
                if (null != mContext) {
                    Message msg = new Message();
                    msg.what = MSG_BIG_BUOY_ERROR;
                    getMsgHandler().sendMessage(msg);
                }
            }
        }
    }
}
