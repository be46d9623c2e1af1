/*
 * Hosts a shop and payment web page in an AgentWeb view and turns its navigation into native
 * actions. init, or onNewIntent for a reused activity, reads the intent extras and builds the
 * presenter and file chooser; then initViews binds the title bar and initView creates the web view
 * and loads url. The web client inspects each navigation. URLs that carry a JSON object in braces
 * are parsed and routed to login, payment, toasts or the PayCreater callback, while finished loads
 * update the title, share button, right bar, robot overlay and the book-pay flag shared with
 * PayCreater. Payment results return through payHandler, file uploads through onActivityResult and
 * FileChooser, and back presses through the URL-based rules in onKeyDown.
 */
package pay.webview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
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
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evdanix.ssx.app_ssx.R;
import pay.clientZfb.HbZfbPayer;
import pay.clientZfb.PayResultString;
import pay.clientZfb.ZfbPayTask;
import com.evdanix.tool_core.net.BaseModel;
import pay.clientZfb.paypost.PayDetailsCallBack;
import pay.clientZfb.paypost.PayListEntity;
import pay.clientZfb.paypost.PayPresenter;
import pay.clientZfb.paypost.ZfbSignInfoCallBack;
import pay.clientZfb.paypost.creater.CallBack;
import pay.clientZfb.paypost.creater.PayCreater;
import pay.freelogin.CommonUtils;

import webutils.PayResultMap;
import utils.ToastUtils;
import webutils.FileChooser;
import cookie.WebCookieUtils;

import com.evdanix.tool_core.helper.EventBusHelper;
import webbridge.JsBridge;
import webbridge.JsReloadListener;
import webbridge.ReloadEvent;

import network.NetworkUtils2;

/**
 * Implements JsReloadListener so outside code can drive the page through reloadWeb and
 * goConfirmRoute, and handles clicks on back, share, the right bar and the robot overlay itself.
 */
public class PayWebActivity extends BasePayActivity implements View.OnClickListener, JsReloadListener {

    private LottieAnimationView robotAnimation;
    private FrameLayout robotLayout;
    private ImageView shareView;
    private AgentWeb agentWeb;
    /**
     * url is the page first loaded; urlType comes from the same intent and selects the success
     * toast text, the ReloadEvent broadcast and the status-bar style.
     */
    private String url, urlType;
    private String scene;
    private TextView rightBarView;
    private RelativeLayout contentLayout;
    /**
     * Starts from PayCreater's stored value and is rewritten as book or class pages are visited;
     * it picks the book or regular payment callbacks in payHandler and is passed to every
     * presenter pay call.
     */
    public boolean isBookPay = false;//是否是书城订单
    /**
     * True while the last handled URL contains the '/p/' segment; the share button then calls
     * shareReload() instead of reading commodity_info().
     */
    public boolean isCommodityPage = false;
    private TextView titleView;
    private PayPresenter payPresenter;
    private FileChooser fileChooser;
    /**
     * When true, camera and album results go through startCrop with request 5003 before any
     * callback is answered.
     */
    private boolean needsCrop = false;//选择图片后是否需要裁剪
    /**
     * Copied from the intent; when otherType is "baoxian", both values are added to the bundle
     * sent to operate after a successful status.
     */
    private String otherType, classId;

    /**
     * Binds the title bar and content container and routes their clicks to onClick; onNewIntent
     * runs it again, which just re-binds and re-sets the listeners.
     */
    private void initViews() {
        robotLayout = findViewById(R.id.fl_pay_robot);
        robotAnimation = findViewById(R.id.iv_pay_robot);
        titleView = findViewById(R.id.tv_title);
        rightBarView = findViewById(R.id.tv_bar_right);
        rightBarView.setOnClickListener(this);
        contentLayout = findViewById(R.id.rl_content);
        findViewById(R.id.iv_back).setOnClickListener(this);
        shareView = findViewById(R.id.iv_title_share);
        shareView.setOnClickListener(this);
        robotLayout.setOnClickListener(this);
    }

