// Stand-in for the CC live SDK's replay quality report (com.bokecc.sdk.mobile.live.util.report.ReplayReportLogger): reports go nowhere.
package com.bokecc.sdk.mobile.live.util.report;

import java.util.ArrayList;

public class ReplayReportLogger {

    /** A data file that could not be had. */
    public static class DownloadErrorInfo {
        private final String url;
        private final String msg;
        private final int code;

        public DownloadErrorInfo(String url, String msg, int code) {
            this.url = url;
            this.msg = msg;
            this.code = code;
        }
    }

    public static void beginReport() {
    }

    public static void reportRequest(String url, int code, String msg, long costMillis) {
    }

    public static void reportMetaRule(int code, String msg, long costMillis) {
    }

    public static void reportPages(int code, String msg, long costMillis, int total, int succeeded,
                                   ArrayList<DownloadErrorInfo> errors) {
    }

    public static void reportDraw(int code, String msg, long costMillis, int total, int succeeded,
                                  ArrayList<DownloadErrorInfo> errors) {
    }

    public static void reportGlobalDraw(int code, String msg, long costMillis, int count) {
    }

    public static void reportAnimation(int code, String msg, long costMillis, int count) {
    }

    public static void reportBroadCast(int code, String msg, long costMillis, int count) {
    }

    public static void reportChat(int code, String msg, long costMillis, int count) {
    }

    public static void reportQa(int code, String msg, long costMillis, int count) {
    }

    public static void reportPractice(int code, String msg, long costMillis, int count) {
    }

    public static void reportPageDraw(String docId, int pageNum, boolean success) {
    }
}
