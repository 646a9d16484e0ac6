/*
 * Word card view that shows a word with audio, recognize, unrecognize and predominate controls and
 * forwards their clicks to a CardListener. The constructor inflates the layout into the card and
 * binds its views, so setWord and the other methods work right after construction. Clicks arrive
 * at onViewClicked through the binding and are dropped while no listener is set.
 */
package com.syritra.jgdc.business.learning.widget;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import app.learning.callback2.WordView;
import com.syritra.jgdc.data.bean.WordBean;
import app.velterel.route.imageload.ImageLoader;

public class Card extends ConstraintLayout implements WordView {

    public interface CardListener {
        void onAudioClicked();
        void onPredominateClicked();
        void onRecognizeChanged(boolean recognize);
    }

    @BindView(R.id.tv_word)
    public TextView mTvWord;
    @BindView(R.id.btn_audio)
    public ImageView mBtnAudio;
    @BindView(R.id.btn_predominate)
    public TextView mBtnPredominate;
    @BindView(R.id.btn_un_recognize)
    public Button mBtnUnRecognize;

    /**
     * Null until setListener is called; until then onViewClicked returns without acting.
     */
    public CardListener mListener;
    public WordBean word;

    public Card(Context context) {
        this(context, null);
    }

    public Card(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Card(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public WordBean getWord() {
        return word;
    }

    private void init() {
        // Inflating with attachToRoot true places the layout's children inside this card, and
        // binding afterwards points the fields at them; the two findViewById lines then assign the
        // same views again.
        ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.custom_view_card, this, true));
        mTvWord = findViewById(R.id.tv_word);
        mBtnAudio = findViewById(R.id.btn_audio);
    }

    @Override
    public void setWord(WordBean word) {
        this.word = word;
        // word must be non-null, since getWord is called on it.
        mTvWord.setText(word.getWord());
        // setFlags replaces all paint flags, leaving only anti-aliasing and underline on the
        // predominate text.
        mBtnPredominate.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void setButtonStates(boolean hideButtons, boolean enable) {
        // true loads the animated GIF from the app assets into the audio button, false restores
        // the static icon; enable is not read.
        if (hideButtons) {
            ImageLoader.getRequestManagerFor(this)
                    .asGif()
                    .load(Uri.parse("file:///android_asset/gif_audio.gif"))
                    .into(mBtnAudio);
        } else {
            mBtnAudio.setImageResource(R.drawable.ic_audio);
        }
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
        // Showing the card always starts with the animated audio image.
        setButtonStates(true, true);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @OnClick({R.id.btn_un_recognize, R.id.btn_recognize, R.id.btn_audio, R.id.btn_predominate})
    public void onViewClicked(View view) {
        if (mListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_audio:
                mListener.onAudioClicked();
                // After the listener is told, the audio button switches to the animated image.
                setButtonStates(true, true);
                break;
            case R.id.btn_predominate:
                mListener.onPredominateClicked();
                break;
            case R.id.btn_un_recognize:
                mListener.onRecognizeChanged(false);
                break;
            case R.id.btn_recognize:
                mListener.onRecognizeChanged(true);
                break;
        }
    }

    public void setListener(CardListener listener) {
        mListener = listener;
    }

    public Card setText(String text) {
        // A null or empty text leaves the current label; the card is returned for chaining.
        if (mBtnUnRecognize != null && !TextUtils.isEmpty(text)) {
            mBtnUnRecognize.setText(text);
        }
        return this;
    }
}
