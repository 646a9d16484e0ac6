/*
 * Animated clickable span in the selection view; a click runs the base span's handling, then asks
 * the selection's listener to retry.
 */
package app.learning.callback2;

import com.syritra.jgdc.business.learning.widget.Selection;

public class SelectionActionClick extends ClickableAnimatedSpan {
    public SelectionActionClick(Selection selection, GifDrawable gifDrawable, boolean enable) {
        super(gifDrawable, enable);
        this.selection = selection;
    }

    public final Selection selection;

    @Override
    public void onClick() {
        super.onClick();
        // Skipped when no listener is set.
        if (selection.mListener != null) {
            selection.mListener.onRetry();
        }
    }
}
