/*
 * Request body naming one word within one book; both ids are boxed, so either may be null.
 */
package com.syritra.jgdc.data.http.request;

/**
 * @description 单个单词相关联
 */
public class SingleWordRequest {
	public Integer bookId;
	public Integer wordId;

	public SingleWordRequest(Integer bookId, Integer wordId) {
		this.bookId = bookId;
		this.wordId = wordId;
	}
}
