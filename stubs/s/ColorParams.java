// Stand-in for the Megvii FaceID liveness SDK (lv5): the action check's colour settings, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package s;

public class ColorParams {
    public int startRed, startGreen, startBlue, startAlpha, endRed, endGreen, endBlue, endAlpha;
}
