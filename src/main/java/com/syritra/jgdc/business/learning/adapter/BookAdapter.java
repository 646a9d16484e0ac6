/*
 * Binds book entries to list rows, using one of two layouts chosen at construction. Type 0 shows
 * the name and word count, and its description and select buttons are registered as child clicks
 * with the base adapter. Every other type shows a game row, and a tap on the whole row is passed
 * to OnBookClickListener.
 */
package com.syritra.jgdc.business.learning.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.BookBean;

import java.util.List;

public class BookAdapter extends BaseQuickAdapter<BookBean, BaseViewHolder> {
    /**
     * This is read when a game row is tapped, not when the row is bound, so a listener set after
     * binding still takes effect.
     */
    public OnBookClickListener mListener;
    public final int mType;

    public BookAdapter() {
        this(0, null);
    }

    public void setOnItemClickListener(OnBookClickListener listener) {
        mListener = listener;
    }

    public BookAdapter(int selectState, @Nullable List<BookBean> data) {
        // selectState 0 picks the free-book layout and any other value picks the game layout. The
        // same value is kept in mType so that convert fills the view ids of the matching layout.
        super(selectState == 0 ? R.layout.item_book_free : R.layout.item_vocabulary_game, data);
        mType = selectState;
    }

    @Override
    public void convert(final BaseViewHolder helper, final BookBean item) {
        if (mType == 0) {
            helper.setText(R.id.tv_book_name, item.getName())
                    .setText(R.id.tv_word_count, String.format(helper.itemView.getContext().getString(R.string.word_count), item.getWordCount()));
            helper.addOnClickListener(R.id.btn_description);
            helper.addOnClickListener(R.id.btn_select);
        } else {
            int learntWordCount = item.getLearntWordCount();
            helper.setText(R.id.tv_name_game, item.getName());
            // A negative learnt count hides progress. For example, 12 learnt of 300 formats both
            // numbers through word_count1, while -1 learnt shows only the 300 through word_count.
            if (learntWordCount >= 0) {
                helper.setText(R.id.tv_count_game, String.format(helper.itemView.getContext().getString(R.string.word_count1), learntWordCount, item.getWordCount()));
            } else {
                helper.setText(R.id.tv_count_game, String.format(helper.itemView.getContext().getString(R.string.word_count), item.getWordCount()));
            }
            helper.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(item);
                }
            });
        }
    }

    public interface OnBookClickListener {
        void onItemClick(BookBean bookBean);
    }

}
