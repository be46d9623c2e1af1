// Stand-in for the Megvii FaceID liveness SDK (lv5): the blur/contour layer's native calls, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package com.megvii.lv5.lib.jni;

public class MegBlur {
    public static void nativeSetBlendStrength(long handle, float strength) {
    }

    public static void nativeSetColorContour(long handle, int r, int g, int b) {
    }

    public static void nativeSetTextureMaskBlur(long handle, int textureId, int width, int height) {
    }

    public static void nativeSetTransformMaskBlur(long handle, int offsetX, int offsetY, float scale) {
    }

    public static void nativeSetTextureMaskColor(long handle, int textureId, int width, int height) {
    }

    public static void nativeSetTransformMaskColor(long handle, int offsetX, int offsetY, float scale) {
    }
}
