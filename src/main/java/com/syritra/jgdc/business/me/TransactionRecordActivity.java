/*
 * Shows a user's expense or income records in a two-page pager with a segment tab, choosing the
 * record kind from an int extra in the launching intent. onCreate binds the views and styles the
 * status bar. It then builds both pages, attaches listeners and finally starts one repository
 * request. The extra picks both the adapter type and the request: income uses TransactionAdapter
 * with getTransactionList, and anything else uses CoinTransactionAdapter with
 * getCoinTransactionListV2. The pager adapter and request callbacks receive this activity and read
 * its pages and adapters through the static accessors.
 */
package com.syritra.jgdc.business.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.me.adapter.CoinTransactionAdapter;
import com.syritra.jgdc.business.me.adapter.TransactionAdapter;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.jgdc.util.widget.EmptyView;

import com.blankj.utilcode.util.BarUtils;
import app.me.callback.TransactionRecordPagerAdapter;
import app.me.callback.TransactionRecordPageListener;
import app.me.callback.TransactionRecordTabListener;
import app.me.callback.TransactionRecordCallback;
import app.me.callback.TransactionRecordCallback2;

import java.util.ArrayList;
import java.util.List;

/**
 * 支出、收入记录
 * <p>
 * 使用{@link #newExpenseIntent(Context)}打开支出记录界面
 * <p>
 * 使用{@link #newIncomeIntent(Context)}打开收入记录界面
 */
public class TransactionRecordActivity extends BaseActivity {


