/*
 * Shows the report reasons loaded for ReportPresenter. On success the page is shown before
 * showReportReasons gets the data, and on failure only the error reaches onRequestFinished. It
 * reads the view through the presenter at reply time rather than holding the view itself.
 */
package app.flashing.presenter;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.syritra.jgdc.data.bean.ReportReasonBean;

public class ReportReasonCallback extends SimpleCallback<ReportReasonBean> {

    private final ReportPresenter presenter;

    public ReportReasonCallback(ReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ReportReasonBean data) {
        presenter.getView().onPageShow();
        presenter.getView().showReportReasons(data);
    }

    @Override
    public void onFailure(ApiException exception) {
        presenter.getView().onRequestFinished(exception);
    }
}
