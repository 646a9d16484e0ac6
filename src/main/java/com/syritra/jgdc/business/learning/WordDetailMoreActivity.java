/*
 * Shows the full interpretation list of one Collins dictionary entry on its own screen. onCreate
 * inflates the layout, binds the toolbar and list views, sets a light status bar, wires the back
 * arrow, and then fills the list from the entry that the LearningManager singleton hands out.
 */
package com.syritra.jgdc.business.learning;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.learning.adapter.WordDetailMoreAdapter;
import com.syritra.jgdc.data.bean.CollinsAdapterBean;
import com.syritra.jgdc.data.repository.BaseRepo;

import com.blankj.utilcode.util.BarUtils;
import vocabulary.LearningManager;

import java.util.ArrayList;
import java.util.List;

public class WordDetailMoreActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.recycle_ryc)
    public RecyclerView recyclerView;

    private void setupToolbar() {
        // The toolbar's navigation arrow behaves exactly like the system Back button.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void initView(){
        // The entry comes from the LearningManager singleton, not from the launching Intent. If it
        // is null or has no interpretation list, the method returns early and the list gets
        // neither a layout manager nor an adapter, so the screen stays empty.
        CollinsAdapterBean collinsWordDetail = LearningManager.getInstance().pollCollinsAdapterBean();
        if (collinsWordDetail == null || collinsWordDetail.getInterpretation() == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        WordDetailMoreAdapter adapter = new WordDetailMoreAdapter(collinsWordDetail.getInterpretation(),recyclerView.getContext());

        recyclerView.setAdapter(adapter);
    }

    @Override
    public List<BaseRepo> getRepositories() {
        // This screen uses no repositories, so a new empty list is returned.
        ArrayList<BaseRepo> baseRepos = new ArrayList<>();
        return baseRepos;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_detail_more);
        // Binding must come after setContentView and before setupToolbar and initView, because
        // both of them read the bound view fields.
        ButterKnife.bind(this);
        BarUtils.setStatusBarLightMode(this, true);
        setupToolbar();
        initView();
    }
}
