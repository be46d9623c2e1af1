package duia.living.sdk.core.helper.common;

import android.text.TextUtils;

/**
 * String helpers of the live module (as in the older living_sdk's StringUtils).
 */
public class StringUtils {

    /** Empty, blank or the text "null". */
    public static boolean isEmpty(String str) {
        return str == null || "".equalsIgnoreCase(str.trim()) || "null".equalsIgnoreCase(str.trim());
    }

    /** 去掉字符串中的"null"（字符串为空时返回空串） */
    public static String subStrNull(String json) {
        if (TextUtils.isEmpty(json)) {
            return "";
        } else if (json.contains("null")) {
            return json.replace("null", "");
        } else {
            return json;
        }
    }
}
