// Stand-in for android.arch.lifecycle.Lifecycle under its obfuscated name a.a.b.h_2; the app uses only h_2.a_2 (Lifecycle.Event), as a parameter type between its own classes.
package a.a.b;

public final class h_2 {
    private h_2() { }

    /** Lifecycle.Event's constants, by the same names and in the same order (a type of its own, since the app declares parameters of it). */
    public enum a_2 { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }
}
