/*
 * Supplies the offline cache screen's IndicatorViewPager with its tabs and pages. The page count
 * comes from the titles array, each tab is a centred 15sp TextView showing its title, and each
 * page is a new fragment chosen by position.
 */
package adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evdanix.duia_offline.ui.cet4.offlinecache.view.DownloadedFragment;
import com.evdanix.duia_offline.ui.offlinecache.view.CacheingFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * The two tabs of the offline cache screen: the finished caches (DownloadedFragment) and the
 * ones still downloading (CacheingFragment), titled by the given names.
 */
public class OfflineCachePagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private final String[] titles;

    /**
     * The titles array must be non-null, because getCount reads its length.
     */
    public OfflineCachePagerAdapter(FragmentManager fragmentManager, String[] titles) {
        super(fragmentManager);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        TextView tab = convertView instanceof TextView ? (TextView) convertView : new TextView(container.getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setText(titles[position]);
        return tab;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Only position 0 gives DownloadedFragment and every other position gives
        // CacheingFragment, so an array of three titles would show two caching pages.
        return position == 0 ? new DownloadedFragment() : new CacheingFragment();
    }
}
