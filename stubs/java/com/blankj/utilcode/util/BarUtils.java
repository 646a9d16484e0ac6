// Stand-in for Blankj utilcode (not served for android.support): BarUtils on the Window API.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BarUtils {
    private static final int KEY_OFFSET_ID = -123;

    protected BarUtils() { }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getNavBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int vis = decor.getSystemUiVisibility();
        vis = isLightMode ? vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : vis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(vis);
    }

    /** Draws behind a transparent status bar (layout goes under it) and colors the bar. */
    public static void setStatusBarColor(Activity activity, int color) {
        // Does nothing below Lollipop. utilcode instead handles KitKat by making the bar
        // translucent and laying a colored view under it. From Lollipop on, this stub colors the
        // window's own status bar and adds no such view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
    }

    /** The color darkened by alpha (0..255), as the library's alpha variant does. */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5), green = (int) (Color.green(color) * a + 0.5),
                blue = (int) (Color.blue(color) * a + 0.5);
        setStatusBarColor(activity, alpha == 0 ? color : Color.rgb(red, green, blue));
    }

    /** A black status bar of the given alpha (0 = fully transparent) over the layout. */
    public static void setStatusBarAlpha(Activity activity, int alpha) { setStatusBarColor(activity, Color.argb(alpha, 0, 0, 0)); }

    public static void addMarginTopEqualStatusBarHeight(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        Object haveSet = view.getTag(KEY_OFFSET_ID);
        if (haveSet != null && (Boolean) haveSet) return;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMargins(lp.leftMargin, lp.topMargin + getStatusBarHeight(), lp.rightMargin, lp.bottomMargin);
        view.setLayoutParams(lp);
        view.setTag(KEY_OFFSET_ID, true);
    }
}
