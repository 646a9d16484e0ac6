// Stand-in for SmartRefreshLayout 1.1 (not served): constant.SpinnerStyle.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** The header/footer moves with the content. */
    Translate
}
