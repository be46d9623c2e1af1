// Stand-in for the Megvii FaceID liveness SDK (lv5): the action screen's countdown, named for its role, in the shrunk package the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package z;

import android.widget.TextView;

public class CountdownTimer {
    public interface TickListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    public CountdownTimer(TextView view, long millisInFuture, long interval, TickListener listener) {
    }

    public void start() {
    }

    public void cancel() {
    }
}
