/*
 * Handles the scoring response for a recording. On success it resets the widget's buttons with
 * true, passes the data to the widget's listener if one is set, and shows the average score. On
 * failure it resets with false, clears the result text and shows the error message as a short
 * toast.
 */
package app.learning.callback2;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.widget.Recording;
import com.syritra.jgdc.data.http.response.RecordingResponse;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;

public class RecordingScoreCallback extends SimpleCallback<RecordingResponse> {

    public final Recording recording;

    public RecordingScoreCallback(Recording view) {
        this.recording = view;
    }

    @Override
    public void onSuccess(RecordingResponse data) {
        recording.buttons.reset(true);
        if (recording.mListener != null) {
            recording.mListener.onResult(data);
        }
        int averageScore = data.getAverageScore();
        // The audio_score string serves as a format string, with the average score as its only
        // argument.
        recording.showResult(String.format(recording.getResources()
                .getString(R.string.audio_score), averageScore));
    }

    @Override
    public void onFailure(ApiException e) {
        recording.buttons.reset(false);
        recording.showResult("");
        ToastUtils.showShort(e.getMsg());
    }
}
