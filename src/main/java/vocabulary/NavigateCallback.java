/*
 * Resumes LearningManager.checkUserStatus after its book list request. On success it calls
 * navigateToLearning without reading the response. On failure it runs the base handling and then
 * shows the server's message.
 */
package vocabulary;

import com.syritra.jgdc.data.http.response.BookListResponse;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;

public class NavigateCallback extends SimpleCallback<BookListResponse> {
    public final LearningManager manager;

    public NavigateCallback(LearningManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(BookListResponse response) {
        manager.navigateToLearning();
    }

    @Override
    public void onFailure(ApiException exception) {
        super.onFailure(exception);
        ToastUtils.showShort(exception.getMsg());
    }
}
