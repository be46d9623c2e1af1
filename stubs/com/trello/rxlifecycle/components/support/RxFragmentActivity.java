/*
 * Stand-in for rxlifecycle-components 1.0's RxFragmentActivity: the served AAR extends the
 * android.support FragmentActivity, this one the androidx one. Streams composed with
 * bindToLifecycle() end at the event that mirrors the one they were bound in (CREATE to DESTROY,
 * START to STOP, RESUME to PAUSE); bindUntilEvent ends them at the given event. RxJava 1.
 */
package com.trello.rxlifecycle.components.support;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.fragment.app.FragmentActivity;

import com.trello.rxlifecycle.ActivityEvent;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public abstract class RxFragmentActivity extends FragmentActivity {

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    public final <T> Observable.Transformer<T, T> bindUntilEvent(final ActivityEvent event) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.takeUntil(lifecycleSubject.filter(new Func1<ActivityEvent, Boolean>() {
                    @Override
                    public Boolean call(ActivityEvent e) {
                        return e == event;
                    }
                }));
            }
        };
    }

    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        // The end event is fixed here from the latest event at call time, whereas rxlifecycle
        // reads it when subscribed. Bound after DESTROY, the end is DESTROY itself, which the
        // BehaviorSubject replays, so the stream ends at once where rxlifecycle signals an
        // OutsideLifecycleException.
        ActivityEvent now = lifecycleSubject.getValue();
        ActivityEvent end;
        if (now == null || now == ActivityEvent.CREATE || now == ActivityEvent.STOP) {
            end = ActivityEvent.DESTROY;
        } else if (now == ActivityEvent.START || now == ActivityEvent.PAUSE) {
            end = ActivityEvent.STOP;
        } else if (now == ActivityEvent.RESUME) {
            end = ActivityEvent.PAUSE;
        } else {
            end = ActivityEvent.DESTROY;
        }
        return bindUntilEvent(end);
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
