package app.learning.callback;

import com.syritra.jgdc.business.learning.SoftAdActivity;
import com.syritra.library.belrotix.PayCallback;

/**
 * Closes the soft-ad screen when a payment succeeds.
 */
public class SoftAdPayCallback implements PayCallback {

  private final SoftAdActivity activity;

  public SoftAdPayCallback(SoftAdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String tradeNo) {
    activity.finish();
  }

  @Override
  public void onCancel() {

  }

  @Override
  public void onFailed(int err, String reason) {

  }
}
