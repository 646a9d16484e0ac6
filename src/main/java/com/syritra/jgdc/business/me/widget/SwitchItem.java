package com.syritra.jgdc.business.me.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.syritra.jgdc.R;

/**
 * A settings row: a title (android:text in the layout) and a SwitchButton. Tapping the row flips the
 * switch; the listener hears each change with whether the user made it.
 */
public class SwitchItem extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchItem item, boolean isChecked, boolean isByUser);
    }

    public TextView mTvTitle;
    public SwitchButton mSwitchButton;
    private OnCheckedChangeListener listener;
    /** True while a toggle that the user started is on its way to the listener. */
    private boolean byUser;

    public SwitchItem(Context context) {
        this(context, null);
    }

    public SwitchItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = a.getText(0);
        a.recycle();

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = ConvertUtils.dp2px(12f);
        setPadding(padding, padding, padding, padding);

        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(16);
        mTvTitle.setTextColor(getResources().getColor(R.color.colorTextBlack));
        mTvTitle.setText(title);
        addView(mTvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        mSwitchButton = new SwitchButton(context);
        // The row takes the taps, so the switch only draws.
        mSwitchButton.setClickable(false);
        addView(mSwitchButton, new LayoutParams(ConvertUtils.dp2px(50f), ConvertUtils.dp2px(30f)));
        mSwitchButton.setOnCheckedChangeListener((button, isChecked) -> {
            boolean user = byUser;
            byUser = false;
            if (listener != null) {
                listener.onCheckedChanged(this, isChecked, user);
            }
        });
        setOnClickListener(v -> {
            if (!isEnabled() || SwitchButton.isToggling(mSwitchButton)) {
                return;
            }
            byUser = true;
            mSwitchButton.toggle();
        });
    }

    public boolean isChecked() {
        return mSwitchButton.isChecked();
    }

    /** Shows the value without telling the listener (used when loading saved settings). */
    public void setChecked(boolean checked) {
        mSwitchButton.setChecked(checked);
    }

    /** Flips the value back (after a failed save); the listener hears it as not made by the user. */
    public void reverse() {
        mSwitchButton.setChecked(!mSwitchButton.isChecked());
        if (listener != null) {
            listener.onCheckedChanged(this, mSwitchButton.isChecked(), false);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
