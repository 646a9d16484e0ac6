/*
 * Loads review words for a Flutter call and also indexes them on the activity. Success hides
 * loading, replaces the activity's word map with a fresh SparseArray filled by word id, then
 * replies with the word list. Failure hides loading, logs the error and replies with it, leaving
 * the previous map in place.
 */
package app.review.listeners;

import android.util.SparseArray;

import com.syritra.jgdc.business.review.ReviewFlutterActivity;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.http.response.WordResponse;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.LogUtils;
import app.velterel.route.channel.ChannelHelper;

import io.flutter.plugin.common.MethodChannel;

public class ReviewFlutterWordsCallback extends SimpleCallback<WordResponse> {
    public final ReviewFlutterActivity activity;
    public final MethodChannel.Result result;

    public ReviewFlutterWordsCallback(ReviewFlutterActivity activity, MethodChannel.Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onSuccess(WordResponse data) {
        activity.dismissLoading();
        // A new map is set before filling, so words from an earlier load do not remain. Words
        // sharing an id keep only the later one, because SparseArray.put overwrites; ids 5, 9, 5
        // give two entries, with the second 5 kept.
        ReviewFlutterActivity.setWordMap(activity, new SparseArray<>());
        for (WordBean wordBean : data.getWords()) {
            ReviewFlutterActivity.getWordMap(activity).put(wordBean.getId(), wordBean);
        }
        ChannelHelper.replySuccess(result, data.getWords());
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        LogUtils.e(e);
        ChannelHelper.replyError(result, e);
    }
}
