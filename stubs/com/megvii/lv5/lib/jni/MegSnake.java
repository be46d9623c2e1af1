// Stand-in for the Megvii FaceID liveness SDK (lv5): the progress line's native calls, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package com.megvii.lv5.lib.jni;

public class MegSnake {
    public static void nativeSetLineColor(long handle, int r, int g, int b, int a) {
    }

    public static void nativeSetMode(long handle, int mode) {
    }

    public static void nativeSetProgress(long handle, float progress) {
    }
}
