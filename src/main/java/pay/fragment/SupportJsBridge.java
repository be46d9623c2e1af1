package pay.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * The "supportJs" object of the goods list page: a goods item tapped in the page opens its detail
 * through the host's GoodsDetailCallback, with the item's fields as the bundle.
 */
public class SupportJsBridge {
    private final Activity activity;
    private GoodsListFragment.GoodsDetailCallback goodsDetailImpl;

    public SupportJsBridge(Activity activity) {
        this.activity = activity;
    }

    public void setGoodsDetailImpl(GoodsListFragment.GoodsDetailCallback goodsDetailImpl) {
        this.goodsDetailImpl = goodsDetailImpl;
    }

    @JavascriptInterface
    public void goodsDetail(String json) {
        if (goodsDetailImpl == null || json == null) {
            return;
        }
        final Bundle bundle = new Bundle();
        JSONObject object = JSON.parseObject(json);
        for (String key : object.keySet()) {
            bundle.putString(key, object.getString(key));
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                goodsDetailImpl.onGoodsDetail(bundle);
            }
        });
    }
}
