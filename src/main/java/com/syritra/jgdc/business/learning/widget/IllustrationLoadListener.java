package com.syritra.jgdc.business.learning.widget;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * When the revealed picture has loaded, the "tap to show" button gives way to it. A failed load
 * leaves the button, so the user can try again.
 */
public class IllustrationLoadListener implements RequestListener<Drawable> {

    public final WordIllustration illustration;

    public IllustrationLoadListener(WordIllustration illustration) {
        this.illustration = illustration;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (illustration.mBtnClickToShowImg != null) {
            illustration.mBtnClickToShowImg.setVisibility(View.GONE);
        }
        return false;
    }
}
