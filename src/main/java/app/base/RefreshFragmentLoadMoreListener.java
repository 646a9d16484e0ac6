/*
 * Answers the adapter's load-more request by calling loadNextPage on the fragment's getThis().
 */
package app.base;

import com.mitavia.baselibrary.base.RefreshFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RefreshFragmentLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final RefreshFragment fragment;

    public RefreshFragmentLoadMoreListener(RefreshFragment refreshFragment) {
        this.fragment = refreshFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public void onLoadMoreRequested() {
        // The request is honoured only while isLoadMoreListenerEnabled is true; otherwise it is
        // ignored.
        if (RefreshFragment.isLoadMoreListenerEnabled(this.fragment)) {
            this.fragment.getThis().loadNextPage();
        }
    }
}
