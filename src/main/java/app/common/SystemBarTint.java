/*
 * Draws coloured views behind a translucent status bar and navigation bar. The constructor decides
 * which bars are translucent from theme attributes and window flags. It builds a SystemBarConfig
 * holding bar sizes and placement, then adds a hidden view for each translucent bar to the
 * window's decor view. The setters colour, show or fade those views and do nothing for a bar that
 * is not translucent, because that bar's view was never created. A static block reads the
 * qemu.hw.mainkeys system property once, and SystemBarConfig uses it to override its check for a
 * navigation bar.
 */
package app.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

/**
 * Adds tint views behind a translucent status bar and navigation bar.
 */
public class SystemBarTint {
    /**
     * 导航栏是否透明
     */
    public boolean navBarTranslucent;

    /**
     * 状态栏是否透明
     */
    public boolean statusBarTranslucent;
    /**
     * These two fields record the last value passed to setStatusBarVisible and setNavBarVisible,
     * even when no view exists to show or hide.
     */
    public boolean statusBarVisible;
    public boolean navBarVisible;

    /**
     * Built once in the constructor, so its sizes reflect the orientation and display metrics at
     * that moment.
     */
    public final SystemBarConfig mConfig;

    /**
     * Null unless the matching bar is translucent, which is why every setter checks the
     * translucency flag before touching these.
     */
    public View statusBarView;
    public View navBarView;
    /**
     * ARGB black with alpha 0x99, about 60% opaque, used as the starting background of both tint
     * views.
     */
    public static final int TRANSLUCENT_COLOR = 0x99000000;

    /**
     * Null when the property could not be read or before KitKat; only "1" and "0" change the nav
     * bar check.
     */
    public static String qemuMainKeys;

