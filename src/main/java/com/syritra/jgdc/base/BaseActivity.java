/*
 * Base activity that owns a loading dialog, attaches repositories to its lifecycle and keeps the
 * video player and analytics in step with pause and resume. onCreate drops saved fragment state,
 * calls super, adds each repository from getRepositories() as a lifecycle observer, builds the
 * dialog, then runs the initData hook. The loading helpers check isFinishing() and the dialog's
 * showing state before acting. mResumed is true only between onResume and the next onPause or
 * onStop.
 */
package com.syritra.jgdc.base;

import android.support.annotation.Nullable;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.dialog2.FullscreenChecker;
import app.dialog2.LoadingDialog;
import app.dialog2.UriCallback;

import cn.jzvd.Jzvd;

import com.syritra.jgdc.data.repository.BaseRepo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements UriCallback {

    /**
     * Built in onCreate before initData runs, so it is null only before onCreate.
     */
    public LoadingDialog loadingDialog;

    public boolean mResumed = false;

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // isResumed() is Activity's own (final on the SDK built against); it matches mResumed.

    public void setLoadingDismissListener(DialogInterface.OnDismissListener listener) {
        if (loadingDialog != null) {
            loadingDialog.setOnDismissListener(listener);
        }
    }

    /**
     * Returns false while finishing or before the dialog exists, and otherwise reports whether the
     * dialog is showing.
     */
    public boolean isLoading() {
        if(isFinishing()) {
            return false;
        }
        if(loadingDialog==null) {
            return false;
        }
        return loadingDialog.isShowing();
    }

    public Intent createIntent(Class clazz){
        return new Intent(this,clazz);
    }

    @Override
    public void onBackPressed() {
        // Back goes first to the video player, then to the fullscreen checker, and reaches the
        // default handling only if neither consumes it.
        if (Jzvd.backPress()) {
            return;
        }
        if (!FullscreenChecker.handleBackPressed(this)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // drop saved fragment state so fragments are not restored
        if (savedInstanceState != null) {
            // Must run before super.onCreate, which would otherwise restore fragments from this
            // bundle.
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        // A null list registers no observers.
        List<BaseRepo> repositories = getRepositories();
        if (repositories != null) {
            for (BaseRepo repo : repositories) {
                getLifecycle().addObserver(repo);
            }
        }

        initLoadingDialog();

        // Runs after the dialog is built, so subclasses may call showLoading from initData.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        MobclickAgent.onPause(this);
        // Videos are released on pause and resumed through goOnPlayOnResume in onResume.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        MobclickAgent.onResume(this);
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mResumed = false;
    }

    public void setLoadingText(String text) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setText(text);
        }
    }


    public void showLoadingWithText(String text) {
        if (isFinishing()) {
            return;
        }
        // Text is applied only when the dialog is newly shown; while it is visible, use
        // setLoadingText to change it.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.setText(text);
            loadingDialog.show();
        }
    }

    public void showLoading() {
        showLoadingWithText("");
    }

    public abstract List<BaseRepo> getRepositories();

    public void initData() {

    }

    @Override
    public void onUriSelected(Uri uri) {

    }
}
