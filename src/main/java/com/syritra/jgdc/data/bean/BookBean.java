/*
 * Represents a book for a multi-type list and for passing between Android components: type doubles
 * as the adapter's item type, and the Parcel constructor and writeToParcel copy a fixed subset of
 * fields in one shared order. equals and hashCode use the same five fields, so instances with
 * matching id, name, price, word count and category id count as equal. copyAsCurrent turns a book
 * into its type 2 form with isCurrent set, and isBought treats any type 1 book as bought.
 */
package com.syritra.jgdc.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.syritra.jgdc.WordsApp;
import com.zenbetec.environmentswitcher.EnvironmentSwitcher;

import com.blankj.utilcode.util.RegexUtils;

public class BookBean implements MultiItemEntity, Parcelable {

    /**
     * Android uses this to rebuild a BookBean through the Parcel constructor and to allocate
     * arrays of it.
     */
    public static final Creator<BookBean> CREATOR = new Creator<BookBean>() {
        @Override
        public BookBean createFromParcel(Parcel in) {
            return new BookBean(in);
        }

        @Override
        public BookBean[] newArray(int size) {
            return new BookBean[size];
        }
    };
    /**
     * Defaults to 1 and is returned by getItemType; while type is 1, isBought() is true whatever
     * the isBought field holds.
     */
    public int type = 1;
    /**
     * Stays -1 until set, so a book without an id takes part in equals and hashCode with -1.
     */
    public int id = -1;
    public String name;
    public double price;
    public int wordCount;
    public int learntWordCount = -1; // 已学单词数
    public int status;
    public int bookCategoryId;
    public BookCategoryBean bookCategory;
    /**
     * Gson reads these two fields from the JSON keys androidProfileUrl and androidProfileDujuUrl,
     * not from the field names.
     */
    @SerializedName("androidProfileUrl")
    public String profileUrl;
    @SerializedName("androidProfileDujuUrl")
    public String profileGameUrl;

    /**
     * 标记定制书籍
     */
    public boolean isCurrent = false;
    public boolean isBought = false;//综合判断是否已经购买，type=1||isBought

    public BookBean() {
    }

    /**
     * Builds a type 2 entry from only a name and the isCurrent flag; id stays -1, learntWordCount
     * stays -1 and the other numbers stay 0.
     */
    public BookBean(boolean isCurrent, String name) {
        this.isCurrent = isCurrent;
        this.name = name;
        this.type = 2;

    }

