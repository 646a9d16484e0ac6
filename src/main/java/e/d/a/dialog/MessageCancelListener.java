/*
 * Resets the shared loading count to zero when the user cancels a labelled loading dialog.
 */
package e.d.a.dialog;

import android.content.DialogInterface;

/**
 *
 * 带文字提示窗取消事件
 *
 */

public class MessageCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
        LoadingManager.setCount(0);
    }
}
