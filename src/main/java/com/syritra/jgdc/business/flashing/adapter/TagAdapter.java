/*
 * Binds a grid of video covers, each loaded with the shared placeholder and error images, with a
 * like count underneath.
 */
package com.syritra.jgdc.business.flashing.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.FlashingVideoBean;

import app.common2.ImageLoader;

import java.util.List;

public class TagAdapter extends BaseQuickAdapter<FlashingVideoBean, BaseViewHolder> {

  public TagAdapter(int layoutResId, List<FlashingVideoBean> data) {
    super(layoutResId, data);
  }

  @Override
  public void convert(BaseViewHolder helper, FlashingVideoBean item) {
    if (item == null) {
      return;
    }

    ImageLoader.loadCover((ImageView) helper.getView(R.id.iv_cover), item.getCover(),
        ImageLoader.getPlaceholder(), ImageLoader.getErrorImage());
    // The like icon is always the unliked drawable, whatever the item's like flag, and the count
    // is shown as the plain number.
    helper.setImageResource(R.id.iv_like, R.drawable.ic_flashing_follow_like_false);
    helper.setText(R.id.tv_like_count, item.getLc() + "");
  }
}
