package app.repository;

import h.b.C;
import h.b.H;
import h.b.I;
import h.b.a.b.b_2;

public class ObservableIoSchedulerTransformer implements I {
    @Override
    public H a(C upstream) {
        // Holds no state. The Single and Flowable transformers apply the identical call chain.
        return upstream.b(h.b.m.b_2.vT()).a(b_2.OR());
    }
}
