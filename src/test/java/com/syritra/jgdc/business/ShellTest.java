package com.syritra.jgdc.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;

import com.syritra.jgdc.R;
import com.syritra.jgdc.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The shell: the first-run guide, the main screen with its four tabs, the web pages. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Test
    public void mainScreenShowsFourTabsAndATapSwitchesThePage() throws Exception {
        SignIn.as("13900010001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        SignIn.idle(3000);

        assertEquals(4, main.mTab.getItemCount());
        for (int i = 0; i < 4; i++) {
            main.mTab.sd(i).performClick();
            SignIn.idle(1500);
            assertEquals(i, main.mVpContainer.getCurrentItem());
            Fragment tab = main.mFragments[i];
            assertNotNull(tab.getView());
            System.out.println("TAB " + i + " " + tab);
        }
    }
}
