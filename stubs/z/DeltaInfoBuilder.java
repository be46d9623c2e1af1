// Stand-in for the Megvii FaceID liveness SDK (lv5): the action check's result builder, named for its role, in the shrunk package the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package z;

public class DeltaInfoBuilder {
    public static String buildDeltaInfo(int code, int errorCode, int[] actionQueue, int retryTimes) {
        return "";
    }
}
