/*
 * Builds a configurable alert dialog whose fluent setters only store the title, content, icon,
 * button labels, flags and listener in fields. No view is touched until onCreate, which inflates
 * the layout picked by mStyle, wires the clicks and then copies the stored values into the views.
 * A button appears only when its label is non-empty. Each button click reads the FLAG_* bitmask to
 * decide whether to dismiss and then reports to CommonDialogListener. show() does nothing for a
 * null context, for a finishing or destroyed Activity, or while the dialog is already showing.
 */
package app.dialog2;

import android.support.annotation.AnyRes;
import android.support.annotation.StringRes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.syritra.jgdc.R;

import com.blankj.utilcode.util.ConvertUtils;

public class CommonDialog extends Dialog implements View.OnClickListener {

    /**
     * Bit values combined in flags. A set bit makes the matching button dismiss the dialog on
     * click, and FLAG_ALL (1 | 2 | 4 = 7) covers all three buttons.
     */
    public static final int FLAG_POSITIVE = 0x01;
    public static final int FLAG_NEGATIVE = 0x01 << 1;
    public static final int FLAG_NEUTRAL = 0x01 << 2;
    public static final int FLAG_ALL = FLAG_POSITIVE | FLAG_NEGATIVE | FLAG_NEUTRAL;

    /**
     * Values for mStyle, which initView reads to pick the layout and bindContent reads to decide
     * whether to apply the container background.
     */
    public static final int STYLE_CUPERTINO = 0x01;
    public static final int STYLE_CUSTOM = 0x02;

    public final Context mContext;

    public TextView mTvTitle;
    public TextView mTvContent;
    public Button positiveButton;
    public TextView neutralButton;
    public Button negativeButton;

    public CharSequence mTitle;
    public CharSequence mContent;
    public String positiveText;
    public String negativeText;
    public String neutralText;

    public CommonDialogListener mListener;
    /**
     * Bitmask of FLAG_* values that starts as FLAG_ALL; setFlag and setListener replace it
     * wholesale, while addFlag and removeFlag change single bits.
     */
    public int flags;

    public CheckBox extraCheckBox;
    public TextView extraTextView;
    public CharSequence linkText;
    public CharSequence mExtra;

    public View mContainer;
    /**
     * Applied only when it is positive and the style is STYLE_CUSTOM; zero leaves the layout's own
     * background.
     */
    public int containerBackgroundRes;
    public boolean negativeUseBackground;
    public int iconRes;
    public ImageView iconView;
    public int contentGravity = Gravity.CENTER_HORIZONTAL;
    public int mStyle;
    public boolean scrollable;

    public boolean showCloseButton;

    public CommonDialog(Context context) {
        this(context, STYLE_CUPERTINO);
    }

    /**
     * Defaults are that all three buttons auto-dismiss, the close button is shown and the content
     * does not scroll; every other field keeps its Java default until a setter runs.
     */
    public CommonDialog(Context context, int dialogStyle) {
        super(context, R.style.CommonDialog);
        this.mContext = context;
        this.mStyle = dialogStyle;
        this.flags = FLAG_ALL;
        this.scrollable = false;
        this.showCloseButton = true;
    }

    /**
     * Copies the stored values into the inflated views. It only ever makes views visible, so a
     * view whose value is empty keeps whatever visibility the layout gives it.
     */
    private void bindContent() {
        if (containerBackgroundRes > 0 && mStyle == STYLE_CUSTOM) {
            mContainer.setBackgroundResource(containerBackgroundRes);
        }

        if (iconRes > 0) {
            iconView.setImageResource(iconRes);
            iconView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(mTitle);
        }

        if (!TextUtils.isEmpty(mContent)) {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(mContent);
            mTvContent.setGravity(contentGravity);

            // When both a title and content are present, the title gets wrap-content height and a
            // 16dp top margin.
            if (!TextUtils.isEmpty(mTitle)) {
                ViewGroup.MarginLayoutParams titleLayoutParams = (ViewGroup.MarginLayoutParams) mTvTitle.getLayoutParams();
                titleLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                titleLayoutParams.topMargin = ConvertUtils.dp2px(16f);
                mTvTitle.setLayoutParams(titleLayoutParams);

                ViewGroup.MarginLayoutParams contentLayoutParams = (ViewGroup.MarginLayoutParams) mTvContent.getLayoutParams();
                contentLayoutParams.topMargin = ConvertUtils.dp2px(10f);
                mTvContent.setLayoutParams(contentLayoutParams);
            }

            // This block runs after the title block, so its margin is the one the content keeps:
            // 16dp when the close button is shown and 4dp when it is not.
            if (mTvContent != null) {
                ViewGroup.MarginLayoutParams contentLayoutParams = (ViewGroup.MarginLayoutParams) mTvContent.getLayoutParams();
                if (showCloseButton) {
                    contentLayoutParams.topMargin = ConvertUtils.dp2px(16f);
                } else {
                    contentLayoutParams.topMargin = ConvertUtils.dp2px(4f);
                }
                mTvContent.setLayoutParams(contentLayoutParams);
            }

            // Lets content that is taller than the TextView scroll inside it.
            if (scrollable) {
                mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
        }

        if (!TextUtils.isEmpty(mExtra)) {
            extraCheckBox.setVisibility(View.VISIBLE);
            extraCheckBox.setText(mExtra);
        }
        if (!TextUtils.isEmpty(linkText)) {
            extraTextView.setVisibility(View.VISIBLE);
            extraTextView.setText(linkText);
            // LinkMovementMethod makes clickable spans in linkText respond to taps.
            extraTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(positiveText);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);
            // The negative button gets the shared button drawable only when useBackground was
            // passed as true to setNegativeText.
            if (negativeUseBackground) {
                negativeButton.setBackgroundResource(R.drawable.bg_button_common);
            }
        }
        if (!TextUtils.isEmpty(neutralText)) {
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(neutralText);
            neutralButton.getPaint().setUnderlineText(true);
        }
    }

