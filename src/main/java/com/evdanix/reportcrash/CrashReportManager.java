package com.evdanix.reportcrash;

import android.content.Context;
import android.content.Intent;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Catches an uncaught exception of the app, opens the crash report screen (MainActivity, extra
 * "crash") with its trace, then hands the exception on to the handler that was there before.
 */
public class CrashReportManager implements Thread.UncaughtExceptionHandler {

    private static CrashReportManager instance;

    private Context context;

    private Thread.UncaughtExceptionHandler previous;

    public static synchronized CrashReportManager getInstance() {
        if (instance == null) {
            instance = new CrashReportManager();
        }
        return instance;
    }

    private CrashReportManager() {
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        try {
            StringWriter trace = new StringWriter();
            error.printStackTrace(new PrintWriter(trace));
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("crash", trace.toString());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // the report screen could not be opened; the previous handler still runs
        }
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
