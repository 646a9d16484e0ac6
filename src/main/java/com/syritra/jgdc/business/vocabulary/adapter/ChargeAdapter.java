/*
 * Binds a plain list of paid books, showing a cropped, rounded cover, the name, a word count and a
 * get or bought button. Taps on the row and on the button go to the two methods of an optional
 * listener. The listener is looked up at tap time, so it can be set after binding.
 */
package com.syritra.jgdc.business.vocabulary.adapter;

import android.support.annotation.Nullable;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.BookBean;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.MultiTransformation;
import app.velterel.route.imageload.ImageLoader;

import java.util.List;

@Deprecated
public class ChargeAdapter extends BaseQuickAdapter<BookBean, BaseViewHolder> {

    public OnChargeClickListener mListener;

    public ChargeAdapter(@Nullable List<BookBean> data) {
        super(R.layout.item_vocabulary_charges, data);
    }

    public void setListener(OnChargeClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void convert(BaseViewHolder helper, BookBean bean) {
        // The cover is centre-cropped first and then given 8 dp rounded corners, in that order.
        ImageLoader.with(helper.itemView.getContext())
                .load(bean.getCover())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8))))
                .into((ImageView) helper.getView(R.id.iv_cover));
        // A bought book shows the bought label and a disabled button, so it cannot fire
        // onBuyClick.
        helper.setText(R.id.tv_name_charge, bean.getName())
                .setText(R.id.tv_count_charge, String.format(mContext.getResources().getString(R.string.word_count_brace), bean.getWordCount()))
                .setText(R.id.btn_go_buy, mContext.getString(bean.isBought() ? R.string.bought : R.string.get))
                .getView(R.id.btn_go_buy).setEnabled(!bean.isBought());
        helper.itemView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onItemClick(bean);
            }
        });
        // The button gets its own handler, so a tap on it reaches onBuyClick instead of the row's
        // onItemClick.
        helper.getView(R.id.btn_go_buy).setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onBuyClick(bean);
            }
        });
    }

    public interface OnChargeClickListener {
        void onItemClick(BookBean bean);

        void onBuyClick(BookBean bean);
    }
}
