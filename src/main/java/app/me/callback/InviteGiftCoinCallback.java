/*
 * Fills the invite reward summary from the server's counts: it hides the loading dialog, shows the
 * text view only from 300 invited users up, and builds styled text from three string resources
 * with both counts in the colorF03D38 color.
 */
package app.me.callback;

import com.blankj.utilcode.util.SpanUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.business.me.InviteGiftActivity;
import com.syritra.jgdc.data.bean.InviteForCoinBean;

import android.view.View;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

public class InviteGiftCoinCallback extends SimpleCallback<InviteForCoinBean> {

    public final InviteGiftActivity activity;


    public InviteGiftCoinCallback(InviteGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(InviteForCoinBean coinBean) {
        activity.dismissLoading();
        // E.g. a user count of 299 gives GONE and 300 gives VISIBLE; the text below is set either
        // way.
        activity.mTvCoinData.setVisibility(coinBean.getUserCount() >= 300 ? View.VISIBLE : View.GONE);
        // Each setForegroundColor applies to the count appended just before it, so only the two
        // numbers are colored; the order is text 0, user count, text 1, coin count, text 2.
        activity.mTvCoinData.setText(new SpanUtils()
                .append(activity.getString(R.string.invite_for_coin_data_0))
                .append("" + coinBean.getUserCount()).setForegroundColor(activity.getResources().getColor(com.welmelia.R.color.colorF03D38))
                .append(activity.getString(R.string.invite_for_coin_data_1))
                .append("" + coinBean.getCoinCount()).setForegroundColor(activity.getResources().getColor(com.welmelia.R.color.colorF03D38))
                .append(activity.getString(R.string.invite_for_coin_data_2))
                .create());
    }


    @Override
    public void onFailure(ApiException exception) {
        // On failure the dialog is hidden and the summary text is left unchanged.
        activity.dismissLoading();
        LogUtils.e(exception);
        ToastUtils.showShort(exception.getMsg());
    }

}
