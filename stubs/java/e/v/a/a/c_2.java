// Stand-in for Meituan Walle channel reader (com.meituan.android.walle, obfuscated e.v.a.a, not served): ChannelInfo.
package e.v.a.a;

public final class c_2 {
    private final String channel;

    public c_2(String channel) {
        this.channel = channel;
    }

    public String getChannel() { return channel; }
}
