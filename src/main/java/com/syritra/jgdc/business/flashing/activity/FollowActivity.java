/*
 * Shows a paged, pull-to-refresh list of followed users. Tapping a row opens that user's personal
 * page, and tapping its button toggles following. The refresh base class calls requestData, and
 * the presenter's reply arrives in showFollowList. Before a follow request, the row's position is
 * written onto the item, so onFollowChanged and onUnfollowChanged can flip its flag and redraw
 * just that row. UserPinState events keep rows in step with follow changes made elsewhere; the
 * activity is subscribed to them from onCreate until onDestroy.
 */
package com.syritra.jgdc.business.flashing.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BusinessRefreshActivity;
import com.syritra.jgdc.business.flashing.adapter.FollowAdapter;
import com.syritra.jgdc.data.bean.FollowBean;
import com.syritra.jgdc.data.bean.UserBean;

import app.common2.FlashingNavigator;
import app.flashing.presenter.FollowPresenter;
import app.model.UserPinState;
import flashing.contract.FollowContract;

import com.blankj.utilcode.util.BarUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：关注页面
 */
public class FollowActivity extends BusinessRefreshActivity<FollowContract.FollowPresenter> implements FollowContract.FollowView {
    /**
     * Header text for the total follow count. It is bound by FollowActivity_ViewBinding and
     * null-checked before each use.
     */
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    /**
     * Set in createAdapter. The click and event handlers return early while it is still null.
     */
    public FollowAdapter followAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        followAdapter = new FollowAdapter(R.layout.item_follow, null);
        // Taps on child views reach onItemChildClick, which tells cl_root and tv_follow apart by
        // view id.
        followAdapter.setOnItemChildClickListener(this);
        return followAdapter;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.empty_no_follow);
    }

    @Override
    public int getEmptyImageRes() {
        return R.drawable.ic_no_follow;
    }

    @Override
    public void requestData() {
        FollowContract.FollowPresenter presenter = getPresenter();
        if (presenter == null) return;
        // getLastId carries the cursor that the previous page handed to setDataWithLastId.
        presenter.loadFollowList(getLastId(), getPageSize());
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.smart_refresh_layout;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.recycler_view;
    }

    @Override
    public int loadPageSize() {
        return 15;
    }

    @Override
    @Nullable
    public BaseToolbar.Builder configureToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle(R.string.app_name);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration comes before super.onCreate and is undone in onDestroy, so the subscription
        // spans the activity's whole life.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (followAdapter == null) return;
        FollowBean.ListBean item = (FollowBean.ListBean) followAdapter.getItem(position);
        // When the adapter returns no item for the position, the tap is ignored.
        if (item == null) return;
        switch (view.getId()) {
            case R.id.cl_root:
                // Only these six fields are copied from the row into a new UserBean.
                // PersonalActivity later fills in fan count, like count and follow state through
                // showUser.
                UserBean userBean = new UserBean();
                userBean.setPhoto(item.getPhoto());
                userBean.setSubscribe(item.isSubscribe());
                userBean.setId(item.getId());
                userBean.setDescribe(item.getDescribe());
                userBean.setNickName(item.getNickName());
                userBean.setRemind(item.getRemind());
                FlashingNavigator.openPersonal(getActivity(), userBean);
                break;
            case R.id.tv_follow:
                FollowContract.FollowPresenter presenter = getPresenter();
                if (presenter == null) return;
                // The position travels with the item to the presenter, so the callback knows which
                // row to redraw. Tapping row 3 stores 3, and onFollowChanged then calls
                // notifyItemChanged(3).
                item.setPosition(position);
                showProgress(true);
                // The current flag picks the request: a subscribed row sends unfollowUser, and any
                // other row sends followUser.
                if (item.isSubscribe()) {
                    presenter.unfollowUser(item);
                } else {
                    presenter.followUser(item);
                }
                break;
        }
    }

    @Override
    public void showFollowList(FollowBean followBean) {
        if (followBean == null) return;
        // The count header changes only on a refresh, so loading further pages leaves the first
        // page's total in place.
        if (isRefreshing()) {
            if (tvAccount != null) {
                tvAccount.setText(String.format(getString(R.string.follow_account), followBean.getAl()));
            }
        }
        setDataWithLastId(followBean.getList(), followBean.getLastId());
    }

    @Override
    public void onFollowChanged(FollowBean.ListBean bean) {
        if (bean == null) return;
        // The flag is set locally from the callback rather than by reloading the list.
        bean.setSubscribe(true);
        getAdapter().notifyItemChanged(bean.getPosition());
    }

    @Override
    public void onUnfollowChanged(FollowBean.ListBean bean) {
        if (bean == null) return;
        bean.setSubscribe(false);
        getAdapter().notifyItemChanged(bean.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(UserPinState event) {
        // ThreadMode.MAIN delivers this on the main thread, so the adapter can be notified
        // directly. The loop stops at the first row whose id equals the event's user id.
        if (event == null || followAdapter == null) return;
        List<FollowBean.ListBean> videoList = followAdapter.getData();
        if (videoList == null) return;
        for (int i = 0; i < videoList.size(); i++) {
            FollowBean.ListBean videoBean = videoList.get(i);
            if (videoBean == null) continue;
            if (event.getUserId() == videoBean.getId()) {
                videoBean.setSubscribe(event.isPinned());
                followAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public FollowContract.FollowPresenter createPresenter() {
        return new FollowPresenter();
    }

}
