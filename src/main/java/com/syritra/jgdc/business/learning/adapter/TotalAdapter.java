/*
 * Lists vocabulary books grouped under category headers: type 1 rows show a BookCategoryBean name,
 * while types 2 and 3 share one layout and show a BookBean. Each book row's click is handled by a
 * TotalAdapterBookClickListener built from this adapter and the book. The listener registered
 * through setOnBookClickListener can be read through the static getBookClickListener.
 */
package com.syritra.jgdc.business.learning.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.BookBean;
import com.syritra.jgdc.data.bean.BookCategoryBean;

import learning.adapter.support.TotalAdapterBookClickListener;

import java.util.List;

public class TotalAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public final Context mContext;
    public BookClickListener mListener;

    public TotalAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        mContext = context;
        addItemType(1, R.layout.item_vocabulary_title);
        addItemType(2, R.layout.item_vocabulary_charges);
        addItemType(3, R.layout.item_vocabulary_charges);
    }

    /**
     * Returns the listener stored on the given adapter, which is null until one is set.
     */
    public static BookClickListener getBookClickListener(TotalAdapter adapter) {
        return adapter.mListener;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                BookCategoryBean bean = (BookCategoryBean) item;
                helper.setText(R.id.tv_title, bean.getName());
                break;
            case 2:
            case 3:
                BookBean book = (BookBean) item;
                // The row's click handler is replaced on every bind so that it always refers to
                // the book being shown.
                helper.itemView.setOnClickListener(new TotalAdapterBookClickListener(this, book));
                // A book with an id of zero or above shows its word count in the word_count_brace
                // format plus the arrow. A negative id shows only the name, with the count and
                // arrow made invisible.
                if (book.getId() >= 0) {
                    helper.setText(R.id.tv_name_charge, book.getName())
                            .setVisible(R.id.tv_count_charge, true)
                            .setText(R.id.tv_count_charge, String.format(mContext.getResources().getString(R.string.word_count_brace), book.getWordCount()))
                            .setVisible(R.id.iv_arrow, true);
                } else {
                    helper.setText(R.id.tv_name_charge, book.getName())
                            .setVisible(R.id.tv_count_charge, false)
                            .setVisible(R.id.iv_arrow, false);
                }
                break;
            default:
                break;
        }
    }

    public void setOnBookClickListener(BookClickListener listener) {
        mListener = listener;
    }

    public interface BookClickListener {
        void onBookClick(BookBean book);
    }
}
