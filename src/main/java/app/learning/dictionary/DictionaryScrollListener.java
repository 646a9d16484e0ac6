/*
 * Keeps the tag selection in step with scrolling. On each scroll event it reads the first visible
 * position of the fragment's recycler view. If that entry is not already selected, it clears all
 * selections, selects that entry and refreshes the tag adapter. It works on the same content list
 * and selected flags that the tag click handler changes.
 */
package app.learning.dictionary;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syritra.jgdc.business.learning.adapter.DictionaryContentTagAdapter;
import com.syritra.jgdc.business.learning.fragment.JiGuangDictionaryFragment;
import com.syritra.jgdc.data.bean.CollinsAdapterBean;

public class DictionaryScrollListener extends RecyclerView.OnScrollListener {

    private final JiGuangDictionaryFragment fragment;
    private final DictionaryContentTagAdapter adapter;

    public DictionaryScrollListener(JiGuangDictionaryFragment fragment, DictionaryContentTagAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Only the superclass behaviour runs here; a change of scroll state does not touch the
        // selection.
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager =
                fragment.mJiGuangRecyclerView.getLayoutManager();
        // With any other layout manager there is no first visible position to read, so the
        // selection is left as it is.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            linearLayoutManager.findLastVisibleItemPosition();
            int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            // No visible item yields a negative position
            if (firstVisibleItem < 0 || JiGuangDictionaryFragment.getContentList(fragment) == null
                    || JiGuangDictionaryFragment.getContentList(fragment).size() <= firstVisibleItem) {
                return;
            }
            // Returning early when the top entry is already selected keeps the adapter from
            // refreshing on every scroll event.
            if (JiGuangDictionaryFragment.getContentList(fragment).get(firstVisibleItem).isSelected()) {
                return;
            }
            for (CollinsAdapterBean bean : JiGuangDictionaryFragment.getContentList(fragment)) {
                if (null == bean) {
                    continue;
                }
                bean.setSelected(false);
            }
            // Example: once position 3 becomes the first visible item, all flags are cleared and
            // entry 3 is selected. Later scroll events with 3 still first return at the check
            // above.
            JiGuangDictionaryFragment.getContentList(fragment).get(firstVisibleItem).setSelected(true);
            adapter.notifyDataSetChanged();
        }
    }
}
