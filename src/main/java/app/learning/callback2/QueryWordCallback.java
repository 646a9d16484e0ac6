/*
 * Callback for a word lookup started from a list item in the detail buttons. The result goes to
 * the adapter's audio helper together with the text view and span presenter it was given. A
 * failure only shows the server message as a toast.
 */
package app.learning.callback2;

import android.widget.TextView;

import com.syritra.jgdc.business.learning.widget.DetailButtons;
import com.syritra.jgdc.data.bean.QueryWordBean;

import com.blankj.utilcode.util.ToastUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import query.span.SpanHit;

public class QueryWordCallback extends SimpleCallback<QueryWordBean> {
    public final DetailButtons.DetailAdapter adapter;
    public final TextView wordTextView;
    public final SpanHit presenter;

    public QueryWordCallback(DetailButtons.DetailAdapter adapter, TextView textView, SpanHit presenter) {
        this.adapter = adapter;
        wordTextView = textView;
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(QueryWordBean result) {
        // The text view and presenter captured at construction are passed through unchanged, so
        // the helper gets the same view that was given when the lookup began.
        DetailButtons.DetailAdapter.getAudioHelper(adapter).show(wordTextView, presenter, result);
    }

    @Override
    public void onFailure(ApiException e) {
        ToastUtils.showShort(e.getMsg());
    }
}
