package duia.duiaapp.login.core.util;

import android.os.SystemClock;

/**
 * The wait before another verify code may be sent, shared by the code screens: start(60) after a
 * send; getRemaining() counts the seconds down from there.
 */
public class SendCodeCountdown {
    private static long endAt;

    public static void start(int seconds) {
        endAt = SystemClock.elapsedRealtime() + seconds * 1000L;
    }

    public static int getRemaining() {
        long left = endAt - SystemClock.elapsedRealtime();
        return left <= 0 ? 0 : (int) ((left + 999) / 1000);
    }

    public static int getRemainingSeconds() {
        return getRemaining();
    }

    public static void stop() {
        endAt = 0;
    }

    public static void clear() {
        stop();
    }
}
