/*
 * Auto-turning banner: setSource copies up to maxCount entities, installs a fresh PagerAdapter
 * that asks the subclass for one view per entity, adds the subclass indicator once at the bottom
 * and starts the timer. The turn runnable advances the pager one page with wrap-around and reposts
 * itself, and every page change, timed or swiped, is forwarded to setCurrentIndicator. Height
 * follows width through getPageScale unless the parent fixes it, and detaching stops the timer.
 */
package com.evdanix.recruit.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of the recruit home: a pager of item views (onCreateItemView) that turns every getInterval()
 * ms, with the indicator view of the subclass below it; a tap on a page reports the page's entity.
 */
public abstract class BaseBanner<E> extends RelativeLayout {

    /** Tap on a banner page. */
    public interface OnItemClickL {
        /**
         * data is the entity at the tapped page's position in the current list.
         */
        void onItemClick(Object data, int position);
    }

    protected List<E> list = new ArrayList<>();
    protected final ViewPager viewPager;
    private OnItemClickL onItemClickL;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself only while there are at least two pages, so with zero or one page the loop
     * ends after one tick; with 3 pages, from page 2 it moves to (2 + 1) % 3 = 0.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (list.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % list.size(), true);
                handler.postDelayed(this, getInterval());
            }
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Fires for both timed turns and user swipes, keeping the indicator on the shown page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentIndicator(position);
            }
        });
    }

    /** The page views' height to width ratio. */
    public abstract float getPageScale();

    public abstract View onCreateItemView(int position);

    public abstract View onCreateIndicator();

    public abstract void setCurrentIndicator(int position);

    /** Time between two pages, in ms. */
    public long getInterval() {
        return 4000;
    }

    public int getRealCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /** Shows the first maxCount entities of source, one page each, and starts turning. */
    public void setSource(List<E> source, int maxCount) {
        // A new list each call; e.g. 8 entities with maxCount 5 give pages 0 to 4, and a null
        // source gives no pages.
        list = new ArrayList<>();
        if (source != null) {
            list.addAll(source.size() > maxCount ? source.subList(0, maxCount) : source);
        }
        // A new adapter on each call makes the pager drop its old pages and rebuild from page 0.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                View view = onCreateItemView(position);
                // A null item view is replaced by an empty View so the pager still gets one page
                // per entity.
                if (view == null) {
                    view = new View(getContext());
                }
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickL != null) {
                            // Reads the list at tap time, using the position captured when the
                            // page was built.
                            onItemClickL.onItemClick(list.get(position), position);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        View indicator = onCreateIndicator();
        // The parent check keeps a subclass that returns the same indicator view on each setSource
        // from adding it twice.
        if (indicator != null && indicator.getParent() == null) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            addView(indicator, params);
        }
        startScroll();
    }

    public void setOnItemClickL(OnItemClickL listener) {
        onItemClickL = listener;
    }

    public void startScroll() {
        // Removing first keeps repeated calls from queuing several turn runnables, which would
        // turn pages faster than the interval.
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, getInterval());
    }

    public void pauseScroll() {
        handler.removeCallbacks(turn);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only a non-exact height is replaced: e.g. width 1080 and scale 0.5 give an exact height
        // of 540.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && width > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * getPageScale()), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops pending turns so the handler does not keep turning a detached banner.
        pauseScroll();
    }
}
