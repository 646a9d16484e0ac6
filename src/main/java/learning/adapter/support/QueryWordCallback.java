/*
 * Delivers a word lookup result to DetailAdapter's text helper, together with the TextView and
 * SpanHit captured when the request was made. A failed lookup shows the error message as a short
 * toast.
 */
package learning.adapter.support;

import android.widget.TextView;

import com.syritra.jgdc.business.learning.adapter.DetailAdapter;
import com.syritra.jgdc.data.bean.QueryWordBean;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import query.span.SpanHit;

import com.blankj.utilcode.util.ToastUtils;

public class QueryWordCallback extends SimpleCallback<QueryWordBean> {

    public final DetailAdapter adapter;
    public final TextView textView;
    public final SpanHit binder;

    public QueryWordCallback(DetailAdapter adapter, TextView textView, SpanHit binder) {
        this.adapter = adapter;
        this.textView = textView;
        this.binder = binder;
    }

    @Override
    public void onSuccess(QueryWordBean data) {
        // The TextView and SpanHit are the ones captured at request time, so the result lands on
        // the text that started the query.
        DetailAdapter.getTextHelper(adapter).showQueryResult(textView, binder, data);
    }

    @Override
    public void onFailure(ApiException e) {
        ToastUtils.showShort(e.getMsg());
    }

}
