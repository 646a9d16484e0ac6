/*
 * Shows a paged list of prize records in a pull-to-refresh list. On every resume the page counter
 * is reset to zero and that page is requested from the user repository, with results delivered to
 * a PrizeRecordCallback. The refresh layout reports its events to a PrizeRecordListener. Those two
 * objects live in another package and reach the adapter, the page counter and the private loading
 * steps through the static accessors at the end.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.Nullable;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.me.adapter.PrizeRecordAdapter;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.jgdc.util.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.blankj.utilcode.util.BarUtils;
import app.me.callback.PrizeRecordListener;
import app.me.callback.PrizeRecordCallback;

import java.util.ArrayList;
import java.util.List;

public class PrizeRecordActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.refresh)
    public SmartRefreshLayout mRefresh;

    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;

    public PrizeRecordAdapter mAdapter;

    /**
     * Page index sent with the next request; resetAndLoad sets it to 0, and setCurrentPage is the
     * other way it changes.
     */
    public int currentPage;

    public final UserRepo userRepo = new UserRepo();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_record);
        ButterKnife.bind(this);
        initView();
        bindListeners();
    }

    private void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorF7F7F7), 1);
        BarUtils.setStatusBarLightMode(this, true);
        // Created with a null list, so the EmptyView set next is what appears until data is
        // supplied.
        mAdapter = new PrizeRecordAdapter(this, null);
        mAdapter.setEmptyView(new EmptyView(this));
        mRvContent.setAdapter(mAdapter);
        mRvContent.addItemDecoration(new PrizeRecordAdapter.PrizeItemDecoration());
    }

    private void bindListeners() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mRefresh.setOnMultiPurposeListener(new PrizeRecordListener(this));
    }

    @Override
    public List<BaseRepo> getRepositories() {
        List<BaseRepo> list = new ArrayList<>();
        list.add(userRepo);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate means the list restarts from page 0 each time the
        // screen returns to the foreground, including the first show.
        resetAndLoad();
    }

    private void resetAndLoad() {
        currentPage = 0;
        fetchRecords();
    }

    private void fetchRecords() {
        // Requests the page held in currentPage; the counter is not advanced here, so paging
        // forward needs setCurrentPage first.
        userRepo.getLotteryTrophyRecords(currentPage, new PrizeRecordCallback(this));
    }

    /**
     * Static accessors for PrizeRecordCallback and PrizeRecordListener.
     */
    public static PrizeRecordAdapter getAdapter(PrizeRecordActivity activity) {
        return activity.mAdapter;
    }

    public static int getCurrentPage(PrizeRecordActivity activity) {
        return activity.currentPage;
    }

    public static void setCurrentPage(PrizeRecordActivity activity, int page) {
        activity.currentPage = page;
    }

    public static void fetchRecordsOf(PrizeRecordActivity activity) {
        activity.fetchRecords();
    }

    /**
     * Same as resetAndLoad: page 0, then fetch.
     */
    public static void restartRecords(PrizeRecordActivity activity) {
        activity.resetAndLoad();
    }
}
