/*
 * Hosts the vocabulary book list fragment under a toolbar and routes back navigation through it. A
 * back press goes first to FullscreenChecker, then to the hosted BookFragment, and only then to
 * the default behaviour. The toolbar's navigation button and the back URI that the page sends both
 * run that same chain.
 */
package com.syritra.jgdc.business.vocabulary;

import android.support.annotation.Nullable;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.data.repository.BaseRepo;

import app.common2.UriRouter;
import app.dialog2.FullscreenChecker;
import app.dialog2.UriCallback;
import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.List;

public class BookActivity extends BaseActivity implements UriCallback {
  @BindView(R.id.toolbar)
  public Toolbar mToolbar;

  @Override
  public List<BaseRepo> getRepositories() {
    // The activity has no repositories of its own, so it returns an empty list.
    return new ArrayList<>();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_book);
    // Binding has to follow setContentView so the toolbar can be found; initToolbar then relies on
    // mToolbar being set.
    ButterKnife.bind(this);
    BarUtils.setStatusBarLightMode(this, true);
    initToolbar();
    getSupportFragmentManager()
        .beginTransaction()
        .add(R.id.fl_container, BookFragment.newInstance())
        .commitAllowingStateLoss();
  }

  private void initToolbar() {
    // The navigation arrow goes through the same back handling as the hardware back key.
    mToolbar.setNavigationOnClickListener(v -> onBackPressed());
  }

  @Override
  public void onBackPressed() {
    if (FullscreenChecker.handleBackPressed(this)) {
      return;
    }
    // The book list closes its secondary (category) card first.
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
    // The fragment returns true when it closed its category card, and that consumes the back
    // press.
    if (fragment instanceof BookFragment && ((BookFragment) fragment).onBackPressed()) {
      return;
    }
    super.onBackPressed();
  }

  /**
   * The book list asks to go back (after a choice made in its secondary card); other URIs are
   * not for this page.
   */
  @Override
  public void onUriSelected(Uri uri) {
    // The URI is compared by value with a freshly built back URI; any other URI is ignored.
    if (UriRouter.buildActivityBackUri().equals(uri)) {
      onBackPressed();
    }
  }
}
