/*
 * Handles taps on rows of a bottom list dialog by passing the tapped item to the dialog's item
 * listener and then closing the dialog.
 */
package e.d.a.dialog;

import android.view.View;

import com.mitavia.baselibrary.dialog.BottomListDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 条目点击事件
 *
 */

public class BottomListItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final BottomListDialog dialog;

    public BottomListItemClickListener(BottomListDialog dialog){
       this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's item is read from the dialog's own adapter by position. The callback runs
        // before dismiss, so the handler still sees the dialog open.
        BottomListDialog.getItemClickListener(dialog).onItemClick(dialog, dialog.adapter.getItem(position), position);
        dialog.dismiss();
    }
}
