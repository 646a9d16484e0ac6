/*
 * Declares the community endpoints for comments, tip-off reports, subscriptions and videos as a
 * Retrofit service, and Retrofit generates its implementation. Each method returns an RxJava
 * Observable of a BaseBean<T>, and with the RxJava call adapter the request is sent only when the
 * Observable is subscribed. Query parameters go into the URL of GET calls, and Field parameters go
 * into the form body of POST calls. Most list calls page with a lastId cursor plus limit.
 */
package app.data.api;

import com.mitavia.baselibrary.bean.BaseBean;
import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.data.bean.CommentBean;
import com.syritra.jgdc.data.bean.CommentItemBean;
import com.syritra.jgdc.data.bean.FollowBean;
import com.syritra.jgdc.data.bean.ReportReasonBean;
import com.syritra.jgdc.data.bean.TagListBean;
import com.syritra.jgdc.data.bean.UserBean;
import com.syritra.jgdc.data.bean.VideoListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Comment and report ids are Strings, while owner ids are ints. Every method taking Field parameters
 * also carries FormUrlEncoded.
 */
public interface CommunityApi {

    /**
     * 评论相关
     * 1.获取评论列表
     * 2.获取评论回复列表
     * 3.新增回复
     * 4.评论点赞
     * 5.删除评论
     * 6.获取举报原因列表
     * 7.添加举报详情
     */
    @GET("comment/v2/getCommentList")
    Observable<BaseBean<CommentBean>> getCommentList(@Query("feedId") String feedId, @Query("lastId") String lastId,
                                            @Query("limit") int limit);

    /**
     * Pages through the replies under one comment with the same lastId and limit cursor as
     * getCommentList, and returns the same CommentBean type.
     */
    @GET("comment/v2/getReplyList")
    Observable<BaseBean<CommentBean>> getReplyList(@Query("commentId") String commentId, @Query("lastId") String lastId,
                                          @Query("limit") int limit);

    /**
     * Retrofit skips a Field whose value is null, so a null replyId sends no replyId field at all
     * rather than an empty one.
     */
    @FormUrlEncoded
    @POST("comment/v2/addComment")
    Observable<BaseBean<CommentItemBean>> addComment(@Field("feedId") String feedId, @Field("replyId") String replyId,
                                            @Field("content") String content);

    /**
     * Like and unlike are separate endpoints, and both return an EmptyObject body, so callers can
     * act only on success or failure.
     */
    @FormUrlEncoded
    @POST("comment/v2/like")
    Observable<BaseBean<EmptyObject>> likeComment(@Field("commentId") String commentId);

    @FormUrlEncoded
    @POST("comment/v2/unLike")
    Observable<BaseBean<EmptyObject>> unlikeComment(@Field("commentId") String commentId);

    /**
     * Deletes by commentId alone. Nothing here names the owner, so that check rests with the
     * server.
     */
    @FormUrlEncoded
    @POST("comment/v2/deleteComment")
    Observable<BaseBean<EmptyObject>> deleteComment(@Field("commentId") String commentId);

    /**
     * Takes no parameters and returns the reason list that a report screen can offer before it
     * calls addTipOff.
     */
    @GET("comment/v2/getTipOffReason")
    Observable<BaseBean<ReportReasonBean>> getTipOffReasons();

    /**
     * All four report fields are sent as strings in the form body, including reasonType.
     */
    @FormUrlEncoded
    @POST("comment/v2/addTipOff")
    Observable<BaseBean<EmptyObject>> addTipOff(@Field("commentId") String commentId, @Field("describe") String describe,
                                       @Field("reason") String reason, @Field("reasonType") String reasonType);

    /**
     * 关注
     * 1.获取个人信息
     * 2.获取关注列表
     * 3.关注
     * 4.取消关注
     * 5.通过id获取个人关注信息
     */

    @GET("subscribe/v2/getMeInfo")
    Observable<BaseBean<UserBean>> getMeInfo();

    /**
     * Pages the caller's own subscription list with the lastId cursor. No ownerId is sent.
     */
    @GET("subscribe/v2/getSubscribeList")
    Observable<BaseBean<FollowBean>> getSubscribeList(@Query("lastId") String lastId, @Query("limit") int limit);

    /**
     * Subscribe and unsubscribe post the same single int ownerId field to two different paths.
     */
    @FormUrlEncoded
    @POST("subscribe/v2/subscribe")
    Observable<BaseBean<EmptyObject>> subscribe(@Field("ownerId") int ownerId);

    @FormUrlEncoded
    @POST("subscribe/v2/unSubscribe")
    Observable<BaseBean<EmptyObject>> unsubscribe(@Field("ownerId") int ownerId);

    /**
     * Returns the same UserBean type as getMeInfo, but for the owner given by ownerId.
     */
    @GET("subscribe/v2/getOwnerInfo")
    Observable<BaseBean<UserBean>> fetchOwnerInfo(@Query("ownerId") int ownerId);

    /**
     * 视频接口
     * 1.获取视频标签列表
     * 2.获取视频列表
     * 3.通过tag获取视频列表
     * 4.获取个人视频列表
     * 5.获取个人多tag视频列表
     * 6.点赞视频
     * 7.取消点赞
     * 8.分享
     * 9.获取个人点赞视频列表
     */

    @GET("tag/getTagList")
    Observable<BaseBean<TagListBean>> getTagList();

    @GET("feed/v2/getFeeds")
    Observable<BaseBean<VideoListBean>> getFeeds(@Query("lastId") String lastId, @Query("limit") int limit);

    /**
     * The tag is one query string, sent next to the lastId and limit cursor.
     */
    @GET("video/v2/getVideoByTag")
    Observable<BaseBean<VideoListBean>> getVideoByTag(@Query("lastId") String lastId, @Query("limit") int limit, @Query("tag") String tag);

    @GET("video/v2/getOwnerVideoList")
    Observable<BaseBean<VideoListBean>> getOwnerVideoList(@Query("ownerId") int ownerId, @Query("lastId") String lastId, @Query("limit") int limit);

    /**
     * Several tags travel in one tags string, because Retrofit sends a String query parameter as
     * it is.
     */
    @GET("video/v2/getOwnerVideoListByTags")
    Observable<BaseBean<VideoListBean>> getOwnerVideoListByTags(@Query("ownerId") int ownerId, @Query("lastId") String lastId, @Query("limit") int limit,
                                                       @Query("tags") String tags);

    /**
     * Liking a video sends both the ownerId and the videoId. unlikeVideo takes the same pair.
     */
    @FormUrlEncoded
    @POST("video/v2/like")
    Observable<BaseBean<EmptyObject>> likeVideo(@Field("ownerId") int ownerId, @Field("videoId") String videoId);

    @FormUrlEncoded
    @POST("video/v2/unLike")
    Observable<BaseBean<EmptyObject>> unlikeVideo(@Field("ownerId") int ownerId, @Field("videoId") String videoId);

    @FormUrlEncoded
    @POST("video/v2/share")
    Observable<BaseBean<EmptyObject>> shareVideo(@Field("videoId") String videoId);

    /**
     * Sends a lastId cursor together with pageNo and pageSize, unlike the other lists, which use
     * limit.
     */
    @GET("video/v2/getLikeVideoListWithStatus")
    Observable<BaseBean<VideoListBean>> fetchLikedVideos(@Query("lastId") String lastId, @Query("pageNo") int pageNo,
                                                @Query("pageSize") int pageSize);
}
