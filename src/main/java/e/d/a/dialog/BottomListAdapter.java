/*
 * Adapts a list of strings for the bottom list dialog, writing each item's text into the row view
 * built from the layout id given at construction.
 */
package e.d.a.dialog;

import com.mitavia.baselibrary.R;
import com.mitavia.baselibrary.base.BaseRVAdapter;
import com.mitavia.baselibrary.base.BaseRVHolder;
import com.mitavia.baselibrary.dialog.BottomListDialog;

public class BottomListAdapter extends BaseRVAdapter<String> {

    public final BottomListDialog dialog;

    public BottomListAdapter(BottomListDialog dialog, int layoutId){
        super(layoutId);
        this.dialog = dialog;
    }

    @Override
    public void convertItem(BaseRVHolder holder, String item, int position) {
        // The row layout must contain a view with id tvContent, or there is nowhere to put the
        // string.
        holder.setText(R.id.tvContent, item);
    }
}
