/*
 * A rounded card that shows an icon and a title, both taken from XML attributes. The
 * three-argument constructor reads the styleable attributes, inflates the card layout into itself,
 * binds the two child views through the generated JGReviewBlock_ViewBinding, fills them in, and
 * then recycles the attribute array. The binding step must come before the setters, because the
 * view fields stay null until it runs.
 */
package com.syritra.jgdc.util.widget;

import android.support.annotation.Nullable;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritra.jgdc.R;

public class JGReviewBlock extends CardView {
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    public JGReviewBlock(Context context) {
        this(context, null);
    }

    public JGReviewBlock(final Context context, final @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JGReviewBlock(final Context context, final @Nullable AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The array is recycled right after setupViews returns, so setupViews must not keep a
        // reference to it.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.JGReviewBlock);
        setupViews(typedArray);
        typedArray.recycle();
    }

    private void setupViews(final TypedArray typedArray) {
        // Uses the system display density, not the context's. For example, density 3 gives 3 * 10
        // + 2 = 32 px.
        float cornerRadius = Resources.getSystem().getDisplayMetrics().density * 10 + 2;
        setRadius(cornerRadius);

        // With this as the root and attached, the returned view is this card, so the bind call
        // targets this instance.
        final View flRoot = FrameLayout.inflate(getContext(),
                R.layout.custom_view_review_block, this);
        ButterKnife.bind(flRoot);

        // Index 0 is read as the icon and index 1 as the title, following the order of the
        // styleable attributes; when no icon is given, the layout's default icon stays.
        Drawable drawable = typedArray.getDrawable(0);
        if (drawable != null) {
            mIvIcon.setImageDrawable(drawable);
        }
        String title = typedArray.getString(1);
        // A missing title gives null here, which TextView shows as empty text.
        mTvTitle.setText(title);
    }
}
