/*
 * Declares the video, feed, like, play-record and subscribe endpoints as Retrofit methods
 * returning RxJava Single, which emits one value or an error. The list calls page with a lastId
 * cursor, and the write actions post form fields keyed by ownerId and a String videoId.
 */
package app.data.api;

import com.mitavia.baselibrary.bean.EmptyObject;
import com.mitavia.baselibrary.bean.ResponseWrapper;
import com.syritra.jgdc.data.bean.VideoListBean;
import com.syritra.jgdc.data.bean.WordBean;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit service for video and feed endpoints. Most methods return Single, but downloadUrl returns Observable
 * like its twin in ApiService.
 */
public interface VideoApiService {

    @FormUrlEncoded
    @POST("video/v2/share")
    Single<ResponseWrapper<String>> shareVideo(@Field("videoId") String videoId);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segments in the base URL. No other path here has one.
     */
    @GET("/video/v2/getVideoList")
    Single<ResponseWrapper<VideoListBean>> getVideoList();

    /**
     * Retrofit omits a null lastId from the query string. limit and ownerId are ints and are
     * always sent.
     */
    @GET("video/v2/getOwnerVideoList")
    Single<ResponseWrapper<VideoListBean>> getOwnerVideoList(
            @Query("ownerId") int ownerId,
            @Query("lastId") String lastId,
            @Query("limit") int limit
    );

    /**
     * Same paging as getOwnerVideoListByTags' sibling above, plus a single tags string; a null
     * tags value is omitted from the query.
     */
    @GET("video/v2/getOwnerVideoListByTags")
    Single<ResponseWrapper<VideoListBean>> getOwnerVideoListByTags(
            @Query("ownerId") int ownerId,
            @Query("lastId") String lastId,
            @Query("limit") int limit,
            @Query("tags") String tags
    );

    @GET("feed/v2/getFeeds")
    Single<ResponseWrapper<VideoListBean>> getFeeds(
            @Query("lastId") String lastId,
            @Query("limit") int limit
    );

    @GET("video/v2/getVideoByTag")
    Single<ResponseWrapper<VideoListBean>> getVideoByTag(
            @Query("lastId") String lastId,
            @Query("limit") int limit,
            @Query("tag") String tag
    );

    @FormUrlEncoded
    @POST("video/v2/playRecord")
    Single<ResponseWrapper<String>> recordVideoPlay(
            @Field("videoId") String videoId
    );

    @Streaming
    @GET
    Observable<ResponseBody> downloadUrl(@Url String url);

    @FormUrlEncoded
    @POST("video/v2/unLike")
    Single<ResponseWrapper<String>> unlikeVideo(
            @Field("ownerId") int ownerId,
            @Field("videoId") String videoId
    );

    @FormUrlEncoded
    @POST("video/v2/like")
    Single<ResponseWrapper<String>> likeVideo(
            @Field("ownerId") int ownerId,
            @Field("videoId") String videoId
    );

    @FormUrlEncoded
    @POST("subscribe/v2/subscribe")
    Single<ResponseWrapper<EmptyObject>> subscribeOwner(@Field("ownerId") int ownerId);

    /**
     * Pages with both a lastId cursor and pageNo/pageSize, unlike the limit-based lists above.
     */
    @GET("video/v2/getLikeVideoListWithStatus")
    Single<ResponseWrapper<VideoListBean>> getLikeVideoListWithStatus(
            @Query("lastId") String lastId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * The absolute URL overrides the base URL. key is path-encoded and must not be null, while a
     * null originalWord simply leaves that header out.
     */
    @GET("https://static.wordapp.example/word/{key}")
    Single<ResponseWrapper<WordBean>> getWordByKey(
        @Path("key") String key,
        @Header("originalWord") String originalWord
    );
}
