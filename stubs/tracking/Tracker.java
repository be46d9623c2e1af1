// Stand-in for the Megvii FaceID liveness SDK (lv5): the result reporter, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package tracking;

import common.LivenessEvent;

public class Tracker {
    public static class Factory {
        public static final Tracker DEFAULT = new Tracker();
    }

    public void track(LivenessEvent event, String a, String b) {
    }

    public void report(Object failedType, String bizToken, Object result) {
    }
}
