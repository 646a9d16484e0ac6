package com.syritra.jgdc.base;

import android.support.annotation.Nullable;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import app.dialog2.LoadingDialog;
import app.dialog2.UriCallback;

import com.syritra.jgdc.data.repository.BaseRepo;

import java.util.List;

/**
 * Fragment side of BaseActivity: wires each repository from getRepositories() to this lifecycle,
 * owns one loading dialog, and hands URIs on to the host activity's UriCallback.
 */
public abstract class BaseFragment extends Fragment {

    private LoadingDialog mLoading;

    public abstract List<BaseRepo> getRepositories();

    /**
     * The page's name in analytics and logs, e.g. "我的页面".
     */
    public abstract String getPageName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null list means no repositories. Each repository observes this fragment's lifecycle.
        List<BaseRepo> repositories = getRepositories();
        if (repositories != null) {
            for (BaseRepo repo : repositories) {
                getLifecycle().addObserver(repo);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    /**
     * Called by the host on back; true means the fragment consumed it.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void showLoading() {
        if (getContext() == null || isRemoving()) {
            return;
        }
        if (mLoading == null) {
            mLoading = new LoadingDialog(getContext());
            mLoading.setCanceledOnTouchOutside(false);
        }
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    public void dismissLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    /**
     * Hands the URI to the host activity when it is a UriCallback; otherwise it is dropped.
     */
    public void handleUri(Uri uri) {
        if (getActivity() instanceof UriCallback) {
            ((UriCallback) getActivity()).onUriSelected(uri);
        }
    }

    public void dispatchUri(Uri uri) {
        handleUri(uri);
    }

    public void openUri(Uri uri) {
        handleUri(uri);
    }
}
