// Stand-in for Meituan Walle channel reader (com.meituan.android.walle, not served): WalleChannelReader.getChannelInfo(context). The APK built here carries no Walle signing block, so, like the real one, it finds no channel and returns null.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    public static ChannelInfo getChannelInfo(Context context) { return null; }
}
