package app.tab.model;

public interface TabSelectListener {

    /**
     * Receives the position of the selected or reselected tab.
     */
    void onTabSelect(int position);

    void onTabReselect(int position);

}
