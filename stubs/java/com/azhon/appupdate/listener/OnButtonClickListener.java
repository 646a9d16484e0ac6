// Stand-in for azhon AppUpdate 2.x (com.azhon.appupdate, not served): OnButtonClickListener (update dialog buttons: 0 upgrade, 1 cancel).
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    int UPDATE = 0, CANCEL = 1;

    void onButtonClick(int id);
}
