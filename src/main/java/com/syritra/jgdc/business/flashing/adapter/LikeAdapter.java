/*
 * Binds a grid of liked videos, each showing a cover, a like icon and a like count.
 */
package com.syritra.jgdc.business.flashing.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.FlashingVideoBean;

import app.common2.ImageLoader;

import java.util.List;

public class LikeAdapter extends BaseQuickAdapter<FlashingVideoBean, BaseViewHolder> {
  public LikeAdapter(int layoutResId, List<FlashingVideoBean> data) {
    super(layoutResId, data);
  }

  @Override
  public void convert(BaseViewHolder helper, FlashingVideoBean item) {
    if (item == null) {
      return;
    }
    ImageView ivCover = helper.getView(R.id.iv_cover);
    // Only status 6 loads the real cover, cropped to fill. Any other status shows the
    // ic_delete_video drawable centred without scaling. The scale type is set in both branches
    // because a recycled view keeps the last one.
    if (item.getStatus() == 6) {
      ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
      ImageLoader.loadCover(ivCover, item.getCover(), ImageLoader.getPlaceholder(),
          ImageLoader.getErrorImage());
    } else {
      ivCover.setImageResource(R.drawable.ic_delete_video);
      ivCover.setScaleType(ImageView.ScaleType.CENTER);
    }

    // The icon follows the item's own like flag, and the count is shown as the plain number.
    if (item.isLike()) {
      helper.setImageResource(R.id.iv_like, R.drawable.ic_flashing_follow_like_true);
    } else {
      helper.setImageResource(R.id.iv_like, R.drawable.ic_flashing_follow_like_false);
    }

    helper.setText(R.id.tv_like_count, item.getLc() + "");
  }
}
