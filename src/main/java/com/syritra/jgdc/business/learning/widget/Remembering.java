/*
 * Shows one word as a card: its text, source line, phonetic symbol with an animated audio icon,
 * and the sample sentence with the word highlighted and clickable. This content replaces a loading
 * indicator once word detail is resolved. setListener must come first, because setWord may request
 * detail through the repository and the detail path reports to the listener. setWord reuses a
 * detail cached by setWordDetail when it names the same word; otherwise it starts a repository
 * request whose callback holds this view. Static helpers give such outside code access to the
 * private loading and display steps.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.Nullable;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.bean.WordDetail;
import com.syritra.jgdc.data.repository.UserRepo;
import com.wang.avi.AVLoadingIndicatorView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.learning.callback2.ClickableAnimatedSpan;
import app.learning.callback2.GifDrawable;
import app.learning.callback2.RememberingDisableClick;
import app.learning.callback2.RememberingSpan;
import app.learning.callback2.RememberingWordCallback;
import app.learning.callback2.WordView;
import app.common2.WordSpanUtils;
import app.velterel.route.imageload.ImageLoader;

public class Remembering extends ConstraintLayout implements WordView {

    /**
     * Content types passed to RememberingButtons.setType and reported back through onGoDetail.
     */
    public static final int TYPE_SENTENCE = 1;
    public static final int TYPE_MNEMONIC = 2;
    public static final int TYPE_VIDEO = 3;

    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_sentence)
    public TextView mTvSentence;
    @BindView(R.id.tv_sentence_tip)
    public TextView mTvSentenceTip;
    @BindView(R.id.iv_image)
    public ImageView mIvImage;
    @BindView(R.id.tv_from)
    public TextView mTvFrom;
    @BindView(R.id.av_loading)
    public AVLoadingIndicatorView mLoading;

    public RememberingListener mListener;
    public UserRepo userRepo;
    public WordBean mWord;
    /**
     * Cached detail from setWordDetail; setWord uses it instead of a request only when isSameWord
     * accepts it.
     */
    public WordDetail mDetail;
    public ClickableAnimatedSpan phoneticAnimator;
    public ClickableAnimatedSpan sentenceAnimator;
    public RememberingButtons buttons;
    @BindView(R.id.tv_word)
    public TextView mTvWord;
    @BindView(R.id.tv_phonetic)
    public TextView mTvPhonetic;

    public Remembering(Context context) {
        this(context, null);
    }

    public Remembering(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Remembering(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Shows the loader before asking the repository for the word's detail; the answer goes to a
     * RememberingWordCallback holding this view.
     */
    private void loadWordDetail() {
        setLoading(true);
        userRepo.getWechatWordDetail(mWord.getWordName(), new RememberingWordCallback(this));
    }

    /**
     * Switches to sentence mode by hiding the image and content and showing the sentence and its
     * tip. The sentence gets highlighted clickable spans for the word and is attached to a
     * click-disabled animator whose GIF frames invalidate the sentence view. On any failure, plain
     * text is shown. The buttons are then told the type is TYPE_SENTENCE.
     */
    private void showSentence(WordBean word) {
        if (word == null) {
            return;
        }
        mIvImage.setVisibility(View.GONE);
        mTvContent.setVisibility(View.GONE);
        mTvSentence.setVisibility(View.VISIBLE);
        mTvSentenceTip.setVisibility(View.VISIBLE);
        try {
            sentenceAnimator = new RememberingDisableClick(this,
                    new GifDrawable(getContext().getAssets().open("gif_audio.gif"), () -> {
                        if (mTvSentence != null)
                            mTvSentence.postInvalidate();
                    }), false);
            SpannableStringBuilder builder = WordSpanUtils.createHighlightedClickableSpans(word.getSampleSentence(),
                    word.getWord(), mTvSentence, userRepo, null);
            sentenceAnimator.attachTo(mTvSentence, builder);
        } catch (Exception e) {
            e.printStackTrace();
            mTvSentence.setText(word.getSampleSentence());
        }
        if (buttons != null) {
            buttons.setType(TYPE_SENTENCE);
        }
    }

    /**
     * Switches to mnemonic mode. The image is loaded with 8 dp rounded corners, using the default
     * cover as placeholder and error image, and the mnemonic text is shown.
     */
    private void showMnemonic(WordDetail detail) {
        if (detail == null) {
            return;
        }
        mIvImage.setVisibility(View.VISIBLE);
        mTvContent.setVisibility(View.VISIBLE);
        mTvSentence.setVisibility(View.GONE);
        mTvSentenceTip.setVisibility(View.GONE);
        ImageLoader.getRequestManagerFor(this)
                .load(detail.getMnemonicPath())
                .error(R.drawable.bg_word_cover_default)
                .placeholder(R.drawable.bg_word_cover_default)
                .transform(new RoundedCorners(ConvertUtils.dp2px(8)))
                .into(mIvImage);
        mTvContent.setText(detail.getMnemonicText());
        if (buttons != null) {
            buttons.setType(TYPE_MNEMONIC);
        }
    }

    /**
     * Compares words trimmed and lowercased, so " Apple" matches "apple". A null detail, no
     * current word, or an empty word on either side gives false.
     */
    private boolean isSameWord(WordDetail detail) {
        return detail != null
                && mWord != null
                && !TextUtils.isEmpty(detail.getWord())
                && !TextUtils.isEmpty(mWord.getWord())
                && detail.getWord().trim().toLowerCase()
                .equals(mWord.getWord().trim().toLowerCase());
    }

    private void initView() {
        setBackgroundResource(R.drawable.bg_rounded_white_10);
        View rootView = inflate(getContext(), R.layout.custom_view_remembering, this);
        ButterKnife.bind(rootView);
    }

    @OnClick(2131296370)
    public void onViewClicked() {
        mTvContent.setVisibility(View.VISIBLE);
    }

    // plusClickable picks the phonetic animator, otherwise the sentence animator is affected
    @Override
    public void setButtonStates(boolean nextClickable, boolean plusClickable) {
        // For example, (true, false) resumes only the sentence animator and (false, true) pauses
        // only the phonetic one.
        if (phoneticAnimator != null && plusClickable) {
            if (nextClickable) {
                phoneticAnimator.resume();
            } else {
                phoneticAnimator.pause();
            }
        }
        if (sentenceAnimator != null && !plusClickable) {
            if (nextClickable) {
                sentenceAnimator.resume();
            } else {
                sentenceAnimator.pause();
            }
        }
    }

    private void setLoading(boolean loading) {
        if (mLoading == null) {
            return;
        }
        mLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Static helpers that let code outside this class reach its private members through a given
     * view.
     */
    public static RememberingListener getListenerOf(Remembering remembering) {
        return remembering.mListener;
    }

    public static void setLoadingOf(Remembering remembering, boolean loading) {
        remembering.setLoading(loading);
    }

    public static void setDataOf(Remembering remembering, WordDetail detail) {
        remembering.setDataForView(detail);
    }

    /**
     * The buttons get a lambda rather than the listener itself. It reads mListener on each click,
     * so whatever listener is stored at that moment receives onGoDetail.
     */
    public void setListener(UserRepo userRepo, RememberingButtons buttons, RememberingListener listener) {
        this.userRepo = userRepo;
        this.buttons = buttons;
        mListener = listener;
        this.buttons.setListener((showDetail, type) -> this.mListener.onGoDetail(showDetail, type));
    }

    /**
     * The phonetic symbol is attached to a RememberingSpan animated by the audio GIF, falling back
     * to plain text on failure.
     */
    @Override
    public void setWord(WordBean word) {
        mWord = word;
        mTvWord.setText(word.getWord());
        mTvFrom.setText(word.getSampleSentenceSource());
        try {
            phoneticAnimator = new RememberingSpan(this,
                    new GifDrawable(getContext().getAssets().open("gif_audio.gif"), () -> {
                        if (mTvPhonetic != null)
                            mTvPhonetic.postInvalidate();
                    }), false);
            phoneticAnimator.attachTo(mTvPhonetic, word.getPhoneticSymbol());
        } catch (Exception e) {
            e.printStackTrace();
            mTvPhonetic.setText(word.getPhoneticSymbol());
        }
        // A cached detail for the same word avoids a new request through userRepo.
        if (isSameWord(mDetail)) {
            setDataForView(mDetail);
        } else {
            loadWordDetail();
        }
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
        if (buttons != null) {
            buttons.show();
        }
    }

    /**
     * Besides hiding the card and its buttons, this resets it to the loading look: loader shown,
     * default cover loaded into the hidden image, content visible and sentence hidden.
     */
    @Override
    public void hide() {
        setVisibility(View.GONE);
        if (buttons != null) {
            buttons.hide();
        }
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
        if (mIvImage != null) {
            mIvImage.setVisibility(View.GONE);
            ImageLoader.getRequestManagerFor(this)
                    .load(R.drawable.ic_word_cover_default)
                    .into(mIvImage);
        }
        if (mTvContent != null) {
            mTvContent.setVisibility(View.VISIBLE);
        }
        if (mTvSentence != null) {
            mTvSentence.setVisibility(View.GONE);
        }
        if (mTvSentence != null) {
            mTvSentenceTip.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the loader and shows the sentence for the current word. When the detail matches that
     * word and a listener exists, it also resumes the sentence animator and reports playback as
     * stopped.
     */
    private void setDataForView(WordDetail detail) {
        setLoading(false);
        boolean isSameWord = isSameWord(detail);
        if (!isSameWord) {
            showSentence(mWord);
            return;
        }
        showSentence(mWord);
        if (mListener != null) {
            setButtonStates(true, false);
            mListener.onPlaybackChanged(false);
        }
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as not shown.
     */
    public boolean isShow() {
        return getVisibility() == View.VISIBLE;
    }

    public void setWordDetail(WordDetail detail) {
        mDetail = detail;
    }

    /**
     * Adds detail-loaded and playback events to the buttons' go-detail callback.
     */
    public interface RememberingListener extends RememberingButtons.RememberingButtonsListener {
        void onDetailLoaded(String word, WordDetail detail);

        void onPlaybackChanged(boolean playing);
    }
}
