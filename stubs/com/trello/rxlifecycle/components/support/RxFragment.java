/*
 * Stand-in for rxlifecycle-components 1.0's RxFragment: the served AAR extends the android.support
 * Fragment, this one the androidx one. Streams composed with bindToLifecycle() end at the event
 * that mirrors the one they were bound in (CREATE to DESTROY, CREATE_VIEW to DESTROY_VIEW, START
 * to STOP, RESUME to PAUSE). RxJava 1.
 */
package com.trello.rxlifecycle.components.support;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle.FragmentEvent;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class RxFragment extends Fragment {

    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        FragmentEvent now = lifecycleSubject.getValue();
        final FragmentEvent end;
        if (now == FragmentEvent.CREATE_VIEW) {
            end = FragmentEvent.DESTROY_VIEW;
        } else if (now == FragmentEvent.START || now == FragmentEvent.PAUSE) {
            end = FragmentEvent.STOP;
        } else if (now == FragmentEvent.RESUME) {
            end = FragmentEvent.PAUSE;
        } else {
            end = FragmentEvent.DESTROY;
        }
        return source -> source.takeUntil(lifecycleSubject.filter(e -> e == end));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }
}
