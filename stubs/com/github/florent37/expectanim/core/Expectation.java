/*
 * Stand-in for one ExpectAnim expectation (com.github.florent37.expectanim, not served). Alpha and scale
 * expectations are applied; position and size ones (relative to other views) are kept and not applied.
 */
package com.github.florent37.expectanim.core;

public class Expectation {
    final Float alpha;
    final Float scaleX;
    final Float scaleY;

    Expectation(Float alpha, Float scaleX, Float scaleY) {
        this.alpha = alpha;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** withMarginDp */
    public Expectation m(int marginDp) {
        return this;
    }
}
