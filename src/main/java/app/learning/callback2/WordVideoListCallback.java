package app.learning.callback2;

import android.view.View;

import com.syritra.jgdc.business.learning.widget.Detail;
import com.syritra.jgdc.data.bean.JGWordVideoBean;
import com.syritra.jgdc.data.bean.WordDetail;

import e.e.a.b.L;
import e.d.a.http.SimpleCallback;
import lib.net.core.http.error.ApiException;

import java.util.List;

/**
 * Loads the video list for one word into the owning Detail.
 */
public class WordVideoListCallback extends SimpleCallback<List<JGWordVideoBean>> {
    public final Detail owner;
    public final WordDetail wordDetail;

    public WordVideoListCallback(Detail detail, WordDetail wordDetail) {
        owner = detail;
        this.wordDetail = wordDetail;
    }

    @Override
    public void onSuccess(List<JGWordVideoBean> data) {
        // The response belongs to the word it was requested for; if the owner now shows another
        // word, the container is hidden instead of showing that word's videos.
        if (wordDetail.getId() != Detail.getWordDetail(owner).getId()) {
            Detail.getVideoContainer(owner).setVisibility(View.GONE);
            return;
        }
        Detail.bindVideoPlayer(owner, Detail.getPlayerView(owner), data);
    }

    @Override
    public void onFailure(ApiException e) {
        L.e(e.getMsg());
        // Failure is logged and hides the video container.
        Detail.getVideoContainer(owner).setVisibility(View.GONE);
    }
}
