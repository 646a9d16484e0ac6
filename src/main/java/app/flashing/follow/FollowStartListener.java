package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;

import e.A.a.a.d_2;

public class FollowStartListener extends d_2 {

    public final FollowFlashingFragment fragment;

    public FollowStartListener(FollowFlashingFragment fragment){
        this.fragment = fragment;
    }

    /**
     * Start hook whose only effect is calling FollowFlashingFragment.onPlayToggle on the held
     * fragment.
     */
    @Override
    public void onStart() {
        FollowFlashingFragment.onPlayToggle(fragment);
    }
}
