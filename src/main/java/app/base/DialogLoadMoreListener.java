/*
 * Answers the adapter's load-more request by asking the fragment, through asDialogFragment, to
 * load the next page.
 */
package app.base;

import com.mitavia.baselibrary.base.DialogRefreshFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class DialogLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final DialogRefreshFragment fragment;

    public DialogLoadMoreListener(DialogRefreshFragment dialogRefreshFragment) {
        this.fragment = dialogRefreshFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public void onLoadMoreRequested() {
        // The request is honoured only while the flag read by getAutoLoadMore is true; otherwise
        // it is ignored.
        if (DialogRefreshFragment.getAutoLoadMore(this.fragment)) {
            this.fragment.asDialogFragment().loadMore();
        }
    }
}
