/*
 * Keeps the tag list's selection in step with scrolling. On each scroll it reads the first visible
 * position from the owner's recycler. If that item isn't already selected, it clears the selection
 * on the owner's beans, selects that item and refreshes the owner's tag adapter. The beans list
 * and the adapter belong to the owner and are shared with it. A bean carrying the selected tag
 * interrupts this process once.
 */
package app.learning.callback2;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syritra.jgdc.business.learning.widget.Detail;
import com.syritra.jgdc.data.bean.CollinsAdapterBean;

import com.blankj.utilcode.util.LogUtils;

public class CollinsScrollListener extends RecyclerView.OnScrollListener {
    public final Detail owner;

    public CollinsScrollListener(Detail owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Positions can be looked up only with a LinearLayoutManager, so any other layout manager
        // makes the scroll a no-op.
        RecyclerView.LayoutManager layoutManager = owner.jgRecycler.getLayoutManager();

        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
            int lastVisibleItemPos = mLayoutManager.findLastVisibleItemPosition();
            int firstVisibleItemPos = mLayoutManager.findFirstVisibleItemPosition();

            // The first visible position is negative when nothing is visible, and positions past
            // the end of jgBeans are skipped. For example, with 10 beans, first visible position
            // 3, none selected and none tagged, every bean is deselected, bean 3 is selected and
            // the adapter is refreshed.
            if (firstVisibleItemPos >= 0) {
                if (owner.jgBeans != null && owner.jgBeans.size() > firstVisibleItemPos) {
                    // An already selected item means there is nothing to change, so the loop and
                    // the adapter refresh are both skipped.
                    if (owner.jgBeans.get(firstVisibleItemPos).isSelected()) {
                        return;
                    }

                    // An item marked by its tag keeps the selection for this scroll
                    for (CollinsAdapterBean collinsAdapterBean : owner.jgBeans) {
                        if (collinsAdapterBean != null) {
                            if (collinsAdapterBean.isSelectedTag()) {
                                collinsAdapterBean.setSelectedTag(false);
                                // Clearing the tag makes it one-shot, so the next scroll runs the
                                // full reselect. Beans deselected before the loop reached this one
                                // stay deselected, and the adapter isn't refreshed.
                                return;
                            }
                        } else {
                            continue;
                        }

                        collinsAdapterBean.setSelected(false);
                    }

                    try {
                        owner.jgBeans.get(firstVisibleItemPos).setSelected(true);
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage());
                    }
                    owner.jgTagAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
