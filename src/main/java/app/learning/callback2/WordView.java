/*
 * Contract for a word view: show or hide it, give it a word, and set its two button states.
 */
package app.learning.callback2;

import com.syritra.jgdc.data.bean.WordBean;

public interface WordView {

    void hide();

    void setButtonStates(boolean defaultState, boolean hintState);

    void setWord(WordBean wordBean);

    void show();
}
