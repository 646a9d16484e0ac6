// Stand-in for Meituan Walle channel reader (com.meituan.android.walle, obfuscated e.v.a.a, not served): WalleChannelReader; Rb(ctx) = getChannelInfo. The APK built here carries no Walle signing block, so, like the real one, it finds no channel and returns null.
package e.v.a.a;

import android.content.Context;

public final class i_2 {
    /** getChannelInfo */
    public static c_2 Rb(Context context) { return null; }
}
