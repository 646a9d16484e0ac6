/*
 * Soft-keyboard helpers: hide, toggle or show the input method for a view, move an EditText cursor
 * to its end, and detect keyboard visibility. requestFocusDelayed posts a ShowKeyboardTask that
 * later calls toggleSoftInput. addKeyboardListener attaches a KeyboardHeightListener to the
 * activity's decor view so a KeyboardListener hears each visibility change.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    public interface KeyboardListener {
        /**
         * height is the pixel difference between the decor view and its visible frame; isHide is
         * true when the keyboard has gone.
         */
        void onKeyboardChanged(int height, boolean isHide);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With HIDE_NOT_ALWAYS, a keyboard the user forced open stays visible.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void toggleSoftInput(View view) {
        view.requestFocus();
        InputMethodManager inputMethod = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethod != null) {
            // Toggling flips the current state, so a call made while the keyboard is up hides it.
            inputMethod.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showSoftInput2(EditText editView) {
        // 软件能直接获取焦点
        editView.requestFocus();

        InputMethodManager inputMethodManager = (InputMethodManager) editView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editView, InputMethodManager.SHOW_IMPLICIT);

        // 光标拖到最后一个地方
        moveCursorToEnd(editView);
    }

    public static final void moveCursorToEnd(final EditText editView) {
        Editable editable = editView.getEditableText();
        // Puts the cursor at the text length, after the last character.
        Selection.setSelection(editable, editable.toString().length());
    }

    /**
     * 延迟focus 一个view
     */
    public static void requestFocusDelayed(View view, long ms) {
        // new Handler() binds to the calling thread's Looper, so this must be called from the main
        // thread or another Looper thread.
        new Handler().postDelayed(new ShowKeyboardTask(view), ms);
    }

    public static void addKeyboardListener(Activity activity, KeyboardListener listener) {
        View anchorView = activity.getWindow().getDecorView();
        // Nothing in this class removes the listener once added.
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardHeightListener(anchorView, listener));
    }

}
