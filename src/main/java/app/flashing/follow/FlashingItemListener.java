/*
 * Routes item actions from the adapter to the fragment's static helpers. Like, share and see-more
 * pass straight through. Comment opens a comment sheet, and a head click opens the author's
 * personal page.
 */
package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.CommentFragment;
import com.syritra.jgdc.business.flashing.fragment.FlashingFragment;
import com.syritra.jgdc.business.flashing.widget.FlashingAdapter;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import com.syritra.jgdc.data.bean.UserBean;

import app.common2.FlashingNavigator;

public class FlashingItemListener implements FlashingAdapter.OnItemActionListener{

    public final FlashingFragment fragment;

    public FlashingItemListener(FlashingFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onLike(int position, FlashingVideoBean item) {
        FlashingFragment.toggleLikeOf(fragment, item);
    }

    @Override
    public void onComment(int position, FlashingVideoBean item) {
        // A null item is ignored.
        if (null == item) return;
        // A new CommentFragment is created for the item's video id on every tap. It is stored on
        // the fragment first so the next line can show the stored one under the tag
        // "commentFragment".
        FlashingFragment.setCommentFragment(fragment, CommentFragment.newInstance(item.getVideoId()));
        FlashingFragment.getCommentFragment(fragment).show(fragment.getFragmentManager(), "commentFragment");
    }

    @Override
    public void onShare(int position, FlashingVideoBean bean) {
        FlashingFragment.shareVideo(fragment, bean);
    }

    @Override
    public void onSeeMore(int position, FlashingVideoBean flashingVideoBean) {
        FlashingFragment.showWordsOf(fragment, flashingVideoBean);
    }

    @Override
    public void onHeadClick(int position, FlashingVideoBean bean) {
        if (null == bean) return;
        // The author's fields are copied into a UserBean for the navigator. The subscribe flag
        // comes from the video bean, not from the nested user.
        FlashingVideoBean.UserBean user = bean.getUser();
        UserBean userBean = new UserBean();
        userBean.setPhoto(user.getPhoto());
        userBean.setSubscribe(bean.isSubscribe());
        userBean.setId(user.getId());
        userBean.setId(user.getId());
        userBean.setDescribe(user.getDescribe());
        userBean.setNickName(user.getNickName());
        userBean.setRemind(user.getRemind());
        FlashingNavigator.openPersonal(fragment.getActivity(), userBean);
    }
}
