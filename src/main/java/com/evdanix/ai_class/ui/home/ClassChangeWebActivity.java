/*
 * Shows a web page and reacts to two numbered messages from its script. Message 10 sets a pending
 * flag and starts a target with a fixed bundle. Message 27 starts another target with the "class"
 * index. On each later resume, once the user is logged in, the page's window.Hybrid.exchangeCourse
 * function is called and the flag is cleared. Every URL and back action is accepted as handled,
 * because both hooks return true.
 */
package com.evdanix.ai_class.ui.home;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.evdanix.tool_core.R;
import com.evdanix.tool_core.helper.IntentFactory;
import com.evdanix.tool_core.waplogin.BaseWebViewActivity;
import session.UserSession;
import cookie.WebCookieUtils;

public class ClassChangeWebActivity extends BaseWebViewActivity {

    /**
     * Set only by message 10 and cleared only in onResume after the script call has gone out, so a
     * pending call survives any number of resumes without a login.
     */
    private boolean exchangeCourseFlag = false;

    @Override
    public boolean webViewClient(String url) {
        // Returns true for every URL, whatever it is.
        return true;
    }

    @Override
    public boolean back(String url) {
        // Back is reported as handled for every URL.
        return true;
    }

    @Override
    public void dealWithJs(int type, JSONObject params) {
        // Message types other than 10 and 27 fall through and do nothing.
        switch (type){
            case 10:
                exchangeCourseFlag = true;
                Bundle bundle = new Bundle();
                bundle.putString("type", "duiaapp");
                bundle.putString("task", "finish");
                bundle.putString("scene", "my_index");
                bundle.putString("position","r_xsydzc_homeregister");
                IntentFactory.start(61591, bundle);
                break;
            case 27:
                Bundle bundle2 = new Bundle();
                bundle2.putString("index", "class");
                IntentFactory.start(61593, bundle2);
                break;
        }
    }

    @Override
    public void initDataBeforeView() {
        mImmersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.cl_ffffff)
                .navigationBarEnable(false)
                .navigationBarWithKitkatEnable(false)
                .keyboardEnable(true)
                .keyboardMode(32)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, before the page callback and whether or not the flag is set.
        WebCookieUtils.syncCookies();
        if (exchangeCourseFlag){
            // If the web view is not ready yet, the flag is kept and the call waits for a later
            // resume.
            if (agentWeb != null) {
                // The page callback only runs for a logged-in user; the flag stays set until it runs,
                // so a later resume after login still triggers it.
                if (UserSession.isLoggedIn()){
                    agentWeb.getJsAccessEntrace().quickCallJs("window.Hybrid.exchangeCourse");
                    exchangeCourseFlag = false;
                }
            }

        }

    }
}
