/*
 * Issues the activity's data request, then calls showLoading2 only when isFirstPageEnabled is
 * true; the request runs either way.
 */
package app.base;

import com.mitavia.baselibrary.base.RefreshActivity;

public class RefreshActivityRunnable implements Runnable {

    public final RefreshActivity activity;

    public RefreshActivityRunnable(RefreshActivity refreshActivity) {
        this.activity = refreshActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.requestData();
        if (RefreshActivity.isFirstPageEnabled(this.activity)) {
            this.activity.showLoading2();
        }
    }
}
