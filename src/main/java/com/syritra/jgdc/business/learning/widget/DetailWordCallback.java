package com.syritra.jgdc.business.learning.widget;

import android.widget.TextView;

import com.syritra.jgdc.data.bean.QueryWordBean;

import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.ToastUtils;
import base.common.library.http.exception.ApiException;
import query.span.SpanHit;

/**
 * Shows the looked-up meaning of a word tapped in one of the detail pages, in the content's popup
 * above that word.
 */
public class DetailWordCallback extends SimpleCallback<QueryWordBean> {

    public final DetailContent content;
    public final TextView textView;
    public final SpanHit hit;

    public DetailWordCallback(DetailContent content, TextView textView, SpanHit hit) {
        this.content = content;
        this.textView = textView;
        this.hit = hit;
    }

    @Override
    public void onSuccess(QueryWordBean result) {
        content.audioHelper.show(textView, hit, result);
    }

    @Override
    public void onFailure(ApiException e) {
        ToastUtils.showShort(e.getMsg());
    }
}
