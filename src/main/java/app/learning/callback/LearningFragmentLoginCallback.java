/*
 * Ends LearningFragment's pull-to-refresh after a login reply, whatever the outcome. A success
 * stores the LoginResponse in LearningManager before calling updateGameStatus(false), so the
 * status update runs after the new login is stored. A failure only logs its message.
 */
package app.learning.callback;

import com.syritra.jgdc.business.learning.LearningFragment;
import com.syritra.jgdc.data.http.response.LoginResponse;

import vocabulary.LearningManager;
import com.blankj.utilcode.util.LogUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class LearningFragmentLoginCallback extends SimpleCallback<LoginResponse> {
    public final LearningFragment fragment;

    public LearningFragmentLoginCallback(LearningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LoginResponse data) {
        fragment.mRefresh.setRefreshing(false);
        LearningManager.getInstance().setLoginResponse(data);
        fragment.updateGameStatus(false);
    }

    @Override
    public void onFailure(ApiException e) {
        fragment.mRefresh.setRefreshing(false);
        LogUtils.e("=====>", e.getMsg());
    }
}
