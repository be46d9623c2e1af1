package com.pridevik.core.writer;

import com.pridevik.core.LogConfiguration;

/**
 * Base class for writing log to a destination.
 */
public abstract class AbstractLogWriter implements LogWriter {

    public final void write(int priority, LogConfiguration logConfiguration, String message) {
        print(priority, logConfiguration.tag, message);
    }

    /**
     * Writes message in desired destination
     */
    protected abstract void print(int priority, String tag, String message);
}
