package web;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evdanix.ssx.app_ssx.ui.web.WebViewActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Opens a poster's web page in the app's web screen; the tap is counted under the poster's
 * statistics code first.
 */
public class WebJumpHelper {

    public static void jump(Context context, String statCode, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (!TextUtils.isEmpty(statCode)) {
            MobclickAgent.onEvent(context, statCode);
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra_url", url);
        context.startActivity(intent);
    }
}
