/*
 * Lists tags in a two-column grid and lets the user pick up to three. The whole list is requested
 * once with a page size of 100, with refresh, load-more and the header turned off. Selection is
 * kept in two places that must stay in step: each item's select flag, which the adapter draws, and
 * the selectedTags list that getTags hands out. onItemClick and clearSelection update both.
 */
package com.syritra.jgdc.business.flashing.fragment;

import android.support.annotation.Nullable;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BusinessRefreshFragment;
import com.syritra.jgdc.business.flashing.adapter.TagSelectAdapter;
import com.syritra.jgdc.data.bean.TagListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import flashing.contract.TagContract;
import app.flashing.presenter.TagPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示标签列表
 * 最多选3个
 */
public class TagSelectFragment extends BusinessRefreshFragment<TagContract.TagPresenter> implements TagContract.TagView {
    public static final int PAGE_SIZE = 100;
    /**
     * Upper bound checked in onItemClick before an item is added to selectedTags.
     */
    public static final int MAX_SELECT_COUNT = 3;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;

    public TagSelectAdapter tagAdapter;

    /**
     * Holds the same objects as the selected adapter items, in click order; getTags returns this
     * list itself, not a copy.
     */
    public List<TagListBean.ListBean> selectedTags = new ArrayList<>();

    public static TagSelectFragment newInstance(){
        TagSelectFragment fragment = new TagSelectFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void clearSelection(){
        // The list is cleared even when no adapter exists yet; only rows whose flag was set are
        // redrawn.
        selectedTags.clear();
        if (tagAdapter == null) {
            return;
        }
        List<TagListBean.ListBean> tags = tagAdapter.getData();
        if (tags.size() <= 0) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            TagListBean.ListBean tag = tags.get(i);
            if (tag.isSelect()) {
                tag.setSelect(false);
                tagAdapter.notifyItemChanged(i);
            }
        }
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
    public RecyclerView.LayoutManager createLayoutManager() {
        return createGridLayoutManager(2, LinearLayoutManager.VERTICAL);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        tagAdapter = new TagSelectAdapter(R.layout.item_tag_select,null);
        tagAdapter.setOnItemClickListener(this);
        return tagAdapter;
    }

    @Override
    public int getConfiguredPageSize() {
        return PAGE_SIZE;
    }

    @Override
    public void loadData() {
        // Without a presenter nothing is requested, and the grid stays as it is.
        if(getPresenter() == null){
            return;
        }
        getPresenter().getTagList();
    }

    @Override
    public void showTags(TagListBean tags) {
        if(tags == null){
            return;
        }

        // A null response is ignored and keeps the current items.
        setData(tags.getList());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_tag;
    }

    public List<TagListBean.ListBean> getTags(){
        return selectedTags;
    }

    @Override
    public void initialize() {
        super.initialize();
        addGridDecoration();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHeaderEnable(false);
        setEnableRefresh(false);
        setEnableLoadMore(false);
        setHasFixedSize(true);
    }

    @Override
    public TagContract.TagPresenter createPresenter() {
        return new TagPresenter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment also hides the refresh layout; the null check covers calls made
        // before the views are bound.
        if(smartRefreshLayout == null){
            return;
        }

        if(hidden){
            smartRefreshLayout.setVisibility(View.GONE);
        }else{
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(tagAdapter == null){
            return;
        }
        List<TagListBean.ListBean> data = tagAdapter.getData();
        // Positions past the end and null items are ignored.
        if(data.size() <= position){
            return;
        }

        if(data.get(position) == null){
            return;
        }
        TagListBean.ListBean item = data.get(position);
        // With three tags already chosen, clicking a fourth shows a toast and changes nothing.
        // Clicking a chosen tag first drops the count to two, after which a new pick is accepted.
        if(item.isSelect()){
            //点击前被选中
            selectedTags.remove(item);
            // The flag and the list are changed together so that getTags matches what the grid
            // shows.
            item.setSelect(false);
            tagAdapter.notifyItemChanged(position);
        }else{
            //点击前未选中,状态需从未选中到选中
            if(selectedTags.size() < MAX_SELECT_COUNT) {
                //选中数<3可以选中
                item.setSelect(true);
                selectedTags.add(item);
                tagAdapter.notifyItemChanged(position);
            }else{
                //选中数>=3,无法选中
                ToastUtils.showShort("最多可选3个");
            }
        }

    }
}
