/*
 * Binds a compact comment list, used inside each post of the video feed, that shows only the
 * commenter's nickname and the comment text followed by its time. The styled text comes from
 * buildCommentSpan, which colours and sizes the comment part and the time part separately; it
 * matches the method of the same name in CommentAdapter.
 */
package com.syritra.jgdc.business.flashing.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.CommentItemBean;
import com.syritra.jgdc.data.bean.UserBean;

import app.common2.TimeFormatter;

import java.util.List;

public class FollowCommentAdapter extends BaseQuickAdapter<CommentItemBean, BaseViewHolder> {

  public FollowCommentAdapter(int layoutResId, List<CommentItemBean> data) {
    super(layoutResId, data);
  }

  /**
   * Comment text in a large dark style, followed by its time in a small light style.
   */
  private SpannableString buildCommentSpan(String comment,
      String timeStr) {
    timeStr = "  " + TimeFormatter.formatRelativeTime(timeStr);
    int lengths = 0;
    // With the comment "Hi" (length 2), lengths is 1. The dark 17-dp styles then cover indexes 0
    // to 2 and the grey 11-dp time styles cover index 2 to the end, so the two ranges meet without
    // overlapping.
    if (comment.length() > 0) {
      lengths = comment.length() - 1;
    }

    SpannableString ss = new SpannableString(comment + timeStr);

    ForegroundColorSpan colorText = new ForegroundColorSpan(Color.parseColor("#4A4A4A"));
    ss.setSpan(colorText, 0, comment.length(),
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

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
  public void convert(BaseViewHolder helper, CommentItemBean item) {
    if (item == null) {
      return;
    }

    UserBean user = item.getUser();
    // A row with no user shows an empty name.
    if (user == null) {
      helper.setText(R.id.tv_name, "");
    } else {
      helper.setText(R.id.tv_name, user.getNickName());
    }
    helper.setText(R.id.tv_comment, buildCommentSpan(item.getContent(), item.getCreateTime()));
  }
}
