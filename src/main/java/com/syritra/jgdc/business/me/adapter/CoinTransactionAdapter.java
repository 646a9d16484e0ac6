/*
 * Binds coin transaction records to rows showing the title, signed amount text and creation time,
 * and colors the amount by the sign of its delta.
 */
package com.syritra.jgdc.business.me.adapter;

import android.support.annotation.Nullable;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.CoinTransactionRecordBean;

import java.util.List;

public class CoinTransactionAdapter extends BaseQuickAdapter<CoinTransactionRecordBean, BaseViewHolder> {

    public CoinTransactionAdapter(@Nullable List<CoinTransactionRecordBean> data) {
        super(R.layout.item_coin_record, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CoinTransactionRecordBean item) {
        Context context = helper.itemView.getContext();
        // Only a delta above zero uses the accent color. A delta of 0 or less shows in the normal
        // black text color.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_amount, item.getDeltaText())
                .setText(R.id.tv_time, item.getCreatedAt())
                .setTextColor(R.id.tv_amount, context.getResources().getColor(item.getDelta() > 0 ?
                        R.color.colorAccentDark : R.color.colorTextBlack));
    }
}
