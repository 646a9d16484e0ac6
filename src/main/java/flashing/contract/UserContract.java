/*
 * Declares the user MVP contract. Block, unblock and load on the presenter take an int uid,
 * matching the model's int userId. Block and unblock answer with EmptyObject, so only success or
 * failure is reported. loadUser yields a UserBean, the type showUser takes. The view declares no
 * callback for block or unblock.
 */
package flashing.contract;

import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.data.bean.UserBean;

import app.base.BaseModel2;
import app.base.MvpPresenter;
import app.base.MvpView;
import e.d.a.http.ResultCallback;

/**
 * 用户相关接口
 *
 */
public interface UserContract {

    //父类presenter添加的方法在这写
    interface UserPresenter extends MvpPresenter {
        /**
         * 屏蔽用户
         */
        void requestBlock(int uid);

        /**
         * 取消屏蔽用户
         */
        void requestUnblock(int uid);

        /**
         * 获取用户基本信息
         */
        void loadUser(int uid);

    }

    //父类view接口实现的方法在这写
    interface UserView extends MvpView {
        void showUser(UserBean res);
    }

    interface UserModel extends BaseModel2 {

        void loadUser(int userId, ResultCallback<UserBean> resCallback);

        /**
         * 屏蔽用户
         */
        void blockUser(int userId, ResultCallback<EmptyObject> callback);

        /**
         * 取消屏蔽
         */
        void unblockUser(int userId, ResultCallback<EmptyObject> callback);
    }

}
