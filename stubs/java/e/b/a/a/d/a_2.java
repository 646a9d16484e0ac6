// Stand-in for NewbieGuide (com.app.hubert.guide, obfuscated e.b.a.a, not served): GuidePage; ub(view) = addHighLight, a(layoutRes) = setLayoutRes.
package e.b.a.a.d;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final List<View> highLights = new ArrayList<>();
    public int backgroundColor = 0xb2000000, layoutRes;

    public static a_2 newInstance() { return new a_2(); }

    /** addHighLight */
    public a_2 ub(View view) { highLights.add(view); return this; }

    public a_2 setBackgroundColor(int color) { backgroundColor = color; return this; }

    /** setLayoutRes */
    public a_2 a(int layoutRes) { this.layoutRes = layoutRes; return this; }
}
