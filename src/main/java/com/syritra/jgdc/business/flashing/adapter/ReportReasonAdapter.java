/*
 * Binds a list of report reasons made of heading rows and reason rows, each type with its own
 * layout. Convert switches on the view type to fill the matching name view. Reason rows also
 * choose their background and divider from getTypeContentDex.
 */
package com.syritra.jgdc.business.flashing.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.data.bean.ReportReasonBean;

import java.util.List;

public class ReportReasonAdapter extends BaseMultiItemQuickAdapter<ReportReasonBean, BaseViewHolder> {

  public ReportReasonAdapter(List<ReportReasonBean> data) {
    super(data);
    // Type 2 is a heading and type 1 a reason row; items must report these same numbers as their
    // type.
    addItemType(2, R.layout.item_report_reason_head);
    addItemType(1, R.layout.item_report_reason_content);
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, ReportReasonBean item) {
    if (item == null) {
      return;
    }
    int type = helper.getItemViewType();
    switch (type) {
      case 2:
        helper.setText(R.id.tv_head_name, item.getName());
        break;
      case 1:
        helper.setText(R.id.tv_name, item.getName());
        // A getTypeContentDex of 1 gets the top-rounded background with the divider shown. A value
        // of 3 gets the bottom-rounded background with the divider hidden. Any other value gets a
        // plain white background with the divider. Every branch sets both the background and the
        // divider, which clears what a recycled row held.
        if (item.getTypeContentDex() == 1) {
          helper.setBackgroundRes(R.id.ll_root, R.drawable.bg_rounded_top_white_10);
          helper.setVisible(R.id.v_line, true);
        } else if (item.getTypeContentDex() == 3) {
          helper.setBackgroundRes(R.id.ll_root, R.drawable.bg_rounded_bottom_white_10);
          helper.setVisible(R.id.v_line, false);
        } else {
          helper.setVisible(R.id.v_line, true);
          helper.setBackgroundColor(R.id.ll_root,
              WordsApp.getApp().getResources().getColor(R.color.white));
        }
        break;
    }
  }
}
