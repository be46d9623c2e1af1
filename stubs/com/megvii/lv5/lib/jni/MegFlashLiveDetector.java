// Stand-in for the Megvii FaceID liveness SDK (lv5): the flash liveness detector, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package com.megvii.lv5.lib.jni;

public class MegFlashLiveDetector {
    private static final MegFlashLiveDetector INSTANCE = new MegFlashLiveDetector();

    public static MegFlashLiveDetector getInstance() {
        return INSTANCE;
    }

    public String getFlashDeltaInfo(long handle, String request, boolean success, String sessionId, String extra,
                                    byte[] frontVideo, byte[] backVideo, byte[] frame, int width, int height) {
        return "";
    }

    public void nativeFlashDetectReset(long handle) {
    }
}
