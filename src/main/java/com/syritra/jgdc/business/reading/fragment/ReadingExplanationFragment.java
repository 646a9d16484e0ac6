/*
 * Shows one reading lesson as a list of paragraphs with a header and footer, kept in step with an
 * audio player and a reading timer. setLessonContent passes the response to setupContent, which
 * builds the adapter, header, footer and audio source; for unlocked lessons it also starts the
 * timer that gates the quiz button at 300 seconds. The player's position callback maps playback
 * time to a paragraph through per-paragraph ranges, scrolls that paragraph to the top and marks it
 * playing, while paragraph taps seek the player the other way. A bottom container slides in and
 * out, and each change is announced by dispatching a URI. onCreateView must run before
 * setLessonContent, because setupContent uses the bound views and the inflated header and footer.
 */
package com.syritra.jgdc.business.reading.fragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseFragment;
import com.syritra.jgdc.business.reading.activity.ReadingExamActivity;
import com.syritra.jgdc.business.reading.adapter.ReadingExplanationAdapter;
import com.syritra.jgdc.business.reading.widget.ReadingAudioView;
import com.syritra.jgdc.data.http.response.reading.LessonContentResponse;
import com.syritra.jgdc.data.repository.BaseRepo;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.shared.core.business.reading.fragment.ScrollListener;
import app.reading.lesson.ReadingProgressTimer;
import app.velterel.route.imageload.ImageLoader;
import app.analytics.EventTracker;

import java.util.ArrayList;
import java.util.List;

public class ReadingExplanationFragment extends BaseFragment {
    /**
     * Returned by findParagraphIndex when data is missing or no range matches; scrollToParagraph
     * ignores it because it is negative.
     */
    public static final int INVALID_INDEX = -1;
    /**
     * On a locked lesson, tapping a paragraph whose range starts after 180 shows the subscribe bar
     * instead of playing.
     */
    public static final int FREE_LIMIT_SECONDS = 180;

    @BindView(R.id.tv_timer)
    public TextView mTvTimer;
    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;
    /**
     * Not bound by annotation; setupContent finds it inside the header view.
     */
    public ImageView mIvCover;
    @BindView(R.id.rl_container)
    public RelativeLayout mRlContainer;
    @BindView(R.id.ll_need_subscribe)
    public LinearLayout mLlNeedSubscribe;
    @BindView(R.id.audio_view)
    public ReadingAudioView mAudioView;

    /**
     * Kept across view recreation so onCreateView can reuse the same root instead of inflating
     * again.
     */
    public View mRootView;
    public Unbinder unbinder;
    public View headerView;
    public View footerView;

    public ReadingExplanationAdapter.ExplanationItemDecoration itemDecoration;
    /**
     * Created only for unlocked lessons, in startTimer, and null otherwise, which is why every
     * lifecycle method checks it.
     */
    public ReadingProgressTimer countdownTimer;
    public LessonContentResponse mData;

    public ReadingExplanationAdapter mAdapter;
    /**
     * Stays -1 until setLessonContent reads the lesson detail id; the tracking calls read it at
     * click time.
     */
    public int lessonId = -1;
    /**
     * The paragraph the player last reported; the tap listener compares against it to choose
     * between play/pause and a seek.
     */
    public int mLastIndex = INVALID_INDEX;

    /**
     * Snaps the target row to the start of the list, so the current paragraph lines up with the
     * top edge instead of the nearest edge.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {

        public TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        public int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * Starts true; both slide methods return early when the container is already in the requested
     * state, so neither the animation nor the URI dispatch repeats.
     */
    public boolean containerVisible = true;

    // Header view child.
    public TextView mTvTitle;
    public TextView mTvTag;
    public TextView mTvSource;
    public TextView preReadingView;
    public TextView quizView;

    // Footer view child.
    public TextView titleImgView;
    public LinearLayout structImgContainer;
    public TextView unsubscribedView;
    public Button goSubscribeButton;
    public ImageView lessonStructImg;
    public Button goExamButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,

