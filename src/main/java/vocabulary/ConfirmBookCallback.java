package vocabulary;

import com.syritra.jgdc.business.vocabulary.BookFragment;
import com.syritra.jgdc.data.bean.BookBean;

import e.d.a.http.SimpleCallback;
import app.http.error.ApiException;
import app.util.ToastUtils2;

/**
 * Loading is dismissed on both outcomes, and failure toasts the server message.
 */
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
        ToastUtils2.show(exception.getMsg());
    }

    @Override
    public void onSuccess(String result) {
        fragment.dismissLoading();
        // Same rule as SaveBookCallback: true only for userStatus at most 1 with an unbought book.
        fragment.getUserRepo().saveSelectedBook(
                book,
                fragment.getPrefs().getInt("userStatus") <= 1 && !book.isBought()
        );
        // Confirms before showing, the reverse of SaveBookCallback.
        fragment.confirmBookChange(book);
        fragment.showBook(book);
    }
}
