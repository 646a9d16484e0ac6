/*
 * A Glide target that sets a loaded drawable as the bottom compound drawable of a TextView.
 * SpannableItem.buildImageText uses it, so the image appears below the text built from the same
 * string.
 */
package learning.adapter.support;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageDrawableTarget extends SimpleTarget<Drawable> {

    public final TextView view;

    public ImageDrawableTarget(TextView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super
        Drawable> transition) {
        // The loaded drawable goes below the text, separated by ConvertUtils.dp2px(20.0F).
        view.setCompoundDrawablePadding(ConvertUtils.dp2px(20.0F));
        // Intrinsic bounds give the drawable its own width and height rather than scaling it to
        // the view.
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resource);
    }

}
