/*
 * Shows a web page built from a skuId and the user's login values, with its own header, back
 * button and day/night colours. onCreateView binds the header views and makes back send a
 * broadcast scoped to this app's package. Only when the arguments carry a nonzero skuId does it
 * call loadGoodsWebPage and apply the colour mode. loadGoodsWebPage creates the AgentWeb, exposes
 * a SupportJsBridge to page scripts as "supportJs" and hides the view_content overlay 50 ms after
 * each page finishes. The GoodsDetailCallback may be set before or after loading, since both
 * setGoodsDetailCallback and loadGoodsWebPage pass it to the current bridge.
 */
package pay.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.QuickCallJs;
import com.just.agentweb.WebViewClient;

import com.evdanix.ssx.app_ssx.R;
import pay.freelogin.WapJumpUtils;
import pay.freelogin.WapLoginFree;

/**
 * 购物车页面
 */

public class GoodsListFragment extends Fragment {

    /**
     * Header views bound in onCreateView and recoloured by applyDayNightMode.
     */
    RelativeLayout topLayout;
    TextView titleView;
    View topLine;
    /**
     * Holds the view_content child, not the root view that onCreateView's local of the same name
     * refers to.
     */
    View contentView;
    GoodsDetailCallback goodsDetailCallback;
    AgentWeb agentWeb;

    /**
     * Replaced by a new bridge on each loadGoodsWebPage call.
     */
    SupportJsBridge jsBridge;


    /**
     * 日夜间模式切换，修改Fragment内部的样式
     */
    public void applyDayNightMode(boolean openNightMode) {
        // Does nothing until onCreateView has bound the header and loadGoodsWebPage has created
        // agentWeb.
        if (topLayout != null && titleView != null && agentWeb != null) {
            QuickCallJs jsAccessEntrace;
            String script;
            if (openNightMode) {
                topLayout.setBackgroundColor(Color.parseColor("#000000"));
                titleView.setTextColor(Color.parseColor("#ffffff"));
                topLine.setBackgroundColor(Color.parseColor("#1F1E1E"));

                jsAccessEntrace = agentWeb.getJsAccessEntrace();
                // Night mode sends 0 and day mode sends 1, so applyDayNightMode(true) runs
                // "Hybrid.dayNightChange(0)".
                script = "Hybrid.dayNightChange(0)";
            } else {
                topLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                titleView.setTextColor(Color.parseColor("#333333"));
                topLine.setBackgroundColor(Color.parseColor("#dcdcdc"));

                jsAccessEntrace = agentWeb.getJsAccessEntrace();
                script = "Hybrid.dayNightChange(1)";
            }
            jsAccessEntrace.quickCallJs(script);
        }
    }

    /**
     * Kept for bridges created later and passed at once to the bridge that already exists, if any.
     */
    public void setGoodsDetailCallback(GoodsDetailCallback goodsDetailCallback) {
        this.goodsDetailCallback = goodsDetailCallback;
        if (jsBridge != null)
            jsBridge.setGoodsDetailImpl(goodsDetailCallback);
    }

