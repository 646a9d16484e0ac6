package e.d.a.http;

import com.mitavia.baselibrary.bean.EmptyObject;

import h.b.J;
import h.b.c.Disposable;

/**
 * 空实现的观察者
 */

public class SimpleObserver<T> implements J<EmptyObject<T>>{
    /**
     * Every event is ignored; subclasses override only the ones they need.
     */
    @Override
    public void y(EmptyObject<T> tEmptyObject) {

    }

    @Override
    public void c(Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
