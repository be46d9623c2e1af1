package jsbridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import wxmini.WxMiniHelper;

/**
 * The message page's "supportJs": the page asks the app for a WeChat mini program (type 17, as a
 * poster's jump), the one the page names or else the one the push message named.
 */
public class JsBridge {
    private final Context context;
    private final String wxOriginId;
    private final String wxPath;

    public JsBridge(Context context, String wxOriginId, String wxPath) {
        this.context = context;
        this.wxOriginId = wxOriginId;
        this.wxPath = wxPath;
    }

    @JavascriptInterface
    public void interactiveFun(String json) throws JSONException {
        Log.d("JsBridge", "interactiveFun: " + json);
        JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.optInt("type") != 17) {
            return;
        }
        String originalId = jsonObject.optString("originalId", wxOriginId);
        String path = jsonObject.optString("path", wxPath);
        if (!TextUtils.isEmpty(originalId)) {
            WxMiniHelper.openMiniProgram(context, originalId, path == null ? "" : path);
        }
    }
}
