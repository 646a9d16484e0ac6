/*
 * A compound row view that inflates a fixed layout into itself and fills an icon, a title and an
 * optional secondary title from XML attributes read in the constructor. The secondary title starts
 * hidden when its attribute is empty, and setSecondTitle later shows it with new text.
 */
package com.syritra.jgdc.util.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syritra.jgdc.R;
import com.syritra.jgdc.ResourceIds;

public class MeItemView extends RelativeLayout {

    private Context mContext;
    private TextView secondTitleView;

    public MeItemView(Context context) {
        this(context,null);
    }

    public MeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                ResourceIds.Styleable.MeItemView);
        // Attributes are read by position, 0 icon, 1 title, 2 secondary title, so the order of
        // ResourceIds.Styleable.MeItemView must match; an unset icon falls back to
        // ic_coin_account.
        int drawableId = typedArray.getResourceId(0, R.drawable.ic_coin_account);
        String title = typedArray.getString(1);
        String secondTitle = typedArray.getString(2);
        // All values are copied out before recycle, after which the array must not be read.
        typedArray.recycle();
        this.mContext = context;
        initView(drawableId, title, secondTitle);
    }

    private void initView(int drawableId, String title, String secondTitle) {
        // Attaching to this view lets the findViewById calls below reach the inflated children.
        LayoutInflater.from(mContext).inflate(R.layout.custom_view_me_item, this, true);
        ImageView ivLeftIcon = (ImageView) findViewById(R.id.iv_icon);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        secondTitleView = (TextView) findViewById(R.id.tv_title_secondary);
        ivLeftIcon.setImageResource(drawableId);
        tvTitle.setText(title);
        // A null or empty secondary title, e.g. "", sets GONE so it takes no space.
        secondTitleView.setVisibility(TextUtils.isEmpty(secondTitle) ? GONE : VISIBLE);
        secondTitleView.setText(secondTitle);
    }

    public void setSecondTitle(CharSequence secondTitle) {
        if (secondTitleView != null) {
            // Unlike initView, this shows the view even when the new text is empty.
            secondTitleView.setVisibility(VISIBLE);
            secondTitleView.setText(secondTitle);
        }
    }
}
