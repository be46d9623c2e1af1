// Stand-in for the Megvii FaceID liveness SDK (lv5): the action liveness detector, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package com.megvii.lv5.lib.jni;

public class MegActionLiveDetector {
    private static final MegActionLiveDetector INSTANCE = new MegActionLiveDetector();

    public static MegActionLiveDetector getInstance() {
        return INSTANCE;
    }

    public String getActionDeltaInfo(long handle, String request, boolean success, String trackData, String extra,
                                     byte[] video, byte[] image, byte[] frame, int width, int height) {
        return "";
    }

    public void nativeStartActionLiveDetect(long handle) {
    }

    public void nativeStopActionLiveDetect(long handle) {
    }
}
