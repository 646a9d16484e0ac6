/*
 * Runs on the dialog's positive button for one video. It passes the video to the presenter's
 * openVideo, removes it from LikeActivity's adapter data and reports that row's removal. The
 * negative button does nothing.
 */
package flashing.listener;

import com.syritra.jgdc.business.flashing.activity.LikeActivity;
import com.syritra.jgdc.data.bean.FlashingVideoBean;

import java.util.List;

import app.dialog2.CommonDialog;

/**
 * @class DeleteVideoCallback
 * 类功能描述： 确认后从列表中移除该视频
 */
public class DeleteVideoCallback extends CommonDialog.SimpleDialogListener {

    public final LikeActivity activity;
    public final FlashingVideoBean video;

    public DeleteVideoCallback(LikeActivity activity, FlashingVideoBean video) {
        super();
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        activity.getPresenter().openVideo(video);
        List<FlashingVideoBean> data = LikeActivity.getLikeAdapter(activity).getData();
        // With no adapter data, only the presenter call happens.
        if (data == null) {
            return;
        }
        // Found by indexOf, that is by equals. The index is taken before removal so
        // notifyItemRemoved can reuse it.
        int pos = data.indexOf(video);
        data.remove(pos);
        LikeActivity.getLikeAdapter(activity).notifyItemRemoved(pos);
    }

    @Override
    public void onNegative(CommonDialog dialog) {
    }
}
