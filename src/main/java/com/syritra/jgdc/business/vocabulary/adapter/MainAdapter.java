/*
 * Binds a mixed list of category, title, game and paid-book items, each type mapped to its own
 * layout by the constants below. Every bound row first gets a click handler built from the
 * adapter, its type, holder and item; category rows then replace it with an expand-toggle handler.
 * The adapter also carries state for those handlers to use: a category list, the current book and
 * an item click callback.
 */
package com.syritra.jgdc.business.vocabulary.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.BookBean;
import com.syritra.jgdc.data.bean.BookCategoryBean;

import app.vocabulary.listener.ExpandToggleListener;
import app.vocabulary.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item types come from each entity's getItemType, and convert casts the entity by type, so an
     * item paired with the wrong bean class fails with a ClassCastException.
     */
    public static final int TYPE_CATEGORY = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_GAME = 2;
    public static final int TYPE_CHARGE = 3;
    public Context mContext;
    public List<BookCategoryBean> categories = new ArrayList<>();
    public BookBean currentBook;
    public OnItemClickListener mListener;

    public MainAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        mContext = context;
        addItemType(TYPE_TITLE, R.layout.item_vocabulary_title);
        addItemType(TYPE_CATEGORY, R.layout.item_vocabulary_category);
        addItemType(TYPE_GAME, R.layout.item_vocabulary_game);
        addItemType(TYPE_CHARGE, R.layout.item_vocabulary_charges);
    }

    public void setCurrentBook(BookBean currentBook) {
        this.currentBook = currentBook;
    }

    /**
     * Returns the live list itself, so changes a caller makes show through the adapter.
     */
    public List<BookCategoryBean> getCategories() {
        return categories;
    }

    public BookBean getCurrent() {

        // With no current book set, a new placeholder BookBean is built on every call instead of
        // returning null.
        if (currentBook == null) {
            return new BookBean(true, "\u65e0");
        }
        return currentBook;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {

        int tp = baseViewHolder.getItemViewType();
        // Set for every type first; the category case then overwrites it, because a view keeps
        // only the last click listener set.
        baseViewHolder.itemView.setOnClickListener(new ItemClickListener(this, tp, baseViewHolder, multiItemEntity));
        switch (tp) {
            case TYPE_CATEGORY:
                BookCategoryBean category = (BookCategoryBean) multiItemEntity;
                baseViewHolder.setText(R.id.tv_name_category, category.getName());
                baseViewHolder.itemView.setOnClickListener(new ExpandToggleListener(this, category, baseViewHolder));
                break;
            case TYPE_TITLE:
                baseViewHolder.setText(R.id.tv_title, ((BookCategoryBean) multiItemEntity).getName());
                break;
            case TYPE_GAME:
                BookBean game = (BookBean) multiItemEntity;
                baseViewHolder.setText(R.id.tv_name_game, game.getName())
                        .setText(R.id.tv_count_game, String.format(mContext.getResources().getString(R.string.word_count_brace), game.getWordCount()));
                break;
            case TYPE_CHARGE:
                BookBean charge = (BookBean) multiItemEntity;
                baseViewHolder.setText(R.id.tv_name_charge, charge.getName());
                // Both views are made visible on every bind, so a recycled charge row shows them
                // even if they were hidden before.
                baseViewHolder.setVisible(R.id.tv_count_charge, true)
                        .setText(R.id.tv_count_charge, String.format(mContext.getResources().getString(R.string.word_count_brace), charge.getWordCount()))
                        .setVisible(R.id.iv_arrow, true);
                break;
            default:
                break;
        }
    }

    public interface OnItemClickListener {
        void onChildClick(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity);
    }
}
