/*
 * Keeps two independent flags, enabled and visible, for one video id; the constructor sets all
 * three, and each flag has its own setter, so either can change without touching the other.
 */
package app.model;

public class VideoFlags {
    public String videoId;
    public boolean enabled;
    public boolean visible;

    public VideoFlags(String videoId, boolean enabled, boolean visible) {
        this.videoId = videoId;
        this.enabled = enabled;
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