    /**
     * Starts the looping robot animation, optionally writes the login token into cookies, then
     * rebuilds the AgentWeb inside contentLayout and loads url.
     */
    private void initView() {
        // 机器人动画
        robotAnimation.setRenderMode(RenderMode.HARDWARE);
        robotAnimation.setRepeatCount(ValueAnimator.INFINITE);
        robotAnimation.setRepeatMode(ValueAnimator.RESTART);
        robotAnimation.playAnimation();

        // Runs before go(url) so the first request of the new web view can already carry the token
        // cookie.
        if (PayCreater.getInstance().callBack.openCookie()) {
            WebCookieUtils.setToken(this, PayCreater.getInstance().callBack.getToken());
        }

        // Clearing the container first stops a second initView, run from onNewIntent, from
        // stacking a new web view on top of the old one.
        contentLayout.removeAllViews();
        // closeWebViewClientHelper leaves URL routing to webViewClient below; the error layout
        // replaces the page when the main frame fails to load.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(contentLayout, new RelativeLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.pm_webview_nonet_layout, -1)
                .closeWebViewClientHelper()
                .createAgentWeb()
                .ready()
                .go(url);
        // File access is switched off on the settings right after creation, together with
        // universal access from file URLs below.
        WebViewSettings.setAllowFileAccess(agentWeb.getAgentWebSettings().getWebSettings(), false);
        WebViewSettings.setAllowFileAccessFromFileURLs(agentWeb.getAgentWebSettings().getWebSettings(), false);

        agentWeb.getAgentWebSettings().getWebSettings().setAllowUniversalAccessFromFileURLs(false);
        agentWeb.getAgentWebSettings().getWebSettings().setMinimumFontSize(8);

        // Exposes a JsBridge to page scripts under the name supportJs and gives it the same
        // payPresenter that this activity uses.
        agentWeb.getJsInterfaceHolder().addJavaObject("supportJs", new JsBridge(this, payPresenter));
        // Download requests never start a download; the page only gets a toast.
        agentWeb.getWebCreator().getWebView().setDownloadListener(
                new DownloadListener() {
                    @Override
                    public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                        ToastUtils.show("暂不支持展示");
                    }
                }
        );
    }

    /**
     * Routes every navigation the web view offers: some URLs are passed to the web view, some to
     * other apps, and the rest are read for a JSON payload or re-loaded here.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        // Every certificate error cancels the load; the page never proceeds past it.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Empty or invalid URLs are swallowed and never loaded.
            if (!CommonUtils.checkString(url)) {
                return true;
            }
            //对需要回传的URL做自己的拦截
            if (url.contains("shop.example/order/confirmRoute?") || (url.contains("shop.example/confirmOrder?"))) {
                // Notifies the host of a confirm-order link but does not return, so the URL still
                // goes through the routing below.
                PayCreater.getInstance().callBack.onClickGoodsDetailBuyBtn();
            }
            // Returning false here also skips the cookie sync and the page flags at the end of the
            // method.
            if (url.contains("detail.m.tmall.com") || url.contains(".taobao.com")) {
                return false;
            }
            // This download-page link is replaced by the host's class screen, opened with an empty
            // bundle, and this activity closes.
            if (url.contains("a.app.qq.com/o/simple.jsp?pkgname=com.shop.shopapp")) {
                Bundle bundle = new Bundle();
                PayCreater.getInstance().callBack.jumpToClass(bundle);
                finish();
                return true;
            }
            try {
                String uri = url;
                // Any non-http scheme, such as an app link, is launched only when some activity
                // resolves it; otherwise it is dropped, and in both cases the web view does not
                // load it.
                if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (isInstall(intent)) {
                        startActivity(intent);
                    }
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
            Matcher matcher = null;

            try {
                // Decoding turns a percent-encoded payload such as %7B%22orderId%22%3A%2212%22%7D
                // into {"orderId":"12"}. The ':' and '/' characters are encoded first and decode
                // back unchanged, while both %20 and '+' end up as spaces.
                String decodedUrl = URLDecoder.decode(url.replaceAll("%20", "\\+")
                        .replaceAll(":", "%3A")
                        .replaceAll("/", "%2F"), "utf-8");
                // Greedy match from the first '{' to the last '}', so an object with nested braces
                // is captured whole.
                Pattern pattern = Pattern.compile("\\{.*\\}", Pattern.CASE_INSENSITIVE);
                matcher = pattern.matcher(decodedUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (matcher != null && matcher.find()) {
                // All keys are read up front; an absent key yields null, and only the first branch
                // below whose value passes checkString runs, in the order written.
                JSONObject jsonObject = JSON.parseObject(matcher.group());
                String orderId = jsonObject.getString("orderId");
                String commodityid = jsonObject.getString("comId");
                String bookorder_skuId = jsonObject.getString("bookorder_skuId");
                String isPaySuccess = jsonObject.getString("status");
                String classId = jsonObject.getString("classId");
                String bdUrl = jsonObject.getString("bdUrl");
                String haimiUrl = jsonObject.getString("haimiUrl");
                String serviceKey = jsonObject.getString("serviceKey");
                String appType = jsonObject.getString("appType");
                String thisFXXQ = jsonObject.getString("thisFXXQ");
                String promotionId = jsonObject.getString("promotionId");
                String purchPoint = jsonObject.getString("purchPoint");
                Intent intent;
                CallBack callBack = PayCreater.getInstance().callBack;
                // A commodity id opens that commodity through the host's login callback, with no
                // promotion data.
                if (CommonUtils.checkString(commodityid)) {
                    launchLogin(commodityid,"","");
                } else if (CommonUtils.checkString(promotionId)) {
                    String groupId = jsonObject.getString("groupId");
                    launchLogin(commodityid, promotionId, groupId);
                } else if (CommonUtils.checkString(bookorder_skuId)) {
                    ToastUtils.show("bookorder_skuId:" + bookorder_skuId);
                } else if (CommonUtils.checkString(orderId)) {
                    String hb_fq_num = jsonObject.getString("hb_fq_num");
                    String hb_fq_seller_percent = jsonObject.getString("hb_fq_seller_percent");
                    String voucherNo=jsonObject.getString("voucherNo");
                    startPay(orderId,voucherNo, hb_fq_num, hb_fq_seller_percent);
                } else if (CommonUtils.checkString(isPaySuccess) && callBack != null) {
                    if (isPaySuccess.equals("0")) {
                        String message = "操作成功！";
                        // Default text "操作成功！", replaced for evaluate pages when appType is 1 or
                        // when urlType is "10".
                        if (PayWebActivity.this.url.contains(".shop.example/evaluate") && PayCreater.getInstance().appType == 1) {
                            message = "恭喜 课程评价完成 成长值+1";
                        } else if (PayWebActivity.this.urlType.equals("10")) {
                            message = "申请成功 请注意查收短信";
                        }
                        ToastUtils.show(message);
                        // For url types 17, 13 and 12 a ReloadEvent is posted so subscribers such
                        // as onReload refresh their pages.
                        if (urlType.equals("17") || urlType.equals("13") || urlType.equals("12")) {
                            EventBusHelper.post(new ReloadEvent());
                        }
                        Bundle bundle = new Bundle();
                        if (!TextUtils.isEmpty(otherType) && otherType.equals("baoxian")) {
                            bundle.putString("otherType",otherType);
                            bundle.putString("classID",PayWebActivity.this.classId);
                        }
                        bundle.putString("urlType",urlType);
                        PayCreater.getInstance().callBack.operate(bundle);
                    } else if (isPaySuccess.equals("1")) {
                        ToastUtils.show("操作失败！");
                    }
                    finish();
                } else if (CommonUtils.checkString(classId) && (callBack != null)) {
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putString("classId", classId);
                    if (PayCreater.getInstance().isSSX) {
                        finish();
                    }
                    callBack.jumpToClass(bundle);
                } else if (CommonUtils.checkString(bdUrl) && (callBack != null)) {
                    intent = new Intent(PayWebActivity.this, NormalWebActivity.class);
                    intent.putExtra("url", bdUrl);
                    startActivity(intent);
                } else if (CommonUtils.checkString(haimiUrl) && (callBack != null)) {
                    intent = new Intent(PayWebActivity.this, NormalWebActivity.class);
                    intent.putExtra("url", haimiUrl);
                    startActivity(intent);
                } else if (CommonUtils.checkString(serviceKey) && (callBack != null)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("serviceKey", serviceKey);
                    bundle.putString("jsonObject", jsonObject.toJSONString());
                    bundle.putString("classId", classId);
                    callBack.jumpToZhichi(bundle);
                    Log.d("payment", "拦截-finish");
                    finish();
                } else if (CommonUtils.checkString(appType)) {
                    if (url.contains("http://booksuccess")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("appType", appType);
                        bundle.putString("purchPoint", purchPoint);
                        callBack.operateBookSuccess(bundle);
                        Log.d("payment", "拦截-finish");
                        finish();
                    }
                } else if (CommonUtils.checkString(thisFXXQ)) {
                    String title = jsonObject.getString("title");
                    String img = jsonObject.getString("img");
                    int type = jsonObject.getInteger("type");
                    String shareComId = jsonObject.getString("shareComId");
                    PayWebActivity.this.payPresenter.sharePurchase(type, title, thisFXXQ, img, shareComId);
                }
            } else {
                // No JSON payload: the web view loads the URL here, and true is still returned
                // because loading has already started.
                view.loadUrl(url);
            }
            //同步Cookie
            WebCookieUtils.syncCookie(PayWebActivity.this, url);
            // Book pages ('/b/' or '/bookorder/book') set book pay, and class, class-order and
            // order-list pages clear it; other pages keep the current value. The value is mirrored
            // into PayCreater, and the same rule runs again in onPageFinished.
            if (url.contains(".shop.example/b/") || url.contains("/bookorder/book")) {
                isBookPay = true;
                PayCreater.getInstance().setBookPay(isBookPay);
            } else if (url.contains(".shop.example/c/") || url.contains("/bookorder/class") || url.contains("/order/list")) {
                isBookPay = false;
                PayCreater.getInstance().setBookPay(isBookPay);
            }
            if (url.contains(".shop.example/p/")) {
                isCommodityPage = true;
            } else {
                isCommodityPage = false;
            }
            // Always true on this path, since the URL was either acted on or loaded above.
            return true;
        }

        // Newer entry point: unwraps the request URL and delegates to the String overload so both
        // share one rule set; a missing request or URL is blocked.
        @TargetApi(21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = "";
            if (request != null && request.getUrl() != null) {
                url = request.getUrl().toString();
            } else {
                return true;
            }

            if (!CommonUtils.checkString(url)) {
                return true;
            }

            return shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.i("webtrace", "onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.i("webtrace", "onPageFinished");
            String title;
            if (CommonUtils.checkString(title = view.getTitle())) {
                if (title.length() > 12) {
                    titleView.setText(title.substring(0, 12) + "...");
                } else {
                    titleView.setText(title);
                }
            }
            if (url.contains(".shop.example/c/") || url.contains(".shop.example/p/")) {
                shareView.setVisibility(View.VISIBLE);
            } else {
                shareView.setVisibility(View.GONE);
            }

            // Repeats the book-pay classification for pages reached by redirects or history that
            // never went through shouldOverrideUrlLoading.
            if (url.contains(".shop.example/b/") || url.contains("/bookorder/book")) {
                isBookPay = true;
                PayCreater.getInstance().setBookPay(isBookPay);
            } else if (url.contains(".shop.example/c/") || url.contains("/bookorder/class") || url.contains("/order/list")) {
                isBookPay = false;
                PayCreater.getInstance().setBookPay(isBookPay);
            }

            if (url.contains(".shop.example/p/")) {
                isCommodityPage = true;
            } else {
                isCommodityPage = false;
            }
            // Cart pages only get the edit label reset here; making the bar visible is left to
            // setRightBarVisible.
            if (url.contains("/shopcart")) {
                rightBarView.setText(getResources().getString(R.string.pay_bar_right_text));
            } else {
                rightBarView.setVisibility(View.GONE);
            }

            // This check sets only the local flag and does not update PayCreater's value.
            if (url.contains(".shop.example/PayOrder?")) {
                isBookPay = true;
            }

            // The robot overlay shows on class and live pages only when the host's showRobot
            // allows it.
            if ((url.contains("shop.example/c/") || url.contains("shop.example/live")) && PayCreater.getInstance().callBack.showRobot()) {
                robotLayout.setVisibility(View.VISIBLE);
            } else {
                robotLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * True when at least one activity matches the intent with default-category matching; scheme
     * links that match none are not launched.
     */
    public boolean isInstall(Intent intent) {
        return getPackageManager().queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Keeps the title in sync and hands every page file-input request to fileChooser, whose
     * callbacks onActivityResult answers later.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (CommonUtils.checkString(title)) {
                if (titleView != null) {
                    if (title.length() > 12) {
                        titleView.setText(title.substring(0, 12) + "...");
                    } else {
                        titleView.setText(title);
                    }
                }
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes.length == 0) {
                filePathCallback.onReceiveValue(null);
                return true;
            } else {
                fileChooser.setFilePathCallback(filePathCallback);
                if (acceptTypes[0].contains("video")) {
                    fileChooser.recordVideo();
                } else {
                    fileChooser.showChooser();
                }
                return true;
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsgs) {
            fileChooser.setUploadMessage(uploadMsgs);
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), 1);
        }

        @Override
        public void openFileChooser(ValueCallback uploadMsgs, String acceptType) {
            fileChooser.setUploadMessage(uploadMsgs);
            if (acceptType.contains("video")) {
                fileChooser.recordVideo();
            } else {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), 1);
            }

        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsgs, String acceptType, String capture) {
            fileChooser.setUploadMessage(uploadMsgs);
            if (acceptType.contains("video")) {
                fileChooser.recordVideo();
            } else {
                fileChooser.showChooser();
            }
        }
    };


    /**
     * Only the last grant result counts, so grants of [GRANTED, DENIED] are treated as denied.
     * Code 10001 opens the camera and 10002 the album, and an exception from either shows the same
     * permission toast as a denial.
     */
    final void handlePermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean result = grantResults.length >= 1 && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED;
        switch (requestCode) {
            case 10001:
                try {
                    if (result) {
                        fileChooser.openCamera();
                    } else {
                        ToastUtils.show("请允许相机权限");
                    }
                } catch (Exception e) {
                    ToastUtils.show("请允许相机权限");
                }
                break;
            case 10002:
                try {
                    if (result) {
                        fileChooser.openAlbum();
                    } else {
                        ToastUtils.show("请允许相册权限");
                    }
                } catch (Exception e) {
                    ToastUtils.show("请允许相册权限");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Builds the bundle the host's login callback uses to open a commodity; with a promotionId it
     * carries the promotion and optional group ids instead of commodityid.
     */
    public void launchLogin(String comId, String promotionId, String groupId) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "shopapp");
        bundle.putString("task", "scheme");
        bundle.putString("taskdata", "commodity");
        bundle.putString("sourcePosition", PayCreater.getInstance().getSourcePosition());
        bundle.putBoolean("isBookPay", isBookPay);
        bundle.putBoolean("isBookShop", PayCreater.getInstance().isBookShop());
        if (CommonUtils.checkString(promotionId)){
            bundle.putString("promotionId",promotionId);
            if (CommonUtils.checkString(groupId)){
                bundle.putString("groupId",groupId);
            }
            bundle.putBoolean("isBookPay", isBookPay);
            bundle.putBoolean("isBookShop", PayCreater.getInstance().isBookShop());
        }else {
            bundle.putString("commodityid", comId);
        }

        PayCreater.getInstance().callBack.login(bundle);
    }

    /**
     * Stores the order id in PayCreater first because payHandler reports success or failure with
     * PayCreater's orderId; the presenter then fetches pay details and answers through either the
     * callwxPay or the Zfb branch.
     */
    public void startPay(String orderId,String voucherNo,final String hbFqNum, final String hbFqSellerPercent) {
        PayCreater.getInstance().setOrderId(orderId);
        payPresenter.findPayDetails(orderId,voucherNo, isBookPay, new PayDetailsCallBack() {
            @Override
            public void callwxPay(String orderNo) {
                payPresenter.wxWapPayPackage(orderNo, isBookPay);
            }

            @Override
            public void successCallZfbPay(PayListEntity payListEntity) {
                //判断是否处于花呗分期标识状态  加载花呗分期订单信息
                if (CommonUtils.checkString(hbFqNum) && CommonUtils.checkString(hbFqSellerPercent)) {
                    // The installment path is used only when both installment values are
                    // non-empty; the signed string goes to HbZfbPayer along with payHandler for
                    // the result.
                    payPresenter.getZFBHbPayInfo(payListEntity.getPayNum(), hbFqNum, new ZfbSignInfoCallBack() {
                        @Override
                        public void success(String result) {
                            new HbZfbPayer().pay(PayWebActivity.this, payHandler, result);
                        }
                    });
                } else {//加载正常的支付宝订单信息
                    // Regular path: the signed string from getZFBPayInfo goes to a new ZfbPayTask,
                    // which also receives payHandler.
                    payPresenter.getZFBPayInfo(payListEntity.getPayNum(), new ZfbSignInfoCallBack() {
                        @Override
                        public void success(String result) {
                            //实现一个支付宝支付
                            ZfbPayTask task = new ZfbPayTask();
                            task.pay(PayWebActivity.this, payHandler, result);
                        }
                    });
                }
            }

            @Override
            public void postException(BaseModel model) {

            }

            @Override
            public void faileCallZfbPay(PayListEntity payListEntity) {

            }

            @Override
            public void postErro(Throwable e) {

            }
        });
    }

    /**
     * Receives results of the pay tasks started in startPay on the thread that created it. what 1
     * carries the result as a Map or a String, both reduced to resultStatus; what 2 shows its
     * object in a toast.
     */
    private Handler payHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            String resultStatus;
            Toast toast;
            switch (msg.what) {
                case 1:
                    Object o = msg.obj;
                    // Map results go through PayResultMap; any other object is cast to String for
                    // PayResultString.
                    if (o instanceof Map) {
                        PayResultMap payResult = new PayResultMap((Map) o);
                        resultStatus = payResult.getResultStatus();
                    } else {
                        PayResultString payResult = new PayResultString((String) o);
                        resultStatus = payResult.resultStatus;
                    }
                    CallBack callBack = PayCreater.getInstance().callBack;
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayWebActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        if (callBack != null) {
                            // isBookPay picks the book or regular success callback, and the
                            // regular path refreshes user state first.
                            if (isBookPay) {
                                callBack.payBookSuccess(PayCreater.getInstance().orderId);
                            } else {
                                callBack.updateUserState();
                                callBack.paySuccess(PayCreater.getInstance().orderId);
                            }
                        }
                        Log.d("payment", "支付包finish");
                    } else {
                        // “8000”代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            toast = Toast.makeText(PayWebActivity.this, "支付结果确认中", Toast.LENGTH_SHORT);
                        } else {
                            // “6001”代表支付取消，其他值判断为支付失败
                            if (TextUtils.equals(resultStatus, "6001")) {
                                toast = Toast.makeText(PayWebActivity.this, "支付取消", Toast.LENGTH_SHORT);
                            } else {
                                // The failure branch shows its toast directly and returns early,
                                // because no toast was stored for the shared show below.
                                Toast.makeText(PayWebActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                if (callBack != null) {
                                    if (isBookPay) {
                                        callBack.payBookFail(PayCreater.getInstance().orderId);
                                    } else {
                                        callBack.payFail(PayCreater.getInstance().orderId);
                                    }
                                }
                                Log.d("payment", "支付包finish");
                                return;
                            }
                        }
                        // Reached only for the 8000 and 6001 cases, which stored their toast
                        // above.
                        toast.show();
                    }
                    break;
                case 2:
                    Toast.makeText(PayWebActivity.this, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Posts the change to the view's message queue so it can be called from any thread; it does
     * nothing until initViews has bound the view.
     */
    public void setRightBarVisible(final boolean visible) {
        if (rightBarView != null) {
            rightBarView.post(new Runnable() {
                @Override
                public void run() {
                    rightBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    /**
     * Extras must be read before initViews and initView because initView loads url; scene is also
     * pushed into PayCreater.
     */
    @Override
    public void init() {
        setContentView(R.layout.pm_activity_normal_webview);
        isBookPay = PayCreater.getInstance().isBookPay();
        url = getIntent().getStringExtra("url");
        urlType = getIntent().getStringExtra("urlType");
        scene = getIntent().getStringExtra("scene");
        otherType=getIntent().getStringExtra("otherType");
        classId=getIntent().getStringExtra("classID");
        needFinish = getIntent().getBooleanExtra("isFinish", false);
        PayCreater.getInstance().setScene(scene);
        payPresenter = new PayPresenter(this, this);
        fileChooser = new FileChooser(this);
        // The cache is cleared for every appType except 30, before the web view is created.
        if (PayCreater.getInstance().appType != 30) {
            CommonUtils.clearCache();
        }
        initViews();
        initView();
    }

    @Override
    protected void initImmersionBar() {
        if ("58".equals(urlType)) {
            final View topView = findViewById(R.id.view_top);
            final ImageView imageView = (ImageView) findViewById(R.id.iv_top);
            topView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            immersionBar = ImmersionBar.with(this);
            immersionBar
                    .fitsSystemWindows(false)
                    .statusBarDarkFont(false)
                    .fullScreen(false)
                    .keyboardEnable(true)
                    .keyboardMode(16)
                    .init();
        } else {
            super.initImmersionBar();
        }
    }

    @Override
    public void reloadWeb() {
        if (agentWeb != null) {
            agentWeb.getJsAccessEntrace().quickCallJs("appReload");
        }
    }

    private boolean needFinish = false;

    /**
     * 文件选择器（拍照选择，相册选择）
     * 选择完毕后回调
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Answers whichever FileChooser callback is pending. A cancel on any of the file request
        // codes cancels the callbacks, so the page is not left waiting for a result.
        String cropImagePath;
        if (resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                case 1:
                case 50:
                case 60:
                case 5003:
                case 70:
                    fileChooser.cancelCallbacks();
                    break;
            }
            return;
        }

        // 50 returns the camera photo, 1 and 70 a picked content URI, 60 an album pick and 5003 a
        // finished crop.
        switch (requestCode) {
            case 50:
                try {
                    // With no callback waiting, the photo is dropped.
                    if (fileChooser.getFilePathCallback() == null && fileChooser.getUploadMessage() == null) {
                        return;
                    } else if (fileChooser.getCameraUri() != null) {
                        // Cropping uses a 1:1 aspect and reports back under request 5003.
                        if (needsCrop) {
                            fileChooser.startCrop(fileChooser.getCameraUri(), 1, 1, 5003);
                        } else {
                            if (fileChooser.getUploadMessage() != null) {
                                fileChooser.getUploadMessage().onReceiveValue(fileChooser.getCameraUri());
                            }
                            if (fileChooser.getFilePathCallback() != null) {
                                fileChooser.getFilePathCallback().onReceiveValue(new Uri[]{fileChooser.getCameraUri()});
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
            case 70:
                Uri result = null;
                // Without data or with a non-OK result, the callback still gets an array holding
                // null so the page stops waiting; the newer-style callback is answered first, and
                // each callback is cleared after use.
                if (intent != null && resultCode == RESULT_OK) {
                    result = intent.getData();

                    if (fileChooser.getFilePathCallback() != null) {
                        fileChooser.getFilePathCallback().onReceiveValue(new Uri[]{result});
                        fileChooser.setFilePathCallback(null);
                    } else if (fileChooser.getUploadMessage() != null) {
                        fileChooser.getUploadMessage().onReceiveValue(result);
                        fileChooser.setUploadMessage(null);
                    }
                } else {
                    if (fileChooser.getFilePathCallback() != null) {
                        fileChooser.getFilePathCallback().onReceiveValue(new Uri[]{result});
                        fileChooser.setFilePathCallback(null);
                    } else if (fileChooser.getUploadMessage() != null) {
                        fileChooser.getUploadMessage().onReceiveValue(result);
                        fileChooser.setUploadMessage(null);
                    }
                }
                break;
            case 60:
                // Album picks follow the same crop-or-answer choice as camera photos, but only
                // when the result carries a data URI.
                if (intent != null && intent.getData() != null) {
                    if (needsCrop) {
                        fileChooser.startCrop(intent.getData(), 1, 1, 5003);
                    } else {
                        if (fileChooser.getUploadMessage() != null) {
                            fileChooser.getUploadMessage().onReceiveValue(intent.getData());
                        }
                        if (fileChooser.getFilePathCallback() != null) {
                            fileChooser.getFilePathCallback().onReceiveValue(new Uri[]{intent.getData()});
                        }
                    }
                }
                break;
            case 5003:
                // The crop path uses an index that goes up on each crop, so index 3 reads
                // temporary3.png and the next crop uses temporary4.png; the callbacks then receive
                // getCropUri.
                cropImagePath = getExternalCacheDir() + "/temporary" + fileChooser.getCropIndex() + ".png";
                fileChooser.setCropIndex(fileChooser.getCropIndex() + 1);
                Bitmap bitmap = fileChooser.decodeBitmap(cropImagePath, 320, 320);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 70, baos);
                if (fileChooser.getUploadMessage() != null) {
                    fileChooser.getUploadMessage().onReceiveValue(fileChooser.getCropUri());
                }
                if (fileChooser.getFilePathCallback() != null) {
                    fileChooser.getFilePathCallback().onReceiveValue(new Uri[]{fileChooser.getCropUri()});
                }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {// 返回
            onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } else if (id == R.id.iv_title_share) {// 课程详情分享
            // Commodity pages refresh their share through shareReload(); other pages return
            // commodity_info() as a string, which the presenter shares.
            if (isCommodityPage) {
                agentWeb.getJsAccessEntrace().quickCallJs("shareReload()");
            } else {
                agentWeb.getJsAccessEntrace().callJs("commodity_info()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        payPresenter.shareCommodityInfo(value);
                    }
                });
            }
        } else if (id == R.id.tv_bar_right) {// 完成
            // The right bar's label tracks the page mode: edit(0) is sent while it shows the
            // initial label, edit(1) otherwise, and the label swaps each time.
            if (rightBarView.getText().equals(getResources().getString(R.string.pay_bar_right_text))) {
                agentWeb.getJsAccessEntrace().quickCallJs("Hybrid.edit(0)");
                rightBarView.setText(getResources().getString(R.string.pay_bar_complete_edit_text));
            } else {
                agentWeb.getJsAccessEntrace().quickCallJs("Hybrid.edit(1)");
                rightBarView.setText(getResources().getString(R.string.pay_bar_right_text));
            }
        } else if (id == R.id.fl_pay_robot) {// 机器人悬浮窗
            // openPageType is "2" on class pages and "1" on live pages, and the robot is opened
            // with code 31; any other page or a missing callback does nothing.
            String openPageType;
            if (PayCreater.getInstance().callBack == null) {
                return;
            } else if (agentWeb.getWebCreator().getWebView().getUrl().contains("shop.example/c/")) {
                openPageType = "2";
            } else if (agentWeb.getWebCreator().getWebView().getUrl().contains("shop.example/live")) {
                openPageType = "1";
            } else {
                return;
            }
            PayCreater.getInstance().callBack.jumpToChatRobot(31, openPageType);
        }
    }

    @Override
    protected void onDestroy() {
        Log.d("payment", "onDestroy");
        if (PayCreater.getInstance().isClearCache()) {
            agentWeb.clearWebCache();
        }
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
        PayCreater.getInstance().isSpecial = false;
        PayCreater.getInstance().setBookShop(false);
        PayCreater.getInstance().setBookPay(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishPayWebEvent finishPayWebEvent) {
        Log.d("payment", "onEvent");
        Log.d("payment", "onEvent--->FinishPayWebEvent  " + finishPayWebEvent.getUrl());
        if (CommonUtils.checkString(finishPayWebEvent.getUrl())) {
            Log.d("payment", "finishPayWebEvent != null");
            needFinish = true;
            String manageWebUrl = finishPayWebEvent.getUrl();
            if (agentWeb != null) {
                agentWeb.getUrlLoader().loadUrl(manageWebUrl);
            } else {
                Log.d("payment", "agentWeb == null");
            }
        } else {
            Log.d("payment", "finishPayWebEvent == null");
        }
        PayCreater.getInstance().callBack.SJJ_showDialog(PayWebActivity.this, "3", PayCreater.getInstance().isSpecial ? 1 : 0);
        Log.d("payment", "SJJ_showDialog != null");
    }

    /**
     * 监听返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        String currentUrl = agentWeb.getWebCreator().getWebView().getOriginalUrl();
        if (currentUrl == null) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Book-shop home, recommendation tab 0 and book order list request finish, but the
            // method still runs the generic steps below.
            if (currentUrl.contains("/bookshop/recom?") && currentUrl.contains("tabType=0")
                    || currentUrl.contains("shop.example/bookshop?")
                    || currentUrl.contains("shop.example/bookorder/list")) {
                finish();
            } else if ((PayCreater.getInstance().isSSX && currentUrl.contains(".shop.example/b/"))) {
                if (PayCreater.getInstance().callBack.bookCanBack(this, this)) {
                    if (agentWeb.getWebCreator().getWebView().canGoBack()) {
                        agentWeb.back();
                    } else if (!agentWeb.back()) {
                        finish();
                    }
                }
                return false;
            } else if (currentUrl.contains("shop.example/bookorder/evaluate")) {
                if (agentWeb != null) {
                    agentWeb.getJsAccessEntrace().callJs(("Hybrid.triggerBack()"));
                    return true;
                }
            } else if (currentUrl.contains("shop.example/shopcart") || currentUrl.contains("shop.example/flashsale")
                    || currentUrl.contains("shop.example/bookhot") || (currentUrl.contains("shop.example/p/") && currentUrl.contains("groupId="))) {
                if (agentWeb != null) {
                    if (agentWeb.getWebCreator().getWebView().canGoBack()) {
                        while (agentWeb.getWebCreator().getWebView().canGoBack()) {
                            agentWeb.back();
                        }
                    } else {
                        finish();
                    }
                }
                return false;
            } else if (PayCreater.getInstance().isBookShop() && !currentUrl.contains("/bookshop")
                    && NetworkUtils2.isNetworkConnected(this)
                    && ((currentUrl.contains(".shop.example/b/"))
                    || (currentUrl.contains(".shop.example/c/")))) {
                if (isBookPay) {
                    PayCreater.getInstance().callBack.showDialog(PayWebActivity.this, 2);
                } else {
                    PayCreater.getInstance().callBack.showDialog(PayWebActivity.this, 1);
                }
            } else if (currentUrl.contains("/order/list") || currentUrl.contains("/pay/fail") || currentUrl.contains("/payFail")) {
                finish();
                return true;
            } else if (currentUrl.contains(".taobao.com") || currentUrl.contains(".tmall.com")) {
                agentWeb.back();
                return true;
            } else if (currentUrl.contains("/pay/success") || currentUrl.contains("/paySuccess")) {
                while (agentWeb.getWebCreator().getWebView().canGoBack()) {
                    agentWeb.back();
                }
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        // Order pages step back twice when history exists, which skips one entry.
        if (currentUrl.contains("shop.example/order")) {
            if (agentWeb.getWebCreator().getWebView().canGoBack()) {
                agentWeb.back();
                agentWeb.back();
                return true;
            }
        }
        // Generic fallback: close when there is no history, otherwise take one step back.
        if (agentWeb == null) {
            return false;
        } else if (!agentWeb.getWebCreator().getWebView().canGoBack()) {
            finish();
            return true;
        } else {
            agentWeb.back();
            return false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isBookPay = PayCreater.getInstance().isBookPay();
        url = intent.getStringExtra("url");
        urlType = intent.getStringExtra("urlType");
        scene = intent.getStringExtra("scene");
        otherType=intent.getStringExtra("otherType");
        classId=intent.getStringExtra("classID");
        needFinish = intent.getBooleanExtra("isFinish", false);
        PayCreater.getInstance().setScene(scene);
        if (payPresenter == null) {
            payPresenter = new PayPresenter(this, this);
        }
        if (PayCreater.getInstance().appType != 30) {
            CommonUtils.clearCache();
        }
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        initViews();
        initView();
    }

    @Override
    public void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    /**
     * As a sticky subscriber it also gets the last sticky ReloadEvent on registration, and reloads
     * only once the web view and its loader exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReload(ReloadEvent reloadEvent) {
        if (reloadEvent != null && agentWeb != null && agentWeb.getUrlLoader() != null) {
            agentWeb.getUrlLoader().reload();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        WebViewSettings.dispatchPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        Log.d("payment", "onResume");
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
            String url = agentWeb.getWebCreator().getWebView().getOriginalUrl();
            if (CommonUtils.checkString(url)) {
                WebCookieUtils.syncCookie(this, url);
            }
        }
        super.onResume();
    }

    @Override
    public void goConfirmRoute() {
        if (agentWeb != null) {
            agentWeb.getJsAccessEntrace().quickCallJs("Hybrid.goConfirmRoute()");
        }
    }
}
