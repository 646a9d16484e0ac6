/*
 * Declares the Retrofit GET endpoint that fetches the app configuration as an RxJava Observable.
 */
package app.data.api;

import com.mitavia.baselibrary.bean.ResponseWrapper;
import com.syritra.jgdc.data.bean.AppConfigBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface AppConfigService {

    @GET("app/getConfig")
    Observable<ResponseWrapper<AppConfigBean>> getAppConfig();

}
