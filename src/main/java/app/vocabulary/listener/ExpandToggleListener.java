/*
 * Click handler that opens or closes one category row and keeps the adapter's categories list in
 * step: it adds the category on expand only if absent, and removes it on collapse.
 */
package app.vocabulary.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.business.vocabulary.adapter.MainAdapter;
import com.syritra.jgdc.data.bean.BookCategoryBean;

public class ExpandToggleListener implements View.OnClickListener {

    public final MainAdapter adapter;
    public final BookCategoryBean bookCategory;
    public final BaseViewHolder helper;

    public ExpandToggleListener(MainAdapter adapter
            , BookCategoryBean bookCategory, BaseViewHolder helper) {
        this.adapter = adapter;
        this.bookCategory = bookCategory;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // Reads the state before acting. It takes the holder's live position at click time, so the
        // toggle hits the right row even after rows above it were inserted or removed.
        if (bookCategory.isExpanded()) {
            adapter.collapse(helper.getAdapterPosition());
            adapter.categories.remove(bookCategory);
        } else {
            adapter.expand(helper.getAdapterPosition());
            if (!adapter.categories.contains(bookCategory)) {
                adapter.categories.add(bookCategory);
            }
        }
    }
}
