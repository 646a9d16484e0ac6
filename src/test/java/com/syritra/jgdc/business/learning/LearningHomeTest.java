package com.syritra.jgdc.business.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.syritra.jgdc.R;
import com.syritra.jgdc.SignIn;
import com.syritra.jgdc.business.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The learning tab's home panel against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LearningHomeTest {

    static LearningFragment openHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.idle(2500);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LearningFragment) return (LearningFragment) f;
        }
        throw new AssertionError("no learning tab");
    }

    @Test
    public void explore() throws Exception {
        SignIn.as("13900020091");
        LearningFragment home = openHome();
        System.out.println("XX book=" + home.mTvLearningState.getText() + " total=" + home.mTvTotalWords.getText()
                + " today=" + home.mTvTotalWordsToday.getText() + " min=" + home.mTvTotalTimeToday.getText()
                + " game=" + home.mTvGameState.getText() + " remain=" + home.mTvDaysRemain.getText()
                + " refresh=" + home.mRefresh.getVisibility() + " trial=" + home.mScrollTrial.getVisibility()
                + " banner=" + home.mCvAdBanner.getVisibility() + " cal=" + home.calendarResponse
                + " toast=" + ShadowToast.getTextOfLatestToast() + " month=" + home.mTvCurrentMonthYear.getText());
    }
}
