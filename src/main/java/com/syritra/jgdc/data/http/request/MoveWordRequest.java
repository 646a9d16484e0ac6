/*
 * Request body that moves one word to a new learning state: the constructor sets exactly one of
 * reset, forward or mastered to 1 and leaves the other two null.
 */
package com.syritra.jgdc.data.http.request;

public class MoveWordRequest {

	public enum State {
		RECOGNIZE, UN_RECOGNIZE, MASTERED
	}

	public Integer reset;

	public Integer forward; //"forward": 1,  表示已认识
	public Integer mastered; //"mastered": 1,  表示已掌握

	public int wordId;

	public MoveWordRequest(int wordId, State state) {
		this.wordId = wordId;
		switch (state) {
			case RECOGNIZE:
				forward = 1;
				break;
			case UN_RECOGNIZE:
				reset = 1;
				break;
			case MASTERED:
				mastered = 1;
				break;
		}
	}
}
