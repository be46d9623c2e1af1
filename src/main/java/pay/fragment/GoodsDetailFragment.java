/*
 * Hosts a pay and goods page inside an AgentWeb-managed WebView and turns the page's navigations
 * into native actions. initData reads the fragment arguments, builds the start URL and creates the
 * presenter and file chooser. initView then builds the WebView and loads that URL. The
 * WebViewClient intercepts each URL, pulls a JSON object out of it and, by which key is set,
 * starts login, order payment, sharing, navigation or finishing the activity. Payment results come
 * back through payHandler, which reports to the shared PayCreater callback. EventBus events reload
 * the page or load a finishing URL, and the lifecycle methods forward to AgentWeb.
 */
package pay.fragment;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.andrefrsousa.superbottomsheet.view.SlidingConflictWebView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.net.URLDecoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evdanix.ssx.app_ssx.R;
import pay.clientZfb.PayResultString;
import pay.clientZfb.HbZfbPayer;
import pay.clientZfb.ZfbPayTask;
import com.evdanix.tool_core.net.BaseModel;
import pay.clientZfb.paypost.PayDetailsCallBack;
import pay.clientZfb.paypost.PayListEntity;
import pay.clientZfb.paypost.PayPresenter;
import pay.clientZfb.paypost.ZfbSignInfoCallBack;
import pay.clientZfb.paypost.creater.CallBack;
import pay.clientZfb.paypost.creater.PayCreater;
import pay.freelogin.CommonUtils;
import pay.freelogin.WapJumpUtils;
import pay.freelogin.WapLoginFree;
import pay.webview.FinishPayWebEvent;
import pay.webview.NormalWebActivity;
import pay.webview.WebViewSettings;

import webutils.PayResultMap;
import utils.ToastUtils;
import cookie.WebCookieUtils;
import webutils.FileChooser;

import webbridge.JsReloadListener;
import webbridge.TitleCallback;
import com.evdanix.tool_core.helper.EventBusHelper;
import webbridge.ReloadEvent;
import webbridge.JsBridge;

/**
 * Most fields are filled in onCreateView through initData, so webView, agentWeb and presenter are
 * null until the view exists. initData must run before initView, because initView loads wapUrl and
 * passes presenter to the JS bridge.
 */
public class GoodsDetailFragment extends Fragment implements View.OnClickListener, JsReloadListener {
    private SlidingConflictWebView webView;

    /**
     * Read from the "urlType" argument; the values "10", "12", "13" and "17" change the toast and
     * the reload event when a page reports status "0".
     */
    private String urlType;
    /**
     * Starts from PayCreater's shared flag in initData and is then switched by the URL rules in
     * both client callbacks. loginWithScheme, payOrder and payHandler read it to choose book
     * callbacks over regular ones.
     */
    public boolean isBookPay = false;
    public boolean isShopPage = false;
    /**
     * Built in initData from the wap login parameters and loaded first by initView. The status "0"
     * branch also reads it to pick the toast text.
     */
    private String wapUrl;
    private String scene;
    private String otherType;
    private String classId;
    private String comId;

    private RelativeLayout contentLayout;
    private FrameLayout robotLayout;
    private PayPresenter presenter;
    private AgentWeb agentWeb;
    private FileChooser fileChooser;

