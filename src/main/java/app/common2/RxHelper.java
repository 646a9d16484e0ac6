/*
 * Subscribes a request observable through a transformer built from the lifecycle provider and
 * routes its results to the callback via ErrorReportingObserver. A null observable is ignored.
 */
package app.common2;

import app.network.api.ErrorReportingObserver;

import com.trello.rxlifecycle2.LifecycleProvider;
import e.d.a.http.BaseBeanTransformer;
import e.d.a.http.ResultCallback;

import io.reactivex.Observable;

public class RxHelper {

    public static <T> void subscribe(Observable observable, LifecycleProvider lifecycleProvider, ResultCallback<T> callback) {
        if (observable == null) {
            return;
        }
        BaseBeanTransformer transformer = new BaseBeanTransformer(lifecycleProvider);
        observable.compose(transformer).subscribe(new ErrorReportingObserver(callback));
    }
}
