package com.syritra.jgdc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.syritra.jgdc.business.login.LoginActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Signs in through the app's own LoginActivity with the SMS code the backend replacement prints in its log. */
public final class SignIn {
    private SignIn() {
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
    public static void onTop(android.app.Activity screen) throws Exception {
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

    /** Signs in as phone (a new user on first use) and returns once the app holds the session. */
    public static void as(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        Pattern pattern = Pattern.compile("\\[SMS\\] to " + phone + " .*your code is (\\d+)");
        // Codes sent before this request (an earlier sign-in of the same phone) are used up: skip them.
        int earlier = 0;
        for (String line : Files.readAllLines(serverLog(), StandardCharsets.UTF_8)) if (pattern.matcher(line).find()) earlier++;
        login.findViewById(R.id.btn_get_sms_code).performClick();
        String code = null;
        for (int i = 0; i < 100 && code == null; i++) {
            idle(100);
            int n = 0;
            for (String line : Files.readAllLines(serverLog(), StandardCharsets.UTF_8)) {
                Matcher m = pattern.matcher(line);
                if (m.find() && ++n > earlier) code = m.group(1);
            }
        }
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
