/*
 * Click handler that forwards a row click to the adapter's listener, but only when a listener is
 * set and the position is neither 0 nor 1.
 */
package app.vocabulary.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syritra.jgdc.business.vocabulary.adapter.MainAdapter;

public class ItemClickListener implements View.OnClickListener {

    public final MainAdapter adapter;
    /**
     * Fixed when the listener is built, unlike ExpandToggleListener, which reads the holder's
     * position at click time.
     */
    public final int position;
    public final BaseViewHolder helper;
    public final MultiItemEntity item;

    public ItemClickListener(MainAdapter adapter, int position
            , BaseViewHolder helper, MultiItemEntity item) {
        this.adapter = adapter;
        this.position = position;
        this.helper = helper;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mListener != null && position != 1 &&
                position != 0) {
            adapter.mListener.onChildClick(helper, item);
        }
    }
}