    /**
     * Must read in exactly the order writeToParcel writes, because changing one side alone shifts
     * every later value. cover, synopsis and bookCategory are not in the parcel, so a rebuilt book
     * has them null.
     */
    public BookBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readInt();
        price = in.readDouble();
        wordCount = in.readInt();
        learntWordCount = in.readInt();
        status = in.readInt();
        bookCategoryId = in.readInt();
        profileUrl = in.readString();
        profileGameUrl = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        isCurrent = in.readByte() != 0;
        isBought = in.readByte() != 0;
    }

    /**
     * 计划的切换替换成定制的。同一本书的数据替换。
     * 转变为定制。需要展示的设置。type = 2,isCurrent=true
     *
     * @return BookBean
     */
    public BookBean copyAsCurrent() {
        // Copies id, name, price, both word counts, status, category id and category, then sets
        // type 2 and isCurrent true. cover, synopsis, profileGameUrl and isBought are not copied,
        // and the bookCategory object is shared with this book rather than duplicated.
        BookBean bookBean = new BookBean();
        bookBean.setType(2);
        bookBean.setCurrent(true);
        bookBean.setId(this.getId());
        bookBean.setName(this.getName());
        bookBean.setPrice(this.getPrice());
        bookBean.setWordCount(this.getWordCount());
        bookBean.setLearntWordCount(this.getLearntWordCount());
        bookBean.setStatus(this.getStatus());
        bookBean.setBookCategoryId(this.getBookCategoryId());
        bookBean.setBookCategory(this.getBookCategory());
        // getProfileUrl maps null to "", so a null profileUrl here becomes "" in the copy.
        bookBean.setProfileUrl(this.getProfileUrl());
        return bookBean;
    }

    /**
     * 用于field 的比较，忽略了profileUrl
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookBean)) {
            return false;
        }

        BookBean compare = (BookBean) obj;
        if (this.getId() != compare.getId()) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the doubleToLongBits step in hashCode.
        if (Double.compare(compare.getPrice(), this.getPrice()) != 0) {
            return false;
        }
        if (this.getWordCount() != compare.getWordCount()) {
            return false;
        }
        if (this.getBookCategoryId() != compare.getBookCategoryId()) {
            return false;
        }
        // getName maps null to "", so a book with no name equals an otherwise matching book whose
        // name is "".
        return this.getName().equals(compare.getName());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BookCategoryBean getBookCategory() {
        return bookCategory;
    }

    public int getBookCategoryId() {
        return bookCategoryId;
    }

    public String cover;

    public String getCover() {
        // A null cover gives "". When RegexUtils.isURL accepts the value it is returned unchanged. Otherwise it
        // is prefixed with the file environment base from EnvironmentSwitcher.
        return cover == null
                ? ""
                : RegexUtils.isURL(cover)
                ? cover
                : EnvironmentSwitcher.getFileEnvironment(WordsApp.getApp(), false) + cover;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getLearntWordCount() {
        return learntWordCount;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public double getPrice() {
        return price;
    }

    public String getProfileGameUrl() {
        return profileGameUrl == null ? "" : profileGameUrl;
    }

    public String getProfileUrl() {
        return profileUrl == null ? "" : profileUrl;
    }

    public int getStatus() {
        return status;
    }

    public String synopsis;

    public String getSynopsis() {
        return synopsis == null ? "" : synopsis;
    }

    public int getType() {
        return type;
    }

    public int getWordCount() {
        return wordCount;
    }

    @Override
    public int hashCode() {
        // Combines the fields that equals compares with the multiplier 31, so equal books get
        // equal hashes; for id 1, name "", price 0.0, wordCount 0 and category id 0 the steps give
        // 31, 961, 29791 and then 923521.
        int result = getId();
        result = 31 * result + getName().hashCode();
        long temp = Double.doubleToLongBits(getPrice());
        // Folds the 64-bit price bits into 32 by XOR-ing the high half with the low half.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + getWordCount();
        result = 31 * result + getBookCategoryId();
        return result;
    }

    public boolean isBought() {
        // Type 2 with the flag false gives false, type 2 with the flag true gives true, and type 1
        // gives true either way.
        return type == 1 || isBought;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setBookCategory(BookCategoryBean bookCategory) {
        this.bookCategory = bookCategory;
    }

    public void setBookCategoryId(int bookCategoryId) {
        this.bookCategoryId = bookCategoryId;
    }

    /**
     * Returns this so calls can chain, for example copyAsCurrent().setBought(true).
     */
    public BookBean setBought(boolean bought) {
        isBought = bought;
        return this;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public BookBean setCurrent(boolean current) {
        isCurrent = current;
        return this;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLearntWordCount(int learntWordCount) {
        this.learntWordCount = learntWordCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProfileGameUrl(String profileGameUrl) {
        this.profileGameUrl = profileGameUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    @Override
    public String toString() {
        return "BookBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", price=" + price +
                ", wordCount=" + wordCount +
                ", learntWordCount=" + learntWordCount +
                ", status=" + status +
                ", bookCategoryId=" + bookCategoryId +
                ", bookCategory=" + bookCategory +
                ", profileUrl='" + profileUrl + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor depends on this write order, so any field added here must also be
        // read there at the same point.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeDouble(price);
        dest.writeInt(wordCount);
        dest.writeInt(learntWordCount);
        dest.writeInt(status);
        dest.writeInt(bookCategoryId);
        dest.writeString(profileUrl);
        dest.writeString(profileGameUrl);
        dest.writeByte((byte) (isCurrent ? 1 : 0));
        dest.writeByte((byte) (isBought ? 1 : 0));
    }
}
