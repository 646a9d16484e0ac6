/*
 * Builds a progress dialog from the dialog_download_progress layout and exposes chainable setters
 * for its circular progress bar and its message text. Neither the back key nor an outside touch
 * can dismiss it, so whoever shows it must also dismiss it.
 */
package app.flashing.view;

import android.support.annotation.NonNull;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.widget.CircleGradientProgressbar;

/**
 * 加载中的对话框，无法取消
 */
public class LoadingDialog extends Dialog {

    public CircleGradientProgressbar progressBar;
    public TextView loadingText;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        // The views are inflated here in the constructor, so setProgress and setText can be called
        // before show.
        initViews(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initViews(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.dialog_download_progress, null);

        progressBar = contentView.findViewById(R.id.progress);
        loadingText = contentView.findViewById(R.id.tv_loading);
        setContentView(contentView);
    }

    public LoadingDialog setProgress(float progress) {
        // Fractions are cut, not rounded: 42.9 becomes 42.
        progressBar.setProgress((int) progress);
        return this;
    }

    public LoadingDialog setText(String text) {
        // Null or empty text hides the label instead of leaving a blank line.
        if (TextUtils.isEmpty(text)) {
            loadingText.setVisibility(View.GONE);
        } else {
            loadingText.setVisibility(View.VISIBLE);
            loadingText.setText(text);
        }
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Each show starts from 0, so a reused dialog does not display its last progress.
        setProgress(0);
    }
}
