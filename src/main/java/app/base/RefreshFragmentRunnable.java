/*
 * Calls the fragment's loadData, then calls showLoadingView only when isEnableItemSpan is true;
 * loadData runs either way.
 */
package app.base;

import com.mitavia.baselibrary.base.RefreshFragment;

public class RefreshFragmentRunnable implements Runnable {

    public final RefreshFragment fragment;

    public RefreshFragmentRunnable(RefreshFragment refreshFragment) {
        this.fragment = refreshFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.fragment.loadData();
        if (RefreshFragment.isEnableItemSpan(this.fragment)) {
            this.fragment.showLoadingView();
        }
    }
}
