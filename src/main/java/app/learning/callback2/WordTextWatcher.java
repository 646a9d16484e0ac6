package app.learning.callback2;

import android.text.Editable;
import android.text.TextWatcher;

import com.syritra.jgdc.business.learning.widget.Spelling;

/**
 * Keyboard mode of the spelling widget: the confirm button is enabled only while something is
 * typed, and each added character is reported to the listener (the typing click).
 */
public class WordTextWatcher implements TextWatcher {

    public final Spelling spelling;
    private int lastLength;

    public WordTextWatcher(Spelling spelling) {
        this.spelling = spelling;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastLength = s.length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        spelling.mBtnConfirm.setEnabled(s.length() > 0);
        if (spelling.mListener != null && s.length() > lastLength) {
            spelling.mListener.onCharacterTyped();
        }
    }
}
