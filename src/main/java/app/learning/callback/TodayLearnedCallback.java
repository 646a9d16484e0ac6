package app.learning.callback;

import com.syritra.jgdc.business.learning.TodayLearnedActivity;
import com.syritra.jgdc.data.bean.WordBean;

import e.e.a.b.L;
import e.e.a.b.wa;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

import java.util.List;

/**
 * Shows today's learned words. Loading is dismissed first on both paths; a failure goes to L.e and
 * its message to wa.F.
 */
public class TodayLearnedCallback extends SimpleCallback<List<WordBean>> {

    public final TodayLearnedActivity activity;

    public TodayLearnedCallback(TodayLearnedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<WordBean> words) {
        activity.dismissLoading();
        TodayLearnedActivity.onWordsLoaded(activity, words);
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        L.e(e);
        wa.F(e.getMsg());
    }
}
