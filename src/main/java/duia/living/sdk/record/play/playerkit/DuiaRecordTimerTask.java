package duia.living.sdk.record.play.playerkit;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;

import duia.living.sdk.core.helper.common.TimeUtils;
import duia.living.sdk.core.view.control.record.RecordSubject;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The replay's clock: once a second, while the replay plays, it hands the kit the player's place
 * (the bars, the times, the chat and the quiz marks follow); while it is paused, the place a skip
 * or a seek moved it to goes onto the control layer's bars and times. It starts when made;
 * cancel() stops it.
 */
public class DuiaRecordTimerTask extends TimerTask {
    private static final long PERIOD = 1000L;
    private final Timer timer = new Timer("record-clock", true);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DuiaRecordCCKit kit;

    public DuiaRecordTimerTask(DuiaRecordCCKit kit) {
        this.kit = kit;
        timer.schedule(this, PERIOD, PERIOD);
    }

    @Override
    public void run() {
        handler.post(() -> {
            DWReplayPlayer player = kit.getCCPlayer();
            if (player != null && player.isPlaying()) {
                kit.setCurrentTime(player.getCurrentPosition());
            } else if (player != null && player.isInPlaybackState() && kit.viewBuilder != null) {
                // the kit updates only while playing; rounded to whole seconds as it shows them
                int current = (int) (Math.round(player.getCurrentPosition() / 1000.0) * 1000);
                int sum = (int) player.getDuration();
                RecordSubject.getRecordSubject().setRecordState(kit.viewBuilder.getControlView(), current, sum,
                        TimeUtils.getTime(current / 1000), TimeUtils.getTime(sum / 1000));
            }
        });
    }

    @Override
    public boolean cancel() {
        handler.removeCallbacksAndMessages(null);
        timer.cancel();
        return super.cancel();
    }
}
