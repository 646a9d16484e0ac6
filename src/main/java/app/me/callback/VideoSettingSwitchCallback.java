/*
 * Handles a video-settings switch request. On failure it calls reverse on the SwitchItem it was
 * built with, then logs the error and toasts the server message. Success keeps the inherited
 * SimpleCallback behaviour.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.VideoSettingsActivity;
import com.syritra.jgdc.business.me.widget.SwitchItem;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

public class VideoSettingSwitchCallback extends SimpleCallback<String> {

    public final VideoSettingsActivity activity;
    public final SwitchItem switchItem;

    public VideoSettingSwitchCallback(VideoSettingsActivity activity, SwitchItem switchItem) {
        this.activity = activity;
        this.switchItem = switchItem;
    }

    @Override
    public void onFailure(ApiException e) {
        // The switch is reversed before logging and the toast, and only in the failure path.
        switchItem.reverse();
        LogUtils.e(e);
        ToastUtils.showShort(e.getMsg());
    }
}
