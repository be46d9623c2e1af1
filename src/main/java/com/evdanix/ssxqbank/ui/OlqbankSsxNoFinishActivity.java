/*
 * Shows the unfinished-papers screen with the same one-or-two-tab layout, driven by the
 * "isShowChapter" extra, which defaults to true. online_initData must store isShowChapter before
 * show_menu reads it. init_viewpager moves the pager to the inherited viewpager_index through a
 * Runnable posted with a 10 ms delay, rather than setting it directly.
 */
package com.evdanix.ssxqbank.ui;

import android.os.Handler;
import android.view.View;

import com.evdanix.online_qbank.ui.Online_qbankBaseActivity;
import com.evdanix.online_qbank.ui.Online_qbankNnfinshActivity;
import com.evdanix.ssx.app_ssx.R;

import org.androidannotations.annotations.EActivity;

@EActivity
public class OlqbankSsxNoFinishActivity extends Online_qbankNnfinshActivity {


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
    public void init_viewpager() {
        // The Handler is bound to the looper of the thread that calls init_viewpager, so the
        // Runnable runs on that thread after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // viewpager_index is read when the Runnable runs, not when it is posted, so any
                // change made during the 10 ms delay is used.
                online_home_viewPager.setCurrentItem(viewpager_index);
            }
        }, 10);

    }
}
