/*
 * Holds the detail data of one word and turns its non-empty text fields into three differently
 * shaped section collections for display. getDetails yields CategoryItem groups headed by a
 * WordDetailTip marker, getDetailsWithTitle yields a map whose keys encode order and title, and
 * getJiGuangAdapterBeanList yields CollinsAdapterBean rows. Exam sentences appear only in the last
 * two, filtered by flatExamSentences or an equivalent loop to those whose book id matches the
 * current vocabulary name from LearningManager. A field counts as absent when TextUtils.isEmpty
 * reports it null or zero-length, so absent fields produce no section.
 */
package com.syritra.jgdc.data.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import learning.adapter.support.CategoryItem;
import learning.adapter.support.SpannableItem;
import vocabulary.LearningManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializing an instance also writes the examSentences elements, and ExamSentenceBean implements
 * Serializable as well.
 */
public class WordDetail implements Serializable{

    public String aliVideoUrl;
    public String chineseInterpretation;
    public String englishInterpretation;
    public String etyma;
    public String etymaWord;
    public String exampleSat;
    public String exampleSentenceVoice;
    /**
     * Rendered as a decimal string in the word theatre section built by getDetails.
     */
    public int id;
    public int labourVerify;
    /**
     * The mnemonic section is built only when both mnemonicPath and mnemonicText are non-empty;
     * either one alone is ignored.
     */
    public String mnemonicPath;
    public String mnemonicText;
    public String morphology;
    public String wordGroup;
    public String word;
    public String relationWord;
    public String videoId;  // 单词剧场视频
    public String playUrl;
    public String playUrlAt;

    public List<ExamSentenceBean> examSentences;

    /**
     * Builds the list sections in a fixed order: word theatre, Chinese interpretation, more
     * examples, word groups, morphology, English interpretation, roots and affixes, cognates. Each
     * section is a CategoryItem with a single SpannableItem child holding the field text. Mnemonic
     * and exam sentence data are not included here. A new list is built on each call.
     */
    public List<MultiItemEntity> getDetails() {
        List<MultiItemEntity> detailList = new ArrayList<>();

        // Keyed on videoId, but the child item carries the word id rather than the video id.
        if (!TextUtils.isEmpty(videoId)){
            CategoryItem wordTheatre = new CategoryItem("单词剧场");
            // For example id 305 becomes the text "305"; a word with the default id 0 gives "0".
            wordTheatre.addSubItem(new SpannableItem("" + id, true));
            detailList.add(wordTheatre);
        }
        if (!TextUtils.isEmpty(chineseInterpretation)) {
            CategoryItem interpretation = new CategoryItem("详细释义");
            interpretation.addSubItem(new SpannableItem(chineseInterpretation));
            detailList.add(interpretation);
        }

        if (!TextUtils.isEmpty(exampleSat)) {
            CategoryItem more = new CategoryItem("更多例句");
            more.addSubItem(new SpannableItem(exampleSat));
            detailList.add(more);
        }

        if (!TextUtils.isEmpty(wordGroup)) {
            CategoryItem words = new CategoryItem("常用词组");
            words.addSubItem(new SpannableItem(wordGroup));
            detailList.add(words);
        }

        // This condition still reads the field, because the local of the same name is declared
        // only inside the block.
        if (!TextUtils.isEmpty(morphology)) {
            // From here the local CategoryItem shadows the field, so the field must be reached as
            // this.morphology; the same shadowing applies to the englishInterpretation, etyma and
            // etymaWord blocks below.
            CategoryItem morphology = new CategoryItem("词形变化");
            morphology.addSubItem(new SpannableItem(this.morphology));
            detailList.add(morphology);
        }

        if (!TextUtils.isEmpty(this.englishInterpretation)) {
            CategoryItem englishInterpretation = new CategoryItem("英文释义");
            englishInterpretation.addSubItem(new SpannableItem(this.englishInterpretation));
            detailList.add(englishInterpretation);
        }

        if (!TextUtils.isEmpty(etyma)) {
            CategoryItem etyma = new CategoryItem("词根词缀");
            etyma.addSubItem(new SpannableItem(this.etyma));
            detailList.add(etyma);
        }

        if (!TextUtils.isEmpty(etymaWord)) {
            CategoryItem etymaWord = new CategoryItem("同根词");
            etymaWord.addSubItem(new SpannableItem(this.etymaWord));
            detailList.add(etymaWord);
        }

        // The tip marker is inserted only when at least one section exists, so a word with no
        // content yields an empty list, while otherwise index 0 is the tip and sections start at
        // index 1.
        if (detailList.size()>0){
            detailList.add(0, new WordDetailTip());
        }

        return detailList;
    }

