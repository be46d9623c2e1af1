package advertising;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evdanix.ssx.app_ssx.ui.web.WebViewActivity;
import com.evdanix.ssx.lib_common.ssx.bean.AdvertisingVo;

/**
 * A banner ad the user tapped: its page (the ad's content parameter, a web address) opens with the
 * ad's title. An ad without a page leads nowhere.
 */
public class AdvertisingHelper {

    public static void open(Context context, AdvertisingVo ad) {
        if (ad == null || TextUtils.isEmpty(ad.getContentParam()) || !ad.getContentParam().startsWith("http")) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra_url", ad.getContentParam());
        intent.putExtra("extra_title", ad.getTitle());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
