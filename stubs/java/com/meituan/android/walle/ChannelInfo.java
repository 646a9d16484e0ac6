// Stand-in for Meituan Walle channel reader (com.meituan.android.walle, not served): ChannelInfo.
package com.meituan.android.walle;

public final class ChannelInfo {
    private final String channel;

    public ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() { return channel; }
}
