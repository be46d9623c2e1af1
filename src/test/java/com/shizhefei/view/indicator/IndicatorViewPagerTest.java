package com.shizhefei.view.indicator;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import com.evdanix.tool_core.helper.UserInfoHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The indicator stand-in ties its tabs to the pager: a tab tap turns the page, a page turn selects the
 * tab, tells the page-change listener the previous and new page, and recolours the tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class IndicatorViewPagerTest {

    static class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            TextView tab = new TextView(container.getContext());
            tab.setText("tab" + position);
            return tab;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return new Fragment();
        }
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        UserInfoHelper.setPrivacyAgreed(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        FixedIndicatorView indicator = new FixedIndicatorView(activity);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        root.addView(indicator);
        root.addView(pager);
        activity.setContentView(root);

        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.RED, Color.GRAY));
        IndicatorViewPager helper = new IndicatorViewPager(indicator, pager);
        List<int[]> changes = new ArrayList<>();
        helper.g((pre, current) -> changes.add(new int[]{pre, current}));
        helper.e(new TabAdapter(activity.getSupportFragmentManager()));

        assertEquals(Color.RED, ((TextView) helper.b().a(0)).getCurrentTextColor());
        helper.b().a(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, indicator.getCurrentItem());
        assertEquals(0, changes.get(changes.size() - 1)[0]);
        assertEquals(2, changes.get(changes.size() - 1)[1]);
        assertEquals(Color.RED, ((TextView) indicator.getItemView(2)).getCurrentTextColor());
        assertEquals(Color.GRAY, ((TextView) indicator.getItemView(0)).getCurrentTextColor());

        pager.setCurrentItem(1, false);
        assertEquals(1, indicator.getCurrentItem());
        assertEquals(2, indicator.getPreSelectItem());
        assertEquals(1, changes.get(changes.size() - 1)[1]);
    }
}
