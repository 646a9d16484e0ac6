// Stand-in for CanRefresh 1.4 (canyinghao, not served): CanRefresh, the hooks a header or footer view gets as a refresh
// moves through its states.
package com.canyinghao.canrefresh;

public interface CanRefresh {
    void onReset();

    void onPrepare();

    void onRelease();

    void onComplete();

    void onPositionChange(float currentPercent);
}
