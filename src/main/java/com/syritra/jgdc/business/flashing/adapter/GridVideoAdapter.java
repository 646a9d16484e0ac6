/*
 * Binds a grid of video covers, each loaded with the shared placeholder and error images, with a
 * like count underneath.
 */
package com.syritra.jgdc.business.flashing.adapter;

import android.widget.ImageView;

import com.mitavia.baselibrary.BaseApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.FlashingVideoBean;

import app.common2.ImageLoader;

import java.util.List;

public class GridVideoAdapter extends BaseQuickAdapter<FlashingVideoBean, BaseViewHolder> {

  public GridVideoAdapter(int layoutResId, List data) {
    super(layoutResId, data);
  }

  @Override
  public void convert(BaseViewHolder helper, FlashingVideoBean item) {
    if (item == null) {
      return;
    }

    ImageLoader.loadCover((ImageView) helper.getView(R.id.iv_cover), item.getCover(),
        ImageLoader.getPlaceholder(), ImageLoader.getErrorImage());
    // The like icon is the same ic_dislike drawable for every item, whatever its like state. The
    // count is formatted through the int_to_string resource.
    helper.setImageResource(R.id.iv_like, R.drawable.ic_dislike);
    helper.setText(R.id.tv_like_count, String
        .format(BaseApplication.getInstance().getString(R.string.int_to_string), item.getLc()));
  }
}
