/*
 * Holds disposables in one static CompositeDisposable shared by the whole app. add and remove skip
 * null, remove also disposes the one it drops, and clear disposes all of them while leaving the
 * container open for later adds.
 */
package rxbus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the RxBus subscriptions so that they can be ended together.
 */
public class RxSubscriptions {
    private static final CompositeDisposable DISPOSABLES = new CompositeDisposable();

    public static void add(Disposable disposable) {
        if (disposable != null) {
            DISPOSABLES.add(disposable);
        }
    }

    public static void remove(Disposable disposable) {
        if (disposable != null) {
            DISPOSABLES.remove(disposable);
        }
    }

    public static void clear() {
        DISPOSABLES.clear();
    }
}
