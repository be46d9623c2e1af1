package pay.freelogin;

import android.content.Context;
import android.text.TextUtils;

import com.evdanix.duiba.duiabang_core.baseui.WebViewUtilActivity;

/**
 * 跳转到网页：图书详情页（广告位里的图书链接）在应用内的网页页面打开。
 */
public class WapJumpUtils {

    public static void jumpToBookDetail(Context context, String url, String title) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        WebViewUtilActivity.Companion.open(context, url, title == null ? "" : title);
    }
}
