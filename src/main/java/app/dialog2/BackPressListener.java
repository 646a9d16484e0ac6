/*
 * Single-method callback interface for back presses that returns a boolean.
 */
package app.dialog2;

public interface BackPressListener {

    boolean onBackPressed();
}
