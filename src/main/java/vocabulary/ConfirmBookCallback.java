/*
 * Finishes a book-change request for BookFragment. Either outcome clears the loading state first,
 * and a failure shows the server's message. A success saves the book as current, then shows the
 * change-success notice followed by the active book.
 */
package vocabulary;

import com.syritra.jgdc.business.vocabulary.BookFragment;
import com.syritra.jgdc.data.bean.BookBean;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;

public class ConfirmBookCallback extends SimpleCallback<String> {
    public final BookFragment fragment;
    public final BookBean book;

    public ConfirmBookCallback(BookFragment fragment, BookBean bookBean) {
        this.fragment = fragment;
        book = bookBean;
    }

    @Override
    public void onFailure(ApiException exception) {
        fragment.dismissLoading();
        ToastUtils.showShort(exception.getMsg());
    }

    @Override
    public void onSuccess(String result) {
        fragment.dismissLoading();
        // Trial is true for a userStatus at or below 1 with an unbought book, so userStatus 1 with
        // an unbought book saves as trial, while any bought book saves as non-trial.
        BookFragment.getUserRepo(fragment).saveCurrentBook(
                book,
                BookFragment.getPrefs(fragment).getInt("userStatus") <= 1 && !book.isBought()
        );
        BookFragment.showChangeSuccess(fragment, book);
        BookFragment.showActiveBook(fragment, book);
    }
}
