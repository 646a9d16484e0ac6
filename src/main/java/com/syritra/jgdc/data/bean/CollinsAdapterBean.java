/*
 * Holds one row of a Collins dictionary list: a word, title, tag, number, level, image and
 * phonetic data, plus styled content text and display flags for head or tail, selection, emptiness
 * and end position. Rows can nest, since interpretation holds child beans of the same class. The
 * accessors only read and write the public fields, with no checks or derived state. The one
 * conversion is setContent(String), which turns plain text into a SpannableStringBuilder.
 */
package com.syritra.jgdc.data.bean;

import android.text.SpannableStringBuilder;

import com.blankj.utilcode.util.SpanUtils;

import java.io.Serializable;
import java.util.List;

public class CollinsAdapterBean implements Serializable {
    public String word;
    public String title;           //  每条单词的标题
    public int number = 0;         // 每条单词的解释数字标
    /**
     * Child rows of this same type; it stays null until set, and the getter returns the list as
     * stored.
     */
    public List<CollinsAdapterBean> interpretation; // 子项数据
    /**
     * Starts true, so a newly built bean counts as a head row until setHead(false) is called.
     */
    public boolean isHead = true;  // 不是头部数据，就描述为尾数据
    public String tag;             // 标签
    public boolean more;           // 加载更多变量
    public boolean isPhrase;       // 是否是词组
    public String level;           // 每条单词的是否加星
    public String image;           // 每条单词的图片地址
    /**
     * CollinsWordDetailRoot.getCollinsAdapterBeanList checks this field. Once any row it has
     * already collected has a state other than 0, the rows of later entries are no longer added to
     * its result.
     */
    public int state;              // 0为没有选择
    public String phoneticSymbol;
    public List<CollinsWordDetail.PhoneticSymbolsBean> phoneticSymbols;
    public SpannableStringBuilder content;
    public boolean selected;
    public boolean selectedTag;
    /**
     * Changed only through setEmpty; it is not computed from content or interpretation.
     */
    public boolean isEmpty;
    /**
     * For the intro rows built in CollinsWordDetailRoot, this holds the running row count at the
     * moment that row was made.
     */
    public int index;
    public boolean isEndPosition;  // 最后的尾巴是否需要显示

    public SpannableStringBuilder getContent() {
        return content;
    }

    /**
     * Wraps the plain text in an unstyled span via SpanUtils, so getContent returns a
     * SpannableStringBuilder whichever overload filled it.
     */
    public void setContent(String content) {
        this.content = new SpanUtils()
                .append(content)
                .create();
    }

    /**
     * Stores the given builder itself, keeping whatever spans it already carries.
     */
    public void setContent(SpannableStringBuilder content) {
        this.content = content;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public List<CollinsWordDetail.PhoneticSymbolsBean> getPhoneticSymbols() {
        return phoneticSymbols;
    }

    public void setPhoneticSymbols(List<CollinsWordDetail.PhoneticSymbolsBean> phoneticSymbols) {
        this.phoneticSymbols = phoneticSymbols;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public List<CollinsAdapterBean> getInterpretation() {
        return interpretation;
    }

    public void setInterpretation(List<CollinsAdapterBean> interpretation) {
        this.interpretation = interpretation;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public boolean isPhrase() {
        return isPhrase;
    }

    public void setPhrase(boolean phrase) {
        isPhrase = phrase;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPhoneticSymbol() {
        return phoneticSymbol;
    }

    public void setPhoneticSymbol(String phoneticSymbol) {
        this.phoneticSymbol = phoneticSymbol;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelectedTag() {
        return selectedTag;
    }

    public void setSelectedTag(boolean selectedTag) {
        this.selectedTag = selectedTag;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isEndPosition() {
        return isEndPosition;
    }

    public void setEndPosition(boolean endPosition) {
        isEndPosition = endPosition;
    }
}
