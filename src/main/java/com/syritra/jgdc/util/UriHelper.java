package com.syritra.jgdc.util;

import android.net.Uri;

public class UriHelper {

    public static Uri navigateToVocabulary() {
        return Uri.parse("uri://main/vocabulary");
    }

    public static Uri preloadFinish(boolean isSuccess) {
        // String concatenation renders the flag as "true" or "false" in the query.
        return Uri.parse("uri://main/preload_finish" + "?isSuccess=" + isSuccess);
    }

    /**
     * @return 活动点击跳转的 uri
     */
    public static Uri clickActive() {
        return Uri.parse("uri://main/vocabulary/click_active");
    }

}