    /**
     * Controls navigation for the page. Every http(s) URL is loaded by this client itself, so the
     * stage flags can be updated before each load.
     */
    private WebViewClient webViewClient = new WebViewClient() {


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.i("webtrace", "onPageStarted");

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.i("webtrace", "onPageFinished");
            // Page titles longer than 12 characters are cut and marked, so a 20-character title
            // becomes its first 12 characters plus "...", 15 in all. The result is kept in title
            // and passed to titleCallback when one is set.
            String tempTitle = view.getTitle();
            if (CommonUtils.checkString(tempTitle)) {
                if (tempTitle.length() > 12) tempTitle = tempTitle.substring(0, 12) + "...";
                title = tempTitle;
                if (titleCallback != null) {
                    titleCallback.onTitle(title);
                }
            }

            if (url.contains("")) {
            }

            if (url.contains("") || url.contains("/bookorder/book")//下单流程
            ) {
                // Both the fragment's own flag and the shared PayCreater flag are set, so code
                // that reads only PayCreater agrees with this page.
                isBookPay = true;
                PayCreater.getInstance().setBookPay(true);
            } else if (url.contains("") || url.contains("/bookorder/class") ||
                    url.contains("/order/list")) {
                isBookPay = false;
                PayCreater.getInstance().setBookPay(false);
            }
            if (url.contains("")) {
                isShopPage = true;
            } else isShopPage = false;
            if (url.contains("/shopcart")) {
            }

            // Only the local flag changes here; PayCreater's flag keeps whatever the branch above
            // gave it.
            if (url.contains(".vendor.example/PayOrder?")) {
                isBookPay = true;
            }

            if (url.contains("") || url.contains("vendor.example/live")) {
            } else {
                robotLayout.setVisibility(View.GONE);
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true cancels the navigation, so requests without a usable URL are dropped
            // instead of loaded.
            if (request == null) {
                return true;
            }
            if (request.getUrl() == null) {
                return true;
            }
            String stringUrl = request.getUrl().toString();

            if (!CommonUtils.checkString(stringUrl)) {
                return true;
            }
            // Hands off to the String overload, so newer and older WebView versions run through
            // the same rules.
            return shouldOverrideUrlLoading(view, stringUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            if (!CommonUtils.checkString(url)) {
                return true;
            }
            // The buy-button callback is only a notification; the method goes on to the rules
            // below for the same URL.
            if (url.contains("vendor.example/order/confirmRoute?") ||
                    url.contains("vendor.example/confirmOrder?"))
            {
                PayCreater.getInstance().callBack.onClickGoodsDetailBuyBtn();
            }
            if (url.contains("detail.m.tmall.com") || url.contains(""))//天猫
            {
                // Returning false lets the WebView load this URL itself, without the JSON parsing
                // and cookie sync below.
                return false;
            }

            if (url.contains("a.app.qq.com/o/simple.jsp?pkgname=YOUR_PACKAGE_NAME")) {
                PayCreater.getInstance().callBack.jumpToClass(new Bundle());
                // Finishes the host activity after asking the callback to open the class page, and
                // consumes the navigation.
                getActivity().finish();
                return true;
            }

            // Any URL that is not http or https is handed to an external app with ACTION_VIEW.
            // When no activity can resolve it, the navigation is still consumed and nothing opens.
            // If building or starting the intent throws, false lets the WebView try the URL
            // itself.
            if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                try {
                    // 以下固定写法
                    final Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));

                    if (canHandleIntent(intent)) {
                        startActivity(intent);
                    }
                } catch (Exception e) {

                    return false;
                }

                return true;
            }