    /**
     * 加载购物车页面
     */
    public void loadGoodsWebPage(RelativeLayout contentView, int skuId, int userId, String
            psw, String token, String deviceId, int isShowTitleBar, String courseId) {
        WapLoginFree wapLoginFree = new WapLoginFree();
        wapLoginFree.setSku(String.valueOf(skuId));
        wapLoginFree.setHalfScreen("1");
        wapLoginFree.setXn_key("2");
        wapLoginFree.setCourseId(courseId);
        // Gets the flipped night flag from onCreateView, so night on gives 0 and off gives 1, the
        // same values the dayNightChange script uses.
        wapLoginFree.setDayNightChange(isShowTitleBar);
        String goodsPageUrl = WapJumpUtils.getWapUrl(userId, psw, token, deviceId, "1", wapLoginFree);

        // Removes the earlier WebView so repeated loads do not stack views in the container.
        contentView.removeAllViews();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        agentWeb = AgentWeb.with(getActivity())
                .setAgentWebParent(contentView, params)
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Hides view_content after every finished page, including in night mode
                        // where onCreateView first made it visible.
                        GoodsListFragment.this.contentView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                GoodsListFragment.this.contentView.setVisibility(View.GONE);
                            }
                        }, 50);
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Any certificate error stops the load instead of proceeding.
                        handler.cancel();// 默认会去取消加载的链接
                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .closeWebViewClientHelper()
                .createAgentWeb()
                .ready()
                .go(goodsPageUrl);
        // Page scripts reach this object under the name "supportJs".
        jsBridge = new SupportJsBridge(getActivity());
        if (goodsDetailCallback != null)
            jsBridge.setGoodsDetailImpl(goodsDetailCallback);
        agentWeb.getJsInterfaceHolder().addJavaObject("supportJs", jsBridge);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.pm_fragment_goods_list, container, false);
        RelativeLayout rlContent = (RelativeLayout) contentView.findViewById(R.id.rl_content);
        topLayout = (RelativeLayout) contentView.findViewById(R.id.rl_top);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        topLine = contentView.findViewById(R.id.view_top_line);

        this.contentView = contentView.findViewById(R.id.view_content);
        RelativeLayout back = (RelativeLayout) contentView.findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 通过广播来关闭fragment
                Intent closeFragment = new Intent();
                // The package restriction keeps the broadcast inside this app; a receiver must
                // listen for the package name plus ".payment.closeFragment".
                closeFragment.setPackage(getActivity().getPackageName());
                closeFragment.setAction(getActivity().getPackageName() + ".payment.closeFragment");
                getActivity().sendBroadcast(closeFragment);
            }
        });

        Bundle bundle = getArguments();
        // Without arguments or with skuId 0, only the header is shown and agentWeb stays null,
        // which the null checks in the lifecycle methods allow for.
        if (bundle == null || bundle.getInt("skuId", 0) == 0)
            return contentView;

        int skuId = bundle.getInt("skuId", 0);
        int userId = bundle.getInt("userId");
        String psw = bundle.getString("psw");
        String token = bundle.getString("token");
        String deviceId = bundle.getString("deviceId");
        String courseId = bundle.getString("courseId");
        // isShowTitleBar is 1 exactly when "openNightMode" is true.
        int isShowTitleBar = bundle.getBoolean("openNightMode", false) ? 1 : 0;

        // 是否隐藏关闭按钮
        boolean isShowClose = bundle.getBoolean("isShowClose", true);
        if (!isShowClose) {
            back.setVisibility(View.GONE);
        }

        if (isShowTitleBar != 0) {
            this.contentView.setVisibility(View.VISIBLE);
        } else {
            this.contentView.setVisibility(View.GONE);
        }

        // isShowTitleBar ^ 1 flips 1 to 0 and 0 to 1, so night mode passes 0.
        loadGoodsWebPage(rlContent, skuId, userId, psw, token, deviceId, isShowTitleBar ^ 1, courseId);

        // Runs after loadGoodsWebPage so agentWeb exists and the guard in applyDayNightMode
        // passes.
        applyDayNightMode(isShowTitleBar != 0);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        if (agentWeb != null)
            agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (agentWeb != null)
            agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null)
            agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 当Fragment变成可见时候 操作下WebView 使之滑动1像素
        if (isVisibleToUser) {
            // Skipped when no page was loaded because the arguments lacked a skuId.
            if (agentWeb != null)
                agentWeb.getWebCreator().getWebView().scrollBy(0, 1);
        }
    }

    /**
     * Implemented by the host and handed to SupportJsBridge through setGoodsDetailImpl.
     */
    public interface GoodsDetailCallback {
        void onGoodsDetail(Bundle bundle);
    }
}
