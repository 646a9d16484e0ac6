/*
 * Receives the book list response for BookFragment. On success it records the response's current
 * book, hides the loading state and then applies the whole list. On failure it only clears the
 * refreshing state of mRefresh and shows the server's message.
 */
package vocabulary;

import com.syritra.jgdc.business.vocabulary.BookFragment;
import com.syritra.jgdc.data.bean.BookBean;
import com.syritra.jgdc.data.http.response.BookListResponse;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;

public class BookListCallback extends SimpleCallback<BookListResponse> {
    public final BookFragment fragment;

    public BookListCallback(BookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BookListResponse response) {
        BookBean activeBook = response.getCurrentBook();
        BookFragment.setCurrentBook(fragment, activeBook);
        fragment.dismissLoading();
        BookFragment.applyBookList(fragment, response);
    }

    @Override
    public void onFailure(ApiException exception) {
        fragment.mRefresh.setRefreshing(false);
        ToastUtils.showShort(exception.getMsg());
    }
}
