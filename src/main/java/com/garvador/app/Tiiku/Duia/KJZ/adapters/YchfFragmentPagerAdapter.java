/*
 * Pages a ViewPager through a replaceable list of fragments. Returning POSITION_NONE makes every
 * notifyDataSetChanged rebuild all pages. setFragments first removes the old fragments from the
 * FragmentManager and runs that removal at once. Without this, FragmentPagerAdapter would find an
 * old fragment by its position tag and reuse it instead of calling getItem.
 */
package com.garvador.app.Tiiku.Duia.KJZ.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;

public class YchfFragmentPagerAdapter extends FragmentPagerAdapter {
	
	private FragmentManager fm;
	
	private ArrayList<Fragment> fragments;
	
	
	/**
	 * Leaves fragments null, so getCount fails until setFragments supplies a list.
	 */
	public YchfFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
		this.fm = fm;
	}
	
	public YchfFragmentPagerAdapter(FragmentManager fm , ArrayList<Fragment> fragments) {
		super(fm);
		this.fm = fm;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int index) {
		return fragments.get(index);
	}
	
	@Override
	public int getItemPosition(Object object){
		return POSITION_NONE;
	}
	
	
	
	/**
	 * set fragments
	 * @param fragments
	 */
	public void setFragments(ArrayList<Fragment> fragments){
		if(this.fragments != null){
			FragmentTransaction ft = fm.beginTransaction();
			for(Fragment f:this.fragments){
				ft.remove(f);
			}
			// Committing with state loss allowed lets the swap run even after state has been
			// saved; executePendingTransactions finishes the removal before the pages are rebuilt.
			ft.commitAllowingStateLoss();
			fm.executePendingTransactions();
		}
		this.fragments = fragments;
		notifyDataSetChanged();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}
	

}
