/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's text helper (cn.xiaoneng.util.StringUtil, also
 * imported as cn.xiaoneng.utils.StringUtil), which no registry serves: URL encoding and the texts
 * of an evaluation's score (5 very satisfied .. 1 very dissatisfied) and of whether the problem
 * was solved (1 solved, 2 not solved, else in progress).
 */
package cn.xiaoneng.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtil {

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
}
