/*
 * Parcelable model of a word's teaching audio: the word, a frequency string, an audio string with
 * its int duration, and a list of AudioDetailBean entries. Each entry holds definitions plus
 * phrase and sentence lists of AudioDetailItemBean. Each of the three classes writes its fields in
 * a fixed order in writeToParcel and reads them back in the same order in its Parcel constructor,
 * with a CREATOR calling that constructor. String getters map null to "", and AudioDetailBean's
 * getters also trim.
 */
package com.syritra.jgdc.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TeacherAudioBean implements Parcelable {

    /**
     * The fields are public and can be assigned directly. The getters only normalise values when
     * reading them, never when storing.
     */
    public String word;
    public String frequency;
    public String audio;
    public int audioDuration;
    public List<AudioDetailBean> details;

    public String getAudio() {
        // Null becomes "", while an empty stored value is returned as it is.
        return audio == null ? "" : audio;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    /**
     * Returned as stored. It is null on an instance built with the no-argument constructor until
     * set, but never null after unparcelling, because the Parcel constructor creates a list.
     */
    public List<AudioDetailBean> getDetails() {
        return details;
    }

    public String getFrequency() {
        return frequency == null ? "" : frequency;
    }

    public String getWord() {
        return word == null ? "" : word;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setDetails(List<AudioDetailBean> details) {
        this.details = details;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes Java's implicit
     * no-argument constructor.
     */
    public TeacherAudioBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order word, frequency, audio, audioDuration, details must match the read order in
     * TeacherAudioBean(Parcel) exactly. A new field must go in the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.word);
        dest.writeString(this.frequency);
        dest.writeString(this.audio);
        dest.writeInt(this.audioDuration);
        // writeList writes each element through Parcel's value writing, so every entry must be a
        // type Parcel can write, such as AudioDetailBean.
        dest.writeList(this.details);
    }

    public TeacherAudioBean(Parcel in) {
        this.word = in.readString();
        this.frequency = in.readString();
        this.audio = in.readString();
        this.audioDuration = in.readInt();
        // readList adds into the list it is given, so a fresh list is created first. A list
        // written as null therefore reads back as an empty list, not null.
        this.details = new ArrayList<>();
        // Passing AudioDetailBean's class loader lets Parcel find that class and its CREATOR when
        // rebuilding each element.
        in.readList(this.details, AudioDetailBean.class.getClassLoader());
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor, and newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<TeacherAudioBean> CREATOR = new Parcelable.Creator<TeacherAudioBean>() {
        @Override
        public TeacherAudioBean createFromParcel(Parcel source) {
            return new TeacherAudioBean(source);
        }

        @Override
        public TeacherAudioBean[] newArray(int size) {
            return new TeacherAudioBean[size];
        }
    };

    /**
     * One detail entry: teachWordId, frequency, type, cnDefinition and usDefinition strings, and
     * phrase and sentence lists.
     */
    public static class AudioDetailBean implements Parcelable {

        public int teachWordId;
        public String frequency;
        public String type;
        public String cnDefinition;
        public String usDefinition;
        public List<AudioDetailItemBean> phrase;
        public List<AudioDetailItemBean> sentence;

        public String getCnDefinition() {
            // Null gives "" and other values come back trimmed, so "  abc  " becomes "abc"; the
            // stored field keeps its spaces.
            return cnDefinition == null ? "" : cnDefinition.trim();
        }

        public String getFrequency() {
            return frequency == null ? "" : frequency.trim();
        }

        /**
         * Returned as stored, with no null mapping, unlike the string getters.
         */
        public List<AudioDetailItemBean> getPhrase() {
            return phrase;
        }

        public List<AudioDetailItemBean> getSentence() {
            return sentence;
        }

        public int getTeachWordId() {
            return teachWordId;
        }

        public String getType() {
            return type == null ? "" : type.trim();
        }

        public String getUsDefinition() {
            return usDefinition == null ? "" : usDefinition.trim();
        }

        public void setCnDefinition(String cnDefinition) {
            this.cnDefinition = cnDefinition;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public void setPhrase(List<AudioDetailItemBean> phrase) {
            this.phrase = phrase;
        }

        public void setSentence(List<AudioDetailItemBean> sentence) {
            this.sentence = sentence;
        }

        public void setTeachWordId(int teachWordId) {
            this.teachWordId = teachWordId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUsDefinition(String usDefinition) {
            this.usDefinition = usDefinition;
        }

        public AudioDetailBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order teachWordId, frequency, type, cnDefinition, usDefinition, phrase, sentence
            // must match the reads in AudioDetailBean(Parcel).
            dest.writeInt(this.teachWordId);
            dest.writeString(this.frequency);
            dest.writeString(this.type);
            dest.writeString(this.cnDefinition);
            dest.writeString(this.usDefinition);
            dest.writeList(this.phrase);
            dest.writeList(this.sentence);
        }

        public AudioDetailBean(Parcel in) {
            this.teachWordId = in.readInt();
            this.frequency = in.readString();
            this.type = in.readString();
            this.cnDefinition = in.readString();
            this.usDefinition = in.readString();
            // Both lists are created empty before reading, so phrase and sentence are non-null
            // after unparcelling even if null was written.
            this.phrase = new ArrayList<>();
            in.readList(this.phrase, AudioDetailItemBean.class.getClassLoader());
            this.sentence = new ArrayList<>();
            in.readList(this.sentence, AudioDetailItemBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<AudioDetailBean> CREATOR = new Parcelable.Creator<AudioDetailBean>() {
            @Override
            public AudioDetailBean createFromParcel(Parcel source) {
                return new AudioDetailBean(source);
            }

            @Override
            public AudioDetailBean[] newArray(int size) {
                return new AudioDetailBean[size];
            }
        };
    }

    /**
     * Wraps one string value, used for phrase and sentence entries. getValue maps null to "" but
     * does not trim, unlike AudioDetailBean's getters.
     */
    public static class AudioDetailItemBean implements Parcelable {

        public String value;

        public String getValue() {
            return value == null ? "" : value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public AudioDetailItemBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The only field written, read back in the same slot by AudioDetailItemBean(Parcel).
            dest.writeString(this.value);
        }

        public AudioDetailItemBean(Parcel in) {
            this.value = in.readString();
        }

        public static final Parcelable.Creator<AudioDetailItemBean> CREATOR = new Parcelable.Creator<AudioDetailItemBean>() {
            @Override
            public AudioDetailItemBean createFromParcel(Parcel source) {
                return new AudioDetailItemBean(source);
            }

            @Override
            public AudioDetailItemBean[] newArray(int size) {
                return new AudioDetailItemBean[size];
            }
        };
    }
}