    private void bindListeners() {
        positiveButton.setOnClickListener(this);
        neutralButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        int layout = mStyle == STYLE_CUPERTINO ? R.layout.dialog_common_cupertino : R.layout.dialog_common_custom;
        View mContentView = inflater.inflate(layout, null, false);
        View mBtnDismiss = mContentView.findViewById(R.id.btn_dismiss);
        // The close button is looked up with a null check because a layout may lack it, and its
        // visibility follows showCloseButton.
        if (mBtnDismiss != null) {
            mBtnDismiss.setOnClickListener(this);
            mBtnDismiss.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        }
        mContainer = mContentView.findViewById(R.id.dialog_container);
        mTvTitle = mContentView.findViewById(R.id.tv_title);
        iconView = mContentView.findViewById(R.id.iv_type);
        mTvContent = mContentView.findViewById(R.id.tv_content);
        extraCheckBox = mContentView.findViewById(R.id.cb_extra);
        extraTextView = mContentView.findViewById(R.id.tv_extra);
        positiveButton = mContentView.findViewById(R.id.btn_positive);
        neutralButton = mContentView.findViewById(R.id.btn_neutral);
        negativeButton = mContentView.findViewById(R.id.btn_negative);

        setContentView(mContentView);

        // The icon's top margin is 12dp when the close button is shown and 36dp when it is hidden.
        if (iconView != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) iconView.getLayoutParams();
            marginLayoutParams.topMargin = ConvertUtils.dp2px(showCloseButton ? 12f : 36f);
            iconView.setLayoutParams(marginLayoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        // A button click first dismisses the dialog if that button's flag is set, then calls the
        // listener either way, so a cleared flag leaves the dialog open for the listener to
        // handle. The close button dismisses without any button callback.
        switch (v.getId()) {
            case R.id.btn_dismiss:
                dismiss();
                break;
            case R.id.btn_positive: {
                if (hasFlag(FLAG_POSITIVE)) {
                    dismiss();
                }
                if (mListener != null) {
                    mListener.onPositive(this);
                }
                break;
            }
            case R.id.btn_neutral: {
                if (hasFlag(FLAG_NEUTRAL)) {
                    dismiss();
                }
                if (mListener != null) {
                    mListener.onNeutral(this);
                }
                break;
            }
            case R.id.btn_negative: {
                if (hasFlag(FLAG_NEGATIVE)) {
                    dismiss();
                }
                if (mListener != null) {
                    mListener.onNegative(this);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        bindListeners();
        bindContent();
    }

    public CommonDialog setContent(@StringRes int content) {
        return setContentText(mContext.getString(content));
    }

    public CommonDialog setContentText(CharSequence content) {
        this.mContent = content;
        return this;
    }

    /**
     * The gravity takes effect when bindContent runs; setContentText leaves any earlier gravity in
     * place.
     */
    public CommonDialog setContentWithGravity(CharSequence content, int gravity) {
        this.mContent = content;
        this.contentGravity = gravity;
        return this;
    }

    public CommonDialog setContainerBackground(@AnyRes int resId) {
        this.containerBackgroundRes = resId;
        return this;
    }

    /**
     * Replaces the whole mask; hasFlag shows how onClick reads it.
     */
    public CommonDialog setFlag(int flags) {
        this.flags = flags;
        return this;
    }

    public CommonDialog setIcon(@AnyRes int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    /**
     * Has effect only before the dialog is first created, because initView reads the style once.
     */
    public CommonDialog setStyle(int dialogStyle) {
        this.mStyle = dialogStyle;
        return this;
    }

    @Override
    public void show() {
        // Skips showing when the host Activity is finishing or destroyed and so can no longer take
        // a window.
        if (mContext == null) return;
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // A second show() while the dialog is visible is ignored.
        if (isShowing()) return;
        super.show();
    }

    public CommonDialog addFlag(int flags) {
        // Sets the given bits without clearing others; for example, flags 1 with
        // addFlag(FLAG_NEUTRAL) becomes 1 | 4 = 5.
        this.flags |= flags;
        return this;
    }

    public CommonDialog removeFlag(int flags) {
        // Clears only the given bits; for example, FLAG_ALL 7 with removeFlag(FLAG_POSITIVE)
        // becomes 7 & ~1 = 6, so the positive button stops auto-dismissing.
        this.flags &= ~flags;
        return this;
    }

    public boolean hasFlag(int flags) {
        // True only when every bit of the argument is set. With flags 3, hasFlag(FLAG_NEUTRAL)
        // computes 3 & 4 = 0, which is not 4, so it is false; hasFlag(3) is true.
        return (this.flags & flags) == flags;
    }

    public CommonDialog setLinkText(CharSequence linkText) {
        this.linkText = linkText;
        return this;
    }

    public CommonDialog setExtraText(CharSequence extra) {
        this.mExtra = extra;
        return this;
    }

    public CommonDialog setExtraText(@StringRes int extra) {
        return setExtraText(mContext.getString(extra));
    }

    public CommonDialog uncheckExtra() {
        // The checkbox is null until onCreate inflates the views, and in that case this does
        // nothing.
        if (extraCheckBox != null) {
            extraCheckBox.setChecked(false);
        }
        return this;
    }

    public boolean isExtraChecked() {
        // Returns false until the checkbox view exists.
        return extraCheckBox != null && extraCheckBox.isChecked();
    }

    public CommonDialog setTitleText(CharSequence mTitle) {
        this.mTitle = mTitle;
        return this;
    }

    public CommonDialog setTitleText(@StringRes int titleRes) {
        return setTitleText(mContext.getString(titleRes));
    }

    public CommonDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public CommonDialog setPositiveText(@StringRes int resId) {
        return setPositiveText(mContext.getString(resId));
    }

    public CommonDialog setNegativeText(String negativeText) {
        return setNegativeText(negativeText, false);
    }

    /**
     * The useBackground choice is stored with the label and read only when the dialog is created.
     */
    public CommonDialog setNegativeText(String negativeText, boolean useBackground) {
        this.negativeUseBackground = useBackground;
        this.negativeText = negativeText;
        return this;
    }

    public CommonDialog setNegativeText(@StringRes int resId) {
        return setNegativeText(mContext.getString(resId), false);
    }

    public CommonDialog setNegativeText(@StringRes int resId, boolean useBackground) {
        return setNegativeText(mContext.getString(resId), useBackground);
    }

    public CommonDialog setNeutralText(String neutralText) {
        this.neutralText = neutralText;
        return this;
    }

    public CommonDialog setNeutralText(@StringRes int resId) {
        return setNeutralText(mContext.getString(resId));
    }

    /**
     * Resets flags to FLAG_ALL, so call setFlag, addFlag or removeFlag after this, or use
     * setListenerAndFlags instead.
     */
    public CommonDialog setListener(CommonDialogListener listener) {
        return setListenerAndFlags(FLAG_ALL, listener);
    }

    public CommonDialog setListenerAndFlags(int flags, CommonDialogListener listener) {
        this.mListener = listener;
        // The dismiss listener reads mListener when it fires, so a later setListener call changes
        // which listener gets onDismiss. It also replaces any OnDismissListener set earlier on
        // this dialog.
        setOnDismissListener(dialog -> {
            if (mListener != null) {
                mListener.onDismiss(this);
            }
        });
        this.flags = flags;
        return this;
    }

    /**
     * Wraps Dialog.setCancelable so that the call can be chained.
     */
    public CommonDialog setCancelable2(boolean flag) {
        setCancelable(flag);
        return this;
    }

    public CommonDialog setShowCloseButton(boolean flag) {
        this.showCloseButton = flag;
        return this;
    }

    public CommonDialog setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
        return this;
    }

    public CommonDialog setCancelOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Receives the button clicks from onClick, plus dismissal events once a listener has been set
     * through setListener or setListenerAndFlags.
     */
    public interface CommonDialogListener {
        void onPositive(CommonDialog dialog);

        void onNeutral(CommonDialog dialog);

        void onNegative(CommonDialog dialog);

        void onDismiss(CommonDialog dialog);
    }

    /**
     * Supplies empty bodies for all four callbacks, so a subclass overrides only the ones it
     * needs.
     */
    public static abstract class SimpleDialogListener implements CommonDialogListener {

        @Override
        public void onNeutral(CommonDialog dialog) {

        }

        @Override
        public void onNegative(CommonDialog dialog) {

        }

        @Override
        public void onDismiss(CommonDialog dialog) {

        }

        @Override
        public void onPositive(CommonDialog dialog) {

        }
    }
}
