/*
 * Reports which environment or debug switch is currently selected. It compares the selection that
 * EnvironmentSwitcher has stored, read through Utils.getApp(), with the switcher's predefined
 * EnvironmentBean constants. The app group decides preview, official or test, while
 * learning-timing, log and dialog-once each have their own group. getAppNewEnvironment feeds none
 * of the checks here.
 */
package app.common2;

import com.blankj.utilcode.util.Utils;
import com.zenbetec.environmentswitcher.EnvironmentSwitcher;
import com.zenbetec.environmentswitcher.bean.EnvironmentBean;

public class EnvironmentHelper {

    public static boolean isSameEnvironment(EnvironmentBean tEnvironmentBean, EnvironmentBean sEnvironmentBean) {
        // The constant is the receiver of equals, so a null stored selection gives false rather
        // than throwing, provided EnvironmentBean follows the equals contract.
        return tEnvironmentBean.equals(sEnvironmentBean);
    }

    public static boolean isPreview() {
        return isSameEnvironment(EnvironmentSwitcher.APP_PREVIEW_ENVIRONMENT, getAppEnvironment());
    }

    public static EnvironmentBean getAppEnvironment() {
        return EnvironmentSwitcher.getAppEnvironmentBean(Utils.getApp(), false);
    }

    public static EnvironmentBean getAppNewEnvironment() {
        return EnvironmentSwitcher.getAppNewEnvironmentBean(Utils.getApp(), false);
    }

    public static EnvironmentBean getLearningTimingEnvironment(){
        return EnvironmentSwitcher.getLearningTimingEnvironmentBean(Utils.getApp(), false);
    }

    public static EnvironmentBean getLogEnvironment(){
        return EnvironmentSwitcher.getLogEnvironmentBean(Utils.getApp(), false);
    }

    public static EnvironmentBean getDialogOnceEnvironment() {
        return EnvironmentSwitcher.getDialogOnceEnvironmentBean(Utils.getApp(), false);
    }

    public static boolean isLearningTimingShowEnabled() {
        return EnvironmentHelper.isSameEnvironment(EnvironmentSwitcher.LEARNINGTIMING_SHOW_ENVIRONMENT, EnvironmentHelper.getLearningTimingEnvironment());
    }

    public static boolean isLogEnabled() {
        return EnvironmentHelper.isSameEnvironment(EnvironmentSwitcher.LOG_ENABLE_ENVIRONMENT, EnvironmentHelper.getLogEnvironment());
    }

    public static boolean isOfficialEnvironment() {
        return isSameEnvironment(EnvironmentSwitcher.APP_OFFICIAL_ENVIRONMENT, getAppEnvironment());
    }

    public static boolean isTestEnvironment() {
        return isSameEnvironment(EnvironmentSwitcher.APP_TEST_ENVIRONMENT, getAppEnvironment());
    }

    public static boolean isDialogOnceEnabled() {
        return isSameEnvironment(EnvironmentSwitcher.DIALOGONCE_ENABLE_ENVIRONMENT, getDialogOnceEnvironment());
    }

}
