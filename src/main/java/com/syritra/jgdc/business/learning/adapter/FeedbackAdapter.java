/*
 * Drives a two-column feedback form in which every item except the last is a toggleable option tag
 * (view type 0) and the last is a free-text box (view type 1). Taps on tags flip each bean's
 * selected flag and keep selectedCount in step, while a FeedbackTextWatcher built with this
 * adapter and the box's bean is attached to the EditText. canSubmit, getResult and reset all treat
 * the final entry as the box and the rest as options, so any list passed in must keep that order.
 * FeedbackItemDecoration spaces the grid to match.
 */
package com.syritra.jgdc.business.learning.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.http.response.WordFeedbackResponse;

import com.blankj.utilcode.util.ConvertUtils;
import learning.adapter.support.FeedbackTextWatcher;

import java.util.List;

public class FeedbackAdapter extends BaseMultiItemQuickAdapter<WordFeedbackResponse.FeedbackBean, BaseViewHolder> {

    /**
     * Number of selected option tags. It is recomputed in setNewData, zeroed in reset and adjusted
     * by each tag tap in convert, and it never counts the text box.
     */
    public int selectedCount;

    public FeedbackAdapter(List<WordFeedbackResponse.FeedbackBean> data) {
        super(data);
        addItemType(0, R.layout.item_tag_select);
        addItemType(1, R.layout.item_learning_feedback_edit);
    }

    /**
     * Returns false only when the list has at least two items, the second-to-last option is
     * selected and the box's text is blank after trimming. For example, options [A, B, Other] plus
     * a box holding "  ", with Other selected, gives false. Lists shorter than two items always
     * pass.
     */
    public boolean canSubmit() {
        // The last item is the free-text box; it must not be empty while the option before it is selected
        boolean canSubmit = true;
        if (mData != null && mData.size() >= 2) {
            if (mData.get(mData.size() - 2).isSelected()
                    && TextUtils.isEmpty(mData.get(mData.size() - 1).getName().trim())) {
                canSubmit = false;
            }
        }
        return canSubmit;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    /**
     * Index 0 holds the selected option names with a comma after each, e.g. "A,Other," when A and
     * Other are selected, and index 1 holds the box text. With null data both entries stay null;
     * with an empty list index 0 is "" and index 1 stays null.
     */
    public String[] getResult() {
        String[] results = new String[2];
        if (mData == null) {
            return results;
        }
        StringBuilder feedback = new StringBuilder();
        for (int i = 0; i < mData.size(); i++) {
            WordFeedbackResponse.FeedbackBean bean = mData.get(i);
            if (i < mData.size() - 1) {
                if (bean.isSelected()) {
                    feedback.append(bean.getName()).append(",");
                }
            } else {
                results[1] = bean.getName();
            }
        }
        results[0] = feedback.toString();
        return results;
    }

    /**
     * Clears every option's selection and the box text in place, then redraws so the checks and
     * the EditText show the cleared state.
     */
    public void reset() {
        if (mData == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            if (i < mData.size() - 1) {
                mData.get(i).setSelected(false);
            } else {
                mData.get(i).setName("");
            }
        }
        selectedCount = 0;
        notifyDataSetChanged();
    }

    @Override
    public void setNewData(@Nullable List<WordFeedbackResponse.FeedbackBean> newData) {
        super.setNewData(newData);
        selectedCount = 0;
        if (newData != null) {
            // Stops before the last index so the text box is never counted as a selected option.
            for (int i = 0; i < newData.size() - 1; i++) {
                if (newData.get(i).isSelected()) {
                    selectedCount++;
                }
            }
        }
        if (newData == null || newData.size() < 1) {
            return;
        }
        // The last item (the edit box) spans the whole row
        setSpanSizeLookup((gridLayoutManager, position) -> (position == newData.size() - 1) ? 2 : 1);
    }

    @Override
    public void convert(BaseViewHolder helper, WordFeedbackResponse.FeedbackBean item) {
        switch (helper.getItemViewType()) {
            // Any view type other than 1, including the option type 0, binds as a tag.
            default:
                helper.setText(R.id.tv_name, item.getName())
                        .setVisible(R.id.iv_check, item.isSelected());
                // The listener captures this item, so the toggle and the counter change apply to
                // the bean bound at this moment.
                helper.itemView.setOnClickListener(v -> {
                    item.setSelected(!item.isSelected());
                    helper.setVisible(R.id.iv_check, item.isSelected());
                    if (item.isSelected()) {
                        selectedCount++;
                    } else {
                        selectedCount--;
                    }
                });
                break;
            case 1:
                EditText editText = helper.getView(R.id.et_other_detail);
                // The watcher from the previous binding is kept in the view's tag. Removing it
                // first stops the setText below from firing it with this item's text, and stops
                // watchers piling up on a recycled EditText.
                Object oldWatcher = editText.getTag();
                if (oldWatcher instanceof FeedbackTextWatcher) {
                    editText.removeTextChangedListener((FeedbackTextWatcher) oldWatcher);
                }
                editText.setText(item.getName());
                FeedbackTextWatcher watcher = new FeedbackTextWatcher(this, item);
                editText.addTextChangedListener(watcher);
                editText.setTag(watcher);
                break;
        }
    }

    /**
     * Even positions sit in the left column and get a right gap; odd positions sit in the right
     * column and get a left gap. Two neighbours therefore end up 2 × sideOffset apart.
     */
    public static class FeedbackItemDecoration extends RecyclerView.ItemDecoration {

        public int topOffset = ConvertUtils.dp2px(36);
        public int bottomOffset = ConvertUtils.dp2px(10);
        public int sideOffset = ConvertUtils.dp2px(5);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildLayoutPosition(view);
            switch (position) {
                // The first row (positions 0 and 1) also gets topOffset above it; these cases are
                // matched before the last-item check.
                case 0:
                    outRect.set(0, topOffset, sideOffset, bottomOffset);
                    break;
                case 1:
                    outRect.set(sideOffset, topOffset, 0, bottomOffset);
                    break;
                default:
                    if (position < state.getItemCount() - 1) {
                        int horizontal = position % 2;
                        outRect.set(horizontal == 0 ? 0 : sideOffset,
                                0,
                                horizontal == 0 ? sideOffset : 0,
                                bottomOffset);
                    } else {
                        // The last item, the full-width text box, gets a 20dp gap above it and no
                        // side insets.
                        outRect.set(0, ConvertUtils.dp2px(20), 0, bottomOffset);
                    }
                    break;
            }
        }

    }

}
