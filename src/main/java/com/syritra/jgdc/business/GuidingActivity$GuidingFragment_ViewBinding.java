/*
 * Looks up the guide page's slogan, description, icon and button views in the inflated fragment
 * view, stores them on the fragment, and wires the button's click handling; unbind later reverses
 * all of it. The constructor must run before unbind, and unbind works only once per binding, since
 * a second call finds target cleared and throws.
 */
package com.syritra.jgdc.business;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.listeners.GuidingFragmentClickListener;

/**
 * @desc GuidingFragment的ButterKnife配置类
 */

public class GuidingActivity$GuidingFragment_ViewBinding implements Unbinder {

  public GuidingActivity.GuidingFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same button after the fragment's
   * fields are cleared.
   */
  public View viewBtnGo;

  @UiThread
  public GuidingActivity$GuidingFragment_ViewBinding(final GuidingActivity.GuidingFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'mTvSlogan'",
        TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description,
        "field 'mTvDescription'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'",
        ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'mBtnGo' and method 'onViewClicked'");
    target.mBtnGo = Utils.castView(view, R.id.btn_go, "field 'mBtnGo'", Button.class);
    viewBtnGo = view;
    view.setOnClickListener(new GuidingFragmentClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    // Target is cleared first, so any later unbind call fails fast instead of nulling the fields a
    // second time.
    GuidingActivity.GuidingFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvSlogan = null;
    target.mTvDescription = null;
    target.mIvIcon = null;
    target.mBtnGo = null;

    viewBtnGo.setOnClickListener(null);
    viewBtnGo = null;
  }
}
