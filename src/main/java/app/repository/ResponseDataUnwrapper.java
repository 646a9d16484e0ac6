/*
 * A map Function that unwraps a ResponseWrapper. A successful response returns its data. A
 * successful response with null data throws EmptyDataException, which the BaseRepo observer and
 * consumers report as onSuccess(null). A failed response throws an ApiException that carries the
 * code and message.
 */
package app.repository;

import com.mitavia.baselibrary.bean.ResponseWrapper;

import base.common.library.http.exception.ApiException;
import e.d.a.http.EmptyDataException;

import io.reactivex.functions.Function;

public class ResponseDataUnwrapper implements Function<ResponseWrapper, Object> {
    @Override
    public Object apply(ResponseWrapper wrapper) throws Exception {
        // A response counts as successful if either isSuccess() is true or the code is 0. For
        // example, code 500 with isSuccess() false throws an ApiException with code 500.
        if (wrapper.isSuccess() || wrapper.getCode() == 0) {
            if (wrapper.getData() == null) {
                throw new EmptyDataException();
            }
            return wrapper.getData();
        } else {
            ApiException apiException = new ApiException();
            apiException.setCode(wrapper.getCode());
            apiException.setMsg(wrapper.getMessage());
            throw apiException;
        }
    }
}
