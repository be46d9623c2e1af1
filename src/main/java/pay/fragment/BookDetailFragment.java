/*
 * Loads a web page for one item, built from the "comId" and "appType" arguments, and decides what
 * happens to each link the page tries to open. onCreateView reads the arguments into fields,
 * builds the start URL through buildPayUrl and loads it with AgentWeb inside rl_content. Its
 * WebViewClient sends non-http(s) links to any app that can open them and order-confirmation or
 * store links to PayWebActivity. Links that carry a JSON object with a comId become a login
 * request on PayCreater's callback, and other links load in place. The fragment is on the event
 * bus from onCreate to onDestroy and forwards pause, resume and view teardown to AgentWeb.
 */
package pay.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evdanix.ssx.app_ssx.R;
import pay.clientZfb.paypost.creater.CallBack;
import pay.clientZfb.paypost.creater.PayCreater;
import pay.freelogin.CommonUtils;
import pay.freelogin.WapJumpUtils;
import pay.freelogin.WapLoginFree;
import pay.webview.PayWebActivity;

import events.RefreshEvent;
import com.evdanix.tool_core.helper.EventBusHelper;

/**
 * 书籍详情
 */

public class BookDetailFragment extends Fragment {

    /**
     * Filled from the arguments in onCreateView and read later by buildPayUrl and the link
     * handler.
     */
    String comId;
    int appType;
    /**
     * Created in onCreateView; the lifecycle overrides below use it without a null check, so they
     * rely on onCreateView having run.
     */
    AgentWeb agentWeb;

    /**
     * Reads comId and appType, so it must run after they are taken from the arguments; it also
     * marks PayCreater as a book payment before the URL is built.
     */
    private String buildPayUrl() {
        PayCreater.getInstance().setBookPay(true);
        WapLoginFree wapLoginFree = new WapLoginFree();
        wapLoginFree.setComId(comId);
        wapLoginFree.setAppType(appType);
        // The same 43 is sent as "urlType" when a payment link is handed to PayWebActivity.
        return WapJumpUtils.getWapUrl("43", wapLoginFree);
    }


    /**
     * True when at least one activity accepts the intent under MATCH_DEFAULT_ONLY, so
     * startActivity is only reached when something can handle the link.
     */
    public boolean isIntentResolvable(Context context, Intent intent) {
        return context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .size() > 0;
    }


    /**
     * The body is empty, so a RefreshEvent posted while this fragment is registered changes
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshFragment(RefreshEvent refreshEvent) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the subscription outlives the view.
        EventBusHelper.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.pm_fragment_book_detail, container, false);
        RelativeLayout rlContent = (RelativeLayout) contentView.findViewById(R.id.rl_content);
        Bundle bundle = getArguments();
        // getArguments() is used without a null check, so the fragment must be created with a
        // Bundle; a missing "comId" gives null and a missing "appType" gives 0.
        comId = bundle.getString("comId");
        appType = bundle.getInt("appType");
        String payUrl = buildPayUrl();
        // Clears whatever rl_content holds from the layout before AgentWeb adds its WebView.
        rlContent.removeAllViews();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        agentWeb = AgentWeb.with(getActivity())
                .setAgentWebParent(rlContent, params)
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Any certificate error stops the load instead of proceeding.
                        handler.cancel();// 默认会去取消加载的链接
                    }

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // Returning true keeps the WebView from loading the request itself, so a
                        // request without a URL is simply dropped.
                        if (request == null || request.getUrl() == null)
                            return true;

                        String url = request.getUrl().toString();
                        if (!CommonUtils.checkString(url))
                            return true;

                        // Routes the request to the String overload and ignores its result; this
                        // overload always returns true.
                        shouldOverrideUrlLoading(view, url);
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (!CommonUtils.checkString(url)) return true;
                        try {
                            // For a link such as "mailto:x", the component and selector are
                            // cleared so the system picks a BROWSABLE activity; if none resolves,
                            // the link is dropped and true is still returned.
                            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(url));
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setComponent(null);
                                intent.setSelector(null);
                                if (isIntentResolvable(getActivity(), intent))
                                    startActivity(intent);
                                return true;
                            }
                        } catch (Exception ex) {
                            // An exception here, for example from Uri parsing or startActivity,
                            // returns false so the WebView tries the URL itself.
                            return false;
                        }

                        // These are substring tests on the whole URL, so a match anywhere, query
                        // included, sends the link to PayWebActivity.
                        if (url.contains(".evdanix.com/bookOrder/confirmRoute") || url.contains("taobao.com") || url.contains(".tmall.com")) {
                            // 书籍支付
                            Intent intent = new Intent(getActivity(), PayWebActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("urlType", 43);
                            intent.putExtra("isFinish", true);
                            intent.putExtra("isBookFragment", true);
                            PayCreater.getInstance().setBookPay(true);
                            // An appType of 0 (argument absent) leaves PayCreater's current
                            // appType as it is.
                            if (appType != 0)
                                PayCreater.getInstance().appType = appType;
                            getActivity().startActivity(intent);

                        } else {
                            // Greedy, so it spans from the first '{' to the last '}' in the
                            // decoded text.
                            String regex = "\\{.*\\}";
                            Matcher matcher = null;
                            try {
                                // "%20" becomes '+' and literal ':' and '/' are re-encoded before
                                // decoding; for "a%20b:/c" this gives "a+b%3A%2Fc", which decodes
                                // to "a b:/c".
                                String encodedUrl = url.replaceAll("%20", "\\+").replaceAll(":", "%3A").replaceAll("/", "%2F");
                                String goodsMsg = URLDecoder.decode(encodedUrl, "utf-8");
                                Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
                                matcher = p.matcher(goodsMsg);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (matcher != null && matcher.find()) {
                                String goodsDetail = matcher.group();
                                JSONObject jsonObject = JSON.parseObject(goodsDetail);
                                // This local comId comes from the link's JSON and shadows the
                                // field taken from the arguments.
                                String comId = jsonObject.getString("comId");
                                // The callback is used without a null check, so PayCreater must
                                // hold one before such a link arrives.
                                CallBack callback = PayCreater.getInstance().callBack;
                                // When the JSON has no usable comId, nothing is started and the
                                // URL is not loaded either.
                                if (CommonUtils.checkString(comId)) {

                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "duiaapp");
                                    bundle.putString("task", "scheme");
                                    bundle.putString("taskdata", "commodity");
                                    bundle.putBoolean("isBoookDetail", true);
                                    bundle.putString("commodityid", comId);
                                    callback.login(bundle);
                                    Log.d("payment", "拦截-finish");
                                }
                            } else
                                view.loadUrl(url);
                        }
                        // Every path that reaches here returns true, so the WebView only navigates
                        // through the explicit view.loadUrl above.
                        return true;
                    }

                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .closeWebViewClientHelper()
                .createAgentWeb()
                .ready()
                .go(payUrl);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Tears down the WebView together with the fragment's view, before the superclass call.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Lets AgentWeb pause the WebView while the fragment is not in the foreground; onResume
        // below undoes this.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
}
