/*
 * Clickable text span on the splash screen that opens a fixed web page in H5Activity when tapped.
 * Spans B and D open the same address.
 */
package app.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.syritra.jgdc.business.H5Activity;
import com.syritra.jgdc.business.SplashActivity;

public class SplashNewsLinkSpanB extends ClickableSpan {

    public final SplashActivity activity;

    public SplashNewsLinkSpanB(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@android.support.annotation.NonNull View v) {
        H5Activity.start(activity, "https://docs.example/page.html?key=201908-iTjSPEYACFJJ");
    }
}
