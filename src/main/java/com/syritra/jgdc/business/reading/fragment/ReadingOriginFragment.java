/*
 * Shows the original text of a reading lesson together with a bottom audio player bar.
 * onCreateView inflates or reuses the root view and binds the views. initView then attaches the
 * shared PlayerManager to the audio view, and setListeners wires the scroll, tap and playback
 * events. Content arrives later through setData, which fills the title, rating, tags, source,
 * clickable text, cover and audio, so the views must already be bound. The expanded flag records
 * whether the bar is shown, and every show or hide also opens a controller URI carrying that
 * state.
 */
package com.syritra.jgdc.business.reading.fragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.base.BaseFragment;
import com.syritra.jgdc.business.reading.widget.ReadingAudioView;
import com.syritra.jgdc.business.reading.widget.dropcap.DropCapView;
import com.syritra.jgdc.data.bean.reading.LessonEvaluateBean;
import com.syritra.jgdc.data.http.response.reading.LessonContentResponse;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;

import app.common2.JsonUtils;
import app.common2.WordSpanUtils;
import app.velterel.route.imageload.ImageLoader;
import app.learning.media.AudioPlayer;
import query.span.QueryWordPopup;
import app.words.core.business.reading.player.AudioChangeCallback;
import app.words.core.business.reading.player.CoverLoadListener;
import app.words.core.business.reading.player.PlayerManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.List;

/**
 * 外刊阅读原文页
 */
public class ReadingOriginFragment extends BaseFragment {

