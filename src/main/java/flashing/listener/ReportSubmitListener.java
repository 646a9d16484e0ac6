/*
 * Submits a tip-off for ReportActivity's commentId with the trimmed comment text, reason and
 * reason type. It then shows a success toast, sets result 12321 and finishes.
 */
package flashing.listener;

import android.view.View;

import com.syritra.jgdc.business.flashing.activity.ReportActivity;

import app.common2.RxHelper;
import app.network.api2.UrlApiManager;
import com.blankj.utilcode.util.ToastUtils;

/**
 * @class ReportSubmitListener
 * 类功能描述： 提交举报后关闭页面
 */
public class ReportSubmitListener implements View.OnClickListener {
    public final ReportActivity activity;

    public ReportSubmitListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Empty text is sent when the activity has no comment field.
        String comments = "";
        if (activity.etComment != null) {
            comments = activity.etComment.getText().toString().trim();
        }

        RxHelper.subscribe(UrlApiManager.getInstance().getServiceD().addTipOff(activity.commentId, comments,
                activity.reason, activity.reasonType), activity.getViewPresenter(), null);

        // These run right after subscribing, without waiting for the request's outcome, since the
        // subscription receives a null callback.
        ToastUtils.showShort("举报成功");
        activity.setResult(12321);
        activity.finish();

    }
}
