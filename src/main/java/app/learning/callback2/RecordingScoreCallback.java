package app.learning.callback2;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.widget.Recording;
import com.syritra.jgdc.data.http.response.RecordingResponse;

import e.d.a.http.SimpleCallback;
import e.d.a.http.b.ApiException;
import e.e.a.b.ToastUtils2;

public class RecordingScoreCallback extends SimpleCallback<RecordingResponse> {

    public final Recording recording;

    public RecordingScoreCallback(Recording view) {
        this.recording = view;
    }

    /**
     * Marks the buttons scored and notifies the listener, if one is set. It then shows the average
     * score formatted into the audio_score string.
     */
    @Override
    public void onSuccess(RecordingResponse data) {
        Recording.getButtonsOf(recording).setScored(true);
        if (Recording.getListenerOf(recording) != null) {
            Recording.getListenerOf(recording).onScored(data);
        }
        int averageScore = data.getAverageScore();
        recording.showResult(String.format(recording.getResources()
                .getString(R.string.audio_score), averageScore));
    }

    /**
     * On failure, clears the scored state and the shown result, then toasts the exception's
     * message.
     */
    @Override
    public void onFailure(ApiException e) {
        Recording.getButtonsOf(recording).setScored(false);
        recording.showResult("");
        ToastUtils2.show(e.getMsg());
    }
}
