/*
 * Binds a reading list of LessonBean rows in three layouts: a free lesson, a charged lesson with
 * its unlock day, and a filter header showing a lesson count. Row backgrounds are rounded so the
 * list reads as two cards split at dividerPosition. setDividerState must be given the split point
 * and count before rows are bound, since convert reads both and the setter does not refresh the
 * list.
 */
package com.syritra.jgdc.business.reading.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.reading.LessonBean;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.TransitionFactory;
import app.velterel.route.imageload.ImageLoader;

import java.util.List;

public class ReadingListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_CHARGED = 1;
    public static final int TYPE_FILTER = 2;

    public final Context mContext;
    public DrawableTransitionOptions crossFadeTransition;
    /**
     * Index of the first row of the second group. At its default of 0 no row comes before it, and
     * the first row gets a top-rounded or fully rounded background.
     */
    public int dividerPosition;
    /**
     * Only the filter row uses it, as the number in its text.
     */
    public int lessonCount;
    public OnStateChangeListener mListener;

    public ReadingListAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        mContext = context;
        addItemType(TYPE_NORMAL, R.layout.item_reading_other);
        addItemType(TYPE_CHARGED, R.layout.item_reading_charged);
        addItemType(TYPE_FILTER, R.layout.item_reading_filter);
        crossFadeTransition = DrawableTransitionOptions.with((TransitionFactory) new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build());
    }

    public void setListener(OnStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity multiItem) {
        // The cast runs before the type switch, so every entity, the filter row included, has to
        // be a LessonBean.
        LessonBean item = (LessonBean) multiItem;
        switch (multiItem.getItemType()) {
            case TYPE_NORMAL:
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_description, item.getTitleTranslate())
                        .setText(R.id.tv_from, item.getSource());
                ImageLoader.with(mContext)
                        .load(item.getSmallImage())
                        .placeholder(R.mipmap.ic_launcher)
                        .transition(crossFadeTransition)
                        .into((ImageView) helper.getView(R.id.iv_cover));

                break;
            case TYPE_CHARGED:
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_description, item.getTitleTranslate())
                        .setText(R.id.tv_from, item.getSource())
                        .setText(R.id.tv_lock_status, item.getLearnDayFormatted());
                ImageLoader.with(mContext)
                        .load(item.getSmallImage())
                        .placeholder(R.mipmap.ic_launcher)
                        .transition(crossFadeTransition)
                        .into((ImageView) helper.getView(R.id.iv_cover));
                break;
            case TYPE_FILTER:
                // Formats reading_lessons_updated with the stored lessonCount, not with anything
                // on the bean.
                helper.setText(R.id.tv_title, String.format(mContext.getResources().getString(R.string.reading_lessons_updated), lessonCount))
                        .addOnClickListener(R.id.btn_filter);
                break;
            default:
                break;
        }
        // The row's place in the whole list picks a background first; the divider checks below
        // then override it for the two rows on either side of the split.
        int position = helper.getAdapterPosition();
        if (position == 0) {
            helper.itemView.setBackgroundResource(R.drawable.bg_rounded_top_white_10);
        } else if (position == mData.size() - 1) {
            helper.itemView.setBackgroundResource(R.drawable.bg_rounded_bottom_white_10);
        } else {
            helper.itemView.setBackgroundResource(R.color.colorFFFFFF);
        }
        // The divider splits the list into two rounded groups
        if (position == dividerPosition - 1) {
            // A row that is both first and last of its group is rounded on all corners. For
            // example, with 6 rows and dividerPosition 3, rows 0 and 3 are top-rounded and rows 2
            // and 5 bottom-rounded; with dividerPosition 1, row 0 stands alone as a full card.
            if (dividerPosition == 1) {
                helper.itemView.setBackgroundResource(R.drawable.bg_rounded_white_10);
            } else {
                helper.itemView.setBackgroundResource(R.drawable.bg_rounded_bottom_white_10);
            }
        }
        if (position == dividerPosition) {
            // True when the divider row is the last item, so its group is that single row.
            if (mData.size() - dividerPosition - 1 == 0) {
                helper.itemView.setBackgroundResource(R.drawable.bg_rounded_white_10);
            } else {
                helper.itemView.setBackgroundResource(R.drawable.bg_rounded_top_white_10);
            }
        }
    }

    /**
     * Stores both values without notifying, so rows already bound keep their old backgrounds and
     * text until rebound.
     */
    public void setDividerState(int dividerPosition, int lessonCount) {
        this.dividerPosition = dividerPosition;
        this.lessonCount = lessonCount;
    }

    public interface OnStateChangeListener {
        void onStateChanged(boolean charged);
    }
}
