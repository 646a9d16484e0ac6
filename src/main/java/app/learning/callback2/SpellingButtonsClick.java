/*
 * Routes debounced clicks from the ButterKnife binding to the spelling buttons' onViewClicked,
 * passing the tapped view so the buttons can react to it.
 */
package app.learning.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.widget.SpellingButtons;
import com.syritra.jgdc.business.learning.widget.SpellingButtons_ViewBinding;

public class SpellingButtonsClick extends DebouncingOnClickListener {
    public SpellingButtonsClick(SpellingButtons_ViewBinding spellingButtonsViewbinding, SpellingButtons spellingButtons) {
        this.binding = spellingButtonsViewbinding;
        spellingButtons_link = spellingButtons;
    }

    public final SpellingButtons_ViewBinding binding;

    public final SpellingButtons spellingButtons_link;

    /**
     * ButterKnife's debouncing base calls this only for clicks it accepts, so rapid repeats are
     * dropped.
     */
    @Override
    public void doClick(View view) {
        this.spellingButtons_link.onViewClicked(view);
    }
}
