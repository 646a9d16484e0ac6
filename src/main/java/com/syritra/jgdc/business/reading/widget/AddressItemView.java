/*
 * A form row with a title and either an editable field or a tappable text field, set up from XML
 * attributes. The constructor reads the attributes and passes them to setup. setup inflates and
 * binds the layout, picks the background for the row's place in a group and chooses which content
 * widget is shown. Tapping the text field passes the row to the AddressItemListener. setContent
 * writes to both widgets, so either mode shows the value.
 */
package com.syritra.jgdc.business.reading.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.syritra.jgdc.R;

public class AddressItemView extends ConstraintLayout {

    public Context mContext;
    public AddressItemListener mListener;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.bottom_line)
    public View mBottomLine;

    public AddressItemView(Context context) {
        this(context, null);
    }

    public AddressItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddressItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // Attributes are read by index within the AddressItemView styleable, so these indices must
        // follow the order of its declared attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddressItemView);
        String title = typedArray.getString(1);
        String hint = typedArray.getString(0);
        int position = typedArray.getInt(2, 0);
        int viewType = typedArray.getInt(4, 0);
        // Defaults to -1, which leaves input unlimited.
        int lengthLimit = typedArray.getInt(5, -1);
        boolean numeric = typedArray.getBoolean(3, false);
        typedArray.recycle();

        setup(title, hint, position, viewType, lengthLimit, numeric);
    }

    private void setup(String title, String hint, int position, int viewType, int lengthLimit, boolean numeric) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_view_reading_address_item, this, true);
        ButterKnife.bind(view);

        mTvTitle.setText(title);
        mEtContent.setHint(new SpanUtils().append(hint).setFontSize(15, true).create());

        // Position picks the row's shape. 1 gives a plain white middle row with a divider. 2 gives
        // a bottom row with rounded lower corners and no divider. 0 or any other value gives a top
        // row with rounded upper corners and a divider.
        switch (position) {
            case 1:
                view.setBackgroundColor(Color.WHITE);
                mBottomLine.setVisibility(View.VISIBLE);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.bg_rounded_bottom_white_10);
                mBottomLine.setVisibility(View.GONE);
                break;
            case 0:
            default:
                view.setBackgroundResource(R.drawable.bg_rounded_top_white_10);
                mBottomLine.setVisibility(View.VISIBLE);
                break;
        }

        // viewType 1 makes the row tap-driven by showing the text field that carries the click
        // handler; any other value shows the editable field.
        if (viewType == 1) {
            mEtContent.setVisibility(View.GONE);

            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setHint(new SpanUtils().append(hint).setFontSize(15, true).create());
        } else {
            mEtContent.setVisibility(View.VISIBLE);
            mTvContent.setVisibility(View.GONE);
        }
        if (numeric) {
            mEtContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            mTvContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Zero or a negative value means no limit; e.g. 11 installs a LengthFilter that stops
        // input at 11 characters in both widgets.
        if (lengthLimit > 0) {
            InputFilter[] inputFilters = {new InputFilter.LengthFilter(lengthLimit)};
            mEtContent.setFilters(inputFilters);
            mTvContent.setFilters(inputFilters);
        }
    }

    public String getContent() {
        // Reads only the editable field, trimmed; in tap mode that field is hidden and holds what
        // setContent last wrote there.
        return mEtContent.getText().toString().trim();
    }

    public TextView getContentView() {
        // Returns whichever content widget setup made visible.
        if (mEtContent.getVisibility() == View.VISIBLE) {
            return mEtContent;
        } else {
            return mTvContent;
        }
    }

    @OnClick(R.id.tv_content)
    public void onViewClicked() {
        if (mListener != null) {
            mListener.onItemClicked(this);
        }
    }

    /**
     * Writes both widgets so the value shows and getContent works in either mode.
     */
    public void setContent(String content) {
        mEtContent.setText(content);
        mTvContent.setText(content);
    }

    public void setListener(AddressItemListener listener) {
        mListener = listener;
    }

    public interface AddressItemListener {
        void onItemClicked(AddressItemView view);
    }
}
