/*
 * Handles phone binding: it builds the area-code list from a bundled JSON asset, requests
 * verification codes and submits them, with type deciding the endpoint. SMS_TYPE sends codes
 * through requestQcsAuthCode and submits them with updateCellphone; VOICE_TYPE uses
 * requestAuthCode and cancelAccount. sendPhoneCode and verifyPhoneCode are SMS-only shortcuts over
 * bindPhone and requestCode.
 */
package app.social.presenter;

import android.annotation.SuppressLint;

import com.mitavia.baselibrary.bean.BaseBean;
import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.data.bean.AreaBean;

import app.base.BaseModel;
import app.common2.JsonUtils;
import app.common2.RxHelper;
import app.data.api.ApiService;
import app.network.api2.UrlApiManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import e.d.a.http.ResultCallback;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import flashing.contract.BindPhoneContract;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PhoneLoginPresenter extends BaseModel implements BindPhoneContract.BindPhoneModel {
    public final ApiService phoneRepository = UrlApiManager.getInstance().getApiService();

    public static int SMS_TYPE = 1;
    public static int VOICE_TYPE = 2;

    public LifecycleProvider lifecycleProvider;

    public PhoneLoginPresenter(LifecycleProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * 获取国家区号码列表
     */
    @SuppressLint("DefaultLocale")
    public List<String> getAreaCodes() {
        // Reads and parses the asset again on every call, since getArea keeps no cache. getArea()
        // and its list must be non-null here. A code of 86 becomes "+86", and null entries are
        // skipped.
        List<String> areaCodes = new ArrayList<>();
        for (AreaBean.ListBean areaBean : getArea().getList()) {
            if (areaBean != null) {
                areaCodes.add(String.format("+%d", areaBean.getCode()));
            }
        }
        return areaCodes;
    }

    /**
     * 获取国家区号码列表内容
     */
    @Override
    public AreaBean getArea() {
        return JsonUtils.readAssetJson("area_num.json", AreaBean.class);
    }

    /**
     * 获取验证码
     */
    public void sendPhoneCode(String phone, String area, ResultCallback<EmptyObject> callback) {
        bindPhone(phone, area, SMS_TYPE, callback);
    }

    public void verifyPhoneCode(String phone, String area, String code, ResultCallback<String> callback) {
        requestCode(phone, area, code, SMS_TYPE, callback);
    }

    /**
     * 获取验证码接口
     */
    @Override
    public void bindPhone(String phoneNumber, String countryCode, int type, ResultCallback<EmptyObject> callback) {
        // A type other than SMS_TYPE or VOICE_TYPE matches neither branch, so no request is made
        // and the callback is never called.
        if (type == SMS_TYPE) {
            RxHelper.subscribe(phoneRepository.requestQcsAuthCode(phoneNumber, countryCode), lifecycleProvider, callback);
        } else if (type == VOICE_TYPE) {
            // Wrapped because this request yields a String body while the callback expects
            // EmptyObject.
            RxHelper.subscribe(phoneRepository.requestAuthCode(phoneNumber, "2", countryCode), lifecycleProvider, new PhoneCodeCallback(this,callback));
        }
    }

    /**
     * 验证码接口
     */
    @Override
    public void requestCode(String phoneNumber, String countryCode, String code, int type, ResultCallback<String> callback) {
        if (type == SMS_TYPE) {
            // doOnNext runs before the callback is notified. It shows the response data as a toast
            // and saves the number under phoneNumber in the userInfo preferences, so the stored
            // number changes only when the request emits a result.
            RxHelper.subscribe(phoneRepository.updateCellphone(phoneNumber, countryCode, code).doOnNext((Consumer<BaseBean<String>>) baseBean -> {
                ToastUtils.showShort((CharSequence) baseBean.data);
                SPUtils.getInstance("userInfo")
                        .put("phoneNumber", phoneNumber);
            }),lifecycleProvider, callback);
        } else if (type == VOICE_TYPE) {
            RxHelper.subscribe(phoneRepository.cancelAccount(phoneNumber, countryCode, code), lifecycleProvider, callback);
        }
    }
}
