// Stand-in for Blankj utilcode (not served for android.support): ToastUtils on android.widget.Toast.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    protected ToastUtils() { }

    private static void show(final CharSequence text, final int duration) {
        Runnable task = () -> {
            if (sToast != null) sToast.cancel();
            sToast = Toast.makeText(Utils.getApp(), text == null ? "null" : text, duration);
            sToast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) task.run(); else MAIN.post(task);
    }

    public static void showShort(CharSequence text) { show(text, Toast.LENGTH_SHORT); }

    public static void showShort(int resId) { show(Utils.getApp().getText(resId), Toast.LENGTH_SHORT); }

    public static void showLong(CharSequence text) { show(text, Toast.LENGTH_LONG); }

    public static void showLong(int resId) { show(Utils.getApp().getText(resId), Toast.LENGTH_LONG); }

    public static void cancel() {
        MAIN.post(() -> { if (sToast != null) sToast.cancel(); sToast = null; });
    }
}
