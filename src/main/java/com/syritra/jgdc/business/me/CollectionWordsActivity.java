/*
 * Lists the user's collected words with audio playback, reloading them from UserRepo through a
 * CollectionWordsCallback each time the screen resumes. initView creates the player and adapter
 * that bindListeners relies on, which is why onCreate calls the two in that order. The static
 * setWords and getAdapter let code outside the class fill the words and reach the adapter. The
 * player is stopped on pause and released on destroy.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.Nullable;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.learning.WordActivity;
import com.syritra.jgdc.business.learning.adapter.LearnedWordAdapter;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.jgdc.util.widget.EmptyView;

import com.blankj.utilcode.util.BarUtils;
import app.learning.media.AudioPlayer;
import app.me.callback.CollectionWordsCallback;

import java.util.ArrayList;
import java.util.List;

public class CollectionWordsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.rv_today_learned)
    public RecyclerView mRvTodayLearned;

    /**
     * Filled through setWords, and read when an item is tapped: the whole list and the tapped
     * position go to WordActivity.createIntent.
     */
    public List<WordBean> words;

    public LearnedWordAdapter mAdapter;
    /** 播放音频 */
    public AudioPlayer audioPlayer;

    /** 接口 */
    public final UserRepo userRepo = new UserRepo();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_words);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this,0);
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
        BarUtils.setStatusBarLightMode(this, true);
        initView();
        bindListeners();
    }

    @Override
    public List<BaseRepo> getRepositories() {
        ArrayList<BaseRepo> list = new ArrayList<>();
        list.add(userRepo);
        return list;
    }

    private void loadWords() {
        showLoading();
        userRepo.getCollectionWords(new CollectionWordsCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the screen returns to
        // the front, and it also covers the first start.
        loadWords();
    }

    private void bindListeners() {
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        mAdapter.setItemClickListener(position -> startActivity(WordActivity.createIntent(words, position)));
    }

    private void initView() {
        audioPlayer = new AudioPlayer();
        // The same player is shared with the adapter, so the pause and destroy handlers here stop
        // and release the audio that the list plays.
        mAdapter = new LearnedWordAdapter(this, audioPlayer, null);
        mRvTodayLearned.setAdapter(mAdapter);
        // The adapter shows this view when its data list is empty, titled with the
        // no-collection-words text.
        EmptyView emptyView = new EmptyView(this);
        emptyView.setTitle(R.string.no_collection_words);
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * Stores the list on the activity and returns that same list.
     */
    public static List<WordBean> setWords(CollectionWordsActivity activity, List<WordBean> list) {
        activity.words = list;
        return list;
    }

    public static LearnedWordAdapter getAdapter(CollectionWordsActivity activity) {
        return activity.mAdapter;
    }
}
