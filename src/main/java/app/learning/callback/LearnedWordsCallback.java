/*
 * Handles the reply that loads a book's learned-word totals into LearnedWordsInBookActivity. On
 * success the response is cached in LearningManager under the given position and stored on the
 * activity. Only then is a new LearnedWordsPagerAdapter built from this callback and the fragment
 * manager. The segment tab then gets one or two labels, and the pager moves to the tab's current
 * index. Both paths dismiss the loading view, and a failure shows only the error message.
 */
package app.learning.callback;

import android.view.View;

import com.syritra.jgdc.business.learning.LearnedWordsInBookActivity;
import com.syritra.jgdc.data.http.response.TotalWordResponse;

import vocabulary.LearningManager;
import com.blankj.utilcode.util.ToastUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class LearnedWordsCallback extends SimpleCallback<TotalWordResponse> {

    public final LearnedWordsInBookActivity activity;
    public final int position;
    public final boolean showSubjectTab;

    public LearnedWordsCallback(LearnedWordsInBookActivity activity, int position, boolean showSubjectTab) {
        this.activity = activity;
        this.position = position;
        this.showSubjectTab = showSubjectTab;
    }

    @Override
    public void onSuccess(TotalWordResponse data) {
        LearningManager.getInstance().putTotalWordResponse(position, data);
        activity.mData = data;
        activity.dismissLoading();

        activity.mVpContainer.setAdapter(new LearnedWordsPagerAdapter(this,
                activity.getSupportFragmentManager()));
        // When showSubjectTab is false the tab is hidden with GONE and keeps only the second
        // label.
        activity.mSegmentTab.setVisibility(showSubjectTab ? View.VISIBLE : View.GONE);
        activity.mSegmentTab.setTabData(showSubjectTab ? new String[]{"主题", "掌握度"} : new String[]{"掌握度"});
        activity.mVpContainer.setCurrentItem(activity.mSegmentTab.getCurrentTab());
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        ToastUtils.showShort(e.getMsg());
    }
}
