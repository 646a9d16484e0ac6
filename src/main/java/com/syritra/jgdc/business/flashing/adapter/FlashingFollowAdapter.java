/*
 * Binds a feed of video posts. Each post shows the author, a cover frame sized to the video, the
 * title, the time, the like state and a short nested list of comments. The cover container is
 * resized from the first stream's dimensions, and the comments go to a new FollowCommentAdapter
 * built on each bind. Taps on the avatar, name, share, like, video and comment views are
 * registered as child clicks for the host to handle, and a tap on any nested comment is forwarded
 * as a tap on the comment button.
 */
package com.syritra.jgdc.business.flashing.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.CommentItemBean;
import com.syritra.jgdc.data.bean.FlashingVideoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common.NumberFormatUtil;
import com.blankj.utilcode.util.ScreenUtils;
import app.common2.ImageLoader;
import app.common2.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

public class FlashingFollowAdapter extends BaseQuickAdapter<FlashingVideoBean, BaseViewHolder> {
  public FlashingFollowAdapter(int layoutResId, List<FlashingVideoBean> data) {
    super(layoutResId, data);
  }

  @Override
  public void convert(BaseViewHolder helper, FlashingVideoBean item) {
    if (item == null) {
      return;
    }

    FlashingVideoBean.UserBean user = item.getUser();
    if (user != null) {
      ImageLoader.loadAvatar((CircleImageView) helper.getView(R.id.civ_head), user.getPhoto());
      helper.setText(R.id.tv_name, user.getNickName());
    } else {
      // A missing user still clears the avatar and name, so a recycled row does not keep the
      // previous author.
      ImageLoader.loadAvatar((CircleImageView) helper.getView(R.id.civ_head), null);
      helper.setText(R.id.tv_name, "");
    }

    ImageView ivFlashing = helper.getView(R.id.iv_cover);

    ViewGroup fl_video_container = helper.getView(R.id.fl_video_container);

    // Resizing happens only when there is at least one stream and the container exists; otherwise
    // the container keeps its current layout size.
    if (item.getStreams() != null && !item.getStreams().isEmpty() && fl_video_container != null) {

      ViewGroup.LayoutParams linearParams = fl_video_container.getLayoutParams();
      if (linearParams != null && item.getStreams().get(0) != null) {

        // Container takes two thirds of the screen width and keeps the video's aspect ratio
        int video_weight = item.getStreams().get(0).getWidth();
        int video_high = item.getStreams().get(0).getHeight();
        // The division is integer, so on a 1080-pixel-wide screen the width is 1080 / 3 * 2 = 720.
        // A 720x1280 stream then gives a height of 1280 * (720 / 720f) = 1280.
        int width = ScreenUtils.getScreenWidth() / 3 * 2;

        linearParams.width = width;
        linearParams.height = (int) (video_high * (width / ((float) video_weight * 1f)));

        fl_video_container.setLayoutParams(linearParams);
      }
    }

    ImageLoader.loadImage(ivFlashing, item.getFirstFrame());

    helper.setText(R.id.tv_time, TimeFormatter.formatTimeString(item.getCreateTime()));

    helper.setText(R.id.tv_describe, item.getTitle());

    if (item.isLike()) {
      helper.setImageResource(R.id.iv_like, R.drawable.ic_flashing_follow_like_true);
    } else {
      helper.setImageResource(R.id.iv_like, R.drawable.ic_flashing_follow_like_false);
    }

    String likeCount = NumberFormatUtil
        .formatNumber("", item.getLc(), ivFlashing.getContext().getString(R.string.like_count_befor));
    helper.setText(R.id.tv_like_count, likeCount);
    helper.setText(R.id.tv_describe, item.getTitle());

    View tvComment = helper.getView(R.id.tv_comment);
    // The load-more label is hidden first and shown again below only when needed, since the row
    // may be recycled.
    helper.getView(R.id.tv_comment_load_more).setVisibility(View.GONE);

    List<CommentItemBean> data = item.getCommentList();

    RecyclerView rcvComment = helper.getView(R.id.rcv_comment);
    if (data == null) {
      data = new ArrayList<>();
    }
    rcvComment.setVisibility(View.VISIBLE);

    // For example, two loaded comments with a commentCount of 5 show the label; when every comment
    // is loaded, it stays hidden.
    if (data.size() < item.getCommentCount()) {
      helper.getView(R.id.tv_comment_load_more).setVisibility(View.VISIBLE);
    }

    FollowCommentAdapter adapter = new FollowCommentAdapter(R.layout.item_follow_comment, data);
    rcvComment.setLayoutManager(new LinearLayoutManager(rcvComment.getContext()));
    rcvComment.setAdapter(adapter);
    // A tap on a nested comment row performs a click on tv_comment, which is registered below as a
    // child click, so it reaches the same handler as tapping the comment button.
    adapter.setOnItemClickListener((adapter1, view, position) -> tvComment.performClick());

    helper.addOnClickListener(R.id.civ_head);
    helper.addOnClickListener(R.id.tv_name);

    helper.addOnClickListener(R.id.iv_share);
    helper.addOnClickListener(R.id.tv_share);

    helper.addOnClickListener(R.id.iv_like);
    helper.addOnClickListener(R.id.tv_like);

    helper.addOnClickListener(R.id.fl_video_container);

    helper.addOnClickListener(R.id.iv_comment);
    helper.addOnClickListener(R.id.tv_comment);
    helper.addOnClickListener(R.id.tv_add_comment);
    helper.addOnClickListener(R.id.tv_comment_load_more);
  }
}
