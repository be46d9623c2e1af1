/*
 * Removes every <...> sequence from a string with a regular expression, keeping the text between
 * tags.
 */
package com.evdanix.duiba.everyday_exercise.share;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 去除html标签
 */
public class HtmlTagUtils {

    /**
     * Each match of a "<", then any non-">" characters, then a ">" is replaced by nothing. For
     * example, "<b>Hi</b>" gives "Hi".
     */
    public static String stripHtmlTags(String htmlStr) {
        String regEx = "<([^>]*)>";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(htmlStr);
        StringBuffer sb = new StringBuffer();
        boolean result1 = m.find();

        while (result1) {
            m.appendReplacement(sb, "");
            result1 = m.find();
        }
        m.appendTail(sb);

        // If only tags were present the result is empty, and the original string is returned
        // unchanged, so "<br/>" stays "<br/>".
        if (!TextUtils.isEmpty(sb)) {
            htmlStr = sb.toString();
        }

        return htmlStr;
    }
}
