package app.core.ui.business.flashing.widget;

import android.text.InputFilter;
import android.text.Spanned;

import com.syritra.jgdc.business.flashing.widget.PhoneEditText;

/**
 * Input filter of PhoneEditText: lets only digits and the grouping spaces in, so a pasted
 * "+86 138-1234-5678" arrives as "86 13812345678" and the watcher regroups it.
 */
public class PhoneInputFilter implements InputFilter {
    public final PhoneEditText editText;

    public PhoneInputFilter(PhoneEditText editText) {
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isDigit(c) || c == ' ') {
                kept.append(c);
            } else {
                changed = true;
            }
        }
        // null keeps the source as it is.
        return changed ? kept.toString() : null;
    }
}
