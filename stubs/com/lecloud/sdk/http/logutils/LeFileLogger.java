/*
 * Stand-in for the LeCloud player SDK's file logger com.lecloud.sdk.http.logutils.LeFileLogger
 * (vendor SDK, not served): there is no log server to send a log file to, so nothing is written.
 */
package com.lecloud.sdk.http.logutils;

public class LeFileLogger {

    public void e(String tag, String message) {
    }

    public void d(String tag, String message) {
    }

    public void i(String tag, String message) {
    }

    public void freeLogFolder() {
    }

    public void checkAndFreeLogFiles() {
    }
}
