package com.syritra.jgdc.data.bean;

import java.io.Serializable;

/**
 * The pronunciation score of one word of a recording.
 */
public class ScoreBean implements Serializable {

    public String word;
    public int score;

    public String getWord() {
        return word;
    }

    public int getScore() {
        return score;
    }
}
