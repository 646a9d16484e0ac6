/*
 * Feeds the account values from an init request into BelroTixHelper, or starts the helper without
 * them when the request fails.
 */
package app.listeners;

import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.data.bean.BelroTixInitBean;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import app.belrotix.BelroTixHelper;
import com.blankj.utilcode.util.LogUtils;

public class BelroTixInitCallback extends SimpleCallback<BelroTixInitBean> {

    public final MainActivity activity;

    public BelroTixInitCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BelroTixInitBean belroTixInitBean) {
        LogUtils.e(new Object[]{"BelroTixHelper", "getStarPayinit : data=" + belroTixInitBean});
        // A null result is replaced by a default bean, so the getters below never see a null and
        // setAccountAndInit runs on every success.
        if (belroTixInitBean == null) {
            belroTixInitBean = new BelroTixInitBean();
        }
        BelroTixHelper.setAccountAndInit(belroTixInitBean.getWXAppId(), belroTixInitBean.getUnionid(), belroTixInitBean.getOpenId());
    }

    @Override
    public void onFailure(ApiException e) {
        BelroTixHelper.init();
    }
}
