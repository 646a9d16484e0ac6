/*
 * Keeps the teacher-audio authorization, the repurchase flag and the repurchase text in the
 * "userInfo" SPUtils store, and starts the purchase. saveTeacherAudioState writes all three keys
 * from a server bean and the getters read them back, with false as the default for both flags.
 * clearTeacherAudioState removes all three keys. DetailListener checks isAuthorized before opening
 * teacher audio.
 */
package app.learning;

import android.app.Activity;

import com.syritra.jgdc.data.bean.UserTeacherAudioBean;
import com.syritra.library.belrotix.PayCallback;

import app.belrotix.BelroTixHelper;
import com.blankj.utilcode.util.SPUtils;

/**
 * 老师音频的授权与复购状态
 */
public class TeacherAudioUtil {

    public static final String AUTH_KEY                = "teacherAudioAuth";
    public static final String SHOW_REPAY_KEY          = "teacherAudioShowRepay";
    public static final String REPAY_TEXT_KEY          = "teacherAudioRepayText";

    public static void clearTeacherAudioState() {
        SPUtils sharedPrefs = SPUtils.getInstance("userInfo");
        // With the keys removed, isAuthorized and shouldShowRepay fall back to false.
        sharedPrefs.remove(AUTH_KEY);
        sharedPrefs.remove(SHOW_REPAY_KEY);
        sharedPrefs.remove(REPAY_TEXT_KEY);
    }

    /**
     * 获取支付文案
     */
    public static String getRepayText() {
        return SPUtils.getInstance("userInfo").getString(REPAY_TEXT_KEY);
    }

    /**
     * 是否已获得授权
     */
    public static boolean isAuthorized() {
        return SPUtils.getInstance("userInfo").getBoolean(AUTH_KEY, false);
    }

    /**
     * 是否展示支付
     */
    public static boolean shouldShowRepay() {
        return SPUtils.getInstance("userInfo").getBoolean(SHOW_REPAY_KEY, false);
    }

    /**
     * 保存老师音频的授权与复购状态
     */
    public static void saveTeacherAudioState(UserTeacherAudioBean data) {

        //无数据，忽略
        if (data == null) {
            // A null bean keeps the previously saved state instead of clearing it.
            return;
        }
        SPUtils sharedPrefs = SPUtils.getInstance("userInfo");
        sharedPrefs.put(AUTH_KEY, data.isAuth());
        sharedPrefs.put(SHOW_REPAY_KEY, data.isShowRepay());
        sharedPrefs.put(REPAY_TEXT_KEY, data.getRepayText());
    }


    /**
     * 购买老师音频
     */
    public static void purchaseTeacherAudio(Activity context, PayCallback callback) {
        // Without a callback, PayResultCallback supplies the cancel and failure toasts.
        BelroTixHelper.startPayWithCallback(context, 5555555, callback != null ? callback : new PayResultCallback());
    }
}
