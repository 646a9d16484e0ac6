/*
 * Answers the patch dialog for a LearningFragment. Confirming shows a loading state and asks the
 * user repository to make up a punch card for the fragment's pending advert. PatchRefreshCallback
 * then finishes the work. Help opens ActivityCenterActivity.
 */
package app.learning.callback;

import com.syritra.jgdc.business.learning.LearningFragment;
import com.syritra.jgdc.business.learning.widget.PatchDialog;
import com.syritra.jgdc.business.me.ActivityCenterActivity;

import com.blankj.utilcode.util.ActivityUtils;

public class PatchDialogListener implements PatchDialog.PatchDialogListener {

    public final LearningFragment fragment;

    public PatchDialogListener(LearningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // Loading is shown here and dismissed by PatchRefreshCallback on either outcome.
        fragment.showLoading();
        LearningFragment.getUserRepo(fragment).makeUpPunchCard(LearningFragment.getPendingAdvert(fragment), new PatchRefreshCallback(this));
    }

    @Override
    public void onHelp() {
        ActivityUtils.startActivity(ActivityCenterActivity.class);
    }

}
