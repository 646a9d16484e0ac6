/*
 * Shows a list of activities split into two tabs. Each page is a RecyclerView backed by its own
 * ActivityCenterAdapter. onCreate binds the views, builds the pages, attaches the listeners and
 * then starts loading. The tab listener, the page-change listener and the list callback each
 * receive this activity. The static getters give them the page views and adapters.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.Nullable;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.me.adapter.ActivityCenterAdapter;
import com.syritra.jgdc.data.bean.ActivityBean;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.jgdc.util.widget.EmptyView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import app.common2.UrlRouter;

import java.util.ArrayList;
import java.util.List;
import app.me.callback.ActivityCenterPageListener;
import app.me.callback.ActivityCenterPagerAdapter;
import app.me.callback.ActivityCenterTabListener;
import app.me.callback.ActivityListCallback;

public class ActivityCenterActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.segment_tab)
    public SegmentTabLayout mSegmentTab;
    @BindView(R.id.vp_container)
    public ViewPager mVpContainer;
    /**
     * The only repository returned by getRepositories.
     */
    public final UserRepo userRepo = new UserRepo();

    /**
     * Both lists are indexed by tab: entry 0 belongs to the first title and entry 1 to the second,
     * in the order initView builds them.
     */
    public List<RecyclerView> pageViews = new ArrayList<>();
    public List<ActivityCenterAdapter> adapters = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_center);
        ButterKnife.bind(this);
        // initView must run before bindListeners, because the item click listeners are set by
        // looping over adapters, which stays empty until initView fills it.
        initView();
        bindListeners();
        loadActivities();
    }

    private void loadActivities() {
        // The loading indicator is shown before the request starts; ActivityListCallback receives
        // this activity to handle the result.
        showLoading();
        userRepo.getActivity(new ActivityListCallback(this));
    }

    private void bindListeners() {
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        mSegmentTab.setOnTabSelectListener(new ActivityCenterTabListener(this));
        mVpContainer.addOnPageChangeListener(new ActivityCenterPageListener(this));
        for (ActivityCenterAdapter adapter : adapters) {
            // Only taps on the go button inside an item act; that item's address is handed to
            // UrlRouter.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                if (view.getId() == R.id.btn_activity_go) {
                    String address = ((ActivityBean) adapter.getData().get(position)).getAddress();
                    UrlRouter.handleUrl(address);
                }
            });
        }
    }

    private void initView() {
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        // Two titles give two pages. The loop below builds one page per title, so adding a title
        // adds a page.
        String[] titles = { "进行中", "已结束" };
        mSegmentTab.setTabData(titles);


        // One view pool is shared by both lists, so item views can be reused across pages.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // 创建、缓存AdapterPage
        for (String title : titles) {
            RecyclerView recyclerView = new RecyclerView(this);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setRecycledViewPool(pool);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            ActivityCenterAdapter adapter = new ActivityCenterAdapter();
            // 统一设置空白视图
            EmptyView emptyView;
            emptyView = new EmptyView(this);
            emptyView.setBackgroundColor(Color.WHITE);
            // 40dp of bottom padding, converted to pixels for the screen's density.
            emptyView.setPadding(0, 0, 0, SizeUtils.dp2px(40));
            emptyView.setIcon(R.drawable.ic_no_activity);
            emptyView.setTitle("当前暂无活动");
            adapter.setEmptyView(emptyView);
            adapters.add(adapter);

            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new ActivityCenterAdapter.Decoration());
            pageViews.add(recyclerView);

        }
        ActivityCenterPagerAdapter adapt = new ActivityCenterPagerAdapter(this, titles);
        mVpContainer.setAdapter(adapt);
    }


    @Override
    public List<BaseRepo> getRepositories() {
        // Capacity 1 matches the single repository added.
        ArrayList<BaseRepo> repos = new ArrayList<>(1);
        repos.add(userRepo);
        return repos;
    }

    public static List<ActivityCenterAdapter> getAdapters(ActivityCenterActivity activity) {
        return activity.adapters;
    }

    public static List<RecyclerView> getPageViews(ActivityCenterActivity activity) {
        return activity.pageViews;
    }
}
