/*
 * Builds a tabbed home screen whose four fixed tab titles feed a FragmentPagerAdapter created in
 * onCreate. After the views are injected, the adapter is attached, the tab strip is styled and
 * bound to the pager, and init_viewpager runs as a hook. getItemFragment returns an
 * OlqbankTestingFragment for every page unless a subclass overrides it. The menu popup is created
 * lazily on the first menu click, using the status bar height measured at that moment.
 */
package com.evdanix.online_qbank.ui;

import android.graphics.Rect;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.evdanix.online_qbank.OnlineQbankResources;
import com.astuetz.viewpager.extensions.PagerSlidingTabStrip;
import com.evdanix.online_qbank.view.MenuPopupWindow;
import com.example.duia.olqbank.prefs.CommonUtils;
import com.example.duia.olqbank.ui.BaseActivity;
import com.example.duia.olqbank.ui.OlqbankBaseFragment;
import com.example.duia.olqbank.ui.fragment.OlqbankTestingFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class Online_qbankBaseActivity extends BaseActivity {
	@ViewById
	public SimpleDraweeView my_sj , online_bar_back,online_my_menu;
	@ViewById
	public TextView bar_title;
	@ViewById
	public ViewPager online_home_viewPager;
	@ViewById
	public PagerSlidingTabStrip online_home_taps;
	public MenuPopupWindow qbank_menuPopwindow;
	public int viewpager_index;
	/**
	 * Holds the status bar height at index 0. It is filled on the first menu click and passed to
	 * MenuPopupWindow.
	 */
	public ArrayList<Integer> statusBarHeight = new ArrayList<>();
	public String[] taps_array = null;
	public OlqbankBaseFragment fragment;

	public MyFragmentPagerAdapter fragmentPagerAdapter;
	public boolean isShowChapter = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Page index from the "data" extra, or 0 when the extra is absent.
		viewpager_index = getIntent().getIntExtra("data", 0);
		// Must run before the views are injected, because show_menu runs after injection and needs
		// fragmentPagerAdapter.
		online_initData();
		setContentView(OnlineQbankResources.LayoutResources.activity_online_qbankhome);
	}


	public void online_initData() {
		taps_array = new String[]{"考点", "章节", "真题", "作业"};
		fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
	}



	@AfterViews
	public void online_initView(){
		show_menu();
		 // Converts 2 dp to pixels for the current screen density.
		 int pageMargin = (int) TypedValue.applyDimension(
		 TypedValue.COMPLEX_UNIT_DIP, 2,
		 getResources().getDisplayMetrics());
		 online_home_viewPager.setPageMargin(pageMargin);
		online_home_taps.setShouldExpand(true);
		online_home_taps.setTabPaddingLeftRight(20);
		online_home_taps.setUnderlineHeight(1);
		online_home_taps.setIndicatorColor(getResources().getColor(OnlineQbankResources.ColorResources.qbank_main_color));
		online_home_taps.setIndicatorHeight(CommonUtils.dpToPx(this,1));
		online_home_taps.setTextSize(CommonUtils.dpToPx(this,14));
		online_home_taps.setBackgroundColor(getResources().getColor(OnlineQbankResources.ColorResources.online_white));
		// Comes after setAdapter in show_menu, since the tab strip builds its tabs from the
		// pager's adapter.
		online_home_taps.setViewPager(online_home_viewPager);
		init_viewpager();

	}
	
	public void init_viewpager() {

	}

	public void show_menu() {
		
		online_home_viewPager.setAdapter(fragmentPagerAdapter);
	}

	public OlqbankBaseFragment getItemFragment(int position){
		fragment = new OlqbankTestingFragment();
		return fragment;
	}

	/**
	 * Page count and titles come from taps_array. Each getItem call also stores the created
	 * fragment in the activity's fragment field, so that field holds the most recently created
	 * page, not necessarily the visible one.
	 */
	public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		public MyFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			fragment = getItemFragment(position);

			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return taps_array[position];
		}

		@Override
		public int getCount() {
			return taps_array.length;
		}
	}

	@Click
	public void online_my_menu() {
		// frame.top of the visible display frame is taken as the status bar height. It is captured
		// only once, when the popup is first built.
		if (qbank_menuPopwindow == null) {
			Rect frame = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			statusBarHeight.add(0, frame.top);
			init_qbank_menuPopwindowp();
		}
		if (qbank_menuPopwindow.isShowing()) {
			qbank_menuPopwindow.dismiss();
		} else {
			// Toggles the popup, passing the index of the page currently shown.
			qbank_menuPopwindow.showAt(new View(this), online_home_viewPager.getCurrentItem());
			qbank_menuPopwindow.update();
		}
	}
	
	
	@Click
	public void online_bar_back(){
		finish();
	}



	public void init_qbank_menuPopwindowp() {
		qbank_menuPopwindow = new MenuPopupWindow(this, statusBarHeight,false);
	}
	
}
