/*
 * Connects the spelling buttons to a spelling view and its listener. Skip is forwarded unchanged.
 * Prompt gives a staged hint: the first press shows the phonetic symbol; later presses either
 * remove a wrong tail of the typed text or type the next correct letter for the user, updating the
 * on-screen keys to match.
 */
package app.learning.callback2;

import com.syritra.jgdc.business.learning.widget.Spelling;
import com.syritra.jgdc.business.learning.widget.SpellingButtons;

import com.blankj.utilcode.util.RegexUtils;

import java.util.Iterator;

public class SpellingInputListener implements SpellingButtons.ButtonsListener {
    public SpellingInputListener(Spelling spelling, Spelling.SpellingListener spellingListener) {
        this.spelling = spelling;
        this.listener = spellingListener;
    }

    public final Spelling spelling;

    public final Spelling.SpellingListener listener;

    @Override
    public void onSkip() {
        this.listener.onSkip();
    }

    /**
     * The outer listener is told first. Nothing else happens once the typed text is as long as the
     * word.
     */
    @Override
    public void onPrompt() {
        this.listener.onPrompt();
        String symbol = spelling.tvPrompt.getText().toString();
        if (spelling.mTvWord.getText().length() != spelling.word.getWord().length()) {
            // First stage: the phonetic symbol is shown only if the prompt line does not already
            // hold it.
            if (!spelling.word.getPhoneticSymbol().equals(symbol)) {
                spelling.tvPrompt.setText(spelling.word.getPhoneticSymbol());
                spelling.showPhonetic = true;
            } else {
                String wordLength = spelling.mTvWord.getText().toString();
                if (!spelling.word.compare(wordLength)) {
                    // Undo everything typed from the first wrong letter on (spaces and hyphens not counted), then prompt again
                    int deleteCount = 0;
                    int i;
                    // Finds the first index where the typed text differs from the word and counts
                    // the letters typed from there, ignoring spaces and hyphens. For example, with
                    // the word "ab cd" and typed text "ax c", the mismatch is at 1, "x c" becomes
                    // "xc", and 2 letters are deleted.
                    for (i = 0; i < wordLength.length(); i++) {
                        if (wordLength.charAt(i) != spelling.word.getWord().charAt(i)) {
                            String used = spelling.mStr.substring(i);
                            String needleChar = "[\\-\\ ]";
                            String replacement = "";
                            deleteCount = RegexUtils.getReplaceAll(used, needleChar, replacement).length();
                            break;
                        }
                    }
                    for (i = 0; i < deleteCount; i++) {
                        spelling.mAdapter.deleteLastCharacter();
                    }
                    // The recursive call re-runs the checks on the shortened text, and it also
                    // calls the outer listener's onPrompt again.
                    onPrompt();
                } else {
                    // Spaces and hyphens are added together with the letter after them. For
                    // example, with the word "t-shirt" and typed text "t", the text becomes "t-s".
                    char nextChar = spelling.word.getWord().charAt(wordLength.length());
                    if (nextChar == ' ' || nextChar == '-') {
                        spelling.mStr.append(nextChar);
                        nextChar = spelling.word.getWord().charAt(wordLength.length() + 1);
                    }
                    spelling.mStr.append(nextChar);
                    spelling.mTvWord.setText(spelling.mStr);
                    if (spelling.mAdapter != null) {
                        Iterator<Spelling.CharacterItem> iterator = spelling.mAdapter.getData().iterator();

                        while (iterator.hasNext()) {
                            Spelling.CharacterItem item = iterator.next();
                            // Disables the first still-enabled key with that character, and
                            // redraws only that key.
                            if (item.getChar().equals(nextChar) && item.isEnable()) {
                                item.setEnable(false);
                                spelling.mAdapter.notifyItemChanged(spelling.mAdapter.getData().indexOf(item));
                                break;
                            }
                        }
                    }
                    Spelling.refreshWordState(spelling);
                }
            }
        }
    }
}
