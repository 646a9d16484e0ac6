/*
 * Turns the user's actions on a word card into calls on the LearningController, made through its
 * static helpers. A recognize or unrecognize answer first records whether the video is skipped. It
 * then shows the word detail, the remembering view or the remembering video, and after that it
 * always sends the matching move-word state. The mastered button sends the mastered state and
 * advances to the next word. The audio button reloads the controller's player.
 */
package app.learning;

import app.common.CacheUtil;

import com.syritra.jgdc.business.learning.widget.Card;
import com.syritra.jgdc.data.bean.ActivityControlBean;
import com.syritra.jgdc.data.http.request.MoveWordRequest;

public class CardStateListener implements Card.CardListener {

    private final LearningController controller;

    public CardStateListener(LearningController controller) {
        this.controller = controller;
    }

    @Override
    public void onRecognizeChanged(boolean isRecognize) {
        LearningController.setVideoSkipped(controller, isRecognize);
        if (isRecognize) {
            LearningController.showWordDetailFor(controller, false);
        } else {
            // The video branch runs only when the limiter is enabled and the current word has a
            // playable video. Otherwise the plain remembering view is shown.
            if (JgVideoLimiter.isEnabled() && JgVideoLimiter.hasPlayableJgVideo(controller.getCurrent())) {
                // A word already in the hidden-video set gets the remembering view instead of the
                // video.
                if (JgVideoLimiter.isWordMarked(LearningController.getHiddenVideoIds(controller), controller.getCurrent())) {
                    LearningController.showRememberingViewFor(controller);
                } else {
                    ActivityControlBean bean = (ActivityControlBean) CacheUtil.get("activity_control_key_bean");
                    // The bean is read from the cache under a fixed key and cast. A false
                    // allowPlay is still passed on, so playRememberingVideo decides what to show
                    // in that case.
                    boolean allowPlay = JgVideoLimiter.isFreeJgVideo(bean) || JgVideoLimiter.canShowJgVideo(bean, controller.getCurrent());

                    LearningController.playRememberingVideo(controller, allowPlay);
                }
            } else {
                LearningController.showRememberingViewFor(controller);
            }
        }
        // Runs on both branches, after the view has been chosen.
        LearningController.moveWordFor(controller, isRecognize ? MoveWordRequest.State.RECOGNIZE : MoveWordRequest.State.UN_RECOGNIZE);
    }

    @Override
    public void onAudioClicked() {
        LearningController.getPlayer(controller).load();
    }

    @Override
    public void onPredominateClicked() {
        LearningController.moveWordFor(controller, MoveWordRequest.State.MASTERED);
        // The mastered state is requested before next() moves on.
        controller.next();
    }
}
