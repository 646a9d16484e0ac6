/*
 * Dialog button listener that captures a view, context and app info when built and, on click,
 * passes all three to DialogHelper.openAppInfo, ignoring the dialog and button index.
 */
package floatwindow.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.huawei.appmarket.component.buoycircle.api.AppInfo;

public final class AppInfoClickListener implements DialogInterface.OnClickListener {
    public final View view;
    public final Context context;
    public final AppInfo appInfo;

    public AppInfoClickListener(View view, Context context, AppInfo appInfo) {
        this.view = view;
        this.context = context;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.openAppInfo(this.view, this.context, this.appInfo);
    }
}
