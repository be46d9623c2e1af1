package com.evdanix.living_sdk.living.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * The small draggable window over the player that holds the second picture (the document or the
 * teacher); dragged within limitHeight, a tap hands the picture back (fromPPT).
 */
public class CustomGSPPT extends FrameLayout {

    public interface DuiaControlResOtherInterface {
        void fromPPT();
    }

    private final RelativeLayout gsviewgroup_small;
    private DuiaControlResOtherInterface resOtherInterface;
    private int limitHeight;
    private float downX, downY;
    private boolean moved;

    public CustomGSPPT(Context context, AttributeSet attrs) {
        super(context, attrs);
        gsviewgroup_small = new RelativeLayout(context);
        addView(gsviewgroup_small, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RelativeLayout getGsviewgroup_small() {
        return gsviewgroup_small;
    }

    public void setResOtherInterface(DuiaControlResOtherInterface resOtherInterface) {
        this.resOtherInterface = resOtherInterface;
    }

    public int getLimitHeight() {
        return limitHeight;
    }

    public void setLimitHeight(int limitHeight) {
        this.limitHeight = limitHeight;
    }

    /** Puts the small window at x, y of its parent (below the anchor when one is given). */
    public void smallWindowXYUtils(int x, int y, View anchor) {
        setX(x);
        setY(anchor == null ? y : anchor.getBottom() + y);
    }

    /** The small window's size. */
    public void resetLayoutParam(int width, int height) {
        android.view.ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) return;
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }

    /** Back to its first place; pptModle 0 shows the small picture, other values hide it. */
    public void reset(int pptModle) {
        setTranslationX(0);
        setTranslationY(0);
        gsviewgroup_small.setVisibility(pptModle == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                if (Math.abs(dx) + Math.abs(dy) > 8) moved = true;
                setTranslationX(getTranslationX() + dx);
                float y = getTranslationY() + dy;
                if (limitHeight > 0) y = Math.max(0, Math.min(y, limitHeight - getHeight()));
                setTranslationY(y);
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved && resOtherInterface != null) resOtherInterface.fromPPT();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
