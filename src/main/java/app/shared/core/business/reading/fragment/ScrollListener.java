package app.shared.core.business.reading.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.syritra.jgdc.business.reading.fragment.ReadingExplanationFragment;

/**
 * Slides the explanation page's audio container out while the list scrolls down and back in while
 * it scrolls up; both animations are no-ops when the container is already in that state.
 */
public class ScrollListener extends RecyclerView.OnScrollListener {
    public final ReadingExplanationFragment fragment;

    public ScrollListener(ReadingExplanationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            ReadingExplanationFragment.hideContainer(fragment);
        } else if (dy < 0) {
            ReadingExplanationFragment.showContainer(fragment);
        }
    }
}
