/*
 * Loads transaction records into the two pages of the transaction record screen. Both paths first
 * dismiss the loading state. Success splits the list by transaction type and replaces each page
 * adapter's data. Failure logs the error and shows its message in a toast.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.TransactionRecordActivity;
import com.syritra.jgdc.data.bean.TransactionRecordBean;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class TransactionRecordCallback extends SimpleCallback<List<TransactionRecordBean>> {

    public final TransactionRecordActivity activity;

    public TransactionRecordCallback(TransactionRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<TransactionRecordBean> transactionRecordBeans) {
        activity.dismissLoading();
        List<TransactionRecordBean> firstData = new ArrayList<>();
        List<TransactionRecordBean> secondData = new ArrayList<>();
        for (TransactionRecordBean recordBean : transactionRecordBeans) {
            // Type 2 goes to the second page and every other type to the first, keeping the
            // response order within each list. For types [1, 2, 3, 2], the first list gets [1, 3]
            // and the second gets [2, 2].
            if (recordBean.getTransactionType() == 2) {
                secondData.add(recordBean);
            } else {
                firstData.add(recordBean);
            }
        }
        // Fresh lists are built on each reply, so setNewData replaces each page's contents.
        TransactionRecordActivity.getAdapterFirst(activity).setNewData(firstData);
        TransactionRecordActivity.getAdapterSecond(activity).setNewData(secondData);
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        LogUtils.e(e);
        ToastUtils.showShort(e.getMsg());
    }
}