    /**
     * Argument key for the radio flag; onCreateView reads it into isRadioMode, and bindContent
     * reads it again to decide whether to start playback.
     */
    public static final String IS_RADIO_KEY = "isRadio";
    /**
     * The only repository returned by getRepositories; it is also passed to the word span builder
     * for the lesson text.
     */
    public final UserRepo userRepo = new UserRepo();
    @BindView(R.id.scroll)
    public NestedScrollView mScroll;
    @BindView(R.id.ll_container)
    public LinearLayout mLlContainer;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rating_difficulty)
    public RatingBar mRatingDifficulty;
    @BindView(R.id.tv_word_count)
    public TextView mTvWordCount;
    @BindView(R.id.tv_tag)
    public TextView mTvTag;
    @BindView(R.id.iv_cover)
    public ImageView mIvCover;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_source)
    public TextView mTvSource;
    @BindView(R.id.tv_content2)
    public DropCapView mTvContent2;
    @BindView(R.id.audio_view)
    public ReadingAudioView mAudioView;

    /**
     * Static accessors that return the player and lesson data of the given fragment, for code that
     * holds a reference to it.
     */
    public static PlayerManager getAudioPlayer(ReadingOriginFragment object) {
        return object.audioPlayer;
    }

    public static LessonContentResponse getData(ReadingOriginFragment object) {
        return object.mData;
    }

    /**
     * Kept across view recreation so that onCreateView can reuse the same inflated hierarchy.
     */
    public View mRootView;
    public LessonContentResponse mData;
    public Unbinder unbinder;
    /**
     * True while the audio bar is on screen; it starts true, matching the bar's untranslated
     * position.
     */
    public boolean expanded = true;
    /**
     * Created lazily by getLoadingDialog so that a single popup instance is reused.
     */
    public QueryWordPopup loadingDialog;
    public PlayerManager audioPlayer;
    public boolean isRadioMode = false;

    /**
     * NEXT_URI is opened when audio playback ends.
     */
    public static Uri PREVIOUS_URI = Uri.parse("radioReading/previous");
    public static Uri NEXT_URI = Uri.parse("radioReading/next");

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // The %b placeholder renders the flag, so the show query value is exactly true or false.
        openUri(Uri.parse(String.format("uri://reading/controller?show=%b", expanded)));
    }

    public void pauseAudio() {
        // unbind nulls the views after onDestroyView, so this guard lets callers pause at any time
        // without touching a null view.
        if (mAudioView == null) {
            return;
        }
        mAudioView.pause();
    }

    /**
     * Stores the radio flag in the arguments, where it survives fragment recreation.
     */
    public static ReadingOriginFragment newInstance(boolean isRadio) {
        ReadingOriginFragment readingDoce = new ReadingOriginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_RADIO_KEY, isRadio);
        readingDoce.setArguments(bundle);
        return readingDoce;
    }

    @Override
    public List<BaseRepo> getRepositories() {
        List<BaseRepo> repos = new ArrayList<>();
        repos.add(userRepo);
        return repos;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // A View can have only one parent, so a reused root is detached from its old container
        // before it is returned again; binding, initView and setListeners still run on every call.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_reading_origin, container, false);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        unbinder = ButterKnife.bind(this, mRootView);
        if (getArguments() != null) {
            isRadioMode = getArguments().getBoolean(IS_RADIO_KEY, false);
        }
        initView();
        setListeners();
        return mRootView;
    }

    @Override
    public String getPageName() {
        return "外刊阅读-原文页";
    }

    @Override
    public void onDestroyView() {
        // The audio view and the shared player are released before unbind, because unbind nulls
        // mAudioView.
        mAudioView.pause();
        mAudioView.release();
        audioPlayer.release();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @SuppressLint({"DefaultLocale", "ClickableViewAccessibility"})
    private void setListeners() {
        mLlContainer.setOnClickListener(v -> toggleBottomBar());
        // Hide the player bar when scrolling down, show it when scrolling up
        mScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Half the system touch slop filters out jitter: with a slop of 16 px the threshold is
            // 8, so a 10 px move down hides the bar, 10 px up shows it, and 5 px does nothing.
            int threshold = ViewConfiguration.get(getContext()).getScaledTouchSlop() / 2;
            int dy = scrollY - oldScrollY;
            if (dy > threshold) {
                hideBottomBar();
            } else if (dy < -threshold) {
                showBottomBar();
            }
        });
        // Changes to the play state and to the playback parameters both make the shared player
        // refresh its state.
        mAudioView.setOnPlayStateListener(
                playing -> audioPlayer.refreshState());
        mAudioView.setOnEndedListener(() -> openUri(NEXT_URI));
        mAudioView.setOnChangeCallback(new AudioChangeCallback(this));
        mAudioView.setOnPlaybackParamsCallback(
                audioTime -> audioPlayer.refreshState());

    }

    private void bindContent() {
        // A null response leaves the views unchanged; otherwise every view field below is
        // dereferenced directly, so binding must already have happened.
        if (mData == null) {
            return;
        }
        // The audio info is a JSON string; if the parsed bean is null, setMediaInfo below is
        // skipped.
        LessonEvaluateBean.ParaAudioBean audioSourceBean = JsonUtils
                .fromJson(mData.getLessonDetail().getAudioInfo(),
                        LessonEvaluateBean.ParaAudioBean.class);
        mTvTitle.setText(mData.getLessonDetail().getTitle());
        // Halves the value for the rating bar, so 7 shows as 3.5 stars.
        mRatingDifficulty.setRating(mData.getLessonDetail().getDod() / 2f);
        mTvWordCount.setText(
                String.format(getString(R.string.reading_word_count),
                        mData.getLessonDetail().getWordCount()));
        mTvTag.setText(
                String.format(getString(R.string.reading_tags),
                        mData.getLessonDetail().getTags()));
        // The source line is hidden entirely when the source is null or empty.
        if (!TextUtils.isEmpty(mData.getLessonDetail().getSource())) {
            mTvSource.setVisibility(View.VISIBLE);
            mTvSource.setText(String
                    .format(getString(R.string.read_source), mData.getLessonDetail().getSource()));
        } else {
            mTvSource.setVisibility(View.GONE);
        }

        // New content resets the scroll to the top, and the same popup instance is handed to the
        // span builder for word taps.
        getLoadingDialog().dismiss();
        mScroll.smoothScrollTo(0, 0);
        WordSpanUtils
                .createClickableSpansFromText(mData.getLessonDetail().getContent(), mTvContent,
                        userRepo,
                        getLoadingDialog());
        mTvContent2.setText(mData.getLessonDetail().getContent());
        // The cover and its thumbnail share one center-crop plus 3 dp rounded-corner transform,
        // and the load listener receives the parsed audio bean along with the fragment.
        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(
                new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(3.0F)));
        ImageLoader.with(WordsApp.getAppContext()).load(
                mData.getLessonDetail().getImage()
        ).placeholder(R.drawable.bg_reading_cover_placeholder)
                .thumbnail(
                        ImageLoader.with(this).load(R.drawable.bg_reading_cover_placeholder)
                                .transform(multiTransformation)
                ).transform(multiTransformation).listener(new CoverLoadListener(this, audioSourceBean))
                .into(mIvCover);
        // A locked lesson's audio is clipped at 180 s here too, as on the explanation tab.
        mAudioView.setAudioSourceBean(audioSourceBean, mData.isLocked());
        if (audioSourceBean != null) {
            // The duration in seconds is converted to milliseconds as a long, so 95 becomes 95000.
            audioPlayer.setMediaInfo(mData.getLessonDetail().getTitle(),
                    mData.getLessonDetail().getSource(), "极光酷阅读",
                    mData.getLessonDetail().getSource(),
                    (long) audioSourceBean.getDuration() * 1000L, null);
        }
        // In radio mode, playback starts as soon as the content is bound.
        if (getArguments() != null && getArguments().getBoolean(IS_RADIO_KEY, false)) {
            mAudioView.play();
            audioPlayer.refreshState();
        }
    }

    private void toggleBottomBar() {
        if (expanded) {
            hideBottomBar();
        } else {
            showBottomBar();
        }
    }

    private void initView() {
        // Shows the placeholder with the same transform as the final cover until bindContent loads
        // the real image.
        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(
                new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(3.0F)));
        ImageLoader.with(this).load(R.drawable.bg_reading_cover_placeholder)
                .transform(multiTransformation).into(mIvCover);
        // Radio mode makes the audio view changeable and not stepable; normal mode does the
        // reverse.
        mAudioView.setChangeable(isRadioMode);
        mAudioView.setStepable(!isRadioMode);
        // PlayerManager.getInstance returns a shared player, so attaching here points it at this
        // fragment's audio view.
        audioPlayer = PlayerManager.getInstance();
        audioPlayer.attachView(getContext(), mAudioView);
    }

    private QueryWordPopup getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new QueryWordPopup(getContext(), new AudioPlayer());
        }
        return loadingDialog;
    }


    public void setData(LessonContentResponse data) {
        mData = data;
        bindContent();
    }

    private void hideBottomBar() {
        // The guard keeps repeated scroll events from restarting the animation; the bar slides
        // down by its own measured height over 200 ms.
        if (expanded) {
            setExpanded(false);
            ObjectAnimator animator = ObjectAnimator
                    .ofFloat(mAudioView, "translationY", 0, mAudioView.getMeasuredHeight());
            animator.setDuration(200);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        }

    }

    private void showBottomBar() {
        // Mirrors hideBottomBar, sliding the bar from its measured height back to 0 only when it
        // is hidden.
        if (expanded) {
            return;
        }
        setExpanded(true);
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(mAudioView, "translationY", mAudioView.getMeasuredHeight(), 0);
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }
}
