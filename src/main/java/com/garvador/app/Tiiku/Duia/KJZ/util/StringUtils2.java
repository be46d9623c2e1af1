package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.net.Uri;

/**
 * 字符串工具: 拼接、非空判断、地址编码
 */
public class StringUtils2 {

    /**
     * Joins the parts in order; a null part adds nothing.
     */
    public static String concatStrings(String... parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                if (part != null) {
                    sb.append(part);
                }
            }
        }
        return sb.toString();
    }

    /**
     * True when the text has a character other than whitespace.
     */
    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }

    /**
     * Encodes the characters a URL may not carry (Chinese, spaces) and keeps its own delimiters,
     * so an already valid address stays as it is.
     */
    public static String urlEncode(String url) {
        if (url == null) {
            return "";
        }
        return Uri.encode(url, ":/?&=#%@+,;~!$*'()[]");
    }
}
