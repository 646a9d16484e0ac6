/*
 * Binds prize records to rows showing a cover image, name and content line. The type decides
 * whether the row offers a fill-address button or a copy-code button, and each button's enabled
 * state comes from the record. The nested decoration spaces the rows evenly.
 */
package com.syritra.jgdc.business.me.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.common.Clipboard;
import app.velterel.route.imageload.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.business.reading.activity.ReadingAddressActivity;
import com.syritra.jgdc.data.bean.PrizeRecordBean;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

public class PrizeRecordAdapter extends BaseQuickAdapter<PrizeRecordBean, BaseViewHolder> {
    /**
     * The context passed in is used for image loading, string formatting and building the address
     * screen intent.
     */
    public final Context mContext;

    public PrizeRecordAdapter(Context context, @Nullable List<PrizeRecordBean> data) {
        super(R.layout.item_prize_record, data);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PrizeRecordBean item) {
        ImageLoader.with(mContext).load(item.getCover()).error(R.mipmap.ic_launcher).into((ImageView) helper.getView(R.id.iv_icon));
        // Type 2 is the only one that shows the address button and its text. Every other type
        // shows the copy button.
        switch (item.getType()) {
            case 2:
                helper.setGone(R.id.btn_fill_address, true)
                        .setGone(R.id.btn_copy_content, false)
                        .setText(R.id.tv_prize_content, item.getText());
                break;
            default:
                // When the code is empty the content line falls back to the prize name.
                helper.setGone(R.id.btn_fill_address, false)
                        .setGone(R.id.btn_copy_content, true)
                        .setText(R.id.tv_prize_content, TextUtils.isEmpty(item.getCode()) ?
                                item.getName() : item.getCode());
                break;
        }

        helper.setText(R.id.tv_prize_name, String.format(mContext.getString(R.string.prize_name), item.getName()));
        // Copying is enabled only when the status is 0. The listener is attached either way, but a
        // disabled view does not deliver clicks.
        helper.getView(R.id.btn_copy_content).setEnabled(item.getStatus() == 0);
        helper.getView(R.id.btn_copy_content).setOnClickListener((view -> {
            Clipboard.copyTextWithToast(item.getCode());
        }));
        Button fillAddressBtn = (Button) helper.getView(R.id.btn_fill_address);
        // The address button stays enabled only while no address is recorded. A tap opens the
        // address screen for this record's id.
        fillAddressBtn.setEnabled(TextUtils.isEmpty(item.getAddress()));
        fillAddressBtn.setOnClickListener((view -> {
            ActivityUtils.startActivity(ReadingAddressActivity.createRecordIntent(mContext, item.getId()));
        }));
    }

    public static class PrizeItemDecoration extends RecyclerView.ItemDecoration {
        public final int dividerMargin;

        public PrizeItemDecoration() {
            dividerMargin = ConvertUtils.dp2px(16);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // The first row gets 16dp on all sides, and later rows get no top offset. Each gap
            // between rows is therefore 16dp from the previous row's bottom rather than 32dp.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(dividerMargin, dividerMargin, dividerMargin, dividerMargin);
            } else {
                outRect.set(dividerMargin, 0, dividerMargin, dividerMargin);
            }
        }
    }
}
