/*
 * Declares the tag MVP contract: getTagList on the presenter, loadTags on the model delivering a
 * TagListBean through its callback, and showTags on the view, which takes that same type.
 */
package flashing.contract;

import com.syritra.jgdc.data.bean.TagListBean;

import app.base.BaseModel2;
import app.base.MvpPresenter;
import app.base.MvpView;
import e.d.a.http.ResultCallback;

/**
 * 标签相关接口
 *
 */
public interface TagContract {

    //父类presenter添加的方法在这写
    interface TagPresenter extends MvpPresenter {

        void getTagList();
    }

    //父类view接口实现的方法在这写
    interface TagView extends MvpView {
        void showTags(TagListBean tagListBean);
    }

    interface TagModel extends BaseModel2 {

        void loadTags(ResultCallback<TagListBean> callback);
    }

}
