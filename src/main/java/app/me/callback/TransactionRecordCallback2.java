/*
 * Receives the coin transaction records and splits them between the two adapters of
 * TransactionRecordActivity. Records with a positive delta go to the second adapter and all others
 * go to the first. The loading indicator is hidden in both outcomes, and failures are logged and
 * shown as a toast.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.TransactionRecordActivity;
import com.syritra.jgdc.data.bean.CoinTransactionRecordBean;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionRecordCallback2 extends SimpleCallback<List<CoinTransactionRecordBean>> {

    public final TransactionRecordActivity activity;

    public TransactionRecordCallback2(TransactionRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        LogUtils.e(e);
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void onSuccess(List<CoinTransactionRecordBean> data) {
        activity.dismissLoading();
        // New lists are built for every response, so nothing from an earlier response is carried
        // into them.
        List<CoinTransactionRecordBean> outList = new ArrayList<>();
        List<CoinTransactionRecordBean> inList = new ArrayList<>();

        // Positive deltas are incoming coins, everything else is outgoing.
        for (CoinTransactionRecordBean bean : data) {
            // Deltas 5, 0 and -3 put 5 in inList and both 0 and -3 in outList. data must be
            // non-null, or the loop throws.
            if (bean.getDelta() > 0) {
                inList.add(bean);
            } else {
                outList.add(bean);

            }
        }

        // The first adapter receives outList and the second receives inList, so the order of tabs
        // on the activity must match.
        TransactionRecordActivity.getCoinAdapterFirst(activity)
                .setNewData(outList);

        TransactionRecordActivity.getCoinAdapterSecond(activity)
                .setNewData(inList);
    }

}
