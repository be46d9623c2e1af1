/*
 * Builds web page URLs for a pay and login flow from a WapLoginFree request and opens them in
 * PayWebActivity. getBaseUrl picks a host root by the api_env of the PayCreater singleton.
 * getWapLoginUrl first syncs the sku/skuId and uid/userId aliases, then switches on urlType to add
 * a path and query, and always ends with appType and os=2. getWapUrl fills urlType, os and
 * appType, then either builds the URL directly or hands JSON of the request and user info to
 * WapLoginFreeUtis. All methods share PayCreater state: getWapLoginUrl resets and sets its bookPay
 * and bookShop flags and reads appType, which only getWapUrl raises from 0 to 1.
 */
package pay.freelogin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;

import pay.clientZfb.paypost.creater.PayCreater;
import pay.webview.PayWebActivity;

public class NewWapLoginUrlUtil {
    /**
     * Entries are wrapped in commas so getWapUrl can test membership with contains("," + type +
     * ","); for example type "1" matches ",1," but not the "1" inside ",10,". Every type listed
     * here has a case in getWapLoginUrl.
     */
    public static String URL_TYPES = ",1,10,11,12,13,16,17,18,19,20,2,22,23,30,31,33,4,43,46,47,50,51,53,54,55,56,58,60,61,62,63,64,66,67,68,69,70,71,72,73,74,75,8,9,";
    /**
     * Each root ends with "/", so callers append paths with no leading slash. These fields are
     * public, static and not final, so assigning them elsewhere changes every URL built
     * afterwards.
     */
    public static String M_LIST_RELEASE = "https://mlist.learnsite.example/";
    public static String M_LIST_TEST = "https://mlist.test.learnsite.example/";
    public static String M_LIST_RD = "https://mlist.rd.learnsite.example/";
    public static String MORDER_RELEASE = "https://morder.learnsite.example/";
    public static String MORDER_TEST = "https://morder.test.learnsite.example/";
    public static String MUC_RELEASE = "https://muc.learnsite.example/";
    public static String MUC_TEST = "https://muc.test.learnsite.example/";
    public static String MUC_RD = "https://muc.rd.learnsite.example/";
    public static String ITEM_RELEASE = "https://item.learnsite.example/";
    public static String ITEM_TEST = "https://item.test.learnsite.example/";
    public static String ITEM_RD = "https://item.rd.learnsite.example/";
    public static String SHARE_RELEASE = "https://share.learnsite.example/";
    public static String SHARE_TEST = "https://share.test.learnsite.example/";
    public static String SHARE_RD = "https://share.rd.learnsite.example/";
    public static String M_BOOK_RELEASE = "https://mbook.learnsite.example/";
    public static String M_BOOK_TEST = "https://mbook.test.learnsite.example/";
    public static String M_BOOK_RD = "https://mbook.rd.learnsite.example/";

    /**
     * Compares api_env case-insensitively against "test", "rdtest" and "release", then picks the
     * root for one of six host keys; for example env "TEST" with host "muc" gives MUC_TEST.
     * api_env must be non-null, since equalsIgnoreCase is called on it.
     */
    public static String getBaseUrl(String host) {
        if (PayCreater.getInstance().api_env.equalsIgnoreCase("test")) {
            if ("mlist".equals(host))
                return M_LIST_TEST;
            if ("muc".equals(host))
                return MUC_TEST;
            if ("item".equals(host))
                return ITEM_TEST;
            if ("share".equals(host))
                return SHARE_TEST;
            if ("mbook".equals(host))
                return M_BOOK_TEST;
            if ("morder".equals(host))
                return MORDER_TEST;
        } else if (PayCreater.getInstance().api_env.equalsIgnoreCase("rdtest")) {
            if ("mlist".equals(host))
                return M_LIST_RD;
            if ("muc".equals(host))
                return MUC_RD;
            if ("item".equals(host))
                return ITEM_RD;
            if ("share".equals(host))
                return SHARE_RD;
            if ("mbook".equals(host))
                return M_BOOK_RD;
            if ("morder".equals(host))
                return MORDER_TEST;
        } else if (PayCreater.getInstance().api_env.equalsIgnoreCase("release")) {
            if ("mlist".equals(host))
                return M_LIST_RELEASE;
            if ("muc".equals(host))
                return MUC_RELEASE;
            if ("item".equals(host))
                return ITEM_RELEASE;
            if ("share".equals(host))
                return SHARE_RELEASE;
            if ("mbook".equals(host))
                return M_BOOK_RELEASE;
            if ("morder".equals(host))
                return MORDER_RELEASE;
        }
        // An unknown env or host gives "", so callers produce a bare path; case "1" would then
        // yield "live/<skuId>?..." with no scheme or host.
        return "";
    }

