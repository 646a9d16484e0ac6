/*
 * Shows a word's dictionary entries from a WordDetail that newInstance puts into the arguments
 * Bundle and onCreate reads back. onCreateView inflates the root once, binds views with
 * ButterKnife and calls bindDetail, which either shows the empty view or fills a vertical list
 * (JGDictionaryAdapter) and a horizontal tag strip (DictionaryContentTagAdapter) from the same
 * mContentList. Tag clicks and list scrolling are linked through CollinsTagClickListener and
 * DictionaryScrollListener, which both receive this fragment and the tag adapter.
 */
package com.syritra.jgdc.business.learning.fragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseFragment;
import com.syritra.jgdc.business.learning.adapter.DictionaryContentTagAdapter;
import com.syritra.jgdc.business.learning.adapter.JGDictionaryAdapter;
import com.syritra.jgdc.business.review.ReviewDialog;
import com.syritra.jgdc.data.bean.CollinsAdapterBean;
import com.syritra.jgdc.data.bean.WordDetail;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;

import app.dialog2.CommonDialog;
import app.learning.dictionary.CollinsTagClickListener;
import app.learning.dictionary.DictionaryScrollListener;

import java.util.ArrayList;
import java.util.List;

public class JiGuangDictionaryFragment extends BaseFragment {

    public static final String ARG_WORD_DETAIL = "WordDetail";

    public WordDetail mWordDetail;

    public View.OnClickListener mOnClickListener;
    public ReviewDialog mDialog;

    @BindView(R.id.content_tag_rlv)
    public RecyclerView mJiGuangContentTagRlv;
    @BindView(R.id.recycle_ryc)
    public RecyclerView mJiGuangRecyclerView;

    @BindView(R.id.empty_ll)
    public LinearLayout mEmptyll;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    public View mRootView;
    public Unbinder mUnbinder;

    public Drawable mBackgroundDrawable;

    public CommonDialog mPresenter;
    public ArrayList<CollinsAdapterBean> mContentList;

    /**
     * Takes the WordDetail put in by newInstance; with no arguments mWordDetail stays null and
     * bindDetail later shows the empty view.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        mWordDetail = (WordDetail) arguments.getSerializable(ARG_WORD_DETAIL);
    }

    /**
     * Gives the tag-click and scroll listeners, which receive this fragment, the list that both
     * adapters were built on.
     */
    public static ArrayList<CollinsAdapterBean> getContentList(JiGuangDictionaryFragment fragment) {
        return fragment.mContentList;
    }

    @Override
    public List<BaseRepo> getRepositories() {
        return new ArrayList<>();
    }

    @Override
    public String getPageName() {
        return "选择复习";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read first so mWordDetail is set before onCreateView passes it to
        // bindDetail.
        readArguments();
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and kept across view recreation; a kept view is detached
        // from its old parent first, since a view can't be added to a second parent.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.view_word_detail_list, container, false);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Fields are bound again on every view creation, matching the unbind in onDestroyView, and
        // bindDetail then refills the same views.
        mUnbinder = ButterKnife.bind(this, mRootView);
        bindDetail(mWordDetail);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public static JiGuangDictionaryFragment newInstance(WordDetail detail) {
        JiGuangDictionaryFragment fragment = new JiGuangDictionaryFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_WORD_DETAIL, detail);

        fragment.setArguments(args);
        return fragment;
    }


    private void showEmptyView() {
        mEmptyll.setVisibility(View.VISIBLE);
        mTvTitle.setText("暂无内容");
        mJiGuangContentTagRlv.setVisibility(View.GONE);
        mJiGuangRecyclerView.setVisibility(View.GONE);
    }


    /**
     * A null detail, content flagged empty, or a null or empty bean list all end in the empty
     * view.
     */
    private void bindDetail(WordDetail detail) {
        if (detail == null || detail.isContentEmpty()
                || detail.getJiGuangAdapterBeanList() == null
                || detail.getJiGuangAdapterBeanList().size() <= 0) {
            showEmptyView();
            return;
        }

        mEmptyll.setVisibility(View.GONE);
        mJiGuangContentTagRlv.setVisibility(View.VISIBLE);
        mJiGuangRecyclerView.setVisibility(View.VISIBLE);
        mContentList = detail.getJiGuangAdapterBeanList();
        // flag stays true only when no non-null bean has content text, an image or
        // interpretations; for example a list whose beans hold only titles still shows the empty
        // view.
        boolean flag = true;
        for (CollinsAdapterBean collinsAdapterBean : mContentList) {
            if (collinsAdapterBean != null) {
                if (!TextUtils
                        .isEmpty(collinsAdapterBean.getContent()
                                .toString()) || !TextUtils
                        .isEmpty(collinsAdapterBean.getImage())
                        || collinsAdapterBean.getInterpretation() != null && collinsAdapterBean.getInterpretation().size() > 0) {
                    flag = false;
                    break;
                }
            }
        }

        if (flag) {
            showEmptyView();
            return;
        }
        // Both adapters receive this same list, so marking the first bean selected is seen by each
        // of them.
        if (mContentList != null && mContentList.size() > 0 && mContentList.get(0) != null) {
            mContentList.get(0).setSelected(true);
        }
        JGDictionaryAdapter jgDictionaryAdapter = new JGDictionaryAdapter(mContentList, "",
                new UserRepo(), getContext());
        LinearLayoutManager myLayoutManager = new LinearLayoutManager(getContext());
        mJiGuangRecyclerView.setLayoutManager(myLayoutManager);
        mJiGuangRecyclerView.setAdapter(jgDictionaryAdapter);

        DictionaryContentTagAdapter dictionaryContentTagAdapter = new DictionaryContentTagAdapter(
                R.layout.item_dictionary_content_tag, mContentList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                false);
        mJiGuangContentTagRlv.setLayoutManager(linearLayoutManager);
        mJiGuangContentTagRlv.setAdapter(dictionaryContentTagAdapter);
        dictionaryContentTagAdapter.setOnClickListener(new CollinsTagClickListener(this, dictionaryContentTagAdapter));

        // bindDetail runs on each onCreateView against the kept RecyclerView, so old scroll
        // listeners are removed to keep them from piling up.
        mJiGuangRecyclerView.clearOnScrollListeners();
        mJiGuangRecyclerView.addOnScrollListener(new DictionaryScrollListener(this, dictionaryContentTagAdapter));
    }
}
