/*
 * Toggles one CategoryItem row of a DetailAdapter and keeps video playback in step with it. When
 * the adapter's isAutoPlay check fails, a CommonDialog with the paid-user tip is shown instead,
 * and PayDialogCallback handles its positive button. Otherwise the row at the holder's current
 * adapter position collapses or expands. The first sub-item's playing flag decides whether media
 * is paused or restarted.
 */
package learning.adapter.support;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.adapter.DetailAdapter;

import cn.jzvd.JZMediaManager;

import app.dialog2.CommonDialog;

import com.blankj.utilcode.util.SPUtils;

public class DetailExpandClickListener implements View.OnClickListener {

    public final DetailAdapter adapter;
    public final BaseViewHolder helper;
    public final CategoryItem item;

    public DetailExpandClickListener(DetailAdapter adapter, BaseViewHolder helper, CategoryItem
            item) {
        this.adapter = adapter;
        this.helper = helper;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (!DetailAdapter.isAutoPlay(adapter)) {
            // SPUtils reads userStatus from the userInfo preferences. A value of 3 picks the
            // buy-again text for the positive button; any other value picks confirm.
            int status=SPUtils.getInstance("userInfo").getInt("userStatus");
            new CommonDialog(DetailAdapter.getAdapterContext(adapter))
                .setContent(R.string.tip_only_for_paid_user_short)
                .setPositiveText(status ==3 ? R.string.game_buy_again: R.string.confirm)
                .setListener(new PayDialogCallback(this))
                .show();
            // Returning here means a tap that fails the check never expands or collapses the row.
            return;
        }
        // 对应的CategoryItem  增加展开 关闭操作
        int position = helper.getAdapterPosition();
        // Any exception, such as one from reading sub-item 0, is printed and swallowed instead of
        // leaving the click handler.
        try {
            if (item.isExpanded()) {
                // Both the adapter's player and JZMediaManager are paused before the row
                // collapses, so a playing video is stopped along with its row.
                if (item.getSubItem(0).isPlaying()) {
                    DetailAdapter.getPlayer(adapter).pause();
                    JZMediaManager.pause();
                }
                adapter.collapse(position);
            } else {
                // On expand, only JZMediaManager is restarted; the adapter's player, paused on
                // collapse, is not resumed here.
                adapter.expand(position);
                if (item.getSubItem(0).isPlaying()) {
                    JZMediaManager.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
