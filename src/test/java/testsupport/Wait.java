package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The one wait of the tests: takes a wait's steps (the screen's clock, then a pause in real time)
 * until what the test waits for holds. The program's requests are answered by the backend stand-in
 * on real threads, later on a loaded machine, so a wait gives up only when it has taken its steps
 * and at least {@link #REAL_TIME} has passed since it began. A wait that holds within its steps ends
 * at the same step as it would without that floor.
 */
public final class Wait {
    /** The real time a wait gives at least before it gives up. */
    public static final Duration REAL_TIME = Duration.ofSeconds(30);

    /** One step of a wait. */
    public interface Step {
        void take() throws InterruptedException;
    }

    private Wait() {
    }

    /**
     * Takes the step until the condition holds, or until steps steps are taken and at least
     * {@link #REAL_TIME} of real time has passed; whether the condition holds.
     */
    public static boolean until(BooleanSupplier condition, int steps, Step step) throws InterruptedException {
        long end = System.nanoTime() + REAL_TIME.toNanos();
        for (int i = 0; !condition.getAsBoolean() && (i < steps || System.nanoTime() - end < 0); i++) {
            step.take();
        }
        return condition.getAsBoolean();
    }

    /** As {@link #until(BooleanSupplier, int, Step)}, each step moving the main looper's clock by clock, then sleeping pauseMillis. */
    public static boolean until(BooleanSupplier condition, int steps, Duration clock, long pauseMillis) throws InterruptedException {
        return until(condition, steps, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(clock);
            Thread.sleep(pauseMillis);
        });
    }

    /** As {@link #until(BooleanSupplier, int, Step)}, each step running what is due on the main looper (its clock stands), then sleeping pauseMillis. */
    public static boolean idling(BooleanSupplier condition, int steps, long pauseMillis) throws InterruptedException {
        return until(condition, steps, () -> {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(pauseMillis);
        });
    }

    /**
     * Waits out an Rx click throttle (throttleFirst) of this window that a tap has begun: a timer on
     * RxJava's computation threads opens its gate again, late on a loaded machine. Each computation
     * thread (a worker is made on each in turn) gets a marker due when the window has passed from now,
     * and runs it after the throttle's timer, which fell due earlier; the wait ends once every marker
     * has run (at least the window, at most {@link #REAL_TIME} more).
     */
    public static void throttle(Duration window) throws InterruptedException {
        int threads = Runtime.getRuntime().availableProcessors();
        CountDownLatch passed = new CountDownLatch(threads);
        List<Scheduler.Worker> workers = new ArrayList<>();
        try {
            for (int i = 0; i < threads; i++) {
                Scheduler.Worker worker = Schedulers.computation().createWorker();
                workers.add(worker);
                worker.schedule(passed::countDown, window.toMillis(), TimeUnit.MILLISECONDS);
            }
            passed.await(window.plus(REAL_TIME).toMillis(), TimeUnit.MILLISECONDS);
        } finally {
            for (Scheduler.Worker worker : workers) {
                worker.dispose();
            }
        }
    }
}
