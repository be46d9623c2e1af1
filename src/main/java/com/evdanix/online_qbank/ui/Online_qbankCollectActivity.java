/*
 * Sets up the shared pager screen for collected questions. show_menu sets the title, hides the
 * menu button, builds four fragments and then attaches the page listener and adapter.
 * getItemFragment serves pages from that list, so listFrament must run before the adapter asks for
 * items. Selecting page index 3 triggers http_getdata, and init_viewpager moves to viewpager_index
 * after a 100 ms delay.
 */
package com.evdanix.online_qbank.ui;

import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.evdanix.online_qbank.ui.fragment.Online_CollcetFragment;
import com.evdanix.online_qbank.ui.fragment.Online_CollcetpaperFragment;
import com.evdanix.online_qbank.view.MenuPopupWindow;
import com.example.duia.olqbank.ui.OlqbankBaseFragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

import org.androidannotations.annotations.EActivity;

/**
 * 收藏
 */
@EActivity
public class Online_qbankCollectActivity extends Online_qbankBaseActivity {

	/**
	 * Filled by listFrament; positions 0 to 3 here are the pager positions that getItemFragment
	 * returns.
	 */
	public ArrayList<OlqbankBaseFragment> listframent;

	@Override
	public void show_menu() {
		bar_title.setText("收藏题目");
		online_my_menu.setVisibility(View.GONE);
		// Must come before setAdapter below, because the adapter pulls its pages through
		// getItemFragment, which reads this list.
		listFrament();
		online_home_taps.setOnPageChangeListener(pageChangeListener);
		online_home_viewPager.setAdapter(fragmentPagerAdapter);
	}

	@Override
	public void init_viewpager() {
		// A new Handler posts to the looper of the calling thread, so the jump to viewpager_index
		// runs 100 ms later on that thread.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				online_home_viewPager.setCurrentItem(viewpager_index);
			}
		}, 100);
	}

	public void listFrament() {
		listframent = new ArrayList<OlqbankBaseFragment>();
		listframent.add(new Online_CollcetFragment());
		listframent.add(new Online_CollcetpaperFragment("chapter"));
		listframent.add(new Online_CollcetpaperFragment("topic"));
		listframent.add(new Online_CollcetpaperFragment("4"));
	}

	ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			NBSEventTraceEngine.onPageSelectedEnter(position, this);
			// Only the fourth page, built with "4", requests its data when selected; the other
			// pages get no call here.
			if (position == 3) {
				listframent.get(position).http_getdata();
			}
			NBSEventTraceEngine.onPageSelectedExit();
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {			
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};

	@Override
	public com.example.duia.olqbank.ui.OlqbankBaseFragment getItemFragment(
			int position) {
		return listframent.get(position);
	}

	@Override
	public void init_qbank_menuPopwindowp() {
		// Passes true where the home screen passes false to the same constructor.
		qbank_menuPopwindow = new MenuPopupWindow(this, statusBarHeight, true);
	}
}