            Matcher matcher = null;
            try {
                String decode = URLDecoder.decode(url.replaceAll("%20", "\\+")
                        .replaceAll(":", "").replaceAll("/", ""), "utf-8");

                String patternText = "";
                Pattern compile = Pattern.compile(patternText, Pattern.CASE_INSENSITIVE);

                matcher = compile.matcher(decode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (matcher == null) {
                view.loadUrl(url);
            } else {
                if (matcher.find()) {
                    // The first match is parsed as JSON, and any absent key reads as null. The
                    // branches below run in priority order and only the first one whose value
                    // passes checkString acts: goodsId, promotionId, bookorder_skuId, orderId,
                    // status, classId, bdUrl, haimiUrl, serviceKey, appType, then shareId.
                    JSONObject jsonObject = JSON.parseObject(matcher.group());
                    String orderId = jsonObject.getString("orderId");
                    String goodsId = jsonObject.getString("");
                    String bookorderId = jsonObject.getString("bookorder_skuId");
                    String status = jsonObject.getString("status");
                    // This local classId hides the field of the same name, so the branches below
                    // use the value from the URL's JSON; the status branch reaches the field
                    // through GoodsDetailFragment.this.
                    String classId = jsonObject.getString("classId");
                    String bdUrl = jsonObject.getString("bdUrl");
                    String haimiUrl = jsonObject.getString("haimiUrl");
                    String serviceKey = jsonObject.getString("serviceKey");
                    String appType = jsonObject.getString("appType");
                    String shareId = jsonObject.getString("");
                    String promotionId = jsonObject.getString("promotionId");
                    String purchPoint = jsonObject.getString("purchPoint");
                    CallBack callBack = PayCreater.getInstance().callBack;
                    if (CommonUtils.checkString(goodsId)) {
                        // Blank promotion and group ids make loginWithScheme take its commodityid
                        // path.
                        loginWithScheme(goodsId, "", "");
                    } else if (CommonUtils.checkString(promotionId)) {
                        String groupId = jsonObject.getString("groupId");
                        // goodsId failed its check to reach here, but loginWithScheme ignores it
                        // when promotionId is set.
                        loginWithScheme(goodsId, promotionId, groupId);
                    } else if (CommonUtils.checkString(bookorderId)) {
                        ToastUtils.show("bookorder_skuId:" + bookorderId);
                    } else if (CommonUtils.checkString(orderId)) {
                        String hbFqSellerId = jsonObject.getString("");
                        String hbFqSellerPercent = jsonObject.getString("hb_fq_seller_percent");
                        String voucherNo = jsonObject.getString("voucherNo");
                        payOrder(orderId, voucherNo, hbFqSellerId, hbFqSellerPercent);
                    } else if (CommonUtils.checkString(status) && callBack != null) {
                        // Status "1" only shows a toast and status "0" also notifies the callback;
                        // any other status only falls through. In every case the activity is
                        // finished afterwards.
                        switch (status) {
                            case "1":
                                ToastUtils.show("");
                                break;
                            case "0":
                                // Only the evaluate page with appType 1 gets the growth-value
                                // message; otherwise the text depends on whether urlType is "10".
                                ToastUtils.show(wapUrl.contains(".vendor.example/evaluate") && PayCreater.getInstance().appType == 1 ? "恭喜 课程评价完成 成长值+1" : (urlType.equals("10") ? "" : ""));
                                if (urlType.equals("17") || urlType.equals("13") || urlType.equals("12")) {
                                    // Posts a ReloadEvent over EventBus for urlType "17", "13" or
                                    // "12", so subscribers such as onReload reload their pages.
                                    EventBusHelper.post(new ReloadEvent());
                                }
                                Bundle bundle0 = new Bundle();
                                // The "baoxian" marker and the class id from this fragment's
                                // arguments are passed on only for that otherType. urlType is
                                // always included.
                                if (!TextUtils.isEmpty(otherType) && otherType.equals("baoxian")) {
                                    bundle0.putString("otherType", "baoxian");
                                    bundle0.putString("classID", GoodsDetailFragment.this.classId);
                                }
                                bundle0.putString("urlType", urlType);
                                PayCreater.getInstance().callBack.operate(bundle0);
                                break;

                        }
                        getActivity().finish();
                    } else if (CommonUtils.checkString(classId) && callBack != null) {
                        // The activity is finished before jumping, so the class page opens in
                        // place of this screen.
                        getActivity().finish();
                        Bundle bundle = new Bundle();
                        bundle.putString("classId", classId);
                        if (PayCreater.getInstance().isSSX)
                            getActivity().finish();
                        callBack.jumpToClass(bundle);
                    } else if (CommonUtils.checkString(bdUrl) && callBack != null) {
                        // bdUrl and haimiUrl each open a separate NormalWebActivity with the URL
                        // as the "url" extra. This fragment stays open.
                        Intent intent = new Intent(getContext(), NormalWebActivity.class);
                        intent.putExtra("url", bdUrl);
                        startActivity(intent);
                    } else if (CommonUtils.checkString(haimiUrl) && callBack != null) {
                        Intent intent = new Intent(getContext(), NormalWebActivity.class);
                        intent.putExtra("url", haimiUrl);
                        startActivity(intent);
                    } else if (CommonUtils.checkString(serviceKey) && callBack != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("serviceKey", serviceKey);
                        // The whole parsed JSON goes along as a string, so the receiver can read
                        // keys this fragment does not.
                        bundle.putString("jsonObject", jsonObject.toJSONString());
                        bundle.putString("classId", classId);
                        callBack.jumpToZhichi(bundle);
                        Log.d("payment", "");
                        getActivity().finish();
                    } else if (CommonUtils.checkString(appType)) {
                        if (url.contains("http://booksuccess")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("appType", appType);
                            bundle.putString("purchPoint", purchPoint);
                            callBack.operateBookSuccess(bundle);
                            Log.d("payment", "");
                            getActivity().finish();
                        }
                    } else if (CommonUtils.checkString(shareId)) {
                        // 解析分享页面数据 调用分享接口
                        String goodName = jsonObject.getString("title");
                        String goodImg = jsonObject.getString("img");
                        int shareType = jsonObject.getInteger("type");
                        String shareExtra = jsonObject.getString("");
                        // Sends the title, image, share id and type from the page to the
                        // presenter's purchase-share call.
                        presenter.sharePurchase(shareType, goodName, shareId, goodImg, shareExtra);
                    }
                } else {
                    // When the page URL carries no JSON match, it loads in place like a normal
                    // link.
                    view.loadUrl(url);
                }
            }

            // Cookies are synced for every http(s) URL that reaches this point, including ones
            // handled by a JSON branch.
            WebCookieUtils.syncCookie(getContext(), url);
            //支付阶段控制
            if (url.contains("") || url.contains("/bookorder/book")//下单流程
            ) {
                isBookPay = true;
                PayCreater.getInstance().setBookPay(true);
            } else if (url.contains("") || url.contains("/bookorder/class") ||
                    url.contains("/order/list")) {
                isBookPay = false;
                PayCreater.getInstance().setBookPay(false);
            }
            if (url.contains("")) {
                isShopPage = true;
            } else isShopPage = false;
            // Always consumed: the loads needed have already been started with view.loadUrl above.
            return true;
        }




        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load on any certificate error, so such pages never show.
            handler.cancel();
        }
    };
    /**
     * Tracks page titles and answers the page's file upload requests through fileChooser.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String tempTitle) {
            super.onReceivedTitle(view, tempTitle);
            if (CommonUtils.checkString(tempTitle)) {
                // Same 12-character cut as onPageFinished, so a title arriving by either path
                // looks the same.
                if (tempTitle.length() > 12) tempTitle = tempTitle.substring(0, 12) + "...";
                title = tempTitle;
                if (titleCallback != null) {
                    titleCallback.onTitle(title);
                }
            }
        }


        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            final String[] acceptTypes = fileChooserParams.getAcceptTypes();

            // With no accept types, the request is completed with null right away so the page is
            // not left waiting.
            if (acceptTypes.length == 0) {
                filePathCallback.onReceiveValue(null);
                return true;
            }
            fileChooser.setFilePathCallback(filePathCallback);

            // Only the first accept type is checked; any type containing "video" records a video,
            // every other type opens the general chooser.
            if (acceptTypes[0].contains("video"))
                fileChooser.recordVideo();
            else
                fileChooser.showChooser();

            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            // The single-Uri callbacks are stored in fileChooser before the picker opens, and the
            // picker is started with request code 1. This overload always asks for images.
            fileChooser.setUploadMessage(valueCallback);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(
                    Intent.createChooser(intent, "File Chooser"),
                    1);
        }

        @Override
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            fileChooser.setUploadMessage(valueCallback);
            // A video type records; otherwise any file type may be picked, again with request code
            // 1.
            if (acceptType.contains("video"))
                fileChooser.recordVideo();
            else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(Intent.createChooser(intent, "File Browser"), 1);
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            fileChooser.setUploadMessage(valueCallback);
            if (acceptType.contains("video"))
                fileChooser.recordVideo();
            else fileChooser.showChooser();
        }
    };

    /**
     * Builds the scheme login bundle for a commodity and hands it to the shared callback's login.
     * A promotionId takes precedence: the promotion and optional group id are sent, and goodsId is
     * not sent as commodityid.
     */
    public void loginWithScheme(String goodsId, String promotionId, String groupId) {
        Bundle mArgs = new Bundle();
        mArgs.putString("type", "duiaapp");
        mArgs.putString("task", "scheme");
        mArgs.putString("taskdata", "commodity");
        mArgs.putString("sourcePosition", PayCreater.getInstance().getSourcePosition());
        mArgs.putBoolean("isBookPay", isBookPay);
        mArgs.putBoolean("isBookShop", PayCreater.getInstance().isBookShop());

        if (CommonUtils.checkString(promotionId)) {
            mArgs.putString("promotionId", promotionId);
            if (CommonUtils.checkString(groupId)) {
                mArgs.putString("groupId", groupId);
            }
            mArgs.putBoolean("isBookPay", isBookPay);
            mArgs.putBoolean("isBookShop", PayCreater.getInstance().isBookShop());
        } else {
            mArgs.putString("commodityid", goodsId);
        }

        PayCreater.getInstance().callBack.login(mArgs);
    }

    /**
     * The robot shows only when the caller asks for it and the shared callback also allows it.
     */
    public void setRobotVisible(boolean robotVisible) {
        robotLayout.setVisibility(robotVisible && PayCreater.getInstance().callBack.showRobot() ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores orderId in PayCreater first, because payHandler reads the order id back from there
     * when the result arrives. Installment signing is used only when both seller id and percent
     * are present; otherwise regular signing is used. Either payer posts its result to payHandler,
     * and the wx branch goes to the presenter.
     */
    public void payOrder(String orderId, String voucherNo, String hbFqSellerId, String hbFqSellerPercent) {
        PayCreater.getInstance().setOrderId(orderId);
        presenter.findPayDetails(orderId, voucherNo, isBookPay, new PayDetailsCallBack() {
            @Override
            public void successCallZfbPay(PayListEntity payListEntity) {
                if (CommonUtils.checkString(hbFqSellerId) && CommonUtils.checkString(hbFqSellerPercent)) {//花呗分期
                    presenter.getZFBHbPayInfo(payListEntity.getPayNum(), hbFqSellerId, new ZfbSignInfoCallBack() {
                        @Override
                        public void success(String orderInfo) {
                            HbZfbPayer payTask = new HbZfbPayer();
                            payTask.pay(getActivity(), payHandler, orderInfo);
                        }
                    });
                } else {//常规支付宝支付
                    presenter.getZFBPayInfo(payListEntity.getPayNum(), new ZfbSignInfoCallBack() {
                        @Override
                        public void success(String orderInfo) {
                            ZfbPayTask payTask = new ZfbPayTask();
                            payTask.pay(getActivity(), payHandler, orderInfo);
                        }
                    });
                }
            }

            @Override
            public void faileCallZfbPay(PayListEntity payListEntity) {

            }

            @Override
            public void callwxPay(String orderInfo) {
                presenter.wxWapPayPackage(orderInfo, isBookPay);
            }

            @Override
            public void postException(BaseModel baseModel) {

            }

            @Override
            public void postErro(Throwable throwable) {

            }

        });
    }


    /**
     * Receives payer results. For what 1, msg.obj may be a Map or a String; both are reduced to a
     * resultStatus code and compared. For what 2, msg.obj is shown as a check result.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // 返回结果

                    String resCode = "";

                    // The Map form is wrapped in PayResultMap and any other object is cast to
                    // String and parsed by PayResultString.
                    if (msg.obj instanceof Map)
                    {
                        PayResultMap payResult = new PayResultMap((Map<String, String>) msg.obj);
                        resCode = payResult.getResultStatus();
                    } else {
                        PayResultString payResult = new PayResultString((String) msg.obj);
                        resCode = payResult.resultStatus;
                    }

                    CallBack callBack = PayCreater.getInstance().callBack;
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resCode, "9000")) {
                        Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                        if (callBack != null) {
                            if (isBookPay) {
                                callBack.payBookSuccess(PayCreater.getInstance().orderId);
                            } else {
                                callBack.updateUserState();//支付完成后更新用户信息
                                callBack.paySuccess(PayCreater.getInstance().orderId);
                            }
                        }
                        Log.d("payment", "");
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        if (TextUtils.equals(resCode, "6001")) {
                            Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(resCode, "8000")) {
                            // 如果状态是正在处理中的，可以提示用户交易正在处理中，稍后查询支付结果
                            Toast.makeText(getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                            if (callBack != null) {
                                if (isBookPay) {
                                    callBack.payBookFail(PayCreater.getInstance().orderId);
                                } else {
                                    callBack.payFail(PayCreater.getInstance().orderId);
                                }
                            }
                            Log.d("payment", "");
                        }
                    }
                    break;
                }
                case 2: {
                    Toast.makeText(getActivity(), "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 绑定控件
     */
    private void bindViews(View view) {
        contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
        robotLayout = (FrameLayout) view.findViewById(R.id.fl_pay_robot);
        robotAnimation = (LottieAnimationView) view.findViewById(R.id.iv_pay_robot);
        robotLayout.setOnClickListener(this);
    }

    private LottieAnimationView robotAnimation;

    /**
     * Starts the robot's endless Lottie loop and, when the callback enables cookies, stores the
     * token first so the first request carries it. It then replaces the layout's content with a
     * new WebView wrapped by AgentWeb and loads wapUrl. The file-access settings and the
     * "supportJs" bridge are applied after go() is called.
     */
    private void initView() {
        robotAnimation.setRenderMode(RenderMode.HARDWARE);
        robotAnimation.setRepeatCount(ValueAnimator.INFINITE);
        robotAnimation.setRepeatMode(ValueAnimator.RESTART);
        robotAnimation.playAnimation();

        if (PayCreater.getInstance().callBack.openCookie())
            WebCookieUtils.setToken(getActivity(), PayCreater.getInstance().callBack.getToken());
        contentLayout.removeAllViews();
        webView = new SlidingConflictWebView(getActivity());

        // -1 is MATCH_PARENT, so the WebView fills contentLayout in both directions.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(contentLayout, new RelativeLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .setWebView(webView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.pm_webview_nonet_layout, -1)
                .closeWebViewClientHelper()
                .createAgentWeb()
                .ready()
                .go(wapUrl);
        WebViewSettings.setAllowFileAccess(agentWeb.getAgentWebSettings().getWebSettings(), false);
        WebViewSettings.setAllowFileAccessFromFileURLs(agentWeb.getAgentWebSettings().getWebSettings(), false);

        //不能 访问file的资源
        agentWeb.getAgentWebSettings().getWebSettings().setAllowUniversalAccessFromFileURLs(false);

        agentWeb.getAgentWebSettings().getWebSettings().setMinimumFontSize(8);
        // Pages reach the JsBridge under the name "supportJs"; it shares this fragment's
        // presenter.
        agentWeb.getJsInterfaceHolder().addJavaObject("supportJs", new JsBridge(getActivity(), presenter));


    }

    /**
     * Null until onCreateView has run initView.
     */
    public SlidingConflictWebView getWebView2() {
        return webView;
    }

    private String title;
    private boolean shouldFinish = false;

    /**
     * Expects arguments to be set. It copies them into fields, sets the shared scene and builds
     * wapUrl from the wap login parameters and the callback's user info. The presenter and file
     * chooser are created before bindViews and initView, because the web setup uses both. The
     * cache is cleared unless appType is 30.
     */
    public void initData(View view) {
        Bundle arguments = getArguments();
        isBookPay = PayCreater.getInstance().isBookPay();
        urlType = arguments.getString("urlType");
        scene = arguments.getString("scene");
        otherType = arguments.getString("otherType");
        classId = arguments.getString("classID");
        comId = arguments.getString("");
        shouldFinish = arguments.getBoolean("isFinish", false);

        WapLoginFree wapLoginFree = new WapLoginFree();
        wapLoginFree.setAppType(PayCreater.getInstance().appType);
        wapLoginFree.setComId(comId);
        wapLoginFree.setHalfScreen("1");
        wapUrl = WapJumpUtils.getWapUrl("2", wapLoginFree, PayCreater.getInstance().callBack.getWapUserInfo());
        PayCreater.getInstance().setScene(scene);
        presenter = new PayPresenter(getActivity(), this);
        fileChooser = new FileChooser(getActivity());
        if (PayCreater.getInstance().appType != 30)
        CommonUtils.clearCache();


        bindViews(view);
        initView();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated with attachToRoot false, and all web setup runs here, so each new
        // view gets a fresh WebView.
        View inflate = inflater.inflate(R.layout.fragment_goods_detail, container, false);
        initData(inflate);
        return inflate;
    }

    /**
     * True when at least one activity resolves the intent with MATCH_DEFAULT_ONLY; 0 matches means
     * the caller skips startActivity.
     */
    public boolean canHandleIntent(Intent intent) {
        int c = getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size();
        return c > 0;
    }


    public void onVisibilityChanged(boolean b) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per instance here and unregistered in onDestroy, so events arrive even
        // while the view is gone.
        EventBusHelper.register(this);
    }


    @Override
    public void onDestroyView() {
        // Destroys the web lifecycle with the view; onDestroy calls it again later.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }

    /**
     * Only titles that arrive after this call are delivered; title keeps the latest one either
     * way.
     */
    public void setTitleCallback(TitleCallback callback) {
        titleCallback = callback;
    }

    TitleCallback titleCallback;


    public void shareCommodity() {
        // Runs the page's commodity_info() script and passes whatever it returns to the
        // presenter's share call.
        agentWeb.getJsAccessEntrace().callJs("commodity_info()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                presenter.shareCommodityInfo(value);
            }
        });
    }

    @Override
    public void reloadWeb() {
        // Asks the page to reload itself through its appReload script; does nothing before the
        // WebView exists.
        if (agentWeb != null)
            agentWeb.getJsAccessEntrace().quickCallJs("appReload");
    }



    @Override
    public void goConfirmRoute() {
        if (agentWeb != null)
            agentWeb.getJsAccessEntrace().quickCallJs("Hybrid.goConfirmRoute()");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Scrolls the page by one pixel each time the fragment becomes visible to the user.
            webView.scrollBy(0, 1);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishPayWebEvent finishPayWebEvent) {

        Log.d("payment", "onEvent");
        Log.d("payment", "onEvent--->FinishPayWebEvent  " + finishPayWebEvent.getUrl());

        if (CommonUtils.checkString(finishPayWebEvent.getUrl())) {
            Log.d("payment", "finishPayWebEvent != null");

            shouldFinish = true;
            String url = finishPayWebEvent.getUrl();
            if (agentWeb != null) {
                agentWeb.getUrlLoader().loadUrl(url);
            }
            else
            {
                Log.d("payment", "");
            }
        }
        else {
            Log.d("payment", "");
        }


        PayCreater.getInstance().callBack.SJJ_showDialog(getActivity(), "3", PayCreater.getInstance().isSpecial ? 1 : 0);
        Log.d("payment", "SJJ_showDialog != null");

    }


    @Override
    public void onResume() {
        Log.d("payment", "onResume");
        // Resumes the WebView and syncs cookies for the current page's original URL, so cookies
        // set elsewhere while paused apply here.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
            String currentUrl = agentWeb.getWebCreator().getWebView().getOriginalUrl();
            if (CommonUtils.checkString(currentUrl)) {
                WebCookieUtils.syncCookie(getActivity(), currentUrl);
            }

        }
        super.onResume();
    }


    @Override
    public void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();

    }

    @Override
    public void onDestroy() {
        Log.d("payment", "onDestroy");
        if (PayCreater.getInstance().isClearCache())
            agentWeb.clearWebCache();
        EventBusHelper.unregister(this);
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
        PayCreater.getInstance().isSpecial = false;
        PayCreater.getInstance().setBookShop(false);
        PayCreater.getInstance().setBookPay(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReload(ReloadEvent reloadEvent) {
        if (reloadEvent == null) {
            return;
        }
        if (agentWeb == null || agentWeb.getUrlLoader() == null) {
            return;
        }
        agentWeb.getUrlLoader().reload();
    }

    @Override
    public void onClick(View v) {

        // Robot clicks open the chat robot with code 31 for the matching page URLs, and only while
        // the shared callback is set.
        if (v.getId() == R.id.fl_pay_robot) {
            if (PayCreater.getInstance().callBack == null) return;
            if (agentWeb.getWebCreator().getWebView().getUrl().contains("")) {
                PayCreater.getInstance().callBack.jumpToChatRobot(31, "");
            } else if (agentWeb.getWebCreator().getWebView().getUrl().contains("vendor.example/live")) {
                PayCreater.getInstance().callBack.jumpToChatRobot(31, "");
            }
        }
    }


}
