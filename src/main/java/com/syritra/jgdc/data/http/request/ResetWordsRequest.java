package com.syritra.jgdc.data.http.request;

import java.util.List;

/**
 * Body of user/reset-word: the ids of the words to learn again from the start.
 */
public class ResetWordsRequest {

    public List<Integer> wordIds;

    public ResetWordsRequest(List<Integer> wordIds) {
        this.wordIds = wordIds;
    }
}
