/* Stand-in for ExpectAnim's Expectations (com.github.florent37.expectanim, not served), under the shrunk names callers use. */
package com.github.florent37.expectanim.core;

import android.view.View;

public class Expectations {

    public static Expectation alpha(float alpha) {
        return new Expectation(alpha, null, null);
    }

    /** alpha */
    public static Expectation b(float alpha) {
        return alpha(alpha);
    }

    /** visible */
    public static Expectation j() {
        return alpha(1f);
    }

    /** invisible */
    public static Expectation e() {
        return alpha(0f);
    }

    /** scale */
    public static Expectation h(float scaleX, float scaleY) {
        return new Expectation(null, scaleX, scaleY);
    }

    /** alignTop(view) / sameCenterVerticalAs: a position, not applied */
    public static Expectation a(View view) {
        return new Expectation(null, null, null);
    }

    /** belowOf(view): a position, not applied */
    public static Expectation c(View view) {
        return new Expectation(null, null, null);
    }

    /** toRightOf(view): a position, not applied */
    public static Expectation i(View view) {
        return new Expectation(null, null, null);
    }

    /** atItsOriginalPosition: the view's own place, with no translation */
    public static Expectation d() {
        return new Expectation(null, null, null, true);
    }

    /** leftOfParent: a position, not applied */
    public static Expectation f() {
        return new Expectation(null, null, null);
    }

    /** height(dp): a size, not applied */
    public static Expectation g(int heightDp) {
        return new Expectation(null, null, null);
    }
}
