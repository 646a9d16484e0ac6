/*
 * Binds a plain list of book categories, each showing a cover image and a name, and forwards a tap
 * on a row to an optional listener.
 */
package com.syritra.jgdc.business.vocabulary.adapter;

import android.support.annotation.Nullable;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.BookCategoryBean;

import app.velterel.route.imageload.ImageLoader;

import java.util.List;

@Deprecated
public class CategoryAdapter extends BaseQuickAdapter<BookCategoryBean, BaseViewHolder> {

    /**
     * Optional, and it may be set or replaced after rows are bound, because each click handler
     * reads it at tap time rather than capturing it.
     */
    public OnCategoryClickListener mListener;

    public CategoryAdapter(@Nullable List<BookCategoryBean> data) {
        super(R.layout.item_vocabulary_category, data);
    }

    public void setListener(OnCategoryClickListener listener) {
        mListener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, BookCategoryBean bean) {
        ImageLoader.with(helper.itemView.getContext())
                .load(bean.getCover())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into((ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_name_category, bean.getName())
                .itemView.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onCategoryClick(bean);
        });
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(BookCategoryBean bean);
    }
}
