/*
 * Shows a progress dialog whose content is a custom layout with an optional text line. The
 * constructor inflates the view and decides whether the text shows, the setMessage overloads
 * change that text later, and show puts the inflated view in place. LoadingManager creates these
 * dialogs.
 */
package e.d.a.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import android.support.annotation.StringRes;

import com.mitavia.baselibrary.R;

/**
 * 加载弹框
 *
 */
public class LoadingDialog extends ProgressDialog {

	public AppCompatTextView mLoadingTextView;
	public View mView;

	public LoadingDialog(Context context) {
		this(context, "");
	}

	/**
	 * An empty or null message hides the text view, so the dialog shows the loading layout with no
	 * label.
	 */
	public LoadingDialog(Context context, CharSequence message) {
		super(context, R.style.LoadingDialogStyle);
		mView = View.inflate(context, R.layout.base_common_dialog_loading, null);
		mLoadingTextView = mView.findViewById(R.id.mLoadingTextView);
		if (!TextUtils.isEmpty(message)) {
			mLoadingTextView.setText(message);
			mLoadingTextView.setVisibility(View.VISIBLE);
		} else {
			mLoadingTextView.setVisibility(View.GONE);
		}
		// Taps outside cannot close the dialog, but back still cancels it, which fires any cancel
		// listener set on it.
		setCanceledOnTouchOutside(false);
		setCancelable(true);
	}


	/**
	 * 更改提示信息
	 */
	public void setMessage(String message) {
		// An empty or null message is ignored, so the earlier text and visibility stay as they
		// were.
		if (!TextUtils.isEmpty(message)) {
			if (mLoadingTextView.getVisibility() != View.VISIBLE) {
				mLoadingTextView.setVisibility(View.VISIBLE);
			}
			mLoadingTextView.setText(message);
		}
	}

	/**
	 * 更改提示信息
	 */
	public void setMessage(@StringRes int message) {
		// Unlike the String version this has no empty check, so the text view is always made
		// visible.
		if (mLoadingTextView.getVisibility() != View.VISIBLE) {
			mLoadingTextView.setVisibility(View.VISIBLE);
		}
		mLoadingTextView.setText(message);
	}


	@Override
	public void show() {
		try {
			// Calling show while the dialog is visible leaves it shown as it is.
			if (isShowing()) {
				return;
			} else {
				super.show();
			}
			// Set after super.show so the inflated view replaces whatever content the progress
			// dialog installed while showing.
			setContentView(mView);
		} catch (WindowManager.BadTokenException e) {
			// the window can no longer be shown; ignored
		}
	}

}