                             @Nullable Bundle savedInstanceState) {

        // A reused root must first leave its old parent, because a view can have only one parent
        // and returning it into a new container would otherwise throw.
        if (mRootView == null) {

            mRootView = inflater.inflate(R.layout.fragment_reading_exlpanation, container, false);
        } else {

            ViewGroup parent = (ViewGroup) mRootView.getParent();

            if (parent != null) {

                parent.removeView(mRootView);
            }
        }

        // Bound again on every view creation because onDestroyView unbinds.
        unbinder = ButterKnife.bind(this, mRootView);

        // The header and footer are inflated without a parent so the adapter can add them; they
        // are fresh on each onCreateView, and setupContent then looks up their children.
        headerView = inflater.inflate(R.layout.header_reading_explanatiom, null);

        footerView = inflater.inflate(R.layout.footer_reading_explanation, null);

        initView();

        initListeners();

        return mRootView;
    }

    /**
     * The adapter position last scrolled to; it stops repeated position callbacks inside one
     * paragraph from restarting the smooth scroll.
     */
    public int lastScrollPosition = -1;

    private void scrollToParagraph(int index) {
        if (index < 0 || mAdapter == null) {
            return;
        }

        // Adapter positions include header rows, and setupHeader adds exactly one, so paragraph
        // index 2 becomes position 3.
        int position = index + mAdapter.getHeaderLayoutCount();
        if (mRvContent != null && position != lastScrollPosition) {
            if (index < mAdapter.getData().size()) {
                lastScrollPosition = position;
                LinearLayoutManager manager =
                        (LinearLayoutManager) mRvContent.getLayoutManager();
                LinearSmoothScroller scroller = new TopSmoothScroller(getActivity());
                scroller.setTargetPosition(position);
                manager.startSmoothScroll(scroller);
            }
        }
    }

    // Static entry points to the container animations.
    public static void hideContainer(ReadingExplanationFragment fragment) {
        fragment.slideOutContainer();
    }

    public static void showContainer(ReadingExplanationFragment fragment) {
        fragment.slideInContainer();
    }

    private void initListeners() {
        mRvContent.addOnScrollListener(new ScrollListener(this));
        // Refreshes the highlighted paragraph on every play-state change. When playback starts and
        // the subscribe bar is not already showing, it brings the container up and shows the bar
        // only for locked lessons.
        mAudioView.setOnPlayStateListener(isPlaying -> {
            updatePlayingState(mLastIndex, mAudioView.isPlaying());
            if (mData != null && isPlaying && mLlNeedSubscribe.getVisibility() != View.VISIBLE) {
                slideInContainer();
                boolean needSubscribe = mData.isLocked();
                mLlNeedSubscribe.setVisibility(needSubscribe ? View.VISIBLE : View.GONE);
            }
        });
        // Fires for every reported position. The scroll is deduplicated inside scrollToParagraph,
        // and the playing marks are only redrawn when the paragraph changes.
        mAudioView.setPositionCallback(position -> {
            int index = findParagraphIndex(position);
            scrollToParagraph(index);
            if (mAudioView != null && index != mLastIndex) {
                updatePlayingState(index, mAudioView.isPlaying());
                mLastIndex = index;
            }

        });
    }

    /**
     * Each entry is "start-end", inclusive at both ends, and the first matching entry wins. With
     * ["0-15", "16-40"], position 20 returns 1 and position 50 returns INVALID_INDEX.
     */
    private int findParagraphIndex(int position) {
        if (mData == null || mData.getLessonEvaluate() == null ||
                mData.getLessonEvaluate().getAudioInfo() == null ||
                mData.getLessonEvaluate().getAudioInfo().getParaDuration() == null) {
            return INVALID_INDEX;
        }
        List<String> durationList = mData.getLessonEvaluate().getAudioInfo().getParaDuration();
        for (int i = 0; i < durationList.size(); i++) {
            String[] strings = durationList.get(i).split("-");
            if (position >= Integer.parseInt(strings[0]) &&
                    position <= Integer.parseInt(strings[1])) {
                return i;
            }
        }
        return INVALID_INDEX;
    }

    /**
     * Returns the start of the paragraph's range; "16-40" gives 16. Missing data, an empty entry
     * or a parse failure all fall back to 0, which seeks to the beginning.
     */
    private int getParagraphStartTime(int index) {
        if (mData == null || mData.getLessonEvaluate() == null ||
                mData.getLessonEvaluate().getAudioInfo() == null ||
                mData.getLessonEvaluate().getAudioInfo().getParaDuration() == null) {
            return 0;
        }
        String duration = mData.getLessonEvaluate().
                getAudioInfo().getParaDuration().get(index);
        if (TextUtils.isEmpty(duration)) {
            return 0;
        }
        try {
            String[] strings = duration.split("-");
            return Integer.parseInt(strings[0]);
        } catch (Exception e) {
            // ignore
        }
        return 0;
    }


    /**
     * Marks only the given paragraph with isPlaying and clears every other one; rows without
     * paragraph audio are skipped. Passing INVALID_INDEX therefore clears all marks.
     */
    private void updatePlayingState(int index, boolean isPlaying) {
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            try {
                if (mAdapter.getData().get(i).getParaAudio() != null) {
                    if (i == index) {
                        mAdapter.getData().get(i).getParaAudio().setPlaying(isPlaying);
                    } else {
                        mAdapter.getData().get(i).getParaAudio().setPlaying(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The range starts at 1 to skip the header row, and the payload sends the rows through the
        // adapter's partial-bind path instead of a full rebind.
        mAdapter.notifyItemRangeChanged(1, mAdapter.getData().size(), "payload");
    }

    private void setupContent() {
        // Shows a toast asking the user to leave the page and retry, and builds nothing when the
        // lesson evaluation is missing.
        if (mData == null || mData.getLessonEvaluate() == null) {
            ToastUtils.showShort("出了点问题，请退出页面重试");
            return;
        }

        // A new adapter is built on each call, so loading another lesson replaces the list state
        // completely.
        mAdapter = new ReadingExplanationAdapter(getContext(), null, mData.isLocked());
        mRvContent.setAdapter(mAdapter);
        // Removing before adding keeps repeated calls from stacking the same decoration, which
        // would otherwise be drawn more than once.
        mRvContent.removeItemDecoration(itemDecoration);
        mRvContent.addItemDecoration(itemDecoration);

        mAdapter.setNewData(mData.getLessonEvaluate().getParagraphList());

        // These lookups must come before setupHeader and setupFooter, which fill in and wire these
        // children.
        mTvTitle = headerView.findViewById(R.id.tv_title);
        mTvTag = headerView.findViewById(R.id.tv_tag);
        mTvSource = headerView.findViewById(R.id.tv_source);
        mIvCover = headerView.findViewById(R.id.iv_cover);
        preReadingView = headerView.findViewById(R.id.tv_pre_reading);
        quizView = headerView.findViewById(R.id.tv_quiz);

        titleImgView = footerView.findViewById(R.id.tv_title_img);
        structImgContainer = footerView.findViewById(R.id.ll_iv_container);
        unsubscribedView = footerView.findViewById(R.id.tv_unsubscribed);
        goSubscribeButton = footerView.findViewById(R.id.btn_go_subscribe);
        lessonStructImg = footerView.findViewById(R.id.iv_lesson_structure_img);
        goExamButton = footerView.findViewById(R.id.btn_go_exam);

        setupHeader();

        setupFooter();

        mAudioView.setAudioSourceBean(mData.getLessonEvaluate(), mData.isLocked());
        // Locked lessons cannot be dragged to a position by seeking.
        mAudioView.setSeekEnabled(!mData.isLocked());
        mAudioView.setChangeable(false);
        mAudioView.setStepable(true);

        // A paragraph tap always brings the container up. For example, on a locked lesson a tap on
        // "200-260" starts at 200, which is above 180, so only the bar appears. Otherwise a tap on
        // the current paragraph toggles play or pause, and a tap on another paragraph seeks to its
        // start and plays.
        mAdapter.setListener((index, isPlaying) -> {
            slideInContainer();
            int startTime = getParagraphStartTime(index);
            if (mData != null && mData.isLocked() && startTime > FREE_LIMIT_SECONDS) {
                mLlNeedSubscribe.setVisibility(View.VISIBLE);

            } else {
                if (mAdapter != null) {
                    mAdapter.notifyPlayStateChanged();
                }
                if (mLastIndex == index) {
                    if (isPlaying) {
                        mAudioView.play();
                    } else {
                        mAudioView.pause();
                    }
                } else {
                    mAudioView.seekAndPlay(startTime, true);
                }
            }
        });
        // A tap anywhere on a paragraph row hides or shows the bottom container.
        mAdapter.setOnItemClickListener((adapter, view, position) -> toggleContainer());

        // Only the subscribe button inside a row is handled; it tracks the event with lessonId and
        // then opens purchase.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_go_subscribe) {
                EventTracker.getInstance().trackEventWithProperty(
                        "click_enter_pay_article_section_v1",
                        "article_id",
                        lessonId);
                goToPurchase();
            }
        });

        // Locked lessons get no timer and no quiz button; unlocked lessons hide the subscribe bar
        // instead.
        if (mData.isLocked()) {
            mTvTimer.setVisibility(View.GONE);
            goExamButton.setVisibility(View.GONE);
        } else {
            mTvTimer.setVisibility(View.VISIBLE);
            goExamButton.setVisibility(View.VISIBLE);
            mLlNeedSubscribe.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) mTvTimer.getLayoutParams();
            // The top margin is 48 dp when the stored subscription flag is true, and 76 dp
            // otherwise or when the flag is absent.
            layoutParams.topMargin = ConvertUtils.dp2px(
                    SPUtils.getInstance("userInfo").getBoolean("isSubscriptionActivated")
                            ? 48
                            : 76);
            mTvTimer.setLayoutParams(layoutParams);


            startTimer(mData.getLessonEvaluate().getLessonId());
            // Shows the timer's stored count before the first tick, split into hours, minutes and
            // seconds; 3725 becomes 1, 2 and 5.
            int totalSeconds = countdownTimer.getCount();
            mTvTimer.setText(String.format(
                    getString(R.string.reading_timer),
                    totalSeconds / 3600,
                    (totalSeconds % 3600) / 60,
                    totalSeconds % 60));
            goExamButton.setText(String.format(
                    getString(R.string.reading_explanation_exam_timer),
                    totalSeconds / 3600,
                    (totalSeconds % 3600) / 60,
                    totalSeconds % 60
            ));
            // Until the first tick the quiz stays shut unless the lesson's kept time already reaches 300 s.
            goExamButton.setEnabled(totalSeconds >= 300);
        }

    }

    // Add header.
    private void setupHeader() {
        // The header may still be attached from an earlier setupContent, so every header is
        // removed and the view detached before it is added again.
        mAdapter.removeAllHeaderView();
        ViewParent viewGroup = headerView.getParent();
        if (viewGroup instanceof ViewGroup) {
            ((ViewGroup) viewGroup).removeView(headerView);
        }
        mAdapter.addHeaderView(headerView);

        mTvTitle.setText(mData.getLessonDetail().getTitleTranslate());
        mTvTag.setText(String.format(getString(R.string.reading_tags),
                mData.getLessonDetail().getTags()));

        if (!TextUtils.isEmpty(mData.getLessonDetail().getSource())) {

            mTvSource.setVisibility(View.VISIBLE);
            mTvSource.setText(
                    String.format(getString(R.string.read_source),
                            mData.getLessonDetail().getSource()));

        } else {

            mTvSource.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mData.getLessonEvaluate().getIntroduction())) {

            preReadingView.setVisibility(View.GONE);

        } else {

            preReadingView.setVisibility(View.VISIBLE);
            // Puts the introduction under a bold, black, 20 dp "today's reading guide" heading,
            // followed by a blank line.
            preReadingView.setText(new SpanUtils()
                    .append("今日导读\n\n").setBold().setForegroundColor(Color.BLACK).setFontSize(20, true)
                    .append(mData.getLessonEvaluate().getIntroduction())
                    .create());
        }

        if (TextUtils.isEmpty(mData.getLessonEvaluate().getPreReadingQs())) {

            quizView.setVisibility(View.GONE);

        } else {

            quizView.setVisibility(View.VISIBLE);
            quizView.setText(mData.getLessonEvaluate().getPreReadingQs());
        }

        // The cover is center-cropped and then given 3 dp corners. The placeholder thumbnail uses
        // the same transforms, so the loading state has the same shape as the final image.
        MultiTransformation<Bitmap> multiTransformation =
                new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners(ConvertUtils.dp2px(3.0f)));

        ImageLoader.with(this)
                .load(mData.getLessonDetail().getImage())
                .placeholder(R.drawable.bg_reading_cover_placeholder)
                .thumbnail(ImageLoader.with(this)
                        .load(R.drawable.bg_reading_cover_placeholder)
                        .transform(multiTransformation))
                .transform(multiTransformation)
                .into(mIvCover);

        headerView.setOnClickListener(v -> toggleContainer());
    }

    private void toggleContainer() {
        if (containerVisible) {
            slideOutContainer();
        } else {
            slideInContainer();
        }
    }

    /**
     * Uses the same detach-then-add step as setupHeader, so a repeated setupContent never leaves
     * two footers or a footer with two parents.
     */
    private void setupFooter() {
        mAdapter.removeAllFooterView();
        ViewParent viewParent = footerView.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(footerView);
        }
        mAdapter.addFooterView(footerView);

        goSubscribeButton.setOnClickListener(v -> {
            EventTracker.getInstance().trackEventWithProperty(
                    "click_enter_pay_article_section_v1",
                    "article_id",
                    lessonId);
            goToPurchase();
        });
        // This button is visible only on unlocked lessons, the only case in which startTimer has
        // created countdownTimer.
        goExamButton.setOnClickListener(
                v -> {
                    if (mData == null || mData.getLessonEvaluate() == null) {
                        ToastUtils.showShort("出了点问题，请退出页面重试");
                        return;
                    }

                    if (mAudioView != null) {
                        mAudioView.pause();
                    }
                    // 进入题目的时候传递当前 Timer 的 count
                    startActivity(ReadingExamActivity
                            .createIntent(getContext(), mData, countdownTimer.getCount()));
                });

        // Locked lessons show the unsubscribed label and subscribe button and return before the
        // structure image loads and before the footer click listener is set, so their footer does
        // not toggle the container.
        unsubscribedView.setVisibility(mData.isLocked() ? View.VISIBLE : View.GONE);
        goSubscribeButton.setVisibility(mData.isLocked() ? View.VISIBLE : View.GONE);
        lessonStructImg.setVisibility(mData.isLocked() ? View.GONE : View.VISIBLE);

        if (mData.isLocked()) {
            return;
        }
        String structImg = mData.getLessonEvaluate().getStructImg();
        if (TextUtils.isEmpty(structImg)) {

            titleImgView.setVisibility(View.GONE);
            structImgContainer.setVisibility(View.GONE);

        } else {

            titleImgView.setVisibility(View.VISIBLE);
            structImgContainer.setVisibility(View.VISIBLE);

            ImageLoader.with(this)
                    .load(structImg)
                    .error(R.drawable.bg_reading_cover_placeholder)
                    .placeholder(R.drawable.bg_reading_cover_placeholder)
                    .into(lessonStructImg);
        }

        footerView.setOnClickListener(v -> toggleContainer());
    }

    private void initView() {
        itemDecoration = new ReadingExplanationAdapter.ExplanationItemDecoration();
    }

    /**
     * The previous timer is released before a new one is created, so only one timer ticks. Each
     * tick shows the elapsed time and a quiz countdown of 300 minus elapsed, floored at 0: elapsed
     * 120 leaves 180, shown as 0, 3 and 0 with the button disabled. From 300 onward the button is
     * enabled and shows the plain label.
     */
    private void startTimer(String lessonId) {

        if (countdownTimer != null) {
            countdownTimer.release();
        }
        countdownTimer = new ReadingProgressTimer(lessonId);

        countdownTimer.start(currentSeconds -> {

            mTvTimer.setText(String.format(
                    getString(R.string.reading_timer),
                    currentSeconds / 3600,
                    (currentSeconds % 3600) / 60,
                    currentSeconds % 60));

            int seconds = Math.max(300 - currentSeconds, 0);

            if (seconds > 0) {

                goExamButton.setEnabled(false);
                goExamButton.setText(String.format(
                        getString(R.string.reading_explanation_exam_timer),
                        seconds / 3600,
                        (seconds % 3600) / 60,
                        seconds % 60));

            } else {

                goExamButton.setEnabled(true);
                goExamButton.setText(R.string.reading_exam);
            }
        });
    }

    /**
     * Arguments are an empty bundle; content arrives later through setLessonContent.
     */
    public static ReadingExplanationFragment newInstance() {
        ReadingExplanationFragment fragment = new ReadingExplanationFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    private void goToPurchase() {
        dispatchUri(Uri.parse("uri://reading/purchase"));
    }

    /**
     * Records the hidden state first, then moves the container down by its measured height over
     * 200 ms.
     */
    private void slideOutContainer() {
        if (!containerVisible) {
            return;
        }
        setContainerVisible(false);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mRlContainer,
                "translationY",
                0,
                mRlContainer.getMeasuredHeight());
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    /**
     * Mirrors slideOutContainer, animating from the measured height back to 0.
     */
    private void slideInContainer() {

        if (containerVisible) {
            return;
        }

        setContainerVisible(true);

        ObjectAnimator animator = ObjectAnimator.ofFloat(mRlContainer,
                "translationY",
                mRlContainer.getMeasuredHeight(),
                0);

        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    /**
     * The flag is updated and a controller URI is dispatched with show=true or show=false before
     * the animation starts.
     */
    private void setContainerVisible(boolean visible) {
        containerVisible = visible;
        dispatchUri(Uri.parse(
                String.format("uri://reading/controller?show=%b",
                        Boolean.valueOf(visible))));
    }

    /**
     * Returns -1 when there is no audio view; otherwise it returns the player's furthest progress
     * percentage.
     */
    public int getMaxProgressPercent() {
        if (mAudioView == null) {
            return -1;
        }
        return mAudioView.getUserMaxProgressPercentage();
    }

    /**
     * Calling updatePlayingState with index 0 and false clears the playing mark on every
     * paragraph.
     */
    public void pauseAudio() {
        if (mAudioView == null) {
            return;
        }
        mAudioView.pause();
        updatePlayingState(0, false);
    }

    @Override
    public String getPageName() {
        return "外刊阅读-精读页";
    }

    /**
     * Bound through the view binding to the subscribe button in the root layout. It tracks a
     * different event name from the subscribe buttons in the footer and rows.
     */
    @OnClick({R.id.btn_go_subscribe})
    public void onViewClicked() {
        EventTracker.getInstance().trackEventWithProperty(
                "click_enter_pay_article_try_audio_v1",
                "article_id",
                lessonId);
        goToPurchase();
    }

    /**
     * The timer stops counting while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (countdownTimer != null) {
            countdownTimer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (countdownTimer != null) {
            // Resumes only when the user-visible hint is true, so a page that is resumed but not
            // showing does not count reading time.
            if (getUserVisibleHint()) {
                countdownTimer.resume();
            }
        }
    }

    /**
     * The player is paused and released before unbind, because unbind nulls mAudioView.
     */
    @Override
    public void onDestroyView() {
        mAudioView.pause();
        mAudioView.release();
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The timer outlives the view and is released only here, together with the one replaced in
     * startTimer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.release();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before any content has loaded, when there is no timer to drive yet.
        if (countdownTimer == null) {
            return;
        }
        if (isVisibleToUser) {
            countdownTimer.resume();
        } else {
            countdownTimer.pause();
        }
    }

    /**
     * setupContent runs even for null data and then only shows the toast. lessonId is set
     * afterwards, which works because the listeners read it only when clicked.
     */
    public void setLessonContent(LessonContentResponse data) {
        this.mData = data;
        setupContent();
        if (mData != null && this.mData.getLessonDetail() != null) {
            this.lessonId = mData.getLessonDetail().getId();
        }
    }

    /**
     * Returns a new empty list, so no repositories are attached.
     */
    @Override
    public List<BaseRepo> getRepositories() {
        return new ArrayList<>();
    }
}
