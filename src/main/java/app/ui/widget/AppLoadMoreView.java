/*
 * Supplies the footer layout and the ids of the views inside it that the adapter library's
 * load-more footer shows for its loading, failed and ended states.
 */
package app.ui.widget;

import com.mitavia.baselibrary.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

public final class AppLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
