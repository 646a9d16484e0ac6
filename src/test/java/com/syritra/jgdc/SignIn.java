package com.syritra.jgdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.syritra.jgdc.business.login.LoginActivity;

import butterknife.internal.DebouncingOnClickListener;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Signs in through the app's own LoginActivity with the SMS code the backend replacement prints in its log; and the steps the tests share. */
public final class SignIn {
    private SignIn() {
    }

    /** What a fresh process would hold: no login screen pending, taps let through. */
    public static void asInAFreshProcess() throws Exception {
        LoginActivity.loginFinishing = false;
        // ButterKnife lets a tap through only after the one before it has passed the main looper.
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** A tap; ButterKnife takes the next click only after a posted runnable has run, so the looper is idled. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until done holds (10 s at most), and asserts it. */
    public static void waitFor(String what, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) idle(100);
        assertTrue(what, done.getAsBoolean());
    }

    /** The next started activity of that class within tries idles of 100 ms (others started meanwhile are skipped). */
    public static Intent started(Class<? extends Activity> cls, int tries) throws Exception {
        for (int i = 0; i < tries; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) idle(100);
            else if (cls.getName().equals(next.getComponent().getClassName())) return next;
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    /** The next started activity of that class among those started so far (others are skipped), or null. */
    public static Intent nextStarted(Class<?> screen) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    /** Whether the user sees all of view: shown, of non-zero size, and cut off by neither its window nor a parent. */
    public static boolean onScreen(View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        return view.isShown() && view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth() && seen.height() == view.getHeight();
    }

    /** The one view on screen whose text holds word, as the user finds a control by its word. */
    public static View byWord(Activity screen, String word) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(word, 1, found.size());
        return found.get(0);
    }

    /** The row at position once the list is laid out, as the user sees it. */
    public static View itemView(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The text the row at position shows in its TextView id, once the list is laid out. */
    public static String rowText(RecyclerView rv, int position, int id) {
        return ((android.widget.TextView) itemView(rv, position).findViewById(id)).getText().toString();
    }

    /** Lets the main looper run while the network answers on real threads; its clock keeps pace, so delayed posts come due. */
    public static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    /**
     * Makes screen the one the user sees: Robolectric never pauses the screens below it (nor those of earlier tests) in
     * the platform's activity list, where the app looks for its top screen by reflection
     * (JavaScriptInterface.getTopActivityByReflect); mark them paused, as the platform would.
     */
    public static void onTop(Activity screen) throws Exception {
        Class<?> threadClass = Class.forName("android.app.ActivityThread");
        Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
        java.lang.reflect.Field field = threadClass.getDeclaredField("mActivities");
        field.setAccessible(true);
        for (Object record : ((java.util.Map<?, ?>) field.get(thread)).values()) {
            java.lang.reflect.Field activity = record.getClass().getDeclaredField("activity");
            activity.setAccessible(true);
            java.lang.reflect.Field paused = record.getClass().getDeclaredField("paused");
            paused.setAccessible(true);
            paused.setBoolean(record, activity.get(record) != screen);
        }
    }

    /** The backend's log: beside the certificates the test JVM trusts (the shared backend), else this tree's. */
    public static Path serverLog() {
        String trust = System.getProperty("javax.net.ssl.trustStore");
        Path shared = trust == null ? null : Paths.get(trust).getParent().resolveSibling("server").resolve("server.log");
        return shared != null && Files.exists(shared) ? shared : Paths.get("target/server/server.log");
    }

    /**
     * Signs in a seeded WeChat account (no phone) by its openId through the app's own UserRepo.signInWithToken (the login
     * screen's password path; a WeChat grant never comes here), and returns once the app holds the session.
     */
    public static void withOpenId(String openId) throws Exception {
        new com.syritra.jgdc.data.repository.UserRepo().signInWithToken(openId, new e.d.a.http.SimpleCallback<com.syritra.jgdc.data.http.response.LoginResponse>() {
            @Override
            public void onSuccess(com.syritra.jgdc.data.http.response.LoginResponse response) {
            }
        });
        for (int i = 0; i < 60; i++) {
            idle(100);
            if (RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).getBoolean("isLogin", false)) return;
        }
        throw new AssertionError("sign-in failed for openId " + openId);
    }

    private static Pattern smsPattern(String phone) {
        return Pattern.compile("\\[SMS\\] to " + phone + " .*your code is (\\d+)");
    }

    /** How many SMS codes the backend has sent to phone so far. */
    public static int smsCount(String phone) throws Exception {
        Pattern pattern = smsPattern(phone);
        int n = 0;
        for (String line : Files.readAllLines(serverLog(), StandardCharsets.UTF_8)) if (pattern.matcher(line).find()) n++;
        return n;
    }

    /** The latest code sent to phone after the earlier ones, waited for up to 10 s (null if none came). */
    public static String smsCode(String phone, int earlier) throws Exception {
        Pattern pattern = smsPattern(phone);
        String code = null;
        for (int i = 0; i < 100 && code == null; i++) {
            idle(100);
            int n = 0;
            for (String line : Files.readAllLines(serverLog(), StandardCharsets.UTF_8)) {
                Matcher m = pattern.matcher(line);
                if (m.find() && ++n > earlier) code = m.group(1);
            }
        }
        return code;
    }

    /** Signs in as phone (a new user on first use) and returns once the app holds the session. */
    public static void as(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        // Codes sent before this request (an earlier sign-in of the same phone) are used up: skip them.
        int earlier = smsCount(phone);
        login.findViewById(R.id.btn_get_sms_code).performClick();
        String code = smsCode(phone, earlier);
        if (code == null) {
            throw new AssertionError("no SMS code for " + phone + " (button enabled: " + login.findViewById(R.id.btn_get_sms_code).isEnabled()
                    + ", toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")");
        }
        ((EditText) login.findViewById(R.id.et_sms_code)).setText(code);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        for (int i = 0; i < 60; i++) {
            idle(100);
            if (RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).getBoolean("isLogin", false)) {
                idle(300);
                return;
            }
        }
        throw new AssertionError("sign-in failed for " + phone);
    }
}