    static {
        // SystemProperties is a hidden platform class, so it is reached by reflection. Any failure
        // is swallowed and leaves qemuMainKeys null.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                @SuppressLint("PrivateApi") Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                Method method = systemProperties.getDeclaredMethod("get", String.class);
                method.setAccessible(true);
                qemuMainKeys = (String) method.invoke(null, "qemu.hw.mainkeys");
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Create a new SystemBarTint
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public SystemBarTint(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorView = (ViewGroup) win.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Theme attributes give the first answer, defaulting to false. The TypedArray is
            // recycled in finally even if reading throws.
            TypedArray attributes = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation});
            try {
                this.statusBarTranslucent = attributes.getBoolean(0, false);
                this.navBarTranslucent = attributes.getBoolean(1, false);
            } finally {
                attributes.recycle();
            }
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int statusBits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // Window flags can only switch translucency on, so either the theme or the flag is
            // enough.
            if ((winParams.flags & statusBits) != 0) {
                this.statusBarTranslucent = true;
            }
            final int navBits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & navBits) != 0) {
                this.navBarTranslucent = true;
            }
        }
        // The config receives the flags as read above, before the nav bar check below can clear
        // navBarTranslucent.
        this.mConfig = new SystemBarConfig(activity, statusBarTranslucent, navBarTranslucent);
        // device might not have virtual navigation keys
        if (!mConfig.hasNavBarConfig()) {
            // Without a nav bar there is nothing to tint, so navBarTranslucent is cleared and no
            // nav view is added.
            this.navBarTranslucent = false;
        }
        if (this.statusBarTranslucent) {
            // The status view is added first, but it reads the final navBarTranslucent to decide
            // its right margin.
            addStatusBarView(activity, decorView);
        }
        if (this.navBarTranslucent) {
            addNavBarView(activity, decorView);
        }
    }

    private void addNavBarView(Context context, ViewGroup decorViewGroup) {
        // Add view to draw nav bar
        navBarView = new View(context);
        FrameLayout.LayoutParams params;
        // isTablet decides placement: either along the bottom at full width, sized by
        // navBarHeight, or along the right edge at full height, sized by navBarWidth.
        if (mConfig.isTablet()) { // Nav bar at the bottom
            // Get the height of the nav bar
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mConfig.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else { // Nav bar at the right
            // Get the width of the nav bar
            params = new FrameLayout.LayoutParams(mConfig.getNavBarWidth(), FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        this.navBarView.setLayoutParams(params);
        this.navBarView.setBackgroundColor(TRANSLUCENT_COLOR);
        // Starts hidden; setNavBarVisible(true) must be called before it shows.
        this.navBarView.setVisibility(View.GONE);
        decorViewGroup.addView(this.navBarView);
    }

    /**
     * 添加statusView
     */
    private void addStatusBarView(Context context, ViewGroup decorViewGroup) {
        // Add view to draw status bar
        this.statusBarView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mConfig.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        // When the nav bar sits on the right, the status view stops at its left edge: a
        // 1920-pixel-wide screen with a 126-pixel nav bar leaves a status view 1794 pixels wide.
        if (this.navBarTranslucent && !mConfig.isTablet()) {
            // Status bar is padded by the nav bar when the nav bar is on the right
            params.rightMargin = mConfig.getNavBarWidth();
        }
        this.statusBarView.setLayoutParams(params);
        this.statusBarView.setBackgroundColor(TRANSLUCENT_COLOR);
        // Hidden until setStatusBarVisible(true) is called.
        this.statusBarView.setVisibility(View.GONE);
        decorViewGroup.addView(this.statusBarView);
    }

    public void setNavBarColor(int color) {
        if (this.navBarTranslucent) {
            this.navBarView.setBackgroundColor(color);
        }
    }

    public void setNavBarResource(int res) {
        if (this.navBarTranslucent) {
            this.navBarView.setBackgroundResource(res);
        }
    }

    public void setStatusBarColor(int color) {
        if (this.statusBarTranslucent) {
            this.statusBarView.setBackgroundColor(color);
        }
    }

    public void setStatusBarResource(int res) {
        if (this.statusBarTranslucent) {
            this.statusBarView.setBackgroundResource(res);
        }
    }

    public void setBarColor(int color) {
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    public void setBarResource(int res) {
        setStatusBarResource(res);
        setNavBarResource(res);
    }

    public void setNavBarVisible(boolean visible) {
        // The flag is stored before the guard, so isNavBarVisible reports the request even when no
        // view exists.
        this.navBarVisible = visible;
        if (this.navBarTranslucent) {
            this.navBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setStatusBarVisible(boolean visible) {
        this.statusBarVisible = visible;
        if (this.statusBarTranslucent) {
            this.statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * @return The system bar configuration of this activity
     */
    public SystemBarConfig getConfig() {
        return mConfig;
    }

    public void setNavBarDrawable(Drawable d) {
        if (this.navBarTranslucent) {
            this.navBarView.setBackgroundDrawable(d);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setNavBarAlpha(float alpha) {
        if (this.navBarTranslucent) {
            // View.setAlpha exists from Honeycomb on; on older releases the call is silently
            // dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                this.navBarView.setAlpha(alpha);
            }
        }
    }

    public boolean isNavBarVisible() {
        return navBarVisible;
    }

    public void setStatusBarDrawable(Drawable d) {
        if (this.statusBarTranslucent) {
            this.statusBarView.setBackgroundDrawable(d);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setStatusBarAlpha(float alpha) {
        if (this.statusBarTranslucent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                this.statusBarView.setAlpha(alpha);
            }
        }
    }

    public boolean isStatusBarVisible() {
        return statusBarVisible;
    }

    public void setBarDrawable(Drawable drawable) {
        setStatusBarDrawable(drawable);
        setNavBarDrawable(drawable);
    }

    public void setBarAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    /**
     * Class which describes system bar sizing and other characteristics for the current
     * device configuration.
     */
    public static class SystemBarConfig {
        /**
         * Names of platform dimension and bool resources, looked up by name in the android package
         * with getIdentifier.
         */
        public static final String STATUS_BAR_HEIGHT_KEY = "status_bar_height";
        public static final String NAV_BAR_HEIGHT_KEY = "navigation_bar_height";
        public static final String NAV_BAR_HEIGHT_LANDSCAPE_KEY = "navigation_bar_height_landscape";
        public static final String NAV_BAR_WIDTH_KEY = "navigation_bar_width";
        public static final String CONFIG_SHOW_NAV_BAR_KEY = "config_showNavigationBar";

        /**
         * True only when the measured nav bar height is above zero.
         */
        public final boolean hasNavBar;

        public final int statusBarHeight;
        public final int mActionBarHeight;
        public final int navBarHeight;
        public final int navBarWidth;

        /**
         * Smaller screen side in dp, measured with the real display size where available; isTablet
         * compares it with 600.
         */
        public final float smallestWidthDp;
        public final boolean translucentNav;
        public final boolean isPortrait;
        public final boolean translucentStatus;

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int computeActionBarHeight(Context context) {
            // Stays 0 below Ice Cream Sandwich.
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue tv = new TypedValue();
                // Resolves the theme's actionBarSize and converts that dimension to pixels with
                // the current display metrics.
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return result;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int computeNavBarHeight(Context context) {
            Resources resources = context.getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && computeHasNavBar(context)) {
                String key;
                if (isPortrait) {
                    key = NAV_BAR_HEIGHT_KEY;
                } else {
                    key = NAV_BAR_HEIGHT_LANDSCAPE_KEY;
                }
                // A missing resource gives 0, which the constructor then reads as no nav bar.
                int dimenByName = getDimenByName(resources, key);
                return dimenByName;
            } else {
                return 0;
            }
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int computeNavBarWidth(Context context) {
            Resources resources = context.getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && computeHasNavBar(context)) {
                String key = NAV_BAR_WIDTH_KEY;
                int dimenByName = getDimenByName(resources, key);
                return dimenByName;
            } else {
                return 0;
            }
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private boolean computeHasNavBar(Context context) {
            Resources resources = context.getResources();
            String showNavBarKey = CONFIG_SHOW_NAV_BAR_KEY;
            // Looks up the platform's config_showNavigationBar bool; an id of 0 means the resource
            // is absent.
            int id = resources.getIdentifier(showNavBarKey, "bool", "android");
            if (id != 0) {
                boolean hasNav = resources.getBoolean(id);
                // check override flag (see static block)
                if ("1".equals(qemuMainKeys)) {
                    hasNav = false;
                } else if ("0".equals(qemuMainKeys)) {
                    hasNav = true;
                }
                return hasNav;
            } else {
                //fallback
                boolean menu = ViewConfiguration.get(context).hasPermanentMenuKey();
                return !menu;
            }
        }

        /**
         * @param name "navigation_bar_height_landscape"
         * @return px高度
         */
        private int getDimenByName(Resources resources, String name) {
            int id = resources.getIdentifier(name, "dimen", "android");
            // Found resource ids are positive, so a missing name gives 0 pixels.
            if (id > 0) {
                return resources.getDimensionPixelSize(id);
            }
            return 0;
        }

        /**
         * @return 当前设备的最小的sw值
         */
        @SuppressLint("NewApi")
        private float computeSmallestWidthDp(Activity activity) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // From Jelly Bean MR1, getRealMetrics includes the area taken by system bars;
                // older releases fall back to getMetrics.
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            }
            float widthDp = outMetrics.widthPixels / outMetrics.density;
            float heightDp = outMetrics.heightPixels / outMetrics.density;
            // The smaller side in dp: 1080 by 1920 pixels at density 3.0 gives 360 by 640 and
            // returns 360.
            return Math.min(widthDp, heightDp);
        }

        public SystemBarConfig(Activity activity, boolean translucentStatusBar, boolean traslucentNavBar) {
            Resources res = activity.getResources();
            // isPortrait is assigned first because computeNavBarHeight reads it to choose between
            // the portrait and landscape height keys.
            this.isPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            this.smallestWidthDp = computeSmallestWidthDp(activity);
            this.statusBarHeight = getDimenByName(res, STATUS_BAR_HEIGHT_KEY);
            this.mActionBarHeight = computeActionBarHeight(activity);
            this.navBarHeight = computeNavBarHeight(activity);
            this.navBarWidth = computeNavBarWidth(activity);
            // hasNavBar depends on the height alone, so a nav bar whose height resource is missing
            // counts as absent.
            this.hasNavBar = (this.navBarHeight > 0);
            this.translucentStatus = translucentStatusBar;
            this.translucentNav = traslucentNavBar;
        }

        /**
         * @return Top inset in pixels: the status bar height if the status bar is
         * translucent, plus the action bar height if requested.
         */
        public int getTopOffset(boolean includeAction) {
            // Example: a translucent status bar of 72 px plus an action bar of 168 px, with
            // includeAction true, gives 240. With an opaque status bar the result is 168.
            int pixelInsetTop = 0;
            if (this.translucentStatus) {
                pixelInsetTop += this.statusBarHeight;
            }
            if (includeAction) {
                pixelInsetTop += this.mActionBarHeight;
            }
            return pixelInsetTop;
        }

        /**
         * @return Status bar height in pixels
         */
        public int getStatusBarHeight() {
            return this.statusBarHeight;
        }

        /**
         * @return Action bar height in pixels
         */
        public int getActionBarHeight() {
            return this.mActionBarHeight;
        }

        /**
         * @return Navigation bar height in pixels
         */
        public int getNavBarHeight() {
            return navBarHeight;
        }

        /**
         * @return Navigation bar width in pixels
         */
        public int getNavBarWidth() {
            return navBarWidth;
        }

        /**
         * @return Bottom inset in pixels of a translucent navigation bar at the bottom, else 0
         */
        public int getBottomInset() {
            // Gives a bottom inset only in the case where addNavBarView places the bar at the
            // bottom, using the same isTablet test.
            if (this.translucentNav && isTablet()) {
                return navBarHeight;
            } else {
                return 0;
            }
        }

        /**
         * @return Right inset in pixels of a translucent navigation bar at the right, else 0
         */
        public int getRightInset() {
            // Gives a right inset only in the case where addNavBarView places the bar on the right
            // edge.
            if (this.translucentNav && !isTablet()) {
                return navBarWidth;
            } else {
                return 0;
            }
        }

        /**
         * @return True if the device has a navigation bar, false otherwise.
         */
        public boolean hasNavBarConfig() {
            return hasNavBar;
        }

        /**
         * Should a navigation bar appear at the bottom of the screen in the current
         * device configuration? Otherwise it appears on the right side.
         *
         * @return True if the smallest width is at least 600dp or the device is in
         * portrait, false otherwise.
         */
        public boolean isTablet() {
            // Any portrait screen counts, so the only false case is landscape with a smallest
            // width under 600dp, where the nav bar is placed on the right.
            return smallestWidthDp >= 600 || isPortrait;
        }
    }
}
