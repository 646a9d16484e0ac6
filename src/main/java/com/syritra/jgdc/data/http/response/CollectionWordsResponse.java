/*
 * Wraps one response's collected words in a single list. getWords returns that list itself, so
 * changes to it reach this object.
 */
package com.syritra.jgdc.data.http.response;

import com.syritra.jgdc.data.bean.WordBean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's collected words (user/word-collection-show).
 */
public class CollectionWordsResponse implements Serializable {

    public List<WordBean> words;

    public List<WordBean> getWords() {
        return words;
    }
}
