/*
 * Forwards each debounced click on the illustration's button to WordIllustration.onViewClicked;
 * the clicked view is not passed along, so the illustration cannot tell which view fired, and
 * rapid repeat taps are dropped by the base class before doClick runs.
 */
package app.learning.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.widget.WordIllustration;
import com.syritra.jgdc.business.learning.widget.WordIllustration_ViewBinding;

/**
 * ButterKnife listener for the illustration's "tap to show" button.
 */
public class IllustrationClickListener extends DebouncingOnClickListener {

    public final WordIllustration_ViewBinding binding;
    public final WordIllustration illustration;

    public IllustrationClickListener(WordIllustration_ViewBinding binding, WordIllustration illustration) {
        this.binding = binding;
        this.illustration = illustration;
    }

    @Override
    public void doClick(View view) {
        illustration.onViewClicked();
    }
}
