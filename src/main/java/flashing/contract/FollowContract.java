/*
 * Declares the follow-list MVP contract. The presenter's follow and unfollow take a
 * FollowBean.ListBean, while the model's take an int userId, so the id is read from the list item.
 * Both answer with EmptyObject, and the view learns of the change with the same ListBean through
 * onFollowChanged or onUnfollowChanged. Loading yields a FollowBean, which goes to showFollowList.
 */
package flashing.contract;

import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.data.bean.FollowBean;

import app.base.BaseModel2;
import app.base.MvpPresenter;
import app.base.MvpView;
import e.d.a.http.ResultCallback;

public interface FollowContract {
    interface FollowPresenter extends MvpPresenter {
        /**
         * 关注
         */
        void followUser(FollowBean.ListBean data);

        /**
         * 取消关注
         */
        void unfollowUser(FollowBean.ListBean suc);

        /**
         * 获取关注列表
         */
        void loadFollowList(String nextKey, int suc);
    }

    interface FollowView extends MvpView {
        void showFollowList(FollowBean followBean);

        void onFollowChanged(FollowBean.ListBean data);

        void onUnfollowChanged(FollowBean.ListBean data);
    }

    interface FollowModel extends BaseModel2 {
        /**
         * 获取关注列表
         */
        void loadFollows(String checkPlaceholder, int cardType, ResultCallback<FollowBean> resultCallback);

        /**
         * 关注
         */
        void followUser(int userId, ResultCallback<EmptyObject> callback);

        /**
         * 取消关注
         */
        void unfollowUser(int userId, ResultCallback<EmptyObject> callback);
    }
}
