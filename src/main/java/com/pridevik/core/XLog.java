/*
 * Static logging entry point. init sets the level, configuration and writers once, and error goes
 * through a per-thread LogDispatcher. Each thread builds its dispatcher on first use from the
 * configuration and writers present at that moment, so init must run before any logging call.
 */
package com.pridevik.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.pridevik.core.writer.LogWriter;
import com.pridevik.core.writer.LogcatWriter;

public class XLog {

    static LogConfiguration configuration;
    static List<LogWriter> writers = new ArrayList<>();

    static int logLevel = Log.VERBOSE;
    private static boolean initialized;

    /**
     * Created lazily per thread. A thread that logs before init keeps a dispatcher with a null
     * configuration and no writers.
     */
    private static ThreadLocal<LogDispatcher> dispatchers
            = new ThreadLocal<LogDispatcher>() {
        @Override
        protected LogDispatcher initialValue() {
            return createDispatcher();
        }

        protected LogDispatcher createDispatcher() {
            return new LogDispatcher(configuration, writers);
        }
    };

    public static void init(final int logLevel,
                            final LogConfiguration logConfiguration,
                            final LogWriter... logWriters) {
        // Only one init per process; a second call throws.
        if (initialized) {
            throw new IllegalStateException("XLog is already initialized, do not initialize again.");
        }
        XLog.logLevel = logLevel;
        XLog.configuration = logConfiguration;
        writers.addAll(Arrays.asList(logWriters));
        initialized = true;
    }
    
    /**
     * Uses a default configuration and a single logcat writer.
     */
    public static void init(int logLevel) {
        init(logLevel,
                new LogConfiguration.Builder() // default configuration
                        .build(),
                new LogcatWriter()); // default writer
    }

    public static void error(String s, Object... os) {
        dispatcher().printError(s, os);
    }

    private static LogDispatcher dispatcher() {
        return dispatchers.get();
    }

}
