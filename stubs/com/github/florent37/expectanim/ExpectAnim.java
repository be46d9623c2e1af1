/*
 * Stand-in for ExpectAnim (com.github.florent37.expectanim, not served): setPercent puts each view part of
 * the way from where it stood when expected to its alpha and scale expectations (and, where expected, back
 * to its original position, out of its translation); start() goes the whole way
 * at once (after telling the start listeners), reset() back to the start.
 */
package com.github.florent37.expectanim;

import android.view.View;

import com.github.florent37.expectanim.core.ViewExpectation;
import com.github.florent37.expectanim.listener.AnimationStartListener;

import java.util.ArrayList;
import java.util.List;

public class ExpectAnim {
    private final List<ViewExpectation> expectations = new ArrayList<>();
    private final List<AnimationStartListener> startListeners = new ArrayList<>();

    public ViewExpectation expect(View view) {
        ViewExpectation expectation = new ViewExpectation(this, view);
        expectations.add(expectation);
        return expectation;
    }

    public ExpectAnim toAnimation() {
        return this;
    }

    public void setPercent(float percent) {
        for (ViewExpectation expectation : expectations) {
            expectation.setPercent(percent);
        }
    }

    public ExpectAnim setDuration(long duration) {
        return this;
    }

    public ExpectAnim addStartListener(AnimationStartListener listener) {
        startListeners.add(listener);
        return this;
    }

    public void start() {
        for (AnimationStartListener listener : new ArrayList<>(startListeners)) {
            listener.onAnimationStart(this);
        }
        setPercent(1f);
    }

    public void reset() {
        setPercent(0f);
    }
}
