// Stand-in for CityPickerView 5.2 (lljjcoder, not served): wheel.WheelView, a vertical wheel of text items; dragging or
// tapping moves the current item, which sits between the two selection lines.
package com.lljjcoder.style.citypickerview.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.lljjcoder.style.citypickerview.widget.wheel.adapters.AbstractWheelTextAdapter;
import com.lljjcoder.style.citypickerview.widget.wheel.adapters.WheelViewAdapter;

public class WheelView extends View {
    private WheelViewAdapter mAdapter;
    private int mCurrentItem;
    private int mVisibleItems = 5;
    private boolean mDrawShadows = true;
    private int mShadowStart = 0xFF111111, mShadowMiddle = 0x00AAAAAA, mShadowEnd = 0x00AAAAAA;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadowPaint = new Paint();
    private int mScrollingOffset;
    private float mLastY, mDownY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#C7C7C7"));
        mLinePaint.setStrokeWidth(1);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        mAdapter = adapter;
        mScrollingOffset = 0;
        if (mCurrentItem >= count()) mCurrentItem = Math.max(0, count() - 1);
        requestLayout();
        invalidate();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    public void setCurrentItem(int index) {
        if (count() == 0) return;
        mCurrentItem = Math.max(0, Math.min(index, count() - 1));
        mScrollingOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public void setDrawShadows(boolean drawShadows) {
        mDrawShadows = drawShadows;
        invalidate();
    }

    public void setLineColorStr(String color) {
        mLinePaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setLineWidth(int width) {
        mLinePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    public void setShadowColor(int start, int middle, int end) {
        mShadowStart = getResources().getColor(start);
        mShadowMiddle = getResources().getColor(middle);
        mShadowEnd = getResources().getColor(end);
        invalidate();
    }

    private float textSizePx() {
        int sp = mAdapter instanceof AbstractWheelTextAdapter ? ((AbstractWheelTextAdapter) mAdapter).getTextSize() : AbstractWheelTextAdapter.DEFAULT_TEXT_SIZE;
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    private int getItemHeight() {
        int padding = mAdapter instanceof AbstractWheelTextAdapter ? ((AbstractWheelTextAdapter) mAdapter).getPadding() : 5;
        return (int) (textSizePx() * 1.4f) + padding * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getItemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        if (mAdapter != null) {
            mTextPaint.setTextSize(textSizePx());
            int color = mAdapter instanceof AbstractWheelTextAdapter ? ((AbstractWheelTextAdapter) mAdapter).getTextColor() : AbstractWheelTextAdapter.DEFAULT_TEXT_COLOR;
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            int half = mVisibleItems / 2 + 1;
            for (int i = -half; i <= half; i++) {
                int index = mCurrentItem + i;
                CharSequence text = index >= 0 && index < count() ? mAdapter.getItemText(index) : null;
                if (text == null) continue;
                float y = centerY + i * itemHeight - mScrollingOffset;
                float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (half + 0.5f)));
                mTextPaint.setColor(color);
                mTextPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
                canvas.drawText(text.toString(), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mTextPaint);
            }
        }
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mLinePaint);
        if (mDrawShadows) {
            float h = itemHeight * 1.5f;
            mShadowPaint.setShader(new LinearGradient(0, 0, 0, h, new int[]{mShadowStart, mShadowMiddle, mShadowEnd}, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), h, mShadowPaint);
            mShadowPaint.setShader(new LinearGradient(0, getHeight(), 0, getHeight() - h, new int[]{mShadowStart, mShadowMiddle, mShadowEnd}, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, getHeight() - h, getWidth(), getHeight(), mShadowPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) return false;
        int itemHeight = getItemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = mDownY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollingOffset += (int) (mLastY - event.getY());
                mLastY = event.getY();
                while (mScrollingOffset > itemHeight / 2 && mCurrentItem < count() - 1) {
                    mCurrentItem++;
                    mScrollingOffset -= itemHeight;
                }
                while (mScrollingOffset < -itemHeight / 2 && mCurrentItem > 0) {
                    mCurrentItem--;
                    mScrollingOffset += itemHeight;
                }
                mScrollingOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, mScrollingOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - mDownY) < itemHeight / 4f) {
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    setCurrentItem(mCurrentItem + steps);
                    performClick();
                }
                // On release the offset snaps straight to zero in this stub, whereas the library's
                // wheel can fling and then animates to the nearest item.
                mScrollingOffset = 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mScrollingOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
