/*
 * Puts plain text on the system clipboard through the application context and reports the outcome
 * with a short toast. copyText and copyTextWithToast supply the messages and delegate to
 * copyToClipboard.
 */
package app.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.mitavia.baselibrary.BaseApplication;

import com.blankj.utilcode.util.ToastUtils;

public class Clipboard {
    /**
     * 复制文本到粘贴板并显示一个提示toast， 成功时为传入的提示，失败时为： 复制失败
     *
     * @param value 要复制的内容
     * @param tip   成功提示
     */
    public static void copyText(final String value, final String tip) {
        copyToClipboard(value, tip, "复制失败");
    }

    public static void copyTextWithToast(final String value) {
        copyToClipboard(value, "已复制", "复制失败");
    }

    public static void copyToClipboard(String value, String successMsg, String errorMsg) {
        try {
            ClipboardManager cmb = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is a fixed package string; the copied text is value.
            ClipData textCd = ClipData.newPlainText("com.mitavia.baselibrary", value);
            cmb.setPrimaryClip(textCd);
            ToastUtils.showShort(successMsg);
        } catch (Exception e) {
            // Any failure, such as a missing clipboard service, shows errorMsg instead of
            // successMsg.
            ToastUtils.showShort(errorMsg);
        }
    }
}
