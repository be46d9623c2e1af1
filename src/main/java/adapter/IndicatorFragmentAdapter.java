package adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evdanix.ai_class.ui.home.ClassListDataNewFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * The class list's five tab pages (all, system classes, VIP question bank, special courses,
 * latest bought), each a ClassListDataNewFragment of that index ("intent_int_index").
 */
public class IndicatorFragmentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private static final String[] TITLES = {"全部", "系统班", "VIP题库", "专题课", "最新购买"};
    private final Context context;

    public IndicatorFragmentAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 0, 24, 0);
            convertView = tab;
        }
        // The class list sets each tab's text size, colour and typeface on the TextView itself.
        ((TextView) convertView).setText(TITLES[position]);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        ClassListDataNewFragment fragment = new ClassListDataNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_int_index", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
