package com.evdanix.teacher.view.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * The interview videos' pager: remembers the page view of each position (setObjectForPosition /
 * findViewFromObject) and turns pages with the chosen transition effect.
 */
public class InterVViewPager extends ViewPager {

    public enum TransitionEffect {
        Standard, ZoomIn
    }

    private static final float ZOOM_MAX = 0.5f;
    /** the colour OutlineContainer draws a page's outline in */
    public static int sOutlineColor = Color.WHITE;

    private final Map<Integer, Object> objects = new HashMap<>();
    private TransitionEffect effect = TransitionEffect.Standard;

    public InterVViewPager(Context context) {
        super(context);
    }

    public InterVViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        this.effect = effect;
        setPageTransformer(false, effect == TransitionEffect.ZoomIn ? (page, position) -> {
            // the page coming in grows from half size to full, the one going out shrinks
            float scale = position < -1 || position > 1 ? 1 - ZOOM_MAX : 1 - ZOOM_MAX * Math.abs(position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        } : null);
    }

    public TransitionEffect getTransitionEffect() {
        return effect;
    }

    public void setObjectForPosition(Object obj, int position) {
        objects.put(position, obj);
    }

    public View findViewFromObject(int position) {
        Object obj = objects.get(position);
        if (obj == null || getAdapter() == null) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getAdapter().isViewFromObject(child, obj)) {
                return child;
            }
        }
        return null;
    }
}
