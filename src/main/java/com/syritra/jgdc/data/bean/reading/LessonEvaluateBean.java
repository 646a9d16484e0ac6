/*
 * Holds one lesson's intensive-reading evaluation: intro HTML, pre-reading questions as a JSON
 * string, quiz items, paragraphs with translation, vocabulary and sentence-analysis text, and
 * paragraph or whole-lesson audio. Display getters turn the stored strings into Spanned text
 * through correctionHtmlLabelP. That method strips HTML to plain text, keeps bold and underline
 * ranges as spans, and marks word pieces with a QueryWordSpan. The audio URL and duration lists
 * are built from the paragraphs on first call and then cached, with the whole-lesson audio used
 * when no paragraph has a URL. Only the top-level strings, the quizzes and the audio URL list go
 * into a parcel.
 */
package com.syritra.jgdc.data.bean.reading;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;

import app.common2.JsonUtils;

import com.blankj.utilcode.util.SpanUtils;

import ikidou.reflect.TypeBuilder;

import query.span.QueryWordSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * @Package name: com.syritra.jgdc.data.bean.reading
 * @Description: 阅读精读测评内容
 */
public class LessonEvaluateBean implements Parcelable {

    public LessonEvaluateBean() { }

    public String id;
    public String lessonId;            // 课别ID
    public String note;
    public String structImg;
    public String quizName;
    public String introduction;        // 介绍，有 html

    public String preReadingQs;        // 课前问题

    public List<QuizBean> quizList;            // 阅读测验题

    public List<ParagraphBean> paragraphList;  // 具体段落
    public List<String> audioList;
    public List<Float> audioDurationList;
    public ParaAudioBean audioInfo;   // 整体音频

    /**
     * Reads fields in exactly the order writeToParcel writes them, with preReadingQs before
     * quizName; changing one side alone misaligns every later read. paragraphList, audioInfo and
     * audioDurationList are not in the parcel and come back null. A non-null audioList arrives
     * already filled, so getAudioList returns it as is.
     */
    public LessonEvaluateBean(Parcel in) {
        id = in.readString();
        lessonId = in.readString();
        note = in.readString();
        structImg = in.readString();
        preReadingQs = in.readString();
        quizName = in.readString();
        introduction = in.readString();
        quizList = in.createTypedArrayList(QuizBean.CREATOR);
        audioList = in.createStringArrayList();
    }

