/*
 * Hosts a Flutter page chosen by the flutterRoute extra and answers method calls from it on four
 * named channels. The static factories set the route, getRoute hands it to the base class,
 * onChannelsReady loads three effect sounds, and onFlutterViewCreated opens the userInfo
 * preferences that onMethodCall reads. onMethodCall dispatches on the method name: some calls
 * answer at once from preferences, others show loading and pass the Result to a repository
 * callback, and the rest open screens, play sounds or share. The reminder helpers are reached
 * through static wrappers that take the activity as an argument.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseFlutterActivity;
import com.syritra.jgdc.business.learning.TodayLearnedActivity;
import com.syritra.jgdc.business.share.ShareDialog;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.FlutterRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.umeng.socialize.UMShareAPI;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import app.me.callback.MeFlutterResultCallback;
import app.me.callback.MeFlutterPermissionCallback;
import app.me.callback.MatesRankCallback;
import app.me.callback.MeFlutterStringCallback;
import app.me.callback.MeFlutterCommendCallback;
import app.me.callback.MeFlutterStringResultCallback;
import app.me.callback.FlutterResultCallbackA;
import app.me.callback.FlutterResultCallbackB;
import app.me.callback.MeFlutterUpdateCallback;
import app.common2.CalendarHelper;
import app.velterel.route.channel.ChannelHelper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flutter 嵌入 native
 */
public class MeFlutterActivity extends BaseFlutterActivity {
    /**
     * Channel names returned by getChannelNames; the Flutter side must use identical strings.
     */
    public static final String CHANNEL_MY = "com.syritra.jgdc/my";
    public static final String CHANNEL_ASSET_REQ = "com.syritra.jgdc/assetReq";
    public static final String CHANNEL_FLUTTER_REQ = "com.syritra.jgdc/flutterReq";
    public static final String CHANNEL_LOCAL_REQ = "com.syritra.jgdc/localReq";
    public SPUtils userPrefs;
    public final UserRepo userRepo = new UserRepo();
    public final FlutterRepo flutterRepo = new FlutterRepo();

    public static Intent createLearnRecordIntent(Context activity) {
        // The factories differ only in the flutterRoute extra, which getRoute returns to pick the
        // Flutter page.
        Intent intent = new Intent(activity, MeFlutterActivity.class);
        intent.putExtra("flutterRoute", "/learnRecord");
        return intent;
    }

    public static Intent createRankListIntent(Context activity) {
        Intent intent = new Intent(activity, MeFlutterActivity.class);
        intent.putExtra("flutterRoute", "/rankList");
        return intent;
    }

    public static Intent createEveryDayRemindIntent(Context activity) {
        Intent intent = new Intent(activity, MeFlutterActivity.class);
        intent.putExtra("flutterRoute", "/everydayRemindConf");
        return intent;
    }

    /**
     * 清空词库
     */
    public static Intent createClearWordLibIntent(Context activity) {
        Intent intent = new Intent(activity, MeFlutterActivity.class);
        intent.putExtra("flutterRoute", "/clearWordLib");
        return intent;
    }

    public static Intent createExamVocabularyIntent(Context activity) {
        Intent intent = new Intent(activity, MeFlutterActivity.class);
        intent.putExtra("flutterRoute", "/ExamVocabularyEntry");
        return intent;
    }

    @Override
    public List<BaseRepo> getRepositories() {
        ArrayList<BaseRepo> list = new ArrayList<>();
        list.add(userRepo);
        return list;
    }

    @Override
    public void onChannelsReady() {
        // Allows up to two sounds at once; the ids returned by load are what the sound case passes
        // to play, and SoundPool loads them asynchronously.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        finishSoundId = soundPool.load(this, R.raw.test_finish, 1);
        correctSoundId = soundPool.load(this, R.raw.correct, 1);
        wrongSoundId = soundPool.load(this, R.raw.wrong, 1);
    }

    @Override
    public List<String> getChannelNames() {
        ArrayList<String> channels = new ArrayList<>();
        channels.add(CHANNEL_MY);
        channels.add(CHANNEL_ASSET_REQ);
        channels.add(CHANNEL_FLUTTER_REQ);
        channels.add(CHANNEL_LOCAL_REQ);
        return channels;
    }

    @Override
    public String getRoute() {
        // Falls back to the root route only when there is no intent; an intent without the extra
        // yields null.
        return getIntent() == null ? "/" : getIntent().getStringExtra("flutterRoute");
    }

