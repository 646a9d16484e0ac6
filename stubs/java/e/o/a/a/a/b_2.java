// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): AnalyticsListener$-CC: the desugared default methods, which do nothing.
package e.o.a.a.a;

import android.view.Surface;

public final class b_2 {
    public static void a(c_2 l, c_2.a_2 t) {}
    public static void b(c_2 l, c_2.a_2 t) {}
    public static void c(c_2 l, c_2.a_2 t) {}
    public static void d(c_2 l, c_2.a_2 t) {}
    public static void e(c_2 l, c_2.a_2 t) {}
    public static void a(c_2 l, c_2.a_2 t, int width, int height) {}
    public static void a(c_2 l, c_2.a_2 t, int width, int height, int rotation, float ratio) {}
    public static void a(c_2 l, c_2.a_2 t, int droppedFrames, long elapsedMs) {}
    public static void a(c_2 l, c_2.a_2 t, Surface surface) {}
    public static void a(c_2 l, c_2.a_2 t, Exception error) {}
}
