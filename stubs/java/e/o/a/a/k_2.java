// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): ExoPlaybackException (type 0 source, 1 renderer, 2 unexpected).
package e.o.a.a;

import java.io.IOException;

public final class k_2 extends Exception {
    public static final int TYPE_SOURCE = 0, TYPE_RENDERER = 1, TYPE_UNEXPECTED = 2;
    public final int type;
    /** rendererIndex */
    public final int o;

    private k_2(int type, Throwable cause) {
        super(cause);
        this.type = type;
        this.o = -1;
    }

    /** createForSource */
    public static k_2 e(IOException cause) { return new k_2(TYPE_SOURCE, cause); }

    /** createForRenderer */
    public static k_2 a(Exception cause) { return new k_2(TYPE_RENDERER, cause); }

    /** createForUnexpected */
    public static k_2 b(RuntimeException cause) { return new k_2(TYPE_UNEXPECTED, cause); }

    /** getRendererException */
    public Exception CU() { return (Exception) getCause(); }

    /** getSourceException */
    public IOException DU() { return (IOException) getCause(); }

    /** getUnexpectedException */
    public RuntimeException EU() { return (RuntimeException) getCause(); }
}
