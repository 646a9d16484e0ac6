/*
 * Implemented by H5Activity to drive its progress bar and its title.
 */
package com.syritra.library.belrotix.webview;

/**
 * 购买页加载进度、标题、加载完成的通知
 */
public interface WebViewCallback {

    void onPageProgress(int progress);

    void onTitleChanged(String title);

    void onPageFinished(String url);
}
