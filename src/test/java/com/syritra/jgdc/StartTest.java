/*
 * Drives SplashActivity under Robolectric through its consent dialog in three cases: accepting on
 * a first run, starting with consent already stored, and declining twice. Each test builds the
 * screen and idles the main looper so that dialogs show and posted work runs. It then reads the
 * outcome from started-activity intents and the userInfo preferences. For the exit path it reads a
 * security manager that turns System.exit into an exception.
 */
package com.syritra.jgdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.syritra.jgdc.business.GuidingActivity;
import com.syritra.jgdc.business.SplashActivity;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The program starts: the splash screen's consent dialogs lead on to the next screen or out of the app. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Idles first so that a dialog posted by the screen is actually showing, and fails rather than
     * handing back one that is not shown.
     */
    private static AlertDialog shownDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void consentAcceptedOpensTheGuideOnFirstRun() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With both permissions already held, this run stays on the granted path.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(SplashActivity.class).setup();

        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(app.getSharedPreferences("userInfo", 0).getBoolean("protocolApproved", false));
        // Polls up to 50 rounds of a real 100 ms sleep plus a looper idle, about 5 s, because the
        // guide need not be started within the click's own idle.
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(GuidingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isLoginNeeded", false));

        // the guide's last page goes on to login; a second start in the same process leaves the guide out
        Robolectric.buildActivity(GuidingActivity.class, next).setup().get().onUriSelected(android.net.Uri.parse("uri://guiding/go"));
        // The guide hands off to login directly, so the very next started intent is checked
        // without polling.
        assertEquals(com.syritra.jgdc.business.login.LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // protocolApproved is stored by now, so this second splash must lead to login without the
        // guide; started skips any other intents it meets on the way.
        Robolectric.buildActivity(SplashActivity.class).setup();
        SignIn.started(com.syritra.jgdc.business.login.LoginActivity.class, 50); // not the guide again
    }

    @Test
    public void consentGivenBeforeWithPermissionsHeldInitsTheUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // commit writes synchronously, so the flag is in place before the splash screen is built.
        app.getSharedPreferences("userInfo", 0).edit().putBoolean("protocolApproved", true).commit();

        Robolectric.buildActivity(SplashActivity.class).setup();

        // no dialog: straight on, and the app/android/init request is answered
        SignIn.waitFor("the user init", () -> app.getSharedPreferences("userInfo", 0).getBoolean("initState", false));
    }

    /** Stops System.exit, which the app calls to leave, from ending the test JVM. */
    private static final class ExitTrap extends SecurityManager {
        /**
         * Lets every other permission check pass, so installing this manager changes nothing but
         * exit.
         */
        @Override
        public void checkPermission(Permission permission) {
        }

        /**
         * Turns the exit into an exception carrying the status, which the test catches to check
         * that the app left with 0.
         */
        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void consentDeclinedTwiceFinishesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The first decline only brings up another dialog. The trap is installed before the second
        // decline, which is the one that exits.
        shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The previous manager is restored in finally, so later tests in the same JVM run without
        // the trap.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new ExitTrap());
        String exit = null;
        try {
            shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            System.setSecurityManager(previous);
        }

        assertEquals("exit 0", exit);
        assertTrue(splash.isFinishing());
        // The read defaults to true, so this passes only if the flag was actually stored as false.
        assertTrue(!RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).getBoolean("protocolApproved", true));
    }
}
