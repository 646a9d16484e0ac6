/*
 * Shows one word at a time from a list kept in LearningManager, with previous and next buttons
 * moving through it. createIntent stores the list there and puts only the start index in the
 * intent. onCreate reads both, checks the index and asks UserRepo for the full word.
 * WordFetchCallback returns through showWord to bindWord, which fills the Detail view and the
 * audio player. The player is stopped on pause and before each new load, and released on destroy.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.learning.widget.Detail;
import com.syritra.jgdc.data.bean.IntegralWord;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.learning.media.AudioPlayer;
import app.learning.callback.WordActivityDetailListener;
import app.learning.callback.WordFetchCallback;
import app.learning.callback.WordDetailCallback;
import vocabulary.LearningManager;

import java.util.ArrayList;
import java.util.List;

public class WordActivity extends BaseActivity {

    public static final String KEY_INDEX = "index";
    public static final String WORDS = "words";
    /**
     * Handed to the base activity through getRepositories.
     */
    public final UserRepo userRepo = new UserRepo();
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.detail)
    public Detail mDetail;
    public AudioPlayer mPlayer = new AudioPlayer();
    /**
     * Position in wordList; loadWordAt pulls it back into range when a step goes past either end.
     */
    public int mIndex;
    public IntegralWord integralWord;
    public List<WordBean> wordList;

    public static Intent createIntent(List<WordBean> words, int index) {
        // The list goes to the singleton rather than the intent, so the screen depends on
        // LearningManager still holding it when it starts.
        LearningManager.getInstance().setWords(words);
        Intent intent = new Intent(WordsApp.getAppContext(), WordActivity.class);
        intent.putExtra(KEY_INDEX, index);
        return intent;
    }

    // Accessors used by the callbacks of this screen.
    public static IntegralWord getIntegralWord(WordActivity activity) {
        return activity.integralWord;
    }

    public static AudioPlayer getPlayer(WordActivity activity) {
        return activity.mPlayer;
    }

    /**
     * Entry point for the fetch callback; the word becomes the current one.
     */
    public static void showWord(WordActivity activity, IntegralWord word) {
        activity.bindWord(word);
    }

    @Override
    public List<BaseRepo> getRepositories() {
        ArrayList<BaseRepo> list = new ArrayList<>();
        list.add(userRepo);
        return list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);
        ButterKnife.bind(this);
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
        initView();
        bindListeners();
        loadWords();
    }

    private void loadWords() {
        wordList = LearningManager.getInstance().getWords();
        // With no list in LearningManager, the screen shows a toast and loads nothing, leaving
        // mIndex at 0.
        if (null == wordList) {
            ToastUtils.showShort("出了点问题");
            return;
        }
        // A missing extra starts at the first word.
        mIndex = getIntent().getIntExtra(KEY_INDEX, 0);
        loadWordAt(wordList, mIndex);
    }

    private void loadWordAt(List<WordBean> wordBeans, int index) {
        // Out-of-range requests load nothing and move mIndex to the nearest end. With three words,
        // next from index 2 asks for 3, which sets mIndex back to 2 and shows a toast; previous
        // from 0 asks for -1 and resets it to 0.
        if (index < 0) {
            mIndex = 0;
            ToastUtils.showShort("没有更多了");
            return;
        }

        if (index >= wordBeans.size()) {
            mIndex = wordBeans.size() - 1;
            ToastUtils.showShort("没有更多了");
            return;
        }
        // Audio and any video are stopped before the loading state, so the old word does not keep
        // playing.
        stopPlayer();
        showLoading();
        // The fetch uses only the word's id, with -1 passed as the first argument.
        WordBean wordBean = wordBeans.get(index);
        //拉取单词
        userRepo.getIntegralWord(-1, wordBean.getId(), new WordFetchCallback(this));
    }

    private void onWordLoaded(IntegralWord word) {
        integralWord = word;
        // When the fetched word has no detail, a second request by word name fills it through
        // WordDetailCallback.
        if (null == word.getDetail()) {
            userRepo.getWechatWordDetail(word.getWord().getWordName(), new WordDetailCallback(this, word));
        }
    }

    private void initView() {

    }

    private void bindListeners() {
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Clears the play state of the detail view when the player calls back
        mPlayer.setListener(player -> {
            mDetail.setButtonStates(false, true);
            mDetail.setButtonStates(false, false);
        });
        // Detail gets the repository and a listener holding this activity.
        mDetail.setListener(userRepo, new WordActivityDetailListener(this));
    }

    private void bindWord(IntegralWord word) {
        integralWord = word;
        // Collapses the app bar for each new word; the player then gets that word's sample
        // sentence audio.
        mDetail.setAppBarExpanded(false);
        mDetail.setWord(word.getWord());
        mPlayer.setAudioSource(word.getWord().getSampleSentenceAudio());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release frees the player, whereas onPause only stops it.
        if (null != mPlayer) {
            mPlayer.release();
        }
    }

    private void stopPlayer() {
        if (null != mPlayer) {
            mPlayer.stop();
        }
        // Also stops every Jzvd video player.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (null != mPlayer) {
            mPlayer.stop();
        }
    }

    @OnClick({R.id.btn_next, R.id.btn_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_previous:
                // Both buttons do nothing when the list is missing or empty, so loadWordAt never
                // sees size 0 and its upper clamp cannot set mIndex to -1.
                if (null == wordList || wordList.size() == 0) {
                    return;
                }
                --mIndex;
                loadWordAt(wordList, mIndex);
                break;
            case R.id.btn_next:
                if (null != wordList && wordList.size() != 0) {
                    ++mIndex;
                    loadWordAt(wordList, mIndex);
                }

                break;
        }
    }
}
