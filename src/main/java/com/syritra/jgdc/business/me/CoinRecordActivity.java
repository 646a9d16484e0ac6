/*
 * Shows the user's coin transactions, split into expense and income pages under a sliding tab bar.
 * onCreate binds the views, builds both pages with their adapters, and then requests every record
 * through UserRepo. The callback sorts the records by the sign of each delta and hands each list
 * to the adapter for its page. A loading indicator covers the request and is dismissed on success
 * or on failure, and a failure also shows its message as a toast.
 */
package com.syritra.jgdc.business.me;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.me.adapter.CoinTransactionAdapter;
import com.syritra.jgdc.data.bean.CoinTransactionRecordBean;
import base.common.library.http.exception.ApiException;
import com.syritra.jgdc.data.http.response.common.ResponseCallback;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.jgdc.util.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class CoinRecordActivity extends BaseActivity {

    @BindView( R.id.toolbar ) Toolbar mToolbar;
    @BindView( R.id.sliding_tab ) SlidingTabLayout mSlidingTab;
    @BindView( R.id.vp_container ) ViewPager mVpContainer;

    /**
     * Each is the root RecyclerView of item_vp_coin_record and serves directly as one ViewPager
     * page.
     */
    RecyclerView expenseList;
    RecyclerView incomeList;

    private CoinTransactionAdapter expenseAdapter;
    private CoinTransactionAdapter incomeAdapter;
    private final UserRepo userRepo = new UserRepo();
    /**
     * Pages are ordered expense then income, and this must match the order of the coin_record_item
     * tab titles.
     */
    private List<View> pageViews = new ArrayList<>();

    @Override protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_coin_record );
        ButterKnife.bind( this );
        initViews();
        setupToolbar();
        loadRecords();
    }

    private void initViews() {
        expenseList =
            (RecyclerView) LayoutInflater.from( this ).inflate( R.layout.item_vp_coin_record, null, false );
        incomeList =
            (RecyclerView) LayoutInflater.from( this ).inflate( R.layout.item_vp_coin_record, null, false );
        // Both adapters start with null data, and each gets its own EmptyView because one view
        // cannot sit in two lists.
        expenseAdapter = new CoinTransactionAdapter( null );
        incomeAdapter = new CoinTransactionAdapter( null );
        expenseAdapter.setEmptyView( new EmptyView( this ) );
        incomeAdapter.setEmptyView( new EmptyView( this ) );
        expenseList.setAdapter( expenseAdapter );
        incomeList.setAdapter( incomeAdapter );

        pageViews.add( expenseList );
        pageViews.add( incomeList );
        mVpContainer.setAdapter( new PagerAdapter() {
            @Override public int getCount() {
                return pageViews.size();
            }

            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            @Override public boolean isViewFromObject( View view, Object object ) {
                return view == object;
            }

            @Override public Object instantiateItem( ViewGroup container, int position ) {
                container.addView( pageViews.get( position ) );
                return pageViews.get( position );
            }

            // The view is only detached and stays in pageViews, so the same instance is added
            // again when the page comes back.
            @Override public void destroyItem( ViewGroup container, int position, Object object ) {
                container.removeView( pageViews.get( position ) );
            }
        } );
        mSlidingTab.setViewPager( mVpContainer, getResources().getStringArray( R.array.coin_record_item ) );
    }

    private void setupToolbar() {
        mToolbar.setNavigationOnClickListener( v->onNavigationClick( v ) );
    }

    private void onNavigationClick( View v ) {
        onBackPressed();
    }

    private void loadRecords() {
        // Both callback paths call dismissLoading to end this indicator.
        showLoading();
        userRepo.getCoinRecords( new ResponseCallback<List<CoinTransactionRecordBean>>() {

            @Override public void onSuccess( List<CoinTransactionRecordBean> responseBean ) {
                handleRecords( responseBean );
            }

            public void handleRecords( List<CoinTransactionRecordBean> response ) {
                dismissLoading();
                List<CoinTransactionRecordBean> expenseList = new ArrayList<>();
                List<CoinTransactionRecordBean> incomeList = new ArrayList<>();
                for( CoinTransactionRecordBean record : response ) {
                    // Only a strictly positive delta counts as income, while zero and negative go
                    // to expense, so deltas of 5, 0 and -3 give one income entry and two expense
                    // entries.
                    if( record.getDelta() > 0 ) {
                        incomeList.add( record );
                    } else {
                        expenseList.add( record );
                    }
                }
                // setNewData replaces each page's contents, so new results do not pile up on top
                // of older data.
                expenseAdapter.setNewData( expenseList );
                incomeAdapter.setNewData( incomeList );
            }

            @Override public void onFail( ApiException e ) {
                dismissLoading();
                ToastUtils.showShort( e.getMsg() );
            }
        } );
    }

    /**
     * Supplies the base activity with the single repository this screen uses.
     */
    @Override public List<BaseRepo> getRepositories() {
        List<BaseRepo> list = new ArrayList<>();
        list.add( userRepo );
        return list;
    }
}
