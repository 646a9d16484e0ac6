/*
 * Loads, posts, likes and deletes comments through the community API, binding each request to the
 * given lifecycle provider via RxHelper. Page and reply responses are routed through helper
 * callbacks that call back into the static expandComment and resolveLoadMore accessors. Those
 * rewrite the response's item list in place into one flat list for display: top-level comments
 * typed 1, replies typed 2 and synthetic load-more rows typed 3. Like, unlike and delete results
 * go straight to the caller's callback.
 */
package app.social.presenter;

import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.data.bean.CommentBean;
import com.syritra.jgdc.data.bean.CommentItemBean;

import app.base.BaseModel;
import app.common.ValidationUtil;
import app.common2.RxHelper;
import app.data.api.CommunityApi;
import app.network.api2.UrlApiManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import e.d.a.http.ResultCallback;
import flashing.contract.CommentContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentPresenter extends BaseModel implements CommentContract.CommentModel {

    /**
     * Obtained once, when the instance is built, from the UrlApiManager singleton; every request
     * in this class goes through it.
     */
    public final CommunityApi commentRepository = UrlApiManager.getInstance().getServiceD();
    public Map<String, CommentBean> commentMap;

    public LifecycleProvider lifecycleProvider;

    public CommentPresenter(LifecycleProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * 供回调类调用 fillReplies
     */
    public static CommentBean expandComment(CommentPresenter presenter, CommentBean loadData) {
        return presenter.fillReplies(loadData);
    }

    /**
     * 供回调类调用 appendLoadMoreEntry
     */
    public static CommentBean resolveLoadMore(CommentPresenter presenter, CommentBean loadData, String id) {
        return presenter.appendLoadMoreEntry(loadData, id);
    }

    private String buildCacheKey(String type, String lastId, int size) {
        return "commentId" + type + "lastId" + lastId + "limit" + size;
    }

    /**
     * 主动加载更多回复
     */
    @Override
    public void loadReplies(String commentId, String lastId, int size, ResultCallback<CommentBean> callback) {
        // commentId is also stamped on the appended load-more row.
        RxHelper.subscribe(commentRepository.getReplyList(commentId, lastId, size), lifecycleProvider, new CommentWithIdCallback(this, commentId, callback));
    }

    /**
     * 删除某个评论
     */
    @Override
    public void deleteComment(String id, ResultCallback<EmptyObject> callback) {
        // The EmptyObject result goes to the caller with no adaptation, as in the like and unlike
        // calls below.
        RxHelper.subscribe(commentRepository.deleteComment(id), lifecycleProvider, callback);
    }

    /**
     * 取消点赞某个评论
     */
    @Override
    public void unlikeComment(String id, ResultCallback<EmptyObject> callback) {
        RxHelper.subscribe(commentRepository.unlikeComment(id), lifecycleProvider, callback);
    }

    /**
     * 点赞某个评论
     */
    @Override
    public void likeComment(String id, ResultCallback<EmptyObject> callback) {
        RxHelper.subscribe(commentRepository.likeComment(id), lifecycleProvider, callback);
    }

    /**
     * 加载评论数据
     */
    @Override
    public void loadComments(String type, String lastId, int size, ResultCallback<CommentBean> callback) {
        // Wrapped so the page is expanded into the flat comment-and-reply list before the caller
        // sees it.
        RxHelper.subscribe(commentRepository.getCommentList(type, lastId, size), lifecycleProvider, new CommentListCallback(this, callback));
    }

    /**
     * 发表评论或回复
     */
    @Override
    public void addComment(String feedId, String replyId, String content, ResultCallback<CommentItemBean> callback) {
        // The reply id is kept in the callback so that the posted item can be typed as a reply or
        // as a top-level comment.
        RxHelper.subscribe(commentRepository.addComment(feedId, replyId, content), lifecycleProvider, new CommentItemTypeCallback(this, replyId, callback));
    }

    /**
     * 扩展评论的数据bean，填充Item类型，和回复列表
     */
    private CommentBean fillReplies(CommentBean loadData) {
        if (loadData == null) {
            return null;
        }
        // Iterates a copy because replies are inserted into data during the loop, so the loop
        // visits only the original comments and never the rows it inserts.
        List<CommentItemBean> data = loadData.getList() != null ? loadData.getList() : new ArrayList<>();
        ArrayList<CommentItemBean> cache = new ArrayList<>();
        cache.addAll(data);
        for (CommentItemBean item : cache) {
            if (item == null) {
                continue;
            }
            item.setItemType(1);
            List<CommentItemBean> replyList = item.getReplyList();
            if (replyList == null) {
                continue;
            }
            for (CommentItemBean reply : replyList) {
                if (reply == null) {
                    continue;
                }
                reply.setItemType(2);
            }
            // Looked up after earlier comments' replies were inserted, so it is the comment's
            // current position. With [A, B], once A's two replies and its load-more row are in
            // place, the list is [A, r1, r2, row, B] and B's index is 4.
            int indexOfLastComment = data.indexOf(item);
            // Adds a load-more row when fewer replies came back than the comment's rn count. For
            // example, rn 5 with replies r1 and r2 yields a row with A's id as commentId and r2's
            // id as lastId. The row is appended to replyList itself, so it also lands in the
            // comment's own reply list.
            if (replyList.size() < item.getRn()) {
                CommentItemBean loadMore = new CommentItemBean();
                loadMore.setItemType(3);
                loadMore.setLoadMoreType(4);
                loadMore.setCommentId(item.getId());
                // Stays empty when no replies were returned or when the last reply is null.
                String lastId = "";
                int replySize = replyList.size();
                if (replySize > 0) {
                    CommentItemBean commentItemBean = replyList.get(replySize - 1);
                    if (commentItemBean != null) {
                        lastId = commentItemBean.getId();
                    }
                }
                loadMore.setLastId(lastId);
                replyList.add(loadMore);
            }
            // When the item is not found in data, its replies are not inserted.
            if (indexOfLastComment >= 0) {
                data.addAll(indexOfLastComment + 1, replyList);
            }
        }
        return loadData;
    }

    /**
     * 重置最后一项的加载更多状态
     */
    private void resetLoadMore(CommentBean cache) {
        if (cache.getList() != null && cache.getList().get(cache.getList().size() - 1) != null) {
            CommentItemBean lastItem = cache.getList().get(cache.getList().size() - 1);
            if (lastItem != null && lastItem.getItemType() == 3) {
                if (lastItem.getLoadMoreType() == 5) {
                    lastItem.setLoadMoreType(4);
                }
            }
        }
    }

    /**
     * 处理全部评论数据的加载
     */
    private CommentBean appendLoadMoreEntry(CommentBean loadData, String id) {
        if (loadData == null) {
            return null;
        }
        List<CommentItemBean> data = loadData.getList() != null ? loadData.getList() : new ArrayList<>();
        ArrayList<CommentItemBean> cache = new ArrayList<>();
        cache.addAll(data);
        for (CommentItemBean item : cache) {
            if (item == null) {
                continue;
            }
            // Every item in a reply page is a reply, so each one is typed 2 whatever type the
            // server set.
            item.setItemType(2);
        }
        // Appends one load-more row at the end of the page, carrying the parent comment id and the
        // page's lastId so that the next loadReplies call can continue from it.
        CommentItemBean loadMore = new CommentItemBean();
        loadMore.setItemType(3);
        loadMore.setCommentId(id);
        loadMore.setLastId(loadData.getLastId());
        // The row's loadMoreType is 4 when ValidationUtil.isNull accepts the page's lastId and 6
        // when it reports none. The 4 is the same value fillReplies gives rows that still have
        // replies to fetch.
        if (!ValidationUtil.isNull(loadData.getLastId())) {
            loadMore.setLoadMoreType(4);
        } else {
            loadMore.setLoadMoreType(6);
        }
        data.add(loadMore);
        return loadData;
    }
}
