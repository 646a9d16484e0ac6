/*
 * Wraps a payment callback so that a successful purchase also remembers which page was bought,
 * then forwards every result unchanged to the wrapped callback, if there is one.
 */
package app.belrotix;

import com.syritra.library.belrotix.PayCallback;

import com.blankj.utilcode.util.SPUtils;

public class BookSelectPayCallback implements PayCallback {
    public final PayCallback callback;
    public final int bookId;

    public BookSelectPayCallback(int page, PayCallback callback) {
        this.bookId = page;
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onFailed(int errCode, String msg) {
        if (callback != null) {
            callback.onFailed(errCode, msg);
        }
    }

    @Override
    public void onSuccess(String orderNum) {
        // Except for page 9999999, the page id held in bookId is saved as autoSelectBookID before
        // the caller hears of success.
        if (bookId != 9999999) {
            SPUtils.getInstance("userInfo").put("autoSelectBookID", bookId);
        }
        if (callback != null) {
            callback.onSuccess(orderNum);
        }
    }
}
