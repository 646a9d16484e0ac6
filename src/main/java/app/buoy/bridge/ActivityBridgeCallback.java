package app.buoy.bridge;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * 桥接回调
 */
public interface ActivityBridgeCallback {

    /**
     * 获取请求码值
     */
    int getRequestCode();

    /**
     * onCreate方法回调
     */
    void onBridgeActivityCreate(Activity activity);

    /**
     * onDestroy方法回调
     */
    void onBridgeActivityDestroy();

    /**
     * onActivityResult方法回调
     */
    boolean onBridgeActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * onConfigurationChanged方法回调
     */
    void onBridgeConfigurationChanged();

    /**
     * onKeyUp方法回调
     */
    void onKeyUp(int keyCode, KeyEvent event);
}
