package app.base;

import com.mitavia.baselibrary.base.RefreshFragment;

import e.z.a.a.a.l_2;
import e.z.a.a.g.e_2;

/**
 * b forwards to loadNextPage and c forwards to onRefresh, both on the same fragment.
 */
public class RefreshFragmentListener implements e_2 {

    public final RefreshFragment fragment;

    public RefreshFragmentListener(RefreshFragment refreshFragment) {
        this.fragment = refreshFragment;
    }

    @Override // e.z.a.a.g.e_2
    public void b(l_2 refreshLayout) {
        this.fragment.getThis().loadNextPage();
    }

    @Override // e.z.a.a.g.e_2
    public void c(l_2 refreshLayout) {
        this.fragment.getThis().onRefresh();
    }
}
