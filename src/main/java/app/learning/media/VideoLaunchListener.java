/*
 * Handles the full-screen button by handing the URL the player loaded to an outside viewer. It
 * builds an ACTION_VIEW intent typed video/mp4 and starts it through ActivityUtils.
 */
package app.learning.media;

import android.content.Intent;
import android.net.Uri;

import com.syritra.jgdc.business.learning.media.ExoControlView;

import com.blankj.utilcode.util.ActivityUtils;

public class VideoLaunchListener implements ExoControlView.FullScreenListener {
    private final VideoPlayerController controller;
    private final String url;

    public VideoLaunchListener(VideoPlayerController controller, String path) {
        this.controller = controller;
        this.url = path;
    }

    @Override
    public void onFullScreenClick() {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setDataAndType is needed because calling setData and setType separately would make each
        // clear the other.
        intent.setDataAndType(uri, "video/mp4");
        ActivityUtils.startActivity(intent);
    }
}
