/*
 * Starts the fragment's data request, then shows its loading view only when getInitialLoadEnabled
 * is true; the request is issued either way.
 */
package app.base;

import com.mitavia.baselibrary.base.DialogRefreshFragment;

public class DialogRefreshRunnable implements Runnable {

    public final DialogRefreshFragment fragment;

    public DialogRefreshRunnable(DialogRefreshFragment dialogRefreshFragment) {
        this.fragment = dialogRefreshFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.fragment.requestData();
        if (DialogRefreshFragment.getInitialLoadEnabled(this.fragment)) {
            this.fragment.showLoadingView();
        }
    }
}
