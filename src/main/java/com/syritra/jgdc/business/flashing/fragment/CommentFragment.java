/*
 * Shows the comment thread of one feed item in a bottom sheet three fifths of the screen tall,
 * with a count title, a paged list and a send bar. Pages are requested from the presenter through
 * requestData and arrive in showComments. Replies are fetched or folded per load-more row. Likes,
 * deletions and new comments come back through the CommentView callbacks, which edit the adapter's
 * list in place and notify only the rows that changed. Comments the user added are kept in
 * addedComments so later pages and reply batches drop copies of them. Every count change goes
 * through setCount, which also posts a VideoCount event.
 */
package com.syritra.jgdc.business.flashing.fragment;

import android.support.annotation.Nullable;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mitavia.baselibrary.base.DialogRefreshFragment;
import com.mitavia.baselibrary.dialog.CommentBottomSheetDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.business.flashing.adapter.CommentAdapter;
import com.syritra.jgdc.business.flashing.dialog.SendCommentDialog;
import com.syritra.jgdc.data.bean.CommentBean;
import com.syritra.jgdc.data.bean.CommentItemBean;
import com.syritra.jgdc.data.bean.UserBean;

import app.common.NumberFormatUtil;
import app.common.Clipboard;
import app.common2.FlashingNavigator;
import app.flashing.follow.CommentSendListener;
import app.flashing.presenter.CommentPresenter;
import app.model.VideoCount;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import flashing.contract.CommentContract;

import app.common.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论列表Fragment
 */
