package pay.freelogin;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the free-login URL: the login page of the account host (muc of the current environment)
 * given the user (JSON of WapUserInfo) and the page to open once logged in (JSON of WapLoginFree,
 * which names the page by its urlType). Both travel URL-encoded.
 */
public class WapLoginFreeUtis {

    public static final String FREE_LOGIN_PATH = "wapLoginFree";

    public static String getWapLoginFreeUrl(String userJson, String wapLoginFreeJson) {
        return NewWapLoginUrlUtil.getBaseUrl("muc") + FREE_LOGIN_PATH
                + "?userInfo=" + encode(userJson) + "&data=" + encode(wapLoginFreeJson);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
