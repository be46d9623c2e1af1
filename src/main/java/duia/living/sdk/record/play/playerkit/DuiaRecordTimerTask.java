package duia.living.sdk.record.play.playerkit;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The replay's clock: once a second, while the replay plays, it hands the kit the player's place
 * (the bars, the times, the chat and the quiz marks follow). It starts when made; cancel() stops it.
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
