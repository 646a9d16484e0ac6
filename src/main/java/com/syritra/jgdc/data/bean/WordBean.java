/*
 * Holds one vocabulary word's data as filled by Gson, turns relative media paths into full URLs,
 * and builds the exercise data the learning screens use. Fill-in-the-blank options, blank
 * positions and the marked sentence all come from splitting the comma-separated xctkWords and
 * xctkDistracters against the xctk sentence. The spelling letter grid comes from the cleaned word,
 * and the sample sentence becomes a span string whose word pieces can be tapped. Parceling carries
 * only five fields, and equality rests on id plus the cleaned word.
 */
package com.syritra.jgdc.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.business.learning.widget.Filling;
import com.syritra.jgdc.business.learning.widget.Spelling;
import com.zenbetec.environmentswitcher.EnvironmentSwitcher;

import query.span.QueryWordSpan;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Also serves as a list entry for a multi-type adapter, but getItemType returns 0, so every
 * instance reports the same single item type.
 */
public class WordBean implements MultiItemEntity, Parcelable, Serializable {
    /**
     * Starts at -1 until set or parsed; equals and hashCode both read it, so two beans whose id
     * was never set compare by word alone.
     */
    public int id = -1;
    public String etymaWord;
    public String word;
    public int frequency;
    public String phoneticSymbol;
    public String pronunciationURL;
    public String definition;
    public String profilePictureURL;
    //句子
    public String sampleSentence;
    //句子翻译
    public String sampleSentenceTranslation;
    public String sampleSentenceSource;
    public String sampleSentenceAudio;
    //相关类型
    public int relationStatus;
    public boolean isCurrent;
    /*相关的词*/
    public String relationWord;

    /*填空题*/
    public String xctk;
    /*干扰词*/
    public String xctkDistracters;
    /*答案词*/
    public String xctkWords;
    /*单词分组*/
    public String wordGroup;

    /**
     * Gson reads and writes this flag under the JSON key "collectioned", not under the field name.
     */
    @SerializedName("collectioned")
    public boolean collected;

    public String etyma;
    public String morphology;

    /*英译英*/
    public String englishInterpretation;
    public String chineseInterpretation;

    /*例句听力*/
    public String exampleSentenceVoice;
    /*例句SAT*/
    public String exampleSat;

    public JGVideoBean jgVideo;

    public TeacherAudioBean teach;

    public WordThemeBean theme;
    public int themeId;
    public int difficulty;
    public int familiarity;
    public boolean hasClick;

