/*
 * Describes a playable item: a first-frame string, one accessor for each player source kind, and a
 * SourceType telling which kind applies.
 */
package app.player.source;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVidSource;
import com.aliyun.vodplayer.media.AliyunVidSts;

public interface VideoSource {
    String getFirstFrame();
    AliyunPlayAuth getPlayAuthSource();
    AliyunVidSource getVidMpsSource();
    AliyunVidSts getVidStsSource();
    AliyunLocalSource getLocalSource();
    SourceType getSourceType();
}
