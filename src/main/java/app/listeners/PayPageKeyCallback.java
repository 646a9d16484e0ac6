/*
 * Logs the pay-page key bean from a request and stores it in CacheUtil under "pay_page_key_bean".
 * A failed request is ignored.
 */
package app.listeners;

import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.data.bean.PayPageKeyBean;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import app.common.CacheUtil;
import com.blankj.utilcode.util.LogUtils;

public class PayPageKeyCallback extends SimpleCallback<PayPageKeyBean> {

    public final MainActivity activity;

    public PayPageKeyCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PayPageKeyBean bean) {
        LogUtils.e(new Object[]{"BelroTixHelper", "PayPageKeyBean=" + bean.toString()});
        // Nothing is written on failure, so any entry already under this key stays as it was.
        CacheUtil.put("pay_page_key_bean", bean);
    }

    @Override
    public void onFailure(ApiException e) {
    }
}
