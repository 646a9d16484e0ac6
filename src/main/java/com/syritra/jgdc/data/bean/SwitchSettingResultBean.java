/*
 * Result of a switch setting: the new boolean state plus three message strings. The message
 * getters turn null into "" so callers can show them without null checks, while the setters store
 * values as given.
 */
package com.syritra.jgdc.data.bean;

public class SwitchSettingResultBean {

    public boolean switchState;
    public String openMsg;
    public String closeMsg;
    public String studyProcessCloseMsg;

    public String getCloseMsg() {
        // Only null is replaced; an empty or blank message comes back unchanged.
        if (closeMsg == null) {
            return "";
        }
        return closeMsg;
    }

    public String getOpenMsg() {
        if (openMsg == null) {
            return "";
        }
        return openMsg;
    }

    public String getStudyProcessCloseMsg() {
        if (studyProcessCloseMsg == null) {
            return "";
        }
        return studyProcessCloseMsg;
    }

    public boolean isSwitchState() {
        return switchState;
    }

    public void setCloseMsg(String closeMsg) {
        this.closeMsg = closeMsg;
    }

    public void setOpenMsg(String openMsg) {
        this.openMsg = openMsg;
    }

    public void setStudyProcessCloseMsg(String studyProcessCloseMsg) {
        this.studyProcessCloseMsg = studyProcessCloseMsg;
    }

    public void setSwitchState(boolean switchState) {
        this.switchState = switchState;
    }
}
