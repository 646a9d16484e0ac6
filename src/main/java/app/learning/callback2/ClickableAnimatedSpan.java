/*
 * Shows a GIF drawable inline in a TextView as a span that animates and toggles between playing
 * and paused when tapped. The constructor starts a 500 ms RxJava interval whose ticks are posted
 * to a Handler, and each tick either advances the drawable or shows its last frame, depending on
 * paused. attachTo places the span before or after the text and installs a touch listener that
 * maps a touch to a text offset and calls onClick on the span found there. release must be called
 * to stop the interval.
 */
package app.learning.callback2;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.DynamicDrawableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import android.support.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

/**
 * 可暂停和恢复的动画Span
 */

public class ClickableAnimatedSpan extends DynamicDrawableSpan {

    /**
     * Vertical alignment value passed to the superclass; draw checks it to centre the drawable on
     * the middle of the text's ascent and descent.
     */
    public static final int ALIGN_CENTER = 2;

    public final GifDrawable mDrawable;
    public final Handler mHandler;
    public final Disposable timer;
    /**
     * Read on every timer tick: true shows the last frame, false advances the animation. It starts
     * as the inverse of show.
     */
    public boolean paused;

    /**
     * When false, onClick leaves paused unchanged.
     */
    public boolean clickable = true;

    /**
     * 局中展示
     *
     * @param drawable the drawable to use for this span.
     * @param show     whether the animation starts running.
     */
    public ClickableAnimatedSpan(GifDrawable drawable, boolean show) {
        super(ALIGN_CENTER);
        mDrawable = drawable;
        paused = !show;
        // The Handler binds to the constructing thread's Looper, so the constructor must run on a
        // thread that has one. The interval emits on RxJava's computation scheduler, and the
        // drawable calls are posted back to this thread.
        mHandler = new Handler();
        // Fires at once and then every 500 ms until release disposes it.
        timer = Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .subscribe(l -> mHandler.post(() -> {
                    if (paused) {
                        mDrawable.showLastFrame();
                    } else {
                        mDrawable.advanceFrame();
                    }
                }));
    }

    public void attachTo(TextView textView, CharSequence content) {
        attachTo(textView, content, Gravity.START);
    }

    @SuppressLint({"ClickableViewAccessibility", "RtlHardcoded"})
    public void attachTo(TextView textView, CharSequence content, @Alignment int direction) {
        // RIGHT or END put the span after the content with two spaces between; any other value,
        // including the START default, puts it before.
        if (direction == Gravity.RIGHT || direction == Gravity.END) {
            textView.setText(new SpanUtils().append(content).append("  ").append("invisible").setSpans(this).create());
        } else {
            textView.setText(new SpanUtils().append("invisible").setSpans(this).append("  ").append(content).create());
        }
        // Replaces any touch listener already set on the view.
        textView.setOnTouchListener((v, event) -> {
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
            int action = event.getAction();

            // DOWN on the span is consumed too, so that the following UP is delivered; only UP
            // triggers the click.
            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Turns view coordinates into layout coordinates by removing padding and adding
                // scroll. For example, touch x 120 with left padding 16 and scrollX 0 gives layout
                // x 104.
                x -= widget.getTotalPaddingLeft(); //内边距
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A zero-length range returns the spans that cover the offset. The span found may
                // be any ClickableAnimatedSpan in the text, not only this one.
                ClickableAnimatedSpan[] patches =
                        stext.getSpans(off, off, ClickableAnimatedSpan.class);

                if (patches.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        patches[0].onClick();
                    }
                    return true;
                }
            }
            // Touches that miss the span are not consumed.
            return false;
        });
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Rect rect = b.getBounds();
        canvas.save();
        // By default the drawable's bottom sits on the line bottom.
        int transY = bottom - rect.bottom;
        if (mVerticalAlignment == ALIGN_CENTER) { //与文字居中对齐
            Paint.FontMetricsInt fm =
                    paint.getFontMetricsInt();
            // The text centre is the baseline plus half of ascent plus descent. Example: y 40,
            // ascent -30, descent 8 and rect.bottom 20 give (80+8-30)/2 - 10 = 19, so the drawable
            // covers 19 to 39 around centre 29.
            transY = (y + y + fm.descent + fm.ascent) / 2 - rect.bottom / 2;
        } else if (mVerticalAlignment == DynamicDrawableSpan.ALIGN_BASELINE) { //与文字基线对齐
            transY -= paint.getFontMetricsInt().descent;
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public Drawable getDrawable() {
        return mDrawable.getDrawable();
    }

    @Override
    public int getSize(Paint pt, CharSequence text, int start,
                       int end, Paint.FontMetricsInt fontMetricsInt) {
        return super.getSize(pt, text, start, end, fontMetricsInt);
    }

    public void onClick() {
        // With clickable false the state is kept. The message is sent either way, carrying 1 when
        // paused and 0 when playing.
        if (clickable) paused = !paused;
        mHandler.sendMessage(mHandler.obtainMessage(paused ? 1 : 0));
    }

    public void pause() {
        paused = true;
    }

    /**
     * Stops the interval. Until this is called, ticks keep posting to the Handler; after it, pause
     * and resume no longer change what is drawn.
     */
    public void release() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
    }

    public void resume() {
        paused = false;
    }

    /**
     * Source-only marker for the direction parameter of attachTo.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface Alignment {
        int position() default Gravity.START;
    }
}
