/*
 * Returns the channel name that the Walle library reads from the installed package through
 * WordsApp's application, falling back to DEFAULT_CHANNEL when no channel info is present.
 */
package app.common2;

import com.syritra.jgdc.WordsApp;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;

public class ChannelHelper {

    public static final String DEFAULT_CHANNEL = "jiguangdanci";

    public static String getChannel() {
        ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(WordsApp.getApp());
        if (channelInfo != null) {
            return channelInfo.getChannel();
        } else {
            return DEFAULT_CHANNEL;
        }
    }
}
