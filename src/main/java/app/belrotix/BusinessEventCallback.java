/*
 * Receives named calls from the purchase page and turns the known ones into EventBus posts or
 * click tracking. It then always forwards the call to the wrapped callback when there is one. Each
 * check is independent and matched by exact string, so unknown names are only logged and
 * forwarded.
 */
package app.belrotix;

import com.syritra.library.belrotix.BusinessCallback;
import com.syritra.library.belrotix.CompleteCallback;

import app.common2.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class BusinessEventCallback implements BusinessCallback {
    public final BusinessCallback callback;

    public BusinessEventCallback(BusinessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call(String methodName, String arg, CompleteCallback completeCallback) {
        LogUtils.e("BelroTixHelper", "BusinessCallback  methodName=" + methodName + "   methodParam=" + arg);
        // methodName must not be null, since equals is called on it.
        if (methodName.equals(BelroTixHelper.REQUEST_FINISH)) {
            EventBus.getDefault().post("finish_pay_h5_activity");
        }

        if (methodName.equals(BelroTixHelper.EVENT_CLICK_PAY_BUTTON)) {
            // arg is parsed as JSON, and a null result skips tracking; for example
            // {"buyType":"vip"} tracks "vip" and also stores it as the shared payType.
            Map map = JsonUtils.jsonToHashMap(arg);
            if (map != null) {
                String buyType = (String) map.get("buyType");
                LogUtils.e("BelroTixHelper", "BusinessCallback  buyType=" + buyType);
                BelroTixHelper.trackClickPay(buyType);
            }
        }

        if (methodName.equals(BelroTixHelper.EVENT_CLICK_REPEAT_PAY_BUTTON)) {
            Map map = JsonUtils.jsonToHashMap(arg);
            if (map != null) {
                String showType = (String) map.get("showType");
                BelroTixHelper.trackClickRepeatPay(showType);
            }
        }

        if (methodName.equals(BelroTixHelper.EVENT_REQUEST_BACK_PRESSED)) {
            EventBus.getDefault().post(BelroTixHelper.EVENT_REQUEST_BACK_PRESSED);
        }

        if (callback != null) {
            callback.call(methodName, arg, completeCallback);
        }
    }
}
