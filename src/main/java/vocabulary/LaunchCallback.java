/*
 * Waits for the activity control request started by LearningManager.startLearning and opens the
 * prepared learning intent only when that request succeeds.
 */
package vocabulary;

import android.content.Intent;

import com.syritra.jgdc.data.bean.ActivityControlBean;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

public class LaunchCallback extends SimpleCallback<ActivityControlBean> {
    public final LearningManager manager;
    public final Intent launchIntent;

    public LaunchCallback(LearningManager manager, Intent learning) {
        this.manager = manager;
        launchIntent = learning;
    }

    @Override
    public void onSuccess(ActivityControlBean beanActivity) {
        // The returned bean is not read; success alone triggers the launch.
        ActivityUtils.startActivity(launchIntent);
    }

    @Override
    public void onFailure(ApiException exception) {
        // On failure the intent is never started: the base handling runs first, then a fixed
        // try-again-later toast is shown.
        super.onFailure(exception);
        ToastUtils.showShort("请稍后再试");
    }
}
