// Stand-in for Meituan Walle channel reader (com.meituan.android.walle, obfuscated e.v.a.a, not served): ChannelInfo.
package e.v.a.a;

import java.util.Map;

public final class c_2 {
    private final String channel;
    private final Map<String, String> extraInfo;

    public c_2(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    public String getChannel() { return channel; }

    public Map<String, String> getExtraInfo() { return extraInfo; }
}
