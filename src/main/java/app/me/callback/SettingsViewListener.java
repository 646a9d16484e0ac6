/*
 * RapidClickListener subclass that holds the settings activity it is given; its onRapidClick body
 * is empty.
 */
package app.me.callback;

import android.view.View;

import com.syritra.jgdc.business.me.SettingsActivity;

import app.common2.RapidClickListener;

public class SettingsViewListener extends RapidClickListener {

    public final SettingsActivity activity;

    public SettingsViewListener(SettingsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRapidClick(View v) {
    }
}
