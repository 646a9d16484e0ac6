/*
 * Handles the book-list request for a PurchaseActivity. The loading indicator is dismissed in both
 * outcomes; a successful response goes to the activity's onBookListLoaded, and a failure shows its
 * message as a toast and logs the exception.
 */
package app.purchase;

import com.syritra.jgdc.business.purchase.PurchaseActivity;
import com.syritra.jgdc.data.http.response.BookListResponse;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

public class BookListCallback extends SimpleCallback<BookListResponse> {

    public final PurchaseActivity activity;

    public BookListCallback(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BookListResponse data) {
        activity.dismissLoading();
        PurchaseActivity.onBookListLoaded(activity, data);
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        ToastUtils.showShort(e.getMsg());
        LogUtils.e("=====>", e);
    }
}
