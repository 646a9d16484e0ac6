package app.tab.model;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * The app's name for FlycoTabLayout's OnTabSelectListener; the tab layouts take it as that.
 */
public interface TabSelectListener extends OnTabSelectListener {

    /**
     * Receives the position of the selected or reselected tab.
     */
    void onTabSelect(int position);

    void onTabReselect(int position);

}
