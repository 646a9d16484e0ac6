// Stand-in for NewbieGuide (com.app.hubert.guide, not served): Builder, from NewbieGuide.with(activity); show() puts each guide page as a full-screen overlay on the activity (tap to go on), once per label as the real default.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.app.hubert.guide.model.GuidePage;
import java.util.ArrayList;
import java.util.List;

public class Builder {
    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;

    public Builder(Activity activity) { this.activity = activity; }

    public Builder setLabel(String label) { this.label = label; return this; }

    public Builder addGuidePage(GuidePage page) { pages.add(page); return this; }

    public void show() {
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", 0);
        if (label != null && sp.getInt(label, 0) > 0) return;
        if (label != null) sp.edit().putInt(label, sp.getInt(label, 0) + 1).apply();
        showPage(0);
    }

    private void showPage(int index) {
        if (index >= pages.size() || activity.isFinishing()) return;
        GuidePage page = pages.get(index);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setTag("NewbieGuide");
        overlay.setBackgroundColor(page.backgroundColor);
        // Only the page's background and layout are drawn; no views are highlighted through the
        // overlay, unlike the library, whose guide pages highlight chosen views.
        if (page.layoutRes != 0) LayoutInflater.from(activity).inflate(page.layoutRes, overlay, true);
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> {
            decor.removeView(overlay);
            showPage(index + 1);
        });
        decor.addView(overlay, new ViewGroup.LayoutParams(-1, -1));
    }
}
