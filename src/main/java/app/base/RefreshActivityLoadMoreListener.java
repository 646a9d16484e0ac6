/*
 * Answers the adapter's load-more request by calling loadMore on the activity's self().
 */
package app.base;

import com.mitavia.baselibrary.base.RefreshActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RefreshActivityLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final RefreshActivity activity;

    public RefreshActivityLoadMoreListener(RefreshActivity refreshActivity) {
        this.activity = refreshActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public void onLoadMoreRequested() {
        // Load-more runs only while isLoadMoreEnabled is true; otherwise the request is ignored.
        if (RefreshActivity.isLoadMoreEnabled(this.activity)) {
            this.activity.self().loadMore();
        }
    }
}
