/*
 * Declares how the buoy circle is shown (default or with an int mode), dismissed and destroyed,
 * how callbacks and account-switch listeners are registered, and how status is queried by package
 * and token.
 */
package app.buoy.api;

import android.content.Context;

import com.huawei.appmarket.component.buoycircle.api.AppInfo;

public interface BuoyCircleController {
    int DEFAULT = 0;
    int MODE_COMPACT = 1;
    int MODE_EXPANDED = 2;

    void show(Context context, AppInfo appInfo);

    void showAtPosition(Context context, AppInfo appInfo, int mode);

    void setCallback(BuoyCallback callback);

    void setAccountSwitchListener(AccountSwitchListener listener);

    void dismiss();

    int queryStatus(Context context, String packageName, String token);

    void performDestroy();
}
