package app.base;

import com.mitavia.baselibrary.base.RefreshActivity;

import e.z.a.a.a.l_2;
import e.z.a.a.g.e_2;

/**
 * b forwards to loadMore and c forwards to onRefresh, both on the same activity.
 */
public class RefreshActivityListener implements e_2 {

    public final RefreshActivity activity;

    public RefreshActivityListener(RefreshActivity refreshActivity) {
        this.activity = refreshActivity;
    }

    @Override // e.z.a.a.g.e_2
    public void b(l_2 refreshLayout) {
        this.activity.self().loadMore();
    }

    @Override // e.z.a.a.g.e_2
    public void c(l_2 refreshLayout) {
        this.activity.self().onRefresh();
    }
}
