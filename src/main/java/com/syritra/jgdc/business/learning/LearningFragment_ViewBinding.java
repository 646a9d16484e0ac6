/*
 * Binds LearningFragment's views from a root the caller supplies and wires click handling for
 * seventeen of them. Each clickable view gets its own listener class instance, built from this
 * binding and the target. Eight clickable views are also stored into typed target fields; the
 * other nine are found only so a listener can be attached, and they live nowhere on the target.
 * The binding keeps every clickable view in a field of its own so unbind can detach the listeners
 * after the target fields are nulled. unbind works once; calling it again throws
 * IllegalStateException.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.demono.AutoScrollViewPager;
import com.haibin.calendarview.CalendarView;
import com.syritra.jgdc.R;

import app.learning.callback.LearningFragmentClick1;
import app.learning.callback.LearningFragmentClick2;
import app.learning.callback.LearningFragmentClick3;
import app.learning.callback.LearningFragmentClick4;
import app.learning.callback.LearningFragmentClick5;
import app.learning.callback.LearningFragmentClick6;
import app.learning.callback.LearningFragmentClick7;
import app.learning.callback.LearningFragmentClick8;
import app.learning.callback.LearningClickListenerOne;
import app.learning.callback.LearningClickListenerTwo;
import app.learning.callback.LearningClickListenerThree;
import app.learning.callback.LearningClickListenerFour;
import app.learning.callback.LearningClickListenerFive;
import app.learning.callback.LearningClickListenerSix;
import app.learning.callback.LearningClickListenerSeven;
import app.learning.callback.LearningClickListenerEight;
import app.learning.callback.LearningClickListenerNine;

public class LearningFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a second unbind throw.
   */
  public LearningFragment target;

  /**
   * The fields from here through viewCvBanner each keep one clickable view for unbind. For
   * btn_mode and the eight views after it, these are the only references this binding keeps.
   */
  public View viewBtnOpenClass;

  public View viewBtnReBuy;

  public View viewTvTotalWords;

  public View viewTvTotalWordsToday;

  public View viewBtnBeginLearning;

  public View viewBtnShrink;

  public View viewBtnShare;

  public View viewBtnGoExp3Days;

  public View viewBtnMode;

  public View viewBtnChangeBook;

  public View viewTvGameTip;

  public View viewBtnGameHelp;

  public View viewBtnPreviousMonth;

  public View viewBtnNextMonth;

  public View viewBtnGoBuy;

  public View viewBtnGoTrial;

  public View viewCvBanner;

  /**
   * Unlike the activity binding there is no one-argument form, so the caller chooses the root, and
   * every lookup searches only beneath source. Each required lookup throws IllegalStateException
   * quoting its description when the id is missing, and castView throws when the view has another
   * class.
   */
  @UiThread
  public LearningFragment_ViewBinding(final LearningFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that also receives a listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Fetched untyped, cast into mBtnOpenClass as a TextView, kept in viewBtnOpenClass, then given
    // a LearningClickListenerNine. The next seven clickable views repeat this order with
    // LearningFragmentClick1 through LearningFragmentClick7.
    view = Utils.findRequiredView(source, R.id.btn_open_class, "field 'mBtnOpenClass' and method 'onViewClicked'");
    target.mBtnOpenClass = Utils.castView(view, R.id.btn_open_class, "field 'mBtnOpenClass'", TextView.class);
    viewBtnOpenClass = view;
    view.setOnClickListener(new LearningClickListenerNine(this, target));
    target.mTvGameState = Utils.findRequiredViewAsType(source, R.id.tv_game_state, "field 'mTvGameState'", TextView.class);
    target.mTvDaysRemain = Utils.findRequiredViewAsType(source, R.id.tv_days_remain, "field 'mTvDaysRemain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_re_buy, "field 'mBtnReBuy' and method 'onViewClicked'");
    target.mBtnReBuy = Utils.castView(view, R.id.btn_re_buy, "field 'mBtnReBuy'", TextView.class);
    viewBtnReBuy = view;
    view.setOnClickListener(new LearningFragmentClick1(this, target));
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    // mScroll is bound to the id content, not scroll, so a change to the layout id has to follow
    // this id rather than the field name.
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.content, "field 'mScroll'", NestedScrollView.class);
    target.mCvTop = Utils.findRequiredViewAsType(source, R.id.cv_top, "field 'mCvTop'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_total_words, "field 'mTvTotalWords' and method 'onViewClicked'");
    target.mTvTotalWords = Utils.castView(view, R.id.tv_total_words, "field 'mTvTotalWords'", TextView.class);
    viewTvTotalWords = view;
    view.setOnClickListener(new LearningFragmentClick2(this, target));
    // mTvLearningState is read from R.id.tv_learning_book; the field name and the id name differ.
    target.mTvLearningState = Utils.findRequiredViewAsType(source, R.id.tv_learning_book, "field 'mTvLearningState'", TextView.class);
    target.mTvTotalTimeToday = Utils.findRequiredViewAsType(source, R.id.tv_total_time_today, "field 'mTvTotalTimeToday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_total_words_today, "field 'mTvTotalWordsToday' and method 'onViewClicked'");
    target.mTvTotalWordsToday = Utils.castView(view, R.id.tv_total_words_today, "field 'mTvTotalWordsToday'", TextView.class);
    viewTvTotalWordsToday = view;
    view.setOnClickListener(new LearningFragmentClick3(this, target));
    view = Utils.findRequiredView(source, R.id.btn_begin_learning, "field 'mBtnBeginLearning' and method 'onViewClicked'");
    target.mBtnBeginLearning = Utils.castView(view, R.id.btn_begin_learning, "field 'mBtnBeginLearning'", Button.class);
    viewBtnBeginLearning = view;
    view.setOnClickListener(new LearningFragmentClick4(this, target));
    target.mTvMissionState = Utils.findRequiredViewAsType(source, R.id.tv_mission_state, "field 'mTvMissionState'", TextView.class);
    target.mTvCurrentMonthYear = Utils.findRequiredViewAsType(source, R.id.tv_current_month_year, "field 'mTvCurrentMonthYear'", TextView.class);
    target.mClCalendarContainer = Utils.findRequiredViewAsType(source, R.id.cl_calendar_container, "field 'mClCalendarContainer'", ConstraintLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendarView'", CalendarView.class);
    target.mTvIdMark = Utils.findRequiredViewAsType(source, R.id.tv_id_mark, "field 'mTvIdMark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_shrink, "field 'mBtnShrink' and method 'onViewClicked'");
    // btn_shrink is cast to ImageView, so the layout must put an ImageView or one of its
    // subclasses under that id.
    target.mBtnShrink = Utils.castView(view, R.id.btn_shrink, "field 'mBtnShrink'", ImageView.class);
    viewBtnShrink = view;
    view.setOnClickListener(new LearningFragmentClick5(this, target));
    target.mClContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mClContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onViewClicked'");
    target.mBtnShare = Utils.castView(view, R.id.btn_share, "field 'mBtnShare'", Button.class);
    viewBtnShare = view;
    view.setOnClickListener(new LearningFragmentClick6(this, target));
    // The cast here is TextView, so the layout must supply a TextView or subclass for
    // btn_go_exp_3_days even though the field name suggests a button.
    view = Utils.findRequiredView(source, R.id.btn_go_exp_3_days, "field 'mBtnGoExp3Days' and method 'onViewClicked'");
    target.mBtnGoExp3Days = Utils.castView(view, R.id.btn_go_exp_3_days, "field 'mBtnGoExp3Days'", TextView.class);
    viewBtnGoExp3Days = view;
    view.setOnClickListener(new LearningFragmentClick7(this, target));
    target.mScrollTrial = Utils.findRequiredViewAsType(source, R.id.scroll_trial, "field 'mScrollTrial'", ScrollView.class);
    target.mTvLabelTop = Utils.findRequiredViewAsType(source, R.id.tv_label_top, "field 'mTvLabelTop'", TextView.class);
    target.mTvLabelBottom = Utils.findRequiredViewAsType(source, R.id.tv_label_bottom, "field 'mTvLabelBottom'", TextView.class);
    target.mTvLabelBanner = Utils.findRequiredViewAsType(source, R.id.tv_label_banner, "field 'mTvLabelBanner'", TextView.class);
    target.mCvAdBanner = Utils.findRequiredViewAsType(source, R.id.cv_ad_banner, "field 'mCvAdBanner'", CardView.class);
    target.mVpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVpBanner'", AutoScrollViewPager.class);
    // From here on, the description mentions only onViewClicked. btn_mode and the eight views
    // after it are bound solely for clicks, so a missing id gives a message with no field name,
    // and the target has no field for them.
    view = Utils.findRequiredView(source, R.id.btn_mode, "method 'onViewClicked'");
    viewBtnMode = view;
    view.setOnClickListener(new LearningFragmentClick8(this, target));
    view = Utils.findRequiredView(source, R.id.btn_change_book, "method 'onViewClicked'");
    viewBtnChangeBook = view;
    view.setOnClickListener(new LearningClickListenerOne(this, target));
    view = Utils.findRequiredView(source, R.id.tv_game_tip, "method 'onViewClicked'");
    viewTvGameTip = view;
    view.setOnClickListener(new LearningClickListenerTwo(this, target));
    view = Utils.findRequiredView(source, R.id.btn_game_help, "method 'onViewClicked'");
    viewBtnGameHelp = view;
    view.setOnClickListener(new LearningClickListenerThree(this, target));
    view = Utils.findRequiredView(source, R.id.btn_previous_month, "method 'onViewClicked'");
    viewBtnPreviousMonth = view;
    view.setOnClickListener(new LearningClickListenerFour(this, target));
    view = Utils.findRequiredView(source, R.id.btn_next_month, "method 'onViewClicked'");
    viewBtnNextMonth = view;
    view.setOnClickListener(new LearningClickListenerFive(this, target));
    view = Utils.findRequiredView(source, R.id.btn_go_buy, "method 'onViewClicked'");
    viewBtnGoBuy = view;
    view.setOnClickListener(new LearningClickListenerSix(this, target));
    view = Utils.findRequiredView(source, R.id.btn_go_trial, "method 'onViewClicked'");
    viewBtnGoTrial = view;
    view.setOnClickListener(new LearningClickListenerSeven(this, target));
    view = Utils.findRequiredView(source, R.id.cv_banner, "method 'onViewClicked'");
    viewCvBanner = view;
    // Each listener class is used for exactly one view, so which view triggers which class is
    // fixed only by these pairings.
    view.setOnClickListener(new LearningClickListenerEight(this, target));
  }

  /**
   * Nulls this.target first, so a repeated call fails at the check instead of detaching listeners
   * twice. Overrides must call super.
   */
  @CallSuper
  @Override
  public void unbind() {
    LearningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the 28 typed target fields in the order the constructor assigned them. The nine
    // click-only views have no target field to clear.
    target.mToolbar = null;
    target.mBtnOpenClass = null;
    target.mTvGameState = null;
    target.mTvDaysRemain = null;
    target.mBtnReBuy = null;
    target.mRefresh = null;
    target.mScroll = null;
    target.mCvTop = null;
    target.mTvTotalWords = null;
    target.mTvLearningState = null;
    target.mTvTotalTimeToday = null;
    target.mTvTotalWordsToday = null;
    target.mBtnBeginLearning = null;
    target.mTvMissionState = null;
    target.mTvCurrentMonthYear = null;
    target.mClCalendarContainer = null;
    target.mCalendarView = null;
    target.mTvIdMark = null;
    target.mBtnShrink = null;
    target.mClContainer = null;
    target.mBtnShare = null;
    target.mBtnGoExp3Days = null;
    target.mScrollTrial = null;
    target.mTvLabelTop = null;
    target.mTvLabelBottom = null;
    target.mTvLabelBanner = null;
    target.mCvAdBanner = null;
    target.mVpBanner = null;

    // Detaches all seventeen listeners through the binding's own view references. Those still hold
    // the views, because only target fields were nulled above, and each reference is dropped right
    // after its listener.
    viewBtnOpenClass.setOnClickListener(null);
    viewBtnOpenClass = null;
    viewBtnReBuy.setOnClickListener(null);
    viewBtnReBuy = null;
    viewTvTotalWords.setOnClickListener(null);
    viewTvTotalWords = null;
    viewTvTotalWordsToday.setOnClickListener(null);
    viewTvTotalWordsToday = null;
    viewBtnBeginLearning.setOnClickListener(null);
    viewBtnBeginLearning = null;
    viewBtnShrink.setOnClickListener(null);
    viewBtnShrink = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnGoExp3Days.setOnClickListener(null);
    viewBtnGoExp3Days = null;
    // The click-only views from btn_mode onward can be reached here only through these binding
    // fields, since the target never held them.
    viewBtnMode.setOnClickListener(null);
    viewBtnMode = null;
    viewBtnChangeBook.setOnClickListener(null);
    viewBtnChangeBook = null;
    viewTvGameTip.setOnClickListener(null);
    viewTvGameTip = null;
    viewBtnGameHelp.setOnClickListener(null);
    viewBtnGameHelp = null;
    viewBtnPreviousMonth.setOnClickListener(null);
    viewBtnPreviousMonth = null;
    viewBtnNextMonth.setOnClickListener(null);
    viewBtnNextMonth = null;
    viewBtnGoBuy.setOnClickListener(null);
    viewBtnGoBuy = null;
    viewBtnGoTrial.setOnClickListener(null);
    viewBtnGoTrial = null;
    viewCvBanner.setOnClickListener(null);
    viewCvBanner = null;
  }
}
