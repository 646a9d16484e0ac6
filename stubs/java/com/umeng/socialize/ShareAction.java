// Stand-in for Umeng share SDK 7.x (not served): logs the share it was asked for; the share is never made (listener gets onStart then onCancel).
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity activity;
    private String text;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) { this.activity = activity; }

    public ShareAction withText(String text) { this.text = text; return this; }

    public ShareAction withMedia(BaseMediaObject media) { this.media = media; return this; }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }

    public ShareAction setCallback(UMShareListener callback) { this.callback = callback; return this; }

    public void share() {
        Log.i(UMShareAPI.TAG, "share to " + platform + ": text=" + text + ", media=" + media + " (no share host; not shared)");
        if (callback != null) {
            callback.onStart(platform);
            callback.onCancel(platform);
        }
    }
}
