/*
 * Opens the report screen for the tapped row of ReportReasonActivity's list, passing the
 * activity's commentId with the row's reason type and name. Any non-null row, header or item,
 * leads there.
 */
package flashing.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syritra.jgdc.business.flashing.activity.ReportReasonActivity;
import com.syritra.jgdc.data.bean.ReportReasonBean;

import app.common2.FlashingNavigator;

/**
 * @class ReportReasonClickListener
 * 类功能描述： 点击举报原因后打开举报页面
 */
public class ReportReasonClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ReportReasonActivity activity;

    public ReportReasonClickListener(ReportReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReportReasonBean reasonBean = activity.list.get(position);
        if (reasonBean == null) {
            return;
        }
        // 12321 is the same value ReportSubmitListener sets as its result before finishing.
        FlashingNavigator.openReport(activity, activity.commentId, reasonBean.getReasonType(), reasonBean.getName(), 12321);
    }
}
