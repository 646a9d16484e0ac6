package app.dialog2;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.syritra.jgdc.base.BaseFragment;

/**
 * Back handling for pages that a fragment has taken over (for example the book list's secondary
 * card): the shown BaseFragment gets the back press first and says whether it consumed it.
 */
public final class FullscreenChecker {

    private FullscreenChecker() {
    }

    /**
     * True when a shown fragment of the activity consumed the back press.
     */
    public static boolean handleBackPressed(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && fragment.isVisible() && fragment.getUserVisibleHint()
                    && ((BaseFragment) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True while a shown fragment covers the page; the back press that this reports is consumed by
     * that fragment, which returns to its normal state.
     */
    public static boolean isFullscreen(Activity activity) {
        return handleBackPressed(activity);
    }
}
