/*
 * Shows one fragment at a time in a container by adding every fragment once, hidden, and then
 * toggling visibility. Construction adds them in list order and selects index 0. After that,
 * setCurrentTab shows the chosen index and hides all the others, and getCurrentFragment reads the
 * stored index.
 */
package app.tab.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentSwitcher {

    public FragmentManager mFragmentManager;
    public int containerId;
    public ArrayList<Fragment> mFragments;
    public int currentTab;

    public FragmentSwitcher(FragmentManager mFragmentManager, int containerId, ArrayList<Fragment> mFragments) {
        this.mFragmentManager = mFragmentManager;
        this.containerId = containerId;
        this.mFragments = mFragments;
        initFragments();
    }

    /**
     * 初始化 FRagments
     */
    private void initFragments() {
        for (Fragment fragment : mFragments) {
            mFragmentManager.beginTransaction().add(containerId, fragment).hide(fragment).commit();
        }
        setCurrentTab(0);
    }

    /**
     * 得到当前的Fragment
     *
     * @return 当前的Frgament
     */
    public Fragment getCurrentFragment() {
        // Throws IndexOutOfBoundsException if the list is empty or the stored index is out of
        // range.
        return mFragments.get(currentTab);
    }

    /**
     * 得到当前的Fragment下标
     */
    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * 显示对应的Fragment
     */
    public void setCurrentTab(int tab) {
        // Each fragment gets its own committed transaction; for example, with three fragments, tab
        // 1 hides 0, shows 1 and hides 2. An out-of-range tab hides them all but is still stored.
        for (int i = 0; i < mFragments.size(); i++) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            Fragment fragment = mFragments.get(i);
            if (i == tab) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();

        }
        currentTab = tab;
    }

}
