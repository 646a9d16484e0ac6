/*
 * Dismiss listener that Popup.Builder.setManager attaches to the dialog; when the dialog closes it
 * tells the context's DialogQueue and then PopStats, in that order, that the popup was dismissed.
 */
package e.n.a.a.core;

import app.dialog.BaseDialog;
import app.dialog.pop.layer.stats.PopStats;

public class DismissCallback implements BaseDialog.OnDismissListener{

    private final Popup.Builder builder;

    public DismissCallback(Popup.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onDismiss() {
        // The context is read from the builder at dismiss time, so it is whatever mContext the
        // builder holds then.
        DialogQueue.getInstance(Popup.Builder.getContext(builder)).onPopDismissed();
        PopStats.getInstance(Popup.Builder.getContext(builder)).onPopDismissed();

    }
}
