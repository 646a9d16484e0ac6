/*
 * Debounced click handler for the total-learned entry on MeFragment. It reads the learned-word
 * count directly from the fragment's text view. If the text is "0" it shows a one-button tip
 * dialog, and otherwise it opens TotalLearnedActivity.
 */
package app.me.callback;

import android.support.annotation.NonNull;

import android.view.View;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.TotalLearnedActivity;
import com.syritra.jgdc.business.me.MeFragment;

import com.blankj.utilcode.util.ActivityUtils;
import app.dialog2.CommonDialog;

import app.common2.click.DebouncingClickListener;

public class TotalLearnedClickListener extends DebouncingClickListener {

    public final MeFragment fragment;

    public TotalLearnedClickListener(MeFragment fragment, int debouncingTime) {
        super(debouncingTime);
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull View v) {
        // The test compares displayed text exactly, so only "0" shows the tip. Text such as "00"
        // or " 0" still opens the list screen.
        if ("0".equals(fragment.mTvLearnedWords.getText().toString())) {
            new CommonDialog(fragment.getContext())
                    .setTitleText(R.string.tip_no_words_total)
                    .setPositiveText(R.string.confirm)
                    .show();
        } else {
            ActivityUtils.startActivity(TotalLearnedActivity.class);
        }
    }
}
