/*
 * Static helpers that start the app's screens from any Context. Most build an explicit Intent for
 * one activity, put a few string or int extras on it, and add FLAG_ACTIVITY_NEW_TASK when the
 * Context is not an Activity. The video-list openers send their data another way. They pack the
 * list and paging values into a FlashingData and store it in the LearningManager singleton with
 * saveFlashingData before starting the screen, so the Intent itself carries none of that data. The
 * word-detail opener does the same with setCollinsAdapterBean. openReport is the one method that
 * uses startActivityForResult, so it takes an Activity.
 */
package app.common2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.business.flashing.activity.BindingPhoneActivity;
import com.syritra.jgdc.business.flashing.activity.FlashingActivity;
import com.syritra.jgdc.business.flashing.activity.FollowFlashingActivity;
import com.syritra.jgdc.business.flashing.activity.PersonalActivity;
import com.syritra.jgdc.business.flashing.activity.ReportActivity;
import com.syritra.jgdc.business.flashing.activity.ReportReasonActivity;
import com.syritra.jgdc.business.flashing.activity.TagActivity;
import com.syritra.jgdc.business.learning.WordDetailMoreActivity;
import com.syritra.jgdc.business.me.CancellationAccountActivity;
import com.syritra.jgdc.business.me.CancellationAccountCheckActivity;
import com.syritra.jgdc.business.me.CancellationAccountFeedbackActivity;
import com.syritra.jgdc.business.me.CancellationAccountResultActivity;
import com.syritra.jgdc.business.me.SettingsActivity;
import com.syritra.jgdc.data.bean.CollinsAdapterBean;
import com.syritra.jgdc.data.bean.FlashingData;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import com.syritra.jgdc.data.bean.UserBean;
import com.syritra.jgdc.data.bean.VideoListBean;
import com.wang.avi.R;

import vocabulary.LearningManager;

import java.util.List;

public class FlashingNavigator {

