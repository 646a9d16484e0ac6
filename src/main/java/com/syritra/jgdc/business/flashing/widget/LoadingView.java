/*
 * Draws one horizontal line across the view's vertical middle and moves its ends on a timer. start
 * posts a message to an AnimationHandler every 16 ms. Each message moves the ends according to the
 * alignment, then invalidates so onDraw repaints the line with a gradient chosen by the same
 * alignment. onSizeChanged and stop put the ends back at their starting points, and stop also
 * removes the pending message. The handler holds the view only weakly, so the frame loop ends once
 * the view is collected.
 */
package com.syritra.jgdc.business.flashing.widget;

import android.support.annotation.Nullable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.syritra.jgdc.R;

import java.lang.ref.WeakReference;

public class LoadingView extends View {
    public static final int STROKE_WIDTH = 2;
    public static final int LINE_WIDTH = 2;
    public static final String ALIGN_RIGHT = "right";
    public static final String ALIGN_CENTER = "center";
    public static final String ALIGN_LEFT = "left";
    /**
     * Set from the layout attribute in the two-argument constructor; the one-argument constructor
     * keeps LeftStart.
     */
    public Alignment alignment = Alignment.LeftStart;
    public static final int MSG_ANIMATE = 3000;
    public static final int FRAME_DELAY = 1000 / 60; // ms 16ms
    /**
     * At one frame per 16 ms an end moves about 937 pixels per second (15 × 62.5).
     */
    public static final int MOVE_STEP = 15;
    public int width; // 控件宽度
    /**
     * startX and endX are the line's ends in pixels; when they are equal the line has no length
     * and nothing visible is drawn.
     */
    public int startX;
    public int endX;
    public LoadingView.AnimationHandler handler;
    /**
     * True until start and again after stop; start and stop each return early when the view is
     * already in the state they would set.
     */
    public boolean isStopped = true;
    public Paint paint;
    public Shader shader;

    public int[] blueGradientColors = {Color.parseColor("#1AD4FF"), Color.parseColor("#0836FB")};
    public int[] redBlueColors = {Color.BLUE, Color.RED};
    /**
     * The first and last colors match, and so do the middle two, so the Center gradient is
     * symmetric: the outer tenth at each end uses the outer color and the middle 60% uses the
     * inner one.
     */
    public int[] mirrorGradientColors = {Color.parseColor("#EFFEFB"), Color.parseColor("#43C6AC"), Color.parseColor("#43C6AC"), Color.parseColor("#EFFEFB")};
    public float[] gradientPositions = {0.1f, 0.2f, 0.8f, 0.9f};

    public LoadingView(Context context) {
        super(context);
        init();
    }

    /**
     * 从布局属性读取动画方向
     */
    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Reads the first attribute of LoadingViewAttrs; a missing or unknown value falls back to
        // LeftStart.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoadingViewAttrs);
        String align = ta.getString(0);
        if (ALIGN_LEFT.equals(align)) {
            alignment = Alignment.LeftStart;
        }else if (ALIGN_CENTER.equals(align)) {
            alignment = Alignment.Center;
        }else if (ALIGN_RIGHT.equals(align)) {
            alignment = Alignment.RightStart;
        }else {
            alignment = Alignment.LeftStart;
        }
        ta.recycle();
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This width is replaced by the measured height in onMeasure.
        paint.setStrokeWidth(STROKE_WIDTH);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored for the move methods, which wrap the ends against it.
        width = w;
        // 动画初始化
        switch (alignment) {
            case LeftStart:
                startX = 0;
                endX = 0;
                break;
            case Center:
                startX = width / 2;
                endX = width / 2;
                break;
            case RightStart:
                startX = endX = width;
            default:
                break;
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new gradient is built on every frame because its ends follow startX and endX;
        // LeftStart and RightStart clamp two colors across the line.
        switch (alignment) {
            case LeftStart:
                shader = new LinearGradient(startX, LINE_WIDTH, endX, LINE_WIDTH, blueGradientColors, null, Shader.TileMode.CLAMP);
                break;
            case Center:
                shader = new LinearGradient(startX, LINE_WIDTH, endX, LINE_WIDTH, mirrorGradientColors, gradientPositions, Shader.TileMode.MIRROR);
                break;
            case RightStart:
                shader = new LinearGradient(startX, LINE_WIDTH, endX, LINE_WIDTH, redBlueColors, null, Shader.TileMode.CLAMP);
                break;
            default:
                break;
        }
        paint.setShader(shader);
        // The line sits at half the measured height, and with the stroke as wide as that height it
        // fills the view vertically.
        canvas.drawLine(startX, getMeasuredHeight() / 2f, endX, getMeasuredHeight() / 2f, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthResult = 0;
        int heightResult = 0;
        // With wrap_content the width is only the horizontal padding, so it is 0 when there is no
        // padding; UNSPECIFIED leaves both sizes at 0.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                // wrap_content
                widthResult = getPaddingLeft() + getPaddingRight();
                break;
            case MeasureSpec.EXACTLY:
                // fill_parent或者精确的值
                widthResult = widthSize;
                break;
            default:
                break;
        }
        // wrap_content 时以宽度的1/10为直线高度
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (heightMode) {
            // A 600 px wide view gets a 60 px tall line, and a width of 0 gives a height of 0.
            case MeasureSpec.AT_MOST:
                heightResult = widthResult / 10;
                break;
            case MeasureSpec.EXACTLY:
                // fill_parent或者精确的值
                heightResult = heightSize;
                break;
            default:
                break;
        }
        // 设置控件尺寸
        setMeasuredDimension(widthResult, heightResult);
        // 设置控件后 重新设置画笔属性
        paint.setStrokeWidth(getMeasuredHeight());
    }

