/*
 * Window-style and unwrap hooks for a dialog; DefaultDialog implements both.
 */
package app.dialog.config;

public interface DialogDelegate {
  void setWindowStyle(int windowStyle);

  <T> T unwrap(Class<T> theClass);
}
