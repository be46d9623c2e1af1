// Stand-in for the Megvii FaceID liveness SDK (lv5): the action check's shape settings, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package s;

public class ShapeParams {
    public float scaleX, scaleY, rotation, top, left, right, bottom, width, height, offsetX, offsetY, radius, strokeWidth;
    public int style;
}
