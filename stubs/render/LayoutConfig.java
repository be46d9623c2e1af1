// Stand-in for the Megvii FaceID liveness SDK (lv5): the flash screen's layout sizes, named for its role, in the shrunk package the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package render;

public class LayoutConfig {
    public static final LayoutConfig INSTANCE = new LayoutConfig();
    public float bgCenterY, flashTipsMarginTop, finishTipsMarginTop, verticalBgMarginTop, verticalBgWidth, verticalBgHeight;
}
