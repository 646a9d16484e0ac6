/*
 * Binds the reading home list. Each LessonBean row takes one of five registered layouts by its
 * item type: a featured lesson with a large cover, a purchase prompt, a filter header with a
 * lesson count, ordinary lesson rows, or an empty-result row. Every bind, full or payload-only,
 * ends in updateBackground, which picks a rounded or plain background from the row's type and
 * position. The adapter also holds paging state in currentPage, changed through nextPage,
 * previousPage and resetPage. It also keeps a lockHidden flag that changes how lesson rows show
 * their lock state, and an optional footer that pads the list below the filter row.
 */
package com.syritra.jgdc.business.reading.adapter;

import android.support.annotation.NonNull;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.reading.LessonBean;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.TransitionFactory;
import app.velterel.route.imageload.ImageLoader;

import java.util.List;

public class ReadingHomeAdapter extends BaseMultiItemQuickAdapter<LessonBean, BaseViewHolder> {
    public static final int TYPE_TODAY = 0;
    public static final int TYPE_BUY = 1;
    public static final int TYPE_FILTER = 2;
    public static final int TYPE_LESSON = 3;
    public static final int TYPE_EMPTY = 4;
    /**
     * An alias, not a new type: the lesson case in convert and the last-row check in
     * updateBackground both match rows of type 3.
     */
    public static final int TYPE_OTHER = TYPE_LESSON;
    /**
     * Only updateBackground looks at this type, giving it the same rounded-top background as the
     * filter row.
     */
    public static final int TYPE_LIST_TOP = 5;

    /**
     * Glide transforms built once per adapter and shared by every request: 3dp corners for lesson
     * thumbnails and 8dp for the featured cover, each applied after CenterCrop.
     */
    public final RoundedCorners cornerSmall;
    public final RoundedCorners cornerLarge;
    /**
     * A 300 ms cross-fade used by every image request and by its error fallback.
     */
    public final DrawableTransitionOptions crossFadeTransition;
    public final CenterCrop cropTransform;
    public final Context mContext;
    /**
     * One-based page counter; the adapter only stores and changes it and never reads it while
     * binding.
     */
    public int currentPage = 1;
    public final Drawable lockedIcon;
    public final Drawable unlockedIcon;
    /**
     * When true, lesson rows drop the trailing separator and the lock icon from their date text.
     */
    public boolean lockHidden = false;

    public ReadingHomeAdapter(Context context, List<LessonBean> data) {
        super(data);
        mContext = context;
        addItemType(TYPE_TODAY, R.layout.item_reading_today);
        addItemType(TYPE_BUY, R.layout.item_reading_buy);
        addItemType(TYPE_FILTER, R.layout.item_reading_filter);
        addItemType(TYPE_LESSON, R.layout.item_reading_other);
        addItemType(TYPE_EMPTY, R.layout.layout_reading_empty_view);
        cropTransform = new CenterCrop();
        cornerSmall = new RoundedCorners(ConvertUtils.dp2px(3.0F));
        cornerLarge = new RoundedCorners(ConvertUtils.dp2px(8.0F));
        // With cross-fade enabled the previous drawable fades out while the new one fades in,
        // instead of the new image drawing over the placeholder.
        crossFadeTransition = DrawableTransitionOptions.with((TransitionFactory) new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build());
        // The two lock icons are loaded once here and reused as compound drawables for every
        // lesson row.
        lockedIcon = mContext.getResources().getDrawable(R.drawable.ic_reading_locked);
        unlockedIcon = mContext.getResources().getDrawable(R.drawable.ic_reading_unlocked);
    }


