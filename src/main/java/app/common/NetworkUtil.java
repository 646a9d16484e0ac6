/*
 * Checks connectivity through the system ConnectivityManager and shows a single shared dialog for
 * a missing network. The dialog is kept in a static field and reused across calls.
 * NoNetworkCancelListener clears it through setNoNetworkDialog when the user cancels, so the next
 * call builds a fresh dialog.
 */
package app.common;

import android.content.Context;
import android.net.ConnectivityManager;

import e.d.a.dialog.ActionDialog;

import com.mitavia.baselibrary.R;

/**
 * 网络工具类
 */
public class NetworkUtil {
    /**
     * Volatile so the double-checked creation in showNoNetworkDialog sees a fully built dialog
     * from any thread.
     */
    public static volatile ActionDialog noNetworkDialog;

    /**
     * 判断手机网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cmgr = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // True only when there is an active network and it reports itself available.
        return !(cmgr.getActiveNetworkInfo() == null)
                && !(cmgr.getActiveNetworkInfo() == null)
                && cmgr.getActiveNetworkInfo().isAvailable();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // False when there is no manager or no active network.
        return manager != null && manager.getActiveNetworkInfo() != null && (manager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI);
    }

    public static void showNoNetworkDialog(Context ctx) {
        // The dialog is built once, with the first caller's context, under a lock on
        // ActionDialog.class. Later calls reuse it until the field is reset.
        if (noNetworkDialog == null) {
            synchronized (ActionDialog.class) {
                if (noNetworkDialog == null) {
                    noNetworkDialog = new ActionDialog(ctx)
                            .setTitle(ctx.getString(R.string.base_warm_hint))
                            .setContent(ctx.getString(R.string.base_no_network_hint))
                            .setPositiveText(ctx.getString(R.string.base_go))
                            .setNegativeText(ctx.getString(R.string.base_cancel))
                            .setCallback(new ContextListener(ctx));
                    noNetworkDialog.setOnDismissListener(new DialogDismissListener());
                    noNetworkDialog.setOnCancelListener(new NoNetworkCancelListener());
                }
            }
        }
        // Runs on every call, so a second call re-shows the existing instance instead of stacking
        // a new one.
        noNetworkDialog.show();
    }

    /**
     * Returns its argument so the call can be chained. Passing null forces a rebuild.
     */
    public static ActionDialog setNoNetworkDialog(ActionDialog dialog) {
        noNetworkDialog = dialog;
        return dialog;
    }
}
