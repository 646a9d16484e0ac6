/*
 * Shows the user's learned word books in a two-tab segmented header above a pager. onCreate binds
 * views, sets the tab titles and attaches back, page-change and tab-select listeners. It then
 * shows a loading state and asks UserRepo for the study book list. The callback comes back through
 * showBooks, which installs a pager adapter built from the response. A page can be a ListFragment,
 * which lists its books and opens LearnedWordsInBookActivity for the tapped book, passing the id
 * and a charge flag under the two keys declared here.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.learning.adapter.BookAdapter;
import com.syritra.jgdc.data.bean.BookBean;
import com.syritra.jgdc.data.http.response.BookListResponse;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.jgdc.util.widget.EmptyView;

import com.blankj.utilcode.util.BarUtils;
import app.learning.callback.TotalLearnedPageListener;
import app.learning.callback.TotalLearnedTabListener;
import app.learning.callback.TotalLearnedBooksCallback;
import app.learning.callback.TotalLearnedPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TotalLearnedActivity extends BaseActivity {

    /**
     * Intent extra keys read by the detail screen that ListFragment opens.
     */
    public static final String KEY_BOOK_ID = "bookId";
    public static final String KEY_IS_CHARGE = "isCharge";
    /**
     * Handed to the base activity through getRepositories.
     */
    public final UserRepo userRepo = new UserRepo();
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.segment_tab)
    public SegmentTabLayout mSegmentTab;
    @BindView(R.id.vp_container)
    public ViewPager mVpContainer;

    @Override
    public List<BaseRepo> getRepositories() {
        ArrayList<BaseRepo> list = new ArrayList<>();
        list.add(userRepo);
        return list;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_learned);
        // Must run after setContentView and before the toolbar, tab and pager fields are touched,
        // since ButterKnife fills them here.
        ButterKnife.bind(this);
        BarUtils.setStatusBarAlpha(this, 0);
        // The status bar is made transparent, so the toolbar is pushed down by the bar height to
        // stay clear of it.
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
        initView();
        bindListeners();
        // Loading starts last, after the listeners exist, so a result arriving later finds a
        // configured pager.
        loadBooks();
    }

    private void loadBooks() {
        showLoading();
        // The callback keeps a reference to the activity and ends in showBooks when the list
        // arrives.
        userRepo.getStudyBookList(new TotalLearnedBooksCallback(this));
    }

    private void bindListeners() {
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        mVpContainer.addOnPageChangeListener(
                new TotalLearnedPageListener(this));
        mSegmentTab.setOnTabSelectListener(new TotalLearnedTabListener(this));
    }

    // Lets the books callback hand the loaded books to the pager.
    public static void showBooks(TotalLearnedActivity activity, BookListResponse response) {
        activity.setupBookPager(response);
    }

    private void setupBookPager(BookListResponse response) {
        // A new adapter replaces any earlier one on each call; it gets the whole response and the
        // fragment manager that hosts its pages.
        TotalLearnedPagerAdapter totalLearnedPagerAdapter =
                new TotalLearnedPagerAdapter(this, getSupportFragmentManager(), response);
        mVpContainer.setAdapter(totalLearnedPagerAdapter);
    }

    private void initView() {
        // Two segment titles, set before bindListeners attaches the tab-select listener.
        mSegmentTab.setTabData(new String[]{"\u7b03\u5c40\u8bcd\u5e93", "\u4ed8\u8d39\u8bcd\u5e93"});
    }

    /**
     * Page fragment showing one list of books in a RecyclerView; its data travels in the argument
     * bundle, so it is restored when the fragment is recreated.
     */
    public static class ListFragment extends Fragment {

        public static final String KEY_PARAM = "param";
        public RecyclerView mRvBooks;
        public BookAdapter mAdapter;

        /**
         * Stores the list as parcelable arguments rather than in a field; a null list is stored
         * too and later yields an adapter with no data.
         */
        public static ListFragment newInstance(ArrayList<BookBean> param) {
            ListFragment fragment = new ListFragment();
            Bundle args = new Bundle();
            args.putParcelableArrayList(KEY_PARAM, param);
            fragment.setArguments(args);
            return fragment;
        }


        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_list, container, false);
            // The layout's root is itself the RecyclerView, so this cast relies on fragment_list
            // having no wrapper view.
            mRvBooks = (RecyclerView) rootView;
            // Order matters: the adapter must exist before initView attaches it and bindItemClicks
            // registers on it.
            setupAdapter();
            initView();
            bindItemClicks();
            return rootView;
        }

        private void setupAdapter() {
            if (null != getArguments()) {
                ArrayList<BookBean> param = getArguments().getParcelableArrayList(KEY_PARAM);
                // Built with mode 1 and the list from the arguments; without arguments the adapter
                // gets null instead.
                mAdapter = new BookAdapter(1, param);
            } else {
                mAdapter = new BookAdapter(1, null);
            }

        }

        private void initView() {
            mRvBooks.setAdapter(mAdapter);
            // The adapter shows this view when it has no books.
            mAdapter.setEmptyView(new EmptyView(getContext()).setTitle(R.string.no_learned_book));
        }

        private void bindItemClicks() {
            mAdapter.setOnItemClickListener(bookBean -> openBookDetail(bookBean));
        }

        private void openBookDetail(BookBean bookBean) {
            Intent intent =
                    new Intent(getContext(), LearnedWordsInBookActivity.class);
            intent.putExtra(KEY_BOOK_ID, bookBean.getId());
            // Type 2 marks a paid book: a type of 2 gives true, and any other value, such as 1,
            // gives false.
            intent.putExtra(KEY_IS_CHARGE, bookBean.getType() == 2);
            startActivity(intent);
        }
    }
}
