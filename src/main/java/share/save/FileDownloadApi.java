/*
 * Retrofit endpoint that fetches any full URL as a streamed response body, so the body is read as
 * it arrives instead of being buffered first.
 */
package share.save;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileDownloadApi {
    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);
}
