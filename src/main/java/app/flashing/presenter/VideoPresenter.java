/*
 * Turns user actions into calls on a UserContentPresenter model. loadUser calls the model's
 * blockUser and requestBlock calls its unblockUser, each with the user id and a callback that
 * keeps that id. requestUnblock loads the user through UserInfoCallback2. None of the three checks
 * for a null model.
 */
package app.flashing.presenter;

import flashing.contract.UserContract;
import app.social.presenter.UserContentPresenter;
import app.base.BasePresenter;

public class VideoPresenter extends BasePresenter<UserContract.UserView, UserContract.UserModel> implements UserContract.UserPresenter {

    @Override
    public void loadUser(int userId) {
        getModel().blockUser(userId, new ReadyTrueCallback(this, userId));
    }

    @Override
    public void requestBlock(int userId) {
        getModel().unblockUser(userId, new ReadyFalseCallback(this, userId));
    }

    @Override
    public void requestUnblock(int id) {
        getModel().loadUser(id, new UserInfoCallback2(this));
    }

    @Override
    public UserContract.UserModel createModel() {
        return new UserContentPresenter(getPresenter());
    }
}
