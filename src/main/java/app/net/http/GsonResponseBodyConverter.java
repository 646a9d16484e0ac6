/*
 * Reads every response body twice: first as the BaseBeanNoData envelope to get the success flag,
 * code and message, and then, only on success, as the requested type. Failures become exceptions
 * callers can tell apart: SessionExpiredException for an expired login, ErrorCodeException for
 * code 201, and a plain ApiException carrying the code and message otherwise.
 */
package app.net.http;

import com.mitavia.baselibrary.bean.BaseBeanNoData;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import base.common.library.http.exception.ApiException;

import okhttp3.ResponseBody;

import java.lang.reflect.Type;

import retrofit2.Converter;

/**
 * convert json body to T, throwing when the BaseBeanNoData envelope reports a failure
 */
public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;
    public final Type type;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) {
        try {
            // The body is read fully into a string because it is parsed twice, and a stream can be
            // consumed only once.
            String body = value.string();
            try {
                BaseBeanNoData baseBeanNoData = gson.fromJson(body, BaseBeanNoData.class);
                //正常返回
                if (baseBeanNoData.isSuccess()) {
                    return gson.fromJson(body, type);
                } else {
                    // Code -100 always means an expired session. Code -1 means that only with the
                    // exact message "permission denied"; with any other message, code -1 falls
                    // through to a plain ApiException with code -1.
                    if ((baseBeanNoData.getCode() == -1 && "permission denied".equals(baseBeanNoData.getMessage()))
                            || (baseBeanNoData.getCode() == -100)) {
                        throw new SessionExpiredException();
                    }else if(baseBeanNoData.getCode() == 201){
                        throw new ErrorCodeException(baseBeanNoData.getCode(), baseBeanNoData.getMessage());
                    } else {
                        ApiException ex = new ApiException();
                        ex.setCode(baseBeanNoData.getCode());
                        ex.setMsg(baseBeanNoData.getMessage());
                        throw ex;
                    }
                }
            } finally {
                // Closes the body on both the success and the failure paths.
                value.close();
            }
        } catch (Throwable t) {
            // Passes every throwable on unchanged, including the checked SessionExpiredException,
            // even though convert declares none.
            throw propagate(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException propagate(Throwable t) throws E {
        // The cast to E is erased, so nothing is checked at runtime; the RuntimeException return
        // type lets callers write "throw propagate(t)".
        throw (E) t;
    }
}
