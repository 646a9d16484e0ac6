/*
 * Sends one word id as the only field of a request body.
 */
package com.syritra.jgdc.data.http.request;

/**
 * Body of user/get-video-by-word-id.
 */
public class WordVideoRequest {

    public int wordId;

    public WordVideoRequest(int wordId) {
        this.wordId = wordId;
    }
}
