/*
 * Shows the picture for one word inside an inflated frame, and holds a button that reveals the
 * picture when picture display is turned off. setWord reads the "learningImage" flag from the
 * "userInfo" preferences, which defaults to true. When the flag is on, setWord loads the word's
 * URL. When it is off, setWord shows the default cover and reveals the button, whose click loads
 * the same URL later. The bound view fields are released on detach and bound again on attach, so
 * they can be null between those two calls.
 */
package com.syritra.jgdc.business.learning.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.syritra.jgdc.R;
import app.learning.callback2.WordView;
import com.syritra.jgdc.data.bean.WordBean;
import app.velterel.route.imageload.ImageLoader;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class WordIllustration extends FrameLayout implements WordView {
    @BindView(R.id.iv_illustration)
    public ImageView mIvIllustration;
    @BindView(R.id.btn_click_to_show_img)
    public TextView mBtnClickToShowImg;

    /**
     * Non-null while the views are bound; onDetachedFromWindow sets it to null, which tells
     * onAttachedToWindow to bind again.
     */
    public Unbinder unbinder;
    /**
     * The URL from the last setWord, kept so the show-image button can load it later; it stays
     * null until setWord has run with a word.
     */
    public String imageUrl;

    public MultiTransformation<Bitmap> imageOptions;

    public WordIllustration(Context context) {
        this(context, null);
    }

    public WordIllustration(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordIllustration(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this layout itself, so binding that view fills
        // this object's own fields from the inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_view_illustration, this, true);
        unbinder = ButterKnife.bind(view);

        // One transformation list is shared by every load, so the real image, placeholder and
        // fallback all get the same corners. MultiTransformation applies them in order: CenterCrop first,
        // then the rounding.
        imageOptions = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8.0F)));
    }

    @Override
    public void setWord(WordBean word) {
        // With no context or no word there is nothing to load, and the image and button are left
        // as they were.
        if (getContext() == null || word == null) {
            return;
        }
        // Skips the load when the hosting activity has already been destroyed.
        if (getContext() instanceof Activity && ((Activity) getContext()).isDestroyed()) {
            return;
        }
        imageUrl = word.getProfilePictureURL();
        // Defaults to true, so pictures show unless the flag has been stored as false.
        boolean show = SPUtils.getInstance("userInfo").getBoolean("learningImage", true);
        // The field is null after a detach, because unbind clears it.
        if (mBtnClickToShowImg != null) {
            // The button is visible only when pictures are hidden, so a click can still reveal
            // them.
            mBtnClickToShowImg.setVisibility(show ? GONE : VISIBLE);
        }
        if (show) {
            // The error branch is a second request that loads the default cover with the same
            // transformation, so a failed URL still gets cropped, rounded corners.
            ImageLoader.getRequestManagerFor(mIvIllustration)
                    .load(imageUrl)
                    .transform(imageOptions)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.bg_word_cover_default)
                    .error(ImageLoader.with(getContext()).load(R.drawable.bg_word_cover_default).transform(imageOptions))
                    .into(mIvIllustration);
        } else {
            // With pictures off, only the default cover is loaded; no URL request is made until
            // the button is clicked.
            ImageLoader.getRequestManagerFor(mIvIllustration)
                    .load(R.drawable.bg_word_cover_default)
                    .transform(imageOptions)
                    .into(mIvIllustration);
        }
    }

    /**
     * Left empty; this view has no previous or next buttons to update.
     */
    @Override
    public void setButtonStates(boolean prevEnabled, boolean nextEnabled) {
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Binds the views again if they were released by a previous detach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    /**
     * The bindings are released here, so the fields stay null until the view is attached again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.btn_click_to_show_img)
    public void onViewClicked() {
        // Loads the URL kept by the last setWord, without the crossfade, and passes the load's
        // outcome to an IllustrationLoadListener built on this view; if setWord has not run yet,
        // the URL is null.
        ImageLoader.with(getContext())
                .load(imageUrl)
                .transform(imageOptions)
                .placeholder(R.drawable.bg_word_cover_default)
                .error(ImageLoader.with(getContext()).load(R.drawable.bg_word_cover_default).transform(imageOptions))
                .listener(new IllustrationLoadListener(WordIllustration.this))
                .into(mIvIllustration);
    }
}
