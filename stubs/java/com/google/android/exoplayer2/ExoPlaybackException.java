// Stand-in for ExoPlayer 2.9 (not served): ExoPlaybackException (type 0 source, 1 renderer, 2 unexpected).
package com.google.android.exoplayer2;

import java.io.IOException;

public final class ExoPlaybackException extends Exception {
    public static final int TYPE_SOURCE = 0, TYPE_RENDERER = 1, TYPE_UNEXPECTED = 2;
    public final int type;
    public final int rendererIndex;

    private ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
        // The renderer index is always -1 in this stub, whereas ExoPlayer's createForRenderer also
        // takes the renderer index and stores it.
        this.rendererIndex = -1;
    }

    public static ExoPlaybackException createForSource(IOException cause) { return new ExoPlaybackException(TYPE_SOURCE, cause); }

    public static ExoPlaybackException createForRenderer(Exception cause) { return new ExoPlaybackException(TYPE_RENDERER, cause); }

    public static ExoPlaybackException createForUnexpected(RuntimeException cause) { return new ExoPlaybackException(TYPE_UNEXPECTED, cause); }

    public Exception getRendererException() { return (Exception) getCause(); }

    public IOException getSourceException() { return (IOException) getCause(); }

    public RuntimeException getUnexpectedException() { return (RuntimeException) getCause(); }
}