    /**
     * 链接连接符号，只返回以?或&开头的 key=value 片段，不含原链接
     */
    public static String getUrlConnect(String url, String key, String value) {
        // Returns only the joining fragment, choosing "&" when url already holds a '?', otherwise
        // "?"; for example url "a/live/7" with key "version" and value "3" gives "?version=3", and
        // a second call on "a/live/7?version=3" gives "&key=value". The value is appended as
        // given, and url must be non-null.
        StringBuilder dataUrl = new StringBuilder();
        if (url.contains("?")) {
            dataUrl.append("&");
        } else {
            dataUrl.append("?");
        }

        dataUrl.append(key);
        dataUrl.append("=");
        dataUrl.append(value);
        return dataUrl.toString();
    }

    public static String getWapLoginUrl(WapLoginFree wapLoginFree) {
        // Both flags are cleared first, so after this call only the cases that set them (43, 46,
        // 66, 67 for bookPay, 60 for bookShop) leave one true.
        PayCreater.getInstance().setBookPay(false);
        PayCreater.getInstance().setBookShop(false);
        // dataUrl starts empty, which is why most cases can write dataUrl + base + path. A null
        // urlType makes the switch below throw NullPointerException.
        String dataUrl = "", urlType = wapLoginFree.getUrlType();
        //不同sku兼容
        String skuId = wapLoginFree.getSku();
        // If sku passes CommonUtils.checkString it overwrites skuId; otherwise a passing skuId is
        // copied into sku. When both are set, sku wins, and the cases below read getSkuId.
        if (CommonUtils.checkString(skuId)) {
            wapLoginFree.setSkuId(skuId);
        } else if (CommonUtils.checkString(wapLoginFree.getSkuId())) {
            wapLoginFree.setSku(wapLoginFree.getSkuId());
        }
        //兼容uid
        if (CommonUtils.checkString(wapLoginFree.getUid())) {
            wapLoginFree.setUserId(wapLoginFree.getUid());
        } else if (CommonUtils.checkString(wapLoginFree.getUserId())) {
            wapLoginFree.setUid(wapLoginFree.getUserId());
        }
        switch (urlType) {
            case "1":
                // Optional keys are added through getUrlConnect, which yields '?' for the first
                // one and '&' after. xnSwitch is always sent: 2 becomes "0" and any other value
                // passes through, so 1 gives "xnSwitch=1". dayNightChange is sent only when it is
                // not 1.
                dataUrl = getBaseUrl("mlist") + "live/" + wapLoginFree.getSkuId();
                if (CommonUtils.checkString(wapLoginFree.getXn_key()))
                    dataUrl = dataUrl + getUrlConnect(dataUrl, "xn_key", wapLoginFree.getXn_key());
                dataUrl = dataUrl + getUrlConnect(dataUrl, "xnSwitch", wapLoginFree.getXnSwitch() != 2 ? wapLoginFree.getXnSwitch() + "" : "0");
                if (CommonUtils.checkString(wapLoginFree.getVersion()))
                    dataUrl = dataUrl + getUrlConnect(dataUrl, "version", wapLoginFree.getVersion());
                if (CommonUtils.checkString(wapLoginFree.getHalfScreen()))
                    dataUrl = dataUrl + getUrlConnect(dataUrl, "halfScreen", wapLoginFree.getHalfScreen());
                if (wapLoginFree.getDayNightChange() != 1)
                    dataUrl = dataUrl + getUrlConnect(dataUrl, "dayNightChange", wapLoginFree.getDayNightChange() + "");
                if (CommonUtils.checkString(wapLoginFree.getCourseId()))
                    dataUrl = dataUrl + getUrlConnect(dataUrl, "courseId", wapLoginFree.getCourseId());
                // When the callback's showRobot returns true, mach_key=1 is appended.
                if (PayCreater.getInstance().callBack.showRobot()) {
                    dataUrl = dataUrl + getUrlConnect(dataUrl, "mach_key", "1");
                }
                break;
            case "2":
                dataUrl = getBaseUrl("item") + "c/" + wapLoginFree.getComId() + ".html";
                if (CommonUtils.checkString(wapLoginFree.getXn_key()))
                    dataUrl = dataUrl + getUrlConnect(dataUrl, "xn_key", wapLoginFree.getXn_key());
                if (CommonUtils.checkString(wapLoginFree.getVersion()))
                    dataUrl = dataUrl + getUrlConnect(dataUrl, "version", wapLoginFree.getVersion());
                // Unlike case "1", the raw value is not passed through: 2 maps to "0" and any
                // other value to "1".
                dataUrl = dataUrl + (wapLoginFree.getXnSwitch() != 2 ? getUrlConnect(dataUrl, "xnSwitch", "1") : getUrlConnect(dataUrl, "xnSwitch", "0"));
                if (CommonUtils.checkString(wapLoginFree.getHalfScreen()))
                    dataUrl = dataUrl + getUrlConnect(dataUrl, "halfScreen", wapLoginFree.getHalfScreen());
                break;
            case "4":
                // Since dataUrl is still "", the result is just the muc root plus "order/list".
                dataUrl = dataUrl + getBaseUrl("muc") + "order/list";
                break;
            case "8":
                dataUrl = dataUrl + getBaseUrl("muc") + "classupdate/" + wapLoginFree.getClassId() + "/" + wapLoginFree.getChapterId() + "/" + wapLoginFree.getClass_studentId();
                break;
            case "9":
                dataUrl = dataUrl + getBaseUrl("muc") + "classchange/" + wapLoginFree.getClassId() + "/" + wapLoginFree.getClass_studentId() + "/" + wapLoginFree.getClassTypeId() + "/" + wapLoginFree.getPeriodId() + "/" + wapLoginFree.getLectureId();
                break;
            case "10":
                dataUrl = dataUrl + getBaseUrl("muc") + "classrebuild/" + wapLoginFree.getClassId() + "/" + wapLoginFree.getClass_studentId() + "/" + wapLoginFree.getClassTypeId() + "/" + wapLoginFree.getPeriodId() + "/" + wapLoginFree.getLectureId();
                break;
            case "11":
                dataUrl = dataUrl + getBaseUrl("muc") + "classdropout/" + wapLoginFree.getClassId() + "/" + wapLoginFree.getClass_studentId();
                break;
            case "12":
                // The query is built inline with '?', so the final appType suffix joins with '&'.
                dataUrl = dataUrl + getBaseUrl("muc") + "insurance?classId=" + wapLoginFree.getClassId() + "&orderId=" + wapLoginFree.getOrderId() + "&classStudentId=" + wapLoginFree.getClass_studentId();
                break;
            case "13":
                dataUrl = dataUrl + getBaseUrl("muc") + "agreement?classId=" + wapLoginFree.getClassId() + "&orderId=" + wapLoginFree.getOrderId() + "&classStudentId=" + wapLoginFree.getClass_studentId();
                break;
            case "16":
                dataUrl = dataUrl + getBaseUrl("muc") + "burse?classTypeId=" + wapLoginFree.getClassTypeId() + "&classStudentId=" + wapLoginFree.getClass_studentId();
                break;
            case "17":
                dataUrl = dataUrl + getBaseUrl("muc") + "evaluate?classId=" + wapLoginFree.getClassId() + "&classTypeId=" + wapLoginFree.getClassTypeId() + "&classStudentId=" + wapLoginFree.getClass_studentId();
                break;
            case "18":
                dataUrl = dataUrl + getBaseUrl("muc") + "uselist";
                break;
            case "19":
                dataUrl = dataUrl + getBaseUrl("muc") + "noticelist?ct=" + wapLoginFree.getClassTypeId() + "&ci=" + wapLoginFree.getClassId() + "&s=" + wapLoginFree.getSkuId() + "&userId=" + wapLoginFree.getUserId();
                break;
            case "20":
                dataUrl = dataUrl + getBaseUrl("muc") + "noticeInfo?nid=" + wapLoginFree.getNid() + "&ci=" + wapLoginFree.getCi() + "&userId=" + wapLoginFree.getUserId();
                break;
            case "22":
                // skuId is added only when non-empty per TextUtils.isEmpty, while most other
                // checks use CommonUtils.checkString.
                if (TextUtils.isEmpty(wapLoginFree.getSkuId())) {
                    dataUrl = dataUrl + getBaseUrl("muc") + "upinsurance?classId=" + wapLoginFree.getClassId() + "&orderId=" + wapLoginFree.getOrderId() + "&classStudentId=" + wapLoginFree.getClass_studentId();
                } else {
                    dataUrl = dataUrl + getBaseUrl("muc") + "upinsurance?classId=" + wapLoginFree.getClassId() + "&orderId=" + wapLoginFree.getOrderId() + "&classStudentId=" + wapLoginFree.getClass_studentId() + "&skuId=" + wapLoginFree.getSkuId();
                }
                break;
            case "23":
                dataUrl = dataUrl + getBaseUrl("muc") + "upagreement?classId=" + wapLoginFree.getClassId() + "&orderId=" + wapLoginFree.getOrderId() + "&classStudentId=" + wapLoginFree.getClass_studentId();
                break;
            case "30":
                dataUrl = dataUrl + getBaseUrl("muc") + "appointmentlist?classStudentId=" + wapLoginFree.getClass_studentId();
                break;
            case "31":
                dataUrl = dataUrl + getBaseUrl("muc") + "appointmentshow?classStudentId=" + wapLoginFree.getClass_studentId();
                break;
            case "33":
                dataUrl = dataUrl + getBaseUrl("muc") + "authority";
                break;
            case "43":
                PayCreater.getInstance().setBookPay(true);
                // Assigns instead of appending, which gives the same result because dataUrl is
                // still "".
                dataUrl = getBaseUrl("item") + "b/" + wapLoginFree.getComId() + ".html";
                break;
            case "44":
                dataUrl = dataUrl + getBaseUrl("mbook") + "paySuccess?orderNum=" + wapLoginFree.getOrderId() + "&payNum=" + wapLoginFree.getPayNum();
                break;
            case "45":
                dataUrl = dataUrl + getBaseUrl("mbook") + "payFail?&payNum=" + wapLoginFree.getPayNum();
                break;
            case "46":
                PayCreater.getInstance().setBookPay(true);
                // The path already carries a query, so the optional xn_key and version join with
                // '&'.
                dataUrl = dataUrl + getBaseUrl("muc") + "bookorder?bookShop=" + wapLoginFree.getBookShop() + "&closePay=" + wapLoginFree.getClosePay();
                if (CommonUtils.checkString(wapLoginFree.getXn_key())) {
                    dataUrl += getUrlConnect(dataUrl, "xn_key", wapLoginFree.getXn_key());
                }
                if (CommonUtils.checkString(wapLoginFree.getVersion())) {
                    dataUrl += getUrlConnect(dataUrl, "version", wapLoginFree.getVersion());
                }
                break;
            case "47":
                dataUrl = dataUrl + getBaseUrl("muc") + "coupon";
                break;
            case "50":
                // confirmOrder has no query yet, so whichever optional key comes first gets '?'.
                // The channel value is sent under the key "channels".
                dataUrl = dataUrl + getBaseUrl("morder") + "confirmOrder";
                if (CommonUtils.checkString(wapLoginFree.getVoucher())) {
                    dataUrl = dataUrl + getUrlConnect(dataUrl, "voucher", wapLoginFree.getVoucher());
                }
                if (CommonUtils.checkString(wapLoginFree.getVersion())) {
                    dataUrl = dataUrl + getUrlConnect(dataUrl, "version", wapLoginFree.getVersion());
                }
                if (CommonUtils.checkString(wapLoginFree.getChannel())) {
                    dataUrl = dataUrl + getUrlConnect(dataUrl, "channels", wapLoginFree.getChannel());
                }
                break;
            case "51":
                // version is always sent, even when empty, and deviceId comes from
                // CommonUtils.getUniqueID.
                dataUrl = dataUrl + getBaseUrl("mlist") + "complaint?classId=" + wapLoginFree.getClassId() + "&version=" + wapLoginFree.getVersion() + "&deviceId=" + CommonUtils.getUniqueID();
                break;
            case "53":
                dataUrl = dataUrl + getBaseUrl("share") + "people";
                break;
            case "54":
                dataUrl = dataUrl + getBaseUrl("share") + "record";
                break;
            case "55":
                dataUrl = dataUrl + getBaseUrl("mlist") + "mockranking/rankinglist?skuId=" + wapLoginFree.getSkuId() + "&uid=" + wapLoginFree.getUid()
                        + "&userPaperId=" + wapLoginFree.getUserPaperId() + "&contestId=" + wapLoginFree.getContestId()
                        + "&paperId=" + wapLoginFree.getPaperId() + "&mockName=" + wapLoginFree.getMockName();
                break;
            case "56":
                dataUrl = dataUrl + getBaseUrl("muc") + "card/mode";
                break;
            case "58":
                dataUrl = dataUrl + getBaseUrl("muc") + "testsquery/" + wapLoginFree.getSkuId();
                // extType is added only when non-zero, with '?' because the testsquery path has no
                // query; for example extType 3 gives ".../testsquery/<skuId>?extType=3".
                if (wapLoginFree.getExtType() != 0) {
                    dataUrl = dataUrl + "?extType=" + wapLoginFree.getExtType();
                }
                break;
            case "60":
                // This is the only case that sets bookShop, which stays true in the singleton
                // until the next getWapLoginUrl call resets it.
                PayCreater.getInstance().setBookShop(true);
                dataUrl = dataUrl + getBaseUrl("mlist") + "bookshop?tabType=" + wapLoginFree.getTabType()
                        + "&version=" + wapLoginFree.getVersion() + "&xnSwitch=" + wapLoginFree.getXnSwitch() + "&skuId=" + wapLoginFree.getSkuId();
                break;
            case "61":
                // The promotion path ends in ".html" and then starts its own query, so share,
                // version, groupId and channel are always present, even when empty.
                dataUrl = dataUrl + getBaseUrl("mlist") + "p/" + wapLoginFree.getPromotionId() + ".html" + "?share=" + wapLoginFree.getShare()
                        + "&version=" + wapLoginFree.getVersion() + "&groupId=" + wapLoginFree.getGroupId() + "&channel=" + wapLoginFree.getChannel();
                break;
            case "62":
                dataUrl = dataUrl + getBaseUrl("muc") + "score/explain/sign";
                break;
            case "66":
                PayCreater.getInstance().setBookPay(true);
                // Cases 66 and 67 mark bookPay like 43 and 46, so the flag ends up true only for
                // these book flows.
                dataUrl = dataUrl + getBaseUrl("mbook") + "PayOrder?payNum=" + wapLoginFree.getPayNum();
                break;
            case "67":
                PayCreater.getInstance().setBookPay(true);
                dataUrl = dataUrl + getBaseUrl("mbook") + "coupon";
                break;
            case "68":
                dataUrl = dataUrl + getBaseUrl("muc") + "learnrank?userId=" + wapLoginFree.getUserId() + "&classId=" + wapLoginFree.getClassId();
                break;
            case "63":
                dataUrl = dataUrl + getBaseUrl("muc") + "score/explain/task";
                break;
            case "64":
                dataUrl = dataUrl + getBaseUrl("muc") + "score/invite";
                break;
            case "69":
                // getType() supplies a path segment before the query, and
                // getGetType/getGetTypeValue are separate query values.
                dataUrl = dataUrl + getBaseUrl("muc") + "score/convert/details/" + wapLoginFree.getType() + "?userId=" + wapLoginFree.getUserId() + "&comId=" + wapLoginFree.getComId() + "&actId=" + wapLoginFree.getActId() +
                        "&getType=" + wapLoginFree.getGetType() + "&getTypeValue=" + wapLoginFree.getGetTypeValue();
                break;
            case "70":
                dataUrl = dataUrl + getBaseUrl("muc") + "score/prizedraw?userId=" + wapLoginFree.getUserId();
                break;
            case "71":
                dataUrl = dataUrl + getBaseUrl("muc") + "score/feedback?userId=" + wapLoginFree.getUserId();
                break;
            case "72":
                dataUrl = dataUrl + getBaseUrl("muc") + "score/convert/books?skuId=" + wapLoginFree.getSkuId();
                break;
            case "73":
                // Cases 73, 74 and 75 send the same six keys and differ only in root and path.
                // Each value is appended even when empty.
                dataUrl = dataUrl + getBaseUrl("mlist") + "flashsale?skuId="
                        + wapLoginFree.getSkuId() + "&xnSwitch=" + wapLoginFree.getXnSwitch()
                        + "&version=" + wapLoginFree.getVersion() + "&tabType="
                        + wapLoginFree.getTabType() + "&flashSaleId=" + wapLoginFree.getFlashSaleId() + "&xnNum=" + wapLoginFree.getXnNum();
                break;
            case "74":
                dataUrl = dataUrl + getBaseUrl("mlist") + "bookhot?skuId="
                        + wapLoginFree.getSkuId() + "&xnSwitch=" + wapLoginFree.getXnSwitch()
                        + "&version=" + wapLoginFree.getVersion() + "&tabType="
                        + wapLoginFree.getTabType() + "&flashSaleId=" + wapLoginFree.getFlashSaleId() + "&xnNum=" + wapLoginFree.getXnNum();
                break;
            case "75":
                dataUrl = dataUrl + getBaseUrl("mbook") + "shopcart?skuId="
                        + wapLoginFree.getSkuId() + "&xnSwitch=" + wapLoginFree.getXnSwitch()
                        + "&version=" + wapLoginFree.getVersion() + "&tabType="
                        + wapLoginFree.getTabType() + "&flashSaleId=" + wapLoginFree.getFlashSaleId() + "&xnNum=" + wapLoginFree.getXnNum();
                break;
            case "76":
                dataUrl = dataUrl + getBaseUrl("muc") + "courseactivation?classStudentId=" + wapLoginFree.getClass_studentId();
                break;
            // An unmatched type leaves dataUrl as "", so the method returns only
            // "?appType=N&os=2".
            default:
                break;
        }

        // 无参数时去掉结尾的斜杠再拼接公共参数
        if (!dataUrl.contains("?") && dataUrl.endsWith("/")) {
            dataUrl = dataUrl.substring(0, dataUrl.length() - 1);
        }
        return dataUrl + (dataUrl.contains("?") ? "&" : "?") + "appType=" + PayCreater.getInstance().appType + "&os=2";
    }

