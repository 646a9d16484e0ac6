/*
 * Binds a comment thread made of three row kinds: top-level comments, replies and a load-more
 * control. The constructor maps each item type to a layout, and convert switches on the same type
 * to fill that layout. Comment and reply rows share buildCommentSpan, which joins the text and a
 * relative time into one styled string. They also register child click listeners on the avatar,
 * name and like views so the host screen handles those taps. The load-more row's look follows the
 * item's load-more type.
 */
package com.syritra.jgdc.business.flashing.adapter;

import android.support.annotation.NonNull;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitavia.baselibrary.BaseApplication;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.data.bean.CommentItemBean;
import com.syritra.jgdc.data.bean.UserBean;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common2.ImageLoader;
import app.common2.TimeFormatter;

import java.util.List;

public class CommentAdapter extends BaseMultiItemQuickAdapter<CommentItemBean, BaseViewHolder> {

  /**
   * Type 1 is a comment, 2 a reply and 3 the load-more row. Items must return these same numbers
   * as their type, because convert switches on them.
   */
  public CommentAdapter(List<CommentItemBean> data) {
    super(data);
    addItemType(1, R.layout.item_comment);
    addItemType(2, R.layout.item_comment_reply);
    addItemType(3, R.layout.item_load_more);
  }

  /**
   * Comment text in a large dark style, followed by its time in a small light style.
   */
  private SpannableString buildCommentSpan(String comment,
      String timeStr) {
    // The two spaces separate the comment from its time in the joined string.
    timeStr = "  " + TimeFormatter.formatRelativeTime(timeStr);
    int lengths = 0;
    // For a non-empty comment, the time styles start exactly where the comment ends: for "Nice"
    // (length 4), lengths is 3 and the time spans run from index 4 to the end. With an empty
    // comment, lengths stays 0, so those spans start at index 1, inside the two leading spaces.
    if (comment.length() > 0) {
      lengths = comment.length() - 1;
    }

    SpannableString ss = new SpannableString(comment + timeStr);

    ForegroundColorSpan colorText = new ForegroundColorSpan(Color.parseColor("#4A4A4A"));
    ss.setSpan(colorText, 0, comment.length(),
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

    // The true flag makes the sizes 17 and 11 density-independent pixels rather than raw pixels.
    ss.setSpan(new AbsoluteSizeSpan(17, true), 0, comment.length(),
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    ForegroundColorSpan colorTime = new ForegroundColorSpan(Color.parseColor("#9B9B9B"));
    ss.setSpan(colorTime, lengths + 1, ss.length(),
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    ss.setSpan(new AbsoluteSizeSpan(11, true), lengths + 1, ss.length(),
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

    return ss;
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, CommentItemBean item) {
    if (item == null) {
      return;
    }
    UserBean user = item.getUser();
    switch (helper.getItemViewType()) {
      case 1:
        if (user == null) {
          return;
        }
        ImageLoader.loadAvatar((CircleImageView) helper.getView(R.id.civ_head), user.getPhoto());
        helper.setText(R.id.tv_name, user.getNickName());

        helper.setText(R.id.tv_comment, buildCommentSpan(item.getContent(), item.getCreateTime()));

        ImageView ivLike = helper.getView(R.id.iv_like);
        TextView tvLikeCount = helper.getView(R.id.tv_like_count);
        // Both like views are made visible and the selected state is set on every bind, because a
        // recycled row keeps whatever state the previous item left.
        ivLike.setVisibility(View.VISIBLE);
        tvLikeCount.setVisibility(View.VISIBLE);
        if (item.isLike()) {
          ivLike.setSelected(true);
        } else {
          ivLike.setSelected(false);
        }
        // The count goes through the int_to_string format resource rather than plain
        // concatenation.
        String stringFormat = tvLikeCount.getContext().getString(R.string.int_to_string);
        tvLikeCount.setText(String.format(stringFormat, item.getLc()));

        // These register the views with the adapter's child click handling, so taps reach the
        // listener the host sets for child clicks rather than the row's item click.
        helper.addOnClickListener(R.id.civ_head);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.iv_like);
        helper.addOnClickListener(R.id.tv_like_count);

        break;
      case 2:
        if (user == null) {
          return;
        }
        CircleImageView ivReplyHead = helper.getView(R.id.civ_reply_head);
        ImageLoader.loadAvatar(ivReplyHead, user.getPhoto());
        ivReplyHead.setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_reply_name, user.getNickName());

        String content = item.getContent();
        // A reply to another user gets that user's nickname, formatted through comment_reply_name,
        // placed before the text. Content that already begins with the comment_reply_name_before
        // string is shown as is. The item's own content is not changed.
        if (item.getReplayUser() != null && !content.startsWith(WordsApp.getApp()
            .getString(R.string.comment_reply_name_before))) {
          content =
              String.format(WordsApp.getApp().getString(R.string.comment_reply_name), item.getReplayUser().getNickName())
                  + content;
        }

        helper.setText(R.id.tv_reply_comment, buildCommentSpan(content, item.getCreateTime()));

        ImageView ivReplyLike = helper.getView(R.id.iv_reply_like);
        TextView tvReplyLikeCount = helper.getView(R.id.tv_reply_like_count);
        ivReplyLike.setVisibility(View.VISIBLE);
        tvReplyLikeCount.setVisibility(View.VISIBLE);
        if (item.isLike()) {
          ivReplyLike.setSelected(true);
        } else {
          ivReplyLike.setSelected(false);
        }
        tvReplyLikeCount.setText(
            String.format(tvReplyLikeCount.getContext().getString(R.string.int_to_string),
                item.getLc()));

        helper.addOnClickListener(R.id.civ_reply_head);
        helper.addOnClickListener(R.id.tv_reply_name);
        helper.addOnClickListener(R.id.iv_reply_like);
        helper.addOnClickListener(R.id.tv_reply_like_count);

        break;
      case 3:
        // Type 4 shows the label with a down arrow. Type 5 hides both and shows only the progress
        // bar. Type 6 shows the shouqi label with an up arrow. Any other value leaves the three
        // views as the recycled row had them.
        if (4 == item.getLoadMoreType()) {
          helper.getView(R.id.tv_comment_load_more).setVisibility(View.VISIBLE);
          helper.getView(R.id.iv_comment_load_more).setVisibility(View.VISIBLE);
          helper.getView(R.id.progressbar).setVisibility(View.GONE);
          helper.setText(R.id.tv_comment_load_more,
              BaseApplication.getInstance().getString(R.string.load_more_reply));
          helper.setImageResource(R.id.iv_comment_load_more, R.drawable.ic_comment_down);
        } else if (5 == item.getLoadMoreType()) {
          helper.getView(R.id.tv_comment_load_more).setVisibility(View.GONE);
          helper.getView(R.id.iv_comment_load_more).setVisibility(View.GONE);
          helper.getView(R.id.progressbar).setVisibility(View.VISIBLE);
        } else if (6 == item.getLoadMoreType()) {
          helper.getView(R.id.tv_comment_load_more).setVisibility(View.VISIBLE);
          helper.getView(R.id.iv_comment_load_more).setVisibility(View.VISIBLE);
          helper.getView(R.id.progressbar).setVisibility(View.GONE);
          helper.setText(R.id.tv_comment_load_more,
              BaseApplication.getInstance().getString(R.string.shouqi));
          helper.setImageResource(R.id.iv_comment_load_more, R.drawable.ic_comment_up);
        }
        // The label and arrow are registered as child click targets in every state, including
        // while only the progress bar is visible.
        helper.addOnClickListener(R.id.tv_comment_load_more);
        helper.addOnClickListener(R.id.iv_comment_load_more);
        break;
    }
  }
}
