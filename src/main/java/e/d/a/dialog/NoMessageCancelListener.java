/*
 * Resets the shared loading count to zero when the user cancels an unlabelled loading dialog.
 */
package e.d.a.dialog;

import android.content.DialogInterface;

/**
 *
 * 无文字提示窗取消事件
 *
 */

public class NoMessageCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
        LoadingManager.setCount(0);
    }
}