    public String getId() {
        return id;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getNote() {
        return note;
    }

    public String getStructImg() {
        return structImg;
    }

    public String getQuizName() {
        return quizName;
    }

    public CharSequence getIntroduction() {
        // Null becomes an empty string; otherwise the HTML is rendered by Html.fromHtml rather
        // than correctionHtmlLabelP, so no word spans or marker handling apply here.
        return introduction == null ? "" : Html.fromHtml(introduction);
    }

    /**
     * preReadingQs holds a JSON array of strings; the items are joined with newlines and the
     * trailing newline is cut, so ["Q1","Q2"] gives "Q1\nQ2". Empty text, a null parse result or
     * an empty array all give an empty string.
     */
    public String getPreReadingQs() {
        if (TextUtils.isEmpty(preReadingQs)) {
            return "";
        }
        // TypeBuilder supplies the List<String> type so the parser yields typed string elements.
        List<String> strings = (List<String>) JsonUtils.fromJson(preReadingQs, TypeBuilder.newInstance(List.class).addTypeParam(String.class).build());
        if (strings == null || strings.size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : strings) {
            stringBuilder.append(str).append("\n");
        }
        if (TextUtils.isEmpty(stringBuilder)) {
            return "";
        }

        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    public List<QuizBean> getQuizList() {
        return quizList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStructImg(String structImg) {
        this.structImg = structImg;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setPreReadingQs(String preReadingQs) {
        this.preReadingQs = preReadingQs;
    }

    public void setQuizName(String quizName) {
        this.quizName = quizName;
    }

    public void setQuizList(List<QuizBean> quizList) {
        this.quizList = quizList;
    }

    public List<ParagraphBean> getParagraphList() {
        return paragraphList;
    }

    public void setParagraphList(List<ParagraphBean> paragraphList) {
        this.paragraphList = paragraphList;
    }

    /**
     * Built once: the first call collects each paragraph's non-empty audio URL in paragraph order
     * and caches the list, so later changes to paragraphList are not seen. When no paragraph
     * supplies a URL, the whole-lesson audioInfo URL is used instead; with neither, the list stays
     * empty.
     */
    public List<String> getAudioList() { // 获取所有段落音频列表
        if (audioList == null) {
            audioList = new ArrayList<>();
            @SuppressWarnings("ConstantConditions") List<ParagraphBean> paragraphList = getParagraphList();
            // A null paragraph list is treated as empty.
            for (ParagraphBean bean : paragraphList == null ? new ArrayList<ParagraphBean>() : paragraphList) {
                ParaAudioBean audio = bean.getParaAudio();
                if (audio != null && !TextUtils.isEmpty(audio.getUrl())) {
                    audioList.add(audio.getUrl());
                }
            }
            if (audioList.size() == 0 && getAudioInfo() != null) {
                audioList.add(getAudioInfo().getUrl());
            }
        }
        return audioList;
    }

    /**
     * Uses the same non-empty-URL filter and fallback as getAudioList, so entry i here is the
     * duration for URL i there. For example, three paragraphs where the second has no URL give two
     * URLs and two durations.
     */
    public List<Float> getAudioDurationList() {
        if (audioDurationList == null) {
            audioDurationList = new ArrayList<>();
            @SuppressWarnings("ConstantConditions") List<ParagraphBean> paragraphList = getParagraphList();
            for (ParagraphBean bean : paragraphList == null ? new ArrayList<ParagraphBean>() : paragraphList) {
                ParaAudioBean bean1 = bean.getParaAudio();
                if (bean1 != null && !TextUtils.isEmpty(bean1.getUrl())) {
                    audioDurationList.add(bean1.getDuration());
                }
            }
            if (audioDurationList.size() == 0 && getAudioInfo() != null) {
                audioDurationList.add(getAudioInfo().getDuration());
            }
        }
        return audioDurationList;
    }

    public ParaAudioBean getAudioInfo() {
        return audioInfo;
    }

    public void setAudioInfo(ParaAudioBean audioInfo) {
        this.audioInfo = audioInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(lessonId);
        dest.writeString(note);
        dest.writeString(structImg);
        dest.writeString(preReadingQs);
        dest.writeString(quizName);
        dest.writeString(introduction);
        dest.writeTypedList(quizList);
        dest.writeStringList(audioList);
    }

    public static final Creator<LessonEvaluateBean> CREATOR = new Creator<LessonEvaluateBean>() {
        @Override
        public LessonEvaluateBean createFromParcel(Parcel in) {
            return new LessonEvaluateBean(in);
        }

        @Override
        public LessonEvaluateBean[] newArray(int size) {
            return new LessonEvaluateBean[size];
        }
    };

    /**
     * One quiz question. result is the correct option index and chooseAnswer the submitted one,
     * with -1 meaning no answer yet; chooseAnswerTemp holds a tapped but unsubmitted option.
     */
    public static class QuizBean implements Parcelable {

        public int result; // 正确答案
        public String question;  // 问题
        public String analysis; // 答案解析
        public List<String> answerList;  // 答案列表

        public int chooseAnswer =  -1; // 我的回答
        public int chooseAnswerTemp = -1; // 点击的选项
        public boolean isAnswerShow = false; // 是否显示答案解析
        /**
         * Set to 1 or 0 by setUserResult from isCorrect; it stays 0 until then and is not
         * parcelled.
         */
        public int isRight;

        /**
         * Restores only result, chooseAnswer, question, analysis and answerList, in
         * writeToParcel's order; chooseAnswerTemp keeps its -1 initializer and isAnswerShow and
         * isRight their defaults.
         */
        public QuizBean(Parcel in) {
            result = in.readInt();
            chooseAnswer = in.readInt();
            question = in.readString();
            analysis = in.readString();
            answerList = in.createStringArrayList();
        }

        public QuizBean() {
            chooseAnswer = -1;
            chooseAnswerTemp = -1;
        }

        public int getResult() {
            return result;
        }

        public String getAnalysis() {
            return analysis;
        }

        public String getQuestion() {
            return question;
        }

        public List<String> getAnswerList() {
            return answerList;
        }

        /**
         * Each option follows a newline and one more newline closes the text, so options A and B
         * give "\nA\nB\n". answerList must not be null here.
         */
        public String getAnswerStr() {
            StringBuilder stringBuilder = new StringBuilder();
            for (String str : answerList) {
                stringBuilder.append("\n").append(str);
            }
            stringBuilder.append("\n");
            return stringBuilder.toString();
        }

        public int getUserAnswerTemp() {
            return chooseAnswerTemp;
        }

        public int getUserResult() {
            return chooseAnswer;
        }

        public boolean isAnswerShow() {
            return isAnswerShow;
        }

        public void setUserAnswerTemp(int chooseAnswerTemp) {
            this.chooseAnswerTemp = chooseAnswerTemp;
        }

        /**
         * Storing the answer recomputes isRight at once, so isRight reflects only answers set
         * through this method.
         */
        public void setUserResult(int chooseAnswer) {
            this.chooseAnswer = chooseAnswer;
            isRight = isCorrect() ? 1 : 0;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setAnswerList(List<String> answerList) {
            this.answerList = answerList;
        }

        public void setAnswerShow(boolean answerShow) {
            isAnswerShow = answerShow;
        }

        /**
         * Before any answer chooseAnswer is -1, so this is false unless result is also -1.
         */
        public boolean isCorrect() {
            return result == chooseAnswer;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(result);
            dest.writeInt(chooseAnswer);
            dest.writeString(question);
            dest.writeString(analysis);
            dest.writeStringList(answerList);
        }

        public static final Creator<QuizBean> CREATOR = new Creator<QuizBean>() {
            @Override
            public QuizBean createFromParcel(Parcel in) {
                return new QuizBean(in);
            }

            @Override
            public QuizBean[] newArray(int size) {
                return new QuizBean[size];
            }
        };
    }

    /**
     * A paragraph's raw HTML strings plus lazily built arrays for its three detail panels; the
     * Spanned getters convert through correctionHtmlLabelP.
     */
    public static class ParagraphBean {
        public int currIdx = 0; // 当前句子
        public String paraTitle; // 段落标题
        public String paraContent; // 段落内容 --最开始的显示
        public Spanned[] details; // 详情
        // 详情标题，内容
        public ArrayList<Pair<String, Spanned>> detailsTem;
        public String[] titles;
        public String paraTranslate; // 问题1 中文翻译
        public String keyWords; // 问题2 重点词汇
        public String analysisSentence; // 问题3 长难句解析

        public ParaAudioBean paraAudio; // 段落音频

        public int getCurrIdx() {
            return currIdx;
        }

        public String getParaTitle() {
            return paraTitle;
        }

        /**
         * Returns null for empty text, whereas correctionHtmlLabelP itself would return an empty
         * span.
         */
        public Spanned getParaContent() {
            if (TextUtils.isEmpty(paraContent)) return null;
            return LessonEvaluateBean.correctionHtmlLabelP(paraContent);
        }

        /**
         * Fills details once from the second values of getDetailsTem, so details[i] is the body
         * shown under titles[i]. Entries are null where the matching text is empty.
         */
        public Spanned[] getDetails() {
            List<Pair<String, Spanned>> listPair = getDetailsTem();
            if (details == null) {
                details = new Spanned[listPair.size()];
                for (int i = 0; i < listPair.size(); i++) {
                    details[i] = listPair.get(i).second;
                }
            }
            return details;
        }

        @NonNull
        public List<Pair<String, Spanned>> getDetailsTem() {
            if (details == null) {
                detailsTem = new ArrayList<Pair<String, Spanned>>(){{
                    add(Pair.create("中文翻译", getParaTranslate()));
                    add(Pair.create("重点词汇", getKeyWords()));
                    add(Pair.create("长难句解析", getAnalysisSentence()));
                }};
            }
            return detailsTem;
        }

        /**
         * Caches the three labels in the order translation, key words, sentence analysis, matching
         * the order of getDetails.
         */
        public String[] getTitles() {
            List<Pair<String, Spanned>> listPair = getDetailsTem();
            if (titles == null) {
                titles = new String[listPair.size()];
                for (int i = 0; i < listPair.size(); i++) {
                    titles[i] = listPair.get(i).first;
                }
            }
            return titles;
        }

        public Spanned getParaTranslate() {
            if (TextUtils.isEmpty(paraTranslate)) return null;
            return LessonEvaluateBean.correctionHtmlLabelP(paraTranslate);
        }

        public Spanned getKeyWords() {
            if (TextUtils.isEmpty(keyWords)) return null;
            return LessonEvaluateBean.correctionHtmlLabelP(keyWords);
        }

        public Spanned getAnalysisSentence() {
            if (TextUtils.isEmpty(analysisSentence)) return null;
            return LessonEvaluateBean.correctionHtmlLabelP(analysisSentence);
        }

        public ParaAudioBean getParaAudio() {
            return paraAudio;
        }

        public void setCurrIdx(int currIdx) {
            this.currIdx = currIdx;
        }

        public void setParaTitle(String paraTitle) {
            this.paraTitle = paraTitle;
        }

        public void setParaContent(String paraContent) {
            this.paraContent = paraContent;
        }

        public void setParaTranslate(String paraTranslate) {
            this.paraTranslate = paraTranslate;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public void setAnalysisSentence(String analysisSentence) {
            this.analysisSentence = analysisSentence;
        }

        public void setParaAudio(ParaAudioBean paraAudio) {
            this.paraAudio = paraAudio;
        }
    }
    /**
     * Audio for one paragraph or the whole lesson. isPlaying is UI state only, flipped by
     * togglePlaying.
     */
    public static class ParaAudioBean {
        public float duration;
        public List<String> paraDuration;
        public String url;

        public boolean isPlaying; // 对于UI的状态

        public float getDuration() {
            return duration;
        }

        public List<String> getParaDuration() {
            return paraDuration;
        }

        public String getUrl() {
            return url;
        }

        public boolean isPlaying() {
            return isPlaying;
        }

        /**
         * Takes an int although duration is a float, so only whole values can be set through this
         * setter.
         */
        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setParaDuration(List<String> paraDuration) {
            this.paraDuration = paraDuration;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }

        public void togglePlaying() {
            isPlaying = !isPlaying;
        }
    }

    /**
     * Null or empty input gives an empty span. Otherwise the replace chain below runs, and bold
     * and underline markers are cut out while their offsets are recorded. The remaining text is
     * then rebuilt piece by piece with word spans, and the recorded ranges are applied.
     */
    public static Spanned correctionHtmlLabelP(String content) {
        if (TextUtils.isEmpty(content)) return new SpanUtils().create();
        // Order matters: the strong tags become markers before the final rule strips every
        // remaining tag, otherwise the bold ranges would be lost. Closing </p> becomes a newline,
        // &nbsp; becomes a space, and span, p and empty u tags are dropped.
        String strP0 = content.replaceAll("<span[^<>]*>", "")
                .replace("&nbsp;", " ")
                .replaceAll("<p[^<>]*>", "")
                .replaceAll("</p[^<>]*>", "\n")
                .replaceAll("<u></u>", "")
                .replaceAll("<strong[^<>]*>", "@strong@")
                .replaceAll("</strong[^<>]*>", "#strong#")
                .replaceAll("<[^<>]*>", "");
        StringBuilder builder = new StringBuilder(strP0);
        List<StrongBean> strongBeanList = new ArrayList<>();
        List<StrongBean> uPairList = new ArrayList<>();

        // Each pass removes the first open marker, then the first remaining close marker, so the
        // saved offsets already refer to the marker-free text. For example, "a@strong@bc#strong#d"
        // gives start 1, end 3 and text "abcd", which bolds "bc". An open marker with no close is
        // removed and its range is dropped.
        int startIdx = builder.indexOf("@strong@");
        while (startIdx >= 0) {
            StrongBean bean = new StrongBean();
            bean.start = startIdx;
            builder.replace(startIdx, startIdx + 8 /*@strong@*/, "");

            int endIdx = builder.indexOf("#strong#");
            if (endIdx >= 0) {
                bean.end = endIdx;
                builder.replace(endIdx, endIdx + 8/*#strong#*/, "");

                strongBeanList.add(bean);
            }

            startIdx = builder.indexOf("@strong@");
        }

        // The replace chain never produces @u@ or #u#, so these ranges come only from literal
        // markers already in the content. Each 3-character removal moves bold offsets lying past
        // it back by 3, which keeps them aligned with the final text.
        startIdx = builder.indexOf("@u@");
        while (startIdx >= 0) {
            StrongBean bean = new StrongBean();
            bean.start = startIdx;
            builder.replace(startIdx, startIdx + 3 /*@u@*/, "");

            for (StrongBean strongBean : strongBeanList) {
                if (strongBean.start > startIdx) strongBean.start -= 3;
                if (strongBean.end > startIdx) strongBean.end -= 3;
            }

            int endIdx = builder.indexOf("#u#");
            if (endIdx >= 0) {
                bean.end = endIdx;
                builder.replace(endIdx, endIdx + 3/*#u#*/, "");

                for (StrongBean strongBean : strongBeanList) {
                    if (strongBean.start > endIdx) strongBean.start -= 3;
                    if (strongBean.end > endIdx) strongBean.end -= 3;
                }
                uPairList.add(bean);
            }

            startIdx = builder.indexOf("@u@");
        }

        String strP = builder.toString();
        SpanUtils utils = new SpanUtils();
        // Splits before and after every non-word character, so "Hi, you" becomes "Hi", ",", " ",
        // "you". Words stay whole while punctuation and spaces stand alone.
        String[] array = strP.split("(?<=[\\W-'])|(?=[\\W-'])");
        for (String str : array) {
            utils.append(str);
            // Only pieces made solely of ASCII letters, digits and hyphens get a QueryWordSpan
            // carrying the piece. Punctuation, spaces and non-ASCII text are appended without one.
            if (!Pattern.compile("[^a-zA-Z0-9-]").matcher(str).find()) {
                utils.setSpans(new QueryWordSpan(str));
            }
        }
        // Appending every piece in order reproduces strP exactly, which is why offsets recorded on
        // the StringBuilder apply to this result.
        SpannableStringBuilder builder1 = utils.create();
        for (StrongBean bean : strongBeanList) {
            // A range is applied only when 0 <= start <= end <= length of the text. Ranges outside
            // the text are skipped instead of throwing.
            if (bean != null && bean.start >= 0 && bean.end <= strP.length() && bean.start <= bean.end) {
                // INCLUSIVE_EXCLUSIVE covers start up to but not including end, which matches
                // where the removed open and close markers stood.
                builder1.setSpan(new StyleSpan(Typeface.BOLD), bean.start, bean.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        for (StrongBean bean : uPairList) {
            if (bean != null && bean.start >= 0 && bean.end <= strP.length() && bean.start <= bean.end) {
                builder1.setSpan(new UnderlineSpan(), bean.start, bean.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return builder1;
    }

    /**
     * A start and end offset pair in the marker-free text, used for both bold and underline
     * ranges; a pair without a close marker is never stored.
     */
    static class StrongBean {
        public int start;
        public int end;

        public StrongBean() {}
    }
}
