/* Stand-in for ExpectAnim's view expectation step (com.github.florent37.expectanim, not served). */
package com.github.florent37.expectanim.core;

import android.view.View;

import com.github.florent37.expectanim.ExpectAnim;

import java.util.ArrayList;
import java.util.List;

public class ViewExpectation {
    private final ExpectAnim anim;
    private final View view;
    private final List<Expectation> expectations = new ArrayList<>();
    private final float startAlpha;
    private final float startScaleX;
    private final float startScaleY;
    private final float startTranslationX;
    private final float startTranslationY;

    /** The view starts from where it stands now. */
    public ViewExpectation(ExpectAnim anim, View view) {
        this.anim = anim;
        this.view = view;
        startAlpha = view.getAlpha();
        startScaleX = view.getScaleX();
        startScaleY = view.getScaleY();
        startTranslationX = view.getTranslationX();
        startTranslationY = view.getTranslationY();
    }

    public ViewExpectation toBe(Expectation... expectations) {
        for (Expectation expectation : expectations) {
            this.expectations.add(expectation);
        }
        return this;
    }

    public ViewExpectation expect(View view) {
        return anim.expect(view);
    }

    public ExpectAnim toAnimation() {
        return anim.toAnimation();
    }

    /** Sets the view at percent of the way to its last alpha and scale expectations (and its original position). */
    public void setPercent(float percent) {
        // Only the last alpha and the last scale count, and of the position expectations only
        // atItsOriginalPosition. The library also moves and resizes the view relative to the views
        // given to alignTop, belowOf, toRightOf and the rest.
        Float alpha = null;
        Float scaleX = null;
        Float scaleY = null;
        boolean originalPosition = false;
        for (Expectation expectation : expectations) {
            originalPosition |= expectation.originalPosition;
            if (expectation.alpha != null) {
                alpha = expectation.alpha;
            }
            if (expectation.scaleX != null) {
                scaleX = expectation.scaleX;
                scaleY = expectation.scaleY;
            }
        }
        if (alpha != null) {
            view.setAlpha(startAlpha + (alpha - startAlpha) * percent);
        }
        if (scaleX != null) {
            view.setScaleX(startScaleX + (scaleX - startScaleX) * percent);
            view.setScaleY(startScaleY + (scaleY - startScaleY) * percent);
        }
        if (originalPosition) {
            view.setTranslationX(startTranslationX * (1 - percent));
            view.setTranslationY(startTranslationY * (1 - percent));
        }
    }
}
