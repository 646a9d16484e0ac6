package app.learning.callback;

import com.syritra.jgdc.business.learning.TodayLearnedActivity;
import com.syritra.jgdc.data.bean.WordBean;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

import java.util.List;

/**
 * Same handling as the other today-learned callback: dismiss loading, then show the words, or pass
 * the error to LogUtils.e and ToastUtils.showShort.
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
        LogUtils.e(e);
        ToastUtils.showShort(e.getMsg());
    }
}
