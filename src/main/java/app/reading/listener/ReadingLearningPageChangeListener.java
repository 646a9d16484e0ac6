package app.reading.listener;

import android.support.v4.view.ViewPager;

import com.syritra.jgdc.business.reading.activity.ReadingLearningActivity;

public class ReadingLearningPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final ReadingLearningActivity activity;

    public ReadingLearningPageChangeListener(ReadingLearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 (the origin tab) pauses the explanation fragment's audio; every other position,
        // not only 1, pauses the origin fragment's audio.
        if (position == 0) {
            ReadingLearningActivity.getExplanationFragment(this.activity).pauseAudio();
        } else {
            ReadingLearningActivity.getOriginFragment(this.activity).pauseAudio();
        }
    }
}
