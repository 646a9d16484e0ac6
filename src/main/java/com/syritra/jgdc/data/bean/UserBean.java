/*
 * Holds a user's profile, account and study settings as public fields with getters and setters. It
 * is Serializable, so it can be written with Java serialization. The static constants name the
 * code values documented for account state and for the jgVideo subscription. userGameId is the
 * only nullable number, and its getter turns it into text. book and teachWord hold other beans, so
 * serializing a UserBean also serializes them, and their classes must be Serializable whenever
 * those fields are non-null.
 */
package com.syritra.jgdc.data.bean;

import java.io.Serializable;

/**
 * Description: 实体类，用户信息
 */
public class UserBean implements Serializable {
	/**
	 * 账号状态 1 正常 2 保护期 3 注销态
	 */
	public static final int ACCOUNT_STATUS_NORMAL = 1;
	/**
	 * These are plain int codes; status is an int and accepts any number, so values outside these
	 * codes pass through unchecked.
	 */
	public static final int ACCOUNT_STATUS_PROTECTION = 2;
	public static final int ACCOUNT_STATUS_LOGOFF = 3;
	/** 金刚视频订阅状态 1 已订阅 2 未订阅 */
	public static final int JG_VIDEO_SUBSCRIPTION_STATUS_YES = 1;
	/**
	 * A new UserBean holds 0 in jgVideoStatus, which matches neither the YES code nor the NO code.
	 */
	public static final int JG_VIDEO_SUBSCRIPTION_STATUS_NO = 2;

	public int id;                        // 用户id
	public int status;                    // 用户状态
	public String photo;                  // 头像地址
	public int remind;
	public int alc;
	public int fc;
	public int sc;
	public int lc;
	public int gender;                    // 性别
	public String describe;               // 描述
	public String openId;                 // openid
	public String unionid;                // unionid
	public String nickName;               // 昵称
	public String cellphone;              // 手机号
	public int bookId;                    // 在学单词书id
	/**
	 * expBookId is a String while bookId is an int, so the two cannot be compared without a
	 * conversion.
	 */
	public String expBookId;              // 体验课词书id
	/**
	 * Boxed so that a missing id can stay null; the getter returns a String and the setter takes
	 * an int, so the setter cannot reset the field to null.
	 */
	public Integer userGameId;            // 当前的游戏id
	public int coinBalance;               // 金币余额
	public int everPaid;                  // 是否付费
	public String referalId;              // 推荐人id
	public String profileUrl;             // 头像
	public int everyDayRemind;            // 每日提醒状态
	/**
	 * The getter isSubscribe() has the same name as this field; Java keeps field names and method
	 * names apart, so both compile, and setSubscribe writes this field.
	 */
	public boolean isSubscribe;           // 订阅状态
	public boolean marketingRedPackTaken; // 是否已领取红包
	public UserTeacherAudioBean teachWord;// 老师音的相关配置
	public int jgVideoStatus;             // 订阅金刚视频状态
	public BookBean book;                 // 书籍

	public int getAlc() {
		return alc;
	}

	public BookBean getBook() {
		return book;
	}

	public int getBookId() {
		return bookId;
	}

	public String getCellphone() {
		return cellphone;
	}

	public int getCoinBalance() {
		return coinBalance;
	}

	public String getDescribe() {
		return describe;
	}

	public int getEverPaid() {
		return everPaid;
	}

	public int getEveryDayRemind() {
		return everyDayRemind;
	}

	public String getExpBookId() {
		return expBookId;
	}

	public int getFc() {
		return fc;
	}

	public int getGender() {
		return gender;
	}

	public int getId() {
		return id;
	}

	public int getJgVideoStatus() {
		return jgVideoStatus;
	}

	public int getLc() {
		return lc;
	}

	public String getNickName() {
		return nickName;
	}

	public String getOpenId() {
		return openId;
	}

	public String getPhoto() {
		return photo;
	}

	public String getProfileUrl() {
		return profileUrl;
	}

	public String getReferalId() {
		return referalId;
	}

	public int getRemind() {
		return remind;
	}

	public int getSc() {
		return sc;
	}

	public int getStatus() {
		return status;
	}

	public UserTeacherAudioBean getTeachWord() {
		return teachWord;
	}

	public String getUnionid() {
		return unionid;
	}

	/**
	 * Converts the id to text: null becomes an empty string and 42 becomes "42", so callers must
	 * check for an empty string rather than null before parsing.
	 */
	public String getUserGameId() {
		return userGameId == null ? "" : userGameId.toString();
	}

	public boolean isMarketingRedPackTaken() {
		return marketingRedPackTaken;
	}

	public boolean isSubscribe() {
		return isSubscribe;
	}

	public void setAlc(int alc) {
		this.alc = alc;
	}

	public void setBook(BookBean book) {
		this.book = book;
	}

	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}

	public void setCoinBalance(int coinBalance) {
		this.coinBalance = coinBalance;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public void setEverPaid(int everPaid) {
		this.everPaid = everPaid;
	}

	public void setEveryDayRemind(int everyDayRemind) {
		this.everyDayRemind = everyDayRemind;
	}

	public void setExpBookId(String expBookId) {
		this.expBookId = expBookId;
	}

	public void setFc(int fc) {
		this.fc = fc;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setJgVideoStatus(int jgVideoStatus) {
		this.jgVideoStatus = jgVideoStatus;
	}

	public void setLc(int lc) {
		this.lc = lc;
	}

	public void setMarketingRedPackTaken(boolean marketingRedPackTaken) {
		this.marketingRedPackTaken = marketingRedPackTaken;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setProfileUrl(String profileUrl) {
		this.profileUrl = profileUrl;
	}

	public void setReferalId(String referalId) {
		this.referalId = referalId;
	}

	public void setRemind(int remind) {
		this.remind = remind;
	}

	public void setSc(int sc) {
		this.sc = sc;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSubscribe(boolean subscribe) {
		isSubscribe = subscribe;
	}

	public void setTeachWord(UserTeacherAudioBean teachWord) {
		this.teachWord = teachWord;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}

	/**
	 * Autoboxes the int into the Integer field, so after any call the getter returns the id's
	 * decimal text and never the empty string.
	 */
	public void setUserGameId(int userGameId) {
		this.userGameId = userGameId;
	}

	@Override
	public String toString() {
		// Builds a one-line debug string; userGameId prints as null when unset, and book prints
		// through its own toString.
		return "UserBean{" +
				"photo='" + photo + '\'' +
				", remind=" + remind +
				", alc=" + alc +
				", fc=" + fc +
				", sc=" + sc +
				", lc=" + lc +
				", isSubscribe=" + isSubscribe +
				", describe='" + describe + '\'' +
				", id=" + id +
				", openId='" + openId + '\'' +
				", nickName='" + nickName + '\'' +
				", gender=" + gender +
				", profileUrl='" + profileUrl + '\'' +
				", cellphone='" + cellphone + '\'' +
				", bookId=" + bookId +
				", expBookId='" + expBookId + '\'' +
				", userGameId=" + userGameId +
				", coinBalance=" + coinBalance +
				", everPaid=" + everPaid +
				", referalId='" + referalId + '\'' +
				", everyDayRemind=" + everyDayRemind +
				", unionid='" + unionid + '\'' +
				", marketingRedPackTaken=" + marketingRedPackTaken +
				", book=" + book +
				'}';
	}
}
