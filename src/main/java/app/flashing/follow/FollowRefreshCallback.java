/*
 * Handles the server reply to a share of a video. On success it increments the share count on the
 * view holder at the fragment's current position and posts a VideoCounter with the video's id and
 * getSc(). If no holder is bound there, neither happens.
 */
package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;
import com.syritra.jgdc.business.flashing.widget.FlashingAdapter;
import com.syritra.jgdc.data.bean.FlashingVideoBean;

import app.model.VideoCounter;
import e.d.a.http.SimpleCallback;
import org.greenrobot.eventbus.EventBus;

public class FollowRefreshCallback extends SimpleCallback<String> {

    public final FollowFlashingFragment fragment;
    public final FlashingVideoBean video;

    public FollowRefreshCallback(FollowFlashingFragment fragment, FlashingVideoBean video) {
        this.fragment = fragment;
        this.video = video;
    }

    @Override
    public void onSuccess(String data) {
        // The holder is looked up by the current position, not by the video held here.
        FlashingAdapter.FlashingHolder viewHolder = fragment.getHolder(FollowFlashingFragment.getCurrentPosition(fragment));
        if (null != viewHolder) {
            viewHolder.incrementShareCount();
            EventBus.getDefault().post(new VideoCounter(video.getVideoId(), video.getSc()));
        }
    }
}
