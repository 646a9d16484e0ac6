// Stand-in for io.reactivex.schedulers.Schedulers under its obfuscated name h.b.m.b_2 (vT = io, uT = computation): hands on to the real Schedulers.
package h.b.m;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class b_2 {
    protected b_2() { }

    public static Scheduler vT() { return Schedulers.io(); }

    public static Scheduler uT() { return Schedulers.computation(); }
}
