// Stand-in for android.support.constraint.ConstraintSet under its obfuscated name a.b.b.b_2 (c = clone / connect, a = applyTo): hands on to the real ConstraintSet.
package a.b.b;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;

public final class b_2 {
    private final ConstraintSet set = new ConstraintSet();

    public void c(ConstraintLayout layout) { set.clone(layout); }

    public void c(int startID, int startSide, int endID, int endSide) { set.connect(startID, startSide, endID, endSide); }

    public void clear(int viewId, int anchor) { set.clear(viewId, anchor); }

    public void a(ConstraintLayout layout) { set.applyTo(layout); }
}
