/*
 * Finishes a save-book request for BookFragment the same way ConfirmBookCallback does, except that
 * on success the active book is shown before the change-success notice.
 */
package vocabulary;

import com.syritra.jgdc.business.vocabulary.BookFragment;
import com.syritra.jgdc.data.bean.BookBean;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;

public class SaveBookCallback extends SimpleCallback<String> {
    public final BookFragment fragment;
    public final BookBean book;

    public SaveBookCallback(BookFragment fragment, BookBean bookId) {
        this.fragment = fragment;
        this.book = bookId;
    }

    @Override
    public void onFailure(ApiException exception) {
        fragment.dismissLoading();
        ToastUtils.showShort(exception.getMsg());
    }

    @Override
    public void onSuccess(String result) {
        fragment.dismissLoading();
        // Trial is true only for a userStatus at or below 1 with an unbought book; a bought book
        // is always saved as non-trial.
        BookFragment.getUserRepo(fragment).saveCurrentBook(
                book,
                BookFragment.getPrefs(fragment).getInt("userStatus") <= 1 && !book.isBought()
        );
        BookFragment.showActiveBook(fragment, book);
        BookFragment.showChangeSuccess(fragment, book);
    }
}
