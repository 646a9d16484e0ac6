/*
 * Static helpers build the share title, share link, image and description for a lesson from its
 * server response and the user's stored preferences. Each one falls back to a fixed default or an
 * empty string when the part of the response it needs is missing.
 */
package app.reading.lesson;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.data.http.response.reading.LessonContentResponse;
import com.zenbetec.environmentswitcher.EnvironmentSwitcher;

import com.blankj.utilcode.util.SPUtils;
import vocabulary.LearningManager;

public class ReadingLessonText {

    @SuppressLint("DefaultLocale")
    public static String getLessonTitle(LessonContentResponse lessonInfo, SPUtils prefs) {
        if (lessonInfo == null || lessonInfo.getLessonDetail() == null) {
            return "听读外刊";
        }
        // Stored reading-days count; it appears in the title only when positive and the lesson is
        // neither free nor given.
        final int total = prefs.getInt("readingDaysTotal");
        LearningManager.getInstance().getPlanResponse();
        if (total > 0 && !lessonInfo.getLessonDetail().isFree() && !lessonInfo.getLessonDetail().isGiven()) {
            return String.format("听读外刊%d篇：%s", total, lessonInfo.getLessonDetail().getTitleTranslate());
        } else {
            return String.format("听读外刊：%s", lessonInfo.getLessonDetail().getTitleTranslate());
        }
    }

    public static String getShareUrl(LessonContentResponse lessonInfo, SPUtils prefs) {
        // The lesson id comes from the evaluate part, so without that part no link is built.
        if (lessonInfo == null || lessonInfo.getLessonEvaluate() == null) {
            return "";
        }
        String rootUrl = EnvironmentSwitcher.getFileEnvironment(WordsApp.getInstance(), false);

        String avatarUrl = prefs.getString("avatarUrl");
        // Uri.encode escapes the avatar URL, so characters such as & or ? in it cannot split the
        // query string.
        return rootUrl + "/?profile=" + Uri.encode(avatarUrl) + "&public=true&lessonId=" + lessonInfo.getLessonEvaluate().getLessonId() + "#public/read-share";
    }

    public static String getLessonSmallImage(LessonContentResponse lessonInfo) {
        if (lessonInfo == null || lessonInfo.getLessonDetail() == null) {
            return "";
        } else {
            return lessonInfo.getLessonDetail().getSmallImage();
        }
    }

    public static String getDescription(Context context) {
        return context.getString(R.string.app_reading_slogan);
    }

}
