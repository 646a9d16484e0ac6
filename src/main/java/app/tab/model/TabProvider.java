package app.tab.model;

import a.b.a.p;

/**
 * Supplies each tab's title and its icons for both selection states.
 */
public interface TabProvider {

    @p
    int getSelectedIcon();

    @p
    int getUnselectedIcon();

    String getTabTitle();

}
