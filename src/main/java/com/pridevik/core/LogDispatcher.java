/*
 * Sends a formatted message to each writer in list order, but only when its priority is at or
 * above XLog.logLevel.
 */
package com.pridevik.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.pridevik.core.writer.LogWriter;

public class LogDispatcher {

    private LogConfiguration configuration;
    private List<LogWriter> writers;

    LogDispatcher(LogConfiguration configuration, List<LogWriter> writers) {
        this.configuration = configuration;
        // Copies the list, so writers added to XLog afterwards never reach this dispatcher.
        this.writers = new ArrayList<>(writers);
    }

    public void printError(String s, Object... os) {
        // String.format runs before the level check, so a pattern that does not match its
        // arguments throws even when the message would be filtered out.
        dispatch(Log.ERROR, String.format(s, os));
    }

    void dispatch(int priority, String message) {
        if (priority >= XLog.logLevel) {
            for (LogWriter writer : writers) {
                writer.write(priority, configuration, message);
            }
        }
    }

}
