/*
 * Shows one word's learning card and its dictionary tabs inside a collapsing app bar layout.
 * setWord resets the view and fills the header: word, frequency badge, phonetic and sentence audio
 * spans, definition and collection checkbox. It then reuses or requests a WordDetail for the first
 * tab and, when the cached kls_state allows, requests a second dictionary for another tab. Results
 * come back through callback classes that call the static helpers at the end, which build each
 * tab's list and hand its view to putTab. tabViews, titles and tabCount are shared by these paths,
 * and the pager is built only once tabCount reaches 2, so both slots must report, even as an empty
 * view, before any tab appears.
 */
package com.syritra.jgdc.business.learning.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.SpanUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.adapter.CollinsDictionaryAdapter;
import com.syritra.jgdc.business.learning.adapter.DictionaryContentTagAdapter;
import com.syritra.jgdc.business.learning.adapter.JGDictionaryAdapter;
import com.syritra.jgdc.business.learning.media.CustomJZVideoPlayer;
import com.syritra.jgdc.data.bean.CollinsAdapterBean;
import com.syritra.jgdc.data.bean.CollinsWordDetailRoot;
import com.syritra.jgdc.data.bean.JGWordVideoBean;
import com.syritra.jgdc.data.bean.KlsBean;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.bean.WordDetail;
import com.syritra.jgdc.data.repository.UserRepo;

import app.common.CacheUtil;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;

import app.model.ShowState;
import app.learning.media.AudioPlayer;
import query.span.QueryWordPopup;
import query.span.SpanTouchMovement;
import app.learning.callback2.ClickableAnimatedSpan;
import app.learning.callback2.CollinsScrollListener;
import app.learning.callback2.CollinsWordDetailCallback;
import app.learning.callback2.DetailButtonsListener;
import app.learning.callback2.DetailCollectionCallback;
import app.learning.callback2.DetailDisableClick;
import app.learning.callback2.DetailEnableClick;
import app.learning.callback2.DetailLoadCallback;
import app.learning.callback2.DetailPageChangeListener;
import app.learning.callback2.DetailScrollListener;
import app.learning.callback2.GifDrawable;
import app.learning.callback2.RoundedBackgroundSpan;
import app.learning.callback2.WordVideoListCallback;
import app.learning.callback2.WordView;
import app.belrotix.BelroTixHelper;
import app.common2.WordSpanUtils;
import app.analytics.EventTracker;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements WordView so the host screen can drive show, hide, setWord and setButtonStates; a
 * setListener overload must run before setWord, because the detail, collection and dictionary
 * requests all go through userRepo.
 */
public class Detail extends ConstraintLayout implements WordView {

    public DetailButtons detailButtons;
    public ClickableAnimatedSpan phoneticSpan;
    public ClickableAnimatedSpan sentenceSpan;
    public WordDetailListener mListener;

    /**
     * Page views keyed by tab title; a second putTab with the same title replaces the earlier
     * view.
     */
    public Map<String, View> tabViews = new HashMap<>();
    /**
     * Tab titles in pager order; index 0 is the first dictionary tab, and index 1 exists only
     * after loadCollins adds it, which setupCollins relies on.
     */
    public List<String> titles = new ArrayList<>();

    /**
     * Preferences file read by updateStats for today's counters.
     */
    public SPUtils sharedPrefs = SPUtils.getInstance("userInfo");

    // 已就绪的标签页数量，达到 2 时展示标签页
    public volatile Integer tabCount = 0;
    /**
     * Two separate empty views are kept because a View can have only one parent, and both tabs may
     * show the empty state at the same time.
     */
    public View emptyJgView;
    public View emptyCollinsView;
    // 极光属性
    public RecyclerView jgRecycler;
    public ArrayList<CollinsAdapterBean> jgBeans;
    public DictionaryContentTagAdapter jgTagAdapter;
    public RecyclerView jgTagRecycler;

    // 柯林斯属性
    public ArrayList<CollinsAdapterBean> collinsBeans;
    public RecyclerView collinsRecycler;
    public DictionaryContentTagAdapter collinsTagAdapter;
    public RecyclerView collinsTagRecycler;

