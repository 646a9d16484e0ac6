/*
 * Sets the WebView's user agent to one built by UserAgentInterceptor from the app channel and two
 * fixed values. It also keeps the AgentWeb instance that is bound to these settings.
 */
package app.web.agent;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebSettingsImpl;
import com.just.agentweb.IAgentWebSettings;

import app.net.http.UserAgentInterceptor;
import app.common2.ChannelHelper;

public class UserAgentWebSettings extends AgentWebSettingsImpl {

    public AgentWeb mAgentWeb;

    @Override
    public void bindAgentWebSupport(AgentWeb agentWeb) {
        super.bindAgentWebSupport(agentWeb);
        this.mAgentWeb = agentWeb;
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // The parent's defaults are applied first, so the user agent set below is the one the
        // WebView keeps.
        super.toSetting(webView);
        WebSettings webSettings = getWebSettings();
        UserAgentInterceptor interceptor = new UserAgentInterceptor(ChannelHelper.getChannel(), 41, "2.5.6");
        webSettings.setUserAgentString(interceptor.getUserAgent());
        return this;
    }

}
