/*
 * Sets up the wrong-question record screen on the shared base activity. It shows a fixed title
 * with the menu hidden, uses the inherited pager adapter, builds one wrong-question fragment per
 * tab and creates a menu popup.
 */
package com.evdanix.online_qbank.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.evdanix.online_qbank.ui.fragment.Online_WrongFragment;
import com.evdanix.online_qbank.view.MenuPopupWindow;
import com.example.duia.olqbank.ui.OlqbankBaseFragment;

import org.androidannotations.annotations.EActivity;

@EActivity
public class Online_qbankWrongActivity extends Online_qbankBaseActivity {
	@Override
	public void show_menu() {
		bar_title.setText("错题记录");
		online_my_menu.setVisibility(View.GONE);
		this.online_home_viewPager.setAdapter(fragmentPagerAdapter);
	}
	@Override
	public void init_viewpager() {
		 // The page switch is deferred by 10 ms on the current thread's looper, so it runs on a
		 // later pass of the message loop rather than inside this call. viewpager_index is used
		 // unchanged here, unlike on the unfinished screen.
		 new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					Online_qbankWrongActivity.this.online_home_viewPager
							.setCurrentItem(viewpager_index);
				}
			}, 10);
	}
	@Override
	public OlqbankBaseFragment getItemFragment(int id) {
		// Ids 0 to 3 map one to one onto the paper_type argument, so id 2 gives paper_type 2. For
		// any other id the fragment field is not reassigned, and its current value, possibly null,
		// is returned.
		if (id == 0) {
			fragment = new Online_WrongFragment();
			Bundle bun = new Bundle();
			bun.putInt("paper_type", 0);
			fragment.setArguments(bun);
		}else if (id == 1) {
			fragment = new Online_WrongFragment();
			Bundle bun = new Bundle();
			bun.putInt("paper_type", 1);
			fragment.setArguments(bun);
		} else if (id == 2) {
			fragment = new Online_WrongFragment();
			Bundle bun = new Bundle();
			bun.putInt("paper_type", 2);
			fragment.setArguments(bun);
		} else if (id == 3) {
			fragment = new Online_WrongFragment();
			Bundle bun = new Bundle();
			bun.putInt("paper_type", 3);
			fragment.setArguments(bun);
		}
		return fragment;
	}
	@Override
	public void init_qbank_menuPopwindowp() {
		qbank_menuPopwindow = new MenuPopupWindow(Online_qbankWrongActivity.this,
				statusBarHeight, true);
	}
}
