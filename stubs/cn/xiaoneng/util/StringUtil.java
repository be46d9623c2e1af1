/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's text helper (cn.xiaoneng.util.StringUtil, also
 * imported as cn.xiaoneng.utils.StringUtil), which no registry serves: URL encoding and the texts
 * of an evaluation's score (5 very satisfied .. 1 very dissatisfied) and of whether the problem
 * was solved (1 solved, 2 not solved, else in progress); the ids of the chat (a site is
 * "kf_" and its number, a setting the site and "_" and its number; a user is the site,
 * "_ISME9754_" and its own id, a customer service's with "T2D_" after the mark); the attributes
 * and text of a message's XML.
 */
package cn.xiaoneng.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /** The mark between a site and a user's own id, and that of a customer service. */
    public static final String USER_MARK = "_ISME9754_";
    public static final String KEFU_MARK = "_ISME9754_T2D_";

    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");
    private static final Pattern CHILD = Pattern.compile("<([\\w-]+)>(.*?)</\\1>", Pattern.DOTALL);

    private static final String[] SCORES = {"", "非常不满意", "不满意", "一般", "满意", "非常满意"};

    public static String encodeUrl(String s) {
        if (s == null) return "";
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    public static String evaluationText(int score) {
        return score >= 1 && score < SCORES.length ? SCORES[score] : "";
    }

    public static String scoreToText(int score) {
        return evaluationText(score);
    }

    public static String solvedText(int solved) {
        return solved == 1 ? "已解决" : solved == 2 ? "未解决" : "解决中";
    }

    public static String problemToText(int solved) {
        return solvedText(solved);
    }

    public static String encode(String s) {
        return encodeUrl(s);
    }

    /** The site of a setting id ("kf_9999_123" gives "kf_9999"); other ids are returned as they are. */
    public static String getSiteId(String settingId) {
        if (settingId == null) {
            return null;
        }
        String[] parts = settingId.split("_");
        return parts.length > 2 ? parts[0] + "_" + parts[1] : settingId;
    }

    public static boolean isKefuId(String userId) {
        return userId != null && userId.contains(KEFU_MARK);
    }

    /** A visitor of a site (a user id that is no customer service's). */
    public static boolean isLevelUserId(String userId) {
        return isValidId(userId) && !isKefuId(userId);
    }

    public static boolean isValidId(String userId) {
        return userId != null && !userId.trim().isEmpty() && userId.contains(USER_MARK);
    }

    /**
     * A message's XML ("<msg type=\"1\" msgid=\"..\">text</msg>"): its attributes, its child
     * elements by name and its inner text under "msg", left as escaped as it came.
     */
    public static Map<String, String> parseXml(String xml) {
        Map<String, String> out = new HashMap<>();
        if (xml == null) {
            return out;
        }
        int open = xml.indexOf('>');
        int close = xml.lastIndexOf("</");
        if (!xml.trim().startsWith("<") || open < 0) {
            return out;
        }
        Matcher a = ATTRIBUTE.matcher(xml.substring(0, open));
        while (a.find()) {
            out.put(a.group(1), a.group(2));
        }
        String inner = close > open ? xml.substring(open + 1, close) : "";
        Matcher c = CHILD.matcher(inner);
        while (c.find()) {
            out.put(c.group(1), c.group(2));
        }
        out.put("msg", inner);
        return out;
    }
}
