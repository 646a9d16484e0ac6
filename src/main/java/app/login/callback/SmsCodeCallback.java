package app.login.callback;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.login.LoginActivity;

import e.d.a.c.b.a_2;
import e.d.a.http.k_2;
import e.e.a.b.wa;

/**
 * Both overrides only show a message; the stored activity is never read in this class.
 */
public class SmsCodeCallback extends k_2<String> {

    public final LoginActivity activity;

    public SmsCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 exception) {
        wa.F(exception.getMsg());
    }

    @Override
    public void j(String s) {
        wa.Cf(R.string.sms_code_sent);
    }
}
