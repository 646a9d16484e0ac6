package app.me.callback;

import com.syritra.jgdc.business.me.ExamListActivity;
import com.syritra.jgdc.data.bean.ExamBean;

import e.d.a.c.b.a_2;
import e.d.a.http.k_2;
import e.e.a.b.wa;

import java.util.List;

public class ExamListCallback extends k_2<List<ExamBean>> {

    public final ExamListActivity activity;

    public ExamListCallback(ExamListActivity activity) {
        this.activity = activity;
    }

    /**
     * On success, the adapter's data is replaced with this list rather than appended.
     */
    @Override
    public void j(List<ExamBean> data) {
        ExamListActivity.getAdapter(activity).setNewData(data);
        activity.dismissLoading();
    }

    /**
     * Failure also dismisses loading, so the indicator does not stay up after an error.
     */
    @Override
    public void a(a_2 e) {
        activity.dismissLoading();
        wa.F(e.getMsg());
    }
}