    /**
     * Intent extra key; a missing extra reads as TYPE_EXPENSE everywhere it is checked.
     */
    public static final String TYPE = "recordType";
    public static final int TYPE_EXPENSE = 0;//消费记录
    public static final int TYPE_INCOME = 1;//收入
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.segment_tab)
    public SegmentTabLayout mSegmentTab;
    @BindView(R.id.vp_container)
    public ViewPager mVpContainer;

    public final UserRepo userRepo = new UserRepo();
    /**
     * Holds the two RecyclerView pages in tab order; the pager adapter reaches it through
     * getPageViews.
     */
    public List<View> pageViews = new ArrayList<>();
    public RecyclerView firstPageView;
    public RecyclerView secondPageView;

    /**
     * Only one pair of adapters is created per launch: the TransactionAdapter pair for income, the
     * CoinTransactionAdapter pair otherwise, so the other two fields stay null.
     */
    public TransactionAdapter adapterFirst;
    public CoinTransactionAdapter coinAdapterFirst;
    public TransactionAdapter adapterSecond;
    public CoinTransactionAdapter coinAdapterSecond;

    public static Intent newExpenseIntent(Context context) {
        Intent intent = new Intent(context, TransactionRecordActivity.class);
        intent.putExtra(TYPE, TYPE_EXPENSE);
        return intent;
    }

    public static Intent newIncomeIntent(Context context) {
        Intent intent = new Intent(context, TransactionRecordActivity.class);
        intent.putExtra(TYPE, TYPE_INCOME);
        return intent;
    }

    // Accessors used by the pager adapter and the callbacks
    public static List<View> getPageViews(TransactionRecordActivity activity) {
        return activity.pageViews;
    }

    /**
     * The adapter getters take the activity explicitly and can return null for the pair not built
     * this launch.
     */
    public static TransactionAdapter getAdapterFirst(TransactionRecordActivity activity) {
        return activity.adapterFirst;
    }

    public static TransactionAdapter getAdapterSecond(TransactionRecordActivity activity) {
        return activity.adapterSecond;
    }

    public static CoinTransactionAdapter getCoinAdapterFirst(TransactionRecordActivity activity) {
        return activity.coinAdapterFirst;
    }

    public static CoinTransactionAdapter getCoinAdapterSecond(TransactionRecordActivity activity) {
        return activity.coinAdapterSecond;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_record);
        // Binding must come first, since the status bar setup and initView use the bound toolbar,
        // tab and pager.
        ButterKnife.bind(this);

        // 状态栏颜色
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorF7F7F7), 1);
        BarUtils.setStatusBarLightMode(this, true);

        // initView runs before loadData so the pages and adapters exist before any request
        // callback can reach them.
        initView();
        setListeners();
        loadData();
    }

    @Override
    public List<BaseRepo> getRepositories() {
        ArrayList<BaseRepo> repos = new ArrayList<>();
        // userRepo is the only repository handed to BaseActivity through this override.
        repos.add(userRepo);
        return repos;
    }

    private void loadData() {
        // Loading is shown before the request starts; the chosen callback receives this activity.
        showLoading();
        // Example: an intent built by newIncomeIntent carries 1 and takes this branch; an intent
        // with no extra defaults to 0 and requests the coin list.
        if (getIntent().getIntExtra(TYPE,TYPE_EXPENSE) == TYPE_INCOME) {
            userRepo.getTransactionList(new TransactionRecordCallback(this));
        } else {
            userRepo.getCoinTransactionListV2(new TransactionRecordCallback2(this));
        }
    }

    private void initView() {
        // Each adapter gets its own EmptyView instance, since one view cannot sit in two parents.
        EmptyView emptyFirstView = new EmptyView(this)
                .setTitle(R.string.no_record)
                .setIcon(R.drawable.ic_no_record);
        EmptyView emptySecondView = new EmptyView(this)
                .setTitle(R.string.no_record)
                .setIcon(R.drawable.ic_no_record);

        // Inflated without a parent; the layout's root must be a RecyclerView or this cast fails.
        firstPageView = (RecyclerView) LayoutInflater.from(this).inflate(R.layout.item_vp_coin_record,null,false);
        secondPageView = (RecyclerView) LayoutInflater.from(this).inflate(R.layout.item_vp_coin_record,null,false);

        if(getIntent().getIntExtra(TYPE, TYPE_EXPENSE) == TYPE_INCOME) {
            adapterFirst = new TransactionAdapter(null);
            adapterSecond = new TransactionAdapter(null);
            adapterFirst.setEmptyView(emptyFirstView);
            adapterSecond.setEmptyView(emptySecondView);
            firstPageView.setAdapter(adapterFirst);
            secondPageView.setAdapter(adapterSecond);
        } else {
            coinAdapterFirst = new CoinTransactionAdapter(null);
            coinAdapterSecond = new CoinTransactionAdapter(null);
            coinAdapterFirst.setEmptyView(emptyFirstView);
            coinAdapterSecond.setEmptyView(emptySecondView);
            firstPageView.setAdapter(coinAdapterFirst);
            secondPageView.setAdapter(coinAdapterSecond);
        }
        pageViews.add(firstPageView);
        pageViews.add(secondPageView);

        // Both pages are added before the pager adapter is set, so it sees them on its first read.
        mVpContainer.setAdapter(new TransactionRecordPagerAdapter(this));
        // Tab titles are ordered expense then income, matching indexes 0 and 1 used below.
        mSegmentTab.setTabData(new String[]{"支出","收入"});

        // Tab and pager are moved to the same index directly, and the false argument skips the
        // scroll animation. Example: an income intent selects index 1 on both.
        mSegmentTab.setCurrentTab(getIntent().getIntExtra(TYPE, TYPE_EXPENSE) == TYPE_INCOME ? 1 : 0);
        mVpContainer.setCurrentItem(getIntent().getIntExtra(TYPE, TYPE_EXPENSE) == TYPE_INCOME ? 1 : 0,false);
    }

    private void setListeners() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Listeners are attached only after the initial index is set, so that initial selection
        // happens before they are registered.
        mVpContainer.addOnPageChangeListener(new TransactionRecordPageListener(this));
        mSegmentTab.setOnTabSelectListener(new TransactionRecordTabListener(this));
    }

}
