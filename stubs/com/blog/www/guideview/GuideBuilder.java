/*
 * Stand-in for GuideView's GuideBuilder (com.blog.www.guideview, which no registry serves), under
 * the member names its callers use: c = setAlpha, d = setHighTargetCorner, e = setHighTargetPadding,
 * g = setOverlayTarget, f = setOutsideTouchable.
 */
package com.blog.www.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    private View targetView;
    private int alpha;
    private int corner;
    private int padding;
    private boolean overlayTarget;
    private boolean outsideTouchable;
    private final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    public GuideBuilder c(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder d(int corner) {
        this.corner = corner;
        return this;
    }

    public GuideBuilder e(int padding) {
        this.padding = padding;
        return this;
    }

    public GuideBuilder g(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    public GuideBuilder f(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    /**
     * Here the built Guide ignores every setting and component, while the library hands them to
     * the Guide it builds.
     */
    public Guide createGuide() {
        return new Guide();
    }
}
