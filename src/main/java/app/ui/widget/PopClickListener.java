/*
 * Click handler that opens a PopSpinnerView's dropdown. It inflates the popup layout, wires up its
 * list, shows the popup and rotates the arrow from 0 to -180 degrees. After a delay it changes the
 * background.
 */
package app.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.mitavia.baselibrary.R;
import com.mitavia.baselibrary.widget.PopSpinnerView;

public class PopClickListener implements View.OnClickListener {
    public final PopSpinnerView spinnerView;

    public final Context context;

    public PopClickListener(PopSpinnerView spinnerView, Context context) {
        this.spinnerView = spinnerView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // 获取布局填充器
        View popLayout = LayoutInflater.from(context)
                .inflate(R.layout.pop_layout, null);
        PopSpinnerView.setupListViewFor(spinnerView, context, popLayout);
        PopSpinnerView.showPopupFor(spinnerView, popLayout, context);
        PopSpinnerView.animateArrowFor(spinnerView, 0.0F, -180.0F);
        // new Handler() binds to the looper of the thread running onClick, normally the UI thread;
        // the background change lands 220 ms after the popup is shown.
        new Handler().postDelayed(
                new PopBackgroundRunnable(PopClickListener.this), 220);

    }
}
