package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FlashingFragment;

import e.z.a.a.a.l_2;
import e.z.a.a.g.e_2;

/**
 * b continues paging; c triggers a refresh.
 */
public class FlashingRefreshListener  implements e_2 {

    public final FlashingFragment fragment;

    public FlashingRefreshListener(FlashingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(l_2 refreshLayout) {
        fragment.loadNextPage(fragment);

    }

    @Override
    public void c(l_2 refreshLayout) {
        fragment.triggerRefresh(fragment);
    }
}
