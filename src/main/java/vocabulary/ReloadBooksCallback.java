/*
 * Reloads BookFragment's books when a request succeeds and clears the loading state either way;
 * the result string is ignored, and a failure shows no message.
 */
package vocabulary;

import com.syritra.jgdc.business.vocabulary.BookFragment;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class ReloadBooksCallback extends SimpleCallback<String> {
    public final BookFragment fragment;

    public ReloadBooksCallback(BookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(ApiException exception) {
        fragment.dismissLoading();
    }

    @Override
    public void onSuccess(String result) {
        BookFragment.loadBooks(fragment);
        fragment.dismissLoading();
    }
}
