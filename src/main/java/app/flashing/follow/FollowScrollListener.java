/*
 * Keeps the follow fragment's playback in step with list scrolling. Each scroll step records the
 * first and last visible positions and lets the fragment release an offscreen video; when
 * scrolling settles, the fragment is asked to play.
 */
package app.flashing.follow;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syritra.jgdc.business.flashing.fragment.FlashingFollowFragment;

/**
 * listen to rv scroll
 *
 */
public class FollowScrollListener extends RecyclerView.OnScrollListener {

    public final FlashingFollowFragment fragment;

    public FollowScrollListener(FlashingFollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.requestPlayback();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast requires the list to use a LinearLayoutManager; any other manager throws here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.getRecyclerView().getLayoutManager();
        fragment.setFirstVisiblePos(layoutManager.findFirstVisibleItemPosition());
        fragment.setLastVisiblePos(layoutManager.findLastVisibleItemPosition());
        fragment.releaseVideoIfOffscreen();
    }
}
