package app.learning;

import android.util.SparseIntArray;

import com.alibaba.fastjson.JSON;
import com.syritra.jgdc.data.bean.ActivityControlBean;
import com.syritra.jgdc.data.bean.JGWordVideoBean;
import com.syritra.jgdc.data.bean.WordBean;

import android.support.annotation.NonNull;
import app.common2.JsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.haibin.calendarview.Calendar;

import java.util.HashMap;
import java.util.Map;

/**
 * Rules for showing JG word videos: the "jgWordVideoEnabled" flag, the
 * "jgWordVideoStatus" switch, the daily cap from the activity's
 * {@code jgVideo.dailyShowMaxCount}, and the persisted per-day map of shown words.
 */
public class JgVideoLimiter {

    /**
     * Whether {@code jgWordVideoStatus} in userInfo equals 1.
     */
    public static boolean isJgWordVideoOn() {
        // Only a stored value of exactly 1 counts as on.
        return SPUtils.getInstance("userInfo").getInt("jgWordVideoStatus") == 1;
    }

    /**
     * Whether to show the JG video for {@code word}: the number of other words shown
     * today must be below the daily cap. Without a jgVideo config the cap is 1.
     */
    public static boolean canShowJgVideo(ActivityControlBean control, WordBean word) {
        if (control == null || word == null) {
            return false;
        }

        // The cap of 1 applies only when jgVideo config is missing. A configured count is used as
        // given, so 0 never allows a video.
        int dailyShowMaxCount = 1;

        if (control.getJgVideo() != null) {
            dailyShowMaxCount = control.getJgVideo().getDailyShowMaxCount();
        }
        // The word being asked about is not counted. With a cap of 2 and words {5, 9} shown today,
        // word 5 gives 1 and is allowed; word 12 gives 2 and is not.
        int dailyShow = getDailyShowCount(new Calendar().toString(), word.getId());
        return dailyShow < dailyShowMaxCount;
    }

    /**
     * Whether the activity marks this JG video as {@code type=free}.
     */
    public static boolean isFreeJgVideo(ActivityControlBean control) {
        return control != null && control.getJgVideo() != null
                && "free".equals(control.getJgVideo().getType());
    }

    /**
     * Whether {@code word} has a JG video with a playable URL.
     */
    public static boolean hasPlayableJgVideo(WordBean word) {
        return word != null && word.getJgVideo() != null
                && JGWordVideoBean.getPlayableUrl(word.getJgVideo().getUrl()) != null;
    }

    public static void clear() {
        SPUtils.getInstance("userInfo").remove("_jgVideoDailyShowCount");
    }

    @NonNull
    public static Map<String, Map<String, String>> get() {
        // Stored JSON maps a day to a map of word id strings, each mapped to itself.
        String showCount = SPUtils.getInstance("userInfo").getString("_jgVideoDailyShowCount");
        try {
            Object object = JSON.parse(showCount);
            // Missing or unparsable JSON gives an empty map, so the count restarts at 0. put
            // changes the returned map before saving it.
            return object == null ? new HashMap<String, Map<String, String>>() : (Map) object;
        } catch (Exception e) {
            return new HashMap<String, Map<String, String>>();
        }
    }

    /**
     * Whether {@code jgWordVideoEnabled} is set; defaults to true.
     */
    public static boolean isEnabled() {
        return SPUtils.getInstance("userInfo").getBoolean("jgWordVideoEnabled", true);
    }

    /**
     * Only the given day is kept, so each write drops all other days. If the store holds day A and
     * put runs for day B, A is discarded.
     */
    public static void put(String day, int wordId) {
        Map<String, Map<String, String>> showCount = get();
        if (!showCount.containsKey(day)) {
            HashMap<String, String> map = new HashMap<>();
            map.put(wordId + "", wordId + "");
            showCount.clear();
            showCount.put(day, map);
        } else {
            Map<String, String> words = showCount.get(day);
            if (words == null)
                words = new HashMap<>();
            // Adding a word already recorded for the day leaves the count unchanged.
            if (!words.containsKey(wordId + "")) {
                words.put(wordId + "", wordId + "");
            }
            showCount.clear();
            showCount.put(day, words);
        }
        SPUtils.getInstance("userInfo").put("_jgVideoDailyShowCount", JsonUtils.mapToJson(showCount));
    }

    public static int getDailyShowCount(String day, int wordId) {
        Map<String, Map<String, String>> longMap = get();
        if (!longMap.containsKey(day)) {
            return 0;
        }
        Map<String, String> words = longMap.get(day);
        if (words == null)
            words = new HashMap<>();
        if (words.containsKey(wordId + "")) {
            // The asked word is excluded. With {3, 7} stored, word 7 gives 1 and word 8 gives 2.
            return words.size() - 1;
        } else {
            return words.size();
        }
    }

    /**
     * Whether {@code showed} maps the word's id to itself; {@code true} when the word is null.
     */
    public static boolean isWordMarked(SparseIntArray showed, WordBean word) {
        // A null word counts as marked. SparseIntArray reads an absent id as 0, so a word whose id
        // is 0 always counts as marked.
        if (word == null) return true;
        return showed != null && showed.get(word.getId()) == word.getId();
    }
}