    /**
     * Sets urlType, os=2 and appType on the request before choosing a route, so both routes see
     * the same fields.
     */
    public static String getWapUrl(String urlType, WapLoginFree wapLoginFree) {
        wapLoginFree.setUrlType(urlType);
        wapLoginFree.setOs(2);
        // A zero appType is replaced by 1 in the shared singleton, so this persists for every
        // later URL, including those built by jumpToWebView.
        if (PayCreater.getInstance().appType == 0) {
            PayCreater.getInstance().appType = 1;
        }
        wapLoginFree.setAppType(PayCreater.getInstance().appType);
        // The direct builder runs only when the callback's openCookie is true and urlType is
        // listed in URL_TYPES. Otherwise Gson serializes the request and the callback's user info,
        // and WapLoginFreeUtis builds the URL from those two JSON strings.
        if (PayCreater.getInstance().callBack.openCookie() && URL_TYPES.contains("," + urlType + ",")) {
            return getWapLoginUrl(wapLoginFree);
        }
        Gson gson = new Gson();
        String gsonWapLoginFree = gson.toJson(wapLoginFree);
        String gsonuser = gson.toJson(PayCreater.getInstance().callBack.getWapUserInfo());
        return WapLoginFreeUtis.getWapLoginFreeUrl(gsonuser, gsonWapLoginFree);
    }

    /**
     * Calls getWapLoginUrl directly, bypassing the openCookie and URL_TYPES check, so types such
     * as 44, 45 and 76 are reached this way. It does not set os or adjust appType, so the suffix
     * uses whatever appType the singleton holds. FLAG_ACTIVITY_NEW_TASK is required when the
     * Context is not an Activity. The extras passed are urlType, the title under "scene", and the
     * built url.
     */
    public static void jumpToWebView(Context context, WapLoginFree wapLoginFree,String title) {
        Intent intent = new Intent(context, PayWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("urlType", wapLoginFree.getUrlType());
        intent.putExtra("scene",title);
        intent.putExtra("url", getWapLoginUrl(wapLoginFree));
        context.startActivity(intent);
    }
}
