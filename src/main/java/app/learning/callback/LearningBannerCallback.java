package app.learning.callback;

import com.syritra.jgdc.business.learning.LearningFragment;
import com.syritra.jgdc.data.http.response.BannerResponse;

import e.e.a.b.L;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

/**
 * The response is saved before the banner is shown. A failure only reaches L.e and leaves any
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
        L.e(e);
    }
}
