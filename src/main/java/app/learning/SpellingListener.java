/*
 * Handles the spelling widget. Answers follow the selection pattern: set the video flag, then mark
 * the word skipped or show its detail, then play the right or wrong sound. Skip goes to
 * skipCurrentFor, clearing the word replays the pronunciation, and prompts and typed characters
 * play the click sound through the controller's SoundPool.
 */
package app.learning;

import com.syritra.jgdc.business.learning.widget.Spelling;

public class SpellingListener implements Spelling.SpellingListener {

    public final LearningController controller;

    public SpellingListener(LearningController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnswered(boolean correct) {
        LearningController.setVideoSkipped(controller, correct);
        if (correct) {
            LearningController.markSkipped(controller, true, true); // 拼对了
        } else {
            LearningController.showWordDetailFor(controller, true); // 问题，提示问题
        }
        LearningController.playSoundFor(controller, correct);
    }

    @Override
    public void onSkip() {
        LearningController.skipCurrentFor(controller);
    }

    @Override
    public void onPrompt() {
        // SoundPool.play arguments: full left and right volume, priority 0, no loop, normal rate.
        LearningController.getSoundPool(controller).play(LearningController.getClickSoundId(controller), 1, 1, 0, 0, 1f);
    }

    @Override
    public void onWordCleared() {
        LearningController.getPlayer(controller).setAudioSource(controller.getCurrent().getPronunciationURL());
    }

    @Override
    public void onCharacterTyped() {
        // Typing clicks follow the "spellingSound" preference, which is on when unset; prompt
        // clicks ignore it.
        if (!LearningController.getPrefs(controller).getBoolean("spellingSound", true)) {
            return;
        }
        LearningController.getSoundPool(controller).play(LearningController.getClickSoundId(controller), 1, 1, 0, 0, 1f);
    }
}