    public WordBean word;
    /**
     * Last detail applied or handed in; setWord reuses it without a request when isSameWord
     * matches.
     */
    public WordDetail wordDetail;
    /**
     * Read from CacheUtil on each setWord; its isShow flag decides whether the second tab is
     * requested, its status gates tag clicks in that tab, and its repeat-buy fields drive the pay
     * tip.
     */
    public KlsBean klsBean;

    public CustomJZVideoPlayer mPlayerView;

    public View videoContainer;
    public QueryWordPopup queryWordPopup;
    public UserRepo userRepo;


    public Detail(Context context) {
        this(context, null);
    }

    public Detail(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init inflates and binds the layout first, because bindViews looks up children of that
     * inflated layout.
     */
    public Detail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        bindViews();

        // Both empty views use the same layout and the same no-content title.
        emptyJgView = View.inflate(getContext(), R.layout.layout_empty_view, null);
        emptyCollinsView = View.inflate(getContext(), R.layout.layout_empty_view, null);
        TextView jgTitle = emptyJgView.findViewById(R.id.tv_title);
        TextView collinsTitle = emptyCollinsView.findViewById(R.id.tv_title);
        jgTitle.setText("暂无内容");
        collinsTitle.setText("暂无内容");
    }

    private void init(Context context) {
        // Inflates with attachToRoot true so the layout's views become children of this
        // ConstraintLayout, then binds the @BindView fields below.
        ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.custom_view_detail, this, true));
        queryWordPopup = new QueryWordPopup(context, new AudioPlayer());
    }

    private void bindViews() {
        videoContainer = findViewById(R.id.ll_video);
        mPlayerView = (CustomJZVideoPlayer) findViewById(R.id.player_view);
    }

    //**********************************************************************************************

    public void setAppBarExpanded(boolean expanded) {
        // Moves the app bar by setting its behavior offset directly: 0 shows it fully, and minus
        // its height pushes it fully up, e.g. a 600px bar gets offset -600. Nothing happens if the
        // layout params carry another behavior type.
        CoordinatorLayout.Behavior behavior =
                ((CoordinatorLayout.LayoutParams) mLayoutAppbar.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (expanded) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            } else {
                appBarLayoutBehavior.setTopAndBottomOffset(-mLayoutAppbar.getHeight());
            }
        }
    }


    public WordBean getWord() {
        return word;
    }

    public void setInfoVisible(boolean visible) {
        if (visible) {
            mContainerInfoCl.setVisibility(View.VISIBLE);
        } else {
            mContainerInfoCl.setVisibility(View.GONE);
        }
    }

    @Override
    public void hide() {
        // Hides the card, tells EventBus subscribers through ShowState(true), hides the buttons,
        // and releases every JZ player so no video keeps playing behind the hidden view.
        setVisibility(GONE);

        EventBus.getDefault().post(new ShowState(true));

        if (detailButtons != null) {
            detailButtons.setVisibility(View.GONE);
            detailButtons.hide();
        }

        hideVideoContainer();
        Jzvd.releaseAllVideos();
    }

    public boolean isShow() {
        return getVisibility() == View.VISIBLE;
    }

    public void setWordDetail(WordDetail wordDetail) {
        this.wordDetail = wordDetail;
    }

    public void setListener(DetailButtons detailButtons, DetailContent detailContent,
                            UserRepo userRepo, WordDetailListener listener) {
        // Wires the shared DetailButtons to this view through DetailButtonsListener; the shorter
        // overload below sets only the repository and listener and leaves the buttons unwired.
        this.detailButtons = detailButtons;
        this.userRepo = userRepo;
        this.mListener = listener;

        this.detailButtons.setListener(userRepo, new DetailButtonsListener(this));
    }

    public void setListener(UserRepo userRepo, WordDetailListener listener) {
        this.userRepo = userRepo;
        this.mListener = listener;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setWord(final WordBean word) {
        // Without the cached kls_state or a word, nothing is reset or redrawn, so the previous
        // word stays on screen.
        klsBean = (KlsBean) CacheUtil.get("kls_state");
        if (klsBean == null || word == null) {
            return;
        }

        // Clears the tab state before titles.add below, so titles.get(0) always names this word's
        // first tab.
        resetViews();

        updateStats();
        mIllustration.setWord(word);
        mIllustration.show();
        this.word = word;
        // A non-positive frequency shows the word alone; otherwise the formatted frequency is
        // appended, and because SpanUtils applies setSpans to the last appended part, only that
        // part gets the rounded background.
        if (word.getFrequency() <= 0) {
            mTvWord.setText(word.getWord());
        } else {
            String freq = String.format(getContext().getString(R.string.word_frequency), word.getFrequency());
            mTvWord.setText(new SpanUtils()
                    .append(word.getWord())
                    .append(freq)
                    .setSpans(new RoundedBackgroundSpan(freq)).create());
        }
        // This setChecked runs before the new listener is installed and is not a user press, so it
        // cannot send a request.
        mCbCollection.setChecked(word.isCollected());
        mCbCollection.setOnCheckedChangeListener((button, checked) -> {
            // isPressed filters out programmatic changes, so only a real tap asks userRepo to flip
            // the stored state; the request sends the opposite of word.isCollected(), and
            // DetailCollectionCallback gets the result.
            if (!button.isPressed())
                return;
            userRepo.setWordCollected(word.getId(), !word.isCollected(), new DetailCollectionCallback(this, word));
        });

        // The teacher audio row shows only when the word has teach data; the click reads this.word
        // at tap time.
        mLlContainerTeacherAudio.setVisibility(word.getTeach() != null ? VISIBLE : GONE);
        mLlContainerTeacherAudio.setOnClickListener((view) -> {
            if (mListener != null) {
                mListener.onTeacherAudioClick(this.word);
            }
        });


        try {
            // The phonetic gets an animated audio span backed by an asset GIF whose frame callback
            // redraws the TextView; if the asset cannot be opened or the span throws, the phonetic
            // is shown as plain text.
            phoneticSpan = new DetailEnableClick(this, new GifDrawable(getContext().getAssets().open("gif_audio.gif"), () -> {
                if (mTvPhonetic != null) {
                    mTvPhonetic.postInvalidate();
                }
            }), false);
            phoneticSpan.attachTo(mTvPhonetic, word.getPhoneticSymbol());
        } catch (Exception e) {
            e.printStackTrace();
            mTvPhonetic.setText(word.getPhoneticSymbol());
        }

        // Runs after this.word is set because bindSentence highlights word.getWord() inside the
        // sentence.
        bindSentence(this.word.getSampleSentence(), mTvSentence);

        mTvDefinition.setText(this.word.getDefinition());
        mTvSentenceTranslation.setText(this.word.getSampleSentenceTranslation());
        // The translation and source lines collapse when empty, so no blank rows remain.
        mTvSentenceTranslation.setVisibility(TextUtils.isEmpty(this.word.getSampleSentenceTranslation()) ? GONE : VISIBLE);
        mTvFrom.setText(this.word.getSampleSentenceSource());
        mTvFrom.setVisibility(TextUtils.isEmpty(this.word.getSampleSentenceSource()) ? GONE : VISIBLE);

        // The first title is added before any detail arrives; putTab stores this tab's view under
        // this exact string.
        titles.add("极光单词");

        // A detail already held for the same word, compared trimmed and case-insensitively, is
        // applied at once; otherwise it is fetched and arrives later through DetailLoadCallback.
        if (isSameWord(wordDetail)) {
            applyWordDetail(userRepo, wordDetail);
        } else {
            loadWordDetail();
        }

        // Runs after the first tab is started so the second slot is either counted or requested.
        checkLoadTabs();
    }

    @Override
    public void show() {
        // Mirrors hide: posts ShowState(false), shows the buttons, then calls the onShown hook.
        setVisibility(VISIBLE);

        EventBus.getDefault().post(new ShowState(false));

        if (detailButtons != null) {
            detailButtons.setVisibility(View.VISIBLE);
        }
        onShown();
    }

    public void hideVideoContainer() {
        videoContainer.setVisibility(View.GONE);
    }

    @Override
    public void setButtonStates(boolean playing, boolean showPhonetic) {
        // Both spans exist only after setWord has bound them; before that, calls are ignored.
        // showPhonetic picks which span animates and playing picks resume or pause, e.g. (true,
        // false) pauses only the phonetic span.
        if (phoneticSpan == null || sentenceSpan == null) {
            return;
        }

        if (showPhonetic) {
            if (playing) {
                phoneticSpan.resume();
            } else {
                phoneticSpan.pause();
            }
        } else {
            if (playing) {
                sentenceSpan.resume();
            } else {
                sentenceSpan.pause();
            }
        }
    }


    //**********************************************************************************************

    private void setupCollins(CollinsWordDetailRoot collinsWordDetail) {
        // A null result still fills the second slot with the empty view, so tabCount can reach 2.
        if (collinsWordDetail == null) {
            putTab(titles.get(1), emptyCollinsView);
            return;
        }
        // The first entry starts selected and the last is flagged as the end position; an empty or
        // null list skips both.
        collinsBeans = collinsWordDetail.getCollinsAdapterBeanList(word.getWord());
        if (collinsBeans != null && collinsBeans.size() > 0) {
            collinsBeans.get(0).setSelected(true);
            collinsBeans.get(collinsBeans.size() - 1).setEndPosition(true);
        }
        View contentView = View.inflate(getContext(), R.layout.view_word_detail_list, null);
        collinsRecycler = (RecyclerView) contentView.findViewById(R.id.recycle_ryc);
        CollinsDictionaryAdapter collinsAdapter = new CollinsDictionaryAdapter(
                collinsBeans, word.getWord(), userRepo, getContext());
        // Row clicks from the adapter collapse the app bar and scroll the list to the given index.
        collinsAdapter.setListener(i -> {
            setAppBarExpanded(false);
            if (collinsRecycler != null) {
                collinsRecycler.scrollToPosition(i);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        collinsRecycler.setLayoutManager(layoutManager);
        collinsRecycler.setAdapter(collinsAdapter);
        // The tab is registered before the tag row is configured; the stored object is this same
        // view, so the later setup still shows in the pager.
        putTab(titles.get(1), contentView);

        collinsTagRecycler = (RecyclerView) contentView.findViewById(R.id.content_tag_rlv);
        // The horizontal tag row is shown only when the root holds exactly one detail entry; with
        // zero or several it is hidden.
        if (collinsWordDetail.getCollinsWordDetailList().size() == 1) {
            collinsTagRecycler.setVisibility(View.VISIBLE);
        } else {
            collinsTagRecycler.setVisibility(View.GONE);
        }
        collinsTagAdapter = new DictionaryContentTagAdapter(R.layout.item_dictionary_content_tag, collinsBeans);
        LinearLayoutManager tagLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        collinsTagRecycler.setLayoutManager(tagLinearLayoutManager);
        collinsTagRecycler.setAdapter(collinsTagAdapter);
        // A tag that is already selected, or a bean no longer in the list, does nothing, and the
        // rest runs only when klsBean status is 3. Every bean is then deselected and the tapped
        // one selected, the choice is tracked, the list scrolls to the bean's index and the app
        // bar collapses; notifyDataSetChanged redraws all tags.
        collinsTagAdapter.setOnClickListener(v -> {
            Object object = v.getTag();
            if (object instanceof CollinsAdapterBean && collinsBeans != null) {
                CollinsAdapterBean collinsAdapterBean = (CollinsAdapterBean) object;
                if (collinsAdapterBean.isSelected()) {
                    return;
                } else {
                    int position = collinsBeans.indexOf(collinsAdapterBean);
                    if (position < 0) {
                        return;
                    }
                    if (klsBean != null && klsBean.getStatus() == 3) {
                        for (CollinsAdapterBean item : collinsBeans) {
                            if (item == null) {
                                continue;
                            }
                            item.setSelectedTag(false);
                            item.setSelected(false);
                        }
                        collinsAdapterBean.setSelected(true);
                        collinsAdapterBean.setSelectedTag(true);
                        // 埋点
                        EventTracker.getInstance().trackEventWithProperty("word_detail_collins_two", "name", collinsAdapterBean.getTag());
                        collinsRecycler.scrollToPosition(position);
                        setAppBarExpanded(false);
                        collinsTagAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        collinsRecycler.addOnScrollListener(new DetailScrollListener(this));

    }

    /**
     * 设置极光内容
     */
    private void setupDictionary(WordDetail wordDetail) {
        // A null or content-empty detail gives the first slot the empty view; each path below
        // calls putTab exactly once, so the slot is always counted.
        if (wordDetail == null || wordDetail.isContentEmpty()) {
            putTab(titles.get(0), emptyJgView);
            return;
        }
        View contentView = View.inflate(getContext(), R.layout.view_word_detail_list, null);
        jgBeans = wordDetail.getJiGuangAdapterBeanList();
        if (jgBeans != null && jgBeans.size() > 0) {
            // 是否都为空
            boolean isAllEmpty;
            isAllEmpty = true;
            // Looks for at least one bean with content, an image or a non-empty interpretation
            // list; null beans are skipped, so a list of only nulls counts as empty.
            for (CollinsAdapterBean item : jgBeans) {
                if (item == null) {
                    continue;
                }
                // jgBeans里的字段content、image、interpretation任一一个不为空，不走空界面状态
                if (!TextUtils.isEmpty(item.getContent()) || !TextUtils.isEmpty(item.getImage()) || (item.getInterpretation() != null && item.getInterpretation().size() > 0)) {
                    isAllEmpty = false;
                    break;
                }
            }
            if (isAllEmpty) {
                putTab(titles.get(0), emptyJgView);
                return;
            }
            if (jgBeans != null && jgBeans.size() > 0) {
                jgBeans.get(0).setSelected(true);
                jgBeans.get(jgBeans.size() - 1).setEndPosition(true);
            }
            jgRecycler = (RecyclerView) contentView.findViewById(R.id.recycle_ryc);
            JGDictionaryAdapter collinsAdapter = new JGDictionaryAdapter(jgBeans, word.getWord(), userRepo, getContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            jgRecycler.setLayoutManager(layoutManager);
            jgRecycler.setAdapter(collinsAdapter);
            jgTagRecycler = (RecyclerView) contentView.findViewById(R.id.content_tag_rlv);
            // Unlike the second tab, this tag row is always visible.
            jgTagRecycler.setVisibility(View.VISIBLE);
            jgTagAdapter = new DictionaryContentTagAdapter(R.layout.item_dictionary_content_tag, jgBeans);
            LinearLayoutManager tagLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            jgTagRecycler.setLayoutManager(tagLinearLayoutManager);
            jgTagRecycler.setAdapter(jgTagAdapter);
            // Same selection flow as the second tab's tags, but without the status check, so any
            // unselected tag in the list can be chosen.
            jgTagAdapter.setOnClickListener(v -> {
                Object object = v.getTag();
                if (object instanceof CollinsAdapterBean && jgBeans != null) {
                    CollinsAdapterBean collinsAdapterBean = (CollinsAdapterBean) object;
                    if (collinsAdapterBean.isSelected()) {
                        return;
                    } else {
                        int position = jgBeans.indexOf(collinsAdapterBean);
                        if (position < 0) {
                            return;
                        }
                        for (CollinsAdapterBean item : jgBeans) {
                            if (item == null) {
                                continue;
                            }
                            item.setSelected(false);
                            item.setSelectedTag(false);
                        }
                        collinsAdapterBean.setSelected(true);
                        collinsAdapterBean.setSelectedTag(true);
                        setAppBarExpanded(false);
                        // 埋点
                        EventTracker.getInstance().trackEventWithProperty("word_detail_jiguang_two", "name", collinsAdapterBean.getTag());
                        jgRecycler.scrollToPosition(position);
                        jgTagAdapter.notifyDataSetChanged();
                    }
                }
            });
            jgRecycler.addOnScrollListener(new CollinsScrollListener(this));
        } else {
            putTab(titles.get(0), emptyJgView);
            return;
        }

        putTab(titles.get(0), contentView);

    }


    private boolean isSameWord(WordDetail wd) {
        // Compares trimmed, lower-cased words, so a detail for " Apple" matches the word "apple";
        // a null or empty value on either side never matches.
        return wd != null && word != null
                && !TextUtils.isEmpty(wd.getWord())
                && !TextUtils.isEmpty(word.getWord())
                && wd.getWord().trim().toLowerCase().equals(word.getWord().trim().toLowerCase());
    }

    private void putTab(String title, View view) {
        // Counts each filled slot; the pager appears when the count reaches 2, and any later call
        // at 2 or more builds it again.
        tabCount++;
        tabViews.put(title, view);
        if (tabCount >= 2) {
            showTabs();
        }
    }

    private void bindSentence(String sentence, TextView textView) {
        // Highlights the current word in the sentence and makes it clickable through
        // queryWordPopup, then wraps the text in an animated audio span. SpanTouchMovement is set
        // in both branches, so word taps keep working even when the GIF span fails.
        SpannableStringBuilder sentenceBuilder = WordSpanUtils.createHighlightedClickableSpans(sentence, word.getWord(), textView, userRepo, queryWordPopup);
        try {
            sentenceSpan = new DetailDisableClick(this, new GifDrawable(getContext().getAssets().open("gif_audio.gif"), () -> {
                if (textView != null) {
                    textView.postInvalidate();
                }
            }), true);
            sentenceSpan.attachTo(textView, sentenceBuilder);
            textView.setMovementMethod(new SpanTouchMovement());
        } catch (Exception e) {
            e.printStackTrace();
            textView.setText(sentenceBuilder);
            textView.setMovementMethod(new SpanTouchMovement());
        }
    }

    private void checkLoadTabs() {
        // When the second dictionary is not shown, its slot is counted at once with no title or
        // view. The pager then opens with a single page as soon as the first tab reports.
        if (klsBean == null || !klsBean.isShow()) {
            tabCount++;
            if (tabCount >= 2) {
                showTabs();
            }
            return;
        }

        loadCollins(word.getWordName());
    }

    private void loadCollins(String wordName) {
        // The title is added before the request so setupCollins can read titles.get(1) when the
        // result arrives.
        titles.add("柯林斯");
        userRepo.getCollinsWordDetail(wordName, new CollinsWordDetailCallback(this));
    }

    private void setupVideo(JzvdStd village, List<JGWordVideoBean> videoList) {
        // The container is made visible before the list is searched; only the first m3u8 entry is
        // used, and later entries are skipped.
        if (videoContainer != null) {
            videoContainer.setVisibility(View.VISIBLE);
        }
        for (JGWordVideoBean videoBean : videoList) {
            if (!"m3u8".equals(videoBean.getFormat())) {
                continue;
            }

            ViewGroup.LayoutParams layoutParams = village.getLayoutParams();
            // The height is the value from ScreenUtils.getScreenWidth() minus ConvertUtils.dp2px(64), scaled by the video's
            // height-to-width ratio. For example, 1080 and 192 give 888, and a 1280x720 video
            // gives 888 / 1280 * 720 = 499.5, truncated to 499.
            layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64.0f)) * 1.0f / videoBean.getWidth() * videoBean.getHeight());
            village.setLayoutParams(layoutParams);

            village.setUp(videoBean.getPlayURL(), "", 0);
            break;
        }
    }

    public void updateStats() {
        // Skipped until the bound text views exist.
        if (mTvNew == null || mTvReview == null || mTvTime == null) {
            return;
        }
        // Each counter reads an int from the userInfo preferences, default 0, and shows it bold at
        // 20dp before its label; e.g. todayNewWords 12 shows " 12" and then the new-words label.
        // The duration has no leading space.
        mTvNew.setText(new SpanUtils()
                .append(" " + sharedPrefs.getInt("todayNewWords", 0))
                .setBold()
                .setFontSize(20, true)
                .append(StringUtils.getString(R.string.new_words_learned))
                .create());
        mTvReview.setText(new SpanUtils()
                .append(" " + sharedPrefs.getInt("todayReviewWords", 0))
                .setBold()
                .setFontSize(20, true)
                .append(StringUtils.getString(R.string.review_words))
                .create());
        mTvTime.setText(new SpanUtils()
                .append("" + sharedPrefs.getInt("todayLearningDuration", 0))
                .setBold()
                .setFontSize(20, true)
                .append(StringUtils.getString(R.string.learning_time))
                .create());
    }


    public void onShown() {
    }

    //**********************************************************************************************

    private void resetViews() {
        // Returns the view to its pre-load state: the tab bookkeeping is cleared, the app bar is
        // expanded, and the pay tip, tabs, pager and video stay hidden until new content arrives.
        tabViews.clear();
        titles.clear();
        tabCount = 0;
        setAppBarExpanded(true);
        mPayTipLl.setVisibility(View.GONE);
        if (mTabLayout != null) {
            mTabLayout.setVisibility(View.GONE);
        }
        if (mViewPager != null) {
            mViewPager.setVisibility(View.GONE);
        }
        if (videoContainer != null) {
            videoContainer.setVisibility(View.GONE);
        }
    }

    private void resetState() {
    }

    private void loadWordDetail() {
        // The result arrives later through DetailLoadCallback, which receives this view.
        userRepo.getWechatWordDetail(word.getWordName(), new DetailLoadCallback(this));
    }

    private void loadVideos(UserRepo userRepo, WordDetail wordDetail) {
        // Videos are looked up by the detail's id; WordVideoListCallback also gets the detail.
        userRepo.getVideoByWordId(wordDetail.getId(), new WordVideoListCallback(this, wordDetail));
    }

    private void applyWordDetail(UserRepo userRepo, WordDetail wordDetail) {
        // Checked again because a detail can arrive after the user has moved to another word.
        if (!isSameWord(wordDetail)) {
            return;
        }
        // Storing it lets a later setWord for the same word skip the request.
        this.wordDetail = wordDetail;
        onShown();
        resetState();
        // Videos are requested before the first tab is built, while the tab itself is filled
        // synchronously here.
        loadVideos(userRepo, wordDetail);
        setupDictionary(wordDetail);
    }

    private void showTabs() {
        EventTracker.getInstance().track("word_detail");
        Log.e("initThesaurus", "initThesaurus: ");
        if (mTabLayout != null) {
            mTabLayout.setVisibility(View.VISIBLE);
        }

        if (mViewPager != null) {
            mViewPager.setVisibility(View.VISIBLE);
        }

        // A fresh adapter each time makes getCount and the pages reflect the current titles and
        // tabViews.
        mViewPager.setAdapter(new WordDetailPageAdapter());
        mTabLayout.setupWithViewPager(mViewPager);
        // Each word shows its tabs again, so the previous word's listener goes first.
        mViewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new DetailPageChangeListener(this);
        mViewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void updatePayTip() {
        if (klsBean == null) {
            return;
        }
        // The tip shows only when the repeat-buy alert flag is on and the pager is on its second
        // page; on any other page it is hidden.
        if ((klsBean.isAlertRepeatBuy() && (mViewPager != null && mViewPager.getCurrentItem() == 1))) {
            mPayTipLl.setVisibility(View.VISIBLE);
            mPayTipContentTv.setText(klsBean.getAlertRepeatBuyText());
            // A tap starts payment only from an Activity context, passing a fixed id to
            // BelroTixHelper.
            mPayTipLl.setOnClickListener(v -> {
                Context context = v.getContext();
                if (context instanceof Activity) {
                    BelroTixHelper.payById((Activity) context, 7777777);
                }
            });
        } else {
            mPayTipLl.setVisibility(View.GONE);
        }
    }

    //**********************************************************************************************

    @BindView(R.id.coordinatorlayout_cdil)
    public CoordinatorLayout mCoordinatorlayoutCdil;
    @BindView(R.id.tablayout_rl)
    public View mTablayoutRl;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    /**
     * Not bound by ButterKnife; showTabs swaps it so only one DetailPageChangeListener stays on
     * the pager.
     */
    public DetailPageChangeListener pageChangeListener;
    @BindView(R.id.cb_collection)
    public CheckBox mCbCollection;
    @BindView(R.id.nestedScrollView)
    public View mNestedScrollView;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_review)
    public TextView mTvReview;
    @BindView(R.id.tv_new)
    public TextView mTvNew;
    @BindView(R.id.container_info_cl)
    public ConstraintLayout mContainerInfoCl;
    @BindView(R.id.layout_appbar)
    public AppBarLayout mLayoutAppbar;
    @BindView(R.id.illustration)
    public WordIllustration mIllustration;
    @BindView(R.id.tv_word)
    public TextView mTvWord;
    @BindView(R.id.tv_phonetic)
    public TextView mTvPhonetic;
    @BindView(R.id.tv_sentence)
    public TextView mTvSentence;
    @BindView(R.id.tv_definition)
    public TextView mTvDefinition;
    @BindView(R.id.tv_sentence_translation)
    public TextView mTvSentenceTranslation;
    @BindView(R.id.tv_from)
    public TextView mTvFrom;
    @BindView(R.id.pay_tip_content_tv)
    public TextView mPayTipContentTv;
    @BindView(R.id.pay_tip_ll)
    public LinearLayout mPayTipLl;
    @BindView(R.id.ll_container_teacher_audio)
    public LinearLayout mLlContainerTeacherAudio;

    /**
     * Pages come straight from titles and tabViews, so changes to them show only after showTabs
     * builds a new adapter.
     */
    public class WordDetailPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Pages are the views themselves, so identity is enough.
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page view itself is removed, so titles may be refilled while pages are attached.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A position with no title or no stored view gets an empty TextView placeholder
            // instead of failing.
            if (titles == null || titles.size() <= position || tabViews == null) {
                return new TextView(getContext());
            }
            View view = tabViews.get(titles.get(position));
            if (view == null) {
                return new TextView(getContext());
            }
            // Stored views are reused by each new adapter, so a view still attached to an old
            // container is detached first; addView throws for a view that already has a parent.
            if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    // For the callback classes beside this widget
    public static void showDetail(Detail detail, WordBean word, WordDetail wordDetail) {
        // A failed detail still fills the first tab (with the empty view). A detail for an
        // earlier word is dropped.
        if (wordDetail != null && detail.isSameWord(wordDetail)) {
            // Applying goes through the same path setWord uses for a cached detail.
            detail.applyWordDetail(detail.userRepo, wordDetail);
        } else if (wordDetail == null || TextUtils.isEmpty(wordDetail.getWord())) {
            detail.setupDictionary(null);
        }
    }

    public static void showCollinsDetail(Detail detail, CollinsWordDetailRoot root) {
        // Passes the second dictionary result, possibly null, to setupCollins.
        detail.setupCollins(root);
    }

    public static void onTabSelected(Detail detail) {
        // Called on page changes so the pay tip follows the current page.
        detail.updatePayTip();
    }

    public static void bindVideoPlayer(Detail detail, JzvdStd player, List<JGWordVideoBean> videos) {
        // Sizes and loads the player from the first m3u8 video in the list.
        detail.setupVideo(player, videos);
    }

    /**
     * Callbacks to the host screen; this class itself calls only onTeacherAudioClick.
     */
    public interface WordDetailListener {
        void onTeacherAudioClick(WordBean word);

        void onDetailLoaded(String word, WordDetail wordDetail);

        void onClose();

        void onContinue();

        void onPronounce(boolean pronunciation);
    }
}
