/*
 * Lists a word book's words filtered by theme or by familiarity level, and opens a word's detail
 * when the user taps it. onCreate binds the views, builds the adapter with a shared audio player,
 * loads the filtered list from LearningManager's cached response, and then attaches the click
 * handlers. The remove button works in two stages. Its first press turns on selection mode; a
 * later press sends the checked words to UserRepo.resetWords, whose callback reaches back through
 * the static accessors.
 */
package com.syritra.jgdc.business;

import android.support.annotation.Nullable;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.learning.WordActivity;
import com.syritra.jgdc.business.learning.adapter.LearnedWordAdapter;
import com.syritra.jgdc.business.learning.widget.CardContainer;
import com.syritra.jgdc.data.bean.IntegralWord;
import com.syritra.jgdc.data.http.response.TotalWordResponse;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.jgdc.util.widget.EmptyView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.listeners.SimpleWordsRemoveCallback;
import app.learning.media.AudioPlayer;
import vocabulary.LearningManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 按主题或熟悉度展示单词的预览界面，单击单词跳转至 WordActivity。
 */
public class SimpleWordsActivity extends BaseActivity {

    /**
     * Intent extra keys: theme and familiarity default to -1 when absent, and the book id defaults
     * to 0.
     */
    public final static String KEY_BOOK_ID = "bookId";
    public final static String KEY_THEME = "theme";
    public final static String KEY_FAMILIARITY = "familiarity";

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.rv_words)
    public RecyclerView mRvWords;
    @BindView(R.id.cv_container)
    public CardContainer mCvContainer;
    @BindView(R.id.rl_container_remove)
    public RelativeLayout mRlContainerRemove;
    @BindView(R.id.btn_cancel)
    public TextView mBtnCancel;

    /**
     * Returned from getRepositories as this screen's only repository, and also used to reset the
     * selected words.
     */
    public final UserRepo userRepo = new UserRepo();
    public LearnedWordAdapter mAdapter;
    /**
     * The same player is handed to the adapter and released in onDestroy.
     */
    public AudioPlayer learnedWordsHelper = new AudioPlayer();


    @Override
    public List<BaseRepo> getRepositories() {
        List<BaseRepo> repoList = new ArrayList<>();
        repoList.add(userRepo);
        return repoList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple_words);
        // Binding has to come before initView, which uses the bound views straight away.
        ButterKnife.bind(this);

        BarUtils.setStatusBarColor(this, 0);
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);

        // initView creates the adapter before loadWords fills it and before bindListeners sets its
        // item click handler.
        initView();
        loadWords();
        bindListeners();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_remove})
    public void onViewClicked(View view) {
        // Clicks are ignored until the adapter exists.
        if (mAdapter == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_cancel:
                mAdapter.setCheckable(false);
                mBtnCancel.setVisibility(View.GONE);
                break;
            case R.id.btn_remove:
                // First press of remove only turns on selection and shows cancel; pressing remove
                // again with words selected submits them.
                if (!mAdapter.isCheckable()) {
                    mAdapter.setCheckable(true);
                    mBtnCancel.setVisibility(View.VISIBLE);
                } else {
                    // With nothing checked, a toast is shown and no request is sent.
                    if (mAdapter.getCheckedWords().size() == 0) {
                        ToastUtils.showShort("请先选择单词！");
                    } else {
                        showLoading();
                        userRepo.resetWords(mAdapter.getCheckedWords(), new SimpleWordsRemoveCallback(this));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (learnedWordsHelper != null) {
            learnedWordsHelper.release();
        }
    }

    private void initView() {
        mRlContainerRemove.setVisibility(View.GONE);
        mAdapter = new LearnedWordAdapter(this, learnedWordsHelper, null);
        mRvWords.setAdapter(mAdapter);
    }

    private void loadWords() {
        // A theme of 0 or more takes priority; otherwise the familiarity filter is used, even when
        // it is the default of -1.
        int theme = getIntent().getIntExtra(KEY_THEME, -1);
        int familiarity = getIntent().getIntExtra(KEY_FAMILIARITY, -1);
        TotalWordResponse response = LearningManager.getInstance().getTotalWordResponse(
            getIntent().getIntExtra(KEY_BOOK_ID, 0));
        // Without a cached response for the book, the list stays empty and no empty view is set.
        if (response == null) {
            return;
        }
        List<MultiItemEntity> words = null;
        // The resource is formatted with one argument. A theme list passes "已学"; a familiarity
        // list passes that level's title, so each empty message names its own category.
        String emptyString = getResources().getString(R.string.no_kind_words);
        if (theme >= 0) {
            words = response.selectByThemeId(theme);
            mCvContainer.setTitle(response.getThemeTitle(theme));
            String emptyStringResPart = "已学";
            mAdapter.setEmptyView(
                new EmptyView(this)
                    .setTitle(String.format(emptyString, emptyStringResPart))
            );
        } else {
            words = response.selectByFamiliarity(familiarity);
            mCvContainer.setTitle(LearnedWordAdapter.FamiliarityItem.getTitleAt(familiarity) + "单词");
            String emptyStringResPart = LearnedWordAdapter.FamiliarityItem.getTitleAt(familiarity);
            mAdapter.setEmptyView(
                new EmptyView(this)
                    .setTitle(String.format(emptyString, emptyStringResPart))
            );

            // The remove bar is only shown for familiarity 4 and only when that list has words;
            // for every other filter it stays hidden, as initView left it.
            if (familiarity == 4) {
                if (words == null || words.size() == 0) {
                    mRlContainerRemove.setVisibility(View.GONE);
                } else {
                    mRlContainerRemove.setVisibility(View.VISIBLE);
                }
            }
        }
        mAdapter.setNewData(words);
    }

    private void bindListeners() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        if (mAdapter == null) {
            mAdapter = new LearnedWordAdapter(this, learnedWordsHelper, null);
        }
        // A tap opens WordActivity with the adapter's unchecked words and the tapped position.
        mAdapter.setItemClickListener(position ->
            startActivity(
                WordActivity.createIntent(
                    mAdapter.getUncheckedWords(),
                    position
                )
            )
        );
    }

    /**
     * Sets the cached familiarity back to 0 for each checked word found in the book's full word
     * list. Words not found (index -1) are skipped, and any exception, such as a missing cached
     * response, is printed and swallowed.
     */
    private void resetLearnedFamiliarity() {
        try {
            TotalWordResponse totalWordResponse = LearningManager.getInstance().getTotalWordResponse(
                getIntent().getIntExtra(KEY_BOOK_ID, 0));
            for (IntegralWord w : mAdapter.getCheckedWords()) {
                int index = totalWordResponse.getWords().indexOf(w.getWord());
                if (index >= 0) {
                    totalWordResponse.getWords().get(index).setFamiliarity(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Accessors used by SimpleWordsRemoveCallback
    public static void resetFamiliarityOf(SimpleWordsActivity activity) {
        activity.resetLearnedFamiliarity();
    }

    public static LearnedWordAdapter getAdapterOf(SimpleWordsActivity activity) {
        return activity.mAdapter;
    }

}
