/*
 * init picks the end drawable given in XML, or the platform's clear icon when there is none, and
 * sizes it. Listeners on focus and on text changes call updateClearButton, which puts that
 * drawable into the end slot or empties it. onTouchEvent treats an ACTION_UP inside the end slot
 * as a tap on the button. Calling setOnFocusChangeListener elsewhere replaces the listener set
 * here, so the button would then stop following focus.
 */
package com.mitavia.baselibrary.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An edit field with a clear button at its end, shown while it has focus and text. A tap on the
 * button empties the field and tells the OnClearListener.
 */
public class ClearEditText extends AppCompatEditText {

    public interface OnClearListener {
        void onClear();
    }

    public OnClearListener clearListener;
    public Drawable clearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The relative array is ordered start, top, end, bottom, so index 2 is the end slot.
        Drawable end = getCompoundDrawablesRelative()[2];
        clearDrawable = end != null ? end
                : ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            // Bounds are needed because setCompoundDrawablesRelative uses the drawable's own
            // bounds; e.g. a text size of 40 px gives a 48 px square.
            int size = Math.round(getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        setOnFocusChangeListener((v, hasFocus) -> updateClearButton());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        // Sets the start state: without focus the button is hidden.
        updateClearButton();
    }

    public void setOnClearEditTextListener(OnClearListener clearListener) {
        this.clearListener = clearListener;
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        // Keeps the start, top and bottom drawables and changes only the end slot.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The end slot is non-null only while the button is shown, so taps pass through while it
        // is hidden.
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // The hit area includes the end padding. For example, in LTR with width 600,
            // paddingEnd 20 and a 48 px button, x >= 532 hits. In RTL the end is on the left, so x
            // <= paddingStart + 48 hits.
            boolean onButton = rtl
                    ? x <= getPaddingStart() + end.getBounds().width()
                    : x >= getWidth() - getPaddingEnd() - end.getBounds().width();
            if (onButton) {
                // Emptying the text fires afterTextChanged, which hides the button again.
                setText("");
                if (clearListener != null) {
                    clearListener.onClear();
                }
                // Consuming the up event stops the base class from moving the cursor or firing a
                // click.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
