/*
 * Builds a request signature. The parameters are sorted by key and joined as key=value pairs with
 * "&", the class secret is appended, and the result is MD5-hashed. For example, {b=2, a=1} becomes
 * "a=1&b=2" followed by the secret.
 */
package com.example.duia_customerService.network;

import com.evdanix.signature.MD5;
import com.evdanix.tool_core.utils.AppLogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HttpTool {
    private static String signSecret = "SIGN_SECRET_PLACEHOLDER";

    /**
     * 签名算法
     *
     * @return 返回待提交的MD5值
     */
    public static String signature(Map<String, Object> params) {
        // A null map is treated as empty, so the digest then covers the secret alone.
        if (params == null) {
            params = new HashMap<>();
        }
        Set<String> keys = params.keySet();

        List<String> list = new ArrayList<String>(keys);

        // Sorting makes the signature independent of map iteration order.
        Collections.sort(list);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append("&"); //如果不是第一个参数,则前面加&
            }
            // Values go through StringBuffer.append(Object), so a null value is written as "null".
            sb.append(list.get(i)).append("=").append(params.get(list.get(i)));
        }

        // 只记录参数部分，不记录签名密钥
        AppLogUtils.log("HttpTool",sb.toString());
        // The secret is appended with no separator, and only after the log line, so it never
        // reaches the log.
        sb.append(signSecret);
        return MD5.GetMD5Code(sb.toString());
    }
}
