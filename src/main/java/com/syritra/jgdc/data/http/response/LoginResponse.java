/*
 * Carries the data returned at login: a UserBean, learning totals, settings held as ints,
 * counters, the active GameBean and several nested beans. There is no logic beyond the accessors
 * and toString. A field left unset keeps Java's default of 0, false or null, so a 0 cannot be told
 * apart from a value that was never set. Only expRemain and expCount are boxed and can be null;
 * every other number is a primitive.
 */
package com.syritra.jgdc.data.http.response;

import com.syritra.jgdc.data.bean.FellowshipBean;
import com.syritra.jgdc.data.bean.GameBean;
import com.syritra.jgdc.data.bean.KlsBean;
import com.syritra.jgdc.data.bean.TodayCacheBean;
import com.syritra.jgdc.data.bean.UserBean;
import com.syritra.jgdc.data.bean.UserConfig;

public class LoginResponse {

    public UserBean user;// 用户信息
    public int learntWordCount;// 总共背诵了多少个单词
    public int learntDayCount;// 总共背了多少天
    public int writeSound;// 是否使用发音模式
    public boolean userExpStatus;
    public boolean isClassCreator;
    /**
     * Held as int, like writeSound, useMix, sysKeyBoard and showStudyRecord. Nothing here limits
     * the values, so callers compare numbers rather than test a boolean.
     */
    public int jumpSpell;


    /**
     * Boxed, so it may be null. Unboxing it into an int, directly or through arithmetic, then
     * throws NullPointerException.
     */
    public Integer expRemain;
    public Integer expCount;

    /**
     * gameRemain, newMessageCount and weekRankCount are plain ints with no range check, so
     * negative values pass through unchanged.
     */
    public int gameRemain;
    public boolean isDistributer;
    public int newMessageCount;
    public int weekRankCount;
    /**
     * The bean fields below stay null unless set. Their getters hand back the same object, so
     * changes made through a getter affect this response.
     */
    public GameBean activeGame;
    public TodayCacheBean todayCache;
    public FellowshipBean fellowship;
    public int studyNewWordsCount;
    public int useMix;
    public int sysKeyBoard;//  是否使用系统键盘提交
    public UserConfig config;
    public KlsBean kls;
    public int showStudyRecord;

    public int getLearntWordCount() {
        return learntWordCount;
    }

    public void setLearntWordCount(int learntWordCount) {
        this.learntWordCount = learntWordCount;
    }

    public int getLearntDayCount() {
        return learntDayCount;
    }

    public void setLearntDayCount(int learntDayCount) {
        this.learntDayCount = learntDayCount;
    }

    public int getWriteSound() {
        return writeSound;
    }

    public void setWriteSound(int writeSound) {
        this.writeSound = writeSound;
    }


    public boolean isUserExpStatus() {
        return userExpStatus;
    }

    public void setUserExpStatus(boolean userExpStatus) {
        this.userExpStatus = userExpStatus;
    }

    public int getGameRemain() {
        return gameRemain;
    }

    public void setGameRemain(int gameRemain) {
        this.gameRemain = gameRemain;
    }


    /**
     * Returns the boxed field as it is, so check for null before using it as a number.
     */
    public Integer getExpRemain() {
        return expRemain;
    }

    /**
     * Takes an int while setExpCount takes an Integer, so this setter cannot reset expRemain to
     * null.
     */
    public void setExpRemain(int expRemain) {
        this.expRemain = expRemain;
    }

    public Integer getExpCount() {
        return expCount;
    }

    public void setExpCount(Integer expCount) {
        this.expCount = expCount;
    }

    public int getNewMessageCount() {
        return newMessageCount;
    }

    public void setNewMessageCount(int newMessageCount) {
        this.newMessageCount = newMessageCount;
    }

    public int getWeekRankCount() {
        return weekRankCount;
    }

    public void setWeekRankCount(int weekRankCount) {
        this.weekRankCount = weekRankCount;
    }

    /**
     * The accessors carry the doubled is prefix as written. Code that looks them up by name must
     * use isIsDistributer and setIsDistributer, and likewise isIsClassCreator.
     */
    public boolean isIsDistributer() {
        return isDistributer;
    }

    public void setIsDistributer(boolean isDistributer) {
        this.isDistributer = isDistributer;
    }

    /**
     * This is com.syritra.jgdc.data.bean.UserBean, not the nested UserBean in MatesRankResponse.
     */
    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public GameBean getActiveGame() {
        return activeGame;
    }

    public void setActiveGame(GameBean activeGame) {
        this.activeGame = activeGame;
    }

    public TodayCacheBean getTodayCache() {
        return todayCache;
    }

    public void setTodayCache(TodayCacheBean todayCache) {
        this.todayCache = todayCache;
    }

    public FellowshipBean getFellowship() {
        return fellowship;
    }

    public void setFellowship(FellowshipBean fellowship) {
        this.fellowship = fellowship;
    }

    public int getStudyNewWordsCount() {
        return studyNewWordsCount;
    }

    public void setStudyNewWordsCount(int studyNewWordsCount) {
        this.studyNewWordsCount = studyNewWordsCount;
    }

    public boolean isIsClassCreator() {
        return isClassCreator;
    }

    public void setIsClassCreator(boolean isClassCreator) {
        this.isClassCreator = isClassCreator;
    }

    public int getUseMix() {
        return useMix;
    }

    public void setUseMix(int useMix) {
        this.useMix = useMix;
    }

    public int getSysKeyBoard() {
        return sysKeyBoard;
    }

    public void setSysKeyBoard(int sysKeyBoard) {
        this.sysKeyBoard = sysKeyBoard;
    }

    public UserConfig getConfig() {
        return config;
    }

    public void setConfig(UserConfig config) {
        this.config = config;
    }

    public KlsBean getKls() {
        return kls;
    }

    public void setKls(KlsBean kls) {
        this.kls = kls;
    }

    public int getJumpSpell() {
        return jumpSpell;
    }

    public void setJumpSpell(int jumpSpell) {
        this.jumpSpell = jumpSpell;
    }

    public int getShowStudyRecord() {
        return showStudyRecord;
    }

    public void setShowStudyRecord(int showStudyRecord) {
        this.showStudyRecord = showStudyRecord;
    }

    @Override
    public String toString() {
        return "LoginResponse{" +
                "user=" + user +
                ", learntWordCount=" + learntWordCount +
                ", learntDayCount=" + learntDayCount +
                ", userExpStatus=" + userExpStatus +
                ", isClassCreator=" + isClassCreator +
                ", gameRemain=" + gameRemain +
                ", isDistributer=" + isDistributer +
                ", newMessageCount=" + newMessageCount +
                ", weekRankCount=" + weekRankCount +
                ", activeGame=" + activeGame +
                ", todayCache=" + todayCache +
                ", fellowship=" + fellowship +
                ", studyNewWordsCount=" + studyNewWordsCount +
                ", useMix=" + useMix +
                ", sysKeyBoard=" + sysKeyBoard +
                ", writeSound=" + writeSound +
                ", jumpSpell=" + jumpSpell +
                ", showStudyRecord=" + showStudyRecord +
                '}';
    }
}
