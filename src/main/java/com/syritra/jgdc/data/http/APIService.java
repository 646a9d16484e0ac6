/*
 * Declares the app's server calls for Retrofit. Each method becomes an HTTP request whose reply is
 * wrapped in a ResponseWrapper and delivered through an RxJava Observable; nothing is sent until
 * that Observable is subscribed. Paths without a scheme resolve against the base URL that
 * RetrofitClient gives Retrofit. @FormUrlEncoded methods send their @Field values as a form body,
 * while @Body arguments are serialized by the request converter that GsonConverterFactoryFix
 * supplies. Through RetrofitClient, a reply the server marks unsuccessful arrives as an
 * ApiException error instead of a ResponseWrapper.
 */
package com.syritra.jgdc.data.http;

import com.syritra.jgdc.data.bean.IntegralWord;
import com.syritra.jgdc.data.bean.MoveWordBean;
import com.syritra.jgdc.data.bean.UpdateTimeBean;
import com.syritra.jgdc.data.bean.VersionInfo;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.bean.WordDetail;
import com.syritra.jgdc.data.bean.JGWordVideoBean;
import com.syritra.jgdc.data.http.request.CalendarRequest;
import com.syritra.jgdc.data.http.request.MoveWordRequest;
import com.syritra.jgdc.data.http.request.PrepayRequest;
import com.syritra.jgdc.data.http.request.SingleWordRequest;
import com.syritra.jgdc.data.http.request.TodayWordsRequest;
import com.syritra.jgdc.data.http.request.WordVideoRequest;
import com.syritra.jgdc.data.http.response.BookListResponse;
import com.syritra.jgdc.data.http.response.CalendarResponse;
import com.syritra.jgdc.data.http.response.LoginResponse;
import com.syritra.jgdc.data.http.response.PrepayResponse;
import com.syritra.jgdc.data.http.response.RecordingResponse;
import com.syritra.jgdc.data.http.response.ShareResponse;
import com.syritra.jgdc.data.http.response.TodayWordIdsResponse;
import com.syritra.jgdc.data.http.response.TotalWordResponse;
import com.syritra.jgdc.data.http.response.WordResponse;
import com.mitavia.baselibrary.bean.ResponseWrapper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface APIService {

    @POST("app/android/init")
    Observable<ResponseWrapper<String>> init();

    @POST("auth/is-signed-in")
    Observable<ResponseWrapper<LoginResponse>> checkLogin();

    @POST("info/show-app-login-auth")
    Observable<ResponseWrapper<VersionInfo>> getVersionInfo();

    @FormUrlEncoded
    @POST("auth/sign-in-with-phone")
    Observable<ResponseWrapper<LoginResponse>> loginWithPhone(@Field("cellphone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("auth/app-sign-in-with-code")
    Observable<ResponseWrapper<LoginResponse>> loginWithCode(@Field("code") String code);

    @FormUrlEncoded
    @POST("auth/get-phone-code-in-sign-in")
    Observable<ResponseWrapper<String>> getSmsCode(@Field("cellphone") String phone);

    @POST("user/update-learning-time")
    Observable<ResponseWrapper<UpdateTimeBean>> updateLearningTime();

    @POST("user/get-today-share-text")
    Observable<ResponseWrapper<ShareResponse>> share();

    @POST("user/book-list")
    Observable<ResponseWrapper<BookListResponse>> getBooks();

    @POST("user/app-prepay")
    Observable<ResponseWrapper<PrepayResponse>> prepay(@Body PrepayRequest request);

    @POST("user/today-cache")
    Observable<ResponseWrapper<TodayWordIdsResponse>> getTodayWordIds();

    /**
     * The reply type is a plain List, so Gson builds List<WordBean> from the generic type declared
     * here.
     */
    @POST("user/get-words-by-ids-simple")
    Observable<ResponseWrapper<List<WordBean>>> getTodayWords(@Body TodayWordsRequest request);

    /**
     * Retrofit writes the int bookId with String.valueOf, so on the wire it looks the same as the
     * String bookId that changeBook sends.
     */
    @FormUrlEncoded
    @POST("user/getTrialWords")
    Observable<ResponseWrapper<WordResponse>> getWordsTrial(@Field("bookId") int bookId);

    @POST("user/getWords")
    Observable<ResponseWrapper<WordResponse>> getWords();

    @POST("user/startup-summary")
    Observable<ResponseWrapper<CalendarResponse>> getCalendarData(@Body CalendarRequest request);

    @POST("user/evaluate/app-run")
    @Multipart
    Observable<ResponseWrapper<RecordingResponse>> evaluateRecording(@Part("text") RequestBody text, @Part MultipartBody.Part file);

    /**
     * 想知道指定词是否已掌握，可以获取当前书籍下所有已掌握单词 id，然后判断是否包含这个 id 即可
     */
    @FormUrlEncoded
    @POST("user/getLearntWordsOfBookSimple")
    Observable<ResponseWrapper<TotalWordResponse>> getLearnedWordByBook(@Field("bookId") int bookId);

    @FormUrlEncoded
    @POST("user/change-user-book")
    Observable<ResponseWrapper<String>> changeBook(@Field("bookId") String bookId);

    @FormUrlEncoded
    @POST("user/private/change-exp-book")
    Observable<ResponseWrapper<String>> changeBookTrial(@Field("bookId") String bookId);

    @GET("https://files.example/words/{word_name}.json")
    @Headers({"replaceHost:true"})
    Observable<ResponseWrapper<WordDetail>> getWordDetail(@Path("word_name") String word);

    @POST("user/showWordsDetails")
    Observable<ResponseWrapper<IntegralWord>> getSingleWord(@Body SingleWordRequest request);

    @POST("user/get-video-by-word-id")
    Observable<ResponseWrapper<List<JGWordVideoBean>>> getWordVideo(@Body WordVideoRequest request);

    @POST("user/move-a-word")
    Observable<ResponseWrapper<MoveWordBean>> moveWord(@Body MoveWordRequest request);
}
