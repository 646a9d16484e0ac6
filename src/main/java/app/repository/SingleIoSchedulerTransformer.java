package app.repository;

import h.b.L;
import h.b.S;
import h.b.T;
import h.b.a.b.b_2;

public class SingleIoSchedulerTransformer implements T {
    @Override
    public S a(L upstream) {
        // Holds no state. The Observable and Flowable transformers apply the identical call chain.
        return upstream.b(h.b.m.b_2.vT()).a(b_2.OR());
    }
}
