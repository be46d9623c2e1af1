/*
 * Backs a four-tab indicator pager for the learning record. Each position gets a tab showing the
 * string at that index of TITLES, and a new LearnRecordFragment that receives the same position as
 * "intent_int_index".
 */
package pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.ui.learningrecord.view.LearnRecordFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * The tabs of the learning record: class lessons, videos, question bank and community, each a
 * LearnRecordFragment of that record type ("intent_int_index").
 */
public class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    /**
     * The order here sets both each tab's text and the index its fragment receives, so reordering
     * titles changes the index a tab passes on; getCount follows the array length.
     */
    private static final int[] TITLES = {R.string.learning_record_tab_class, R.string.learning_record_tab_video,
            R.string.learning_record_tab_qbank, R.string.learning_record_tab_bbs};

    public TabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.ai_tab_learning_record, container, false);
        }
        ((TextView) convertView).setText(TITLES[position]);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        LearnRecordFragment fragment = new LearnRecordFragment();
        Bundle bundle = new Bundle();
        // Position 1, for example, gives the video tab's fragment the index 1.
        bundle.putInt("intent_int_index", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
