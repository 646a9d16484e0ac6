package app.repository;

import h.b.l_2;
import h.b.r;

import k.b.b_2;

public class FlowableIoSchedulerTransformer implements r {
    @Override
    public b_2 a(l_2 upstream) {
        // Holds no state. The Observable and Single transformers apply the identical call chain.
        return upstream.b(h.b.m.b_2.vT()).a(h.b.a.b.b_2.OR());
    }
}
