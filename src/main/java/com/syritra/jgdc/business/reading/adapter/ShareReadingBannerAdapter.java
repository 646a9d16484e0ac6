/*
 * Binds lesson items of two layout types into a RecyclerView list and draws separators between its
 * rows. convert fills only type-3 rows with source, title, date, a badge or a lock icon, and a
 * cropped rounded cover. It then sets a background and bottom margin on every row: a type-5 row
 * gets rounded top corners, and a type-3 row in the last position gets rounded bottom corners plus
 * a margin. The nested Decoration pads rows and draws divider lines. Image transformations, the
 * fade transition and both lock drawables are built once in the constructor and reused on every
 * bind.
 */
package com.syritra.jgdc.business.reading.adapter;

import android.support.annotation.NonNull;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class ShareReadingBannerAdapter extends BaseMultiItemQuickAdapter<LessonBean, BaseViewHolder> {

    public final CenterCrop coverTransformation;
    public final RoundedCorners cornerTransformation;
    public final DrawableTransitionOptions transitionOptions;
    public final Drawable lockedDrawable;
    public final Drawable unlockedDrawable;

    public ShareReadingBannerAdapter(Context context) {
        super(null);
        // mContext must be set before the getDrawable calls below, which read resources through
        // it.
        mContext = context;
        // Only type 3 gets its views filled in convert; type 5 only receives a background.
        addItemType(3, R.layout.item_reading_other);
        addItemType(5, R.layout.item_reading_share_banner);
        coverTransformation = new CenterCrop();
        // The 3dp corner radius is converted to pixels for the device density.
        cornerTransformation = new RoundedCorners(ConvertUtils.dp2px(3.0F));
        // A 300 ms cross-fade with cross-fading enabled, so the placeholder fades out while the
        // image fades in.
        transitionOptions = DrawableTransitionOptions.with((TransitionFactory) new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build());
        // Both lock drawables are loaded once and shared by every row as the end icon of the date
        // text.
        lockedDrawable = mContext.getResources().getDrawable(R.drawable.ic_reading_locked);
        unlockedDrawable = mContext.getResources().getDrawable(R.drawable.ic_reading_unlocked);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LessonBean item) {
        if (item.getItemType() == 3) {
            // TextUtils.isEmpty covers both null and "", so either hides the source line.
            if (!TextUtils.isEmpty(item.getSource())) {
                helper.getView(R.id.tv_title_from).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title_from, String.format(mContext.getString(R.string.read_source), item.getSource()));
            } else {
                helper.getView(R.id.tv_title_from).setVisibility(View.GONE);
            }
            // The two visibility conditions are exact complements, so each row shows exactly one
            // of iv_type and tv_date_state. The icon is the free one only when isGiven(): a free
            // but not given lesson shows the trial icon.
            helper.setText(R.id.tv_title,
                    item.getTitleTranslate())
                    .setText(R.id.tv_date_state, item.getLearnDayFormatted() + "   |")
                    .setGone(R.id.iv_type, item.isFree() || item.isGiven())
                    .setGone(R.id.tv_date_state, !item.isFree() && !item.isGiven())
                    .setImageResource(R.id.iv_type, item.isGiven() ? R.drawable.ic_reading_free : R.drawable.ic_reading_trial);
            TextView tvDateState = helper.getView(R.id.tv_date_state);
            // The relative variant places the lock at the end side, which follows the layout
            // direction.
            tvDateState.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, item.isLocked() ? lockedDrawable : unlockedDrawable, null);
            // On failure the placeholder resource itself is loaded with the same crop, corners and
            // fade, so failed covers match loaded ones. The crop runs before the rounding, so
            // corners are cut from the cropped image.
            ImageLoader.with(mContext)
                    .load(item.getSmallImage())
                    .placeholder(R.drawable.bg_reading_placeholder_small)
                    .error(ImageLoader.with(mContext).load(R.drawable.bg_reading_placeholder_small)
                            .transforms(coverTransformation, cornerTransformation)
                            .transition(transitionOptions))
                    .transforms(coverTransformation, cornerTransformation)
                    .transition(transitionOptions)
                    .into((ImageView) helper.getView(R.id.iv_cover));
        }

        // Runs for every row type. The margin is reset to 0 first because row views are recycled:
        // a view once used for the last row would otherwise keep its 16dp margin.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
        layoutParams.bottomMargin = 0;
        if (item.getItemType() == 5) {
            helper.itemView.setBackgroundResource(R.drawable.bg_rounded_top_white_10);
        }
        else if (item.getItemType() == 3 && helper.getAdapterPosition() == mData.size() - 1) {
            layoutParams.bottomMargin = ConvertUtils.dp2px(16.0F);
            helper.itemView.setBackgroundResource(R.drawable.bg_rounded_bottom_white_10);
        }
        else {
            helper.itemView.setBackgroundResource(R.color.colorFFFFFF);
        }
        // Setting the params again applies the changed margin to the view.
        helper.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Insets every row by 16dp on the left and right, adds 16dp below the last item, and draws 1px
     * gray lines between rows.
     */
    public static class Decoration extends RecyclerView.ItemDecoration {

        public final int offset;
        public Paint mPaint;

        public Decoration() {
            offset = ConvertUtils.dp2px(16.0F);
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStrokeWidth(1);
            mPaint.setColor(Color.parseColor("#C8C7CC"));
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // state.getItemCount() counts adapter items, not visible children: with 5 items only
            // position 4 gets the bottom offset.
            if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) {
                outRect.set(offset, 0, offset, offset);
            }
            else {
                outRect.set(offset, 0, offset, 0);
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // The loop stops one short, so the last attached child gets no line. Each line lies at
            // the child's bottom, inset by offset on both sides.
            for (int i = 0; i < parent.getChildCount() - 1; i++) {
                View child = parent.getChildAt(i);
                c.drawLine(child.getLeft() + offset, child.getBottom(), child.getRight() - offset, child.getBottom(), mPaint);
            }
        }
    }
}
