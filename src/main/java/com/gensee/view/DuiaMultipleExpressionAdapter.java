/*
 * Pager adapter serving a fixed list of prebuilt views, one page per entry.
 */
package com.gensee.view;

import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.gensee.adapter.ChatViewPageAdapter;

import java.util.List;

public class DuiaMultipleExpressionAdapter extends ChatViewPageAdapter {


    private List<View> mListViews;
    public DuiaMultipleExpressionAdapter(List list) {
        super(list);
        mListViews = list;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            Log.e("直播初始化", "===position===" + position);
            Log.e("直播初始化", "======" + (position % mListViews.size()));
            ((ViewPager) container).addView(mListViews.get(position), 0);
        } catch (Exception e) {
        }
        return mListViews.get(position);
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }
}
