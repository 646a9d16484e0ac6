/*
 * A screen offering two choices, continue or start new, each followed by navigation through
 * LearningManager and closing this screen. Choosing new first clears the learning callback. The
 * toolbar's navigation icon acts as back.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.Nullable;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.data.repository.BaseRepo;

import com.blankj.utilcode.util.BarUtils;

import vocabulary.LearningManager;

import java.util.ArrayList;
import java.util.List;

public class ContinueActivity extends BaseActivity {
  @BindView(R.id.toolbar)
  public Toolbar mToolbar;

  private void setListeners() {
    mToolbar.setNavigationOnClickListener(v -> onBackPressed());
  }

  @Override
  public List<BaseRepo> getRepositories() {
    // No repositories are handed to the base class.
    return new ArrayList<>();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_continue);
    ButterKnife.bind(this);
    // Light mode gives the status bar dark icons.
    BarUtils.setStatusBarLightMode(this, true);
    setListeners();
  }

  @OnClick({R.id.btn_continue, R.id.btn_new})
  public void onViewClicked(View view) {
    // Continue adds no step of its own; new clears the callback before the shared navigation below
    // runs.
    switch (view.getId()) {
      case R.id.btn_continue:
        break;
      case R.id.btn_new:
        LearningManager.getInstance().setLearningCallback(null);
        break;
    }

    // This runs for both buttons, and finish then removes this screen from the back stack.
    LearningManager.getInstance().navigateToLearningNoContinue();
    finish();
  }
}
