/*
 * Handles a choice in the dropdown list: records the tapped position as the selected index, shows
 * that item's text from the spinner's text provider in its content view, and then dismisses the
 * popup window.
 */
package app.ui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.mitavia.baselibrary.widget.PopSpinnerView;

public class PopItemClickListener implements AdapterView.OnItemClickListener {

    public final PopSpinnerView spinnerView;

    public PopItemClickListener(PopSpinnerView spinnerView) {
        this.spinnerView = spinnerView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        PopSpinnerView.assignSelectIndex(spinnerView, position);
        PopSpinnerView.getContentView(spinnerView).setText(
                PopSpinnerView.getTextProvider(spinnerView).getItemText(position));
        PopSpinnerView.getPopupWindow(spinnerView).dismiss();
    }
}
