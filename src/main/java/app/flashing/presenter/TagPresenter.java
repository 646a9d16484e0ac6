/*
 * Loads the tag list through a UserContentPresenter model and routes the reply to TagListCallback.
 * getTagList does nothing when the model is null.
 */
package app.flashing.presenter;

import flashing.contract.TagContract;
import app.social.presenter.UserContentPresenter;
import app.base.BasePresenter;

public class TagPresenter extends BasePresenter<TagContract.TagView, TagContract.TagModel>
        implements TagContract.TagPresenter {

    @Override
    public void getTagList() {
        if (getModel() == null) {
            return;
        }
        getModel().loadTags(new TagListCallback(this));
    }

    @Override
    public TagContract.TagModel createModel() {
        return new UserContentPresenter(getPresenter());
    }
}