    // UMShare回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI after the base class has handled it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    // UMShare析构
    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        // Null check because the pool exists only after onChannelsReady; nulling it prevents a
        // second release.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void onFlutterViewCreated(FlutterView flutterView) {
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        // onMethodCall and the reminder helpers rely on userPrefs, so they depend on this having
        // run first.
        userPrefs = SPUtils.getInstance("userInfo");
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        boolean value;
        int idx;
        String method = call.method;
        switch (method) {
            case "getShowStudyRecord":
                // Booleans cross the channel as 1 or 0, and a missing key counts as off.
                if (userPrefs.getBoolean("showLearningRecord", false)) {
                    ChannelHelper.replySuccess(result, 1);
                    return;
                } else {
                    ChannelHelper.replySuccess(result, 0);
                    return;
                }
            case "setShowStudyRecord":
                showLoading();
                // Only an int value of exactly 1 enables the setting; any other number disables
                // it.
                if (ChannelHelper.getIntArg(call, "value") == 1) {
                    value = true;
                } else {
                    value = false;
                }
                // The Result is handed to the callback, which is left to reply; this method
                // returns without answering.
                userRepo.setShowLearningRecord(value, new MeFlutterStringResultCallback(this, result));
                return;
            case "getEveryRemindValue":
                if (userPrefs.getBoolean("notificationSetting", false)) {
                    ChannelHelper.replySuccess(result, 1);
                    return;
                } else {
                    ChannelHelper.replySuccess(result, 0);
                    return;
                }
            case "setEveryRemindValue":
                showLoading();
                if (ChannelHelper.getIntArg(call, "value") == 1) {
                    value = true;
                } else {
                    value = false;
                }
                userRepo.setNotificationEnabled(value, new MeFlutterResultCallback(this, result));
                return;
            case "getEveryTimeValue":
                // Replies with the saved reminder time wrapped by toSuccessJson; the scheduling
                // helpers below keep this key updated.
                ChannelHelper.replySuccess(result, ChannelHelper.toSuccessJson(userPrefs.getString("agendaTime")));
                return;
            case "showCalenderTimeView":
                // Replies later through the permission callback, which receives this activity and
                // the Result.
                CalendarHelper.requestCalendarPermission(new MeFlutterPermissionCallback(this, result));
                return;
            case "request.post":
                showLoading();
                String url = ChannelHelper.getStringArg(call, "url");
                HashMap data = ChannelHelper.getMapArg(call, "data");
                boolean contentTypeIsJson = ChannelHelper.getBoolArg(call, "contentTypeIsJson");
                // contentTypeIsJson chooses a JSON body or form encoding for the same url and
                // data.
                if (contentTypeIsJson) {
                    flutterRepo.postJsonString(url, data, new FlutterResultCallbackA(this, result));
                    return;
                } else {
                    flutterRepo.postFormString(url, data, new FlutterResultCallbackB(this, result));
                    return;
                }
            case "learnRecordLookBtn":
                ActivityUtils.startActivity(TodayLearnedActivity.createLearningRecordIntent(this, ChannelHelper.getStringArg(call, "lookDate")));
                return;
            case "share":
                String title = ChannelHelper.getStringArg(call, "title");
                String baseUrl = ChannelHelper.getStringArg(call, "url");
                String query = ChannelHelper.getStringArg(call, "query");
                String hash = ChannelHelper.getStringArg(call, "hash");
                shareVocabularyTest(title, baseUrl, query, hash);
                return;
            case "request.get":
                showLoading();
                HashMap data1 = ChannelHelper.getMapArg(call, "data");
                // Query values pass through toStringMap, so numbers from Flutter arrive as their
                // text form.
                flutterRepo.getStringWithParams(ChannelHelper.getStringArg(call, "url"), toStringMap(data1), new MeFlutterUpdateCallback(this, result));
                return;
            case "sound":
                String sound = ChannelHelper.getStringArg(call, "url");
                // Maps the sound name to an index by hash and then equals: finish is 0, correct is
                // 1, wrong is 2. A hash hit whose equals fails falls through the later cases and
                // ends at -1, so no sound plays.
                switch (sound.hashCode()) {
                    case -1274442605:
                        if (sound.equals("finish")) {
                            idx = 0;
                            break;
                        }
                    case 113405357:
                        if (sound.equals("wrong")) {
                            idx = 2;
                            break;
                        }
                    case 955164778:
                        if (sound.equals("correct")) {
                            idx = 1;
                            break;
                        }
                    default:
                        idx = -1;
                        break;
                }
                switch (idx) {
                    case 0:
                        // Plays at full volume on both channels, priority 0, no loop and normal
                        // rate.
                        soundPool.play(finishSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        return;
                    case 1:
                        soundPool.play(correctSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        return;
                    case 2:
                        soundPool.play(wrongSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        return;
                    default:
                        return;
                }
            case "toast":
                showToast(ChannelHelper.getStringArg(call, "value"));
                return;
            case "setLikeMate":
                showLoading();
                userRepo.commendMate(ChannelHelper.getIntArg(call, "mateId"), new MeFlutterStringCallback(this, result));
                return;
            case "getClassmateRankList":
                showLoading();
                userRepo.getMateRank(new MatesRankCallback(this, result));
                return;
            case "getLikedClassmateList":
                showLoading();
                userRepo.getCommendList(new MeFlutterCommendCallback(this, result));
                return;
            case "finish":
                // Lets the Flutter page close the whole activity.
                finish();
                return;
            default:
                // Unknown method names are reported back to Flutter as not implemented.
                result.notImplemented();
                return;
        }
    }

    /**
     * Set and read through the static accessors below; scheduleReminder reads the selected times
     * from it.
     */
    public AgendaTimeDialog agendaTimeDialog;
    private void scheduleReminder(MethodChannel.Result result, int remindInterval, final String agendaTime,int hour,int minute) {
        // Schedules nothing unless a dialog exists with at least one selected time.
        if (agendaTimeDialog == null || agendaTimeDialog.getAgendaTimes().length<=0){
            // On this path the previously saved time is returned, so Flutter keeps showing the old
            // value.
            dismissLoading();
            ChannelHelper.replySuccess(result, ChannelHelper.toSuccessJson(userPrefs.getString("agendaTime")));
            return;
        }
        CalendarHelper.deleteAccountCalendars(this, "");
        long calendarId = CalendarHelper.getOrCreateAccountId(this);
        // A negative id ends the call with the same reply as the empty-dialog case.
        if (calendarId < 0) {
            dismissLoading();
            ChannelHelper.replySuccess(result, ChannelHelper.toSuccessJson(userPrefs.getString("agendaTime")));
            return;
        }
        // Event insertion runs asynchronously and dismisses loading only when it finishes, while
        // the new time is saved and returned at once without waiting for it.
        CalendarHelper.insertRecurringEventsAsync(this, calendarId, "极光单词学习提醒", "快来完成今天的学习吧~",hour,minute,
                v -> dismissLoading());
        userPrefs.put("agendaTime", agendaTime);
        ChannelHelper.replySuccess(result, ChannelHelper.toSuccessJson(agendaTime));
    }

    private void cancelReminder(MethodChannel.Result result) {
        // Replies with an empty time after removing the saved one, so a later getEveryTimeValue
        // also returns an empty string.
        CalendarHelper.deleteAccountCalendars(this, "");
        userPrefs.remove("agendaTime");
        ChannelHelper.replySuccess(result, ChannelHelper.toSuccessJson(""));
    }

    /**
     * These static accessors let code outside this class read or set the dialog and preferences,
     * and call the private reminder helpers on a given activity.
     */
    public static AgendaTimeDialog getAgendaTimeDialog(MeFlutterActivity ctx) {
        return ctx.agendaTimeDialog;
    }

    public static SPUtils getUserPrefs(MeFlutterActivity ctx) {
        return ctx.userPrefs;
    }

    public static AgendaTimeDialog setAgendaTimeDialog(MeFlutterActivity ctx, AgendaTimeDialog agendaTimeDialog) {
        ctx.agendaTimeDialog = agendaTimeDialog;
        return ctx.agendaTimeDialog;
    }

    public static void scheduleReminderFromChannel(MeFlutterActivity ctx, MethodChannel.Result result, int remindInterval, final String agendaTime,int hour,int minute) {
        ctx.scheduleReminder(result, remindInterval, agendaTime,hour,minute);
    }

    public static void cancelReminderFromChannel(MeFlutterActivity ctx, MethodChannel.Result result) {
        ctx.cancelReminder(result);
    }

    public SoundPool soundPool;
    public int finishSoundId;
    public int correctSoundId;
    public int wrongSoundId;
    public ShareDialog shareDialog;

    /**
     * Reuses one ShareDialog per activity and builds the link as
     * baseUrl?query&nickName=..&userId=..hash. For example, base B, query q=1, nick N, id 7 and
     * hash #h give B?q=1&nickName=N&userId=7#h.
     */
    private void shareVocabularyTest(String title, String baseUrl, String query, String hash) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        String currUrl = baseUrl
                + "?" + query
                + "&nickName=" + userPrefs.getString("nickName")
                + "&userId=" + userPrefs.getInt("userId")
                + hash;
        shareDialog.setWebContentWithIcon(currUrl, title, this.getResources().getDrawable(R.mipmap.ic_launcher))
                .show(getSupportFragmentManager(), "vocabularyTestShare");
    }

    /**
     * Converts every value with toString, so a number 5 becomes "5"; each value must be non-null
     * because toString is called on it.
     */
    private HashMap<String, String> toStringMap(Map<String, ?> map) {
        HashMap<String, String> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            result.put(entry.getKey(), entry.getValue().toString());
        }
        return result;
    }
}
