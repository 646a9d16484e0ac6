/*
 * Binds purchase and refund records to rows by mapping the transaction type to a title. The amount
 * in cents is shown as a signed decimal, and the creation time is formatted as a full timestamp.
 */
package com.syritra.jgdc.business.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.TransactionRecordBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class TransactionAdapter extends BaseQuickAdapter<TransactionRecordBean, BaseViewHolder> {

    public TransactionAdapter(@Nullable List<TransactionRecordBean> data) {
        super(R.layout.item_coin_record, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TransactionRecordBean item) {
        // Type 2 is the cashback case and the only one shown with a plus sign below. Type 1 titles
        // depend on the book and the game flag, and unlisted types fall back to a generic label.
        if (item.getTransactionType() == 2) {
            helper.setText(R.id.tv_title, "返现");
        } else if (item.getTransactionType() == 1) {
            // A game purchase with a book joins both names, a game purchase without a book shows
            // the game label alone, and other type 1 records show the book name.
            if (item.getBook() != null && item.getGameIncluded() == 1) {
                helper.setText(R.id.tv_title, "学习笃局 + " + item.getBook().getName());
            } else if (item.getBook() == null && item.getGameIncluded() == 1) {
                helper.setText(R.id.tv_title, "学习笃局");
            } else {
                helper.setText(R.id.tv_title, item.getBook().getName());
            }
        } else if (item.getTransactionType() == 3) {
            helper.setText(R.id.tv_title, "极光币");
        } else if (item.getTransactionType() == 11) {
            helper.setText(R.id.tv_title, "极光剧场");
        } else if (item.getTransactionType() == 12) {
            helper.setText(R.id.tv_title, "名师讲词");
        } else {
            helper.setText(R.id.tv_title, "其他商品");
        }

        // Cents are turned into units with two decimals: 1999 gives "-19.99", or "+19.99" for type
        // 2. The color is always reset to black because this layout is shared with the coin rows,
        // which recolor the amount.
        helper.setText(R.id.tv_amount,
                String.format(Locale.getDefault(),
                        item.getTransactionType() == 2 ? "+%.2f" : "-%.2f",
                        item.getAmount() * 1.0f / 100))
                .setTextColor(R.id.tv_amount, mContext.getResources().getColor(R.color.colorTextBlack))
                .setText(R.id.tv_time, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(item.getCreatedAt()));
    }
}
