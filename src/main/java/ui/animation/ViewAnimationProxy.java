/*
 * Emulates View transform properties (alpha, pivot, rotation, scale, translation, x/y) by
 * attaching itself to the view as a zero-length Animation that fills after. Setters store the
 * value and invalidate the area the view covered before and after the change. On each draw,
 * applyTransformation writes the stored alpha, plus a matrix built by applyViewMatrix, into the
 * Transformation. of() hands out one proxy per view from a weak cache.
 */
package ui.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * 用于兼容API10时的View transform
 */
public final class ViewAnimationProxy extends Animation {

    /**
     * Build.VERSION.SDK is a string, so it is parsed before comparing with HONEYCOMB (API 11).
     */
    public static final boolean PRE_HONEYCOMB = Integer.valueOf(android.os.Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB;

    /**
     * Weak keys let collected views drop out of the cache, and each proxy only holds a
     * WeakReference to its view.
     */
    public static final WeakHashMap<View, ViewAnimationProxy> proxyCache = new WeakHashMap<>();

    public final WeakReference<View> mView;

    public final Camera mCamera = new Camera();

    public float mAlpha = 1.0f;

    public boolean pivotSet;

    public float pivotX;

    public float pivotY;

    public float rotationX;

    public float rotationY;

    public float rotation;

    public float scaleX = 1.0f;

    public float scaleY = 1.0f;

    public float translationX;

    public float translationY;

    /**
     * layoutBounds holds the bounds before a change and transformedBounds the bounds after it,
     * both in parent coordinates.
     */
    public final RectF layoutBounds = new RectF();

    public final RectF transformedBounds = new RectF();

    public final Matrix mTempMatrix = new Matrix();

    public ViewAnimationProxy(View view) {
        // Zero duration with fill-after keeps the final transformation applied after the animation
        // ends, so the stored properties stay in effect.
        setDuration(0);
        setFillAfter(true);
        view.setAnimation(this);
        mView = new WeakReference<>(view);
    }

    private void invalidateTransformedBounds() {
        View view = mView.get();
        if (view == null || view.getParent() == null) {
            return;
        }

        RectF bounds = transformedBounds;
        // The union with the bounds captured before the change repaints both where the view was
        // and where it now is; floor and ceil widen the area to whole pixels.
        computeBounds(bounds, view);
        bounds.union(layoutBounds);

        ((View) view.getParent()).invalidate(
                (int) Math.floor(bounds.left),
                (int) Math.floor(bounds.top),
                (int) Math.ceil(bounds.right),
                (int) Math.ceil(bounds.bottom));
    }

    private void captureLayoutBounds() {
        View view = mView.get();
        if (view != null) {
            computeBounds(layoutBounds, view);
        }
    }

    private void computeBounds(RectF bounds, View view) {
        bounds.set(0, 0, view.getWidth(), view.getHeight());

        // Apply view matrix
        Matrix m = mTempMatrix;
        m.reset();
        applyViewMatrix(m, view);

        // Map bounds and offset to layout position
        m.mapRect(bounds);
        bounds.offset(view.getLeft(), view.getTop());

        // The swaps keep left <= right and top <= bottom, so the union and invalidate get an
        // ordered rectangle.
        if (bounds.right < bounds.left) {
            final float f = bounds.left;
            bounds.left = bounds.right;
            bounds.right = f;
        }
        if (bounds.bottom < bounds.top) {
            final float f = bounds.top;
            bounds.top = bounds.bottom;
            bounds.bottom = f;
        }
    }

    public static ViewAnimationProxy of(View view) {
        ViewAnimationProxy proxy = proxyCache.get(view);

        // A new proxy is made when none is cached or another animation has replaced it on the
        // view, because the transform is only applied while the proxy is the view's animation.
        if (proxy == null || proxy != view.getAnimation()) {
            proxy = new ViewAnimationProxy(view);
            proxyCache.put(view, proxy);
        }

        return proxy;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        View view = mView.get();
        if (view == null) {
            return;
        }

        t.setAlpha(mAlpha);
        applyViewMatrix(t.getMatrix(), view);
    }

    public float getAlpha() {
        return mAlpha;
    }

    public float getPivotX() {
        return pivotX;
    }

    public float getPivotY() {
        return pivotY;
    }

    public float getRotation() {
        return rotation;
    }

    public float getRotationX() {
        return rotationX;
    }

    public float getRotationY() {
        return rotationY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public int getScrollX() {
        View view = mView.get();
        return view == null ? 0 : view.getScrollX();
    }

    public int getScrollY() {
        View view = mView.get();
        return view == null ? 0 : view.getScrollY();
    }

    public float getTranslationX() {
        return translationX;
    }

    public float getTranslationY() {
        return translationY;
    }

    public float getX() {
        View view = mView.get();
        return view == null ? 0.0F : view.getLeft() + translationX;
    }

    public float getY() {
        View view = mView.get();
        return view == null ? 0.0F : view.getTop() + translationY;
    }

    public void setAlpha(float alpha) {
        // Alpha does not move the view, so only the view itself is invalidated, not an area in the
        // parent.
        if (mAlpha != alpha) {
            mAlpha = alpha;

            View view = mView.get();
            if (view == null) {
                return;
            }
            view.invalidate();
        }
    }

    public void setPivotX(float pivotX) {
        // The first call proceeds even with an equal value, because it switches away from the
        // centre default; pivotSet covers both axes, so setting only X leaves Y at its stored
        // value (0 if never set) instead of h/2.
        if (!pivotSet || this.pivotX != pivotX) {
            captureLayoutBounds();

            pivotSet = true;
            this.pivotX = pivotX;
            invalidateTransformedBounds();
        }
    }

    public void setPivotY(float pivotY) {
        if (!pivotSet || this.pivotY != pivotY) {
            captureLayoutBounds();

            pivotSet = true;
            this.pivotY = pivotY;
            invalidateTransformedBounds();
        }
    }

    public void setRotation(float rotation) {
        // Each transform setter keeps this order: capture bounds before the change, store the
        // value, then invalidate old and new areas; an unchanged value does nothing.
        if (this.rotation != rotation) {
            captureLayoutBounds();

            this.rotation = rotation;
            invalidateTransformedBounds();
        }
    }

    public void setRotationX(float rotationX) {
        if (this.rotationX != rotationX) {
            captureLayoutBounds();

            this.rotationX = rotationX;
            invalidateTransformedBounds();
        }
    }

    public void setRotationY(float rotationY) {
        if (this.rotationY != rotationY) {
            captureLayoutBounds();

            this.rotationY = rotationY;
            invalidateTransformedBounds();
        }
    }

    public void setScaleX(float scaleX) {
        if (this.scaleX != scaleX) {
            captureLayoutBounds();

            this.scaleX = scaleX;
            invalidateTransformedBounds();
        }
    }

    public void setScaleY(float scaleY) {
        if (this.scaleY != scaleY) {
            captureLayoutBounds();

            this.scaleY = scaleY;
            invalidateTransformedBounds();
        }
    }

    /**
     * Scroll is not emulated; it is applied to the view directly and leaves the transform
     * unchanged.
     */
    public void setScrollX(int scrollX) {
        View view = mView.get();
        if (view != null) {
            view.scrollTo(scrollX, view.getScrollY());
        }
    }

    public void setScrollY(int scrollY) {
        View view = mView.get();
        if (view != null) {
            view.scrollTo(view.getScrollX(), scrollY);
        }
    }

    public void setTranslationX(float translationX) {
        if (this.translationX != translationX) {
            captureLayoutBounds();

            this.translationX = translationX;
            invalidateTransformedBounds();
        }
    }

    public void setTranslationY(float translationY) {
        if (this.translationY != translationY) {
            captureLayoutBounds();

            this.translationY = translationY;
            invalidateTransformedBounds();
        }
    }

    public void setX(float x) {
        View view = mView.get();
        if (view != null) {
            // x is stored as translation from the layout left; for example left 40 and x 100 give
            // translationX 60, which getX adds back.
            setTranslationX(x - view.getLeft());
        }
    }

    public void setY(float y) {
        View view = mView.get();
        if (view != null) {
            setTranslationY(y - view.getTop());
        }
    }

    private void applyViewMatrix(Matrix m, View v) {
        float w = v.getWidth();
        float h = v.getHeight();
        boolean hasPivot = pivotSet;
        float pX = hasPivot ? pivotX : w / 2.0f;
        float pY = hasPivot ? pivotY : h / 2.0f;

        float rX = rotationX;
        float rY = rotationY;
        float rZ = rotation;
        if ((rX != 0) || (rY != 0) || (rZ != 0)) {
            final Camera camera = mCamera;

            camera.save();
            camera.rotateX(rX);
            camera.rotateY(rY);
            camera.rotateZ(-rZ);
            camera.getMatrix(m);
            camera.restore();

            // The rotation is built around the origin, and the pre and post translations by the
            // pivot move its centre to (pX, pY).
            m.preTranslate(-pX, -pY);
            m.postTranslate(pX, pY);
        }

        final float sX = scaleX;
        final float sY = scaleY;
        if ((sX != 1.0f) || (sY != 1.0f)) {
            m.postScale(sX, sY);

            // Scaling about the origin moves the pivot, and this shift brings it back: w=100,
            // pX=50, sX=2 puts the pivot at 100, and sPX = -(0.5)(200-100) = -50 returns it to 50.
            final float sPX = -(pX / w) * ((w * sX) - w);
            final float sPY = -(pY / h) * ((h * sY) - h);
            m.postTranslate(sPX, sPY);
        }

        // Translation comes last, so it is neither scaled nor rotated.
        m.postTranslate(translationX, translationY);
    }
}
