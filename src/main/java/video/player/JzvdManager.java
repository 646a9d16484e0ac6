/*
 * Holds static references to the normal player and the fullscreen player, so other code, such as
 * the audio focus listener, can reach the one in use. getCurrentJzvd prefers the fullscreen player
 * and falls back to the normal one; releaseAll resets and clears both.
 */
package video.player;

import cn.jzvd.Jzvd;

/**
 * 播放器管理
 */
public class JzvdManager {
    public static Jzvd fullscreenJzvd;
    public static Jzvd normalJzvd;

    public static void setNormalJzvd(Jzvd jzvd) {
        normalJzvd = jzvd;
    }

    public static void setFullscreenJzvd(Jzvd jzvd) {
        fullscreenJzvd = jzvd;
    }

    public static void releaseAll() {
        if (fullscreenJzvd != null) {
            fullscreenJzvd.reset();
            fullscreenJzvd = null;
        }
        if (normalJzvd != null) {
            normalJzvd.reset();
            normalJzvd = null;
        }
    }

    public static Jzvd getCurrentJzvd() {
        if (getFullscreenJzvd() != null) {
            return getFullscreenJzvd();
        } else {
            return getNormalJzvd();
        }
    }

    public static Jzvd getNormalJzvd() {
        return normalJzvd;
    }

    public static Jzvd getFullscreenJzvd() {
        return fullscreenJzvd;
    }
}
