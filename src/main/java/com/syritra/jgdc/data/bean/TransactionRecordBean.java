/*
 * Carries one transaction record as a plain data object with public fields plus getters and
 * setters. Gson's SerializedName annotation maps the JSON key dujuType onto gameType, and every
 * other field uses the key equal to its own name. Three fields are typed Object, so what they hold
 * at runtime depends on the JSON value that filled them.
 */
package com.syritra.jgdc.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class TransactionRecordBean {

	/**
	 * Held as a long while userId, bookId and the other numeric ids here are int, so an id above
	 * Integer.MAX_VALUE fits only in this field.
	 */
	public long id;
	public int userId;
	/**
	 * Typed Object: when Gson fills it from a JSON number the value is a Double, from a JSON
	 * string it is a String, and it stays null if the key is missing or null, so check the runtime
	 * type before casting.
	 */
	public Object userGameId;
	public int bookId;
	public int coinCount;
	public int amount;
	public int status;
	public Date createdAt;
	public Date updatedAt;
	public String attach;
	public int switchToBookId;
	public int transactionType;
	public Object fellowshipId;
	public int gameIncluded;
	public int userBookId;
	/**
	 * Gson reads and writes this field under the key dujuType, not gameType, so renaming the field
	 * does not change the JSON key.
	 */
	@SerializedName("dujuType")
	public Object gameType;
	public boolean isHalfYearlyGame;
	public boolean isYearlyGame;
	/**
	 * Stays null when the record carries no book, since nothing here creates a default.
	 */
	public BookBean book;
	public String from;

	public int getAmount() {
		return amount;
	}

	public String getAttach() {
		return attach;
	}

	public BookBean getBook() {
		return book;
	}

	public int getBookId() {
		return bookId;
	}

	public int getCoinCount() {
		return coinCount;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public Object getFellowshipId() {
		return fellowshipId;
	}

	public String getFrom() {
		return from;
	}

	public int getGameIncluded() {
		return gameIncluded;
	}

	public Object getGameType() {
		return gameType;
	}

	public long getId() {
		return id;
	}

	public int getStatus() {
		return status;
	}

	public int getSwitchToBookId() {
		return switchToBookId;
	}

	public int getTransactionType() {
		return transactionType;
	}

	public Date getUpdatedAt() {
		return updatedAt;
	}

	public int getUserBookId() {
		return userBookId;
	}

	public Object getUserGameId() {
		return userGameId;
	}

	public int getUserId() {
		return userId;
	}

	/**
	 * The accessor names keep the field's is prefix, so tools that derive property names from
	 * getters and setters see isHalfYearlyGame and isYearlyGame rather than halfYearlyGame and
	 * yearlyGame.
	 */
	public boolean isIsHalfYearlyGame() {
		return isHalfYearlyGame;
	}

	public boolean isIsYearlyGame() {
		return isYearlyGame;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setAttach(String attach) {
		this.attach = attach;
	}

	public void setBook(BookBean book) {
		this.book = book;
	}

	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	public void setCoinCount(int coinCount) {
		this.coinCount = coinCount;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public void setFellowshipId(Object fellowshipId) {
		this.fellowshipId = fellowshipId;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setGameIncluded(int gameIncluded) {
		this.gameIncluded = gameIncluded;
	}

	public void setGameType(Object gameType) {
		this.gameType = gameType;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setIsHalfYearlyGame(boolean isHalfYearlyGame) {
		this.isHalfYearlyGame = isHalfYearlyGame;
	}

	public void setIsYearlyGame(boolean isYearlyGame) {
		this.isYearlyGame = isYearlyGame;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSwitchToBookId(int switchToBookId) {
		this.switchToBookId = switchToBookId;
	}

	public void setTransactionType(int transactionType) {
		this.transactionType = transactionType;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setUserBookId(int userBookId) {
		this.userBookId = userBookId;
	}

	public void setUserGameId(Object userGameId) {
		this.userGameId = userGameId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
