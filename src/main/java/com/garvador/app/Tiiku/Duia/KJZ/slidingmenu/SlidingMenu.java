/*
 * Wraps the host activity's content in a two-layer frame: a behind layer holds the menu and an
 * above layer holds the content, and both fill this view. attachToActivity must run after the
 * activity's content is set, because it moves the first child of the chosen parent into the above
 * layer and adds this view in that child's place. setMenu fills the behind layer. showMenu,
 * showContent and toggle keep menuShowing in step with the behind layer's visibility and the above
 * layer's horizontal shift.
 */
package com.garvador.app.Tiiku.Duia.KJZ.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The side menu of the home screen: a menu view lying behind the content, shown by moving the
 * content aside by the menu's width. attachToActivity(activity, 1) takes the activity's content
 * view into the sliding part (1 = the content slides, 0 = the whole window slides).
 */
public class SlidingMenu extends FrameLayout {

    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;
    public static final int LEFT = 0;

    private final FrameLayout behind;
    private final FrameLayout above;
    private int mode = LEFT;
    private int touchModeAbove;
    private int shadowWidth;
    private Drawable shadowDrawable;
    /**
     * Pixels of content left in view when the menu opens and no fixed menu width is set.
     */
    private int behindOffset;
    /**
     * -1 means no fixed width, so showMenu works out the shift from this view's width minus
     * behindOffset.
     */
    private int behindWidth = -1;
    private float fadeDegree;
    private boolean menuShowing;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        // Order matters: behind is added first so it is drawn beneath above, which covers it until
        // shifted.
        addView(behind, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Hidden until showMenu, so nothing of the menu is drawn while the content covers it.
        behind.setVisibility(View.INVISIBLE);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setShadowDrawable(int resId) {
        shadowDrawable = getResources().getDrawable(resId);
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    public void setBehindWidth(int width) {
        behindWidth = width;
        // Works on the params addView gave the behind layer, so the menu narrows from its full
        // starting width to the given one.
        ViewGroup.LayoutParams params = behind.getLayoutParams();
        params.width = width;
        behind.setLayoutParams(params);
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    /**
     * Moves the activity's content (SLIDING_CONTENT) or its whole decor child (SLIDING_WINDOW)
     * into the sliding part and puts the menu in its place.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup parent;
        if (slideStyle == SLIDING_WINDOW) {
            parent = (ViewGroup) activity.getWindow().getDecorView();
        } else {
            parent = (ViewGroup) activity.findViewById(android.R.id.content);
        }
        View content = parent.getChildAt(0);
        if (content != null) {
            parent.removeView(content);
            above.addView(content);
        }
        // This view takes the moved child's place at full size, and any other children of the
        // parent stay where they are.
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View menu) {
        // Any earlier menu is dropped first, so a second call replaces the menu instead of
        // stacking a new one on it.
        behind.removeAllViews();
        behind.addView(menu, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void showMenu() {
        menuShowing = true;
        behind.setVisibility(View.VISIBLE);
        // For example, with a 1080 px wide view, behindOffset 200 and no fixed width, the content
        // shifts 880 px right; after setBehindWidth(600) it shifts 600.
        int width = behindWidth > 0 ? behindWidth : getWidth() - behindOffset;
        above.setTranslationX(width);
    }

    public void showContent() {
        menuShowing = false;
        // The shift is reset before the menu is hidden, so the content returns to its place as the
        // menu disappears.
        above.setTranslationX(0);
        behind.setVisibility(View.INVISIBLE);
    }

    public void toggle() {
        if (menuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }
}
