/*
 * Switches the exam screen's next button between its normal look and its final-page look each time
 * the question list stops scrolling. The activity first refreshes its page index, then the last
 * visible position decides the button's text, its background and the submit tip.
 */
package app.reading.listener;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.reading.activity.ReadingExamActivity;

public class ReadingExamScrollListener extends RecyclerView.OnScrollListener {
    public final ReadingExamActivity activity;

    public ReadingExamScrollListener(ReadingExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Dragging and settling states fall through to default and change nothing, so the button
        // is restyled only once motion ends.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                ReadingExamActivity.callUpdatePageIndex(activity);
                // On the last page the next button becomes the submit button.
                if (ReadingExamActivity.getLayoutManager(activity).findLastVisibleItemPosition() + 1 >= ReadingExamActivity.getLayoutManager(activity).getItemCount()) {
                    activity.mBtnNext.setText(R.string.learning_complete);
                    activity.mBtnNext.setBackgroundResource(R.drawable.bg_reading_complete_tag);
                    activity.mTvSubmitTip.setVisibility(View.VISIBLE);
                } else {
                    // Example: with 10 items and position 8 last visible, 8 + 1 = 9 is less than
                    // 10, so this branch restores the plain next button and hides the tip. With
                    // position 9 visible, 10 >= 10 gives the last-page look.
                    activity.mBtnNext.setText(R.string.next);
                    activity.mBtnNext.setBackgroundResource(R.drawable.bg_button_common);
                    activity.mTvSubmitTip.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }
}
