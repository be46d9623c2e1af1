package com.pridevik.core.writer;

import com.pridevik.core.LogConfiguration;
import com.pridevik.core.border.BorderConfig;

/**
 * Base class for writing log to a destination.
 */
public abstract class AbstractLogWriter implements LogWriter {

    /**
     * The border settings this writer was made with (null: none).
     */
    protected final BorderConfig borderConfig;

    public AbstractLogWriter() {
        this(null);
    }

    public AbstractLogWriter(BorderConfig borderConfig) {
        this.borderConfig = borderConfig;
    }

    public final void write(int priority, LogConfiguration logConfiguration, String message) {
        print(priority, logConfiguration.tag, message);
    }

    /**
     * Writes message in desired destination
     */
    protected abstract void print(int priority, String tag, String message);
}
