// Stand-in for the Megvii FaceID liveness SDK (lv5): the flash screen's layout sizes, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package render;

public class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();
    public float bgCenterY, flashTipsMarginTop, finishTipsMarginTop, verticalBgMarginTop, verticalBgWidth, verticalBgHeight;
}
