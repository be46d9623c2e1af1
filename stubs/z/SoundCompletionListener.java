// Stand-in for the Megvii FaceID liveness SDK (lv5): the action screen's next prompt sound, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package z;

import android.media.MediaPlayer;

public class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    public SoundCompletionListener(SoundPlayer player, int rawId) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }
}
