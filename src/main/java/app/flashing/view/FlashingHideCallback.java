/*
 * Handles the reply to a request made for a user shown in a FlashingAdapter row. On success it
 * hides that row's mCivHeadAdd view and posts a UserPinState for the user's id with true on the
 * default EventBus. On failure it shows the server's message in a short toast.
 */
package app.flashing.view;

import android.view.View;

import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.business.flashing.widget.FlashingAdapter;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;
import app.model.UserPinState;
import org.greenrobot.eventbus.EventBus;

public class FlashingHideCallback extends SimpleCallback<EmptyObject> {
    private final FlashingAdapter adapter;
    private final FlashingAdapter.FlashingHolder holder;
    private final FlashingVideoBean.UserBean user;

    public FlashingHideCallback(FlashingAdapter adapter, FlashingAdapter.FlashingHolder holder, FlashingVideoBean.UserBean user) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.user = user;
    }

    @Override
    public void onSuccess(EmptyObject data) {
        // GONE also removes the view from layout, so the row's other views can take its space.
        holder.mCivHeadAdd.setVisibility(View.GONE);
        EventBus.getDefault().post(new UserPinState(user.getId(), true));
    }

    @Override
    public void onFailure(ApiException exception) {
        ToastUtils.showShort(exception.getMsg());
    }
}
