/*
 * Handles a tap on one clarity option in the video player's popup list. It switches the player to
 * the URL at the option's index while keeping the current playback position, then refreshes the
 * clarity label, recolors the option list and closes the popup.
 */
package app.learning.media;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syritra.jgdc.business.learning.media.CustomJZVideoPlayer;

public class ClarityOptionListener implements View.OnClickListener {
    public final CustomJZVideoPlayer videoPlayer;
    public final LinearLayout layout;

    public ClarityOptionListener(CustomJZVideoPlayer player,
                                 LinearLayout layout) {
        this.videoPlayer = player;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // The clicked view's tag must hold the Integer index of its option, in the same order as
        // the children compared with currentUrlIndex below.
        int index = (Integer) view.getTag();
        videoPlayer.changeUrl(index, videoPlayer.getCurrentPositionWhenPlaying());
        videoPlayer.clarity.setText(videoPlayer.jzDataSource.getCurrentKey().toString());
        // Children are treated as TextViews in option order. The child at currentUrlIndex gets the highlight
        // color and all others get white.
        for (int j = 0; j < layout.getChildCount(); j++) {
            if (j == videoPlayer.jzDataSource.currentUrlIndex) {
                ((TextView) layout.getChildAt(j)).setTextColor(
                        Color.parseColor("#fff85959"));
            } else {
                ((TextView) layout.getChildAt(j)).setTextColor(
                        Color.parseColor("#ffffff"));
            }
        }
        if (videoPlayer.clarityPopWindow != null) {
            videoPlayer.clarityPopWindow.dismiss();
        }
    }
}
