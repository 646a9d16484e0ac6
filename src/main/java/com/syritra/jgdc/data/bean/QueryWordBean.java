/*
 * Lookup result for one word: the word, a phonetic symbol, a pronunciation URL and a list of
 * meaning groups, each a part label with its meanings. getPhoneticSymbol wraps the symbol in
 * slashes for display, and getTranslation flattens the groups into multiline text. querySpan is a
 * public field with no accessor, and nothing in this class sets it.
 */
package com.syritra.jgdc.data.bean;

import android.text.TextUtils;

import query.span.QueryWordSpan;

import java.util.List;

public class QueryWordBean {

    public String word;
    public String phoneticSymbol;
    public String pronunciationUrl;
    public List<ChineseMeanBean> chineseMean;

    public QueryWordSpan querySpan;

    public String getWord() {
        return word;
    }

    public List<ChineseMeanBean> getChineseMean() {
        return chineseMean;
    }

    public String getPronunciationUrl() {
        return pronunciationUrl;
    }

    public String getPhoneticSymbol() {
        // Wraps a non-empty symbol in slashes, so "abc" gives "/abc/". Null or "" gives "" rather
        // than "//".
        return TextUtils.isEmpty(phoneticSymbol) ? "" : String.format("/%s/", phoneticSymbol);
    }

    /**
     * 翻译
     */
    public String getTranslation() {
        // Each group becomes one line: the part label, then each meaning followed by a full-width
        // semicolon. For example, part "n." with means [a, b] gives "n.a；b；", and lines are joined
        // by newlines.
        StringBuilder stringBuilder = new StringBuilder();
        if (chineseMean == null) {
            // A null list returns a fixed placeholder text, but an empty list returns "" because
            // the loop adds nothing.
            return "暂时没有释义";
        } else {
            for (ChineseMeanBean meanBean : chineseMean) {
                // StringBuilder appends a null part as the text "null". A null means list throws
                // NullPointerException in the inner loop.
                stringBuilder.append(meanBean.getPart());
                for (String string : meanBean.getMeans()) {
                    stringBuilder.append(string);
                    stringBuilder.append("；");
                }
                stringBuilder.append("\n");
            }
            // trim removes the newline after the last group, along with any leading or trailing
            // whitespace of the whole text.
            return stringBuilder.toString().trim();
        }
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setChineseMean(List<ChineseMeanBean> chineseMean) {
        this.chineseMean = chineseMean;
    }

    public void setPronunciationUrl(String pronunciationUrl) {
        this.pronunciationUrl = pronunciationUrl;
    }

    public void setPhoneticSymbol(String phoneticSymbol) {
        this.phoneticSymbol = phoneticSymbol;
    }

    /**
     * One meaning group: a part label and its list of meaning strings, both stored as given.
     */
    public static class ChineseMeanBean {

        public String part;
        public List<String> means;

        public List<String> getMeans() {
            return means;
        }

        public String getPart() {
            return part;
        }

        public void setMeans(List<String> means) {
            this.means = means;
        }

        public void setPart(String part) {
            this.part = part;
        }
    }
}
