/*
 * Shows a bottom wheel picker of five playback speed labels and reports the chosen index through
 * SpeedListener. speedIndex holds the last confirmed index. Confirm stores the wheel position and
 * reports it, while cancel moves the wheel back to speedIndex. Either way the next opening shows
 * the confirmed speed.
 */
package com.syritra.jgdc.business.reading.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseDialogFragment;

import com.blankj.utilcode.util.ConvertUtils;

public class SpeedDialog extends BaseDialogFragment {
	@BindView(R.id.wheel_data)
	public WheelView mWheelData;
	public SpeedListener mListener;
	/**
	 * Index into the five labels, from 0 to 4; the default 1 is the second label.
	 */
	public int speedIndex = 1;

	public static SpeedDialog newInstance() {
		SpeedDialog dialog = new SpeedDialog();
		dialog.setArguments(new Bundle());
		return dialog;
	}

	public SpeedDialog() {
		setBottomGravity(true);
		setLayoutRes(R.layout.dialog_reading_speed);
		setSize(false, true);
	}

	@Override
	public void initView() {
		String[] data = new String[]{"0.8 倍速", "1.0 倍速", "1.25 倍速", "1.5 倍速", "2.0 倍速"};
		mWheelData.setCurrentItem(1);
		mWheelData.setVisibleItems(5);
		mWheelData.setDrawShadows(false);
		mWheelData.setLineColorStr("#9B9B9B");
		mWheelData.setLineWidth(ConvertUtils.dp2px(0.5f));
		mWheelData.setWheelBackground(R.color.colorFFFFFF);
		mWheelData.setShadowColor(R.color.colorFFFFFF, R.color.colorFFFFFF, R.color.colorFFFFFF);
		mWheelData.setViewAdapter(new ArrayWheelAdapter<>(getContext(), data));
		// Applied after the adapter is set, so the wheel starts on the last confirmed speed rather
		// than on the fixed 1 above.
		mWheelData.setCurrentItem(speedIndex);
	}

	@Override
	public void showDialog(FragmentManager manager) {
		showDialog(manager, "readingSpeedDialog");
	}

	private void setupListeners() {
	}

	@OnClick({R.id.btn_cancel, R.id.btn_confirm})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_cancel:
				restore();
				break;
			case R.id.btn_confirm:
				applySelection();
				break;
		}
		dismiss();
	}

	private void restore() {
		mWheelData.setCurrentItem(speedIndex);
	}

	private void applySelection() {
		speedIndex = mWheelData.getCurrentItem();
		if (mListener != null) {
			// The listener gets the wheel position, not a multiplier; for example, the third label
			// gives 2.
			mListener.onSpeedSelected(mWheelData.getCurrentItem());
		}
	}

	public void setListener(SpeedListener listener) {
		mListener = listener;
	}

	public interface SpeedListener {
		void onSpeedSelected(int index);
	}
}
