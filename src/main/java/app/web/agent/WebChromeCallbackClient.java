/*
 * A Chrome client that shows JavaScript alerts as native dialogs and forwards page titles to an
 * optional WebCallback. The callback can be null, passed to the constructor, or set later with
 * setCallback. With no callback, titles are still handled by the parent but are not forwarded.
 */
package app.web.agent;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

public class WebChromeCallbackClient extends WebChromeClient {

    public WebCallback mCallback;

    public WebChromeCallbackClient() {
        this(null);
    }

    public WebChromeCallbackClient(WebCallback callback) {
        this.mCallback = callback;
    }

    public void setCallback(WebCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The dialog cannot be cancelled and closes only through OK, which confirms the JsResult.
        // Returning true tells the WebView the alert is handled here, so the page's script waits
        // until OK is pressed.
        new AlertDialog.Builder(view.getContext())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                .create().show();
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (null != mCallback) {
            mCallback.onReceivedTitle(view, title);
        }
    }

}
