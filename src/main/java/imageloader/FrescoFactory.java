/*
 * Guards Fresco start-up with its own hasBeenInitialized check, so calls after the first do
 * nothing; init does the same as initialize.
 */
package imageloader;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Starts Fresco, the image loader, once for the process.
 */
public class FrescoFactory {

    public static boolean isInitialized() {
        return Fresco.hasBeenInitialized();
    }

    public static void initialize(Context context) {
        if (!Fresco.hasBeenInitialized()) {
            // Passes the application context, so the loader keeps no activity.
            Fresco.initialize(context.getApplicationContext());
        }
    }

    public static void init(Context context) {
        initialize(context);
    }
}
