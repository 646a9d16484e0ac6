/*
 * Applies a fetched word list to the controller. An empty list disables the next button and tells
 * the listener the state changed. Otherwise the words are set, both buttons are enabled, and a
 * controller marked finished restarts at the CARD stage. Failure marks the controller finished and
 * shows only the next button.
 */
package app.learning;

import android.view.View;

import com.syritra.jgdc.data.http.response.WordResponse;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.ToastUtils;

public class WordListCallback extends SimpleCallback<WordResponse> {

    public final LearningController controller;

    public WordListCallback(LearningController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(WordResponse response) {
        // Visibility is set before the empty-list check, so it also applies when no words come
        // back.
        LearningController.getNextButton(controller).setVisibility(LearningController.getType2(controller) == LearningStage.SUMMARY ? View.VISIBLE : View.GONE);
        // The summary button shows only in the SUMMARY stage once the learn limit is reached.
        if (LearningController.getType2(controller) == LearningStage.SUMMARY && controller.isLearnLimitReached()) {
            LearningController.getSummaryButton(controller).setVisibility(View.VISIBLE);
        } else {
            LearningController.getSummaryButton(controller).setVisibility(View.GONE);
        }
        if (response.getWords().size() == 0) {
            LearningController.getNextButton(controller).setEnabled(false);// 如果没有单词了，则禁用下一组按钮
            if (LearningController.getListener(controller) != null) {
                LearningController.getListener(controller).onStateChanged(true);
            }
            return;
        }
        controller.setWords(response.getWords());
        LearningController.getNextButton(controller).setEnabled(true);
        LearningController.getSummaryButton(controller).setEnabled(true);
        // onFailure sets the finished flag, so the first successful load after a failure restarts
        // the stage from CARD.
        if (LearningController.isFinished(controller)) {
            LearningController.setType(controller, LearningStage.CARD);
            LearningController.advanceStepFor(controller, false);
        }
        // Cleared only on a non-empty success; the empty branch returns earlier and keeps the
        // flag.
        LearningController.setFinished(controller, false);
    }

    @Override
    public void onFailure(ApiException e) {
        // Marking finished makes the next successful load restart at the CARD stage.
        LearningController.setFinished(controller, true);
        LearningController.getNextButton(controller).setVisibility(View.VISIBLE);
        LearningController.getSummaryButton(controller).setVisibility(View.GONE);
        ToastUtils.showShort(e.getMsg());
    }
}
