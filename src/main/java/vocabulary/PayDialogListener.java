/*
 * Handles the pay dialog for a paid book in BookFragment. The positive button starts the purchase
 * and records two analytics events. The negative button records a try event and then goes on to
 * choose the word library.
 */
package vocabulary;

import com.syritra.jgdc.business.vocabulary.BookFragment;
import com.syritra.jgdc.data.bean.BookBean;
import com.syritra.jgdc.util.trace.sensor.SensorsUtils;

import app.analytics.EventTracker;
import app.dialog2.CommonDialog;

import java.util.HashMap;

public class PayDialogListener extends CommonDialog.SimpleDialogListener {
    public final BookFragment fragment;
    public final BookBean book;

    public PayDialogListener(BookFragment fragment, BookBean bookBean) {
        this.fragment = fragment;
        book = bookBean;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        // The purchase starts first; after that, each analytics channel records its own event,
        // Sensors with a one-entry map and EventTracker with a single property.
        BookFragment.goBuy(fragment, book);
        HashMap<String, Object> props = new HashMap<>();
        props.put("book_id", book.getId());
        SensorsUtils.track("click_alert_pay", props);

        EventTracker.getInstance().trackEventWithProperty(
                "click_enter_pay_paid_book_pay_v1",
                "book_id",
                book.getId()
        );
    }

    @Override
    public void onNegative(CommonDialog dialog) {
        // The null check guards only the tracking call; chooseWordLib still runs with whatever
        // book is held.
        if (null != book) {
            EventTracker.getInstance().trackEventWithProperty(
                    "click_paid_book_try_v1",
                    "book_id",
                    book.getId()
            );
        }
        BookFragment.chooseWordLib(fragment, book);
    }
}
