/*
 * Animated clickable span in the spelling view; a click runs the base span's handling, then tells
 * the spelling listener the word was cleared.
 */
package app.learning.callback2;

import com.syritra.jgdc.business.learning.widget.Spelling;

public class SpellingActionClick extends ClickableAnimatedSpan {
    public SpellingActionClick(Spelling spelling, GifDrawable gifDrawable, boolean enable) {
        super(gifDrawable, enable);
        this.spelling = spelling;
    }

    public final Spelling spelling;

    @Override
    public void onClick() {
        super.onClick();
        // No call is made when the listener is null.
        if (spelling.mListener != null) {
            spelling.mListener.onWordCleared();
        }
    }
}