    /**
     * The bean is handed over through LearningManager before the activity is started, and the
     * Intent carries no extras at all.
     */
    public static void openWordDetail(Context context,  CollinsAdapterBean itemBean) {
        LearningManager.getInstance().setCollinsAdapterBean(itemBean);
        Intent intent = new Intent(context, WordDetailMoreActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context
        // such as the application context. setFlags replaces all flags on the Intent, which is
        // harmless here because none were set before.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The id goes under the key "comment_id", the same key openReport uses when it starts
     * ReportActivity.
     */
    public static void openReportReason(Context context, String comment_id) {
        Intent intent = new Intent(context, ReportReasonActivity.class);
        intent.putExtra("comment_id", comment_id);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The tag text is stored under "Tag_Str". Extra keys are case-sensitive, so the receiving side
     * has to use this exact spelling.
     */
    public static void openTag(Context context, String tag) {
        Intent intent = new Intent(context, TagActivity.class);
        intent.putExtra("Tag_Str", tag);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as openBindingPhoneWithType with BindingPhoneActivity.TYPE_BIND as the type.
     */
    public static void openBindingPhone(Context context) {
        openBindingPhoneWithType(context, BindingPhoneActivity.TYPE_BIND);
    }

    /**
     * Like the next cancellation openers, this one passes no extras, so the screen starts with no
     * input from the caller.
     */
    public static void openCancellationAccount(Context context) {
        Intent intent = new Intent(context, CancellationAccountActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    public static void openCancellationCheck(Context context) {
        Intent intent = new Intent(context, CancellationAccountCheckActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    /**
     * The key is the activity's own constant FROM_TYPE_KEY rather than a literal, so the sender
     * and the receiver cannot drift apart.
     */
    public static void openBindingPhoneWithType(Context context, int type) {
        Intent intent = new Intent(context, BindingPhoneActivity.class);
        intent.putExtra(BindingPhoneActivity.FROM_TYPE_KEY, type);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openCancellationFeedback(Context context) {
        Intent intent = new Intent(context, CancellationAccountFeedbackActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * type is sent as an int extra under CancellationAccountResultActivity.TYPE.
     */
    public static void openCancellationResult(Context context,int type) {
        Intent intent = new Intent(context, CancellationAccountResultActivity.class);
        intent.putExtra(CancellationAccountResultActivity.TYPE,type);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openMain(Context context ) {
        Intent it = new Intent(context,MainActivity.class);
        if (!(context instanceof Activity)) {
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(it);
    }
    public static void openSettings(Context context ) {
        Intent it = new Intent(context, SettingsActivity.class);
        if (!(context instanceof Activity)) {
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(it);

    }
    /**
     * @param videoList
     * @param type      视频获取类型
     * @param page      页码
     * @param userId    聚焦查看的用户信息id
     * @param lastId    视频id
     * @param position  播放视频的索引
     * @param tags      分类列表
     */
    public static void openFollowFlashing(Context context, List<FlashingVideoBean> videoList, int type, int page, int userId, String lastId, int position, String tags) {
        // Fills in fixed defaults: isShowOnePage is false and pageSize is 10, and the title comes
        // from openFollowFlashingDefaultTitle. Tracing the calls shows this ends in openFlashing,
        // so it starts FlashingActivity, not FollowFlashingActivity.
        openFollowFlashingDefaultTitle(context, videoList, type, page, userId, lastId, position, tags, false, 10);
    }


    /**
     * A null videoList returns null and saves nothing. Otherwise the FlashingData is saved before
     * the Intent is built, so it is stored even when isStartActivity is false and the caller only
     * keeps the Intent. Unlike openFlashingList, this method sets no title.
     */
    public static Intent buildFollowFlashingIntent(Context context, List<FlashingVideoBean> videoList, int type, int page, int userId, String lastId, int position, String tags, boolean isShowOnePage, int pageSize, boolean isStartActivity) {

        if (videoList == null) {
            return null;
        }

        // The list and its lastId go on a nested VideoListBean, and the paging and owner values go
        // on FlashingData itself. setPageType receives the isShowOnePage flag.
        FlashingData flashingData = new FlashingData();
        VideoListBean videoListBean = new VideoListBean();
        videoListBean.setLastId(lastId);
        videoListBean.setList(videoList);
        flashingData.setVideoListBean(videoListBean);
        flashingData.setType(type);
        flashingData.setPage(page);
        flashingData.setOwnerId(userId);
        flashingData.setPosition(position);
        flashingData.setTags(tags);
        flashingData.setPageType(isShowOnePage);
        flashingData.setPageSize(pageSize);


        LearningManager.getInstance()
                .saveFlashingData(flashingData);

        Intent intent = new Intent(context, FollowFlashingActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // With isStartActivity false the Intent is only returned for the caller to start. The
        // NEW_TASK decision has already been made from the context passed in here.
        if (isStartActivity) {
            context.startActivity(intent);
        }

        return intent;
    }

    public static void openFollowFlashingDefaultTitle(Context context, List<FlashingVideoBean> videoList,
                                                      int type, int page, int userId, String lastId,
                                                      int position, String tags, boolean isShowOnePage, int pageSize) {
        // The title is the app_name string, read through the context's resources, so context must
        // be non-null.
        String title = context.getResources().getString(R.string.app_name);
        openFlashingList(context, videoList, type, page, userId, lastId, position, tags, isShowOnePage, pageSize, title);
    }

    /**
     * A null videoList makes this a silent no-op: nothing is saved and no screen opens. The fields
     * are the same as in buildFollowFlashingIntent, plus the title.
     */
    public static void openFlashingList(Context context, List<FlashingVideoBean> videoList,
                                        int type, int page, int userId, String lastId,
                                        int position, String tags, boolean isShowOnePage, int pageSize, String title) {

        if (videoList == null) {
            return;
        }

        FlashingData flashingData = new FlashingData();
        VideoListBean videoListBean = new VideoListBean();
        videoListBean.setLastId(lastId);
        videoListBean.setList(videoList);
        flashingData.setVideoListBean(videoListBean);
        flashingData.setType(type);
        flashingData.setPage(page);
        flashingData.setOwnerId(userId);
        flashingData.setPosition(position);
        flashingData.setTags(tags);
        flashingData.setPageType(isShowOnePage);
        flashingData.setPageSize(pageSize);
        flashingData.setTitle(title);


        openFlashing(context, flashingData);
    }

    /**
     * Callers that already hold a FlashingData can call this directly. The data is saved to the
     * singleton before startActivity.
     */
    public static void openFlashing(Context context, FlashingData flashingData) {
        LearningManager.getInstance()
                .saveFlashingData(flashingData);

        Intent intent = new Intent(context, FlashingActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * putExtra has no Object overload, so this call only compiles because UserBean is Serializable
     * or Parcelable.
     */
    public static void openPersonal(Context context, UserBean user) {
        Intent intent = new Intent(context, PersonalActivity.class);
        intent.putExtra("User", user);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The result goes back to this activity's onActivityResult, with reportReq as the request
     * code. A null activity returns without doing anything. No NEW_TASK flag is needed because the
     * context is always an Activity.
     */
    public static void openReport(Activity context, String comment_id, String reason_type, String reason, int reportReq) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("comment_id", comment_id);
        intent.putExtra("reason_type", reason_type);
        intent.putExtra("reason", reason);
        context.startActivityForResult(intent, reportReq);
    }



}
