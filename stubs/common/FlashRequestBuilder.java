// Stand-in for the Megvii FaceID liveness SDK (lv5): the flash check's request builder, named for its role, in the shrunk package the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package common;

public class FlashRequestBuilder {
    public static String buildRequest(int code, int errorType, String flashData, String detectVersion, String detectInfo) {
        return "";
    }
}
