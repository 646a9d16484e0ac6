package app.learning.callback;

import com.syritra.jgdc.business.learning.LearningFragment;
import com.syritra.jgdc.data.http.response.BannerResponse;

import com.blankj.utilcode.util.LogUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

/**
 * The response is saved before the banner is shown. A failure only reaches LogUtils.e and leaves any
 * current banner unchanged.
 */
public class LearningBannerCallback extends SimpleCallback<BannerResponse> {
    public final LearningFragment fragment;

    public LearningBannerCallback(LearningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BannerResponse data) {
        LearningFragment.setBannerResponse(fragment, data);
        LearningFragment.showBannerFor(fragment, data);
    }

    @Override
    public void onFailure(ApiException e) {
        LogUtils.e(e);
    }
}
