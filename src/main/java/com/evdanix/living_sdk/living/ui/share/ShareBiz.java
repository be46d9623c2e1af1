/*
 * Records when shares happen and answers whether a share is still needed. Each record is a key of
 * the form role + "//" + save time in milliseconds, with the role as its value, in a store named
 * "sharebiz". ifShouldShare compares the key prefixes, while saveShareStatus first drops records
 * past a fixed age and then adds the new one.
 */
package com.evdanix.living_sdk.living.ui.share;

import android.content.Context;

import com.evdanix.living_sdk.living.util.SPUtils;
import com.evdanix.living_sdk.living.util.StringUtils;
import com.evdanix.living_sdk.living.util.TimeUtils;

import java.util.Map;

public class ShareBiz {
    SPUtils sp;
    public static final String SHAREBIZ_SPNAME = "sharebiz";
    Context context;

    public ShareBiz(Context context) {
        this.context = context;
        sp = new SPUtils(context, SHAREBIZ_SPNAME);
    }

    /**
     * 判断是否应该分享
     */
    public boolean ifShouldShare(int role, String who) {
        // An empty or missing store means nothing was shared yet, so sharing is allowed; a record
        // whose key part before "//" equals who blocks it. The role argument is not used in the check.
        Map<String, ?> m = sp.getAll();
        if (m == null || m.size() <= 0) {
            return true;
        } else {
            for (Map.Entry<String, ?> entry : m.entrySet()) {
                String keyString = StringUtils.subStrNull(entry.getKey());
                int sep = keyString.indexOf("//");
                String keyRole = sep >= 0 ? keyString.substring(0, sep) : keyString;
                if (keyRole.equals(who)) {
                    return false;
                }
            }
            return true;

        }

    }

    /**
     * 保存分享时间
     */
    public void saveShareStatus(int role) {
        // The current time goes to a string and back to milliseconds; it becomes the suffix of the
        // new key and the point that old records are aged against.
        long presentTime = TimeUtils.string2Milliseconds(TimeUtils.getCurTimeString());
        Map<String, ?> m = sp.getAll();
        if (m != null && m.size() > 0) {
            for (Map.Entry<String, ?> entry : m.entrySet()) {
                String keyString = StringUtils.subStrNull(entry.getKey());
                if ("".equals(keyString))
                    continue;
                // Takes the text after "//" as the saved time, so key "37//5000" gives 5000.
                String t = keyString.substring(keyString.indexOf("//") + 2, keyString.length());
                long tk = Long.parseLong(t);
                long innerInt = presentTime - tk;
                // Records more than 889032704 ms older than now are removed, so only recent ones
                // can still block a share.
                if (innerInt > 889032704L) {
                    sp.remove(keyString);
                }
            }
        }
        sp.putString(role + "//" + presentTime, "" + role);
    }
}
