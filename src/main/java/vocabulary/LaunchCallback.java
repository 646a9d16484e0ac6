package vocabulary;

import android.content.Intent;

import com.syritra.jgdc.data.bean.ActivityControlBean;

import e.d.a.http.SimpleCallback;
import app.http.error.ApiException;
import app.util.ActivityStarter;
import app.util.ToastUtils2;

public class LaunchCallback extends SimpleCallback<ActivityControlBean> {
    public final LearningManager manager;
    public final Intent launchIntent;

    public LaunchCallback(LearningManager manager, Intent learning) {
        this.manager = manager;
        launchIntent = learning;
    }

    @Override
    public void onSuccess(ActivityControlBean beanActivity) {
        // The returned control bean is unused. Success only starts the prepared intent.
        ActivityStarter.startActivity(launchIntent);
    }

    @Override
    public void onFailure(ApiException exception) {
        // Failure shows a fixed toast instead of the server message and never launches learning.
        super.onFailure(exception);
        ToastUtils2.show("请稍后再试");
    }
}
