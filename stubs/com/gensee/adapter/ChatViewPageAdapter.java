/*
 * Stand-in for the Gensee SDK's ChatViewPageAdapter (com.gensee.adapter, vendor live-class SDK,
 * not served): the pager adapter of the chat's emoji pages, one view per page.
 */
package com.gensee.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ChatViewPageAdapter extends PagerAdapter {
    private final List<View> views;

    public ChatViewPageAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
