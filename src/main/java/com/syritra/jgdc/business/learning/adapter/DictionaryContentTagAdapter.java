/*
 * Binds tag chips for Collins entries. Each chip shows the item's tag text and reflects its
 * selected flag. Taps go to one shared listener, and the item is stored as the view's tag so the
 * listener can tell which entry was tapped.
 */
package com.syritra.jgdc.business.learning.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.CollinsAdapterBean;

import java.util.List;

public class DictionaryContentTagAdapter extends BaseQuickAdapter<CollinsAdapterBean, BaseViewHolder> {

    public DictionaryContentTagAdapter(int layoutResId, List<CollinsAdapterBean> data) {
        super(layoutResId, data);
    }
    @Override
    public void convert(BaseViewHolder helper, CollinsAdapterBean item) {
        if (item == null) return;
        helper.setText(R.id.title_tv, item.getTag());
        helper.getView(R.id.title_tv).setSelected(item.isSelected());
        // The listener is read at bind time, so it must be set before rows are bound, or the rows
        // must be rebound afterwards. A null listener leaves the chip with no click handler.
        helper.getView(R.id.title_tv).setOnClickListener(getOnClickListener());
        helper.getView(R.id.title_tv).setTag(item);
    }

    public View.OnClickListener onClickListener;

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
