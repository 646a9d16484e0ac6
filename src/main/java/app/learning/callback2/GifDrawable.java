/*
 * Decodes a GIF from a stream into BitmapDrawable frames held in an AnimationDrawable, and lets
 * the caller step through the frames by hand. frameIndex tracks the current frame; advanceFrame
 * and showLastFrame move it and fire FrameUpdateListener.update so the owner can repaint.
 * getDrawable and getCurrentDuration read the frame and delay at that index.
 */
package app.learning.callback2;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.InputStream;

public class GifDrawable extends AnimationDrawable {

    public interface FrameUpdateListener {
        void update();
    }

    /**
     * Uses a default width of 26 dp.
     */
    public GifDrawable(InputStream inputStream, FrameUpdateListener frameUpdateListener) {
        this(inputStream, 26, frameUpdateListener);
    }

    public Drawable getDrawable() {
        return this.getFrame(this.frameIndex);
    }

    public int getCurrentDuration() {
        return this.getDuration(this.frameIndex);
    }

    /**
     * Wraps around: with 3 frames, index 2 moves to 0.
     */
    public void advanceFrame() {
        this.frameIndex = (this.frameIndex + 1) % this.getNumberOfFrames();
        if (this.mListener != null)
            this.mListener.update();
    }

    public void showLastFrame() {
        this.frameIndex = this.getNumberOfFrames() - 1;
        if (this.mListener != null)
            this.mListener.update();
    }

    /**
     * Each frame is added with its decoded delay as the AnimationDrawable duration. Sizing
     * example: width 26 at a density of 2 gives 52 px; a 100x50 frame then gets a height of
     * 52*50/100 = 26 px.
     */
    public GifDrawable(InputStream inputStream, int width, FrameUpdateListener frameListener) {
        FrameUpdateListener frameUpdateListener = frameListener;
        this.frameIndex = 0;
        this.mListener = frameUpdateListener;
        GifDecoder decoder = new GifDecoder();
        decoder.read(inputStream);
        int index = 0;
        BitmapDrawable drawable;
        for (drawable = null; index < decoder.getFrameCount(); ++index) {
            Bitmap frame = decoder.getFrame(index);
            drawable = new BitmapDrawable(frame);
            // Scale the frame to the given width in dp, keeping its aspect ratio
            drawable.setBounds(0, 0, ConvertUtils.dp2px((float) width), (int) ((float) ConvertUtils.dp2px((float) width) * 1.0F * (float) frame.getHeight() / (float) frame.getWidth()));
            this.addFrame(drawable, decoder.getDelay(index));
            // Only frame 0 sets this drawable's own bounds, so its overall size follows the first
            // frame even if later frames have a different shape.
            if (index == 0) {
                this.setBounds(0, 0, ConvertUtils.dp2px((float) width), (int) ((float) ConvertUtils.dp2px((float) width) * 1.0F * (float) frame.getHeight() / (float) frame.getWidth()));
            }
        }
    }

    /**
     * Within this class, only advanceFrame and showLastFrame change this index; it starts at the
     * first frame.
     */
    public int frameIndex = 0;

    /**
     * May be null, in which case frame changes fire no update.
     */
    public FrameUpdateListener mListener;
}
