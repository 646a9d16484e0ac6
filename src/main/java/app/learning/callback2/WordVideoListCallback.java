/*
 * Receives the video list for the word detail screen. When the owner's current word still has the
 * same id as the word the request was made for, the list is bound to the owner's player.
 * Otherwise, or when the request fails, the video container is hidden.
 */
package app.learning.callback2;

import android.view.View;

import com.syritra.jgdc.business.learning.widget.Detail;
import com.syritra.jgdc.data.bean.JGWordVideoBean;
import com.syritra.jgdc.data.bean.WordDetail;

import com.blankj.utilcode.util.LogUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

import java.util.List;

public class WordVideoListCallback extends SimpleCallback<List<JGWordVideoBean>> {
    public final Detail owner;
    public final WordDetail wordDetail;

    public WordVideoListCallback(Detail detail, WordDetail wordDetail) {
        owner = detail;
        this.wordDetail = wordDetail;
    }

    @Override
    public void onSuccess(List<JGWordVideoBean> data) {
        // A response that arrives after the owner has moved to another word hides the container
        // instead of showing another word's videos.
        if (wordDetail.getId() != owner.wordDetail.getId()) {
            owner.videoContainer.setVisibility(View.GONE);
            return;
        }
        Detail.bindVideoPlayer(owner, owner.mPlayerView, data);
    }

    @Override
    public void onFailure(ApiException e) {
        LogUtils.e(e.getMsg());
        owner.videoContainer.setVisibility(View.GONE);
    }
}
