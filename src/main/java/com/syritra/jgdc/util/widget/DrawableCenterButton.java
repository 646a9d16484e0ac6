/*
 * Centers a button's text together with its left or right compound drawable as one block. After
 * each layout, the block width is measured and the right padding is set to the space left over, so
 * the text and icon sit flush left inside a box exactly as wide as the block. At draw time the
 * canvas is shifted right by half the free width. Width, text and drawables must be up to date
 * before drawing, so setText forces a new layout whenever the text changes.
 */
package com.syritra.jgdc.util.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class DrawableCenterButton extends AppCompatButton {
    /**
     * These three fields are recomputed in onLayout and read by onDraw; before the first layout
     * contentWidth is 0.
     */
    public Drawable[] compoundDrawables;
    public float textWidth;
    public float contentWidth;

    public DrawableCenterButton(Context context) {
        this(context, null);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overloads rather than overrides TextView's setText, so it runs only when called with a
     * String; text must be non-null. Setting the same text returns early, and any change requests
     * a layout so that contentWidth is measured again.
     */
    public void setText(final String text) {
        if (text.equals(getText().toString())) {
            return;
        }

        super.setText(text);
        requestLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Example: width 300, text 100, icon 24, padding 8 gives content 132, so the shift is (300
        // - 132) / 2 = 84.
        float toMoveRight = (getWidth() - contentWidth) / 2;  //  计算应该移动多少才能使文字和图标整体居中
        canvas.translate(toMoveRight, 0.0f);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        compoundDrawables = getCompoundDrawables();
        // The text is measured as a single line with the current paint, so wrapped text is not
        // accounted for.
        textWidth = getPaint().measureText(this.getText().toString());

        // Slot 0 is the left drawable and slot 2 the right; top and bottom drawables are ignored.
        Drawable leftDrawable = compoundDrawables[0];
        int buttonWidth = getWidth();
        if (leftDrawable == null) {
            leftDrawable = compoundDrawables[2];  //  先获取drawableleft，如果没有，再获取drawableRight，图标的宽度
        }
        int iconWidth = leftDrawable == null ? 0 : leftDrawable.getIntrinsicWidth();  //  获得图标的宽度
        // Padding between icon and text counts only when an icon exists.
        int drawablePadding = leftDrawable == null ? 0 : getCompoundDrawablePadding();  //  获得图标和文字间的间隔

        contentWidth = textWidth + iconWidth + drawablePadding;
        // Left and top padding become 0, replacing any padding set in XML. With the example above,
        // the right padding is 300 - 132 = 168.
        setPadding(0, 0, (int) (buttonWidth - contentWidth), 0);  //  重新设置padding，只有这样文字才会变化drawable跟着移动
    }
}
