/*
 * Maps the detail view's two action buttons onto its listener: the "again" button triggers onClose
 * and the confirm button triggers onContinue.
 */
package app.learning.callback2;

import com.syritra.jgdc.business.learning.widget.Detail;
import com.syritra.jgdc.business.learning.widget.DetailButtons;

public class DetailButtonsListener implements DetailButtons.ActionListener {

    public DetailButtonsListener(Detail detail) {
        this.detail = detail;
    }

    public final Detail detail;

    /**
     * Each handler reads the detail's listener when it fires and does nothing if none is set.
     */
    @Override
    public void onAgainClick() {
        if (this.detail.mListener != null) {
            this.detail.mListener.onClose();
        }
    }

    @Override
    public void onConfirmClick() {
        if (this.detail.mListener != null) {
            this.detail.mListener.onContinue();
        }
    }
}
