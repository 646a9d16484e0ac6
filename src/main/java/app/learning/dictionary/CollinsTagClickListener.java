/*
 * Handles a tap on a Collins dictionary tag. The tapped view's tag object is looked up in the
 * fragment's content list, and the fragment's own click listener is notified. The recycler view
 * then scrolls to that entry, and the selected flag is moved so that only the tapped bean is
 * selected before the adapter redraws.
 */
package app.learning.dictionary;

import android.view.View;

import com.syritra.jgdc.business.learning.adapter.DictionaryContentTagAdapter;
import com.syritra.jgdc.business.learning.fragment.JiGuangDictionaryFragment;
import com.syritra.jgdc.data.bean.CollinsAdapterBean;

public class CollinsTagClickListener implements View.OnClickListener {

    private final JiGuangDictionaryFragment fragment;
    private final DictionaryContentTagAdapter adapter;

    public CollinsTagClickListener(JiGuangDictionaryFragment fragment, DictionaryContentTagAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        // A view whose tag is not a CollinsAdapterBean is ignored, and so is a tap while the
        // fragment has no content list.
        if (tag instanceof CollinsAdapterBean && JiGuangDictionaryFragment.getContentList(fragment) != null) {
            CollinsAdapterBean collinsAdapterBean = (CollinsAdapterBean) tag;
            // Tapping the tag that is already selected does nothing, so there is no extra scroll
            // or redraw.
            if (collinsAdapterBean.isSelected()) {
                return;
            }
            // indexOf compares with the bean's equals. A bean that is not in the list gives -1 and
            // stops here, so scrollToPosition never gets a negative index.
            int position = JiGuangDictionaryFragment.getContentList(fragment).indexOf(collinsAdapterBean);
            if (position < 0) {
                return;
            }
            if (null != fragment.getOnClickListener()) {
                fragment.getOnClickListener().onClick(view);
            }
            fragment.mJiGuangRecyclerView.scrollToPosition(position);
            // Null entries are skipped while every other selection is cleared.
            for (CollinsAdapterBean bean : JiGuangDictionaryFragment.getContentList(fragment)) {
                if (null == bean) {
                    continue;
                }
                bean.setSelected(false);
            }
            collinsAdapterBean.setSelected(true);
            adapter.notifyDataSetChanged();
        }
    }
}
