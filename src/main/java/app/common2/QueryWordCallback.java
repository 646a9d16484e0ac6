/*
 * Handles the result of a lookup for a tapped word span. On success it marks the span highlighted,
 * shows the popup for that word, and removes the highlight again when the popup is dismissed. On
 * failure it shows the error message as a short toast.
 */
package app.common2;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.syritra.jgdc.data.bean.QueryWordBean;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.ToastUtils;
import query.span.SpanHit;
import query.span.QueryWordPopup;

public class QueryWordCallback extends SimpleCallback<QueryWordBean> {

    public final SpanHit spanHolder;
    public final TextView view;
    public final QueryWordPopup popup;

    public QueryWordCallback(SpanHit spanHolder, TextView view, QueryWordPopup popup) {
        this.spanHolder = spanHolder;
        this.view = view;
        this.popup = popup;
    }

    @Override
    public void onSuccess(QueryWordBean result) {
        spanHolder.querySpan.setHighlighted(true);
        // postInvalidate may be called from any thread. It redraws the TextView so the change in
        // highlight becomes visible.
        view.postInvalidate();
        popup.show(this.view, this.spanHolder, result);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                QueryWordCallback.this.spanHolder.querySpan.setHighlighted(false);
                view.postInvalidate();
            }
        });
    }

    @Override
    public void onFailure(ApiException ex) {
        ToastUtils.showShort(ex.getMsg());
    }


}
