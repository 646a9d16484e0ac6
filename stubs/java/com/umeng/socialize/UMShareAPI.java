// Stand-in for Umeng share SDK 7.x (not served): no share host here, so no platform app counts as installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    static final String TAG = "UMengStub";
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        Log.i(TAG, "isInstall(" + platform + ") -> false");
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult(" + requestCode + ", " + resultCode + ")");
    }

    public void release() {
        Log.i(TAG, "release()");
    }
}
