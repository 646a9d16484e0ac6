/*
 * Fills TotalLearnedActivity with the learned-book list once it arrives. Loading is dismissed
 * first on both paths. The reply then goes to showBooks, or the error message is toasted and the
 * exception logged.
 */
package app.learning.callback;

import com.syritra.jgdc.business.learning.TotalLearnedActivity;
import com.syritra.jgdc.data.http.response.BookListResponse;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class TotalLearnedBooksCallback extends SimpleCallback<BookListResponse> {

    public final TotalLearnedActivity activity;

    public TotalLearnedBooksCallback(TotalLearnedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BookListResponse data) {
        activity.dismissLoading();

        TotalLearnedActivity.showBooks(activity, data);
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();

        ToastUtils.showShort(e.getMsg());
        LogUtils.e(e);
    }
}