    public WordBean() {
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public WordBean setDefinition(String definition) {
        this.definition = definition;
        return this;
    }

    public WordBean(String definition) {
        this.definition = definition;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    /**
     * Returns "" for null, returns the value unchanged if "http" appears anywhere in it, and
     * otherwise prefixes the file-environment base from EnvironmentSwitcher; for example
     * "img/a.png" becomes that base followed by "img/a.png".
     */
    public String getProfilePictureURL() {
        if (profilePictureURL == null) {
            return "";
        }
        if (profilePictureURL.contains("http")) {
            return profilePictureURL;
        } else {
            return EnvironmentSwitcher.getFileEnvironment(WordsApp.getContext(), false) + profilePictureURL;
        }
    }

    public void setProfilePictureURL(String profilePictureURL) {
        this.profilePictureURL = profilePictureURL;
    }

    public boolean hasClick() {
        return hasClick;
    }

    public void setHasClick(boolean hasClick) {
        this.hasClick = hasClick;
    }

    public String getSampleSentenceTranslation() {
        return sampleSentenceTranslation;
    }

    public void setSampleSentenceTranslation(String sampleSentenceTranslation) {
        this.sampleSentenceTranslation = sampleSentenceTranslation;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getPhoneticSymbol() {
        // Wraps the stored symbol in slashes with spaces, so a stored "kæt" is returned as "/ kæt
        // /".
        return String.format("/ %s /", phoneticSymbol);
    }

    public void setPhoneticSymbol(String phoneticSymbol) {
        this.phoneticSymbol = phoneticSymbol;
    }

    /**
     * Same rule as the picture URL: "" for null, unchanged when it contains "http", otherwise the
     * file-environment base plus the stored path.
     */
    public String getPronunciationURL() {
        if (pronunciationURL == null) {
            return "";
        }
        if (pronunciationURL.contains("http")) {
            return pronunciationURL;
        } else {
            return EnvironmentSwitcher.getFileEnvironment(WordsApp.getContext(), false) + pronunciationURL;
        }
    }

    public void setPronunciationURL(String pronunciationURL) {
        this.pronunciationURL = pronunciationURL;
    }

    public String getSampleSentence() {
        // Null becomes "" and surrounding whitespace is trimmed, so getSampleSentenceSpanned can
        // split the result without a null check of its own.
        return sampleSentence == null ? "" : sampleSentence.trim();
    }

    public void setSampleSentence(String sampleSentence) {
        this.sampleSentence = sampleSentence;
    }

    public String getSampleSentenceSource() {
        // A null or empty source gives ""; anything else gets a "--" prefix, so "Time" becomes
        // "--Time".
        return TextUtils.isEmpty(sampleSentenceSource) ? "" : String.format("--%s", sampleSentenceSource);
    }

    public void setSampleSentenceSource(String sampleSentenceSource) {
        this.sampleSentenceSource = sampleSentenceSource;
    }

    /**
     * Same URL rule as pronunciationURL and profilePictureURL.
     */
    public String getSampleSentenceAudio() {
        if (sampleSentenceAudio == null) {
            return "";
        }
        if (sampleSentenceAudio.contains("http")) {
            return sampleSentenceAudio;
        } else {
            return EnvironmentSwitcher.getFileEnvironment(WordsApp.getContext(), false) + sampleSentenceAudio;
        }
    }

    public void setSampleSentenceAudio(String sampleSentenceAudio) {
        this.sampleSentenceAudio = sampleSentenceAudio;
    }

    public String getDefinition() {
        return definition == null ? "" : definition.trim();
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public void setRelationStatus(int relationStatus) {
        this.relationStatus = relationStatus;
    }

    public String getRelationWord() {
        return relationWord == null ? "" : relationWord;
    }

    public void setRelationWord(String relationWord) {
        this.relationWord = relationWord;
    }

    public String getXctk() {
        return xctk == null ? "" : xctk;
    }

    public void setXctk(String xctk) {
        this.xctk = xctk;
    }

    public String getXctkDistracters() {
        return xctkDistracters == null ? "" : xctkDistracters;
    }

    public void setXctkDistracters(String xctkDistracters) {
        this.xctkDistracters = xctkDistracters;
    }

    public String getXctkWords() {
        return xctkWords == null ? "" : xctkWords;
    }

    public void setXctkWords(String xctkWords) {
        this.xctkWords = xctkWords;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getId() {
        return id;
    }

    public String getWord() {
        // Writes back into the field, with each carriage return or line feed replaced by a space,
        // so later reads see the cleaned text; only the trimmed copy is returned, and the field
        // keeps its outer spaces.
        word = RegexUtils.getReplaceAll(word, "[\\\r\\\n]", " ");
        return word.trim();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Beans are equal only when both the id and the cleaned, trimmed word match, which keeps
        // this consistent with hashCode.
        if (!(o instanceof WordBean)) return false;

        WordBean wordBean = (WordBean) o;

        if (this.getId() != wordBean.getId()) return false;
        return this.getWord().equals(wordBean.getWord());
    }

    @Override
    public int hashCode() {
        // Combines id and the cleaned word with the usual 31 multiplier, using the same two inputs
        // as equals.
        int result = getId();
        result = 31 * result + getWord().hashCode();
        return result;
    }

    public String getWordName() {
        // Replaces every character that is not an ASCII letter, digit or apostrophe with an
        // underscore, so "ice-cream cone" becomes "ice_cream_cone".
        return RegexUtils.getReplaceAll(getWord(), "[^0-9a-zA-Z']", "_");
    }

    /**
     * Case-insensitive prefix match on the cleaned word: null never matches, an empty query
     * matches every word, and "Abs" matches "absent".
     */
    public boolean compare(String name) {
        if (name == null) {
            return false;
        }
        if (name.length() == 0) {
            return true;
        }
        // A query longer than the word cannot be a prefix, so this returns false without calling
        // startsWith.
        if (name.length() <= getWord().length()) {
            return getWord().toLowerCase().startsWith(name.toLowerCase());
        } else {
            return false;
        }
    }

    /**
     * Rebuilds beans through the Parcel constructor, so only the five parceled fields survive a
     * trip through a Parcel.
     */
    public static final Creator<WordBean> CREATOR = new Creator<WordBean>() {

        @Override
        public WordBean createFromParcel(Parcel parcel) {
            return new WordBean(parcel);
        }

        @Override
        public WordBean[] newArray(int size) {
            return new WordBean[size];
        }
    };

    /**
     * Reads id, word, frequency, phoneticSymbol and pronunciationURL in exactly the order
     * writeToParcel writes them; changing one order without the other shifts every later value,
     * and all other fields keep their declared defaults.
     */
    public WordBean(Parcel parcel) {
        id = parcel.readInt();
        word = parcel.readString();
        frequency = parcel.readInt();
        phoneticSymbol = parcel.readString();
        pronunciationURL = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here must stay in step with the read order in the Parcel constructor.
        parcel.writeInt(id);
        parcel.writeString(word);
        parcel.writeInt(frequency);
        parcel.writeString(phoneticSymbol);
        parcel.writeString(pronunciationURL);
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public String getWordGroup() {
        return wordGroup == null ? "" : wordGroup;
    }

    public void setWordGroup(String wordGroup) {
        this.wordGroup = wordGroup;
    }

    /**
     * @return 候选选项集， 需干扰词＋答案词
     */
    public List<Filling.FillingOption> getOptionWords() {
        // Adds the distracters first and then the answer words, each split on commas, and shuffles
        // the combined list; distracters "a,b" with answers "c" give three options in random
        // order.
        List<Filling.FillingOption> optionBeans = new ArrayList<>();
        try {
            String[] xctkDistractersSplit = getXctkDistracters().split(",");
            for (String option : xctkDistractersSplit) {
                optionBeans.add(new Filling.FillingOption(option));
            }
            String[] xctkWordsSplit = getXctkWords().split(",");
            for (String option : xctkWordsSplit) {
                optionBeans.add(new Filling.FillingOption(option));
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        Collections.shuffle(optionBeans);
        return optionBeans;
    }

    /**
     * @return 空白位置集合(起始index)，按位置排序
     */
    public List<Pair<Integer, String>> getBlanks() {
        List<Pair<Integer, String>> blanks = new ArrayList<>();
        // Each answer is placed at its first occurrence in xctk; answers not found are dropped,
        // and a repeated answer maps to the same first index.
        String[] blankStrings = getXctkWords().split(",");
        for (String string : blankStrings) {
            int index = getXctk().indexOf(string);
            if (index >= 0) {
                blanks.add(Pair.create(index, string));
            }
        }
        Collections.sort(blanks, new Comparator<Pair<Integer, String>>() {
            @Override
            public int compare(Pair<Integer, String> v1, Pair<Integer, String> v2) {
                // Subtraction is enough here because every index kept is zero or greater.
                return v1.first - v2.first;
            }
        });
        return blanks;
    }

    /**
     * @return 答案词替换为#split#后的句子
     */
    public String getFillSentence() {
        String sentence = getXctk();
        String[] fillStrings = getXctkWords().split(",");
        for (String string : fillStrings) {
            sentence = sentence.replace(string, "#split#");
        }
        return sentence;
    }

    public String getMorphology() {
        return morphology == null ? "" : morphology;
    }

    public void setMorphology(String morphology) {
        this.morphology = morphology;
    }

    public String getEtyma() {
        return etyma == null ? "" : etyma;
    }

    public void setEtyma(String etyma) {
        this.etyma = etyma;
    }

    public String getEnglishInterpretation() {
        return englishInterpretation == null ? "" : englishInterpretation;
    }

    public void setEnglishInterpretation(String englishInterpretation) {
        this.englishInterpretation = englishInterpretation;
    }

    public String getChineseInterpretation() {
        return chineseInterpretation == null ? "" : chineseInterpretation;
    }

    public void setChineseInterpretation(String chineseInterpretation) {
        this.chineseInterpretation = chineseInterpretation;
    }

    public String getExampleSentenceVoice() {
        return exampleSentenceVoice == null ? "" : exampleSentenceVoice;
    }

    public void setExampleSentenceVoice(String exampleSentenceVoice) {
        this.exampleSentenceVoice = exampleSentenceVoice;
    }

    public SpannableStringBuilder getSampleSentenceSpanned() {
        if (getSampleSentence() == null) {
            return new SpannableStringBuilder();
        }
        // One character that is not an ASCII letter, digit, apostrophe or hyphen counts as a
        // separator, so contractions and hyphenated words stay whole.
        String splitFlag = "[^a-zA-Z0-9'-]";
        // 在每个非单词字符前后切分，单词部分可点击查词
        String[] spitStrings = getSampleSentence().split("(?<=" + splitFlag + ")|(?=" + splitFlag + ")");
        Pattern pattern = Pattern.compile(splitFlag);

        SpanUtils spanUtils = new SpanUtils();
        for (String string : spitStrings) {
            Matcher matcher = pattern.matcher(string);
            // A piece that holds a separator is appended as plain text; every other piece gets a
            // QueryWordSpan carrying that piece as its text.
            if (matcher.find()) {
                spanUtils.append(string);
            } else {
                spanUtils.append(string).setSpans(new QueryWordSpan(string));
            }
        }
        return spanUtils.create();
    }

    public String getExampleSat() {
        return exampleSat == null ? "" : exampleSat;
    }

    public void setExampleSat(String exampleSat) {
        this.exampleSat = exampleSat;
    }


    public JGVideoBean getJgVideo() {
        return jgVideo;
    }

    public void setJgVideo(JGVideoBean jgVideo) {
        this.jgVideo = jgVideo;
    }

    public TeacherAudioBean getTeach() {
        return teach;
    }

    public void setTeach(TeacherAudioBean teach) {
        this.teach = teach;
    }

    public void setTheme(WordThemeBean theme) {
        this.theme = theme;
    }

    public WordThemeBean getTheme() {
        return theme;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public int getThemeId() {
        return themeId;
    }

    public boolean isCurrent() {
        return isCurrent;
    }


    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getFamiliarity() {
        return familiarity;
    }

    public void setFamiliarity(int familiarity) {
        this.familiarity = familiarity;
    }

    public String getEtymaWord() {
        return etymaWord == null ? "" : etymaWord;
    }

    public void setEtymaWord(String etymaWord) {
        this.etymaWord = etymaWord;
    }

    public List<Spelling.CharacterItem> getCharacters(){
        List<Spelling.CharacterItem> characterItems = new ArrayList<>();
        // Spaces are removed first, so a phrase is spelled as one run of letters.
        char[] chars = getWord().replaceAll(" ","").toCharArray();
        // Reads "spellingGarble" from the "userInfo" preference store, defaulting to true; when
        // set, four extra random letters are mixed into the grid.
        boolean garble = SPUtils.getInstance("userInfo").getBoolean("spellingGarble", true);
        int random = garble ? 4 : 0;
        for (int i = 0; i < chars.length + random; i++) {
            if (i < chars.length) {
                characterItems.add(new Spelling.CharacterItem(chars[i]));
            }else{
                // nextInt(26) gives 0 to 25, and adding 97 maps that onto the ASCII letters 'a' to
                // 'z'.
                characterItems.add(new Spelling.CharacterItem((char) (new Random().nextInt(26) + 97)));
            }
        }
        // Shuffling mixes the real letters with the random extras before the padding is added, so
        // the padding stays at the end.
        Collections.shuffle(characterItems);

        // 补齐到5的整数倍，最后一格为'\b'，其余为'\0'
        int mod = characterItems.size() % 5;
        int space = 5 - mod;
        for (int i = 0; i < space; i++) {
            if (i + 1 == space) {
                characterItems.add(new Spelling.CharacterItem('\b'));
            }else{
                characterItems.add(new Spelling.CharacterItem('\0'));
            }
        }
        return characterItems;
    }
}
