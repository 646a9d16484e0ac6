// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): ExoPlayerFactory; a(ctx, trackSelector) = newSimpleInstance.
package e.o.a.a;

import android.content.Context;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class m_2 {
    /** newSimpleInstance */
    public static O a(Context context, DefaultTrackSelector trackSelector) { return new O(context); }
}
