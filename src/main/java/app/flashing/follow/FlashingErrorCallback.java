package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FlashingFragment;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

public class FlashingErrorCallback extends SimpleCallback<String> {

    public final FlashingFragment fragment;

    public FlashingErrorCallback(FlashingFragment fragment){
        this.fragment = fragment;
    }

    /**
     * Failure hook only: the error is logged and its message passed to ToastUtils.showShort, and the fragment is
     * left untouched.
     */
    @Override
    public void onFailure(ApiException e) {
        LogUtils.d(e);
        ToastUtils.showShort(e.getMsg());
    }
}
