// Stand-in for the Megvii FaceID liveness SDK (lv5): the action check's parameters, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package s;

public class DetectParams {
    public int operationType, livenessType, actionTimeout, actionCount, verticalDetection, platform, colorfulLine;
    public String bizToken;
    public byte[] rectModel, landmarkModel, actionModel;
    public int[] actionQueue;
    public ShapeParams outerShape, innerShape;
    public ColorParams colorParams;
}
