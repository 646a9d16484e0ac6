/*
 * Tracks which positions are selected and marks their item views as selected when they are bound.
 * Single mode uses selectedPosition and multi mode uses selectedList. Item clicks call
 * toggleSelection before the base click handling. setNewData resets the selection to
 * defaultPosition and clears the list, since stored positions refer to the old data.
 */
package com.mitavia.baselibrary.base;

import android.support.annotation.LayoutRes;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectedAdapter<T> extends BaseRVAdapter<T> {

    public boolean selectable = true;//是否可选
    public boolean multiSelect;//是否可多选,默认单选
    public int defaultPosition = 0;//默认位置
    /**
     * A negative value means toggleSelection has no previous item to redraw.
     */
    public int selectedPosition = 0;
    /**
     * Multi-select positions; removal casts to Integer so it removes by value, not by index.
     */
    public ArrayList<Integer> selectedList = new ArrayList<>();

    public SelectedAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }


    /**
     * Does nothing when not selectable. In single mode it redraws the old and new items, e.g. from
     * 0 to 3 it notifies 0 and then 3. In multi mode it toggles membership and redraws only the
     * clicked item.
     */
    public void toggleSelection(int position) {
        if (selectable) {
            if (multiSelect) {
                if (selectedList.contains(position)) {
                    selectedList.remove((Integer) position);
                } else {
                    selectedList.add(position);
                }
            } else {
                if (selectedPosition > -1) {
                    notifyItemChanged(selectedPosition);
                }
                selectedPosition = position;
            }
            notifyItemChanged(position);
        }
    }

    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
        selectedPosition = defaultPosition;
        notifyDataSetChanged();
    }


    public void resetSelection() {
        selectedPosition = defaultPosition;
        selectedList.clear();
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getDefaultPosition() {
        return defaultPosition;
    }

    @Override
    public void onBindViewHolder(final BaseRVHolder holder, int position) {
        // When not selectable the item view's selected flag is left unchanged.
        if (selectable) {
            boolean isSelected = false;
            if (multiSelect) {
                isSelected = selectedList.contains(position);
            } else {
                isSelected = (selectedPosition == position);
            }
            holder.itemView.setSelected(isSelected);
        }
        super.onBindViewHolder(holder, position);
    }

    /**
     * Also resets selectedPosition to defaultPosition through setSelectableWithPosition.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
        setSelectableWithPosition(selectable, defaultPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectableWithPosition(boolean selectable, int defaultPosition) {
        this.selectable = selectable;
        this.defaultPosition = defaultPosition;
        selectedPosition = defaultPosition;
        notifyDataSetChanged();
    }

    /**
     * selectable = true  ，multiSelect = false，即:(单选)
     * selectable = true  ，multiSelect = true ，即:(多选)
     **/
    public void setSelectMode(boolean selectable, boolean multiSelect) {
        this.selectable = selectable;
        this.multiSelect = multiSelect;
        notifyDataSetChanged();
    }

    public ArrayList<Integer> getSelectedList() {
        return selectedList;
    }

    @Override
    public void setNewData(List<T> data) {
        selectedPosition = defaultPosition;
        selectedList.clear();
        super.setNewData(data);
    }

    @Override
    public void setOnItemClick(View itemView, int position) {
        toggleSelection(position);

        super.setOnItemClick(itemView, position);

    }

}
