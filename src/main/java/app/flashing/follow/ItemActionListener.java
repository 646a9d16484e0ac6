/*
 * Routes the video list's per-item buttons (like, comment, share, see more, avatar) to the follow
 * fragment. Most actions pass the tapped video straight to a fragment method, while comment and
 * avatar taps build something first. The position argument is ignored in every callback, so only
 * the video bean decides the result.
 */
package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.CommentFragment;
import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;
import com.syritra.jgdc.business.flashing.widget.FlashingAdapter;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import com.syritra.jgdc.data.bean.UserBean;

import app.common2.FlashingNavigator;

public class ItemActionListener implements FlashingAdapter.OnItemActionListener {
  private final FollowFlashingFragment followFragment;

  public ItemActionListener(FollowFlashingFragment fragment) {
    this.followFragment = fragment;
  }

  /**
   * The bean is passed on without a null check here, unlike onComment and onHeadClick.
   */
  @Override public void onLike(int position, FlashingVideoBean flashingVideoBean) {
    followFragment.toggleLikeOf(followFragment, flashingVideoBean);
  }

  @Override public void onComment(int position, FlashingVideoBean flashingVideoBean) {
    if (flashingVideoBean == null) {
      return;
    }
    // A fresh comment sheet is built for each tap and stored on the fragment first, so the show
    // call below reads back that same instance.
    followFragment.setCommentFragment(followFragment,
        CommentFragment.newInstance(flashingVideoBean.getVideoId()));
    followFragment.getCommentFragment(followFragment).show(followFragment.getFragmentManager(), "commentFragment");
  }

  @Override public void onShare(int position, FlashingVideoBean flashingVideoBean) {
    followFragment.shareVideo(followFragment, flashingVideoBean);
  }

  @Override public void onSeeMore(int position, FlashingVideoBean videoBean) {
    followFragment.showWordsOf(followFragment, videoBean);
  }

  @Override public void onHeadClick(int position, FlashingVideoBean videoBean) {
    if (videoBean == null) {
      return;
    }
    // Copies the video author's fields into a standalone UserBean for the personal page, taking
    // the subscribe flag from the video rather than from the nested user.
    FlashingVideoBean.UserBean userBean = videoBean.getUser();
    UserBean nUser = new UserBean();
    nUser.setPhoto(userBean.getPhoto());
    nUser.setSubscribe(videoBean.isSubscribe());
    nUser.setId(userBean.getId());
    nUser.setId(userBean.getId());
    nUser.setDescribe(userBean.getDescribe());
    nUser.setNickName(userBean.getNickName());
    nUser.setRemind(userBean.getRemind());

    // Opening the personal page needs the fragment's activity, so this must run while the fragment
    // is attached.
    FlashingNavigator.openPersonal(followFragment.getActivity(), nUser);
  }
}
