/*
 * Closes the hosting screen when its view is clicked, by finishing the activity that holds the
 * given follow fragment.
 */
package app.flashing.follow;

import android.view.View;

import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;

public class CloseClickListener implements View.OnClickListener {
  private final FollowFlashingFragment followFragment;

  public CloseClickListener(FollowFlashingFragment fragment) {
    this.followFragment = fragment;
  }

  @Override public void onClick(View view) {
    followFragment.getActivity().finish();
  }
}
