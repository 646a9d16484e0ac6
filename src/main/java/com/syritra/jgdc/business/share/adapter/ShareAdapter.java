/*
 * Renders a list of share platforms as icon-and-label items and spaces them with an item
 * decoration. The adapter and ShareItemDecoration each take an int style and read it separately,
 * so both must be given it. Style 1 makes items fill the width and spaces rows of a grid. Other
 * styles make items wrap their content, and style 0 lays out one spaced row. Each platform is
 * mapped to a drawable and a string resource in convert.
 */
package com.syritra.jgdc.business.share.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<SHARE_MEDIA, BaseViewHolder> {
  /**
   * 1 gives full-width items; any other value gives wrap_content width.
   */
  public final int mStyle;

  public ShareAdapter(@Nullable List<SHARE_MEDIA> data, int style) {
    super(R.layout.item_share, data);
    mStyle = style;
  }

  @Override
  public void convert(BaseViewHolder helper, SHARE_MEDIA item) {
    ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
    // The width is set again on every bind, so a recycled item view always gets the width of the
    // current style.
    layoutParams.width = mStyle == 1 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
    helper.itemView.setLayoutParams(layoutParams);
    switch (item) {
      // default falls through to the WEIXIN case, so any platform without its own case is shown
      // with the WeChat icon and label.
      default:
      case WEIXIN:
        helper.setImageResource(R.id.iv_icon, R.drawable.ic_wechat_share)
              .setText(R.id.tv_name, R.string.share_wechat);
        break;
      case WEIXIN_CIRCLE:
        helper.setImageResource(R.id.iv_icon, R.drawable.ic_wechat_circle)
              .setText(R.id.tv_name, R.string.share_wechat_circle);

        break;
      case SINA:
        helper.setImageResource(R.id.iv_icon, R.drawable.ic_webo)
              .setText(R.id.tv_name, R.string.share_weibo);
        break;
      // MORE is not shown as a share target but as the save-to-photo entry.
      case MORE:
        helper.setImageResource(R.id.iv_icon, R.drawable.ic_photo)
              .setText(R.id.tv_name, R.string.save_to_photo);
        break;
      case QQ:
        helper.setImageResource(R.id.iv_icon, R.drawable.ic_qq)
              .setText(R.id.tv_name, R.string.share_qq);
        break;
      case QZONE:
        helper.setImageResource(R.id.iv_icon, R.drawable.ic_qzone)
              .setText(R.id.tv_name, R.string.share_qzone);
        break;
    }
  }

  public static class ShareItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The dp values are converted to pixels once, when the decoration is created.
     */
    public int verticalSpacing = ConvertUtils.dp2px(30);
    public int horizontalSpacing = ConvertUtils.dp2px(24);
    public int rowSpacing = ConvertUtils.dp2px(16);
    public final int mStyle;
    public final int mSpanCount;

    public ShareItemDecoration(int style, int spanCount) {
      mStyle = style;
      mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      int position = parent.getChildAdapterPosition(view);
      // Style 0 gives every item verticalSpacing above and below. The first item gets
      // verticalSpacing on the left and horizontalSpacing on the right, and the last gets
      // verticalSpacing on the right. For three items in dp this is 0: (30,30,24,30), 1:
      // (0,30,24,30), 2: (0,30,30,30). With a single item the first branch wins, so it ends with
      // 24 on the right.
      if (mStyle == 0) {
        if (position == 0) {
          outRect.set(verticalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
        } else if (position == state.getItemCount() - 1) {
          outRect.set(0, verticalSpacing, verticalSpacing, verticalSpacing);
        } else {
          outRect.set(0, verticalSpacing, horizontalSpacing, verticalSpacing);
        }
      } else {
        // Other styles treat the list as a grid: the first mSpanCount positions have no offset,
        // and every later item gets rowSpacing on top. With a span count of 4, positions 0 to 3
        // get nothing and position 4 onward gets 16dp.
        if (position < mSpanCount) {
          outRect.set(0, 0, 0, 0);
        } else {
          outRect.set(0, rowSpacing, 0, 0);
        }
      }
    }
  }
}
