/*
 * Holds one short video from the feed, with its text, author, status, play streams, word list and
 * comments, and hands it to the player through VideoSource. The player asks for a local source,
 * which getLocalSource builds from streams by taking the first HD stream of type 1 and falling
 * back to SD. The other source getters return null, and the source type is fixed to URL. Word
 * handling shares wordDetailList: addWordDetail grows it without duplicates and getWordDetailList
 * caps what it returns at three entries, while the static getWordKey and md5 pair turn a word into
 * a hex hash key. The object crosses component boundaries by Parcel, where writeToParcel and the
 * Parcel constructor keep one field order, and the nested StreamsBean and UserBean do the same for
 * their own fields.
 */
package com.syritra.jgdc.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVidSource;
import com.aliyun.vodplayer.media.AliyunVidSts;

import app.player.source.SourceType;
import app.player.source.VideoSource;
import com.blankj.utilcode.util.LogUtils;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Both Parcelable and Serializable; the Parcel path is written out by hand below, and the nested
 * StreamsBean and UserBean implement both interfaces as well.
 */
public class FlashingVideoBean implements VideoSource, Parcelable, Serializable {
    /**
     * Appended to every normalised word before hashing in getWordKey, so changing it changes every
     * key that method produces.
     */
    public static final String WORD_SECRET = "YOUR_WORD_SECRET";
    /**
     * The one status value that isNormalState treats as passed.
     */
    public static final int STATUS_PASSED = 6;// 状态：已通过
    public int position;// 当前在列表中的位置
    public boolean isLike;// 当前用户是否喜欢
    public boolean isSubscribe;// 是否关注
    public String words;
    public String videoId;
    public String title;
    public String tags;
    public String cover;// 封面
    public String firstFrame;// 第一帧
    public String shareUrl;// 分享视频 url
    public int sc;
    public String modifyTime;// 修改时间
    public String createTime;
    public int lc;
    public int id;
    public String describe;// 描述
    public UserBean user;// 用户信息
    public int status;// 状态
    public List<StreamsBean> streams;// 视频流列表，分享视频也自该列表中取出
    public List<WordBean> wordDetailList;// 单词列表（可能为空）
    public int commentCount;// 评论数量
    public List<CommentItemBean> commentList;// 评论列表

    /**
     * Leaves every list and reference field null; the stream and word methods below check for null
     * before use.
     */
    public FlashingVideoBean() {

    }

    /**
     * Creates the list on first use, then skips a word that contains already reports, which
     * depends on WordBean's equals; words keep the order they were first added in.
     */
    public void addWordDetail(WordBean wordBean) {
        if (wordDetailList == null) {
            wordDetailList = new ArrayList<>();
        }
        if (wordDetailList.contains(wordBean)) {
            return;
        }
        wordDetailList.add(wordBean);
    }

    /**
     * Replaces the list reference rather than appending, so words added earlier through
     * addWordDetail are dropped and duplicates in the argument stay; passing null clears the list.
     */
    public void addWordDetails(List<WordBean> wordBeans) {
        wordDetailList = wordBeans;
    }

