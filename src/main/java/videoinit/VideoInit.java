package videoinit;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The video module's start (VideoHelper.init): the configs added are started in the order they
 * were added; each one that is a {@link VideoInit.Config} gets the context, the others (plain
 * holders such as appconfig.AppConfig) are only kept.
 */
public class VideoInit {

    /** A part of the video module's set-up. */
    public interface Config {
        void init(Context context, boolean debug);
    }

    private static boolean debug;
    private static boolean logEnabled;

    private final Context context;
    private final List<Object> configs = new ArrayList<>();

    private VideoInit(Context context) {
        this.context = context.getApplicationContext();
    }

    public static VideoInit with(Context context) {
        return new VideoInit(context);
    }

    public VideoInit add(Object config) {
        configs.add(config);
        return this;
    }

    public VideoInit setDebug(boolean debug) {
        VideoInit.debug = debug;
        return this;
    }

    public VideoInit setLogEnabled(boolean logEnabled) {
        VideoInit.logEnabled = logEnabled;
        return this;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public void start() {
        for (Object config : configs) {
            if (config instanceof Config) {
                ((Config) config).init(context, debug);
            }
            if (logEnabled) {
                Log.i("VideoInit", "config started: " + config.getClass().getName());
            }
        }
    }
}
