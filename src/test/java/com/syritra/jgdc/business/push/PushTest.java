/*
 * Tests for JPushReceiver, with the receiver's callbacks called directly. A registration id is
 * stored as "jpush_token" in the "userInfo" preferences and uploaded once per id. A tapped
 * notification either starts SplashActivity carrying its extras, which MainActivity then turns
 * into an H5Activity page, or, with no open type and a running task, brings MainActivity forward.
 * uploads() reads the server log to count this user's successful token uploads.
 */
package com.syritra.jgdc.business.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.syritra.jgdc.SignIn;
import com.syritra.jgdc.business.H5Activity;
import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.business.SplashActivity;

import cn.jpush.android.api.NotificationMessage;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppTask;

/** Push (on JPush's stand-in, which calls the receiver as the JPush service would): token upload and tapped notifications. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Only lines for /app/addPushToken with this user's id and a 200 reply count, so failed calls
     * and other accounts' uploads are left out.
     */
    private static long uploads() throws Exception {
        String log = System.getProperty("javax.net.ssl.trustStore");
        java.nio.file.Path path = log == null ? Paths.get("target/server/server.log")
                : Paths.get(log).getParent().resolveSibling("server").resolve("server.log");
        if (!Files.exists(path)) path = Paths.get("target/server/server.log");
        return java.util.Arrays.stream(new String(Files.readAllBytes(path), StandardCharsets.UTF_8).split("\n"))
                .filter(l -> l.contains("/app/addPushToken ") && l.contains("[user " + RuntimeEnvironment.getApplication()
                        .getSharedPreferences("userInfo", 0).getInt("userId", 0) + "] -> 200")).count();
    }

    @Test
    public void theRegistrationIdIsSentToTheServerOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignIn.as("13900070021");
        // Taken after sign-in, so any upload during sign-in is not counted.
        long before = uploads();

        new JPushReceiver().onRegister(app, "jp-13900070021");
        // Polls up to 40 times 100 ms and stops once the token is stored, because the upload
        // finishes later than onRegister returns.
        for (int i = 0; i < 40 && app.getSharedPreferences("userInfo", 0).getString("jpush_token", null) == null; i++) SignIn.idle(100);
        assertEquals("jp-13900070021", app.getSharedPreferences("userInfo", 0).getString("jpush_token", null));

        new JPushReceiver().onRegister(app, "jp-13900070021");
        SignIn.idle(800);
        assertEquals(before + 1, uploads());
    }

    @Test
    public void aTappedNotificationStartsTheAppAndOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignIn.as("13900070022");
        while (shadowOf(app).getNextStartedActivity() != null) ;
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "今天的单词还没背";
        message.notificationExtras = "{\"openType\":\"url\",\"openUrl\":\"https://static.example/activity.html\",\"taskId\":\"t1\"}";

        new JPushReceiver().onNotifyMessageOpened(app, message);

        // The earlier drain means this is the first activity the tap started.
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // The extras JSON is passed on unchanged under the JPush extra key.
        assertEquals(message.notificationExtras, launch.getStringExtra("cn.jpush.android.EXTRA"));

        // The splash screen hands its extras on to the main screen, which opens the pushed page.
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtras(launch)).setup();
        // Polls up to 30 rounds of 100 ms, draining every started intent each round and keeping
        // only one for H5Activity.
        Intent page = null;
        for (int i = 0; i < 30 && page == null; i++) {
            SignIn.idle(100);
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (H5Activity.class.getName().equals(next.getComponent().getClassName())) page = next;
            }
        }
        assertNotNull("pushed page not opened", page);
        assertEquals("https://static.example/activity.html", page.getStringExtra("url"));
    }

    @Test
    public void aTappedNotificationOfNoTypeOpensTheMainScreenOfTheRunningApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignIn.as("13900070023");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The app runs: its task holds the main screen.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        // One activity makes the task look live, so the receiver treats the app as running.
        info.numActivities = 1;
        shadowOf(task).setTaskInfo(info);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(Collections.singletonList(task));
        while (shadowOf(app).getNextStartedActivity() != null) ;
        NotificationMessage message = new NotificationMessage();
        // Without openType the receiver has no page to open and falls back to the main screen.
        message.notificationExtras = "{\"taskId\":\"t2\"}";

        new JPushReceiver().onNotifyMessageOpened(app, message);

        assertNotNull("main screen not opened", SignIn.nextStarted(MainActivity.class));
    }
}
