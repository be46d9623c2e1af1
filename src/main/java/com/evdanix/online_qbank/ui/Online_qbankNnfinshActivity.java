/*
 * Configures the unfinished-items screen on the shared base activity. It sets three tab titles and
 * a fragment pager adapter, hides the menu under a fixed title, builds one unfinished-list
 * fragment per tab id and creates a menu popup.
 */
package com.evdanix.online_qbank.ui;

import android.os.Handler;
import android.view.View;

import com.evdanix.online_qbank.ui.fragment.Online_NofinshFragment;
import com.evdanix.online_qbank.view.MenuPopupWindow;
import com.example.duia.olqbank.ui.OlqbankBaseFragment;

import org.androidannotations.annotations.EActivity;

@EActivity
public class Online_qbankNnfinshActivity extends Online_qbankBaseActivity{
	@Override
	public void online_initData() {
		taps_array = new String[] { "章节", "真题","作业"};
		fragmentPagerAdapter = new MyFragmentPagerAdapter(
					getSupportFragmentManager());
	}
	@Override
	public void show_menu() {
		online_my_menu.setVisibility(View.GONE);
		bar_title.setText("未完成");
		online_home_viewPager.setAdapter(fragmentPagerAdapter);
	}
	
	@Override
	public void init_viewpager() {
		// Shifts the inherited index down by one and clamps the first two to the first tab: 0 or 1
		// gives 0, and 3 gives 2.
		if(viewpager_index==0||viewpager_index==1){
			viewpager_index=0;
		}else{
			viewpager_index=viewpager_index-1;
		}
		new Handler().postDelayed(new Runnable(){    
		    @Override
		    public void run() {  
		    	online_home_viewPager.setCurrentItem(viewpager_index);
		    } 
		 }, 10);
	}
	@Override
	public OlqbankBaseFragment getItemFragment(int id) {
		fragment = new Online_NofinshFragment(id);
		return fragment;
	}
	@Override
	public void init_qbank_menuPopwindowp() {
		qbank_menuPopwindow = new MenuPopupWindow(Online_qbankNnfinshActivity.this,
				statusBarHeight, true);
	}
}
