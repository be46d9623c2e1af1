/*
 * Stand-in for the CC SDK's HdUtil (com.bokecc.download, vendor download SDK, not served): the
 * request's user agent and an error's stack text.
 */
package com.bokecc.download;

import java.io.PrintWriter;
import java.io.StringWriter;

public class HdUtil {

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "HdDownloader" : agent;
    }

    public static String getDetailMessage(Throwable e) {
        StringWriter out = new StringWriter();
        e.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
