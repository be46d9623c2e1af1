/*
 * Feeds a list of fragments to an IndicatorViewPager. A null list counts as zero pages and yields
 * a null fragment. Each tab is a new TextView with empty text; convertView is not reused.
 */
package duia.living.sdk.living.play.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class LivingPageAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private List<Fragment> fragments=null;

    private Context context;

    public LivingPageAdapter(FragmentManager fragmentManager, Context context, List<Fragment>  list) {
        super(fragmentManager);
        this.context = context;
        this.fragments =list;

    }

    @Override
    public int getCount() {
        // A null list gives 0, so the indicator shows no pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Assumes position is within the list when the list is set.
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        TextView view = new TextView(context);
        view.setText("");
        return view;
    }
}
