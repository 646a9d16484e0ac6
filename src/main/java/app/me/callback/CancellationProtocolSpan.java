/*
 * Clickable text span tied to a CancellationAccountActivity and a StaticTextBean. A click closes
 * the activity's dialog if one exists, then opens H5Activity with the close-account protocol URL
 * passed under the "url" extra. updateDrawState removes the default underline from the span's
 * text.
 */
package app.me.callback;

import android.support.annotation.NonNull;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.syritra.jgdc.business.H5Activity;
import com.syritra.jgdc.business.me.CancellationAccountActivity;
import com.syritra.jgdc.data.bean.StaticTextBean;

public class CancellationProtocolSpan extends ClickableSpan {
    public final CancellationAccountActivity activity;
    public final StaticTextBean bean;

    public CancellationProtocolSpan(CancellationAccountActivity activity,
                                    StaticTextBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The null check lets the span work when the activity holds no dialog. The dialog is
        // dismissed before the new screen starts.
        if (CancellationAccountActivity.getDialog(activity) != null) {
            CancellationAccountActivity.getDialog(activity).dismiss();
        }
        Intent intent = new Intent(activity, H5Activity.class);
        // getCloseAccountProtocol() must return non-null here, or the click throws before any
        // screen opens.
        intent.putExtra("url", bean.getCloseAccountProtocol().getUrl());
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
