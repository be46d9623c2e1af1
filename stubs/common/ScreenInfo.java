// Stand-in for the Megvii FaceID liveness SDK (lv5): the screen sizes the SDK keeps, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package common;

public class ScreenInfo {
    public static float usableWidth, usableHeight, marginLeft, marginRight, marginTop, marginBottom, density;
    public static int width, height, screenWidth, screenHeight, notificationBarHeight;
}
