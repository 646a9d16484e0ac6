/*
 * Handles the outcome of an ImageLoader save. On success it gets the current top activity from
 * JavaScriptInterface and passes it to ActivityFeedback.onSaveSuccess. A failure does nothing.
 */
package app.web.agent;

import android.app.Activity;

import com.syritra.jgdc.util.h5.JavaScriptInterface;

import app.common.ActivityFeedback;
import app.common2.ImageLoader;

public class SuccessActionCallback implements ImageLoader.SaveResultListener {

    public final JavaScriptInterface javaScriptInterface;

    public SuccessActionCallback(JavaScriptInterface javaScriptInterface) {
        this.javaScriptInterface = javaScriptInterface;
    }

    @Override
    public void onSuccess() {
        Activity activity = JavaScriptInterface.getTopActivityByReflect();
        ActivityFeedback.onSaveSuccess(activity);
    }

    @Override
    public void onFailure() {}
}
