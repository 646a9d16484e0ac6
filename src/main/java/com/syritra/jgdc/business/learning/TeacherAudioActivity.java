/*
 * Displays a word's teacher-audio details as a screen that slides from the bottom: a header with
 * the word, its exam frequency and an audio view, followed by a list of detail entries. Callers
 * launch it through start or startWithLearningState, which pack a TeacherAudioBean and an
 * in-learning flag into the extras. onCreate binds views, inflates the header, reads the bean and
 * hands the extras to setupContent, which closes the screen if the bean is missing. A lazily
 * created AudioPlayer is shared with the word-lookup popup and is released along with the audio
 * view in onDestroy.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.Nullable;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.learning.adapter.TeacherAudioAdapter;
import com.syritra.jgdc.business.learning.widget.TeacherAudioView;
import com.syritra.jgdc.data.bean.TeacherAudioBean;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.learning.callback.TeacherAudioPayCallback;
import app.learning.TeacherAudioUtil;
import app.learning.media.AudioPlayer;
import query.span.QueryWordPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeacherAudioActivity extends BaseActivity {

    /**
     * Extras keys written by startWithLearningState and read back in onCreate and setupContent.
     */
    public static final String TEACHER_AUDIO_BEAN = "teacherAudioBean";
    public static final String IN_LEARNING = "inLearning";

    @BindView(R.id.cl_container_root)
    public ConstraintLayout mClContainerRoot;
    @BindView(R.id.iv_moon)
    public ImageView mIvMoon;
    @BindView(R.id.btn_close)
    public ImageView mBtnClose;
    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R.id.tv_re_buy_reminder)
    public TextView mTvReBuyReminder;
    @BindView(R.id.group_reminder)
    public Group mGroupReminder;

    public AudioPlayer mPlayer;
    public final UserRepo mUserRepo = new UserRepo();
    /**
     * Read from the extras in onCreate; when it is null, setupContent finishes the activity.
     */
    public TeacherAudioBean mAudioBean;

    /**
     * These views live in the separately inflated header, so the view binder never sees them;
     * onCreate looks them up by hand.
     */
    public TextView mTvWord;
    public TextView mTvWordFrequency;
    public View mHeaderView;
    public TeacherAudioView mAudioView;

    /**
     * A tap on the root backdrop acts like back, the close button finishes, ll_container taps hit
     * an empty case and do nothing, and re-buy starts a purchase with a callback that is given
     * this activity.
     */
    @OnClick({R.id.btn_close, R.id.cl_container_root, R.id.ll_container, R.id.btn_re_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_container_root:
                onBackPressed();
                break;
            case R.id.btn_close:
                finish();
                break;
            case R.id.ll_container:
                break;
            case R.id.btn_re_buy:
                TeacherAudioUtil.purchaseTeacherAudio(this, new TeacherAudioPayCallback(this));
                break;
        }
    }

    public static void start(TeacherAudioBean bean) {
        // Uses true for the in-learning flag.
        startWithLearningState(bean, true);
    }

    public static void startWithLearningState(TeacherAudioBean bean, boolean useMoon) {
        // A null bean shows a short toast and launches nothing.
        if (bean == null) {
            ToastUtils.showShort("当前单词暂无数据");
            return;
        }
        Bundle data = new Bundle();
        data.putParcelable(TEACHER_AUDIO_BEAN, bean);
        data.putBoolean(IN_LEARNING, useMoon);
        ActivityUtils.startActivity(data, TeacherAudioActivity.class);
    }

    private void setupNavigation() {

    }

    private void setupContent(Bundle extras) {
        // Finishing and returning here keeps the header and adapter setup below from dereferencing
        // a missing bean.
        if (mAudioBean == null) {
            finish();
            return;
        }
        if (extras != null) {
            boolean inLearning = extras.getBoolean(IN_LEARNING);
            // True hides the moon icon but keeps its space (INVISIBLE); false removes it from the
            // layout (GONE).
            mIvMoon.setVisibility(inLearning ? View.INVISIBLE : View.GONE);
        }
        mTvReBuyReminder.setText(TeacherAudioUtil.getRepayText());
        // The reminder group and its text come from TeacherAudioUtil; the group is hidden entirely
        // when no repay prompt applies.
        mGroupReminder.setVisibility(TeacherAudioUtil.shouldShowRepay() ? View.VISIBLE : View.GONE);
        mTvWord.setText(mAudioBean.getWord());
        mTvWordFrequency.setText(String.format("在历年考试中考察：%s次", mAudioBean.getFrequency()));
        mAudioView.setAudioSourceBean(mAudioBean);
        // The adapter receives the detail entries, the user repository, a word-lookup popup that
        // shares this screen's player, and the current word.
        BaseQuickAdapter<TeacherAudioBean.AudioDetailBean, BaseViewHolder> adapter =
                new TeacherAudioAdapter(mAudioBean.getDetails(), mUserRepo,
                        new QueryWordPopup(this, getPlayer()), mAudioBean.getWord());
        // The header is added before the adapter is attached, so it is the first row the list
        // shows.
        adapter.addHeaderView(mHeaderView);
        mRvContent.setAdapter(adapter);
    }

    /**
     * Created on first use, so the popup and onDestroy work with the same single player.
     */
    private AudioPlayer getPlayer() {
        if (mPlayer == null) {
            mPlayer = new AudioPlayer();
        }
        return mPlayer;
    }

    @Override
    public List<BaseRepo> getRepositories() {
        ArrayList<BaseRepo> repos = new ArrayList<>();
        // Registers the repository this screen uses with BaseActivity.
        repos.add(mUserRepo);
        return repos;
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after finish, so every close path that calls finish, including the close button,
        // uses the bottom slide animation.
        overridePendingTransition(R.anim.bottom_slide_in, R.anim.bottom_slide_out);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_audio);
        // A colour of 0 makes the status bar fully transparent.
        BarUtils.setStatusBarColor(this, 0);
        ButterKnife.bind(this);

        // Inflated with no parent because the adapter places it as the list header.
        mHeaderView = View.inflate(this, R.layout.header_teacher_audio, null);
        mTvWord = mHeaderView.findViewById(R.id.tv_word);
        mTvWordFrequency = mHeaderView.findViewById(R.id.tv_word_frequency);
        mAudioView = mHeaderView.findViewById(R.id.audio_view);

        Bundle data = getIntent().getExtras();
        if (data != null) {
            mAudioBean = data.getParcelable(TEACHER_AUDIO_BEAN);
        }
        setupContent(data);
        setupNavigation();
    }

    @Override
    public void onDestroy() {
        // The audio view and player are released before the activity's own teardown.
        mAudioView.release();
        getPlayer().release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and stop post timing actions on the default EventBus, so listeners pause timing
        // while this screen is fully hidden rather than merely paused.
        EventBus.getDefault().post(TimingAction.ACTION_RESUME_TIMING);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().post(TimingAction.ACTION_PAUSE_TIMING);
    }

    /**
     * Posted as EventBus events from onResume and onStop.
     */
    public enum TimingAction {
        ACTION_PAUSE_TIMING,
        ACTION_RESUME_TIMING
    }

}
