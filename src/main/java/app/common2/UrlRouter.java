package app.common2;

import android.app.Activity;
import android.net.Uri;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.syritra.jgdc.business.H5Activity;
import com.syritra.jgdc.business.MainActivity;

import app.belrotix.BelroTixHelper;

public class UrlRouter {

    public final static String SCHEME_APP = "jgdc";
    public final static String SCHEME_HTTP = "http";
    public final static String SCHEME_HTTPS = "https";

    public final static String HOST_NATIVE = "native";
    public final static String PATH_BELROTIX = "native/belrotix";
    public final static String HOST_WEB_VIEW = "web_view";
    public final static String HOST_BROWSER = "browser";
    public final static String PARAM_PAGE_ID = "pageid";

    /**
     * 通用的h5格式，需要加上webview的地址
     * jgdc://web_view/h5?url=ppppppxxxx
     * */
    public final static String H5_PREFIX = SCHEME_APP + "://" + HOST_WEB_VIEW + "/h5?url=";

    public static String handleUrl(String url) {
        Uri uri = parseUri(url);
        String scheme = uri.getScheme();
        // A String switch on null throws NullPointerException, so a missing scheme becomes "" and
        // matches no case; the host below is handled the same way.
        if (scheme == null) {
            scheme = "";
        }
        switch (scheme) {
            case SCHEME_HTTPS:
            case SCHEME_HTTP:
                openH5(uri);
                break;
            case SCHEME_APP:
                String host = uri.getHost();
                if (host == null) {
                    host = "";
                }
                switch (host) {
                    case HOST_NATIVE:
                        handleNative(uri);
                        break;
                    case HOST_WEB_VIEW:
                        openH5(uri);
                        break;
                    case HOST_BROWSER:
                        break;
                }
                break;
        }
        // The input is returned unchanged whichever branch ran.
        return url;
    }

    public static void openH5(Uri uri){
        String realUrl = uri.toString().replace(H5_PREFIX, "");
        H5Activity.start(getTopActivity(), realUrl);
    }

    public static Uri parseUri(String url) {
        Uri uri;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            uri = Uri.parse("");
        }
        return uri;
    }

    public static Activity getTopActivity() {
        return MainActivity.getCurrentActivity();
    }

    public static void handleNative(Uri uri) {
        if (getTopActivity() == null) {
            return;
        }
        String path = uri.getHost() + uri.getPath();
        switch (path) {
            case PATH_BELROTIX:
                String pageid = uri.getQueryParameter(PARAM_PAGE_ID);
                // A missing or empty pageid does nothing; a value like "abc" makes parseInt throw,
                // and the catch, which also covers failures inside payById, shows a short toast.
                if (pageid != null && pageid.length() != 0) {
                    try {
                        BelroTixHelper.payById(getTopActivity(), Integer.parseInt(pageid));
                    } catch (Exception e) {
                        ToastUtils.showShortToast(getTopActivity(), "pageID 转换 int 类型失败");
                    }
                }
                break;
            default:
                UriRouter.navigateByUri(getTopActivity(), uri);
        }
    }
}