public class CommentFragment extends DialogRefreshFragment<CommentContract.CommentPresenter> implements CommentContract.CommentView, View.OnClickListener, BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Argument key under which newInstance stores the feed id and loadFeedId reads it back.
     */
    public static final String FEED_ID_KEY = "FEED_ID";
    public static final int DEFAULT_PAGE_SIZE = 11;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.et_comment)
    public TextView etComment;
    @BindView(R.id.submit)
    public TextView submit;
    @BindView(R.id.ll_send)
    public LinearLayout llSend;
    @BindView(R.id.ll_empty_root)
    public LinearLayout llEmptyRoot;
    public final int columnCount = 2;
    public CommentAdapter adapter;
    public String feedId;
    public int mCount = 0;
    /**
     * Labels of the current long-press menu. The menu's click handler reads this field to match
     * the chosen entry.
     */
    public String[] items;

    /**
     * 添加成功的评论缓存
     */
    public List<CommentItemBean> addedComments;
    public SendCommentDialog sendCommentDialog;
    public String pendingText;

    /**
     * The feed id goes into the arguments bundle, which the framework restores with the fragment,
     * rather than into a field.
     */
    public static CommentFragment newInstance(String feedId) {

        CommentFragment fragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FEED_ID_KEY, feedId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs ahead of super.onCreate, so feedId is already set while the base setup runs.
        loadFeedId();
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogNoBackground);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Falls back to the application context when the fragment has none at that moment.
        return new CommentBottomSheetDialog(getContext() == null ? WordsApp.getAppContext() : getContext(), getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The height is the screen height divided by 5 and then multiplied by 3, in integer math:
        // 2340 px gives 468 × 3 = 1404 px.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 5 * 3));
        return view;
    }

    @Override
    public void bindView(View rootView) {
        super.bindView(rootView);
        ivClose.setOnClickListener(this);
        // The send bar stays disabled until showComments enables it once the first page arrives.
        llSend.setEnabled(false);
        llSend.setOnClickListener(this);
        showLoadingView();
    }

    private void loadFeedId() {
        Bundle args = getArguments();
        if (args == null) return;
        // Missing arguments leave feedId null, while a bundle without the key gives an empty
        // string.
        feedId = args.getString(FEED_ID_KEY, "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.recycler_view;
    }

    @Override
    public int getRefreshLayoutId() {
        return 0;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        adapter = new CommentAdapter(null);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);
        return adapter;
    }

    @Override
    public CommentContract.CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    @Override
    public int getRemotePageSize() {
        return DEFAULT_PAGE_SIZE;
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public void requestData() {
        if (getPresenter() == null) return;
        // The next page is asked for by the last loaded id and the page size, together with this
        // feed's id.
        getPresenter().loadMore(feedId, getLastId(), getPageSize());
    }

    @Override
    public void showEmpty() {
    }

    /**
     * Shows the empty-state layout. The null check covers calls made before the views are bound or
     * after unbind has cleared them.
     */
    @Override
    public void showEmptyView() {
        if (llEmptyRoot != null)
            llEmptyRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading3() {
        if (llEmptyRoot != null)
            llEmptyRoot.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.adapter == null) return;
        CommentItemBean commentItemBean = (CommentItemBean) this.adapter.getItem(position);
        if (commentItemBean == null) return;
        if (commentItemBean.getItemType() == 3) return;//“加载更多回复”条目
        UserBean user = commentItemBean.getUser();
        if (user == null) return;
        // The clicked item becomes the reply target, and the hint names its author. Rows without a
        // user are ignored.
        showSendDialog(commentItemBean, String.format(getContext().getString(R.string.comment_reply_name), user.getNickName()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.adapter == null) return;
        List data = this.adapter.getData();
        if (position < 0 || data.size() <= position || data.get(position) == null) return;
        CommentItemBean commentItemBean = (CommentItemBean) data.get(position);
        if (commentItemBean == null) return;
        switch (view.getId()) {
            case R.id.tv_like_count:
            case R.id.iv_like:
            case R.id.tv_reply_like_count:
            case R.id.iv_reply_like:
                if (getPresenter() == null) return;
                commentItemBean.setCommentId(commentItemBean.getId());
                // A true flag goes to unlikeComment, whose callback onUnliked clears the flag and
                // lowers lc by one. A false flag goes to likeComment, and onLiked sets it and
                // raises lc by one.
                if (commentItemBean.isLike()) {
                    getPresenter().unlikeComment(commentItemBean);
                } else {
                    getPresenter().likeComment(commentItemBean);
                }
                break;
            case R.id.civ_head:
            case R.id.civ_reply_head:
                UserBean user = commentItemBean.getUser();
                FlashingNavigator.openPersonal(getActivity(), user);
                break;
            case R.id.tv_comment_load_more:
            case R.id.iv_comment_load_more:
                if (this.adapter == null || getPresenter() == null) return;
                // Load-more type 4 starts a reply fetch, after which the row is set to 5 and
                // redrawn. onRepliesFailed puts 4 back, so the row can be tried again. Any other
                // type folds the replies above the row instead.
                if (4 == commentItemBean.getLoadMoreType()) {
                    getPresenter().loadReplies(commentItemBean, getPageSize());
                    commentItemBean.setLoadMoreType(5);
                    this.adapter.notifyItemChanged(position);
                } else {
                    collapseReplies(commentItemBean, position);
                }
                break;
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Every path returns true, so the long press is consumed and no click follows it.
        if (this.adapter == null) return true;
        CommentItemBean commentItemBean = (CommentItemBean) this.adapter.getItem(position);
        if (commentItemBean == null) return true;
        if (commentItemBean.getItemType() == 3) return true;//“加载更多回复”条目
        showCommentMenu(commentItemBean);
        return true;
    }

    /**
     * 收起回复
     */
    private void collapseReplies(CommentItemBean parentComment, int commentPosition) {
        if (adapter == null || commentPosition < 1) return;
        CommentItemBean loadMorePlaceholder = new CommentItemBean();
        loadMorePlaceholder.setItemType(3);
        loadMorePlaceholder.setCommentId(parentComment.getCommentId());
        loadMorePlaceholder.setLoadMoreType(4);
        List<CommentItemBean> data = adapter.getData();
        List<CommentItemBean> replies = new ArrayList<>();
        // Walks upward from the row above the clicked one and collects type 2 replies until it
        // meets a row of another type. Null rows are skipped. The list is built nearest-first, so
        // its last two entries are the topmost replies.
        int tempPosition = commentPosition - 1;
        while (tempPosition >= 0) {
            CommentItemBean currentItem = data.get(tempPosition);
            if (currentItem != null) {
                if (currentItem.getItemType() != 2) {
                    break;
                } else {
                    replies.add(currentItem);
                }
            }
            tempPosition--;
        }
        if (replies.size() > 2) {
            //保留最上面的两条回复，第二条的id记为lastId
            replies.remove(replies.size() - 1);
            String lastId = replies.remove(replies.size() - 1).getId();
            loadMorePlaceholder.setLastId(lastId);
        }
        if (replies.size() <= 0) return;//没有回复可折叠
        // Example: rows [C, R1, R2, R3, R4, L] with L clicked at 5 collect [R4, R3, R2, R1]. R1
        // and R2 leave the list, and lastId becomes R2's id. L is put in front, and the three rows
        // from index 3 are replaced by one type 3 row, giving [C, R1, R2, placeholder]. With two
        // or fewer replies, all of them fold and lastId stays unset.
        replies.add(0, parentComment);
        // The last entry is the topmost row to remove, so its index is where the removed range
        // starts and where the placeholder goes.
        int lastIndex = data.indexOf(replies.get(replies.size() - 1));
        if (lastIndex < 0) return;
        data.removeAll(replies);
        adapter.notifyItemRangeRemoved(lastIndex, replies.size());
        data.add(lastIndex, loadMorePlaceholder);
        adapter.notifyItemInserted(lastIndex);
    }

    @Override
    public void showComments(CommentBean data) {
        if (data == null) return;
        // The server's total replaces the local count on every page.
        mCount = data.getCommentCount();
        setCount(mCount);
        // Drops copies of comments that onCommentAdded already inserted before the page reaches
        // the adapter.
        removeDuplicateComments(data);
        setAutoLoadMore(true);
        setDataAndLastId(data.getList(), data.getLastId());
        llSend.setEnabled(true);
    }

    /**
     * 去除重复评论
     */
    private void removeDuplicateComments(CommentBean data) {
        if (addedComments == null || addedComments.size() == 0 || data == null || data.getList() == null || data.getList().size() == 0) {
            return;
        }
        List<CommentItemBean> list = data.getList();
        List<CommentItemBean> needRemovals = new ArrayList<>();
        // Compares every cached comment with every row of the page by id, so the cost grows with
        // both sizes. Rows with a null id are never removed. Matches are gathered first and
        // removed afterwards, so the page list is not changed while it is being iterated.
        for (CommentItemBean cached : addedComments) {
            if (cached == null || cached.getId() == null) continue;
            for (CommentItemBean remote : list) {
                if (remote == null || remote.getId() == null) continue;
                if (remote.getId().equals(cached.getId())) {
                    needRemovals.add(remote);
                }
            }
        }
        list.removeAll(needRemovals);
    }

    @Override
    public void showReplies(CommentItemBean previousComment, CommentBean data) {//添加回复
        if (this.adapter == null) return;
        List list = this.adapter.getData();
        // previousComment is the load-more row, and the fetched replies take its place at the same
        // index.
        int index = list.indexOf(previousComment);
        if (index < 0) return;
        list.remove(previousComment);
        this.adapter.notifyItemRemoved(index);
        List<CommentItemBean> replies = data.getList();
        if (replies != null) {
            removeDuplicateComments(data);
            list.addAll(index, replies);
            this.adapter.notifyItemRangeInserted(index, replies.size());
        }
    }

    @Override
    public void onCommentAdded(final CommentItemBean placeholder, CommentItemBean data) {
        // Only a non-null result raises the count.
        if (data != null) {
            mCount++;
            setCount(mCount);
        }
        if (this.adapter == null) return;
        List list = this.adapter.getData();
        // An empty list is handed to setDataAndLastId with an empty last id instead of getting a
        // single-row insert.
        if (list.size() == 0) {
            list.add(data);
            setDataAndLastId(list, ValidationUtil.emptyValue());
            return;
        }
        // A top-level comment (no placeholder) goes to the top, and the list scrolls there. A
        // reply goes just below the row it answers, at the placeholder's index plus one.
        int index = 0;
        if (placeholder != null) {
            index = indexOfComment(placeholder) + 1;
        }
        if (index < 0) return;
        list.add(index, data);
        this.adapter.notifyItemInserted(index);
        if (index == 0) {
            if (getRecyclerView() != null)
                getRecyclerView().scrollToPosition(0);
        }
        // The comment is cached so that later pages and reply batches skip it, since it is already
        // on screen.
        if (addedComments == null) {
            addedComments = new ArrayList<>();
        }
        addedComments.add(data);
    }

    @Override
    public void onUnliked(CommentItemBean commentData) {
        // The item is edited in place even if it has since left the list. Only a row still present
        // is redrawn.
        commentData.setLike(false);
        commentData.setLc(commentData.getLc() - 1);
        int position = indexOfComment(commentData);
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onLiked(CommentItemBean commentData) {
        commentData.setLike(true);
        commentData.setLc(commentData.getLc() + 1);
        int position = indexOfComment(commentData);
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onRepliesFailed(CommentItemBean commentData) {
        commentData.setLoadMoreType(4);
        int position = indexOfComment(commentData);
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    public void sendComment(CommentItemBean placeholder, String text) {
        // Blank or whitespace-only text shows a toast and sends nothing.
        if (text == null || text.trim().isEmpty()) {
            ToastUtils.showShort(R.string.input_comment);
            return;
        }
        // An empty commentId sends a top-level comment. A reply target that has a user supplies
        // its own id instead.
        String commentId = "";
        if (placeholder != null && placeholder.getUser() != null) {
            commentId = placeholder.getId();
        }
        showEmptyView();
        CommentContract.CommentPresenter presenter = getPresenter();
        presenter.replyToComment(placeholder, feedId, commentId, text);
    }

    public void showSendDialog(CommentItemBean placeholder, String hintText) {
        // The listener receives this fragment and the reply target, which is null for a top-level
        // comment. The sheet is kept in sendCommentDialog.
        sendCommentDialog = new SendCommentDialog(new CommentSendListener(this, placeholder), hintText);
        sendCommentDialog.show(getFragmentManager(), "SendCommentDialog");
    }

    private int indexOfComment(CommentItemBean commentItemBean) {
        // Returns -1 for a missing adapter, a null item or an item not in the list. Matching uses
        // the list's equals-based indexOf.
        if (adapter == null || commentItemBean == null) return -1;
        List list = adapter.getData();
        int position = list.indexOf(commentItemBean);
        if (position < 0) return -1;
        return position;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_send:
                // Opening from the send bar passes no target, so the comment is top-level.
                String hintText = getString(R.string.comment_hint);
                showSendDialog(null, hintText);
                break;
        }
    }

    @Override
    public void onDeleted(CommentItemBean commentData) {
        if (adapter == null) return;
        int position = indexOfComment(commentData);
        if (position < 0) return;
        List<CommentItemBean> items = adapter.getData();
        if (items == null) return;
        // Only the reply row itself is removed, and the count drops by one.
        if (commentData.getItemType() == 2) {//删除二级评论
            items.remove(position);
            setCount(mCount - 1);
            adapter.notifyItemRemoved(position);
        } else if (commentData.getItemType() == 1) {//删除一级评论及其回复
            // A top-level comment takes every following row with it up to the next type 1 row, so
            // its replies and load-more row go too. The count drops by the number of rows taken.
            // Example: deleting A in [A, r, r, L, B] removes four rows and lowers the count by
            // four.
            List<CommentItemBean> needRemovals = new ArrayList<>();
            needRemovals.add(commentData);
            if (items != null && items.size() > position + 1) {
                for (int index = position + 1; index < items.size(); index++) {
                    CommentItemBean cachedComment = items.get(index);
                    if (cachedComment == null) continue;
                    if (cachedComment.getItemType() == 1) break;
                    needRemovals.add(cachedComment);
                }
            }
            setCount(mCount - needRemovals.size());
            items.removeAll(needRemovals);
            // An emptied list is reset through setDataAndLastId rather than a range-removed
            // notification.
            if (items.size() == 0) {
                setDataAndLastId(items, ValidationUtil.emptyValue());
            } else {
                adapter.notifyItemRangeRemoved(position, needRemovals.size());//通知删除了多少行
            }
        }
    }

    /**
     * The count is stored even without a view. The title text and the VideoCount event for feedId
     * are both skipped while tvTitle is null.
     */
    public void setCount(int mCount) {
        this.mCount = mCount;
        if (tvTitle == null) return;
        tvTitle.setText(NumberFormatUtil.formatNumber("", mCount, getString(R.string.coment_count)));
        EventBus.getDefault().post(new VideoCount(feedId, mCount));
    }

    private void showCommentMenu(CommentItemBean commentData) {
        if (commentData == null) return;
        UserBean user = commentData.getUser();
        if (user == null) return;
        items = new String[]{getContext().getString(R.string.copy), getContext().getString(R.string.report)};
        // Compares the user id stored in the userInfo preferences with the comment author's id. A
        // match swaps Report for Delete.
        if (SPUtils.getInstance("userInfo").getInt("userId") == user.getId()) {//本人
            items = new String[]{getContext().getString(R.string.copy), getContext().getString(R.string.deleter)};
        }
        new AlertDialog.Builder(getActivity())
                .setItems(items, (dialog, which) -> {//这里的dialog 就是包含对话框对象的DialogInterface对象
                    if (commentData == null) return;
                    // The chosen entry is matched by its label text, so each branch relies on the
                    // copy, report and delete strings being different.
                    if (items[which].equals(getContext().getString(R.string.copy))) {
                        Clipboard.copyTextWithToast(commentData.getContent());
                    } else if (items[which].equals(getContext().getString(R.string.report))) {//举报
                        FlashingNavigator.openReportReason(getContext(), commentData.getId());
                    } else if (items[which].equals(getContext().getString(R.string.deleter))) {//删除
                        deleteComment(commentData);
                    }
                }).create().show();
    }

    private void deleteComment(CommentItemBean commentData) {
        if (commentData == null) return;
        showEmptyView();
        getPresenter().deleteComment(commentData, feedId);
    }
}
