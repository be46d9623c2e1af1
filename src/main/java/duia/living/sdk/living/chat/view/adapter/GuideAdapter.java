/*
 * Serves a fixed list of ready-made views as pager pages. Each page's key object is the view
 * itself, which is why isViewFromObject compares by identity.
 */
package duia.living.sdk.living.chat.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of given views (the chat panel's pages: listeners and messages).
 */
public class GuideAdapter extends PagerAdapter {
    private final List<View> views;

    public GuideAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // The page count follows the list's current size. The list is kept by reference, so
        // changes made to it by the caller show here.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A listed view may still be attached elsewhere. It is detached first because addView
        // throws for a child that already has a parent.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
