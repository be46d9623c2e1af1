package pay.freelogin;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import pay.clientZfb.paypost.creater.PayCreater;
import pay.webview.PayWebActivity;

/**
 * Opens the pay web pages (goods, books, book shop, orders) for the logged-in user: each builds
 * the page's free-login URL (NewWapLoginUrlUtil) and starts PayWebActivity with it.
 */
public class WapJumpUtils {

    /** The page's URL for the user the app's callback gives. */
    public static String getWapUrl(String urlType, WapLoginFree wapLoginFree) {
        return NewWapLoginUrlUtil.getWapUrl(urlType, wapLoginFree);
    }

    /** The page's URL for the given user (the app's user when null). */
    public static String getWapUrl(String urlType, WapLoginFree wapLoginFree, WapUserInfo userInfo) {
        if (userInfo == null) {
            return NewWapLoginUrlUtil.getWapUrl(urlType, wapLoginFree);
        }
        wapLoginFree.setUrlType(urlType);
        wapLoginFree.setOs(2);
        if (PayCreater.getInstance().appType == 0) {
            PayCreater.getInstance().appType = 1;
        }
        wapLoginFree.setAppType(PayCreater.getInstance().appType);
        if (PayCreater.getInstance().callBack.openCookie() && NewWapLoginUrlUtil.URL_TYPES.contains("," + urlType + ",")) {
            return NewWapLoginUrlUtil.getWapLoginUrl(wapLoginFree);
        }
        Gson gson = new Gson();
        return WapLoginFreeUtis.getWapLoginFreeUrl(gson.toJson(userInfo), gson.toJson(wapLoginFree));
    }

    public static String getWapUrl(int userId, String psw, String token, String deviceId, String urlType, WapLoginFree wapLoginFree) {
        return getWapUrl(urlType, wapLoginFree, new WapUserInfo(userId, psw, token, deviceId, PayCreater.getInstance().appType));
    }

    /** Starts the pay page at this URL; scene names where it was opened from. */
    public static void jumpToPayWeb(Context context, String url, String urlType, String scene) {
        PayCreater.getInstance().setSourcePosition(scene);
        Intent intent = new Intent(context, PayWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("urlType", urlType);
        intent.putExtra("scene", scene);
        context.startActivity(intent);
    }

    /** A course (goods) detail page. */
    public static void jumpToGoodsDetail(Context context, String comId, String scene) {
        PayCreater.getInstance().setBookPay(false);
        WapLoginFree wapLoginFree = new WapLoginFree();
        wapLoginFree.setComId(comId);
        jumpToPayWeb(context, getWapUrl("2", wapLoginFree), "2", scene);
    }

    /** A book detail page. */
    public static void jumpToBookDetail(Context context, String comId, String scene) {
        WapLoginFree wapLoginFree = new WapLoginFree();
        wapLoginFree.setComId(comId);
        String url = getWapUrl("43", wapLoginFree);
        PayCreater.getInstance().setBookPay(true);
        jumpToPayWeb(context, url, "43", scene);
    }

    /** A book detail page for this sku, user and channel. */
    public static void jumpToBookDetail(Context context, long sku, String skuName, long userId, String channel, String comId) {
        WapLoginFree wapLoginFree = new WapLoginFree();
        wapLoginFree.setComId(comId);
        wapLoginFree.setSku(String.valueOf(sku));
        wapLoginFree.setUserId(String.valueOf(userId));
        wapLoginFree.setChannel(channel);
        String url = getWapUrl("43", wapLoginFree);
        PayCreater.getInstance().setBookPay(true);
        jumpToPayWeb(context, url, "43", skuName);
    }

    /** The goods list (the sku's live courses). */
    public static void jumpToGoodsList(Context context, int skuId, String scene) {
        WapLoginFree wapLoginFree = new WapLoginFree();
        wapLoginFree.setSku(String.valueOf(skuId));
        jumpToPayWeb(context, getWapUrl("1", wapLoginFree), "1", scene);
    }

    public static void jumpToGoodsList(Context context, long skuId, String scene) {
        jumpToGoodsList(context, (int) skuId, scene);
    }

    /** The book shop of the sku, at its first tab. */
    public static void jumpToBookShop(Context context, String skuId, String scene) {
        jumpToBookShop(context, skuId, 0, scene);
    }

    /** The book shop of the sku at this tab. */
    public static void jumpToBookShop(Context context, String skuId, int tabType, String scene) {
        jumpToBookShop(context, skuId, scene, "60", "0", tabType, -1);
    }

    /** A book shop page (shop, flash sale, hot books, cart: urlType) of the sku. */
    public static void jumpToBookShop(Context context, String skuId, String scene, String urlType, String flashSaleId, int tabType, int bookShop) {
        WapLoginFree wapLoginFree = new WapLoginFree();
        wapLoginFree.setSku(skuId);
        wapLoginFree.setTabType(String.valueOf(tabType));
        wapLoginFree.setFlashSaleId(flashSaleId);
        if (bookShop != -1) {
            wapLoginFree.setBookShop(String.valueOf(bookShop));
        }
        String type = CommonUtils.checkString(urlType) ? urlType : "60";
        String url = getWapUrl(type, wapLoginFree);
        PayCreater.getInstance().setBookShop(true);
        jumpToPayWeb(context, url, type, scene);
    }

    /** The user's book orders; xnType3 when the app's customer service is of type 3. */
    public static void jumpToBookOrderListSSX(Context context, boolean xnType3, String bookOrderValue) {
        WapLoginFree wapLoginFree = new WapLoginFree();
        wapLoginFree.setBookShop(bookOrderValue);
        wapLoginFree.setClosePay("0");
        if (xnType3) {
            wapLoginFree.setXn_key("3");
        }
        String url = getWapUrl("46", wapLoginFree);
        PayCreater.getInstance().setBookPay(true);
        jumpToPayWeb(context, url, "46", "my_index");
    }
}
