/*
 * Confirms a book change from BookFragment's dialog. A usable book is submitted directly;
 * otherwise a paid-book click event is logged with the book id and the choice is requested
 * instead.
 */
package vocabulary;

import com.syritra.jgdc.business.vocabulary.BookFragment;
import com.syritra.jgdc.data.bean.BookBean;

import app.analytics.EventTracker;
import app.dialog2.CommonDialog;

public class ChangeBookDialogListener extends CommonDialog.SimpleDialogListener {
    public final BookFragment fragment;
    public final boolean canUse;
    public final BookBean book;

    public ChangeBookDialogListener(BookFragment fragment, boolean canUse, BookBean book) {
        this.fragment = fragment;
        this.canUse = canUse;
        this.book = book;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        // canUse is fixed at construction, so this branch reflects the book's state when the
        // dialog was built, not when it is confirmed.
        if (canUse) {
            BookFragment.submitBookChoice(fragment, book);
        } else {
            EventTracker.getInstance().trackEventWithProperty(
                    "click_change_paid_book_v1",
                    "book_category_id",
                    book.getId()
            );
            BookFragment.requestBookChoice(fragment, book);
        }
    }
}
