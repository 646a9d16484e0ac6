package app.learning.callback;

import com.syritra.jgdc.business.learning.TodayLearnedActivity;
import com.syritra.jgdc.data.bean.WordBean;

import e.e.a.b.L;
import e.e.a.b.wa;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

import java.util.List;

/**
 * Same handling as the other today-learned callback: dismiss loading, then show the words, or pass
 * the error to L.e and wa.F.
 */
public class TodayLearnedLoadCallback extends SimpleCallback<List<WordBean>> {

    public final TodayLearnedActivity activity;

    public TodayLearnedLoadCallback(TodayLearnedActivity activity) {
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
