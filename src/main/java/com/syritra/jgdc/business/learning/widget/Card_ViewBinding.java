/*
 * Binds the Card's views and click handlers: the constructor looks up each required view in
 * source, stores it in the card's fields and sets a click listener on the four buttons, keeping
 * those views so unbind can detach them. unbind clears the card's fields and the listeners, and
 * may run only once per binding.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.learning.callback2.CardFirstClick;
import app.learning.callback2.CardFourthClick;
import app.learning.callback2.CardSecondClick;
import app.learning.callback2.CardThirdClick;

public class Card_ViewBinding implements Unbinder {
    public Card target;

    public View audioView;
    public View predominateView;
    public View unRecognizeView;
    public View recognizeView;

    @UiThread
    public Card_ViewBinding(Card target) {
        // The card serves both as the target and as the root searched for views.
        this(target, target);
    }

    @UiThread
    public Card_ViewBinding(Card target, View source) {
        this.target = target;

        // The description string is used in the error reported when the id is not found or has the
        // wrong type.
        target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);

        View audio = Utils.findRequiredView(source, R.id.btn_audio, "field 'mBtnAudio' and method 'onViewClicked'");
        target.mBtnAudio = Utils.castView(audio, R.id.btn_audio, "field 'mBtnAudio'", ImageView.class);
        audioView = audio;
        audio.setOnClickListener(new CardFirstClick(this, target));

        View predominate = Utils.findRequiredView(source, R.id.btn_predominate, "field 'mBtnPredominate' and method 'onViewClicked'");
        target.mBtnPredominate = Utils.castView(predominate, R.id.btn_predominate, "field 'mBtnPredominate'", TextView.class);
        predominateView = predominate;
        predominate.setOnClickListener(new CardSecondClick(this, target));

        View unRecognize = Utils.findRequiredView(source, R.id.btn_un_recognize, "field 'mBtnUnRecognize' and method 'onViewClicked'");
        target.mBtnUnRecognize = Utils.castView(unRecognize, R.id.btn_un_recognize, "field 'mBtnUnRecognize'", Button.class);
        unRecognizeView = unRecognize;
        unRecognize.setOnClickListener(new CardThirdClick(this, target));

        // The recognize button has no field on the card; only its view and listener are kept here.
        View recognize = Utils.findRequiredView(source, R.id.btn_recognize, "method 'onViewClicked'");
        recognizeView = recognize;
        recognize.setOnClickListener(new CardFourthClick(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        Card target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so any later unbind fails the check above.
        this.target = null;

        target.mTvWord = null;
        target.mBtnAudio = null;
        target.mBtnPredominate = null;
        target.mBtnUnRecognize = null;

        audioView.setOnClickListener(null);
        audioView = null;
        predominateView.setOnClickListener(null);
        predominateView = null;
        unRecognizeView.setOnClickListener(null);
        unRecognizeView = null;
        recognizeView.setOnClickListener(null);
        recognizeView = null;

    }
}
