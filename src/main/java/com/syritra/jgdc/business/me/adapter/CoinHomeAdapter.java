/*
 * Binds coin home entries of two kinds, section titles and detail rows with a button and an icon,
 * to separate layouts chosen by each bean's item type. On each bind the row's margins are reset
 * and then set for its kind. Detail icons load asynchronously, and a view tag keeps a late load
 * from landing on a recycled row.
 */
package com.syritra.jgdc.business.me.adapter;

import android.support.annotation.NonNull;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import e.app.core.util.ImageLoader;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.CoinHomeBean;

import com.blankj.utilcode.util.ConvertUtils;

public class CoinHomeAdapter extends BaseMultiItemQuickAdapter<CoinHomeBean, BaseViewHolder> {
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_DETAIL = 1;

    public final int smallMargin;
    public final int mediumMargin;
    public final int titleTopMargin;
    public final int iconSize;


    public CoinHomeAdapter() {
        super(null);

        addItemType(TYPE_TITLE, R.layout.item_coin_title);
        addItemType(TYPE_DETAIL, R.layout.item_coin_detail);
        smallMargin = ConvertUtils.dp2px(12);
        mediumMargin = ConvertUtils.dp2px(16);
        titleTopMargin = ConvertUtils.dp2px(40);
        iconSize = ConvertUtils.dp2px(50);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CoinHomeBean item) {
        // Every bind resets the top margin to 0 and the side margins to 16dp first, so a reused
        // view drops values left by the other row type.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
        lp.topMargin = 0;
        lp.leftMargin = lp.rightMargin = mediumMargin;

        switch (item.getItemType()) {
            case TYPE_TITLE:
                // In SpanUtils, styling calls after an append apply to that appended segment, so
                // only the title is bold and only the description gets size 11 and the grey color.
                helper.setText(R.id.tv_title,
                        new SpanUtils().append(item.getTitle()).setBold()
                                .append(item.getDescription()).setFontSize(11, true)
                                .setForegroundColor(mContext.getResources().getColor(R.color.color4A4A4A))
                                .create());
                lp.topMargin = titleTopMargin;
                break;
            case TYPE_DETAIL:
                helper.setText(R.id.btn_click, item.getButtonText())
                        .setText(R.id.tv_title,
                                new SpanUtils().append(item.getTitle())
                                        .append(item.getDescription()).setFontSize(13, true)
                                        .create())
                        .addOnClickListener(R.id.btn_click);

                final TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
                // Clearing the compound drawables first keeps a recycled view from showing the
                // previous row's icon while the new one loads.
                tvTitle.setCompoundDrawablesRelative(null, null, null, null);
                // The tag records which item the view currently shows. The callback compares it by
                // identity and drops results for an item the view no longer holds.
                tvTitle.setTag(R.id.tv_title, item);
                ImageLoader.loadDrawable(mContext, item.getIcon(), R.drawable.ic_coin_approach, (success, originDrawable) -> {
                    if (success && tvTitle.getTag(R.id.tv_title) == item) {
                        Drawable icon = originDrawable;
                        // setCompoundDrawablesRelative draws with the drawable's existing bounds,
                        // so a 50dp square is set first or the icon could be missing or mis-sized.
                        icon.setBounds(0, 0, iconSize, iconSize);
                        tvTitle.setCompoundDrawablesRelative(icon, null, null, null);
                    }
                });
                // Only the row at layout position header count + 1 gets the 12dp top margin, and
                // other detail rows get 16dp. For example, with one header that is position 2.
                if (helper.getLayoutPosition() == (getHeaderLayoutCount() + 1)) {
                    lp.topMargin = smallMargin;
                } else {
                    lp.topMargin = mediumMargin;
                }
                break;
        }
        helper.itemView.setLayoutParams(lp);
    }
}
