/*
 * Robolectric tests for the app's update offer, which is driven only by the cached "app_config"
 * bean. SignIn.as runs first and fills that cache, and the tests then overwrite the entry with a
 * bean from newer() before clicking the settings item or building the main screen. serverLogLines
 * counts the server log lines that contain a fragment, so a test can prove a request was made by
 * comparing the count before and after an action.
 */
package com.syritra.jgdc.business.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.syritra.jgdc.R;
import com.syritra.jgdc.SignIn;
import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.data.bean.AppConfigBean;

import app.common.CacheUtil;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Update checks read the app config the server sent at start-up (CacheUtil "app_config"). */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /** A config as the server would send it when version 4.2.0 (code 42) is out. */
    private static AppConfigBean newer(boolean force, boolean recommend) {
        // Code 42 is one above the 41 that sign-in caches, so the app counts it as newer, and the
        // version name is what the dialog title shows.
        AppConfigBean config = new AppConfigBean();
        config.setLatestVersionCode(42);
        config.setLatestVersion("4.2.0");
        config.setUpdateExplain("修复了复习时偶尔卡住的问题");
        config.setDownloadUrl("https://wechat.vocab.example/static/app-4.2.0.apk");
        config.setForceUpdate(force);
        config.setRecommendUpdate(recommend);
        return config;
    }

    /**
     * Finds the log from the trust store path, e.g. a/b/certs/ts.jks gives a/b/server/server.log,
     * and uses target/server/server.log if the property is missing or that file does not exist; it
     * rereads the whole file on each call.
     */
    private static long serverLogLines(String part) throws Exception {
        String trust = System.getProperty("javax.net.ssl.trustStore");
        Path log = trust == null ? null : Paths.get(trust).getParent().resolveSibling("server").resolve("server.log");
        if (log == null || !Files.exists(log)) log = Paths.get("target/server/server.log");
        return java.util.Arrays.stream(new String(Files.readAllBytes(log), StandardCharsets.UTF_8).split("\n")).filter(l -> l.contains(part)).count();
    }

    @Test
    public void checkingFromSettingsSaysCurrentOrOffersTheNewVersion() throws Exception {
        SignIn.as("13900070031");
        // With 41 cached and no newer code, the first click must end in the up-to-date toast
        // rather than a dialog.
        assertEquals(41, ((AppConfigBean) CacheUtil.get("app_config")).getLatestVersionCode());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        settings.findViewById(R.id.item_update).performClick();
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());
        SignIn.idle(100);

        // The settings activity is not rebuilt, so this passes only if each click reads the cache
        // again.
        CacheUtil.put("app_config", newer(false, false));
        settings.findViewById(R.id.item_update).performClick();
        SignIn.idle(100);
        // The dialog is looked up only after idling, so the test does not need it to appear during
        // the click itself.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertEquals("发现新版本 4.2.0", shadowOf(offer).getTitle().toString());
        assertEquals("修复了复习时偶尔卡住的问题", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aRecommendedUpdateIsOfferedOnTheMainScreenAndCanBePutOff() throws Exception {
        SignIn.as("13900070032");
        // Stored before MainActivity is built, so the start-up check sees a recommended but not
        // forced update.
        CacheUtil.put("app_config", newer(false, true));

        Robolectric.buildActivity(MainActivity.class).setup();
        SignIn.idle(1500);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof AlertDialog && offer.isShowing());
        assertEquals("发现新版本 4.2.0", shadowOf((AlertDialog) offer).getTitle().toString());

        // The user id comes from the "userInfo" preferences (0 if unset), so the fragment matches
        // only this user's requests.
        String signedIn = "/auth/is-signed-in [user " + RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).getInt("userId", 0) + "]";
        long before = serverLogLines(signedIn);
        ((AlertDialog) offer).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        SignIn.idle(1500);
        assertTrue(!offer.isShowing());
        // A higher count shows that putting off the update let the main screen go on to its
        // sign-in check.
        assertTrue("home dialogs not loaded after the update was put off", serverLogLines(signedIn) > before);
    }
}
