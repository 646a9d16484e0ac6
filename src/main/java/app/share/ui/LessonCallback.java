package app.share.ui;

import com.syritra.jgdc.business.share.ShareActivity;
import com.syritra.jgdc.data.http.response.reading.LessonResponse;

import e.d.a.c.b.a_2;
import e.d.a.http.k_2;
import e.e.a.b.L;

public class LessonCallback extends k_2<LessonResponse> {
  public final ShareActivity activity;

  public LessonCallback(ShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void j(LessonResponse payload) {
    ShareActivity.applyReadingBanner(activity, payload);
  }

  @Override
  public void a(a_2 e) {
    // This path only logs the message; applyReadingBanner is not called, so the banner is left
    // unchanged.
    L.e(e.getMsg());
  }
}
