package learning.adapter.support;

import a.b.a.F;
import a.b.a.G;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import e.e.a.b.o;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageDrawableTarget extends SimpleTarget<Drawable> {

    public final TextView view;

    public ImageDrawableTarget(TextView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(@F Drawable resource, @G Transition<? super
        Drawable> transition) {
        // The loaded drawable goes below the text, separated by o.dp2px(20.0F).
        view.setCompoundDrawablePadding(o.dp2px(20.0F));
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resource);
    }

}
