/*
 * Stand-in for PagerSlidingTabStrip (com.astuetz.viewpager.extensions, the old package the code
 * names; the served artifact has another package): a row with one title per pager page, a tap
 * selects the page.
 */
package com.astuetz.viewpager.extensions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class PagerSlidingTabStrip extends LinearLayout {
    private ViewPager.OnPageChangeListener listener;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(final ViewPager pager) {
        removeAllViews();
        // A pager with no adapter gives an empty row here, while the library throws
        // IllegalStateException instead.
        int n = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < n; i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Only page selections reach the listener set below; the library also forwards scroll and
        // scroll-state events.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) listener.onPageSelected(position);
            }
        });
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setShouldExpand(boolean expand) {
    }

    public void setIndicatorColor(int color) {
    }

    public void setIndicatorHeight(int height) {
    }

    public void setTextSize(int size) {
    }

    public void setTextColor(int color) {
    }

    public void setTabPaddingLeftRight(int padding) {
    }

    public void setUnderlineHeight(int height) {
    }
}
