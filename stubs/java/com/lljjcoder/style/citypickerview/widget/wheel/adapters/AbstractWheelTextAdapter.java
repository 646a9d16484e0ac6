// Stand-in for CityPickerView 5.2 (lljjcoder, not served): wheel.adapters.AbstractWheelTextAdapter, text items with a
// colour, size (sp) and padding that the WheelView draws.
package com.lljjcoder.style.citypickerview.widget.wheel.adapters;

import android.content.Context;

/**
 * Unlike the library's adapter, this stub builds no item views; it only stores text settings.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    public static final int DEFAULT_TEXT_SIZE = 18;

    protected Context context;
    private int textColor = DEFAULT_TEXT_COLOR;
    private int textSize = DEFAULT_TEXT_SIZE;
    private int padding = 5;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }
}
