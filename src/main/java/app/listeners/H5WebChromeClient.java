/*
 * Web callback for the H5 screen that shows the loaded page's title in the title bar only when the
 * screen has no title of its own. Page-finished events are ignored.
 */
package app.listeners;

import android.text.TextUtils;
import android.webkit.WebView;

import com.syritra.jgdc.business.H5Activity;

import app.web.agent.EmptyWebCallback;

public class H5WebChromeClient extends EmptyWebCallback {

    public final H5Activity activity;

    public H5WebChromeClient(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (TextUtils.isEmpty(H5Activity.getTitleOf(activity))) {
            activity.mTvTitle.setText(title);
        }
    }
}
