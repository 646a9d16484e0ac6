/*
 * Handles a calendar request made for a LearningFragment. Either outcome first stops the
 * pull-to-refresh spinner; failure then shows the error message as a short toast.
 */
package app.learning.callback;

import com.syritra.jgdc.business.learning.LearningFragment;
import com.syritra.jgdc.data.http.response.CalendarResponse;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

public class CalendarCallback extends SimpleCallback<CalendarResponse> {

    public final LearningFragment fragment;

    public CalendarCallback(LearningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CalendarResponse data) {
        fragment.mRefresh.setRefreshing(false);
        // Stored before it is shown, because PatchRefreshCallback later reads this response back
        // through getCalendarResponse to redraw patched days.
        LearningFragment.setCalendarResponse(fragment, data);
        LearningFragment.showCalendarFor(fragment, data);
    }

    @Override
    public void onFailure(ApiException e) {
        fragment.mRefresh.setRefreshing(false);
        ToastUtils.showShort(e.getMsg());
    }

}
