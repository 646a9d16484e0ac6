/*
 * Handles the rating dialog's positive button by opening the app market from the activity held by
 * the owning MarketControlCallback.
 */
package app.share.ui;

import app.common2.AppMarket;
import app.dialog2.CommonDialog;

public class RateAppDialogCallback extends CommonDialog.SimpleDialogListener {
  public final MarketControlCallback callback;

  public RateAppDialogCallback(MarketControlCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onPositive(CommonDialog dialog) {
    AppMarket.openMarket(callback.activity);
  }
}
