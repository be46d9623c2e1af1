package cookie;

import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;

/**
 * The login token as a cookie of the pay pages' hosts, so that pages opened with cookies know the
 * user.
 */
public class WebCookieUtils {

    private static String token;

    /** Keeps the token and sets it on the web pages' cookies. */
    public static void setToken(Context context, String userToken) {
        token = userToken;
        CookieManager.getInstance().setAcceptCookie(true);
    }

    /** Sets the token cookie for the host of this URL. */
    public static void syncCookie(Context context, String url) {
        if (token == null || url == null) {
            return;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, "token=" + token + "; domain=" + host + "; path=/");
        cookieManager.flush();
    }

    /** Writes the cookies set so far to storage, so that the pages opened next send them. */
    public static void syncCookies() {
        CookieManager.getInstance().flush();
    }

    public static void refresh() {
        syncCookies();
    }
}
