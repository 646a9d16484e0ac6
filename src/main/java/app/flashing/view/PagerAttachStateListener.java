package app.flashing.view;

import android.support.annotation.NonNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syritra.jgdc.business.flashing.widget.PagerLayoutManager;

/** 监听【{@link View}】是否显示在窗口上 */
public class PagerAttachStateListener implements RecyclerView.OnChildAttachStateChangeListener {
    private final PagerLayoutManager layoutManager;

    public PagerAttachStateListener(PagerLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // The attached view is already counted, so a count of 1 means it is the only child. Later
        // attaches do not fire onPageIdle.
        if (PagerLayoutManager.getPageListener(layoutManager) != null
                && layoutManager.getChildCount() == 1) {
            PagerLayoutManager.getPageListener(layoutManager).onPageIdle();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (PagerLayoutManager.getPageListener(layoutManager) != null) {
            // A direction of 0 counts as forward and yields true, the same as positive values.
            PagerLayoutManager.getPageListener(layoutManager).onPageScrolled(layoutManager
                    .getPosition(view), PagerLayoutManager.getDirection(layoutManager) >= 0);
        }
    }
}
