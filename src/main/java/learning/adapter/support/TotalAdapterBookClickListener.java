/*
 * Passes a tap on a book row to the TotalAdapter's book click listener. This happens only when the
 * book's id is zero or more and a listener is set.
 */
package learning.adapter.support;

import android.view.View;

import com.syritra.jgdc.business.learning.adapter.TotalAdapter;
import com.syritra.jgdc.data.bean.BookBean;

public class TotalAdapterBookClickListener implements View.OnClickListener {

    public final TotalAdapter adapter;
    public final BookBean book;

    public TotalAdapterBookClickListener(TotalAdapter adapter, BookBean book) {
        this.adapter = adapter;
        this.book = book;
    }

    @Override
    public void onClick(View view) {
        // A negative id, such as -1, makes the tap do nothing, as does having no listener.
        if (book.getId() >= 0 && TotalAdapter.getBookClickListener(adapter) != null) {
            TotalAdapter.getBookClickListener(adapter).onBookClick(book);
        }
    }

}
