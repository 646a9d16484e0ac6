package com.syritra.jgdc.business.flashing;

import static org.junit.Assert.assertTrue;

import com.syritra.jgdc.SignIn;
import com.syritra.jgdc.business.flashing.activity.FlashingMainActivity;
import com.syritra.jgdc.business.flashing.fragment.FlashingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    @Test
    public void feedPlays() throws Exception {
        SignIn.as("13900050001");
        FlashingMainActivity main = Robolectric.buildActivity(FlashingMainActivity.class).setup().get();
        SignIn.idle(3000);
        FlashingFragment feed = main.mFragment.flashingFragment;
        System.out.println("ADAPTER " + feed.mAdapter.getData().size() + " pos " + feed.mCurrentPosition + " player " + feed.mPlayer);
        System.out.println("STATE paused=" + feed.mPaused + " playing=" + feed.mPlayer.isPlaying() + " dialog=" + feed.mMobileNetDialog.isShowing() + " invisible=" + feed.mUserInvisible + " pending=" + feed.mPendingPlay + " holder=" + feed.getViewHolder(0));
        assertTrue(feed.mAdapter.getData().size() > 0);
    }
}