    /**
     * Returns section contents keyed as "<digit>#split#<title>", e.g. "3#split#更多例句" for
     * exampleSat. Values holding several parts (mnemonic text and path, exam sentences) join them
     * with the same #split# marker.
     */
    public Map<String, String> getDetailsWithTitle(){
        // HashMap iteration order is unspecified, so the leading digit 0 to 8 in each key is the
        // only record of section order; every key is distinct, so no section overwrites another.
        Map<String, String> detailMap = new HashMap<>();
        // #split# 用于分割 title 和 content

        if(!TextUtils.isEmpty(chineseInterpretation)){
            detailMap.put("0#split#详细释义", chineseInterpretation);
        }

        // Value is text then path, e.g. text "abc" and path "p.png" give "abc#split#p.png".
        if (!TextUtils.isEmpty(mnemonicText) && !TextUtils.isEmpty(mnemonicPath)){
            detailMap.put("1#split#单词助记", mnemonicText + "#split#"+ mnemonicPath);
        }

        // Three conditions must hold: a non-null list, at least one entry, and a non-empty current
        // vocabulary name; with an empty name no decimal book id could match anyway.
        if (null != examSentences && examSentences.size()>0 && !TextUtils.isEmpty(LearningManager.getInstance().getVocabularyName())){
            String sentences = flatExamSentences();
            // Can still be empty when no sentence's book id matches the current vocabulary, in
            // which case the section is omitted.
            if(!TextUtils.isEmpty(sentences)){
                detailMap.put("2#split#真题例句", sentences);
            }
        }

        if(!TextUtils.isEmpty(exampleSat)){
            detailMap.put("3#split#更多例句", exampleSat);
        }

        if (!TextUtils.isEmpty(etyma)) {
            detailMap.put("4#split#词根词缀", etyma);
        }

        if (!TextUtils.isEmpty(wordGroup)) {
            detailMap.put("5#split#常用词组", wordGroup);
        }

        if (!TextUtils.isEmpty(etymaWord)) {
            detailMap.put("6#split#同根词", etymaWord);
        }

        if (!TextUtils.isEmpty(morphology)) {
            detailMap.put("7#split#词形变化", morphology);
        }

        if (!TextUtils.isEmpty(this.englishInterpretation)) {
            detailMap.put("8#split#英文释义", englishInterpretation);
        }

        return detailMap;
    }

    /**
     * Concatenates the exam sentences of the current book into one string; two #split# markers per
     * sentence separate sentence from description and one entry from the next. Returns an empty
     * string when the list is null, empty or has no match.
     */
    private String flatExamSentences() {
        StringBuilder sbSentence = new StringBuilder();
        if (null!=examSentences && examSentences.size()>0){
            for (ExamSentenceBean examSentenceBean : examSentences) {
                // 仅加载当前那本书
                if (("" + examSentenceBean.getBookId()).equals(LearningManager.getInstance().getVocabularyName())) {
                    // Each match appends sentence + "#split#\n" + description + "#split#\n";
                    // sentence "A" with description "B" gives "A#split#\nB#split#\n", and a second
                    // match continues straight after.
                    sbSentence.append(examSentenceBean.getSentence());
                    sbSentence.append("#split#");
                    sbSentence.append("\n");
                    sbSentence.append(examSentenceBean.getDescription());
                    sbSentence.append("#split#\n");
                }
            }
        }
        return sbSentence.toString();
    }

    public boolean isContentEmpty() {
        return false;
    }

