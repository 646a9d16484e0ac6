package com.syritra.jgdc.business.me;

import static com.syritra.jgdc.SignIn.itemView;
import static com.syritra.jgdc.SignIn.nextStarted;
import static com.syritra.jgdc.SignIn.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syritra.jgdc.R;
import com.syritra.jgdc.SignIn;
import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.business.flashing.activity.BindingPhoneActivity;
import com.syritra.jgdc.business.login.LoginActivity;
import com.syritra.jgdc.data.repository.BaseRepo;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import app.network.api.HttpMethod;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The me tab and the screens it opens, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    @Before
    public void asInAFreshProcess() throws Exception {
        SignIn.asInAFreshProcess();
        // The bind screen's double-tap guard keeps the last tap's clock time, which a new test's clock starts before.
        Field lastClick = baselib.util.ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        // Word audio (the exam plays each word) is a second long to the platform's player.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Starts screen as the user would see it: on top, the screens of earlier tests paused. */
    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        SignIn.onTop(activity);
        return activity;
    }

    /** What the server holds now: its answer to path (POST through the app's own client, so with the session). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> server(String path, Object... params) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) map.put((String) params[i], params[i + 1]);
        try (okhttp3.Response response = new BaseRepo().buildCallWithParams(HttpMethod.POST, path, map).execute()) {
            return new Gson().fromJson(response.body().string(), Map.class);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> signedIn() throws Exception {
        return (Map<String, Object>) server("auth/is-signed-in").get("data");
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0);
    }

    private static void tapDialogButton(int which) throws Exception {
        android.app.Dialog dialog = null;
        // The latest CommonDialog (a loading dialog may have come after it).
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) if (shown instanceof app.dialog2.CommonDialog) dialog = shown;
        assertNotNull(dialog);
        if (dialog instanceof app.dialog2.CommonDialog) {
            dialog.findViewById(which == 1 ? R.id.btn_positive : R.id.btn_negative).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which == 1 ? -1 : -2).performClick();
        }
        SignIn.idle(300);
    }

    /** Me tab: the header shows the account the server signed in, the copy button copies the user id, the menu opens its screens. */
    @Test
    public void meTabShowsTheServersProfileAndCopiesTheUserId() throws Exception {
        SignIn.as("13900060001");
        @SuppressWarnings("unchecked")
        Map<String, Object> user = (Map<String, Object>) signedIn().get("user");
        int id = ((Number) user.get("id")).intValue();
        MainActivity main = open(MainActivity.class, null);
        SignIn.idle(1500);
        // The me tab's item sits in the badge's container (MainActivity badges it): select it as its tap would.
        main.mTab.setCurrentItem(3);
        SignIn.idle(300);
        MeFragment me = (MeFragment) main.mFragments[3];
        assertEquals(user.get("nickName"), me.mTvNickname.getText().toString());
        assertTrue(me.mTvID.getText().toString().contains(String.valueOf(id)));
        assertEquals("139****0001", me.mTvAccount.getText().toString());

        me.mRootView.findViewById(R.id.btn_copy).performClick();
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = cm.getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(String.valueOf(id), copied.split("\n")[1]);
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        SignIn.idle(100);

        me.mRootView.findViewById(R.id.item_settings).performClick();
        assertNotNull(nextStarted(SettingsActivity.class));
        SignIn.idle(100);
        me.mRootView.findViewById(R.id.item_test).performClick();
        assertNotNull(nextStarted(ExamListActivity.class));
        SignIn.idle(100);
        // The coin blocks, one row of four: the first opens the redeem screen.
        assertEquals("活动中心", rowText(me.mRvBlock, 3, R.id.tv_title));
        assertEquals(itemView(me.mRvBlock, 0).getTop(), itemView(me.mRvBlock, 3).getTop());
        SignIn.tap(itemView(me.mRvBlock, 0));
        assertNotNull(nextStarted(RedeemActivity.class));
    }

    /** Settings: log out asks first, then ends the session on the phone and opens the login screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void settingsLogsOutToTheLoginScreen() throws Exception {
        SignIn.as("13900060002");
        SettingsActivity settings = open(SettingsActivity.class, null);
        assertTrue("log out is in view", SignIn.onScreen(settings.findViewById(R.id.btn_logout)));
        settings.findViewById(R.id.item_clear_cache).performClick();
        SignIn.idle(200);
        settings.findViewById(R.id.btn_logout).performClick();
        SignIn.idle(200);
        tapDialogButton(1);
        assertTrue(settings.isFinishing());
        assertNotNull(nextStarted(LoginActivity.class));
        assertFalse(prefs().getBoolean("isLogin", false));
    }

    /** Spelling and video settings: a switch or mode tapped is saved on the server, and shown again after a restart. */
    @Test
    public void spellingAndVideoSettingsAreSavedOnTheServer() throws Exception {
        SignIn.as("13900060003");
        SpellingSettingsActivity spelling = open(SpellingSettingsActivity.class, null);
        spelling.mClContainerCharacter.performClick();
        SignIn.idle(800);
        spelling.mSwitchSoundEffect.performClick();
        SignIn.idle(800);
        Map<String, Object> state = signedIn();
        assertEquals(0, ((Number) state.get("writeSound")).intValue());
        assertEquals(1, ((Number) state.get("sysKeyBoard")).intValue());

        VideoSettingsActivity video = open(VideoSettingsActivity.class, null);
        boolean before = video.mSwitchIgnoreMobileNet.isChecked();
        video.mSwitchIgnoreMobileNet.performClick();
        SignIn.idle(800);
        @SuppressWarnings("unchecked")
        Map<String, Object> config = (Map<String, Object>) signedIn().get("config");
        assertEquals(!before, config.get("playInCellular"));

        SignIn.as("13900060003");
        SpellingSettingsActivity again = open(SpellingSettingsActivity.class, null);
        assertFalse(again.mSwitchSoundEffect.isChecked());
        assertEquals(again.mCbCharacter, again.mSelected);
        assertEquals(!before, open(VideoSettingsActivity.class, null).mSwitchIgnoreMobileNet.isChecked());
    }

    /** Redeem: a coin key adds its coins once; the same key again, or any other (a book's too), is refused with the server's message, and the paid book stays locked. */
    @Test
    public void aCdKeyRedeemsOnceAndIsThenRefused() throws Exception {
        SignIn.as("13900060004");
        @SuppressWarnings("unchecked")
        int before = ((Number) ((Map<String, Object>) signedIn().get("user")).get("coinBalance")).intValue();
        RedeemActivity redeem = open(RedeemActivity.class, null);
        redeem.mEtRedeem.setText("JGDC-COIN-0100");
        redeem.findViewById(R.id.btn_confirm_redeem).performClick();
        SignIn.idle(1000);
        assertEquals(redeem.getString(R.string.redeem_success), ShadowToast.getTextOfLatestToast());
        @SuppressWarnings("unchecked")
        int after = ((Number) ((Map<String, Object>) signedIn().get("user")).get("coinBalance")).intValue();
        assertEquals(before + 100, after);

        SignIn.as("13900060005");
        RedeemActivity other = open(RedeemActivity.class, null);
        other.mEtRedeem.setText("JGDC-COIN-0100");
        other.findViewById(R.id.btn_confirm_redeem).performClick();
        SignIn.idle(1000);
        assertEquals("兑换码已被使用", ShadowToast.getTextOfLatestToast());
        other.mEtRedeem.setText("JGDC-BOOK-0003");
        other.findViewById(R.id.btn_confirm_redeem).performClick();
        SignIn.idle(1000);
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        @SuppressWarnings("unchecked")
        java.util.List<Map<String, Object>> books = (java.util.List<Map<String, Object>>) ((Map<String, Object>) server("user/book-list").get("data")).get("allBooks");
        Object bought = null;
        for (Map<String, Object> book : books) if (((Number) book.get("id")).intValue() == 3) bought = book.get("isBought");
        assertEquals(false, bought);
    }

    /** Coins: the home lists the balance and the server's rows, whose buttons open their pages; the records show the coin income and the (empty) purchases. */
    @Test
    public void coinHomeAndRecordsShowTheLedger() throws Exception {
        SignIn.as("13900060006");
        open(MainActivity.class, null); // the coin page is reached from the me tab: its links open over the main screen
        SignIn.idle(1500);
        CoinActivity coin = open(CoinActivity.class, null);
        SignIn.idle(1000);
        int rows = coin.mRvContent.getAdapter().getItemCount();
        itemView(coin.mRvContent, rows - 2).findViewById(R.id.btn_click).performClick(); // the last row, above the footer
        Intent mall = nextStarted(com.syritra.jgdc.business.H5Activity.class);
        assertNotNull(mall);
        assertTrue(mall.getStringExtra(com.syritra.jgdc.business.H5Activity.EXTRA_URL).endsWith("/pages/coin-mall.html"));

        TransactionRecordActivity records = open(TransactionRecordActivity.class, TransactionRecordActivity.newIncomeIntent(RuntimeEnvironment.getApplication()));
        SignIn.idle(1000);
        assertEquals(1, records.mVpContainer.getCurrentItem());
        assertEquals(records.getString(R.string.no_record), rowText(records.secondPageView, 0, R.id.tv_title));
        TransactionRecordActivity expense = open(TransactionRecordActivity.class, TransactionRecordActivity.newExpenseIntent(RuntimeEnvironment.getApplication()));
        SignIn.idle(1000);
        assertEquals(0, expense.mVpContainer.getCurrentItem());
        assertEquals("新用户注册", rowText(expense.firstPageView, 0, R.id.tv_title));   // the zero-coin sign-up row
    }

    /** Prizes (paged) and the activity center, as the server lists them. */
    @Test
    public void prizeRecordsAndActivityCenterList() throws Exception {
        SignIn.as("13800000001");
        PrizeRecordActivity prizes = open(PrizeRecordActivity.class, null);
        SignIn.idle(1000);
        assertEquals(prizes.getString(R.string.prize_name, "笃局定制笔记本"), rowText(prizes.mRvContent, 0, R.id.tv_prize_name));
        ActivityCenterActivity center = open(ActivityCenterActivity.class, null);
        SignIn.idle(1000);
        assertEquals(2, center.mVpContainer.getAdapter().getCount());
    }

    /** The me Flutter screens: the learn-record route's channel reaches the app's handlers and the server. */
    @Test
    public void learnRecordScreensChannelsReachTheServer() throws Exception {
        SignIn.as("13900060008");
        MeFlutterActivity record = open(MeFlutterActivity.class, MeFlutterActivity.createLearnRecordIntent(RuntimeEnvironment.getApplication()));
        SignIn.idle(300);
        Map<String, Object> args = new HashMap<>();
        args.put("value", 1);
        MethodChannel.RecordingResult set = MethodChannel.simulateCallFromDart(MeFlutterActivity.CHANNEL_MY, "setShowStudyRecord", args);
        assertNotNull(set);
        SignIn.idle(1000);
        assertEquals(MethodChannel.RecordingResult.Status.SUCCESS, set.status);
        assertEquals(1, ((Number) signedIn().get("showStudyRecord")).intValue());
        MethodChannel.RecordingResult get = MethodChannel.simulateCallFromDart(MeFlutterActivity.CHANNEL_MY, "getShowStudyRecord", null);
        assertEquals("{\"code\":200,\"msg\":\"success\",\"data\":1}", get.result);
        MethodChannel.RecordingResult rank = MethodChannel.simulateCallFromDart(MeFlutterActivity.CHANNEL_MY, "getClassmateRankList", null);
        SignIn.idle(1000);
        assertEquals(MethodChannel.RecordingResult.Status.SUCCESS, rank.status);

        Map<String, Object> request = new HashMap<>();
        request.put("url", "user/share-coin-data");
        request.put("data", new HashMap<String, Object>());
        MethodChannel.RecordingResult fetched = MethodChannel.simulateCallFromDart(MeFlutterActivity.CHANNEL_MY, "request.get", request);
        SignIn.idle(1000);
        assertEquals(MethodChannel.RecordingResult.Status.SUCCESS, fetched.status);
        assertTrue(String.valueOf(fetched.result), String.valueOf(fetched.result).contains("coinCount"));
    }

    /** Every row of a calendar table (content uri), as column to value. */
    private static java.util.List<Map<String, String>> rows(android.net.Uri uri) {
        java.util.List<Map<String, String>> rows = new java.util.ArrayList<>();
        try (android.database.Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            while (cursor.moveToNext()) {
                Map<String, String> row = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) row.put(cursor.getColumnName(i), cursor.getString(i));
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * The reminder screen's time, from the me tab: the calendar it writes the reminder to is asked for first; granted,
     * the time picker shows. 20:30 confirmed is stored and put in the phone's calendar, a daily event at 20:30 with an
     * alert; 关闭提醒 takes them away.
     */
    @Test
    public void reminderTimeAsksForTheCalendarFirst() throws Exception {
        // The phone's calendar, which the host lacks.
        Robolectric.setupContentProvider(host.calendar.CalendarProvider.class, CalendarContract.AUTHORITY);
        SignIn.as("13900060031");
        android.app.Application app = RuntimeEnvironment.getApplication();
        MainActivity main = open(MainActivity.class, null);
        SignIn.idle(1500);
        main.mTab.setCurrentItem(3);
        SignIn.idle(300);
        ((MeFragment) main.mFragments[3]).mRootView.findViewById(R.id.item_notification_settings).performClick();
        MeFlutterActivity remind = open(MeFlutterActivity.class, nextStarted(MeFlutterActivity.class));
        MethodChannel.RecordingResult time = MethodChannel.simulateCallFromDart(MeFlutterActivity.CHANNEL_MY, "showCalenderTimeView", null);
        SignIn.idle(300);
        Intent request = null;
        for (Intent next; (next = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
            if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) request = next;
        }
        assertNotNull("no permission request", request);
        String[] names = request.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertTrue(java.util.Arrays.asList(names).containsAll(java.util.Arrays.asList(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR)));
        assertNull(MeFlutterActivity.getAgendaTimeDialog(remind));

        org.robolectric.Shadows.shadowOf(app).grantPermissions(names);
        org.robolectric.Shadows.shadowOf(remind).receiveResult(request, android.app.Activity.RESULT_OK, new Intent()
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
        SignIn.idle(300);
        AgendaTimeDialog dialog = MeFlutterActivity.getAgendaTimeDialog(remind);
        assertTrue(dialog.isAdded());

        dialog.mWheelData.setCurrentItem(java.util.Arrays.asList(dialog.getAgendaTimes()).indexOf("20:30"));
        SignIn.tap(dialog.getView().findViewById(R.id.btn_confirm));
        assertEquals("{\"code\":200,\"msg\":\"success\",\"data\":\"20:30\"}", time.result);
        assertEquals(time.result, MethodChannel.simulateCallFromDart(MeFlutterActivity.CHANNEL_MY, "getEveryTimeValue", null).result);
        // One event a day for a year, each at 20:30 in the app's zone with an alert at its start.
        SignIn.waitFor("a year of daily events", () -> rows(CalendarContract.Reminders.CONTENT_URI).size() == 365);
        java.util.List<Map<String, String>> events = rows(CalendarContract.Events.CONTENT_URI);
        assertEquals(365, events.size());
        assertEquals(1, rows(CalendarContract.Calendars.CONTENT_URI).size());
        java.util.Calendar start = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        start.setTimeInMillis(Long.parseLong(events.get(0).get(CalendarContract.Events.DTSTART)));
        assertEquals(20, start.get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(30, start.get(java.util.Calendar.MINUTE));
        assertEquals(24 * 3600 * 1000L, Long.parseLong(events.get(1).get(CalendarContract.Events.DTSTART)) - start.getTimeInMillis());
        assertEquals(events.get(0).get(CalendarContract.Events._ID), rows(CalendarContract.Reminders.CONTENT_URI).get(0).get(CalendarContract.Reminders.EVENT_ID));

        MethodChannel.RecordingResult close = MethodChannel.simulateCallFromDart(MeFlutterActivity.CHANNEL_MY, "showCalenderTimeView", null);
        SignIn.idle(300);
        SignIn.tap(dialog.getView().findViewById(R.id.btn_close_reminder));
        assertEquals("{\"code\":200,\"msg\":\"success\",\"data\":\"\"}", close.result);
        assertTrue(rows(CalendarContract.Events.CONTENT_URI).isEmpty());
        assertTrue(rows(CalendarContract.Reminders.CONTENT_URI).isEmpty());
        assertEquals(close.result, MethodChannel.simulateCallFromDart(MeFlutterActivity.CHANNEL_MY, "getEveryTimeValue", null).result);
    }

    /** The latest SMS code the server sent to phone for purpose ("cancel", "bind"...), after skip earlier ones. */
    private static String smsCode(String phone, String purpose, int skip) throws Exception {
        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("\\[SMS\\] to " + phone + " \\(" + purpose + "\\).*your code is (\\d+)");
        for (int i = 0; i < 50; i++) {
            int n = 0;
            String code = null;
            for (String line : java.nio.file.Files.readAllLines(SignIn.serverLog(), java.nio.charset.StandardCharsets.UTF_8)) {
                java.util.regex.Matcher m = pattern.matcher(line);
                if (m.find() && ++n > skip) code = m.group(1);
            }
            if (code != null) return code;
            SignIn.idle(100);
        }
        throw new AssertionError("no " + purpose + " code for " + phone);
    }

    private static int smsCount(String phone, String purpose) throws Exception {
        int n = 0;
        for (String line : java.nio.file.Files.readAllLines(SignIn.serverLog(), java.nio.charset.StandardCharsets.UTF_8)) {
            if (line.contains("[SMS] to " + phone + " (" + purpose + ")")) n++;
        }
        return n;
    }

    /** On the code screen: asks for a code, enters a wrong one (the screen says so) and returns the one sent. */
    private static String enterAWrongCode(BindingPhoneActivity screen, String phone, String purpose, int earlier) throws Exception {
        screen.mRetryVerifyCodeView.performClick();
        String sent = smsCode(phone, purpose, earlier);
        commitCode(screen, sent.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", screen.mErrorHintView.getText().toString());
        return sent;
    }

    private static void commitCode(BindingPhoneActivity screen, String code) throws Exception {
        screen.mVerifyCodeEdit.setText(code);
        SignIn.idle(600);
        screen.mCommitView.performClick();
        SignIn.idle(1000);
    }

    /**
     * Account: the cancel flow (protocol, feedback, security check, the code sent to the bound phone) cancels the
     * account only with the right code; signed in again, the account security screen restores it.
     */
    @Test
    public void cancellingTheAccountNeedsTheCodeAndCanBeRestored() throws Exception {
        String phone = "13900060010";
        SignIn.as(phone);
        open(MainActivity.class, null); // the start-up texts (the cancel protocol among them) come with the learning tab
        SignIn.idle(1500);
        AccountSecurityActivity security = open(AccountSecurityActivity.class, null);
        security.mBindMobileNumber.performClick();
        assertNotNull(nextStarted(BindingPhoneActivity.class));
        SignIn.idle(600);
        security.mCancellationAccount.performClick();
        Intent cancel = nextStarted(CancellationAccountActivity.class);
        assertNotNull(cancel);

        CancellationAccountActivity protocol = open(CancellationAccountActivity.class, cancel);
        assertEquals("没有未完成的订单", rowText(protocol.mRecycleRyc, 0, R.id.title_tv));
        protocol.findViewById(R.id.confirm_cancellation_tv).performClick();
        SignIn.idle(300);
        tapDialogButton(1);
        Intent feedbackIntent = nextStarted(CancellationAccountFeedbackActivity.class);
        assertNotNull(feedbackIntent);
        CancellationAccountFeedbackActivity feedback = open(CancellationAccountFeedbackActivity.class, feedbackIntent);
        feedback.mContentEdit.setText("不再需要了");
        feedback.mCommitTv.performClick();
        SignIn.idle(1000);
        Intent checkIntent = nextStarted(CancellationAccountCheckActivity.class);
        assertNotNull(checkIntent);
        CancellationAccountCheckActivity check = open(CancellationAccountCheckActivity.class, checkIntent);
        SignIn.idle(2500);
        tapDialogButton(1);
        Intent verify = nextStarted(BindingPhoneActivity.class);
        assertNotNull(verify);
        assertEquals(BindingPhoneActivity.TYPE_CHECK, verify.getIntExtra(BindingPhoneActivity.FROM_TYPE_KEY, 0));

        BindingPhoneActivity code = open(BindingPhoneActivity.class, verify);
        int earlier = smsCount(phone, "cancel");
        SignIn.idle(600);
        String sent = enterAWrongCode(code, phone, "cancel", earlier);
        assertEquals(1, ((Number) ((Map<?, ?>) signedIn().get("user")).get("status")).intValue());

        commitCode(code, sent);
        Intent result = nextStarted(CancellationAccountResultActivity.class);
        assertNotNull(result);
        assertEquals(CancellationAccountResultActivity.TYPE_COMMIT, result.getIntExtra(CancellationAccountResultActivity.TYPE, -1));
        assertEquals(2, prefs().getInt("status", 1));

        SignIn.as(phone);
        assertEquals(2, prefs().getInt("status", 1));
        AccountSecurityActivity restore = open(AccountSecurityActivity.class, null);
        assertEquals(restore.getString(R.string.recovery_account), restore.mCancellationAccount.mTvTitle.getText().toString());
        restore.mCancellationAccount.performClick();
        SignIn.idle(300);
        tapDialogButton(1);
        SignIn.idle(1000);
        assertEquals(1, prefs().getInt("status", 2));
        assertEquals(1, ((Number) ((Map<?, ?>) signedIn().get("user")).get("status")).intValue());
    }

    /** Collected words: the words favourited are listed, and a tap opens the word. */
    @Test
    public void collectedWordsListAndOpenTheWord() throws Exception {
        SignIn.as("13900060011");
        new com.syritra.jgdc.data.repository.UserRepo().addWordToCollection(1001, new e.d.a.http.SimpleCallback<String>() {
            @Override
            public void onSuccess(String s) {
            }
        });
        SignIn.idle(800);
        CollectionWordsActivity words = open(CollectionWordsActivity.class, null);
        SignIn.idle(1000);
        assertEquals("apple", rowText(words.mRvTodayLearned, 0, R.id.tv_word));
        assertEquals(1, words.mRvTodayLearned.getChildCount());
        itemView(words.mRvTodayLearned, 0).performClick();
        assertNotNull(nextStarted(com.syritra.jgdc.business.learning.WordActivity.class));
    }

    /** Answers every question of the exam screen: the right option for the first `right` words, a wrong one after. */
    private static void answer(ExamActivity exam, int right) throws Exception {
        for (int i = 0; i < 80 && !exam.isFinishing(); i++) {
            SignIn.idle(200);
            if (exam.mSelection.answered || exam.mSelection.getWord() == null) {
                SignIn.idle(1000);
                continue;
            }
            android.support.v7.widget.RecyclerView options = exam.mSelection.findViewById(R.id.rv_options);
            String definition = exam.mSelection.getWord().getDefinition();
            boolean wantRight = ExamActivity.getCorrect(exam).size() < right;
            for (int c = 0; c < options.getAdapter().getItemCount(); c++) {
                TextView option = itemView(options, c).findViewById(R.id.btn_option);
                if (definition.equals(option.getText().toString()) == wantRight) {
                    option.performClick();
                    break;
                }
            }
            SignIn.idle(1200);
        }
    }

    /** Exams: the rule sheet starts a mock exam on the user's game, which ends at its score without reaching the server. */
    @Test
    public void aMockExamEndsAtItsScore() throws Exception {
        SignIn.as("13900020092");
        ExamListActivity list = open(ExamListActivity.class, null);
        SignIn.idle(1000);
        assertEquals("正确词数 0", rowText(list.mRvContent, 0, R.id.tv_correct_count));
        com.syritra.jgdc.data.bean.ExamBean game = ExamListActivity.getAdapter(list).getData().get(0);
        new app.me.callback.ExamListListener(list).onStart(game);
        SignIn.idle(500);
        ExamListActivity.getRuleSheet(list).getDialog().findViewById(R.id.btn_mock).performClick();
        Intent start = nextStarted(ExamActivity.class);
        assertNotNull(start);
        assertEquals(ExamActivity.TYPE_DEFAULT, start.getIntExtra(ExamActivity.TYPE, -1));
        org.robolectric.android.controller.ActivityController<ExamActivity> screen = Robolectric.buildActivity(ExamActivity.class, start).setup();
        ExamActivity exam = screen.get();
        SignIn.onTop(exam);
        answer(exam, 3);
        Intent done = nextStarted(ExamCompletedActivity.class);
        assertNotNull(done);
        assertEquals(3, done.getIntExtra(ExamActivity.CORRECT_COUNT, -1));
        // The finished screen lets go of its word player.
        screen.pause().stop().destroy();
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.END, org.robolectric.Shadows.shadowOf(exam.audioPlayer.mPlayer).getState());
        ExamCompletedActivity completed = open(ExamCompletedActivity.class, done);
        assertEquals(completed.getString(R.string.exam_officially), completed.mBtnShare.getText().toString());
        assertTrue(((Map<?, ?>) ((java.util.List<?>) server("user/exam/list").get("data")).get(0)).get("examEndedAt") == null);
    }

    /** An exam on fewer than 30 words repeats some of them: 20 words make the 30 questions the list counts. */
    @Test
    public void anExamOnTwentyWordsAsksThirtyQuestions() throws Exception {
        SignIn.as("13900020092");
        ExamActivity.startGame(true, ((Number) ((Map<?, ?>) signedIn().get("user")).get("userGameId")).intValue());
        ExamActivity exam = open(ExamActivity.class, nextStarted(ExamActivity.class));
        SignIn.waitFor("the exam's words", () -> ExamActivity.getWords(exam) != null);
        // The server always has 30 words to send: its answer, cut to 20.
        java.util.List<com.syritra.jgdc.data.bean.WordBean> twenty = new java.util.ArrayList<>(ExamActivity.getWords(exam).subList(0, 20));
        com.syritra.jgdc.data.http.response.WordResponse body = new com.syritra.jgdc.data.http.response.WordResponse();
        body.setWords(new java.util.ArrayList<>(twenty));
        new app.me.callback.ExamWordsCallback(exam).onSuccess(body);

        assertEquals(30, exam.mProgress.getMax());
        assertTrue(twenty.containsAll(ExamActivity.getWords(exam)));
    }

    /**
     * The official exam of an ended game, started from the list: its answers go back encrypted with the key the server
     * issued, which decrypts and scores them (all right: passed, the fee comes back), and the list shows the score;
     * "buy again" then opens the purchase flow, which ends unpaid.
     */
    @Test
    public void officialExamAnswersAreDecryptedAndScoredByTheServer() throws Exception {
        SignIn.as("13900030031");
        ExamListActivity list = open(ExamListActivity.class, null);
        SignIn.idle(1000);
        TextView action = itemView(list.mRvContent, 0).findViewById(R.id.btn_action);
        assertEquals(android.view.View.VISIBLE, action.getVisibility());
        action.performClick();
        SignIn.idle(500);
        ExamListActivity.getRuleSheet(list).getDialog().findViewById(R.id.btn_ready).performClick();
        Intent start = nextStarted(ExamActivity.class);
        ExamActivity exam = open(ExamActivity.class, start);
        answer(exam, 100);
        Intent done = nextStarted(ExamCompletedActivity.class);
        assertNotNull(ShadowToast.getTextOfLatestToast(), done);
        int correct = done.getIntExtra(ExamActivity.CORRECT_COUNT, -1);
        assertEquals(30, correct); // the list counts an exam out of 30 words
        assertEquals(0, done.getIntExtra(ExamActivity.WRONG_COUNT, -1));
        Map<?, ?> game = (Map<?, ?>) ((java.util.List<?>) server("user/exam/list").get("data")).get(0);
        assertNotNull(game.get("examEndedAt"));
        assertEquals(((Number) game.get("examReturnAmount")).intValue(), done.getIntExtra(ExamActivity.AWARD_AMOUNT, -1));
        assertTrue(((Number) game.get("examReturnAmount")).intValue() > 0);
        ExamListActivity after = open(ExamListActivity.class, null);
        SignIn.idle(1000);
        assertTrue(((TextView) itemView(after.mRvContent, 0).findViewById(R.id.tv_correct_count)).getText().toString().endsWith(" 30/30"));

        ExamCompletedActivity completed = open(ExamCompletedActivity.class, done);
        completed.mBtnAgain.performClick();
        SignIn.idle(2000);
        assertNotNull(nextStarted(com.syritra.jgdc.business.PayH5Activity.class));
    }

    /** Invite: an unpaid user gets the pay dialog; a paid one the invite cards, drawn for the share sheet. */
    @Test
    public void inviteGiftOffersPayToTheUnpaidAndCardsToThePaid() throws Exception {
        SignIn.as("13900060012");
        InviteGiftActivity gift = open(InviteGiftActivity.class, null);
        SignIn.idle(1000);
        gift.mBtnInvite.performClick();
        SignIn.idle(500);
        assertNull(nextStarted(InviteCardActivity.class));
        assertNotNull(ShadowDialog.getLatestDialog());

        SignIn.as("13900020091");
        InviteGiftActivity paid = open(InviteGiftActivity.class, null);
        SignIn.idle(1000);
        paid.mBtnInvite.performClick();
        SignIn.idle(500);
        Intent cards = nextStarted(InviteCardActivity.class);
        assertNotNull(cards);
        InviteCardActivity card = open(InviteCardActivity.class, cards);
        SignIn.idle(2000);
        assertTrue(card.mVpContainer.getAdapter().getCount() > 0);
    }

    private static Object serverPhone() throws Exception {
        return ((Map<?, ?>) signedIn().get("user")).get("cellphone");
    }

    /** The bind screen as account security opens it (no extras: bind mode). */
    private static BindingPhoneActivity openBinding() throws Exception {
        return open(BindingPhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(), BindingPhoneActivity.class));
    }

    /** A WeChat account (no phone) is asked for one when the app starts, and binds it with the code sent to it; the server then holds it. */
    @Test
    public void aWechatAccountIsAskedForAPhoneAndBindsItWithTheCodeSentToIt() throws Exception {
        // The seed's WeChat account, phoneless once per backend.
        SignIn.withOpenId("jgdc_51");
        assertNull(serverPhone());
        MainActivity main = open(MainActivity.class, null);
        SignIn.idle(2000);
        BindingPhoneDialog dialog = main.bindPhoneDialog;
        assertTrue(dialog.getDialog().isShowing());

        String phone = "13900050101";
        int earlier = smsCount(phone, "bind");
        dialog.mEtPhone.setText(phone);
        dialog.mBtnGetSmsCode.performClick();
        dialog.mEtSmsCode.setText(smsCode(phone, "bind", earlier));
        SignIn.idle(500);                                                 // the server logs the code before it answers
        assertFalse(dialog.mBtnGetSmsCode.isEnabled());
        dialog.mBtnSubmit.performClick();
        SignIn.idle(1000);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isAdded());
        assertEquals(phone, serverPhone());
        assertEquals(phone, prefs().getString("phoneNumber", null));
    }

    /** The phone rule of the bind screen: 11 digits starting with 1 (its spaces aside); any other number is refused before the server is asked. */
    @Test
    public void theBindScreenRefusesANumberThatIsNoPhoneBeforeAskingTheServer() throws Exception {
        SignIn.as("13900050111");
        BindingPhoneActivity bind = openBinding();
        assertEquals(bind.getString(R.string.update_mobile_number), bind.mTitleView.getText().toString());
        assertFalse("the field and its buttons say what they are", TextUtils.isEmpty(bind.mPhoneEdit.getHint())
                || TextUtils.isEmpty(bind.mRetryVerifyCodeView.getText()) || TextUtils.isEmpty(bind.mCommitView.getText()));
        String wrong = bind.getString(R.string.regist_account_phone_error);
        bind.mPhoneEdit.setText("23900050112");
        assertFalse(bind.mRetryVerifyCodeView.isEnabled());
        assertEquals(wrong, bind.mErrorHintView.getText().toString());
        assertEquals(wrong, ShadowToast.getTextOfLatestToast());

        bind.mPhoneEdit.setText("1390005011");
        assertFalse(bind.mRetryVerifyCodeView.isEnabled());
        bind.mVerifyCodeEdit.setText("123456");
        assertTrue(bind.mCommitView.isEnabled());
        SignIn.idle(600);
        bind.mCommitView.performClick();
        assertNotNull(bind.mPhoneEdit.getAnimation());
        SignIn.idle(1000);
        assertFalse(bind.isFinishing());
        assertEquals("13900050111", serverPhone());

        bind.mPhoneEdit.setText("139 0005 0112");
        assertEquals("13900050112", bind.mPhoneEdit.getPhone());
        assertTrue(bind.mRetryVerifyCodeView.isEnabled());
    }

    /** The server's checks: a phone another account holds gets no code; a wrong code binds nothing and the screen says why; the right one binds and closes it. */
    @Test
    public void theServerBindsOnlyAFreePhoneWithTheCodeSentToIt() throws Exception {
        // The phone to bind is new to the shared backend (an earlier run bound its own); the account signed in as
        // "mine" is then new too, as that run took its number away.
        String taken = "13900050123", mine = "13900050121", phone = "13900059" + String.format("%03d", new java.util.Random().nextInt(1000));
        SignIn.as(taken);
        SignIn.as(mine);
        BindingPhoneActivity bind = openBinding();
        bind.mPhoneEdit.setText(taken);
        SignIn.idle(600);
        bind.mRetryVerifyCodeView.performClick();
        SignIn.idle(1000);
        assertEquals("该手机号已绑定其他账号", bind.mErrorHintView.getText().toString());
        assertEquals(0, smsCount(taken, "bind"));

        int earlier = smsCount(phone, "bind");
        bind.mPhoneEdit.setText(phone);
        SignIn.idle(600);
        String sent = enterAWrongCode(bind, phone, "bind", earlier);
        assertFalse(bind.isFinishing());
        assertEquals(mine, serverPhone());

        commitCode(bind, sent);
        assertTrue(bind.isFinishing());
        assertEquals(phone, serverPhone());
        assertEquals(phone, prefs().getString("phoneNumber", null));
    }
}
