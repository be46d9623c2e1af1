package duia.living.sdk.core.utils.tongji;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The one polling loop of the open room's statistics: a tick every interval on the main thread
 * until cancelled (a new loop replaces the old one).
 */
public class LivingTimePollingUtils {

    public interface IRxNext {
        void doNext(long number);
    }

    private static Disposable disposable;

    /**
     * @param milliseconds time between two ticks; the first tick comes after one interval
     */
    public static synchronized void interval(long milliseconds, final IRxNext next) {
        cancel();
        long period = Math.max(1, milliseconds);
        disposable = Observable.interval(period, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    if (next != null) next.doNext(number);
                }, Throwable::printStackTrace);
    }

    public static synchronized void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }
}
