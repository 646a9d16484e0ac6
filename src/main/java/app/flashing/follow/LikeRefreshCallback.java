/*
 * After a successful request, bumps the share count on the holder at the fragment's current
 * position and posts a VideoCounter with the video's id and sc value.
 */
package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FlashingFragment;
import com.syritra.jgdc.business.flashing.widget.FlashingAdapter;
import com.syritra.jgdc.data.bean.FlashingVideoBean;

import e.d.a.http.SimpleCallback;

import app.model.VideoCounter;

import org.greenrobot.eventbus.EventBus;

public class LikeRefreshCallback extends SimpleCallback<String> {

    public final FlashingVideoBean video;
    public final FlashingFragment fragment;

    public LikeRefreshCallback(FlashingFragment fragment, FlashingVideoBean video) {
        this.fragment = fragment;
        this.video = video;
    }

    @Override
    public void onSuccess(String data) {

        FlashingAdapter.FlashingHolder holder = fragment.getViewHolder(fragment.getCurrentPosition(fragment));
        // The event is posted only when a holder was found, so an item without a holder gets
        // neither the count change nor the event.
        if (holder != null) {
            holder.incrementShareCount();
            EventBus.getDefault().post(new VideoCounter(video.getVideoId(), video.getSc()));
        }
    }
}
