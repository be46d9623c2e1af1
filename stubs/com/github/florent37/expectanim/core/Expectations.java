/* Stand-in for ExpectAnim's Expectations (com.github.florent37.expectanim, not served), under the library's names. */
package com.github.florent37.expectanim.core;

import android.view.View;

public class Expectations {

    public static Expectation alpha(float alpha) {
        return new Expectation(alpha, null, null);
    }

    public static Expectation visible() {
        return alpha(1f);
    }

    public static Expectation invisible() {
        return alpha(0f);
    }

    public static Expectation scale(float scaleX, float scaleY) {
        return new Expectation(null, scaleX, scaleY);
    }

    /** A position, not applied. */
    public static Expectation alignTop(View view) {
        return new Expectation(null, null, null);
    }

    /** A position, not applied. */
    public static Expectation belowOf(View view) {
        return new Expectation(null, null, null);
    }

    /** A position, not applied. */
    public static Expectation toRightOf(View view) {
        return new Expectation(null, null, null);
    }

    /** The view's own place, with no translation. */
    public static Expectation atItsOriginalPosition() {
        return new Expectation(null, null, null, true);
    }

    /** A position, not applied. */
    public static Expectation leftOfParent() {
        return new Expectation(null, null, null);
    }

    /** A size, not applied. */
    public static Expectation height(int height) {
        return new Expectation(null, null, null);
    }
}
