// Stand-in for io.reactivex.schedulers.Schedulers under the obfuscated package (h.b.m.Schedulers, called with vT/uT): hands on to h.b.m.b_2.
package h.b.m;

public final class Schedulers extends b_2 {
    private Schedulers() { }
}
