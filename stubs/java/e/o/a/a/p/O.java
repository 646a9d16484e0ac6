// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): Util; K(ctx, appName) = getUserAgent.
package e.o.a.a.p;

import android.content.Context;
import android.os.Build;

public final class O {
    /** getUserAgent */
    public static String K(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.9.6";
    }
}
