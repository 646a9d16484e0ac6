/*
 * Lists reading gifts in a RecyclerView that uses a ReadingGiftAdapter and its own item
 * decoration. The list is requested from ReadingRepo in every onResume, not once in onCreate, so
 * coming back to this screen requests it again. Each request first shows the loading state and
 * hands the result to a ReadingGiftListCallback built from this activity.
 */
package com.syritra.jgdc.business.reading.activity;

import android.support.annotation.Nullable;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.reading.adapter.ReadingGiftAdapter;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.ReadingRepo;

import com.blankj.utilcode.util.BarUtils;
import app.reading.listener.ReadingGiftListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读课礼物列表
 */

public class ReadingGiftListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;


    public final ReadingRepo readingRepo = new ReadingRepo();

    /**
     * Created with null data when the activity is constructed, before any view exists; initView
     * attaches it to the list.
     */
    public final ReadingGiftAdapter mAdapter = new ReadingGiftAdapter(null);

    public final ReadingGiftAdapter.ItemDecoration itemDecoration = new ReadingGiftAdapter.ItemDecoration();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_gift_list);
        ButterKnife.bind(this);
        initView();
        bindListeners();

    }



    @Override
    public void onResume() {
        super.onResume();
        loadGifts();
    }

    /**
     * Runs on every resume, including the first, right after onCreate.
     */
    private void loadGifts() {
        showLoading();
        readingRepo.loadGiftList(new ReadingGiftListCallback(this));
    }

    private void bindListeners() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }


    private void initView() {
        BarUtils.setStatusBarColor(this,
                getResources().getColor(R.color.colorF7F7F7),
                1);
        BarUtils.setStatusBarLightMode(this, true);
        mRvContent.setAdapter(mAdapter);
        mRvContent.addItemDecoration(itemDecoration);

    }

    /**
     * Hands readingRepo, the only repository this screen uses, to the base class.
     */
    @Override
    public List<BaseRepo> getRepositories() {
        ArrayList<BaseRepo> list = new ArrayList<>();
        list.add(readingRepo);
        return list;
    }
}