    /**
     * Builds the flat list of CollinsAdapterBean rows: mnemonic, Chinese interpretation, grouped
     * exam sentences, more examples, roots and affixes, word groups, cognates, morphology, English
     * interpretation. Each top-level row uses the section title as both title and tag. Unlike
     * getDetails, no tip marker is added, and an empty list comes back when nothing is set.
     */
    public ArrayList<CollinsAdapterBean> getJiGuangAdapterBeanList() {
        ArrayList<CollinsAdapterBean> collinsAdapterBeanList = new ArrayList<>();
        ArrayList<CollinsAdapterBean> interpretations = null;

        String sentences = null;
        Map<String, Object> interpretationItem = new HashMap<>();
        CollinsAdapterBean collinsAdapterBean;

        // Only this row receives an image, set from mnemonicPath.
        if (!TextUtils.isEmpty(mnemonicText) && !TextUtils.isEmpty(mnemonicPath)){
            collinsAdapterBean = new CollinsAdapterBean();
            collinsAdapterBean.setTitle("单词助记");
            collinsAdapterBean.setTag("单词助记");
            collinsAdapterBean.setContent(mnemonicText);
            collinsAdapterBean.setImage(mnemonicPath);
            collinsAdapterBeanList.add(collinsAdapterBean);
        }

        if(!TextUtils.isEmpty(chineseInterpretation)){
            collinsAdapterBean = new CollinsAdapterBean();
            collinsAdapterBean.setTitle("详细释义");
            collinsAdapterBean.setTag("详细释义");
            collinsAdapterBean.setContent(chineseInterpretation);
            // The Chinese interpretation is the only row flagged as head.
            collinsAdapterBean.setHead(true);
            collinsAdapterBeanList.add(collinsAdapterBean);
        }
        if (null!=examSentences && examSentences.size()>0
                && !TextUtils.isEmpty(LearningManager.getInstance().getVocabularyName())){
            sentences = flatExamSentences();
            if(!TextUtils.isEmpty(sentences)){
                interpretationItem.put("", sentences);
            }

            // Each sentence from the current book becomes a child row whose title is its
            // description and whose content is the sentence, the reverse of the sentence-first
            // order used by flatExamSentences.
            interpretations = new ArrayList<>();
            if (null!=examSentences && examSentences.size()>0){
                for (ExamSentenceBean examSentenceBean : examSentences) {
                    // 仅加载查询那本书
                    if (("" + examSentenceBean.getBookId()).equals(LearningManager.getInstance().getVocabularyName())) {
                        CollinsAdapterBean interpretationBean = new CollinsAdapterBean();
                        interpretationBean.setTitle(examSentenceBean.getDescription());
                        interpretationBean.setContent(examSentenceBean.getSentence());
                        interpretations.add(interpretationBean);
                    }
                }
            }

            // The parent row is added only with at least one child, so a word whose sentences all
            // belong to other books gets no exam sentence row.
            if (interpretations.size() > 0){
                CollinsAdapterBean interpretation = new CollinsAdapterBean();
                interpretation.setTitle("真题例句");
                interpretation.setTag("真题例句");
                interpretation.setInterpretation(interpretations);
                collinsAdapterBeanList.add(interpretation);
            }
        }

        if(!TextUtils.isEmpty(exampleSat)){
            collinsAdapterBean = new CollinsAdapterBean();
            collinsAdapterBean.setTitle("更多例句");
            collinsAdapterBean.setTag("更多例句");
            collinsAdapterBean.setContent(exampleSat);
            collinsAdapterBeanList.add(collinsAdapterBean);
        }

        if (!TextUtils.isEmpty(etyma)) {
            collinsAdapterBean = new CollinsAdapterBean();
            collinsAdapterBean.setTitle("词根词缀");
            collinsAdapterBean.setTag("词根词缀");
            collinsAdapterBean.setContent(etyma);
            collinsAdapterBeanList.add(collinsAdapterBean);
        }

        if (!TextUtils.isEmpty(wordGroup)) {
            collinsAdapterBean = new CollinsAdapterBean();
            collinsAdapterBean.setTitle("常用词组");
            collinsAdapterBean.setTag("常用词组");
            collinsAdapterBean.setContent(wordGroup);
            collinsAdapterBeanList.add(collinsAdapterBean);
        }

        if (!TextUtils.isEmpty(etymaWord)) {
            collinsAdapterBean = new CollinsAdapterBean();
            collinsAdapterBean.setTitle("同根词");
            collinsAdapterBean.setTag("同根词");
            collinsAdapterBean.setContent(etymaWord);
            collinsAdapterBeanList.add(collinsAdapterBean);
        }

        if (!TextUtils.isEmpty(morphology)) {
            collinsAdapterBean = new CollinsAdapterBean();
            collinsAdapterBean.setTitle("词形变化");
            collinsAdapterBean.setTag("词形变化");
            collinsAdapterBean.setContent(morphology);
            collinsAdapterBeanList.add(collinsAdapterBean);
        }

        if (!TextUtils.isEmpty(this.englishInterpretation)) {
            collinsAdapterBean = new CollinsAdapterBean();
            collinsAdapterBean.setTitle("英文释义");
            collinsAdapterBean.setTag("英文释义");
            collinsAdapterBean.setContent(englishInterpretation);
            collinsAdapterBeanList.add(collinsAdapterBean);
        }

        return collinsAdapterBeanList;
    }

