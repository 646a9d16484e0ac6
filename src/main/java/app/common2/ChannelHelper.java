package app.common2;

import com.syritra.jgdc.WordsApp;

import e.v.a.a.c_2;
import e.v.a.a.i_2;

public class ChannelHelper {

    public static final String DEFAULT_CHANNEL = "jiguangdanci";

    /**
     * Falls back to DEFAULT_CHANNEL when no channel info comes back for the app.
     */
    public static String getChannel() {
        c_2 channelInfo = i_2.Rb(WordsApp.getApp());
        if (channelInfo != null) {
            return channelInfo.getChannel();
        } else {
            return DEFAULT_CHANNEL;
        }
    }
}
