// Stand-in for the Megvii FaceID liveness SDK's entry point, named for its role, in the shrunk package its callers use.
package ij;

import android.content.Context;

/**
 * The liveness check needs the vendor's native library, its model and a camera, none of which
 * can run here: every check reports that it could not run on this device.
 */
public class LivenessManager {
    /** The SDK's code of a check that could not run on this device. */
    public static final int DEVICE_NOT_SUPPORT = 3001;
    public static final String DEVICE_NOT_SUPPORT_MESSAGE = "DEVICE_NOT_SUPPORT";

    private static final LivenessManager INSTANCE = new LivenessManager();

    public static LivenessManager getInstance() {
        return INSTANCE;
    }

    public void detect(Context context, DetectRequest config, DetectCallback callback) {
        if (callback == null) return;
        callback.onPreDetectFinish(DEVICE_NOT_SUPPORT, DEVICE_NOT_SUPPORT_MESSAGE);
        callback.onDetectFinish(DEVICE_NOT_SUPPORT, DEVICE_NOT_SUPPORT_MESSAGE, config == null ? "" : String.valueOf(config.getBizToken()));
    }

    public String getVersion() {
        return "stand-in";
    }
}
