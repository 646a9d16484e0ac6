/*
 * Carries a word-quiz response and builds quiz material from it: shuffled question words,
 * multiple-choice option lists and a fixed-length exam key. The static option builders take any
 * word list and an answer, and draw distractors at random until enough distinct ones are found.
 */
package com.syritra.jgdc.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.syritra.jgdc.data.bean.WordBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class WordResponse {
    @SerializedName("returnwords")
    public List<WordBean> returnWords;

    public List<WordBean> words;

    public String examKey;

    /**
     * Returns four options: three distinct random distractors that are not equal to answer, plus
     * answer at a random index from 0 to 3. Draws repeat until three usable words are found, so
     * wordBeanList must hold at least three distinct words besides the answer.
     */
    public static List<WordBean> getExamOptions(List<WordBean> wordBeanList, WordBean answer) {
        List<WordBean> options = new ArrayList<>();
        Random random = new Random();
        for (int i = 0; i < 3; i++) {
            WordBean bean = wordBeanList.get(random.nextInt(wordBeanList.size()));
            if (options.contains(bean) || bean.equals(answer)) {
                i--;
            } else {
                options.add(bean);
            }
        }
        options.add(random.nextInt(4), answer);
        return options;
    }

    public static List<WordBean> getOptions(List<WordBean> wordBeanList, WordBean answer) {
        List<WordBean> options = new ArrayList<>();
        // Lists of at most 3 words use size - 1 distractors. With 2 words there is one distractor, and the
        // answer goes at index 0 or 1. An entry with only a definition set is always appended
        // last.
        int count = wordBeanList.size() <= 3 ? wordBeanList.size() - 1 : 3;
        for (int i = 0; i < count; i++) {
            // As in getExamOptions, a draw that repeats an option or equals the answer is undone
            // by decrementing i, so the loop runs until count distinct distractors exist.
            WordBean bean = wordBeanList.get(new Random().nextInt(wordBeanList.size()));
            if (options.contains(bean) || bean.equals(answer)) {
                --i;
            } else {
                options.add(bean);
            }
        }
        options.add(new Random().nextInt(1 + count), answer);
        options.add(new WordBean().setDefinition("不认识"));
        return options;
    }

    /**
     * Forces the key to exactly 32 characters and stores the result back in the field. Null
     * becomes 32 zeros, longer keys are cut to their first 32 characters, and shorter ones get
     * zeros on the right; for example, a 30-character key gains "00".
     */
    public String getExamKey() {
        if (examKey == null) {
            examKey = "";
        }
        if (examKey.length() >= 32) {
            examKey = examKey.substring(0, 32);
        } else {
            int padding = 32 - examKey.length();
            for (int i = 0; i < padding; i++) {
                examKey = String.format("%s0", examKey);
            }
        }
        return examKey;
    }

    /**
     * 随机打乱单词，超过30个时取前30个，不足30个时随机重复补充
     */
    public List<WordBean> getExamWords() {
        // words is shuffled in place, so the field's order changes on each call.
        List<WordBean> wordsList = new ArrayList<>();
        if (words == null) {
            return wordsList;
        }
        Random random = new Random();
        Collections.shuffle(words, random);
        if (words.size() >= 30) {
            // subList is a view backed by words, not a copy.
            wordsList = words.subList(0, 30);
        } else {
            // The short case appends to words itself, so the field grows to 30; with 12 words, 18
            // random repeats are added. An empty list skips the loop and comes back empty.
            wordsList = words;
            int size = words.size();
            for (int i = size; size > 0 && i < 30; i++) {
                wordsList.add(words.get(random.nextInt(size)));
            }
        }
        return wordsList;
    }

    public List<WordBean> getReturnWords() {
        return returnWords;
    }

    public List<WordBean> getWords() {
        return words;
    }

    public void setExamKey(String examKey) {
        this.examKey = examKey;
    }

    public void setReturnWords(List<WordBean> returnWords) {
        this.returnWords = returnWords;
    }

    public void setWords(List<WordBean> words) {
        this.words = words;
    }
}
