// Stand-in for CityPickerView 5.2 (lljjcoder, not served): style.cityjd.JDCityPicker, the JD-style bottom sheet that picks
// province, then city, then district (tabs go back a level) and reports the three to OnCityItemClickListener.
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityParseHelper;

import java.util.ArrayList;
import java.util.List;

public class JDCityPicker {
    private static final String CHOOSE = "请选择";
    private Context mContext;
    private final CityParseHelper mParseHelper = new CityParseHelper();
    private OnCityItemClickListener mListener;
    private Dialog mDialog;
    private final TextView[] mTabs = new TextView[3];
    private ListView mListView;
    private ProvinceBean mProvince;
    private CityBean mCity;
    private int mLevel;
    private boolean mSelected;

    public void init(Context context) {
        mContext = context;
        mParseHelper.getProvinceBeanArrayList();
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        if (mDialog == null) mDialog = createDialog();
        mProvince = null;
        mCity = null;
        mSelected = false;
        showLevel(0);
        mDialog.show();
    }

    private Dialog createDialog() {
        float dp = mContext.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(mContext);
        title.setText("所在地区");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(16);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp)));
        LinearLayout tabs = new LinearLayout(mContext);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            mTabs[i] = new TextView(mContext);
            mTabs[i].setPadding((int) (12 * dp), 0, (int) (12 * dp), 0);
            mTabs[i].setGravity(Gravity.CENTER);
            mTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (level < mLevel) showLevel(level);
                }
            });
            tabs.addView(mTabs[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (40 * dp)));
        }
        root.addView(tabs);
        mListView = new ListView(mContext);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPicked(position);
            }
        });
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (320 * dp)));
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!mSelected && mListener != null) mListener.onCancel();
            }
        });
        return dialog;
    }

    private void showLevel(int level) {
        mLevel = level;
        List<String> names = new ArrayList<>();
        if (level == 0) {
            for (ProvinceBean p : mParseHelper.getProvinceBeanArrayList()) names.add(p.getName());
        } else if (level == 1) {
            for (CityBean c : mProvince.getCityList()) names.add(c.getName());
        } else {
            for (DistrictBean d : mCity.getCityList()) names.add(d.getName());
        }
        mTabs[0].setText(level == 0 || mProvince == null ? CHOOSE : mProvince.getName());
        mTabs[1].setText(level == 1 ? CHOOSE : level > 1 ? mCity.getName() : "");
        mTabs[2].setText(level == 2 ? CHOOSE : "");
        for (int i = 0; i < 3; i++) {
            mTabs[i].setVisibility(i <= level ? View.VISIBLE : View.GONE);
            mTabs[i].setTextColor(i == level ? Color.parseColor("#E4393C") : Color.parseColor("#333333"));
        }
        mListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
    }

    private void onPicked(int position) {
        if (mLevel == 0) {
            mProvince = mParseHelper.getProvinceBeanArrayList().get(position);
            showLevel(1);
        } else if (mLevel == 1) {
            mCity = mProvince.getCityList().get(position);
            showLevel(2);
        } else {
            DistrictBean district = mCity.getCityList().get(position);
            mSelected = true;
            mDialog.dismiss();
            if (mListener != null) mListener.onSelected(mProvince, mCity, district);
        }
    }
}
