/*
 * Keeps at most one loading dialog on screen across overlapping requests by counting them in
 * static state shared by every caller. Each showLoading adds one, each dismissLoading removes one,
 * and the dialog is only built at zero and only closed on return to zero. A user cancel resets the
 * count through the cancel listeners.
 */
package e.d.a.dialog;

import android.app.Activity;

/**
 * 网络加载框
 *
 */

public class LoadingManager {

    public static int mCount;
    public static LoadingDialog dialog;
    public static int setCount(int count) {
        return LoadingManager.mCount = count;
    }

    public static void showLoading(Activity activity, CharSequence content){
        // Only the first of several overlapping calls builds and shows a dialog, with that call's
        // activity and text. For example, two calls leave the count at 2 with one dialog.
        if (LoadingManager.mCount == 0) {
            LoadingManager.dialog = new LoadingDialog(activity, content);
            LoadingManager.dialog.setOnCancelListener(new MessageCancelListener());
            LoadingManager.dialog.show();
        }
        LoadingManager.mCount++;
    }
    /**
     * 消失Loading
     */
    public static void dismissLoading() {
        // Guards against going negative. After a cancel has reset the count to 0, any later
        // dismiss calls do nothing.
        if (LoadingManager.mCount == 0) {
            return;
        }
        LoadingManager.mCount--;
        // With a count of 2, the first dismiss leaves the dialog up at 1. The second closes it and
        // clears the reference so the next showLoading builds a fresh one.
        if (LoadingManager.mCount == 0) {
            dialog.dismiss();
            LoadingManager.dialog = null;
        }
    }

    public static void showLoading(Activity activity){
        if (LoadingManager.mCount == 0) {
            LoadingManager.dialog = new LoadingDialog(activity);
            LoadingManager.dialog.setOnCancelListener(new NoMessageCancelListener());
            LoadingManager.dialog.show();
        }
        LoadingManager.mCount++;
    }
}
