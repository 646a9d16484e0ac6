/*
 * Base list adapter over BaseQuickAdapter that hands subclasses a data position instead of a
 * layout position. convert subtracts the header count, so with one header the row at layout
 * position 3 is item 2. bindCheckedChange wires a button to an AdapterCheckedChangeListener for
 * its position, and setOnCheckedListener stores the listener in checkedListener.
 */
package com.mitavia.baselibrary.base;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.base.AdapterCheckedChangeListener;

/**
 *
 * 全局 RV Adapter 解耦
 */
public abstract class BaseRVAdapter<T> extends BaseQuickAdapter<T, BaseRVHolder> {

    public OnCheckedListener checkedListener;

    public BaseRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindViewHolder(BaseRVHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void convert(BaseRVHolder helper, T item) {
        // Header rows are excluded, so the position passed matches the item's index in the data.
        convertItem(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }

    public abstract void convertItem(BaseRVHolder helper, T item, int position);

    public void bindCheckedChange(CompoundButton view, final int position) {
        view.setOnCheckedChangeListener(new AdapterCheckedChangeListener(this, position));
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        this.checkedListener = listener;
    }

    public interface OnCheckedListener {
        void onCheckedChanged(CompoundButton buttonView, boolean selected, int position);
    }


}
