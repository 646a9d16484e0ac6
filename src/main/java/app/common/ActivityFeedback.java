package app.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.ToastUtils;

import baselib.util.ClickUtils;

/**
 * Small user-facing actions shared by screens, web pages and dialogs: opening system settings or
 * WeChat, the soft keyboard, the fast-click guard and the copy/save toasts.
 */
public final class ActivityFeedback {

    private ActivityFeedback() {
    }

    /**
     * Opens the system network settings (the "go" choice of the no-network dialog).
     */
    public static void start(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        launch(context, intent);
    }

    /**
     * Opens this app's details page in the system settings, where permissions are granted.
     */
    public static void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        launch(context, intent);
    }

    /**
     * Starts WeChat; without WeChat installed the user is told so.
     */
    public static void openWeChat(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtils.showShort("未安装微信");
            return;
        }
        launch(context, intent);
    }

    public static void showCopied(Activity activity) {
        ToastUtils.showShort("已复制到剪贴板");
    }

    public static void showSaved(Activity activity) {
        ToastUtils.showShort("图片已保存到相册");
    }

    public static void onSaveSuccess(Activity activity) {
        showSaved(activity);
    }

    public static boolean isFastClick() {
        return ClickUtils.isFastClick();
    }

    public static void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static void launch(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("无法打开该页面");
        }
    }
}
