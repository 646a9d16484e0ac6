// Stand-in for NewbieGuide (com.app.hubert.guide, obfuscated e.b.a.a, not served): NewbieGuide.with(activity) -> Builder; show() puts each guide page as a full-screen overlay on the activity (tap to go on), once per label as the real default.
package e.b.a.a;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import e.b.a.a.d.a_2;
import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public static Builder with(Activity activity) { return new Builder(activity); }

    public static final class Builder {
        private final Activity activity;
        private final List<a_2> pages = new ArrayList<>();
        private String label;

        Builder(Activity activity) { this.activity = activity; }

        public Builder setLabel(String label) { this.label = label; return this; }

        /** addGuidePage */
        public Builder a(a_2 page) { pages.add(page); return this; }

        public void show() {
            SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", 0);
            if (label != null && sp.getInt(label, 0) > 0) return;
            if (label != null) sp.edit().putInt(label, sp.getInt(label, 0) + 1).apply();
            showPage(0);
        }

        private void showPage(int index) {
            if (index >= pages.size() || activity.isFinishing()) return;
            a_2 page = pages.get(index);
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            FrameLayout overlay = new FrameLayout(activity);
            overlay.setTag("NewbieGuide");
            overlay.setBackgroundColor(page.backgroundColor);
            if (page.layoutRes != 0) LayoutInflater.from(activity).inflate(page.layoutRes, overlay, true);
            overlay.setClickable(true);
            overlay.setOnClickListener(v -> {
                decor.removeView(overlay);
                showPage(index + 1);
            });
            decor.addView(overlay, new ViewGroup.LayoutParams(-1, -1));
        }
    }
}
