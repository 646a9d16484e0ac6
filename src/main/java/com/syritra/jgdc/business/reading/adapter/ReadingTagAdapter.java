/*
 * Shows the reading filter's tag picker as a grid of section titles and checkable tags, and keeps
 * each tag's selected and enabled state on its bean. selectTagsByIds rebuilds the selection from a
 * comma-separated id string, while setAllEnabled and reset change every bean at once. Each of
 * these three refreshes the whole grid.
 */
package com.syritra.jgdc.business.reading.adapter;

import android.support.annotation.NonNull;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.TagListBean;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

public class ReadingTagAdapter extends BaseMultiItemQuickAdapter<TagListBean.ListBean, BaseViewHolder> {
    public static final int TYPE_HEADER = 3;
    public static final int TYPE_TAG = 1;
    /**
     * TYPE_TITLE is an alias of TYPE_HEADER, so title rows bind through the header case.
     */
    public static final int TYPE_TITLE = TYPE_HEADER;

    public ReadingTagAdapter() {
        super(null);
        addItemType(TYPE_TAG, R.layout.item_reading_filter_tag);
        addItemType(TYPE_TITLE, R.layout.item_reading_filter_title);
        // The item type doubles as the span size: a title row takes 3 spans and a tag 1, so with a
        // span count of 3 each title fills a row and tags sit three to a row.
        setSpanSizeLookup((gridLayoutManager, position) -> mData.get(position).getItemType());
    }

    /**
     * 根据传入的文章标签 id 选中对应的文章标签
     */
    public void selectTagsByIds(String tagIds) {
        // Starting from reset clears earlier selections and re-enables every tag, so the result
        // holds only the listed ids.
        reset();
        // For example, "3,7" selects the tags with ids 3 and 7. tagIds must not be null.
        // Integer.parseInt does not trim, so " 7" or an empty string throws; such an id is
        // logged and skipped, and the other ids are still applied.
        String[] ids = tagIds.split(",");
        for (String id : ids) {
            int tagId;
            try {
                tagId = Integer.parseInt(id);
            } catch (NumberFormatException e) {
                LogUtils.e(e);
                continue;
            }
            // Only the first bean with a matching id is selected; an id with no bean selects
            // nothing.
            for (TagListBean.ListBean child : mData) {
                if (child.getId() == tagId) {
                    child.setSelect(true);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Changes only the enabled flag and leaves selections as they are; with no data it returns
     * without refreshing.
     */
    public void setAllEnabled(boolean enabled) {
        List<TagListBean.ListBean> data = mData;
        if (data == null) return;
        for (TagListBean.ListBean bean : data) {
            bean.setEnable(enabled);
        }
        notifyDataSetChanged();
    }

    public void reset() {
        List<TagListBean.ListBean> data = mData;
        if (data == null) return;
        for (TagListBean.ListBean bean : data) {
            bean.setEnable(true);
            bean.setSelect(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TagListBean.ListBean item) {
        if (item == null) return;
        switch (item.getItemType()) {
            case TYPE_TAG:
                helper.setText(R.id.cb_tag, item.getName())
                        .setChecked(R.id.cb_tag, item.isSelect())
                        .setEnabled(R.id.cb_tag, item.isEnable())
                        .setOnClickListener(R.id.cb_tag, v -> {
                            // The click flips the bean's flag, and setChecked shows that flag
                            // again whenever the row is rebound.
                            item.setSelect(!item.isSelect());
                        });

                break;
            case TYPE_HEADER:
                helper.setText(R.id.tv_title, item.getName());
                break;
            default:
                break;
        }
    }

    public static class TagItemDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public TagItemDecoration() {
            spacing = ConvertUtils.dp2px(6.0F);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // 6dp on every side, so neighbouring tags end up 12dp apart.
            outRect.set(spacing, spacing, spacing, spacing);
        }
    }
}
