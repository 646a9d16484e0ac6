// Stand-in for Huawei HMS game buoy SDK (not served): the small floating buoy view (an icon with a red dot), with the obfuscated members the app calls.
package com.huawei.appmarket.component.buoycircle.impl.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.huawei.appmarket.component.buoycircle.api.AppInfo;

public class FloatWindowSmallView extends FrameLayout {
    private final Context context;
    private final AppInfo appInfo;
    private final ImageView icon;
    private final View redDot;
    private WindowManager.LayoutParams params;
    private boolean hidden;

    public interface b_2 {
        void onFinish();
    }

    public abstract static class a_2 implements Animation.AnimationListener {
        public a_2(Object unused) {}

        @Override public void onAnimationStart(Animation animation) {}

        @Override public void onAnimationRepeat(Animation animation) {}
    }

    public FloatWindowSmallView(Context context, AppInfo appInfo) {
        super(context);
        this.context = context;
        this.appInfo = appInfo;
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        icon = new ImageView(context);
        icon.setImageResource(context.getApplicationInfo().icon);
        addView(icon, new LayoutParams(size, size));
        redDot = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        redDot.setBackground(dot);
        redDot.setVisibility(GONE);
        addView(redDot, new LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.END));
    }

    /** setParams */
    public void a(WindowManager.LayoutParams params) { this.params = params; }

    /** show the buoy fully */
    public void hs() {
        hidden = false;
        icon.setAlpha(1f);
    }

    /** hide the red dot when true */
    public void zb(boolean hideRed) { redDot.setVisibility(hideRed ? GONE : VISIBLE); }

    public int getTopBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /** moves the view to x, y */
    public static void a(FloatWindowSmallView v, int x, int y) {
        if (v.params == null) return;
        v.params.x = x;
        v.params.y = y;
        if (v.isAttachedToWindow()) {
            ((WindowManager) v.context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(v, v.params);
        }
    }

    /** half-hides the buoy at the screen edge */
    public static void a(FloatWindowSmallView v, boolean hide) {
        v.hidden = hide;
        v.icon.setAlpha(hide ? 0.5f : 1f);
    }

    public static Context a(FloatWindowSmallView v) { return v.context; }

    public static AppInfo b(FloatWindowSmallView v) { return v.appInfo; }

    /** the hide animation finished */
    public static void c(FloatWindowSmallView v) { a(v, true); }

    /** the red dot view */
    public static View d(FloatWindowSmallView v) { return v.redDot; }
}
