/*
 * Shows gift boxes, an expandable rule section and submitted address records in one multi-type
 * list. The view type of each bean picks its layout. A companion decoration adds top gaps and
 * draws section labels above the first gift and above the first address that follows a rule row.
 * The decoration decides by index into its own data list, so that list must be set to match the
 * adapter's rows. The last row gets an extra bottom margin.
 */
package com.syritra.jgdc.business.reading.adapter;

import android.support.annotation.NonNull;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.reading.lesson.ReadingSubscriptionUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.business.reading.activity.ReadingGiftSelectionActivity;
import com.syritra.jgdc.data.bean.reading.ReadingGiftBean;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReadingGiftAdapter extends BaseMultiItemQuickAdapter<ReadingGiftBean, BaseViewHolder> {
    public static final int TYPE_GIFT = 0;
    public static final int TYPE_RULE = 1;
    public static final int TYPE_ADDRESS = 2;
    /**
     * Ids from 1 up to this value qualify for type 1, and ids above it qualify for types 2 and 3.
     */
    public static final int GIFT_LIMIT = 220;

    /**
     * The rule depends on the type. Type 2 also needs readingDaysCurrent of at least 60 in the
     * "userInfo" preferences, and unknown types return false. For example, type 2 with id 300 and
     * 45 days gives false, and type 3 with id 300 gives true.
     */
    public static boolean canClaimGift(int type, int id) {
        SPUtils prefs = SPUtils.getInstance("userInfo");
        switch (type) {
            case 1:
                return id <= GIFT_LIMIT && id > 0;
            case 2:
                return id > GIFT_LIMIT && prefs.getInt("readingDaysCurrent") >= 60;
            case 3:
                return id > GIFT_LIMIT;
        }
        return false;
    }

    public ReadingGiftAdapter(List<ReadingGiftBean> data) {
        super(data);
        // Each bean's item type must be one of these three, or no layout is registered for it.
        addItemType(TYPE_GIFT, R.layout.item_reading_gift);
        addItemType(TYPE_RULE, R.layout.item_reading_gift_rule);
        addItemType(TYPE_ADDRESS, R.layout.item_reading_gift_address);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(@NonNull BaseViewHolder helper, ReadingGiftBean item) {
        switch (item.getItemType()) {
            case TYPE_GIFT:
                // Subscribe type 2 uses the 180 cover and 3 uses the 360 cover. Every other value
                // falls back to the 21 cover.
                switch (item.getSubscribeType()) {
                    case 2:
                        helper.setImageResource(R.id.iv_gift_cover, R.drawable.ic_reading_gift_180);
                        break;
                    case 3:
                        helper.setImageResource(R.id.iv_gift_cover, R.drawable.ic_reading_gift_360);
                        break;
                    default:
                        helper.setImageResource(R.id.iv_gift_cover, R.drawable.ic_reading_gift_21);
                }

                // Eligibility is checked at click time. An ineligible box shows a toast and does
                // not open the selection screen.
                helper.itemView.setOnClickListener(view -> {
                    if (!ReadingSubscriptionUtil.isSubscriptionEligible(item.getSubscribeType(),
                            item.getSubscribeId())) {
                        ToastUtils.showShort("暂时没有可领取的宝盒");
                        return;
                    }
                    Context context = mContext;
                    if (context == null) {
                        return;
                    }
                    ReadingGiftSelectionActivity.startGiftSelection(context, item.getSubscribeId());
                });
                break;
            case TYPE_RULE:
                View contentView = helper.getView(R.id.ll_rule_content);
                TextView ruleTitle = helper.getView(R.id.tv_rule_title);
                helper.setText(R.id.tv_rule_content, ReadingSubscriptionUtil.getGiftRule())
                        .getView(R.id.tv_rule_title).setOnClickListener(view -> {
                    // The visibility is flipped first, so the arrow below reads the new state and
                    // shows up when the content is now visible.
                    helper.setGone(R.id.ll_rule_content, contentView.getVisibility() != View.VISIBLE);
                    ruleTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(contentView.getVisibility() == View.VISIBLE
                            ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down), null);
                });
                break;
            case TYPE_ADDRESS:
                // subscribeTypeStr must be an integer string, or Integer.valueOf throws
                // NumberFormatException during binding.
                helper.setText(R.id.tv_address_name
                        , String.format("%d天酷阅读学习计划", Integer.valueOf(item.getSubscribeTypeStr())))
                        .setText(R.id.tv_address_type
                                , String.format("%s「晨曦礼盒」", item.getGiftTypeStr()))
                        .setText(R.id.tv_address_time,
                                String.format("填写时间：%s", item.getCreateTime()))
                        .setText(R.id.tv_address_user,
                                String.format("收件人：%s", item.getNickName()))
                        .setText(R.id.tv_address_phone,
                                String.format("手机号：%s", item.getPhone()))
                        .setText(R.id.tv_address_address,
                                String.format("邮寄地址：%s", item.getAddress()));
                break;
        }

        // Only the last row gets a 16dp bottom margin. Other rows are reset to 0 because recycled
        // holders keep the margin from an earlier bind.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            ViewGroup.MarginLayoutParams params
                    = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
            params.bottomMargin = ConvertUtils.dp2px(16);
            helper.itemView.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params
                    = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
            params.bottomMargin = 0;
            helper.itemView.setLayoutParams(params);
        }
    }

    /**
     * Item decoration for paint title and set item offsets of RecyclerView.
     */
    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Positions from the RecyclerView are used directly as indexes into this list.
         */
        public List<ReadingGiftBean> data = new ArrayList<>();
        public TextPaint paint = new TextPaint();
        public int labelOffset;

        public ItemDecoration() {
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(ConvertUtils.sp2px(13));
            paint.setColor(Color.parseColor("#8E8E93"));
            labelOffset = ConvertUtils.dp2px(14);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect,
                                   @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (data.isEmpty()) {
                return;
            }

            int pos = parent.getChildAdapterPosition(view);
            // A 40dp gap leaves room for a label, which onDraw draws 14dp above the row. For the
            // types [GIFT, GIFT, RULE, ADDRESS], the tops are 40, 16, 16 and 40.
            if (pos == 0 && data.get(0).getItemType() == TYPE_GIFT) {
                outRect.set(0, ConvertUtils.dp2px(40), 0, 0);
            } else if (pos > 0
                    && data.get(pos).getItemType() == TYPE_ADDRESS
                    && data.get(pos - 1).getItemType() == TYPE_RULE) {
                outRect.set(0, ConvertUtils.dp2px(40), 0, 0);
            } else {
                outRect.set(0, ConvertUtils.dp2px(16), 0, 0);
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c,
                           @NonNull RecyclerView parent,
                           @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            if (data.isEmpty()) {
                return;
            }

            // The gift label is drawn only when the first row is a gift and its holder is
            // currently laid out.
            if (data.get(0).getItemType() == TYPE_GIFT) {
                RecyclerView.ViewHolder firstHolder = parent.findViewHolderForAdapterPosition(0);
                if (firstHolder != null) {
                    View child = firstHolder.itemView;
                    c.drawText("待领取的宝盒", child.getLeft(), child.getTop() - labelOffset, paint);
                }
            }

            // The loop starts at 1 because each row is checked against the one before it, matching
            // the offset rule above.
            for (int i = 1; i < data.size(); i++) {
                if (data.get(i).getItemType() == TYPE_ADDRESS
                        && data.get(i - 1).getItemType() == TYPE_RULE) {
                    RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(i);
                    View child = holder == null ? null : holder.itemView;
                    // A row that is not currently laid out has no holder, so it gets no label.
                    if (child != null) {
                        c.drawText("已领取宝盒", child.getLeft(), child.getTop() - labelOffset, paint);
                    }
                }
            }
        }

        /**
         * Set data used to determine item view types; offsets and labels are skipped while it is empty.
         *
         * @param data List used to determine view type of items
         */
        public void setData(List<ReadingGiftBean> data) {
            // The list is stored by reference, so later changes to it are seen at the next layout
            // and draw.
            this.data = data;
        }
    }
}
