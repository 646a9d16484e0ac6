/*
 * Binds a list of followable users, each showing an avatar, a nickname, an optional description
 * and a follow button. The button's text and selected state follow the subscription flag. Taps on
 * the whole row and on the follow button are registered as child clicks for the host screen to
 * handle.
 */
package com.syritra.jgdc.business.flashing.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.FollowBean;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common2.ImageLoader;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter<FollowBean.ListBean, BaseViewHolder> {
  public FollowAdapter(int layoutResId, List<FollowBean.ListBean> data) {
    super(layoutResId, data);
  }

  @Override
  public void convert(BaseViewHolder helper, FollowBean.ListBean item) {
    if (item == null) {
      return;
    }

    ImageLoader.loadAvatar((CircleImageView) helper.getView(R.id.civ_head), item.getPhoto());
    helper.setText(R.id.tv_name, item.getNickName());

    // An empty or null description hides its view. Both branches set visibility because rows are
    // recycled.
    if (TextUtils.isEmpty(item.getDescribe())) {
      helper.getView(R.id.tv_describe).setVisibility(View.GONE);
    } else {
      helper.getView(R.id.tv_describe).setVisibility(View.VISIBLE);
      helper.setText(R.id.tv_describe, item.getDescribe());
    }

    helper.addOnClickListener(R.id.cl_root);
    TextView tvFollow = helper.getView(R.id.tv_follow);
    helper.addOnClickListener(R.id.tv_follow);

    // Text and selected state are both set in each branch, so a recycled row never keeps the other
    // state.
    if (item.isSubscribe()) {
      tvFollow.setText(tvFollow.getContext().getString(R.string.have_follow));
      tvFollow.setSelected(true);
    } else {
      tvFollow.setText(tvFollow.getContext().getString(R.string.no_follow));
      tvFollow.setSelected(false);
    }
  }
}
