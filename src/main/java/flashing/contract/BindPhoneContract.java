/*
 * Declares the bind-phone MVP contract: the presenter takes the user's actions, the model runs the
 * matching requests with a ResultCallback, and the view receives the outcome. requestCode and
 * bindPhone have the same leading parameters in presenter and model, with the model adding only
 * the callback. getArea returns an AreaBean directly in both, with no callback.
 */
package flashing.contract;

import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.data.bean.AreaBean;

import app.base.BaseModel2;
import app.base.MvpPresenter;
import app.base.MvpView;
import e.d.a.http.ResultCallback;

/**
 * 绑定手机号的相关接口
 *
 */
public interface BindPhoneContract {


    /**
     * Both request methods return void, so their results reach BindPhoneView instead.
     */
    interface BindPhonePresenter extends MvpPresenter {
        /**
         * 请求验证码
         *
         * @param narea 地区
         */
        void requestCode(String phone, String narea, String seed, int type);

        /**
         * 绑定手机号
         */
        void bindPhone(String phone, String code, int type);

        /**
         * 获取地区列表
         */
        AreaBean getArea();
    }


    interface BindPhoneView extends MvpView {
        /**
         * 验证码已发送
         */
        void onCodeSent();

        /**
         * 绑定成功
         */
        void onBindSuccess();

        /**
         * 绑定失败
         */
        void onBindError(int type, String msg);


    }

    /**
     * requestCode yields a String and bindPhone an EmptyObject, so a bind reports only success or
     * failure.
     */
    interface BindPhoneModel extends BaseModel2 {

        /**
         * 请求验证码
         *
         * @param phone  手机号
         * @param narea  地区号
         */
        void requestCode(String phone, String narea, String seed, int type, ResultCallback<String> result);

        /**
         * 获取地区列表
         */
        AreaBean getArea();

        /**
         * 绑定手机号
         *
         * @param phone  手机号
         * @param code   验证码
         */
        void bindPhone(String phone, String code, int type, ResultCallback<EmptyObject> result);
    }

}
