/*
 * Shows a dialog with a bitmap background, one confirm button and a close button placed at either
 * the top or the bottom. Setters store the bitmap, label and listener; onCreate inflates the
 * layout, widens the window to full width, wires the clicks and then copies the stored values into
 * the views. Any click it handles dismisses the dialog, and the confirm button first reports
 * onConfirm.
 */
package app.dialog2;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.syritra.jgdc.R;

public class EventDialog extends Dialog implements View.OnClickListener {

    public final Context mContext;

    public ImageView backgroundImage;
    public EventDialogListener mListener;

    public ConstraintLayout mClContainer;
    public Button confirmButton;
    public String buttonText;
    public Bitmap mBackground;
    public ImageView dismissTopButton;
    public ImageView dismissBottomButton;
    /**
     * Chooses which of the two close buttons is visible; initView sets the other one to GONE.
     */
    public boolean dismissAtBottom;

    public EventDialog(@NonNull Context context) {
        this(context, true);
    }

    /**
     * The one-argument constructor passes true here, which places the close button at the bottom.
     */
    public EventDialog(@NonNull Context context, boolean dismissAtBottom) {
        super(context, R.style.CommonDialog);
        this.mContext = context;
        this.dismissAtBottom = dismissAtBottom;
    }

    /**
     * Runs only on creation, so a bitmap or label set after the first show() is not applied to the
     * views.
     */
    private void bindContent() {
        confirmButton.setText(buttonText);
        backgroundImage.setImageBitmap(mBackground);
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(this);
    }

    private void initView() {
        setContentView(R.layout.dialog_event);
        mClContainer = findViewById(R.id.cl_container);
        backgroundImage = findViewById(R.id.iv_dialog_bg);
        confirmButton = findViewById(R.id.btn_positive);
        dismissTopButton = findViewById(R.id.btn_dismiss_top);
        dismissTopButton.setOnClickListener(this);
        dismissBottomButton = findViewById(R.id.btn_dismiss_bottom);
        dismissBottomButton.setOnClickListener(this);
        // Setting the window's width attribute to MATCH_PARENT makes the dialog span the full
        // width, and getWindow() can return null, hence the check.
        Window win = getWindow();
        if (win != null) {
            android.view.WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = android.widget.FrameLayout.LayoutParams.MATCH_PARENT;
            win.setAttributes(lp);
        }
        if (dismissAtBottom) {
            dismissTopButton.setVisibility(View.GONE);
            dismissBottomButton.setVisibility(View.VISIBLE);
        } else {
            dismissTopButton.setVisibility(View.VISIBLE);
            dismissBottomButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Both close buttons and the confirm button route here, and only the confirm button
        // notifies the listener, before the shared dismiss below.
        switch (v.getId()) {
            case R.id.btn_positive:
                if (mListener != null) {
                    mListener.onConfirm(this);
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        bindListeners();
        bindContent();
    }

    public EventDialog setBackground(Bitmap bg) {
        this.mBackground = bg;
        return this;
    }

    @Override
    public void show() {
        // Ignores a second show() while the dialog is already visible.
        if (isShowing()) return;
        super.show();
    }

    public EventDialog setButtonText(@StringRes int text) {
        // Resolves the string resource immediately and falls back to a fixed label when no context
        // is held.
        this.buttonText = mContext != null ? mContext.getResources().getString(text) : "确认";
        return this;
    }

    public EventDialog setButtonText(String text) {
        this.buttonText = text;
        return this;
    }

    public EventDialog setListener(EventDialogListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface EventDialogListener {
        void onShow(EventDialog dialog);
        void onCancel(EventDialog dialog);
        void onDismiss(EventDialog dialog);
        void onConfirm(EventDialog dialog);
    }

    public static abstract class SimpleEventDialogListener implements EventDialogListener {

        @Override
        public void onShow(EventDialog dialog) {

        }

        @Override
        public void onCancel(EventDialog dialog) {

        }

        @Override
        public void onDismiss(EventDialog dialog) {

        }

        @Override
        public void onConfirm(EventDialog dialog) {

        }
    }
}
