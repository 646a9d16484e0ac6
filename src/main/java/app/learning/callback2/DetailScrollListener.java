/*
 * Keeps the Collins tag strip in step with scrolling of the Collins list: the item at the first
 * visible position becomes the selected tag.
 */
package app.learning.callback2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import android.support.annotation.NonNull;

import com.syritra.jgdc.business.learning.widget.Detail;
import com.syritra.jgdc.data.bean.CollinsAdapterBean;

import com.blankj.utilcode.util.LogUtils;

public class DetailScrollListener extends RecyclerView.OnScrollListener {

    public DetailScrollListener(Detail detail) {
        this.detail = detail;
    }

    public final Detail detail;

    /**
     * Adds nothing beyond the base behaviour.
     */
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state) {
        super.onScrollStateChanged(recyclerView, state);
    }

    /**
     * Acts only when klsBean is present with status 3 and the list uses a LinearLayoutManager;
     * otherwise scrolling leaves the selection alone.
     */
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (this.detail.klsBean != null && this.detail.klsBean.getStatus() == 3) {
            RecyclerView.LayoutManager layManager = this.detail.collinsRecycler.getLayoutManager();
            if ((layManager instanceof LinearLayoutManager)) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layManager;
                linearLayoutManager.findLastVisibleItemPosition();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // LinearLayoutManager reports -1 when no item is visible, so a negative or
                // out-of-range index ends the pass.
                if ((firstVisibleItemPosition < 0) || (this.detail.collinsBeans == null) || (this.detail.collinsBeans.size() <= firstVisibleItemPosition)) {
                    return;
                }
                CollinsAdapterBean collinsAdapterBean_ = (CollinsAdapterBean) this.detail.collinsBeans.get(firstVisibleItemPosition);
                // If the first visible item is already selected, nothing changes and the adapter
                // is not refreshed.
                if (collinsAdapterBean_.isSelected()) {
                    return;
                }
                // Clears selection item by item until an item with its tag flag set is reached;
                // that flag is cleared and the pass ends without selecting or refreshing. For
                // example, with items [A selected, B, C tagged] and first visible 1, A and B are
                // deselected, C loses its tag, and B is not selected.
                for (CollinsAdapterBean collinsAdapterBean : this.detail.collinsBeans) {
                    if (collinsAdapterBean == null) {
                        continue;
                    }
                    if (collinsAdapterBean.isSelectedTag()) {
                        collinsAdapterBean.setSelectedTag(false);
                        return;
                    }
                    collinsAdapterBean.setSelected(false);
                }

                try {
                    ((CollinsAdapterBean) this.detail.collinsBeans.get(firstVisibleItemPosition)).setSelected(true);
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }

                // Redraws the whole tag strip so that the old and new selections are both updated.
                this.detail.collinsTagAdapter.notifyDataSetChanged();
            }

        }
    }
}
