/*
 * A clickable animated span in the detail view that asks the detail's listener to pronounce,
 * passing false.
 */
package app.learning.callback2;

import com.syritra.jgdc.business.learning.widget.Detail;

public class DetailDisableClick extends ClickableAnimatedSpan {

    public DetailDisableClick(Detail detail, GifDrawable gifDrawable, boolean z) {
        super(gifDrawable, z);
        this.detail = detail;
    }

    public final Detail detail;

    /**
     * The base span's click handling runs first; the listener call is skipped if none is set.
     */
    @Override
    public void onClick() {
        super.onClick();
        if (this.detail.mListener != null) {
            this.detail.mListener.onPronounce(false);
        }
    }
}
