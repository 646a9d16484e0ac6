/*
 * Exposes the floating-ball controller API by handing each call to another singleton: showing,
 * positioned showing, removal, teardown and the account-switch listener go to FloatWindowManager,
 * status queries go to BuoyStateManager, and the callback goes to BuoyLayoutStore. The class keeps
 * no state of its own apart from its lazily created instance. show behaves like showAtPosition
 * with position 0.
 */
package app.buoy.autohide;

import android.content.Context;

import app.buoy.api.AccountSwitchListener;
import app.buoy.api.BuoyCallback;
import app.buoy.api.BuoyCircleController;
import buoy.core.placeholder.BuoyLayoutStore;

import com.huawei.appmarket.component.buoycircle.api.AppInfo;
import com.huawei.hmf.annotation.ApiDefine;
import com.huawei.hmf.annotation.Singleton;

/**
 * 小球管理类
 */
@ApiDefine(uri = BuoyCircleController.class)
@Singleton
public class BuoyCircleManager2 implements BuoyCircleController {

    /**
     * 小球管理类
     */
    public static BuoyCircleManager2 instance;

    /**
     * 单例模式-获取小球管理类实例
     */
    public static synchronized BuoyCircleManager2 getInstance() {
        // Because the method is static synchronized, the null check and creation run under the
        // class lock, so concurrent first calls produce a single instance.
        if (instance == null) {
            instance = new BuoyCircleManager2();
        }
        // Every later call returns the same object created on the first call.
        return instance;
    }

    /**
     * 小球窗口显示接口
     *
     * @param context  上下文
     * @param appInfo  应用信息
     */
    @Override
    public void show(Context context, AppInfo appInfo) {
        // 调用浮窗管理类showBuoy方法显示游戏浮标窗口
        FloatWindowManager.getInstance().showBuoy(context, appInfo, 0);
    }

    /**
     * 移除小球窗口接口
     */
    @Override
    public void dismiss() {
        // 调用浮窗管理类removeSmallBuoyWindow方法移除小浮标窗口
        FloatWindowManager.getInstance().removeSmallBuoyWindow();
    }

    /**
     * 查询应用登录状态方法
     */
    @Override
    public int queryStatus(Context context, String pkgName, String gameId) {
        // The status code from BuoyStateManager is returned as is, with no mapping here.
        return BuoyStateManager.getInstance().queryStatus(context, pkgName, gameId);
    }

    /**
     * 销毁游戏浮标资源接口
     */
    @Override
    public void performDestroy() {
        // 调用浮窗管理类performDestroy方法销毁游戏浮标资源接口
        FloatWindowManager.getInstance().performDestroy();
    }

    /**
     * 在指定位置展开游戏浮标
     *
     * @param context 上下文
     * @param appInfo 应用信息
     * @param position 位置
     */
    @Override
    public void showAtPosition(Context context, AppInfo appInfo, int position) {
        // 调用浮窗管理类showBuoy方法显示游戏浮标
        FloatWindowManager.getInstance().showBuoy(context, appInfo, position);
    }

    /**
     * 设置回调
     *
     * @param callback 回调
     */
    @Override
    public void setCallback(BuoyCallback callback) {
        // 调用BuoyLayoutStore的setCallback方法设置游戏浮标回调
        BuoyLayoutStore.getInstance().setCallback(callback);
    }

    /**
     * 设置游戏浮标切换帐号监听器
     *
     * @param accountSwitchListener 账号切换监听器
     */
    @Override
    public void setAccountSwitchListener(AccountSwitchListener accountSwitchListener) {
        // 调用浮窗管理方法
        FloatWindowManager.getInstance().setBuoyCallback(accountSwitchListener);
    }
}
