/*
 * Turns loaded report reasons into one flat list on ReportReasonActivity and hands it to the
 * adapter. Each reason adds a header row, then one row per info string, tagged by its place in the
 * group. Null or empty data leaves the list and adapter unchanged.
 */
package flashing.listener;

import com.syritra.jgdc.business.flashing.activity.ReportReasonActivity;
import com.syritra.jgdc.data.bean.ReportReasonBean;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * @class ReportReasonLoadCallback
 * 类功能描述： 把举报原因展开成分组标题和条目后显示
 */
public class ReportReasonLoadCallback extends SimpleCallback<ReportReasonBean> {
    public final ReportReasonActivity activity;

    public ReportReasonLoadCallback(ReportReasonActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReportReasonBean data) {
        if (data != null && data.getList() != null && data.getList().size() != 0) {
            // A fresh list replaces any earlier one, so a repeated load does not append.
            activity.list = new ArrayList<ReportReasonBean>();
            for (ReportReasonBean reason : data.getList()) {
                // Header row: the reason type fills both string slots, with 2 as the second and
                // fourth arguments. Reasons without infos get only this row.
                activity.list.add(new ReportReasonBean(reason.getReasonType(), 2,
                        reason.getReasonType(), 2));
                if (reason.getInfo() == null || reason.getInfo().size() == 0) {
                    continue;
                }
                List<String> infos = reason.getInfo();
                final int infoLength = infos.size();
                // The fourth argument marks the position: 1 first, 3 last, 2 between. For example,
                // three infos give 1, 2, 3, while a single info gets 1 because the first check
                // wins.
                for (int i = 0; i < infoLength; i++) {
                    if (i == 0) {
                        activity.list.add(new ReportReasonBean(infos.get(i), 1,
                                reason.getReasonType(), 1));
                    } else if (i == infoLength - 1) {
                        activity.list.add(new ReportReasonBean(infos.get(i), 1,
                                reason.getReasonType(), 3));
                    } else {
                        activity.list.add(new ReportReasonBean(infos.get(i), 1,
                                reason.getReasonType(), 2));
                    }
                }
            }
            activity.reasonAdapter.setNewData(activity.list);
        }
    }

    @Override
    public void onFailure(ApiException e) {

    }
}
