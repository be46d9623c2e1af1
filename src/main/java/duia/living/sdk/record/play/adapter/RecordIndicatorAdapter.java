/*
 * Supplies the tab pager with one fragment per page from the list passed in. It inflates
 * lv_view_indicator for each tab, reuses a recycled tab view when one is handed back, and blanks
 * its text so tabs show no label.
 */
package duia.living.sdk.record.play.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.shizhefei.view.indicator.IndicatorViewPager;

import duia.living.sdk.R;

import java.util.List;

/**
 * Tab适配器
 */

public class RecordIndicatorAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private List<Fragment> fragments;
    Context context;

    public RecordIndicatorAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports one page. A non-null list reports its size, so an empty list gives
        // zero pages.
        return fragments == null ? 1 : fragments.size();
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_view_indicator, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText("");
        return textView;
    }

}
