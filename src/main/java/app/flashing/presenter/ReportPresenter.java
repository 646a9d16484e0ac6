/*
 * Loads report reasons. requestReasons asks the model, a ReportReasonPresenter made by
 * createModel, for the list and routes the reply to ReportReasonCallback, which updates the view.
 */
package app.flashing.presenter;

import flashing.contract.ReportReasonContract;
import app.social.presenter.ReportReasonPresenter;
import app.base.BasePresenter;

public class ReportPresenter extends BasePresenter<ReportReasonContract.ReportReasonView, ReportReasonContract.ReportReasonModel>
        implements ReportReasonContract.ReportReasonPresenter {

    @Override
    public void requestReasons() {
        getModel().loadReportReasons(new ReportReasonCallback(this));
    }

    @Override
    public ReportReasonContract.ReportReasonModel createModel() {
        return new ReportReasonPresenter(getPresenter());
    }
}
