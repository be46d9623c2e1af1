// Stand-in for the Megvii FaceID liveness SDK (lv5): the action check's configuration, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package s;

public class LivenessConfig {
    public int operationType, livenessType, actionTimeout, actionCount, colorfulLine, shapeMode, shapeStyle;
    public int[] actionQueue;
    public float shapeScaleX, shapeScaleY, shapeRotation, shapeTop, shapeLeft, shapeRight, shapeBottom, shapeWidth, shapeHeight,
            shapeOffsetX, shapeOffsetY, shapeRadius, shapeStrokeWidth;
    public int colorStartRed, colorStartGreen, colorStartBlue, colorStartAlpha, colorEndRed, colorEndGreen, colorEndBlue, colorEndAlpha;
    public boolean showCloseButton;
}
