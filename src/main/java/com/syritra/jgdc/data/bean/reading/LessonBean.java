/*
 * Represents a reading lesson as a list item for a multi-type adapter, ordered by its learn day
 * and identified by its numeric id alone. One static SimpleDateFormat, built with custom month
 * abbreviations and the Asia/Shanghai zone, is shared by every instance, and getLearnDayFormatted
 * and isTodayLearning each set its pattern before use. getTags joins label names or, failing
 * those, label descriptions. The bean travels between Android components as a Parcelable, and
 * writeToParcel and the Parcel constructor handle the same fields in the same order.
 */
package com.syritra.jgdc.data.bean.reading;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import learning.adapter.support.SpannableItem;
import app.common2.DateUtil;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class LessonBean implements MultiItemEntity, Comparable, Parcelable {
    public static final int FREE = 0;
    public static final int CHARGED = 1;
    /**
     * These abbreviations replace the short month names of the CHINA locale, so an "MMM" pattern
     * prints them, trailing dot included.
     */
    public static final String[] sShortMonthsSymbols = new String[]{
            "Jan.", "Feb.", "Mar.", "Apr.", "May.", "Jun.", "Jul.", "Aug.", "Sep.", "Oct.", "Nov.", "Dec."};

    public static final DateFormatSymbols sFormatSymbols = new DateFormatSymbols(Locale.CHINA);
    /**
     * Shared and mutable: its pattern is switched between "yyyyMMdd" for parsing and "MMMdd.yyyy"
     * for display, so each use sets the pattern it needs first.
     */
    public static SimpleDateFormat sDateFormat;

    static {
        sFormatSymbols.setShortMonths(sShortMonthsSymbols);
        sDateFormat = new SimpleDateFormat("yyyyMMdd", sFormatSymbols);
        sDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
    }
    /**
     * Starts at -1, which matches neither FREE nor CHARGED, so a bean whose status was never set
     * is not reported as free by isFree.
     */
    public int payStatus = -1;
    public int allCount = 0;

    public int id;
    public String titleTranslate;
    public boolean isLocked;
    public boolean isGiven;
    public String lessonId;
    public String source;
    public String title;
    public String image;
    public String smallImage;
    public String coverImage;
    public String learnDay;
    public String content;
    public String audioInfo;
    public int dod;
    public int wordCount;
    public List<LessonLabel> labelList;
    public List<String> labelNameList;
    public String buyString;

    /**
     * Any object that is not a LessonBean sorts after this one. Otherwise the learn-day strings
     * are compared as text, with null treated as empty. For fixed-width yyyyMMdd values that text
     * order is also date order.
     */
    @Override
    public int compareTo(Object o) {
        if (!(o instanceof LessonBean)) {
            return -1;
        }

        return getLearnDay().compareTo(((LessonBean) o).getLearnDay());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LessonBean)) {
            return false;
        }
        // Equality rests on id alone, matching hashCode, which returns the id.
        LessonBean lesson2 = (LessonBean) obj;
        return getId() == lesson2.getId();
    }

    /**
     * 拼接课程标签，以 splitString 分隔
     */
    public String getTags(String splitString) {
        // labelNameList takes precedence, and its names are trimmed. labelList descriptions are
        // used only when the name list is null or empty, and they are not trimmed. Each entry is
        // followed by the separator, and the final one is cut off by the substring. For example,
        // names [" a", "b "] with "," give "a,b". The result is empty when both lists are null or
        // empty.
        int size = 0;
        if (getLabelNameList() != null && getLabelNameList().size() > size) {
            StringBuilder tags = new StringBuilder();
            for (String name : getLabelNameList()) {
                tags.append(name.trim()).append(splitString);
            }
            return tags.substring(0, tags.length() - splitString.length());
        } else if (getLabelList() != null && getLabelList().size() > size) {
            StringBuilder tags = new StringBuilder();
            for (LessonLabel name : getLabelList()) {
                tags.append(name.getDescription()).append(splitString);
            }
            return tags.substring(0, tags.length() - splitString.length());
        } else {
            return "";
        }
    }

    public String getTags() {
        return getTags(",");
    }

    //multiItem
    public int itemType;

    public LessonBean(int itemType) {
        this.itemType = itemType;
    }

    public LessonBean() {

    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returns this so the item type can be set in a chained call.
     */
    public LessonBean setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public boolean isFree() {
        return payStatus == 0;
    }

    public int getAllCount() {
        return allCount;
    }

    public LessonBean setAllCount(int allCount) {
        this.allCount = allCount;
        return this;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public boolean isGiven() {
        return isGiven;
    }

    public void setGiven(boolean given) {
        isGiven = given;
    }

    public void setLabelNameList(List<String> labelNameList) {
        this.labelNameList = labelNameList;
    }

    public void setDod(int dod) {
        this.dod = dod;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitleTranslate() {
        return titleTranslate;
    }

    public void setTitleTranslate(String titleTranslate) {
        this.titleTranslate = titleTranslate;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public String getCoverImage() {
        // Returns an empty string instead of null so callers can pass the value on without a null
        // check.
        if (coverImage == null) return "";

        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getLearnDay() {
        return learnDay == null ? "" : learnDay;
    }

    /**
     * Turns a yyyyMMdd learn day into the display form: a custom month abbreviation, a two-digit
     * day, a dot and the four-digit year, in the Asia/Shanghai zone. An empty or null learn day
     * gives an empty string.
     */
    public String getLearnDayFormatted() {
        if (TextUtils.isEmpty(learnDay)) {
            return "";
        }

        Date date;
        try {
            // The pattern is reset here because the previous call on the shared formatter may have
            // left it set to the display pattern.
            sDateFormat.applyPattern("yyyyMMdd");
            date = sDateFormat.parse(learnDay);
        } catch (ParseException e) {
            e.printStackTrace();
            // A learn day that cannot be parsed falls back to the current time, so today's date is
            // shown rather than an error.
            date = new Date();
        }

        sDateFormat.applyPattern("MMMdd.yyyy");
        return sDateFormat.format(date);
    }

    public void setLearnDay(String learnDay) {
        this.learnDay = learnDay;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public SpannableStringBuilder getContentSpan() {
        return SpannableItem.buildText(getContent());
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAudioInfo() {
        return audioInfo == null ? "" : audioInfo;
    }

    public void setAudioInfo(String audioInfo) {
        this.audioInfo = audioInfo;
    }

    public int getDod() {
        return dod;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public List<LessonLabel> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LessonLabel> labelList) {
        this.labelList = labelList;
    }

    public List<String> getLabelNameList() {
        return labelNameList;
    }

    public String getBuyString() {
        return buyString;
    }

    public void setBuyString(String buyString) {
        this.buyString = buyString;
    }

    @Override
    public int hashCode() {
        return getId();
    }

    /**
     * Parses the learn day and compares it with the current time, after both are converted by
     * DateUtil.fromDate. Any exception, including a null or unparsable learn day, makes the result
     * false.
     */
    public boolean isTodayLearning() {
        try {
            sDateFormat.applyPattern("yyyyMMdd");
            return DateUtil.fromDate(new Date()).equals(DateUtil.fromDate(sDateFormat.parse(learnDay)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly. Each boolean is stored as a byte
     * 1 or 0. labelList and buyString are not written, so a bean recreated from a parcel has them
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeInt(this.id);
        dest.writeString(this.titleTranslate);
        dest.writeByte(this.isLocked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGiven ? (byte) 1 : (byte) 0);
        dest.writeString(this.lessonId);
        dest.writeString(this.source);
        dest.writeString(this.title);
        dest.writeInt(this.payStatus);
        dest.writeString(this.image);
        dest.writeString(this.smallImage);
        dest.writeString(this.coverImage);
        dest.writeString(this.learnDay);
        dest.writeString(this.content);
        dest.writeString(this.audioInfo);
        dest.writeInt(this.dod);
        dest.writeInt(this.wordCount);
        dest.writeStringList(this.labelNameList);
        dest.writeInt(this.allCount);
    }

    public LessonBean(Parcel in) {
        this.itemType = in.readInt();
        this.id = in.readInt();
        this.titleTranslate = in.readString();
        // Any nonzero byte reads back as true, mirroring the 1/0 encoding in writeToParcel.
        this.isLocked = in.readByte() != 0;
        this.isGiven = in.readByte() != 0;
        this.lessonId = in.readString();
        this.source = in.readString();
        this.title = in.readString();
        this.payStatus = in.readInt();
        this.image = in.readString();
        this.smallImage = in.readString();
        this.coverImage = in.readString();
        this.learnDay = in.readString();
        this.content = in.readString();
        this.audioInfo = in.readString();
        this.dod = in.readInt();
        this.wordCount = in.readInt();
        this.labelNameList = in.createStringArrayList();
        this.allCount = in.readInt();
    }

    /**
     * Used by Android to rebuild beans from a Parcel through the Parcel constructor, and to
     * allocate typed arrays.
     */
    public static final Creator<LessonBean> CREATOR = new Creator<LessonBean>() {
        @Override
        public LessonBean createFromParcel(Parcel source) {
            return new LessonBean(source);
        }

        @Override
        public LessonBean[] newArray(int size) {
            return new LessonBean[size];
        }
    };

    /**
     * Label entry whose description is what getTags joins when no plain label names are present.
     */
    public static class LessonLabel {

        public String description;
        public int id;
        public String name;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
