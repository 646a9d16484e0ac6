/*
 * Sends debounced clicks on a bound view to the card's onViewClicked, together with the clicked
 * view.
 */
package app.learning.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.widget.Card;
import com.syritra.jgdc.business.learning.widget.Card_ViewBinding;

public class CardThirdClick extends DebouncingOnClickListener {
    public CardThirdClick(Card_ViewBinding cardViewbinding, Card card) {
        this.binding = cardViewbinding;
        this.card = card;
    }

    public final Card_ViewBinding binding;

    public final Card card;

    /**
     * ButterKnife's debouncing base invokes this only for accepted clicks, so quick repeats are
     * filtered out.
     */
    @Override
    public void doClick(View view) {
        this.card.onViewClicked(view);
    }
}