    public String getAliVideoUrl() {
        return aliVideoUrl;
    }

    public void setAliVideoUrl(String aliVideoUrl) {
        this.aliVideoUrl = aliVideoUrl;
    }

    public String getChineseInterpretation() {
        return chineseInterpretation;
    }

    public void setChineseInterpretation(String chineseInterpretation) {
        this.chineseInterpretation = chineseInterpretation;
    }

    public String getEnglishInterpretation() {
        return englishInterpretation;
    }

    public void setEnglishInterpretation(String englishInterpretation) {
        this.englishInterpretation = englishInterpretation;
    }

    public String getEtyma() {
        return etyma;
    }

    public void setEtyma(String etyma) {
        this.etyma = etyma;
    }

    public String getEtymaWord() {
        return etymaWord;
    }

    public void setEtymaWord(String etymaWord) {
        this.etymaWord = etymaWord;
    }

    public String getExampleSat() {
        return exampleSat;
    }

    public void setExampleSat(String exampleSat) {
        this.exampleSat = exampleSat;
    }

    public String getExampleSentenceVoice() {
        return exampleSentenceVoice;
    }

    public void setExampleSentenceVoice(String exampleSentenceVoice) {
        this.exampleSentenceVoice = exampleSentenceVoice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLabourVerify() {
        return labourVerify;
    }

    public void setLabourVerify(int labourVerify) {
        this.labourVerify = labourVerify;
    }

    /**
     * Returns "" in place of null, but the section builders read the field directly and rely on
     * TextUtils.isEmpty instead.
     */
    public String getMnemonicPath() {
        return mnemonicPath == null ? "" : mnemonicPath;
    }

    public void setMnemonicPath(String mnemonicPath) {
        this.mnemonicPath = mnemonicPath;
    }

    /**
     * Same null-to-empty mapping as getMnemonicPath.
     */
    public String getMnemonicText() {
        return mnemonicText == null ? "" : mnemonicText;
    }

    public void setMnemonicText(String mnemonicText) {
        this.mnemonicText = mnemonicText;
    }

    public String getMorphology() {
        return morphology;
    }

    public void setMorphology(String morphology) {
        this.morphology = morphology;
    }

    public String getWordGroup() {
        return wordGroup;
    }

    public void setWordGroup(String wordGroup) {
        this.wordGroup = wordGroup;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getRelationWord() {
        return relationWord;
    }

    public void setRelationWord(String relationWord) {
        this.relationWord = relationWord;
    }

    public List<ExamSentenceBean> getExamSentences() {
        return examSentences;
    }

    public void setExamSentences(List<ExamSentenceBean> examSentences) {
        this.examSentences = examSentences;
    }

    /**
     * One exam sentence for the word; only bookId, sentence and description are read by the
     * section builders above.
     */
    public static class ExamSentenceBean implements Serializable {
        public int bookId;
        public Date createdAt;
        public String description;
        public int id;
        public String sentence;
        public Date updatedAt;
        public String word;

        public int getBookId() {
            return bookId;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public Date getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(Date createdAt) {
            this.createdAt = createdAt;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSentence() {
            return sentence;
        }

        public void setSentence(String sentence) {
            this.sentence = sentence;
        }

        public Date getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(Date updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPlayUrlAt() {
        return playUrlAt;
    }

    public void setPlayUrlAt(String playUrlAt) {
        this.playUrlAt = playUrlAt;
    }
}
