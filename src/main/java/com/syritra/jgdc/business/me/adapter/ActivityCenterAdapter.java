/*
 * Binds activity entries to rows showing a title, content text and a "go" button, and styles the
 * final row as the rounded bottom of a white card. The button's clicks are routed to the adapter's
 * child-click listener. The nested decoration draws inset grey divider lines between the visible
 * rows.
 */
package com.syritra.jgdc.business.me.adapter;

import android.support.annotation.NonNull;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.ActivityBean;

import com.blankj.utilcode.util.ConvertUtils;

public class ActivityCenterAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {

    public ActivityCenterAdapter() {
        super(R.layout.item_activity_center, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ActivityBean item) {
        // Registering the button with addOnClickListener sends its taps to the adapter's
        // item-child click listener, so handling lives wherever that listener is set.
        helper.setText(R.id.tv_activity_title, item.getName())
                .setText(R.id.tv_activity_content, item.getContent())
                .setText(R.id.btn_activity_go, item.getButtonText())
                .addOnClickListener(R.id.btn_activity_go);

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
        // Both branches set the background and the margin because row views are reused. Without
        // the else branch, a recycled former last row would keep its rounded corners and its 16dp
        // bottom gap.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.itemView.setBackgroundResource(R.drawable.bg_rounded_bottom_white_10);
            lp.bottomMargin = ConvertUtils.dp2px(16);
        } else {
            helper.itemView.setBackgroundColor(Color.WHITE);
            lp.bottomMargin = 0;
        }
        helper.itemView.setLayoutParams(lp);
    }

    /**
     * Draws a 1px line in #C8C7CC along the bottom edge of each row, inset 16dp from both sides.
     */
    public static class Decoration extends RecyclerView.ItemDecoration {
        public int dividerMargin = ConvertUtils.dp2px(16);
        public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public Decoration() {
            mPaint.setStrokeWidth(1);
            mPaint.setColor(Color.parseColor("#C8C7CC"));
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            int childCount = parent.getChildCount();

            // Stopping at childCount - 1 leaves out the last attached child: with 5 visible
            // children, lines go under children 0 to 3. This counts views on screen, not adapter
            // positions.
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);
                c.drawLine(child.getLeft() + dividerMargin,
                        child.getBottom(),
                        child.getRight() - dividerMargin,
                        child.getBottom(),
                        mPaint);
            }
        }
    }
}
