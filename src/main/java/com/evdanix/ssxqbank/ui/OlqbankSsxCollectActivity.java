/*
 * Shows the collected-questions screen with either two tabs ("章节" and "真题") or the "真题" tab alone,
 * chosen by the boolean intent extra "isShowChapter", which defaults to true. online_initData,
 * show_menu and listFrament each read the inherited isShowChapter field, so they rely on
 * online_initData having stored it first.
 */
package com.evdanix.ssxqbank.ui;

import android.view.View;

import com.evdanix.online_qbank.ui.Online_qbankBaseActivity;
import com.evdanix.online_qbank.ui.Online_qbankCollectActivity;
import com.evdanix.online_qbank.ui.fragment.Online_CollcetpaperFragment;
import com.evdanix.ssx.app_ssx.R;

import java.util.ArrayList;

import org.androidannotations.annotations.EActivity;

@EActivity
public class OlqbankSsxCollectActivity extends Online_qbankCollectActivity {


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
        // The title and tab text colours are applied after super.show_menu, so they take effect
        // after whatever the base class sets there.
        bar_title.setTextColor(getResources().getColor(R.color.color2));
        online_home_taps.setTextColor(getResources().getColor(R.color.color6));
    }

    @Override
    public void listFrament() {
        listframent = new ArrayList<>();
        // The fragment order must match taps_array: with chapters shown, index 0 is "chapter" and
        // index 1 is "topic"; without them, "topic" alone sits at index 0.
        if (isShowChapter) {
            listframent.add(new Online_CollcetpaperFragment("chapter"));//章节练习界面
        }
        listframent.add(new Online_CollcetpaperFragment("topic"));//专项练习界面
    }
}
