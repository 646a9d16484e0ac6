/*
 * Relays a compound button's checked change to the adapter's checked listener, adding the row
 * position captured when this listener was built, so the handler learns which item changed.
 */
package app.base;

import android.widget.CompoundButton;

import com.mitavia.baselibrary.base.BaseRVAdapter;

public class AdapterCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final BaseRVAdapter adapter;

    public final int position;

    public AdapterCheckedChangeListener(BaseRVAdapter baseRVAdapter, int position) {
        this.adapter = baseRVAdapter;
        this.position = position;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        BaseRVAdapter.OnCheckedListener itemCheckedListener;
        itemCheckedListener = this.adapter.checkedListener;
        // The adapter's listener is optional; when none is set, the change is dropped.
        if (itemCheckedListener != null) {
            itemCheckedListener.onCheckedChanged(compoundButton, z, this.position);
        }
    }
}
