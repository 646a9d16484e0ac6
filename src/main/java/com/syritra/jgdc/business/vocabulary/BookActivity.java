package com.syritra.jgdc.business.vocabulary;

import android.support.annotation.Nullable;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.data.repository.BaseRepo;

import app.dialog2.FullscreenChecker;
import e.e.a.b.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts one BookFragment in fl_container. Back presses go to FullscreenChecker before the default
 * handling.
 */
public class BookActivity extends BaseActivity {
  @BindView(R.id.toolbar)
  public Toolbar mToolbar;

  @Override
  public List<BaseRepo> getRepositories() {
    return new ArrayList<>();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_book);
    ButterKnife.bind(this);
    d_2.e(this, true);
    initToolbar();
    // commitAllowingStateLoss lets the add go ahead even after state was saved.
    getSupportFragmentManager()
        .beginTransaction()
        .add(R.id.fl_container, BookFragment.newInstance())
        .commitAllowingStateLoss();
  }

  private void initToolbar() {
    mToolbar.setNavigationOnClickListener(v -> onBackPressed());
  }

  @Override
  public void onBackPressed() {
    // A press reported as handled does not reach the default back handling.
    if (FullscreenChecker.handleBackPress(this)) {
      return;
    }
    super.onBackPressed();
  }
}
