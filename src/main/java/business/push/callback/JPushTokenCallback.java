package business.push.callback;

import com.syritra.jgdc.business.push.JPushReceiver;

import e.d.a.http.k_2;
import e.e.a.b.ba;

/**
 * Keeps the token given at construction; the response string passed to j is never read.
 */
public class JPushTokenCallback extends k_2<String> {

    public final JPushReceiver receiver;
    public final ba tokenStore;
    public final String token;

    public JPushTokenCallback(JPushReceiver receiver, ba tokenStore, String token) {
        this.receiver = receiver;
        this.tokenStore = tokenStore;
        this.token = token;
    }

    // Remember the token once the server has accepted it
    @Override
    public void j(String s) {
        // Saves the constructor's token under "jpush_token", not the value s.
        tokenStore.put("jpush_token", token);
    }

}
