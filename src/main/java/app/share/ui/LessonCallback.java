/*
 * Handles the lesson request result for the share screen by passing a successful response to the
 * activity's static onLessonsLoaded.
 */
package app.share.ui;

import com.syritra.jgdc.business.share.ShareActivity;
import com.syritra.jgdc.data.http.response.reading.LessonResponse;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.LogUtils;

public class LessonCallback extends SimpleCallback<LessonResponse> {
  public final ShareActivity activity;

  public LessonCallback(ShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(LessonResponse payload) {
    ShareActivity.onLessonsLoaded(activity, payload);
  }

  @Override
  public void onFailure(ApiException e) {
    // A failure is only logged, so the activity gets no callback and shows nothing to the user.
    LogUtils.e(e.getMsg());
  }
}
