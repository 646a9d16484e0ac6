/*
 * Builds an exam submission: the Payload lists of correct and wrong ids are turned into JSON with
 * Gson, encrypted with the caller's key through AesCipherUtil, and the result is stored as the
 * payload string beside userGameId.
 */
package com.syritra.jgdc.data.http.request;

import com.google.gson.Gson;

import app.common2.AesCipherUtil;

import java.util.ArrayList;
import java.util.List;

public class SubmitExamRequest {
	public int userGameId;
	public String payload;

	/**
	 * The payload is encrypted at once, so it must be non-null and its lists complete before this
	 * constructor runs.
	 */
	public SubmitExamRequest(int userGameId, Payload payload, String commonKey) {
		this.userGameId = userGameId;
		this.payload = payload.toPayloadStr(commonKey);
	}

	public static class Payload {
		public List<Integer> correct;
		public List<Integer> wrong;

		/**
		 * Starting with empty lists lets callers add ids directly, and Gson then writes empty
		 * arrays instead of dropping the fields.
		 */
		public Payload() {
			correct = new ArrayList<>();
			wrong = new ArrayList<>();
		}

		public Payload(List<Integer> correct, List<Integer> wrong) {
			this.correct = correct;
			this.wrong = wrong;
		}

		public String toPayloadStr(String key) {
			String str = AesCipherUtil.encrypt(key, new Gson().toJson(this));
			return str;
		}
	}
}
