/*
 * Abstract banner layout that hosts a ViewPager, overlays an indicator strip along its bottom, and
 * pages forward on a timer. The constructor sizes the pager from the screen width and
 * getPageScale, may install a fixed-duration scroller by reflection, builds the bar and indicator
 * container, and creates the AutoScrollHandler. The item list, pageCount and setCurrentIndicator
 * come from subclasses. toRealPosition assumes pager positions 0..pageCount+1 with one padding
 * page at each end. The timer stops on touch-down or when the window is hidden, and it restarts on
 * release or when the window becomes visible, unless exactly one item is present.
 */
package com.evdanix.tool_core.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseBanner<E> extends RelativeLayout {

    protected Context context;
    protected ScrollableViewPager viewPager;
    protected LinearLayout indicatorLayout;
    protected List<E> items = new ArrayList();
    /**
     * Number of real pages. Pager positions map onto these through toRealPosition, and canScroll
     * needs this to be above zero.
     */
    protected int pageCount;
    protected boolean autoScrollEnabled = true;
    private BannerClickListener bannerClickListener;
    private AutoScrollHandler<E> autoScrollHandler = null;

    public BaseBanner(Context context) {
        this(context, null, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        viewPager = new ScrollableViewPager(context);
        // This and the other overridable getters run inside the base constructor, before subclass
        // field initializers run, so an override must not depend on subclass fields.
        setScrollerDuration(context, viewPager, getScrollDuration());
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        float pageScale = getPageScale();
        // For example, width 1080 with scale 0.5 gives height 540. A scale of 0, a negative scale
        // or a scale above 1 falls back to the full screen height.
        int height = (pageScale > 0f && pageScale <= 1.0f) ? (int) (screenWidth * pageScale) : screenHeight;
        final RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(screenWidth, height);
        addView(viewPager, pagerParams);
        RelativeLayout cycleViewBar = new RelativeLayout(context);
        // Shares the pager's layout params and is added after it, so it covers the pager exactly
        // and draws on top of it.
        addView(cycleViewBar, pagerParams);
        LinearLayout bottomBarLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        cycleViewBar.addView(bottomBarLayout, layoutParams);
        bottomBarLayout.setBackgroundColor(Color.TRANSPARENT);
        bottomBarLayout.setPadding(getBarPaddingLeft(), getBarPaddingTop(), getBarPaddingRight(), getBarPaddingBottom());
        bottomBarLayout.setClipChildren(false);
        bottomBarLayout.setClipToPadding(false);
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setGravity(Gravity.CENTER);
        indicatorLayout.setVisibility(getIsIndicatorShow() ? View.VISIBLE : View.INVISIBLE);
        indicatorLayout.setClipChildren(false);
        indicatorLayout.setClipToPadding(false);
        bottomBarLayout.setGravity(Gravity.CENTER);
        bottomBarLayout.addView(indicatorLayout);
        // The interval is read once, here, so later changes to getInterval's result do not reach
        // the timer.
        autoScrollHandler = new AutoScrollHandler<>(this, getInterval());
    }

    public abstract float getPageScale();

    /**
     * Timer that posts message 100 every intervalMillis while running. It holds the banner through
     * a WeakReference, so a pending message does not keep the view alive. It uses the no-argument
     * Handler constructor, so it runs on the looper of the thread that constructed the banner.
     */
    private static class AutoScrollHandler<E> extends Handler {

        private final WeakReference<BaseBanner<E>> bannerRef;
        private long intervalMillis;
        private boolean running;

        public AutoScrollHandler(BaseBanner<E> banner, long intervalMillis) {
            this.intervalMillis = intervalMillis;
            this.bannerRef = new WeakReference<>(banner);
        }

        private void sendDelayedTick() {
            this.sendEmptyMessageDelayed(100, this.intervalMillis);
        }

        public void start() {
            // The guard keeps at most one tick chain pending; a repeated start does not add a
            // second one.
            if (!running) {
                running = true;
                sendDelayedTick();
            }
        }

        public void stop() {
            if (running) {
                running = false;
                // Removing pending ticks ends the chain immediately, instead of waiting for the
                // next tick to see the cleared flag.
                this.removeMessages(100);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                BaseBanner<E> banner = this.bannerRef.get();
                // If the banner has been collected, no new tick is sent and the chain ends.
                if (banner != null) {
                    if (running) {
                        // The page is advanced first and then the next tick is scheduled, so the
                        // spacing between advances is one interval.
                        scrollToNextPage(banner);
                        sendDelayedTick();
                    } else {
                        stop();
                    }
                }
            }
        }

        static boolean isRunning(AutoScrollHandler handler) {
            return handler.running;
        }
    }


    /**
     * When its fixed duration is positive, it replaces whatever duration ViewPager asks for;
     * otherwise it keeps the requested one.
     */
    private static class BannerScroller extends Scroller {

        protected int duration;

        public BannerScroller(Context context, Interpolator interpolator, int duration) {
            super(context, interpolator);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {

            if (this.duration > 0) {
                super.startScroll(startX, startY, dx, dy, this.duration);
            } else {
                super.startScroll(startX, startY, dx, dy, duration);
            }

        }

    }

    private static void scrollToNextPage(BaseBanner banner) {
        banner.scrollToNext();
    }

    private void scrollToNext() {
        // Moves one pager position forward with animation. What happens past the last page is left
        // to the pager and its adapter.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }

    private void setScrollerDuration(Context context, ViewPager viewPager, int duration) {
        // Zero keeps ViewPager's own scroller and timing.
        if (duration == 0) {
            return;
        }
        try {
            // Replaces the private scroller field through reflection. If that fails, the stack
            // trace is printed and the default scroller stays in place.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Interpolator interpolator = new AccelerateDecelerateInterpolator();
            BannerScroller scroller = new BannerScroller(context, interpolator, duration);
            scrollerField.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a padded pager position to an item index. With pageCount 3, position 0 gives 2,
     * position 4 gives 0, and position 2 gives 1.
     */
    protected int toRealPosition(int position) {
        if (position == 0) {
            return pageCount - 1;
        } else if (position == pageCount + 1) {
            return 0;
        }

        return position - 1;
    }

    protected boolean canScroll() {
        if (viewPager == null) {
            return false;
        }

        return pageCount > 0;
    }

    /**
     * Per-gesture state for the banner's own direction lock.
     */
    private float downY = 0;//触点下落时Y坐标
    private float downX = 0;//触点下落时X坐标
    private boolean directionLocked = false;//方向被锁定
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                directionLocked = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float differeceY = Math.abs(ev.getY() - downY);
                float differeceX = Math.abs(ev.getX() - downX);
                // Both offsets must exceed 1 px before a direction is chosen, and the choice is
                // made once per gesture. For example, dy 10 and dx 4 give a ratio of 2.5, which
                // counts as vertical, so the parent is allowed to intercept.
                if (differeceY > 1 && differeceX > 1) {
                    if (!directionLocked) {
                        directionLocked = true;
                        if (differeceY / differeceX > 1) {
                            //说明上下滚动
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            //说明是左右滑动
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                //取消滑动的锁定
                downY = 0;
                downX = 0;
                directionLocked = false;
                break;
        }

        // A second pass drives the timer: a touch pauses it, and a release or cancel resumes it.
        switch(ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
               // With one item there is nothing to page through, so the timer is not restarted.
               // With no items, canScroll stops it when pageCount is 0.
               if(items.size() != 1) {
                    startAutoScroll();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void startAutoScroll() {
        if (!canScroll()) {
            return;
        }
        // A timer that is already running is left alone, so its current interval is not restarted.
        if (AutoScrollHandler.isRunning(autoScrollHandler)) {
            return;
        }
        if (autoScrollEnabled) {
            autoScrollHandler.stop();
            autoScrollHandler.start();
        }
    }


    public void stopAutoScroll() {
        autoScrollHandler.stop();
    }

    public int getBarPaddingBottom() {
        return 0;
    }

    public int getBarPaddingLeft() {
        return 0;
    }

    public int getBarPaddingRight() {
        return 0;
    }

    public int getBarPaddingTop() {
        return 0;
    }

    /**
     * Delay between automatic page changes, in milliseconds. It is read only in the constructor.
     */
    public long getInterval() {
        return 5000;
    }

    public boolean getIsIndicatorShow() {
        return true;
    }

    protected int getRealCurrentItem() {
        return toRealPosition(viewPager.getCurrentItem());
    }

    /**
     * Zero keeps ViewPager's default scroll timing; a positive value fixes every page scroll to
     * that many milliseconds.
     */
    protected int getScrollDuration() {
        return 0;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Stops paging while the window is not visible and resumes when it becomes visible again.
        if (visibility != View.VISIBLE) {
            stopAutoScroll();
        } else {
            if(items.size() != 1){
                startAutoScroll();
            }
        }
    }

    public void setAutoScrollEnable(boolean enable) {
        // Only the flag changes here. Turning it off does not stop a timer that is already
        // running; it only prevents later starts.
        this.autoScrollEnabled = enable;
    }

    public abstract void setCurrentIndicator(int position);

    /**
     * 设置自定义索引
     */
    public void setIndex(int pos) {
        // With no items there is no index to map, so the call does nothing.
        if (items == null || items.isEmpty()) {
            return;
        }
        // pos is a pager position, which includes the padding pages, not an item index.
        viewPager.setCurrentItem(pos, true);
        // The indicator takes a real index, so the pager position is mapped through
        // toRealPosition, matching the padded layout.
        setCurrentIndicator(toRealPosition(pos));
    }

    public void setIndicatorShow(boolean show) {
        indicatorLayout.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setOnItemClickL(BannerClickListener onItemClickL) {
        this.bannerClickListener = onItemClickL;
    }

    public void setScrollable(boolean scrollable) {
        viewPager.setScrollable(scrollable);
    }

    /**
     * Pager that claims touches from its parent on touch-down and gives them back during mostly
     * vertical drags, so vertical scrolling containers can still scroll. When scrolling is
     * disabled, it neither intercepts nor pages.
     */
    private static class ScrollableViewPager extends ViewPager {

        private boolean scrollEnabled = true;
        float downX = 0;//触点下落时X坐标
        float downY = 0;//触点下落时Y坐标
        private final float slopRatio = 1.0f;

        public ScrollableViewPager(Context context) {
            super(context);
        }

        public ScrollableViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    if (getParent() != null){
                        // The parent is blocked from intercepting until a move shows the drag
                        // direction.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float differenceY = Math.abs(ev.getY() - downY);
                    float differenceX = Math.abs(ev.getX() - downX);
                    if (differenceY > 1 && differenceX > 1) {
                        // Unlike the banner's own check, this one runs on every move event and is
                        // never locked, so the decision can change during a gesture.
                        if (differenceY / differenceX > 1) {
                            //说明上下滚动
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            //说明是左右滑动
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    return super.dispatchTouchEvent(ev);
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    downX = 0;
                    downY = 0;
                    if (getParent() != null){
                        // Releases the parent's interception block when the gesture ends.
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
            }
            return super.dispatchTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!scrollEnabled) {
                // When scrolling is disabled, not intercepting lets the child pages still receive
                // touches.
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!scrollEnabled) {
                // Consuming the event without passing it to ViewPager stops the swipe from paging.
                return true;
            }
            return super.onTouchEvent(ev);
        }

        public void setScrollable(boolean scrollable) {
            scrollEnabled = scrollable;
        }

    }

    public interface BannerClickListener {
    }
}
