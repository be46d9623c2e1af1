/*
 * Supplies a fixed five face pages to a ViewPager. Each page is a new FaceFragment whose
 * "facePageIndex" argument is its position, 0 to 4, and which reports clicks to the single
 * listener passed to the constructor.
 */
package com.evdanix.duiba.kjb_lib.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evdanix.duiba.kjb_lib.fragment.FaceFragment;

public class MyFacePagerAdapter extends FragmentPagerAdapter {

	FaceFragment.FaceClickListener faceFragmentListener;

	public MyFacePagerAdapter(FragmentManager fm,FaceFragment.FaceClickListener faceFragmentListener) {
		super(fm);
		this.faceFragmentListener = faceFragmentListener;
	}

	@Override
	public int getCount() {
		return 5;
	}

	@Override
	public Fragment getItem(int index) {

		Fragment fragment = new FaceFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("facePageIndex", index);
		fragment.setArguments(bundle);
		((FaceFragment)fragment).setFaceFragmentListener(faceFragmentListener);

		return fragment;
	}

}
