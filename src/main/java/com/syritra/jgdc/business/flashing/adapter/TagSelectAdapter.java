/*
 * Binds a list of tag names in which a check mark shows which tags are selected.
 */
package com.syritra.jgdc.business.flashing.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.TagListBean;

import java.util.List;

public class TagSelectAdapter extends BaseQuickAdapter<TagListBean.ListBean, BaseViewHolder> {
  public TagSelectAdapter(int layoutResId, List data) {
    super(layoutResId, data);
  }

  @Override
  public void convert(BaseViewHolder helper, TagListBean.ListBean item) {
    if (item == null) {
      return;
    }

    // Both branches set visibility, so a recycled row does not keep another tag's check mark.
    // Appending "" below makes a null name render as the text "null".
    if (item.isSelect()) {
      helper.getView(R.id.iv_check).setVisibility(View.VISIBLE);
    } else {
      helper.getView(R.id.iv_check).setVisibility(View.GONE);
    }

    helper.setText(R.id.tv_name, item.getName() + "");
  }
}
