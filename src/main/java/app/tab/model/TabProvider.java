/*
 * Supplies a tab's title and its drawable resource ids for the selected and unselected states.
 */
package app.tab.model;

import android.support.annotation.DrawableRes;

public interface TabProvider {

    @DrawableRes
    int getSelectedIcon();

    @DrawableRes
    int getUnselectedIcon();

    String getTabTitle();

}
