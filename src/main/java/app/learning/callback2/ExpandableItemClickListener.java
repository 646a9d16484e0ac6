/*
 * Handles taps on an expandable row in the detail buttons' list. When DetailButtons.isNotVip
 * returns false, it opens a paid-user dialog instead of toggling the row. Otherwise it collapses
 * or expands the row at the holder's adapter position. It pauses the first sub-item's video before
 * collapsing and resumes it after expanding. The dialog's positive action goes to a
 * PaidUserDialogListener built with this listener.
 */
package app.learning.callback2;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.widget.DetailButtons;

import cn.jzvd.Jzvd;

import app.dialog2.CommonDialog;
import com.blankj.utilcode.util.SPUtils;
import learning.adapter.support.CategoryItem;

public class ExpandableItemClickListener implements View.OnClickListener {
    public final DetailButtons.DetailAdapter adapter;
    public final BaseViewHolder helper;
    public final CategoryItem expandableItem;

    public ExpandableItemClickListener(DetailButtons.DetailAdapter adapter, BaseViewHolder helper, CategoryItem item) {
        this.adapter = adapter;
        this.helper = helper;
        expandableItem = item;
    }

    @Override
    public void onClick(View v) {
        if (!DetailButtons.isNotVip(adapter.buttons)) {
            // A stored userStatus of 3 picks the buy-again label for the positive button, and any
            // other value picks the confirm label.
            int userStatus = SPUtils.getInstance("userInfo").getInt("userStatus");
            new CommonDialog(DetailButtons.DetailAdapter.getAdapterContext(adapter))
                    .setContent(R.string.tip_only_for_paid_user_short)
                    .setPositiveText(userStatus == 3 ? R.string.game_buy_again : R.string.confirm)
                    .setListener(new PaidUserDialogListener(this))
                    .show();
            return;
        }

        // The position is read at tap time, so it follows rows that have moved since they were
        // bound.
        int pos = helper.getAdapterPosition();
        try {
            if (expandableItem.isExpanded()) {
                // Only the first sub-item's playing state is checked, and when it isn't playing
                // the player is left alone.
                if (expandableItem.getSubItem(0).isPlaying()) {
                    Jzvd.goOnPlayOnPause();
                }
                adapter.collapse(pos);
            } else {
                adapter.expand(pos);
                if (expandableItem.getSubItem(0).isPlaying()) {
                    Jzvd.goOnPlayOnResume();
                }
            }
        } catch (Exception e) {
            // Any exception thrown while toggling, including one from getSubItem(0), is printed
            // and the tap does nothing more.
            e.printStackTrace();
        }
    }
}
