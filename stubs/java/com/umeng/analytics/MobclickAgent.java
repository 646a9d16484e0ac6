// Stand-in for Umeng analytics (not served): logs the page events instead of reporting them.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onResume(Context context) { Log.d("UMengStub", "onResume " + context.getClass().getSimpleName()); }

    public static void onPause(Context context) { Log.d("UMengStub", "onPause " + context.getClass().getSimpleName()); }
}
