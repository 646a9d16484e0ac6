/*
 * Request body that sends the given word ids as the ids field.
 */
package com.syritra.jgdc.data.http.request;

import java.util.List;

public class TodayWordsRequest {

	public List<Integer> ids;

	public TodayWordsRequest(List<Integer> ids) {
		this.ids = ids;
	}

}
