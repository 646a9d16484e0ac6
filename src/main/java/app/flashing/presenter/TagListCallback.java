/*
 * Delivers the tag list to TagPresenter's view, showing the page before the tags.
 */
package app.flashing.presenter;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.syritra.jgdc.data.bean.TagListBean;

public class TagListCallback extends SimpleCallback<TagListBean> {

    private final TagPresenter presenter;

    public TagListCallback(TagPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(TagListBean data) {
        // The view is read again at reply time. If it is null by then, the reply is dropped rather
        // than dereferenced, and the failure path applies the same check.
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().onPageShow();
        presenter.getView().showTags(data);
    }

    @Override
    public void onFailure(ApiException exception) {
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().onRequestFinished(exception);
    }
}
