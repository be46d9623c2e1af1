/*
 * Shows the wrong-questions screen with one or two tabs, chosen by the "isShowChapter" extra,
 * which defaults to true. online_initData stores that flag before show_menu and getItemFragment
 * use it. getItemFragment maps each tab position to an Online_WrongFragment whose "paper_type"
 * argument is 1 for chapter papers and 2 for topic papers.
 */
package com.evdanix.ssxqbank.ui;

import android.os.Bundle;
import android.view.View;

import com.evdanix.online_qbank.ui.Online_qbankBaseActivity;
import com.evdanix.online_qbank.ui.Online_qbankWrongActivity;
import com.evdanix.online_qbank.ui.fragment.Online_WrongFragment;
import com.evdanix.ssx.app_ssx.R;
import com.example.duia.olqbank.ui.OlqbankBaseFragment;

import org.androidannotations.annotations.EActivity;

@EActivity
public class OlqbankSsxWrongActivity extends Online_qbankWrongActivity {


    @Override
    public void online_initData() {
        isShowChapter = getIntent().getBooleanExtra("isShowChapter", true);
        if (isShowChapter) {
            taps_array = new String[]{"章节", "真题"};
        } else {
            taps_array = new String[]{"真题"};
        }
        fragmentPagerAdapter = new Online_qbankBaseActivity.MyFragmentPagerAdapter(getSupportFragmentManager());
    }

    @Override
    public void show_menu() {
        super.show_menu();
        if (!isShowChapter) {
            online_home_taps.setVisibility(View.GONE);
        }
        bar_title.setTextColor(getResources().getColor(R.color.color2));
        online_home_taps.setTextColor(getResources().getColor(R.color.color6));
    }

    @Override
    public OlqbankBaseFragment getItemFragment(int i) {
        // With chapters shown, position 0 gets paper_type 1 and position 1 gets paper_type 2.
        // Without chapters, every position gets 2, which matches the single "真题" tab.
        if (isShowChapter) {
            if (i == 0) {
                fragment = new Online_WrongFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("paper_type", 1);//章节传1，专项传2
                fragment.setArguments(bundle1);
            } else if (i == 1) {
                fragment = new Online_WrongFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("paper_type", 2);//章节传1，专项传2
                fragment.setArguments(bundle2);
            }
        } else {
            fragment = new Online_WrongFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("paper_type", 2);//章节传1，专项传2
            fragment.setArguments(bundle2);
        }
        // The result is also stored in the inherited fragment field, so it is overwritten by each
        // call.
        return fragment;
    }
}
