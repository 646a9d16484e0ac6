/*
 * Drives the transaction record pager from the tab bar: selecting a tab moves the pager to the
 * same index. Tapping the tab that is already selected does nothing.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.TransactionRecordActivity;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class TransactionRecordTabListener implements OnTabSelectListener {
    public final TransactionRecordActivity activity;

    public TransactionRecordTabListener(TransactionRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        activity.mVpContainer.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
        //do nothing;
    }
}
