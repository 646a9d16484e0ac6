package app.me.callback;

import com.syritra.jgdc.business.me.TransactionRecordActivity;

import app.tab.model.b_2;

/**
 * ha moves the pager to the chosen position. The page listener keeps the tab in step the other
 * way.
 */
public class TransactionRecordTabListener implements b_2 {
    public final TransactionRecordActivity activity;

    public TransactionRecordTabListener(TransactionRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ha(int position) {
        activity.mVpContainer.setCurrentItem(position);
    }

    @Override
    public void o(int position) {
        //do nothing;
    }
}
