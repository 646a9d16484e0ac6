/*
 * Closes the bottom list dialog it was built with whenever the view it is attached to is clicked.
 */
package e.d.a.dialog;

import android.view.View;

import com.mitavia.baselibrary.dialog.BottomListDialog;

/**
 * 取消点击事件
 *
 */
public class DismissClickListener implements View.OnClickListener {

    public final BottomListDialog dialog;

    public DismissClickListener(BottomListDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
