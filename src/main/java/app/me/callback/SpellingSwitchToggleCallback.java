package app.me.callback;

import com.syritra.jgdc.business.me.SpellingSettingsActivity;
import com.syritra.jgdc.business.me.widget.SwitchItem;

import e.e.a.b.wa;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

/**
 * Only failure is handled here. The switch is flipped back to its earlier state, and the error
 * message goes to wa.F.
 */
public class SpellingSwitchToggleCallback extends SimpleCallback<String> {

    public final SpellingSettingsActivity activity;
    public final SwitchItem switchItem;

    public SpellingSwitchToggleCallback(SpellingSettingsActivity activity, SwitchItem switchItem) {
        this.activity = activity;
        this.switchItem = switchItem;
    }

    @Override
    public void onFailure(ApiException e) {
        switchItem.reverse();
        wa.F(e.getMsg());
    }
}
