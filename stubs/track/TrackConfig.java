// Stand-in for the Megvii FaceID liveness SDK (lv5): the flash check's track settings, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package track;

public class TrackConfig {
    public static String projectName = "";
}
