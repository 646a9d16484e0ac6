/*
 * Shows a summary list of words, each row giving the word, its phonetic symbol and its definition,
 * and passes a tapped row's WordBean to the registered WordClickListener.
 */
package com.syritra.jgdc.business.learning.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.WordBean;

import java.util.List;

public class WordAdapter extends BaseQuickAdapter<WordBean, BaseViewHolder> {

    public WordClickListener mListener;

    public WordAdapter(@Nullable List<WordBean> data) {
        super(R.layout.item_learning_summary, data);
    }

    public void setOnWordClickListener(WordClickListener listener) {
        mListener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, WordBean item) {
        helper.setText(R.id.tv_word, item.getWord())
                .setText(R.id.tv_phonetic, item.getPhoneticSymbol())
                .setText(R.id.tv_definition, item.getDefinition());
        // mListener is read when the tap happens, so a listener set after binding still receives
        // clicks; while none is set, taps do nothing.
        helper.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onWordClick(item);
            }
        });
    }

    public interface WordClickListener {
        void onWordClick(WordBean word);
    }

}
