/*
 * Bridges messages from page JavaScript to Java: interactiveFun reads a JSON string holding an
 * integer type and a data field, and passes them to whichever handleJs overload the subclass
 * implements.
 */
package com.evdanix.tool_core.waplogin;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdanix.tool_core.utils.CommonUtils2;

public abstract class BaseSupportJs {
    @JavascriptInterface
    public String interactiveFun(String json) {
        try {
            JSONObject obj = JSON.parseObject(json);
            int type = obj.getInteger("type");
            String data = obj.getString("data");
            Log.e("SupportJs", type + "-" + data);
            // The data field is itself a JSON object string, so it is parsed a second time; empty
            // data picks the one-argument overload.
            if (CommonUtils2.isNotEmpty(data)) {
                JSONObject dataObj = JSON.parseObject(data);
                return handleJs(type, dataObj);
            } else {
                return handleJs(type);
            }
        } catch (Exception e) {
            Log.e("SupportJs", e.getMessage());
            return "";
        }
    }

    protected abstract String handleJs(int type);

    protected abstract String handleJs(int type, JSONObject dataObj);
}
