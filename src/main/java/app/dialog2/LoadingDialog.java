/*
 * Shows a loading dialog with an optional text label. The view is inflated in the constructor, so
 * setText can be called right after construction, before the dialog is shown.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syritra.jgdc.R;

public class LoadingDialog extends Dialog {

    public TextView loadingText;

    public LoadingDialog(Context context) {
        super(context, R.style.Dialog);

        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        loadingText = view.findViewById(R.id.tv_loading);
        setContentView(view);
    }

    public void setText(String text) {
        // Null or empty text hides the label entirely instead of leaving an empty line.
        if (TextUtils.isEmpty(text)) {
            loadingText.setVisibility(View.GONE);
        } else {
            loadingText.setVisibility(View.VISIBLE);
            loadingText.setText(text);
        }
    }
}
