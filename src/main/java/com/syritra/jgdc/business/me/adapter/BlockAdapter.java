/*
 * Binds fixed title-and-icon entries, each holding a string resource and a drawable resource, to
 * block rows. The vertical padding depends on the row position. BlockItem pairs the two resource
 * ids and gives them value equality.
 */
package com.syritra.jgdc.business.me.adapter;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

public class BlockAdapter extends BaseQuickAdapter<BlockAdapter.BlockItem, BaseViewHolder> {
    public final int paddingSmall;
    public final int paddingLarge;

    public BlockAdapter(@Nullable List<BlockItem> data) {
        super(R.layout.item_me_block, data);

        paddingSmall = ConvertUtils.dp2px(8);
        paddingLarge = ConvertUtils.dp2px(16);
    }

    @Override
    public void convert(BaseViewHolder helper, BlockItem item) {
        helper.setText(R.id.tv_title, BlockItem.titleOf(item))
                .setImageResource(R.id.iv_icon, BlockItem.iconOf(item));

        // Adapter positions 0 to 3 get 16dp top and 8dp bottom padding, and later positions get
        // the reverse. For example, position 5 gets 8dp on top and 16dp below. Both branches set
        // all four sides, so a recycled view never keeps the other layout.
        if (helper.getAdapterPosition() < 4) {
            helper.itemView.setPaddingRelative(0, paddingLarge, 0, paddingSmall);
        } else {
            helper.itemView.setPaddingRelative(0, paddingSmall, 0, paddingLarge);
        }
    }

    public static class BlockItem {
        @StringRes
        public int title;

        @DrawableRes
        public int icon;

        public BlockItem(@StringRes int title, @DrawableRes int icon) {
            this.title = title;
            this.icon = icon;
        }

        public int getTitle() {
            return title;
        }

        public static int iconOf(BlockItem item) {
            return item.icon;
        }

        /**
         * Combines both ids, so two items with the same title and icon hash alike, as equals
         * requires.
         */
        @Override
        public int hashCode() {
            return Integer.valueOf(title).hashCode() * 31 + Integer.valueOf(icon).hashCode() * 12;
        }

        public static int titleOf(BlockItem item) {
            return item.title;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // instanceof is false for null, so equals(null) returns false without a cast.
            if (!(obj instanceof BlockItem)) {
                return false;
            }
            BlockItem target = ((BlockItem) obj);
            return target.title == title && target.icon == icon;
        }
    }
}
