package app.learning.callback;

import com.syritra.jgdc.business.learning.TodayLearnedActivity;
import com.syritra.jgdc.data.bean.WordBean;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

import java.util.List;

/**
 * Shows today's learned words. Loading is dismissed first on both paths; a failure goes to LogUtils.e and
 * its message to ToastUtils.showShort.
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
        LogUtils.e(e);
        ToastUtils.showShort(e.getMsg());
    }
}
