// Stand-in for io.reactivex.android.schedulers.AndroidSchedulers under its obfuscated name h.b.a.b.b_2 (OR = mainThread): hands on to the real AndroidSchedulers.
package h.b.a.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class b_2 {
    private b_2() { }

    public static Scheduler OR() { return AndroidSchedulers.mainThread(); }
}
