/*
 * Pages one NewsFragment per category in a ViewPager, each titled by its category name. The
 * constructor builds every fragment up front, with its category as the "category" argument and the
 * shared like listener attached. instantiateItem records the tag FragmentPagerAdapter gives each
 * page and resets the page index of any fragment the FragmentManager already holds. update later
 * uses those recorded tags to find a created page and call its onRefresh.
 */
package com.evdanix.duiba.kjb_lib.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import com.evdanix.duiba.kjb_lib.entity.CategoryAppType;
import com.evdanix.duiba.kjb_lib.fragment.NewsFragment;

import java.util.ArrayList;
import java.util.List;

public class LunTanVPAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private List<CategoryAppType> categories;
    private List<NewsFragment> fragments;

    /**
     * Tags of the pages instantiated so far, each added once; update refreshes only pages whose
     * tag is in this list.
     */
    ArrayList<String> tagList = null;
    /**
     * Set from the container in instantiateItem; until the first page is instantiated it stays 0
     * and tagList stays empty.
     */
    private int containerId;
    public LunTanVPAdapter(FragmentManager fm) {
        super(fm);
    }

    public LunTanVPAdapter(FragmentManager fm, List<CategoryAppType> categories , NewsFragment.OnZanListener onZanListener) {
        super(fm);
        this.categories = categories;
        this.fm = fm;
        tagList = new ArrayList<String>();
        // Fragments are built only for a non-empty category list, and this is the only place the
        // list is created.
        if (categories != null && categories.size() > 0) {
            fragments = new ArrayList<NewsFragment>();
            for (int i = 0 ;i < categories.size(); i++) {
                NewsFragment fragment = new NewsFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("category", categories.get(i));
                fragment.setArguments(bundle);
                fragment.setonClickTopicListZanListnner(onZanListener);
                fragments.add(fragment);
            }
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getCategory();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment with the page's tag exists, so a
        // page restored by the FragmentManager is not the instance built in the constructor.
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        containerId = container.getId();
        String tag = makeFragmentName(container.getId(), getItemId(position));
        if(tagList != null && !tagList.contains(tag)){
            tagList.add(tag);
            Log.e("instantiateItem",tag);
        }
        // super.instantiateItem reuses a fragment already in the manager under this tag, so its
        // page index is set to 1 before it is reattached.
        NewsFragment fragment = (NewsFragment) fm.findFragmentByTag(tag);
        if (fragment != null)
            fragment.setPageIndex(1);
        return super.instantiateItem(container, position);
    }


    /**
     * Builds the tag format FragmentPagerAdapter uses, with getItemId(position) as the id, which
     * defaults to the position: container id 7 and position 2 give "android:switcher:7:2".
     */
    public static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public void update(int index) {
        // Index is a page position; it only refreshes pages created so far, other indexes
        // do nothing.
        String tag = makeFragmentName(containerId, getItemId(index));
        if(tagList.contains(tag)) {
            NewsFragment fragment = (NewsFragment) fm.findFragmentByTag(tag);
            if (fragment != null) {
                fragment.onRefresh();
            }
        }
    }
}
