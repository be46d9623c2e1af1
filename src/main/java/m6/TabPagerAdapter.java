/*
 * Feeds an IndicatorViewPager from a list of (title, fragment) pairs. The same list index gives a
 * tab's title and its page's fragment, and a null list yields no pages.
 */
package m6;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

/**
 * Tabs of the offline cache screens: one (title, fragment) pair per page; each tab is the title's
 * text.
 */
public class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private final Context context;
    private final List<Pair<String, Fragment>> pages;

    public TabPagerAdapter(Context context, FragmentManager fragmentManager, List<Pair<String, Fragment>> pages) {
        super(fragmentManager);
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused only when it is a TextView, otherwise a new one is made.
        // Gravity and text size are set on every call, so both kinds look the same.
        TextView tab = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setText(pages.get(position).first);
        return tab;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Returns the fragment held in the list, which is the same instance on every call for this
        // position.
        return pages.get(position).second;
    }
}
