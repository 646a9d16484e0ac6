/*
 * Handles the confirm and dismiss events of a book dialog in BookFragment. Confirming saves the
 * chosen book as active, with a trial flag taken from the user status preferences. Dismissing goes
 * back when the secondary book view is showing.
 */
package vocabulary;

import android.view.View;

import com.syritra.jgdc.business.vocabulary.BookFragment;
import com.syritra.jgdc.data.bean.BookBean;

import app.dialog2.CommonDialog;
import app.common2.UriRouter;
import com.blankj.utilcode.util.SPUtils;

public class BookDialogListener extends CommonDialog.SimpleDialogListener {
    public final BookFragment fragment;
    public final BookBean book;

    public BookDialogListener(BookFragment fragment, BookBean book) {
        this.fragment = fragment;
        this.book = book;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        final SPUtils prefs = BookFragment.getPrefs(fragment);
        // A user with userStatusIgnoringExp 1 and userStatus 0 always gets the book saved as
        // trial, whether or not it is bought.
        if (prefs.getInt("userStatusIgnoringExp", 0) == 1 &&
                BookFragment.getPrefs(fragment).getInt("userStatus", 0) == 0) {
            BookFragment.saveActiveBook(fragment, book, true);

        } else {
            // Otherwise trial is true only for a userStatus at or below 0 with an unbought book;
            // for example, userStatus 2 saves any book as non-trial.
            BookFragment.saveActiveBook(fragment, book,
                    BookFragment.getPrefs(fragment).getInt("userStatus") <= 0 && !book.isBought()
            );
        }
    }

    @Override
    public void onDismiss(CommonDialog dialog) {
        if (null != fragment.mCvBooksSecondary &&
                fragment.mCvBooksSecondary.getVisibility() == View.VISIBLE) {
            fragment.handleUri(UriRouter.buildActivityBackUri());
        }
    }
}
