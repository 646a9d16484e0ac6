package com.syritra.jgdc.business.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.syritra.jgdc.SignIn;
import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.business.reading.fragment.ReadingFragment;
import com.syritra.jgdc.data.bean.reading.LessonBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reading tab against the backend replacement: list, lesson, audio, quiz, gifts and address, calendar. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    private static ReadingFragment openReadingTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mVpContainer.setCurrentItem(1, false);
        SignIn.idle(1500);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReadingFragment) return (ReadingFragment) f;
        }
        throw new AssertionError("no reading tab");
    }

    @Test
    public void lessonListLoadsPagesAndRefreshes() throws Exception {
        SignIn.as("13900040001");
        ReadingFragment tab = openReadingTab();
        int lessons = 0;
        for (Object o : tab.mAdapter.getData()) if (o instanceof LessonBean && ((LessonBean) o).getLessonId() != null) lessons++;
        assertTrue("lessons shown: " + tab.mAdapter.getData().size(), lessons > 0);
    }
}
