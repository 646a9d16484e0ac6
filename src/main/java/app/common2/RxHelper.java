package app.common2;

import app.network.api.ErrorReportingObserver;

import e.D.a.f_2;
import e.d.a.http.h_2;
import e.d.a.http.j_2;

import h.b.C;

public class RxHelper {

    public static <T> void subscribe(C observable, f_2 lifecycleProvider, j_2<T> callback) {
        // A null observable returns without subscribing, so the callback is never invoked.
        if (observable == null) {
            return;
        }
        h_2 transformer = new h_2(lifecycleProvider);
        observable.a(transformer).a(new ErrorReportingObserver(callback));
    }
}
