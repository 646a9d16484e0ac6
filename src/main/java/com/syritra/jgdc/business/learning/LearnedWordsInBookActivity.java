/*
 * Shows the learned words of one book, whose id and charge flag come from intent extras, in a
 * ViewPager paired with a segment tab. Every onResume fetches the learnt words again through
 * UserRepo, passing a callback built with this activity, and then aligns the pager with the tab.
 * The page and tab listeners both receive the activity. ListFragment reads the book's cached data
 * from LearningManager, groups it by theme or by familiarity, and opens SimpleWordsActivity when
 * an item is clicked. Each fragment owns an AudioPlayer, which it stops on pause and releases when
 * its view is destroyed.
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
import com.syritra.jgdc.business.SimpleWordsActivity;
import com.syritra.jgdc.business.learning.adapter.LearnedWordAdapter;
import com.syritra.jgdc.data.bean.WordThemeBean;
import com.syritra.jgdc.data.http.response.TotalWordResponse;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;

import com.blankj.utilcode.util.BarUtils;

import app.learning.callback.LearnedWordsCallback;
import app.learning.callback.LearnedWordsPageChangeListener;
import app.learning.callback.LearnedWordsTabListener;
import app.learning.media.AudioPlayer;
import vocabulary.LearningManager;

import java.util.ArrayList;
import java.util.List;

public class LearnedWordsInBookActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.vp_container)
    public ViewPager mVpContainer;
    @BindView(R.id.segment_tab)
    public SegmentTabLayout mSegmentTab;

    public TotalWordResponse mData;

    public final UserRepo userRepo = new UserRepo();

    private void loadBook() {
        // A missing extra defaults to book 0 and to isCharge false.
        int bookId = getIntent().getIntExtra("bookId", 0);
        boolean isCharge = getIntent().getBooleanExtra("isCharge", false);
        showLoading();
        // The callback receives the activity, the book id and the charge flag. The loading
        // indicator is shown just before the call.
        userRepo.getLearntWords(bookId, new LearnedWordsCallback(this, bookId, isCharge));
    }

    private void setListeners() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The page listener and the tab listener are each given the activity.
        mVpContainer.addOnPageChangeListener(new LearnedWordsPageChangeListener(this));
        mSegmentTab.setOnTabSelectListener(new LearnedWordsTabListener(this));
    }

    private void initView() {
    }

    @Override
    public List<BaseRepo> getRepositories() {
        List<BaseRepo> repos = new ArrayList<>();
        repos.add(userRepo);
        return repos;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learned_words_in_book);
        ButterKnife.bind(this);

        BarUtils.setStatusBarColor(this, 0);
        // With a transparent status bar, the margin pushes the toolbar down by the bar's height so
        // it is not drawn underneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);

        initView();
        setListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume, not once in onCreate, means the data is fetched again
        // whenever the activity returns to the foreground. The pager is then set to the tab's
        // current index.
        loadBook();
        mVpContainer.setCurrentItem(mSegmentTab.getCurrentTab());
    }

    public static class ListFragment extends Fragment {

        /**
         * Argument keys; bookIdKey has the same text as the activity's extra name.
         */
        public static final String bookIdKey = "bookId";
        public static final String themeOrFamiliarityKey = "themeOrFamiliarity";

        public TotalWordResponse mData;
        public RecyclerView mRvWords;
        public LearnedWordAdapter mAdapter;

        /**
         * Created in initView, stopped in onPause and released in onDestroyView.
         */
        public AudioPlayer helper;

        public int bookId;
        /**
         * true groups the list by theme id, false groups it by familiarity.
         */
        public boolean groupByTheme;

        private void loadArguments() {
            // Without arguments, bookId stays 0, mData stays null and groupByTheme stays false.
            if (getArguments() != null) {
                bookId = getArguments().getInt(bookIdKey);
                // The word data is not carried in the arguments; it is read from LearningManager
                // by book id.
                mData = LearningManager.getInstance().getTotalWordResponse(bookId);
                groupByTheme = getArguments().getBoolean(themeOrFamiliarityKey);
            }
        }

        private void setListeners() {
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(getContext(), SimpleWordsActivity.class);
                intent.putExtra("bookId", bookId);
                // View type 1 holds a familiarity item and type 2 a theme bean, and each passes
                // its id as an extra. Any other type does nothing.
                switch (adapter.getItemViewType(position)) {
                    case 1:
                        intent.putExtra("familiarity", ((LearnedWordAdapter.FamiliarityItem) adapter.getData().get(position)).getId());
                        startActivity(intent);
                        break;
                    case 2:
                        intent.putExtra("theme", ((WordThemeBean) adapter.getData().get(position)).getId());
                        startActivity(intent);
                        break;
                }
            });
        }

        private void initView() {
            helper = new AudioPlayer();
            // With null data the adapter gets a null list and shows the empty view set below.
            if (mData != null) {
                mAdapter = new LearnedWordAdapter(getContext(), helper, groupByTheme ? mData.groupByThemeId() : mData.groupByFamiliarity());
            } else {
                mAdapter = new LearnedWordAdapter(getContext(), helper, null);
            }
            mRvWords.setAdapter(mAdapter);
            // The empty view is inflated without a parent, and the adapter attaches it itself.
            mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null, false));
        }

        public static ListFragment newInstance(int bookId, boolean groupByTheme) {
            ListFragment fragment = new ListFragment();
            Bundle args = new Bundle();
            args.putInt(bookIdKey, bookId);
            args.putBoolean(themeOrFamiliarityKey, groupByTheme);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View mView = inflater.inflate(R.layout.fragment_list, container, false);
            // The layout's root must itself be the RecyclerView, otherwise this cast fails.
            mRvWords = (RecyclerView) mView;

            // The order matters: the arguments fill mData and groupByTheme, which initView needs,
            // and initView creates mAdapter, which setListeners needs.
            loadArguments();
            initView();
            setListeners();

            return mView;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (helper != null) {
                // A fresh player is created on the next onCreateView, so releasing it here does
                // not break a later view.
                helper.release();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (helper != null) {
                // Stops playback when the fragment leaves the foreground, but keeps the player for
                // reuse.
                helper.stop();
            }
        }
    }
}
