/*
 * Stores a push token in the given SPUtils store once the server request carrying it succeeds.
 */
package business.push.callback;

import com.syritra.jgdc.business.push.JPushReceiver;

import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.SPUtils;

public class JPushTokenCallback extends SimpleCallback<String> {

    public final JPushReceiver receiver;
    public final SPUtils tokenStore;
    public final String token;

    public JPushTokenCallback(JPushReceiver receiver, SPUtils tokenStore, String token) {
        this.receiver = receiver;
        this.tokenStore = tokenStore;
        this.token = token;
    }

    // Remember the token once the server has accepted it
    @Override
    public void onSuccess(String s) {
        // The token is saved under the key "jpush_token". No failure handler writes to the store,
        // so a failed request leaves any earlier token in place.
        tokenStore.put("jpush_token", token);
    }

}
