/*
 * Declares the report-reason MVP contract: requestReasons on the presenter, loadReportReasons on
 * the model delivering a ReportReasonBean, and showReportReasons on the view taking that same bean
 * type.
 */
package flashing.contract;

import com.syritra.jgdc.data.bean.ReportReasonBean;

import app.base.BaseModel2;
import app.base.MvpPresenter;
import app.base.MvpView;
import e.d.a.http.ResultCallback;

/**
 * 举报原因相关接口
 *
 */
public interface ReportReasonContract {

    //父类presenter添加的方法在这写
    interface ReportReasonPresenter extends MvpPresenter {
        void requestReasons();
    }

    interface ReportReasonView extends MvpView {
        void showReportReasons(ReportReasonBean bean);
    }


    interface ReportReasonModel extends BaseModel2 {

        void loadReportReasons(ResultCallback<ReportReasonBean> resultCallback);
    }

}
