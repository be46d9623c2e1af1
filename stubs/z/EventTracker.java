// Stand-in for the Megvii FaceID liveness SDK (lv5): the action check's event log, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package z;

import org.json.JSONObject;

public class EventTracker {
    public static void track(JSONObject event) {
    }

    public static String getTrackData() {
        return "";
    }

    public static void clearTrackData() {
    }
}
