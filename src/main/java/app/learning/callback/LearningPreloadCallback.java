/*
 * Reports the end of the book-list preload to LearningFragment through handleUri, with a
 * preload-finish URI from UriRouter. The URI carries true on success and false on failure, so the
 * fragment gets one call either way. The list itself is not read, and a failure is also logged.
 */
package app.learning.callback;

import com.syritra.jgdc.business.learning.LearningFragment;
import com.syritra.jgdc.data.http.response.BookListResponse;

import app.common2.UriRouter;
import com.blankj.utilcode.util.LogUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class LearningPreloadCallback extends SimpleCallback<BookListResponse> {
    public final LearningFragment fragment;

    public LearningPreloadCallback(LearningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BookListResponse data) {
        fragment.handleUri(UriRouter.buildPreloadFinishUri(true));
    }

    @Override
    public void onFailure(ApiException e) {
        LogUtils.e("=====>", "preload books data failed");
        fragment.handleUri(UriRouter.buildPreloadFinishUri(false));
    }
}
