/*
 * Bottom dialog with a wheel for picking a reminder time in half-hour steps. The constructor
 * builds the 48 time labels. newInstance stores an optional starting time, and initView turns it
 * into a wheel position the first time the view is set up. Confirm reports the chosen index,
 * label, hour and minute to the listener, close reminder reports that instead, and cancel puts the
 * wheel back. Every button then dismisses the dialog.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.Nullable;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseDialogFragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AgendaTimeDialog extends BaseDialogFragment {

    @BindView(R.id.wheel_data)
    public WheelView mWheelData;
    public String[] agendaTimes;
    public OnAgendaTimeListener mListener;
    public static final String ARG_AGENDA_TIME = "agendaTime";
    /**
     * -1 means no position has been chosen yet. After that it holds the last confirmed or initial
     * position, and initView reads the argument only while it is still -1.
     */
    public int selectedIndex = -1;

    public AgendaTimeDialog() {
        setBottomGravity(true);
        setLayoutRes(R.layout.dialog_agenda_time);
        setSize(false, true);

        // Built here, so the labels exist before initView and before any call to getAgendaTimes.
        buildTimes();
    }

    /**
     * 选择某个时间
     */
    private void confirmSelection() {
        // Saved even without a listener, so cancel and a later initView return to this position.
        selectedIndex = mWheelData.getCurrentItem();

        if (mListener != null) {
            String time = agendaTimes[selectedIndex];
            try {
                // For example "08:30" splits into hour 8 and minute 30. A parse failure is logged
                // and the listener is not called.
                String[] data = time.split(":");
                int hour = Integer.parseInt(data[0]);
                int minute = Integer.parseInt(data[1]);

                mListener.onTimeSelected(selectedIndex, time, hour, minute);
            } catch (Exception e) {
                LogUtils.e("AgendaTimeDialog", e.getMessage());
            }
        }
    }


    /**
     * 创建选择器数据
     */
    @SuppressLint("DefaultLocale")
    private void buildTimes() {
        List<String> timeList = new ArrayList<>();
        // Two zero-padded labels per hour give 48 entries, from "00:00", "00:30" to "23:30",
        // already in sorted order.
        for (int hour = 0; hour < 24; hour++) {
            timeList.add(String.format("%02d:00", hour));
            timeList.add(String.format("%02d:30", hour));
        }

        agendaTimes = timeList.toArray(new String[0]);
    }

    public static AgendaTimeDialog newInstance(String agendaTime) {
        AgendaTimeDialog dialog = new AgendaTimeDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_AGENDA_TIME, agendaTime);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * 恢复之前选中状态
     */
    private void restore() {
        mWheelData.setCurrentItem(selectedIndex);
    }

    @Override
    public void initView() {
        if (selectedIndex == -1 && getArguments() != null) {
            // The binary search works because zero-padded labels sort in time order. "08:30" is
            // found at index 17. An off-grid time such as "08:15" returns -18, which Math.max
            // turns into 0, the first slot.
            String time = getArguments().getString(ARG_AGENDA_TIME);
            // 如没有默认时间，则使用第一个
            selectedIndex = time == null ? 0 : Math.max(0, Arrays.binarySearch(agendaTimes, time));
        }

        mWheelData.setVisibleItems(5);
        mWheelData.setDrawShadows(false);
        mWheelData.setLineColorStr("#9B9B9B");
        mWheelData.setLineWidth(1);
        mWheelData.setWheelBackground(R.color.colorFFFFFF);
        mWheelData.setShadowColor(R.color.colorFFFFFF, R.color.colorFFFFFF, R.color.colorFFFFFF);
        ArrayWheelAdapter<String> adapter2 = new ArrayWheelAdapter(getContext(), agendaTimes);
        adapter2.setPadding(SizeUtils.dp2px(6));
        adapter2.setTextColor(getContext().getResources().getColor(R.color.color8E8E93));
        adapter2.setTextSize(17);
        mWheelData.setViewAdapter(adapter2);
        mWheelData.setCurrentItem(selectedIndex);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.btn_close_reminder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                restore();
                break;

            case R.id.btn_confirm:
                confirmSelection();
                break;

            case R.id.btn_close_reminder:
                if (mListener != null) {
                    mListener.onCloseReminder();
                }
                break;

            default:
                break;
        }
        // Runs after the action of every button, including cancel and unknown ids.
        dismiss();
    }

    public void show3(FragmentManager manager) {
        super.showDialog(manager, "agendaTimeDialog");
    }

    public void setOnAgendaTimeListener(OnAgendaTimeListener l) {
        mListener = l;
    }

    public interface OnAgendaTimeListener {
        void onTimeSelected(int index, String time, int hour, int minute);

        void onCloseReminder();
    }

    public String[] getAgendaTimes() {
        return agendaTimes;
    }

}
