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

import h.b.C;

import m.c.c_2;
import m.c.e_2;
import m.c.f_2;
import m.c.o;
import m.c.t;

/**
 * Comment and report ids are Strings, while owner ids are ints. Every method taking c_2 parameters
 * also carries e_2.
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
    @f_2("comment/v2/getCommentList")
    C<BaseBean<CommentBean>> getCommentList(@t("feedId") String feedId, @t("lastId") String lastId,
                                            @t("limit") int limit);

    /**
     * Pages by lastId and limit like getCommentList, but is scoped to one commentId instead of a
     * feedId.
     */
    @f_2("comment/v2/getReplyList")
    C<BaseBean<CommentBean>> getReplyList(@t("commentId") String commentId, @t("lastId") String lastId,
                                          @t("limit") int limit);

    /**
     * replyId is sent in the same request as feedId. The created item comes back as a
     * CommentItemBean.
     */
    @e_2
    @o("comment/v2/addComment")
    C<BaseBean<CommentItemBean>> addComment(@c_2("feedId") String feedId, @c_2("replyId") String replyId,
                                            @c_2("content") String content);

    /**
     * Liking and unliking use separate endpoints. Both return only the BaseBean status, with
     * EmptyObject as data.
     */
    @e_2
    @o("comment/v2/like")
    C<BaseBean<EmptyObject>> likeComment(@c_2("commentId") String commentId);

    @e_2
    @o("comment/v2/unLike")
    C<BaseBean<EmptyObject>> unlikeComment(@c_2("commentId") String commentId);

    @e_2
    @o("comment/v2/deleteComment")
    C<BaseBean<EmptyObject>> deleteComment(@c_2("commentId") String commentId);

    @f_2("comment/v2/getTipOffReason")
    C<BaseBean<ReportReasonBean>> getTipOffReasons();

    /**
     * All four report fields are sent as Strings, reasonType included.
     */
    @e_2
    @o("comment/v2/addTipOff")
    C<BaseBean<EmptyObject>> addTipOff(@c_2("commentId") String commentId, @c_2("describe") String describe,
                                       @c_2("reason") String reason, @c_2("reasonType") String reasonType);

    /**
     * 关注
     * 1.获取个人信息
     * 2.获取关注列表
     * 3.关注
     * 4.取消关注
     * 5.通过id获取个人关注信息
     */

    @f_2("subscribe/v2/getMeInfo")
    C<BaseBean<UserBean>> getMeInfo();

    @f_2("subscribe/v2/getSubscribeList")
    C<BaseBean<FollowBean>> getSubscribeList(@t("lastId") String lastId, @t("limit") int limit);

    /**
     * subscribe and unSubscribe take the same int ownerId that fetchOwnerInfo and the owner video
     * lists use.
     */
    @e_2
    @o("subscribe/v2/subscribe")
    C<BaseBean<EmptyObject>> subscribe(@c_2("ownerId") int ownerId);

    @e_2
    @o("subscribe/v2/unSubscribe")
    C<BaseBean<EmptyObject>> unsubscribe(@c_2("ownerId") int ownerId);

    @f_2("subscribe/v2/getOwnerInfo")
    C<BaseBean<UserBean>> fetchOwnerInfo(@t("ownerId") int ownerId);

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

    @f_2("tag/getTagList")
    C<BaseBean<TagListBean>> getTagList();

    @f_2("feed/v2/getFeeds")
    C<BaseBean<VideoListBean>> getFeeds(@t("lastId") String lastId, @t("limit") int limit);

    /**
     * Parameters are ordered lastId, limit, tag, and positional callers must match that order.
     */
    @f_2("video/v2/getVideoByTag")
    C<BaseBean<VideoListBean>> getVideoByTag(@t("lastId") String lastId, @t("limit") int limit, @t("tag") String tag);

    @f_2("video/v2/getOwnerVideoList")
    C<BaseBean<VideoListBean>> getOwnerVideoList(@t("ownerId") int ownerId, @t("lastId") String lastId, @t("limit") int limit);

    /**
     * All tags are passed together in the single tags String.
     */
    @f_2("video/v2/getOwnerVideoListByTags")
    C<BaseBean<VideoListBean>> getOwnerVideoListByTags(@t("ownerId") int ownerId, @t("lastId") String lastId, @t("limit") int limit,
                                                       @t("tags") String tags);

    /**
     * Liking a video needs both the ownerId and the videoId.
     */
    @e_2
    @o("video/v2/like")
    C<BaseBean<EmptyObject>> likeVideo(@c_2("ownerId") int ownerId, @c_2("videoId") String videoId);

    @e_2
    @o("video/v2/unLike")
    C<BaseBean<EmptyObject>> unlikeVideo(@c_2("ownerId") int ownerId, @c_2("videoId") String videoId);

    @e_2
    @o("video/v2/share")
    C<BaseBean<EmptyObject>> shareVideo(@c_2("videoId") String videoId);

    /**
     * Unlike the other lists, this one takes pageNo and pageSize as well as lastId.
     */
    @f_2("video/v2/getLikeVideoListWithStatus")
    C<BaseBean<VideoListBean>> fetchLikedVideos(@t("lastId") String lastId, @t("pageNo") int pageNo,
                                                @t("pageSize") int pageSize);
}