    public static String getWordSecret() {
        return WORD_SECRET;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<CommentItemBean> getCommentList() {
        return commentList;
    }

    public String getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescribe() {
        return describe;
    }

    @Override
    public String getFirstFrame() {
        if (TextUtils.isEmpty(firstFrame)) {
            if (TextUtils.isEmpty(cover)) {
                // Returns an empty string, not null, when neither firstFrame nor cover is set.
                return "";
            }
            // Derives a first-frame URL from cover by replacing the fifth-from-last character with
            // "1" and keeping the last four. For cover "abc/x0.jpg" (10 chars), preUrl is "abc/x",
            // suffix is ".jpg", and the result is "abc/x1.jpg"; cover needs at least five
            // characters for both substrings to be valid.
            String preUrl = cover.substring(0, cover.length() - 5);
            String suffix = cover.substring(cover.length() - 4);
            return preUrl + "1" + suffix;
        }
        return firstFrame;
    }

    public int getId() {
        return id;
    }

    public int getLc() {
        return lc;
    }

    @Override
    public AliyunLocalSource getLocalSource() {
        // Both lookups run before the choice is made; HD wins when present, otherwise SD, and the
        // result is null when streams is null or holds neither.
        AliyunLocalSource hd = getHD();
        AliyunLocalSource sd = getSD();
        return hd != null ? hd : sd;
    }

    @Override
    public AliyunPlayAuth getPlayAuthSource() {
        // getLocalSource is the only source this class builds; this getter and the two vid-based
        // ones return null.
        return null;
    }

    @Override
    public SourceType getSourceType() {
        return SourceType.TYPE_URL;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getPosition() {
        return position;
    }

    public int getSc() {
        return sc;
    }

    public String getShareUrl() {
        // A null URL comes back as an empty string, so callers need no null check.
        return shareUrl == null ? "" : shareUrl;
    }

    /**
     * Builds a sharing source from the first stream whose type is 2, copying title and cover.
     * Unlike getLocalSource it ignores definition and never returns null.
     */
    public AliyunLocalSource getShareVideo() {
        AliyunLocalSource.AliyunLocalSourceBuilder build = new AliyunLocalSource.AliyunLocalSourceBuilder();
        build.setTitle(title);
        build.setCoverPath(cover);
        if (getStreams() != null) {
            for (FlashingVideoBean.StreamsBean bean : getStreams()) {
                if (bean.type == 2) {
                    build.setSource(bean.getPlayUrl());
                    return build.build();
                }
            }
        }
        // Reached when streams is null or has no type-2 stream; the source is then an empty URL.
        build.setSource("");
        return build.build();
    }

    public int getStatus() {
        return status;
    }

    public List<FlashingVideoBean.StreamsBean> getStreams() {
        return streams;
    }

    /**
     * Picks the first stream whose definition equals "HD" exactly (case-sensitive) and whose type
     * is 1. A null definition never matches because the literal is the receiver of equals. getSD
     * below applies the same rule with "SD".
     */
    private AliyunLocalSource getHD() {
        if (getStreams() != null) {
            AliyunLocalSource.AliyunLocalSourceBuilder build2 = new AliyunLocalSource.AliyunLocalSourceBuilder();
            build2.setTitle(title);
            build2.setCoverPath(cover);
            for (FlashingVideoBean.StreamsBean bean2 : getStreams()) {
                if ("HD".equals(bean2.getDefinition()) && bean2.type == 1) {
                    build2.setSource(bean2.getPlayUrl());
                    return build2.build();
                }
            }
        }
        return null;
    }

    private AliyunLocalSource getSD() {
        if (getStreams() != null) {
            AliyunLocalSource.AliyunLocalSourceBuilder build = new AliyunLocalSource.AliyunLocalSourceBuilder();
            build.setTitle(title);
            build.setCoverPath(cover);
            for (FlashingVideoBean.StreamsBean bean : getStreams()) {
                if ("SD".equals(bean.getDefinition()) && bean.type == 1) {
                    build.setSource(bean.getPlayUrl());
                    return build.build();
                }
            }
        }
        return null;
    }

    @Override
    public AliyunVidSts getVidStsSource() {
        return null;
    }

    @Override
    public AliyunVidSource getVidMpsSource() {
        return null;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public FlashingVideoBean.UserBean getUser() {
        return user;
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * Returns at most the first three words. For longer lists the result is a subList view backed
     * by wordDetailList, so writes through it land in the stored list.
     */
    public List<WordBean> getWordDetailList() {
        if (wordDetailList == null)
            return null;
        if (wordDetailList.size() > 3) {
            return wordDetailList.subList(0, 3);
        }
        return wordDetailList;
    }

    // 所有单词转成小写、去空格MD5
    public static String getWordKey(String word) {
        // Example: "Hello World " becomes "helloworld" before the secret is appended. replaceAll
        // with a single space removes only plain spaces, not tabs or other whitespace, and word
        // must not be null.
        String key = md5(
                word.toLowerCase().trim().replaceAll(" ", "") + FlashingVideoBean.getWordSecret());
        // Logs at error level the raw word, its lowercased space-free form and the resulting key.
        LogUtils.e("=====>获取 key", word,
                word.toLowerCase().replaceAll(" ", ""),
                key);
        return key;
    }

    // 字符串转 md5 并转 16 进制
    public static String md5(String password) {
        // Null or empty input yields an empty string rather than a hash.
        if (TextUtils.isEmpty(password)) {
            return "";
        }

        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            // getBytes with no charset argument uses the platform default charset, so the bytes
            // hashed, and the key, depend on it.
            byte[] result = digest.digest(password.getBytes());// 字符串转 byte
            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                // Masking turns the signed byte into 0..255 so toHexString gets no sign extension:
                // byte -1 becomes 255 and "ff", not "ffffffff".
                int number = (b & 0xff);
                String hex = Integer.toHexString(number);// 转 16 进制
                // Pads one-digit values so every byte gives exactly two characters: 10 becomes "a"
                // and is appended as "0a", so 16 digest bytes always give 32 lowercase hex
                // characters.
                if (hex.length() == 1) {
                    sb.append("0").append(hex);
                } else {
                    sb.append(hex);
                }
            }
            // 标准的 md5 加密后的结果
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the stack trace is printed and the method falls through to
            // return an empty string.
            e.printStackTrace();
        }
        return "";
    }

    public String getWords() {
        // Null becomes an empty string, and leading and trailing whitespace is trimmed.
        return words == null ? "" : words.trim();
    }

    public boolean isLike() {
        return isLike;
    }

    /**
     * 状态是否为已通过
     */
    public boolean isNormalState() {
        return status == STATUS_PASSED;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentList(List<CommentItemBean> commentList) {
        this.commentList = commentList;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLc(int lc) {
        this.lc = lc;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSc(int sc) {
        this.sc = sc;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStreams(List<FlashingVideoBean.StreamsBean> streams) {
        this.streams = streams;
    }

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(FlashingVideoBean.UserBean user) {
        this.user = user;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setWordDetailList(List<WordBean> wordDetailList) {
        this.wordDetailList = wordDetailList;
    }

    public void setWords(String words) {
        this.words = words;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSubscribe ? (byte) 1 : (byte) 0);
        dest.writeString(this.words);
        dest.writeString(this.videoId);
        dest.writeString(this.title);
        dest.writeString(this.tags);
        dest.writeString(this.cover);
        dest.writeString(this.firstFrame);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.sc);
        dest.writeString(this.modifyTime);
        dest.writeString(this.createTime);
        dest.writeInt(this.lc);
        dest.writeInt(this.id);
        dest.writeString(this.describe);
        // writeParcelable records the object's class, and the constructor reads it back with
        // UserBean's class loader.
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.status);
        // Typed lists carry no class names, so the reader must supply the matching CREATOR, as the
        // constructor does.
        dest.writeTypedList(this.streams);
        dest.writeTypedList(this.wordDetailList);
        dest.writeInt(this.commentCount);
        // commentList uses the generic writeList, and the constructor reads it back with
        // readArrayList and CommentItemBean's class loader.
        dest.writeList(this.commentList);
    }

    /**
     * Reads in the same order as writeToParcel; a list written as null comes back null from
     * createTypedArrayList.
     */
    public FlashingVideoBean(Parcel in) {
        this.position = in.readInt();
        this.isLike = in.readByte() != 0;
        this.isSubscribe = in.readByte() != 0;
        this.words = in.readString();
        this.videoId = in.readString();
        this.title = in.readString();
        this.tags = in.readString();
        this.cover = in.readString();
        this.firstFrame = in.readString();
        this.shareUrl = in.readString();
        this.sc = in.readInt();
        this.modifyTime = in.readString();
        this.createTime = in.readString();
        this.lc = in.readInt();
        this.id = in.readInt();
        this.describe = in.readString();
        this.user = in.readParcelable(FlashingVideoBean.UserBean.class.getClassLoader());
        this.status = in.readInt();
        this.streams = in.createTypedArrayList(FlashingVideoBean.StreamsBean.CREATOR);
        this.wordDetailList = in.createTypedArrayList(WordBean.CREATOR);
        this.commentCount = in.readInt();
        this.commentList = in.readArrayList(CommentItemBean.class.getClassLoader());
    }

    /**
     * Static CREATOR that the Parcelable contract requires; it rebuilds instances through the
     * Parcel constructor.
     */
    public static final Creator<FlashingVideoBean> CREATOR = new Creator<FlashingVideoBean>() {
        @Override
        public FlashingVideoBean createFromParcel(Parcel source) {
            return new FlashingVideoBean(source);
        }

        @Override
        public FlashingVideoBean[] newArray(int size) {
            return new FlashingVideoBean[size];
        }
    };

    /**
     * One encoded stream of the video. getHD and getSD select on definition plus type 1, and
     * getShareVideo selects on type 2.
     */
    public static class StreamsBean implements Parcelable, Serializable {
        public int duration;
        public int size;
        public String definition;
        public int id;
        public String mediaId;
        public int type;
        /**
         * Defaults used until set. height and width are not written to the Parcel, so a copy read
         * back always holds 1474 and 848.
         */
        public int height = 1474;
        public int width = 848;
        public String playUrl;

        public StreamsBean() {
        }

        public String getDefinition() {
            return definition;
        }

        public int getDuration() {
            return duration;
        }

        public int getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public String getMediaId() {
            return mediaId;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public int getSize() {
            return size;
        }

        public int getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public void setDefinition(String definition) {
            this.definition = definition;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.duration);
            dest.writeInt(this.size);
            dest.writeString(this.definition);
            dest.writeInt(this.id);
            dest.writeString(this.mediaId);
            dest.writeInt(this.type);
            dest.writeString(this.playUrl);
        }

        public StreamsBean(Parcel in) {
            this.duration = in.readInt();
            this.size = in.readInt();
            this.definition = in.readString();
            this.id = in.readInt();
            this.mediaId = in.readString();
            this.type = in.readInt();
            this.playUrl = in.readString();
        }

        public static final Creator<StreamsBean> CREATOR = new Creator<StreamsBean>() {
            @Override
            public StreamsBean createFromParcel(Parcel source) {
                return new StreamsBean(source);
            }

            @Override
            public StreamsBean[] newArray(int size) {
                return new StreamsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Author of the video, parcelled from the outer bean with writeParcelable.
     */
    public static class UserBean implements Parcelable, Serializable {
        public String nickName;
        public String photo;
        public int id;
        public int remind;
        public String describe;

        public UserBean() {
        }

        public String getDescribe() {
            return describe;
        }

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public int getRemind() {
            return remind;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setRemind(int remind) {
            this.remind = remind;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.nickName);
            dest.writeString(this.photo);
            dest.writeInt(this.id);
            dest.writeInt(this.remind);
            dest.writeString(this.describe);
        }

        public UserBean(Parcel in) {
            this.nickName = in.readString();
            this.photo = in.readString();
            this.id = in.readInt();
            this.remind = in.readInt();
            this.describe = in.readString();
        }

        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel source) {
                return new UserBean(source);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
