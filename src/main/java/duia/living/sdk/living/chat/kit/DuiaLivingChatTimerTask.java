package duia.living.sdk.living.chat.kit;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The chat timer: once a second it calls its listener on the main thread. It starts when made;
 * cancel the timer and the task to stop it.
 */
public class DuiaLivingChatTimerTask extends TimerTask {
    /** Milliseconds between two batches. */
    public static final long PERIOD = 1000L;

    public Timer timer;
    private final DuiaLivingChatTimerLister lister;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DuiaLivingChatTimerTask(DuiaLivingChatTimerLister lister) {
        this.lister = lister;
        timer = new Timer("living-chat", true);
        timer.schedule(this, PERIOD, PERIOD);
    }

    @Override
    public void run() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (lister != null) {
                    lister.onTick();
                }
            }
        });
    }

    @Override
    public boolean cancel() {
        handler.removeCallbacksAndMessages(null);
        return super.cancel();
    }
}
