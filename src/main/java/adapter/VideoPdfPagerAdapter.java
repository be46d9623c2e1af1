/*
 * Builds the tabs and pages of a two-tab IndicatorViewPager. Every page is a VideoPdfCacheFragment
 * that reads from its arguments which list it shows.
 */
package adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evdanix.ai_class.ui.addofflinecache.view.VideoPdfCacheFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * The two tabs of the video/PDF cache screen: the videos (index 0) and the courseware (index 1)
 * of the class's lessons (downType 1) or of its teacher dialogues (downType 2).
 */
public class VideoPdfPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private static final String[] TITLES = {"视频", "课件"};
    private final Context context;
    /**
     * This value goes unchanged to every page, so both tabs show the same downType.
     */
    private final int downType;

    public VideoPdfPagerAdapter(FragmentManager fragmentManager, Context context, int downType) {
        super(fragmentManager);
        this.context = context;
        this.downType = downType;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab is reused only when it is a TextView, and its gravity, padding and text
        // are set again each time.
        TextView tab = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tab.setGravity(Gravity.CENTER);
        // setPadding takes pixels, so the side gap changes with screen density.
        tab.setPadding(40, 0, 40, 0);
        tab.setText(TITLES[position]);
        return tab;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        VideoPdfCacheFragment fragment = new VideoPdfCacheFragment();
        Bundle arguments = new Bundle();
        // For example, position 1 with downType 2 gives the arguments index 1 and downType 2,
        // which is the courseware of the teacher dialogues.
        arguments.putInt("downType", downType);
        arguments.putInt("index", position);
        fragment.setArguments(arguments);
        return fragment;
    }
}
