package learning.adapter.support;

import a.b.a.F;
import a.b.a.G;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import e.e.a.b.o;
import e.f.a.i.a.p;
import e.f.a.i.b.f_2;

public class ImageDrawableTarget extends p<Drawable> {

    public final TextView view;

    public ImageDrawableTarget(TextView view) {
        this.view = view;
    }

    @Override
    public void a(@F Drawable resource, @G f_2<? super
        Drawable> transition) {
        // The loaded drawable goes below the text, separated by o.dp2px(20.0F).
        view.setCompoundDrawablePadding(o.dp2px(20.0F));
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resource);
    }

}
