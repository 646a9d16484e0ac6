/*
 * Shows a two-button notice dialog whose layout is set and bound in onCreate. Confirm reports to
 * an optional ConfirmListener, set beforehand or passed to showWithListener, and either button
 * closes the dialog.
 */
package com.syritra.jgdc.business.reading.dialog;

import android.support.annotation.NonNull;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;

public class AddressNoticeDialog extends Dialog {

	public ConfirmListener mListener;

	public void setListener(ConfirmListener listener) {
		mListener = listener;
	}

	public AddressNoticeDialog(@NonNull Context context) {
		super(context, R.style.CommonDialog);
	}

	public void showWithListener(ConfirmListener listener) {
		mListener = listener;
		show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		setContentView(R.layout.dialog_address_notice);
		ButterKnife.bind(this);
	}

	@OnClick({R.id.btn_dismiss, R.id.btn_confirm})
	public void onViewClicked(View view) {
		// Only confirm calls the listener, and a null listener just skips the callback; dismiss
		// runs after either button.
		if (view.getId() == R.id.btn_confirm) {
			if (mListener != null) {
				mListener.onConfirm();
			}
		}
		dismiss();
	}

	public interface ConfirmListener {
		void onConfirm();
	}
}