    @SuppressLint("DefaultLocale")
    @Override
    public void convert(BaseViewHolder helper, LessonBean item) {
        // A null bean binds nothing and also skips updateBackground, so a recycled holder keeps
        // whatever background it had before.
        if (item == null) return;
        switch (item.getItemType()) {
            case TYPE_TODAY:
                // The label puts fixed text around the total count in bold, then the bean's tags
                // joined with a middle dot. The start button's click goes to the adapter's
                // child-click listener.
                helper.setText(R.id.tv_label, new SpanUtils()
                        .append("第 ")
                        .append(item.getAllCount() + "")
                        .setBold()
                        .append(" 篇 | ")
                        .append(item.getTags("·"))
                        .create())
                        .setText(R.id.tv_title, item.getTitleTranslate())
                        .setText(R.id.tv_date, item.getLearnDayFormatted())
                        .addOnClickListener(R.id.btn_start_reading);
                // The cover loads with 8dp corners. If it fails, a second request loads the
                // placeholder drawable itself with the same crop, corners and fade, so the
                // fallback keeps the rounded shape.
                ImageLoader.with(mContext)
                        .load(item.getCoverImage())
                        .placeholder(R.drawable.bg_reading_placeholder)
                        .error(ImageLoader.with(mContext)
                                .load(Integer.valueOf(R.drawable.bg_reading_placeholder))
                                .transforms(cropTransform, cornerLarge)
                                .transition(crossFadeTransition))
                        .transforms(cropTransform, cornerLarge)
                        .transition(crossFadeTransition)
                        .into((ImageView) helper.getView(R.id.iv_cover));
                break;
            case TYPE_BUY:
                // The buy text doubles as the button: with text it is shown and clickable, and an
                // empty or null string hides it entirely.
                if (!TextUtils.isEmpty(item.getBuyString())) {
                    helper.getView(R.id.buy_item_tv).setVisibility(View.VISIBLE);
                    helper.setText(R.id.buy_item_tv, item.getBuyString()).addOnClickListener(R.id.buy_item_tv);
                } else {
                    helper.getView(R.id.buy_item_tv).setVisibility(View.GONE);
                }

                break;
            case TYPE_FILTER:
                // Same span pattern as the featured label, with the count bold at size 11.
                helper.setText(R.id.tv_label, new SpanUtils()
                        .append("已更新 ")
                        .append(item.getAllCount() + "")
                        .setBold()
                        .setFontSize(11, true)
                        .append(" 篇")
                        .create())
                        .addOnClickListener(R.id.btn_filter);
                break;
            // TYPE_OTHER equals TYPE_LESSON, so this is the branch for ordinary lesson rows.
            case TYPE_OTHER:
                if (!TextUtils.isEmpty(item.getSource())) {
                    helper.getView(R.id.tv_title_from).setVisibility(View.VISIBLE);
                    // The source label shows only when the bean has a source, filled by formatting
                    // the read_source string with it; this format call is why the method
                    // suppresses the DefaultLocale lint.
                    helper.setText(R.id.tv_title_from, String.format(mContext.getString(R.string.read_source), item.getSource()));
                } else {
                    helper.getView(R.id.tv_title_from).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_title, item.getTitleTranslate())
                        .setText(R.id.tv_date_state, item.getLearnDayFormatted() + (lockHidden ? "" : "   |"))
                        .setGone(R.id.iv_type, item.isFree() || item.isGiven())
                        .setGone(R.id.tv_date_state, !item.isFree() && !item.isGiven())
                        .setImageResource(R.id.iv_type, item.isGiven() ? R.drawable.ic_reading_free : R.drawable.ic_reading_trial);
                TextView tvDateStatus = helper.getView(R.id.tv_date_state);
                // The compound drawable is set on every bind, including the cleared case, because
                // the holder is recycled and would otherwise keep the icon of an earlier row.
                if (lockHidden) {
                    tvDateStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                } else {
                    tvDateStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            item.isLocked() ? lockedIcon : unlockedIcon, null);
                }

                // Same pattern as the featured cover, but with the small image, the small
                // placeholder and 3dp corners.
                ImageLoader.with(mContext)
                        .load(item.getSmallImage())
                        .placeholder(R.drawable.bg_reading_placeholder_small)
                        .error(ImageLoader.with(mContext)
                                .load(Integer.valueOf(R.drawable.bg_reading_placeholder_small))
                                .transforms(cropTransform, cornerSmall)
                                .transition(crossFadeTransition))
                        .transforms(cropTransform, cornerSmall)
                        .transition(crossFadeTransition)
                        .into((ImageView) helper.getView(R.id.iv_cover));
                break;
            case TYPE_EMPTY:
                // The empty row's texts and top icon are set here rather than in the layout, and
                // the retry button reports through the child-click listener.
                helper.addOnClickListener(R.id.btn_retry)
                        .setText(R.id.tv_title, "暂时没有您搜索的文章类型哦")
                        .setText(R.id.btn_retry, "换个类型试试");
                ((TextView) helper.getView(R.id.tv_title))
                        .setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.ic_no_collection), null, null);
                break;
            default:
                break;
        }
        // Runs after every type's branch, including the default one, so each bound row gets a
        // background that matches its current position.
        updateBackground(helper);
    }

    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, LessonBean item, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind. Any payload only re-applies the background,
        // the one part that depends on position and list size; text and images stay as they were.
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            updateBackground(helper);
        }
    }


    /**
     * Pre-increments and returns the new page, so from 1 it returns 2.
     */
    public int nextPage() {
        return ++currentPage;
    }

    /**
     * Does not notify the list, so rows already on screen change only when they are rebound.
     */
    public void setLockHidden(boolean lockHidden) {
        this.lockHidden = lockHidden;
    }

    public void resetPage() {
        currentPage = 1;
    }

    /**
     * A valid bottom space is a footer that fills what the rows after the filter row leave empty of
     * the list's height, so the filter row can still scroll up to its sticky place when few lessons
     * follow it (0 once they fill the list); false removes the footer.
     */
    public void bottomSpaceValid(boolean valid) {
        // Clearing every footer first keeps repeated calls from stacking spacers, and lets false
        // simply leave the list without one.
        removeAllFooterView();
        final RecyclerView recyclerView = getRecyclerView();
        // Without an attached RecyclerView there is nothing to measure against, so no footer is
        // added even when valid is true.
        if (valid && recyclerView != null) {
            View space = new View(mContext) {
                @Override
                public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // The height is recomputed on each measure pass rather than fixed, so it
                    // follows the rows currently laid out; the width takes whatever the parent
                    // offers.
                    setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getBottomSpaceHeight(recyclerView, this));
                }
            };
            space.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            addFooterView(space);
        }
    }

    /**
     * The list's height less the rows laid out from the filter row on; 0 when the filter row is not
     * laid out (it has scrolled off, so the rows below it already fill the list).
     */
    private int getBottomSpaceHeight(RecyclerView recyclerView, View space) {
        // Walks the attached children in layout order, summing heights from the filter row onward.
        // For example, a 1000px list showing a 200px featured row, a 100px filter row and two
        // 250px lessons gives below 600, so the footer gets 400.
        int below = 0;
        boolean afterFilter = false;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Stops at the footer itself, or at the container it has been placed in, so the spacer
            // never counts its own height.
            if (child == space || child == space.getParent()) {
                break;
            }
            int position = recyclerView.getChildAdapterPosition(child);
            // A child without an adapter position, such as a view being removed, cannot start the
            // count.
            if (position != RecyclerView.NO_POSITION && getItemViewType(position) == TYPE_FILTER) {
                afterFilter = true;
            }
            if (afterFilter) {
                below += child.getHeight();
            }
        }
        return afterFilter ? Math.max(0, recyclerView.getHeight() - below) : 0;
    }

    public void previousPage() {
        currentPage--;
    }

    private void updateBackground(BaseViewHolder holder) {
        // Every type check uses this adapter position, and the lesson case also compares it with
        // the last index of mData. For example, with 6 items only a lesson at position 5 gets the
        // rounded bottom.
        int position = holder.getAdapterPosition();
        if (getItemViewType(position) == TYPE_TODAY) {
            holder.itemView.setBackgroundResource(0);
        } else if (getItemViewType(position) == TYPE_BUY) {
            holder.itemView.setBackgroundResource(R.drawable.bg_rounded_fef8f3_10);
        } else if (getItemViewType(position) == TYPE_FILTER) {
            holder.itemView.setBackgroundResource(R.drawable.bg_rounded_top_white_10);
        } else if (getItemViewType(position) == TYPE_OTHER && position == mData.size() - 1) {
            holder.itemView.setBackgroundResource(R.drawable.bg_rounded_bottom_white_10);
        } else if (getItemViewType(position) == TYPE_EMPTY) {
            holder.itemView.setBackgroundResource(R.drawable.bg_rounded_bottom_white_10);
        } else if (getItemViewType(position) == TYPE_LIST_TOP) {
            holder.itemView.setBackgroundResource(R.drawable.bg_rounded_top_white_10);
        } else {
            // Any other row, such as a lesson that is not the last item, gets a plain white fill.
            holder.itemView.setBackgroundResource(R.color.colorFFFFFF);
        }
    }

}
