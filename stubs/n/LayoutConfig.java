// Stand-in for the Megvii FaceID liveness SDK (lv5): the action screen's layout sizes, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package n;

public class LayoutConfig {
    public static final LayoutConfig INSTANCE = new LayoutConfig();
    public float titleMarginTop, finishMarginTop, statusMarginTop, verticalMarginTop, verticalWidth, verticalHeight,
            countdownMarginTop, statusY, centerY, circleSize, maskX, maskY, maskWidth;
}
