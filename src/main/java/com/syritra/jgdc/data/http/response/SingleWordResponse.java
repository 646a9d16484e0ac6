/*
 * Pairs a WordBean with an int type, both public fields with plain accessors; no range is enforced
 * for type.
 */
package com.syritra.jgdc.data.http.response;

import com.syritra.jgdc.data.bean.WordBean;

public class SingleWordResponse {

    public int type;
    public WordBean word;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public WordBean getWord() {
        return word;
    }

    public void setWord(WordBean word) {
        this.word = word;
    }
}
