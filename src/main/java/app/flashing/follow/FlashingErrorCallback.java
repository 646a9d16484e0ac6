package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FlashingFragment;

import e.d.a.c.b.a_2;
import e.d.a.http.k_2;
import e.e.a.b.L;
import e.e.a.b.wa;

public class FlashingErrorCallback extends k_2<String> {

    public final FlashingFragment fragment;

    public FlashingErrorCallback(FlashingFragment fragment){
        this.fragment = fragment;
    }

    /**
     * Failure hook only: the error is logged and its message passed to wa.F, and the fragment is
     * left untouched.
     */
    @Override
    public void a(a_2 e) {
        L.d(e);
        wa.F(e.getMsg());
    }
}
