/*
 * Prepay request body: the game type goes out under the JSON key "dujuType", alongside the book
 * id, an unset buyOption and from fixed at 4.
 */
package com.syritra.jgdc.data.http.request;

import com.google.gson.annotations.SerializedName;

public class PrepayRequest {

	@SerializedName("dujuType")
	public Integer gameType;
	public Integer buyOption;
	public Integer bookId;
	public int from = 4;

	public PrepayRequest(Integer gameType, Integer bookId) {
		this.gameType = gameType;
		this.bookId = bookId;
	}

}
