/*
 * Keeps a strip of title tabs in step with a ViewPager. setViewPager rebuilds one TextView per
 * adapter page inside SlidingTabStrip and registers a PageListener on the pager. Each scroll step
 * then moves the strip's indicator and scrolls this view so the current title's left edge, shifted
 * by the scroll fraction, lands at the left. Tapping a title sets the pager's current item, which
 * drives the same listener. The indicator colours and width spec go straight through to the strip.
 */
package com.evdanix.ssx.lib_common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrollable row of tab titles over a ViewPager. SlidingTabStrip holds the titles and draws the
 * indicator, which follows the pager as it scrolls.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Gives the indicator colour of a tab.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    /**
     * How wide the indicator is drawn, packed in one int like a MeasureSpec: the type in the top
     * two bits, the value below. PERCENT: the value is a percentage of the tab width; PIXEL: the
     * value is a width in pixels.
     */
    public static class DrawStripSpec {
        /**
         * The top two bits, 0xC0000000; the value keeps the lower 30 bits.
         */
        private static final int TYPE_MASK = 0x3 << 30;
        public static final int PERCENT = 0;
        /**
         * Only the top bit is set, so getType returns exactly this for a pixel spec and 0 for a
         * percent spec.
         */
        public static final int PIXEL = Integer.MIN_VALUE;

        public static int makeSpec(int value, int type) {
            // Bits of value above bit 29 are dropped. Example: makeSpec(120, PIXEL) is 0x80000078;
            // getType gives PIXEL and getValue gives 120. makeSpec(50, PERCENT) is just 50.
            return (value & ~TYPE_MASK) | (type & TYPE_MASK);
        }

        public static int getType(int spec) {
            return spec & TYPE_MASK;
        }

        public static int getValue(int spec) {
            return spec & ~TYPE_MASK;
        }
    }

    private final SlidingTabStrip tabStrip;
    /**
     * Read by the title click listeners; stays null until setViewPager is given a pager.
     */
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    public void setIndicatorSpec(int spec) {
        tabStrip.setIndicatorSpec(spec);
    }

    public void setViewPager(ViewPager viewPager) {
        // Old titles go first, so a second call, or a null pager, leaves no stale tabs.
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new PageListener());
            populateTabStrip();
        }
    }

    /**
     * Titles are read once from the adapter; pages added later get no tab until setViewPager runs
     * again. A pager with no adapter leaves the strip empty.
     */
    private void populateTabStrip() {
        final PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // 16dp sideways and 8dp above and below; at density 2 that is 32px and 16px.
        final int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tabView = new TextView(getContext());
            tabView.setGravity(Gravity.CENTER);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tabView.setPadding(padding, padding / 2, padding, padding / 2);
            tabView.setText(adapter.getPageTitle(i));
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Each title is as wide as its text and fills the strip's height.
            tabStrip.addView(tabView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * HorizontalScrollView clamps the scroll, so the last tabs stop at the strip's end instead of
     * reaching the left edge.
     */
    private void scrollToTab(int position, int positionOffset) {
        View selectedChild = tabStrip.getChildAt(position);
        if (selectedChild != null) {
            scrollTo(selectedChild.getLeft() + positionOffset, 0);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Skips scroll positions that have no title, for example when the adapter grew after
            // the strip was filled.
            if (position < 0 || position >= tabStrip.getChildCount()) {
                return;
            }
            tabStrip.setSelectedIndicatorPosition(position, positionOffset);
            View selectedTitle = tabStrip.getChildAt(position);
            // Example: with a title 200px wide and positionOffset 0.25, the view scrolls to the
            // title's left edge plus 50px.
            scrollToTab(position, (int) (positionOffset * selectedTitle.getWidth()));
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
