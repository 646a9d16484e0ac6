/*
 * A success Consumer that logs the emitted value through LogUtils at error level and then forwards
 * it unchanged to the callback. A null callback means the value is only logged.
 */
package app.repository;

import com.syritra.jgdc.data.repository.BaseRepo;

import e.d.a.http.ResultCallback;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.functions.Consumer;

public class BaseRepoSuccessConsumer implements Consumer<Object> {
    public final BaseRepo repo;
    public final ResultCallback callback;

    public BaseRepoSuccessConsumer(BaseRepo repo, ResultCallback callback) {
        this.repo = repo;
        this.callback = callback;
    }

    @Override
    public void accept(Object t) throws Exception {
        LogUtils.e("=====>网络请求成功", t);
        if (callback != null) {
            callback.onSuccess(t);
        }
    }
}
