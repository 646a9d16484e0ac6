/*
 * Clearable text field for phone numbers that takes phone-keyboard input and, after every edit,
 * rewrites the content as digits grouped 3-4-4 with single spaces, e.g. 13812345678 becomes "138
 * 1234 5678". The inner watcher records where and how much text changed in beforeTextChanged, then
 * in afterTextChanged strips every non-digit, re-inserts the spaces, replaces the text and places
 * the cursor. Its flag field is shared by all three callbacks and is cleared while the watcher
 * calls setText, so that replacement is not formatted again. getPhone returns the same digits with
 * the spaces removed.
 */
package com.syritra.jgdc.business.flashing.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.mitavia.baselibrary.widget.ClearEditText;

import app.core.ui.business.flashing.widget.PhoneInputFilter;

public class PhoneEditText extends ClearEditText {

    public PhoneEditText(Context context) {
        super(context);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Filters run in array order, so the PhoneInputFilter result is then capped at 13 characters,
     * which is 11 digits plus the two separators.
     */
    public InputFilter[] filters = {new PhoneInputFilter(this),
            new InputFilter.LengthFilter(13)};

    /**
     * All three constructors end here, so every instance gets the phone keyboard, the filters and
     * one watcher.
     */
    private void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        setFilters(filters);
        addTextChangedListener(new PhoneTextWatcher());
    }

    public String getPhone() {
        // Strips every non-digit, so "138 1234 5678" yields "13812345678" and an empty field
        // yields "".
        return getText().toString().replaceAll("[^\\d]", "");
    }

    public static final int selectTextMode = android.R.id.selectTextMode;
    public static final int selectAll = android.R.id.selectAll;
    public static final int cut = android.R.id.cut;
    public static final int copy = android.R.id.copy;
    public static final int paste = android.R.id.paste;

    @Override
    public boolean onTextContextMenuItem(int id) {
        return super.onTextContextMenuItem(id);
    }

    @Override
    @Deprecated
    public Editable getText() {
        return super.getText();
    }

    @Override
    public void setOnClearEditTextListener(OnClearListener clearListener) {
        this.clearListener = clearListener;
    }

    class PhoneTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Skipped while the watcher's own setText runs, so these values still describe the
            // user's edit when afterTextChanged reads them.
            if (flag) {
                // Digit count of the text before the edit, compared later to tell insertion from
                // deletion.
                previousDigitCount = s.toString().replaceAll("[^\\d]", "").length();
                // Offset where the edit starts and how many characters it inserts;
                // afterTextChanged uses them to place the cursor.
                this.start = start;
                this.afterCount = after;
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (flag) {
                this.beforeCount = before;
            }
        }

        public boolean flag = true;
        public int previousDigitCount = 0;
        public int currentDigitCount = 0;
        public int start = 0;
        public int afterCount = 0;
        public int beforeCount = 0;

        @Override
        public void afterTextChanged(Editable s) {
            if (flag) {
                // Cleared before setText, which fires this watcher again; with the flag down that
                // nested pass does nothing.
                flag = false;
                String content = s.toString().replaceAll("[^\\d]", "");
                currentDigitCount = content.length();

                StringBuffer sb = new StringBuffer(content);
                // The second insert index is 8 because the first space has already shifted the
                // digits by one: "138 12345678" becomes "138 1234 5678".
                if (currentDigitCount > 3) {
                    sb.insert(3, " ");
                }
                if (currentDigitCount > 7) {
                    sb.insert(8, " ");
                }
                setText(sb.toString());

                // More digits means an insertion, so the cursor goes after the inserted text;
                // otherwise it stays at the edit start. Math.min keeps the index within the new
                // text, which can be shorter after spaces are removed.
                if (currentDigitCount > previousDigitCount) {
                    //当位数增加时，需要将位置在空格后这种情况下的光标向后移1位。
                    if (start == 3 || start == 8) {
                        start += 1;
                    }
                    setSelection(Math.min(sb.length(), start + afterCount));
                } else {
                    setSelection(Math.min(sb.length(), start));
                }
                // Raised again only after setText and setSelection, so the next user edit is
                // formatted.
                flag = true;
            }
        }

    }

}
