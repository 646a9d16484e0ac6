// Stand-in for NewbieGuide (com.app.hubert.guide, not served): GuidePage; addHighLight, setBackgroundColor, setLayoutRes.
package com.app.hubert.guide.model;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public final class GuidePage {
    public final List<View> highLights = new ArrayList<>();
    public int backgroundColor = 0xb2000000, layoutRes;

    public static GuidePage newInstance() { return new GuidePage(); }

    public GuidePage addHighLight(View view) { highLights.add(view); return this; }

    public GuidePage setBackgroundColor(int color) { backgroundColor = color; return this; }

    public GuidePage setLayoutRes(int layoutRes) { this.layoutRes = layoutRes; return this; }
}
