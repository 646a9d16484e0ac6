// Stand-in for CityPickerView 5.2 (lljjcoder, not served): wheel.adapters.WheelViewAdapter, what a WheelView shows.
package com.lljjcoder.style.citypickerview.widget.wheel.adapters;

public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);
}