    /**
     * 开始动画
     */
    public void start() {
        // A running view ignores start, so a second frame loop is never posted.
        if (!isStopped) {
            return;
        }
        setVisibility(View.VISIBLE);
        // The handler created next uses the calling thread's Looper, so start must be called on a
        // thread that has one; each start creates a new handler.
        isStopped = false;
        // 使用弱引用持有本控件的 Handler
        handler = new AnimationHandler(this);
        Message message = Message.obtain();
        message.what = MSG_ANIMATE;
        // 发送第一个 动画 Message
        handler.sendMessageDelayed(message, FRAME_DELAY);
    }

    /**
     * 移动
     */
    public static void tick(LoadingView loadingView) {
        // Gives AnimationHandler a way to advance the ends through the private step.
        loadingView.step();
    }

    private void step() {
        switch (alignment) {
            case LeftStart:
                moveLeft();
                break;
            case Center:
                moveCenter();
                break;
            case RightStart:
                moveRight();
                break;
            default:
                break;
        }
    }

    /**
     * Grows the line from the left edge. With width 100, endX goes 15, 30 ... 90; the next step
     * gives 105, which exceeds the width, so the line restarts at 0.
     */
    private void moveLeft(){
        endX += MOVE_STEP;
        if (endX > width) {
            endX = 0;
        }
    }

    /**
     * Grows the line from the right edge: startX falls by 15 until it reaches 0 or less, then
     * jumps back to width.
     */
    private void moveRight(){
        startX -= MOVE_STEP;
        if (startX <= 0) {
            startX = width;
        }
    }

    /**
     * Both ends spread from the middle, and each wraps to width / 2 on its own. With width 100
     * both pass their limits on the fourth step (-10 and 110), so they reset together.
     */
    private void moveCenter(){
        startX -= MOVE_STEP;
        endX += MOVE_STEP;
        if (startX <= 0) {
            startX = width / 2;
        }
        if (endX >= width) {
            endX = width / 2;
        }
    }

    /**
     * 停止动画
     */
    public void stop() {
        if (isStopped) {
            return;
        }
        // INVISIBLE keeps the view's layout space.
        setVisibility(View.INVISIBLE);
        // handler is non-null here, because isStopped only becomes false in start, which creates
        // the handler.
        handler.removeMessages(MSG_ANIMATE);
        switch (alignment) {
            case LeftStart:
                startX = 0;
                endX = 0;
                break;
            case Center:
                startX = width / 2;
                endX = width / 2;
                break;
            case RightStart:
                startX = width;
                endX = width;
                break;
            default:
                break;
        }
        isStopped = true;
    }

    /**
     * 驱动动画帧的 Handler
     */
    private static class AnimationHandler extends Handler {

        /**
         * Held weakly, so a queued message does not keep the view alive; once the view is gone the
         * loop stops posting new frames.
         */
        public WeakReference<LoadingView> weakReference;

        public AnimationHandler(LoadingView loadingView) {
            weakReference = new WeakReference<>(loadingView);
        }

        @Override
        public void handleMessage(Message msg) {
            // 收到msg.what =MSG_ANIMATE(3000)消息
            if (msg.what == MSG_ANIMATE) {
                // 是否还存在此控件
                LoadingView loadingView = weakReference.get();
                if (loadingView != null) {
                    // 移动线段端点
                    tick(loadingView);
                    // 通知界面更新
                    loadingView.postInvalidate();
                    // 发送下一帧消息
                    Message message = Message.obtain();
                    message.what = MSG_ANIMATE;
                    sendMessageDelayed(message, FRAME_DELAY);
                }
            }
        }
    }

    public enum Alignment {
        /**
         * 居左 青蓝过渡
         */
        LeftStart,
        /**
         * 居右 蓝红过渡
         */
        RightStart,
        /**
         * 居中 白-绿-白 渐变
         */
        Center

    }
}
