/*
 * Common operations on a host dialog of type T; DefaultDialog implements it over Dialog.
 */
package app.dialog.base;

import android.content.Context;
import android.view.View;

public interface DialogWrapper<T> {

  Context getDialogContext();

  T getHostDialog();

  void dismissDialog();

  void cancelDialog();

  boolean isDialogShowing();

  void presentDialog();

  void setDialogView(View view);
}
