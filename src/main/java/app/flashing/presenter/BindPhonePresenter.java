/*
 * Runs the phone-binding screen. Area lookups, code requests and bind requests go to a
 * PhoneLoginPresenter, which serves as the model. Each reply returns to the view through a
 * callback. Both requests first pass the screen's type through selectBindType, so the two calls
 * always turn the same screen type into the same code type.
 */
package app.flashing.presenter;

import flashing.contract.BindPhoneContract;
import app.social.presenter.PhoneLoginPresenter;
import app.base.BasePresenter;
import com.syritra.jgdc.business.flashing.activity.BindingPhoneActivity;
import com.syritra.jgdc.data.bean.AreaBean;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.BindPhoneView, BindPhoneContract.BindPhoneModel>
        implements BindPhoneContract.BindPhonePresenter {

    /**
     * Maps the screen type to a code type. TYPE_CHECK gives VOICE_TYPE, and any other value,
     * including an unknown one, falls back to SMS_TYPE.
     */
    private int selectBindType(int type) {
        int nowType = PhoneLoginPresenter.SMS_TYPE;
        if (type == BindingPhoneActivity.TYPE_CHECK) {
            nowType = PhoneLoginPresenter.VOICE_TYPE;
        }
        return nowType;
    }

    @Override
    public AreaBean getArea() {
        return getModel().getArea();
    }

    @Override
    public void requestCode(String phone, String code, String codeNumber, int type) {
        // The reply goes to PhoneCodeCallback, which tells the view whether binding succeeded.
        getModel().requestCode(phone, code, codeNumber, selectBindType(type), new PhoneCodeCallback(this));
    }

    @Override
    public void bindPhone(String phone, String code, int type) {
        getModel().bindPhone(phone, code, selectBindType(type), new SendCodeCallback(this));
    }

    @Override
    public BindPhoneContract.BindPhoneModel createModel() {
        return new PhoneLoginPresenter(getPresenter());
    }
}
