/*
 * Observer of EmptyObject-wrapped results with empty handlers. Subclasses such as CallbackObserver
 * override what they need, and an error reaching an unmodified instance is simply dropped.
 */
package e.d.a.http;

import com.mitavia.baselibrary.bean.EmptyObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 空实现的观察者
 */

public class SimpleObserver<T> implements Observer<EmptyObject<T>>{
    @Override
    public void onNext(EmptyObject<T> tEmptyObject) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
