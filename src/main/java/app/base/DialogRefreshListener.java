package app.base;

import com.mitavia.baselibrary.base.DialogRefreshFragment;

import e.z.a.a.a.l_2;
import e.z.a.a.g.e_2;

/**
 * b forwards to loadMore and c forwards to onRefresh, both on the same fragment.
 */
public class DialogRefreshListener implements e_2 {

    public final DialogRefreshFragment fragment;

    public DialogRefreshListener(DialogRefreshFragment dialogRefreshFragment) {
        this.fragment = dialogRefreshFragment;
    }

    @Override // e.z.a.a.g.e_2
    public void b(l_2 refreshLayout) {
        this.fragment.asDialogFragment().loadMore();
    }

    @Override // e.z.a.a.g.e_2
    public void c(l_2 refreshLayout) {
        this.fragment.asDialogFragment().onRefresh();
    }
}
