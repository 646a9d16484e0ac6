// Stand-in for com.jakewharton.rxbinding2.widget.RxTextView under its obfuscated name e.t.b.c.ya (o = textChanges): hands on to the real RxTextView.
package e.t.b.c;

import android.widget.TextView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.widget.RxTextView;

public final class ya {
    private ya() { }

    public static InitialValueObservable<CharSequence> o(TextView view) { return RxTextView.textChanges(view); }
}
