/*
 * Sends text submitted in the comment dialog as a comment on the video given at construction,
 * through the follow fragment's presenter; dismissal does nothing.
 */
package app.flashing.follow;

import com.syritra.jgdc.business.flashing.dialog.SendCommentDialog;
import com.syritra.jgdc.business.flashing.fragment.FlashingFollowFragment;
import com.syritra.jgdc.data.bean.FlashingVideoBean;

import flashing.contract.FlashingVideoContract;

public class FlashingCommentListener implements SendCommentDialog.CommentListener {
   public final FlashingFollowFragment fragment;
   public final FlashingVideoBean video;
    public FlashingCommentListener(FlashingFollowFragment fragment, FlashingVideoBean video) {
        this.fragment = fragment;
        this.video = video;
    }

    @Override
    public void onCommentSubmitted(String s, String s1) {
        // The presenter is fetched when the comment is submitted rather than at construction, so
        // whichever presenter the fragment holds at that moment receives it.
        FlashingVideoContract.FlashingVideoPresenter presenter = fragment.getPresenter();
        presenter.commentVideo(video, video.getVideoId(), s);
    }

    @Override
    public void onCommentDismissed(String s, String s1) {
    }
}
