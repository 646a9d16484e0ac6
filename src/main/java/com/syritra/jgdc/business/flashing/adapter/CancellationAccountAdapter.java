/*
 * Binds a sectioned list in which header rows and content rows use separate layouts, and both show
 * text parsed from HTML markup. Content rows read the item's t field into content_tv, and header
 * rows read its header field into title_tv.
 */
package com.syritra.jgdc.business.flashing.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.SectionAdapterBean;

import java.util.List;

public class CancellationAccountAdapter extends BaseSectionQuickAdapter<SectionAdapterBean, BaseViewHolder> {
  public CancellationAccountAdapter(int layoutResId, int sectionHeadResId, List data) {
    super(layoutResId, sectionHeadResId, data);
  }

  @Override
  public void convert(BaseViewHolder helper, SectionAdapterBean item) {
    helper.setText(R.id.content_tv, Html.fromHtml(item.t));

  }

  @Override
  public void convertHead(BaseViewHolder baseViewHolder, SectionAdapterBean bean) {
    baseViewHolder.setText(R.id.title_tv, Html.fromHtml(bean.header));
  }
}
