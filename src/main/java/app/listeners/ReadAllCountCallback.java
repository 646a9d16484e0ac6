/*
 * Decides whether the main screen's reading bubble shows by comparing a server lesson count with
 * the last count stored for this user in the activity's preferences.
 */
package app.listeners;

import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.data.bean.ReadAllCount;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class ReadAllCountCallback extends SimpleCallback<ReadAllCount> {

    public final MainActivity activity;

    public ReadAllCountCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReadAllCount readAllCount) {
        // A null result leaves both the bubble and the stored count untouched.
        if (readAllCount == null) {
            return;
        }
        // The key starts with the stored userId, so user 42 gives "42read_all_lesson_count". With
        // 10 stored and 12 returned, the bubble shows and 12 is saved, so an unchanged 12 next
        // time hides it.
        String key = MainActivity.getPrefs(activity).getInt("userId") + "read_all_lesson_count";
        MainActivity.setReadBubbleVisible(activity, MainActivity.getPrefs(activity).getInt(key, 0) < readAllCount.getAllLessonCount());
        MainActivity.getPrefs(activity).put(key, readAllCount.getAllLessonCount());
    }

    @Override
    public void onFailure(ApiException e) {
        MainActivity.setReadBubbleVisible(activity, false);
    }
}
