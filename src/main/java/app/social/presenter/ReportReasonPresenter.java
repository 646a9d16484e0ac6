/*
 * Fetches the list of report reasons from the community API's getTipOffReasons request and hands
 * the result, untransformed, to the caller's callback. The request is bound through RxHelper to
 * the lifecycle provider given at construction.
 */
package app.social.presenter;

import com.syritra.jgdc.data.bean.ReportReasonBean;

import app.base.BaseModel;
import app.data.api.CommunityApi;
import app.network.api2.UrlApiManager;
import app.common2.RxHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import e.d.a.http.ResultCallback;
import flashing.contract.ReportReasonContract;

public class ReportReasonPresenter extends BaseModel implements ReportReasonContract.ReportReasonModel {
    public final CommunityApi commentRepository = UrlApiManager.getInstance().getServiceD();

    public LifecycleProvider lifecycleProvider;

    public ReportReasonPresenter(LifecycleProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * 加载举报原因
     */
    @Override
    public void loadReportReasons(ResultCallback<ReportReasonBean> callback) {
        RxHelper.subscribe(commentRepository.getTipOffReasons(), lifecycleProvider, callback);
    }
}
