/*
 * Lets the user drag its parent ViewGroup's content up or down by scrolling that parent as the
 * finger moves. The parent and the height of this layout are captured in onLayout, vertical moves
 * past touchSlop are intercepted, and onTouchEvent scrolls the parent and broadcasts "updatevideo"
 * intents with a float extra "f". On release, a scroll past one third of the height in either
 * direction starts a Scroller animation toward the edge, and computeScroll then calls the finish
 * listener, or scrolls back if none is set. Smaller drags animate back to 0.
 */
package com.evdanix.wulivideo.core.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Scroller;

/**
 * 跟随手指滑动父视图内容的视图
 *
 */
public class TopToBottomFinishLayout extends RelativeLayout {

    /**
     * Raw screen coordinates are used because scrolling the parent moves this view, which would
     * shift view-local coordinates.
     */
    private int downRawX;
    private int downRawY;
    private int lastRawY;
    private int touchSlop;

    private boolean dragging;
    /**
     * Set when a release passes the one-third threshold; computeScroll checks it once the Scroller
     * has finished.
     */
    private boolean finishPending;

    private Scroller scroller;
    private ViewGroup contentView;
    private int layoutHeight;
    private FinishListener finishListener;
    Context context;

    public TopToBottomFinishLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopToBottomFinishLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * Used when scrollY is negative. The end point is startY - dy + 1 = -layoutHeight + 1: with
     * height 900 and scrollY -400, dy is 500 and the scroll ends at -899 after 500 ms, one
     * millisecond per pixel.
     */
    private void animateToTop() {
        int startY = contentView.getScrollY();
        int dy = layoutHeight + startY;
        scroller.startScroll(0, contentView.getScrollY(), 0, -dy + 1, Math.abs(dy));
        postInvalidate();
    }

    /**
     * Scrolls from the current offset back to 0, with a duration equal to the distance in pixels.
     */
    private void animateBack() {
        int startY = contentView.getScrollY();
        int dy = -startY;
        scroller.startScroll(0, contentView.getScrollY(), 0, dy, Math.abs(dy));
        postInvalidate();
    }

    /**
     * Used when scrollY is positive; it ends at layoutHeight - 1. With height 900 and scrollY 350,
     * dy is 550 and the scroll ends at 899.
     */
    private void animateToBottom() {
        int startY = contentView.getScrollY();
        int dy = layoutHeight - startY;
        scroller.startScroll(0, contentView.getScrollY(), 0, dy - 1, Math.abs(dy));
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            contentView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();

            if (scroller.isFinished()) {
                if (finishPending) {
                    if (finishListener != null) {
                        //滚动结束之后通知结束
                        finishListener.onFinish();
                    } else {
                        animateBack();
                        finishPending = false;
                    }
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downRawX = (int) event.getRawX();
                downRawY = lastRawY = (int) event.getRawY();

                break;
            }
            case MotionEvent.ACTION_MOVE: {

                int moveY = (int) event.getRawY();
                int moveX = (int) event.getRawX();
                // Intercepts as soon as vertical travel from the down point exceeds touchSlop;
                // horizontal travel has no effect on this result.
                if (Math.abs(moveY - downRawY) > touchSlop ||
                        (Math.abs(downRawY - moveY) > touchSlop && Math.abs(moveX - downRawX) < touchSlop)) {
                    return true;
                }

                break;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Taking the parent and height only on a layout change gives the drag and animate methods
        // their target and thresholds.
        if (changed) {
            contentView = (ViewGroup) getParent();
            layoutHeight = getHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_MOVE: {

                    int moveY = (int) event.getRawY();
                    // dyUp and dyDowm are per-event deltas against lastRawY, which is updated on
                    // every move, so the parent scrolls by each step rather than by the total
                    // travel.
                    int dyUp = lastRawY - moveY;
                    int dyDowm = moveY - lastRawY;
                    lastRawY = moveY;

                    int moveX = (int) event.getRawX();
                    if (Math.abs(moveY - downRawY) > touchSlop ||
                            (Math.abs(downRawY - moveY) > touchSlop && Math.abs(moveX - downRawX) < touchSlop)) {
                        dragging = true;
                    }
                    //向下拖动
                    if (moveY-downRawY >= 0 && dragging) {
                        contentView.scrollBy(0, dyUp);
                        Log.e("TopToBottomFinishLayout", "(onTouchEvent:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> moveY=" + moveY);
                        context.sendBroadcast(new Intent().setAction("updatevideo").putExtra("f", Float.parseFloat(""+(0+moveY * 0.0005))));
                    }

                    //向上拖动
                    if (downRawY - moveY > 0 && dragging) {
                        contentView.scrollBy(0, -dyDowm);
                        Log.e("FinishAnimView", "(onTouchEvent:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> moveY=" + moveY);
                        context.sendBroadcast(new Intent().setAction("updatevideo").putExtra("f", Float.parseFloat(""+(1.0 - moveY * 0.0005))));
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    dragging = false;
                    // With height 900 the threshold is 300. A scrollY of -300 or less animates to
                    // the top edge and broadcasts f = 1. A scrollY of 300 or more animates to the
                    // bottom edge without a broadcast. Anything in between scrolls back and
                    // broadcasts f = 0.
                    if (contentView.getScrollY() <= -layoutHeight / 3) {
                        finishPending = true;
                        animateToTop();
                        context.sendBroadcast(new Intent().setAction("updatevideo").putExtra("f", Float.parseFloat("1")));
                    } else if (contentView.getScrollY() >= layoutHeight / 3) {
                        finishPending = true;
                        animateToBottom();
                    } else {
                        animateBack();
                        finishPending = false;
                        context.sendBroadcast(new Intent().setAction("updatevideo").putExtra("f", Float.parseFloat("0")));
                    }

                    break;
                }
            }
        }catch (Exception e){

            // An exception thrown while handling the touch is printed and the event is still
            // consumed.
            e.printStackTrace();
        }
        return true;
    }

    public void setOnFinishListener(FinishListener listener) {
        finishListener = listener;
    }

    public interface FinishListener {
        void onFinish();
    }
}
