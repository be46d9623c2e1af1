/*
 * Stand-in for one ExpectAnim expectation (com.github.florent37.expectanim, not served). Alpha and scale
 * expectations are applied, and the view's own original position (no translation); position and size
 * ones relative to other views are kept and not applied.
 */
package com.github.florent37.expectanim.core;

public class Expectation {
    final Float alpha;
    final Float scaleX;
    final Float scaleY;
    /** atItsOriginalPosition: the view's translation goes to 0 */
    final boolean originalPosition;

    Expectation(Float alpha, Float scaleX, Float scaleY) {
        this(alpha, scaleX, scaleY, false);
    }

    Expectation(Float alpha, Float scaleX, Float scaleY, boolean originalPosition) {
        this.alpha = alpha;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.originalPosition = originalPosition;
    }

    public Expectation withMarginDp(int marginDp) {
        return this;
    }
}
