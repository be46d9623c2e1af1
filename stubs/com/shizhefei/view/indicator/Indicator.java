// Stands in for shizhefei ViewPagerIndicator's Indicator: the tab strip interface.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.LinkedHashSet;
import java.util.Set;

public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    IndicatorAdapter getIndicatorAdapter();

    void setOnItemSelectListener(OnItemSelectedListener listener);

    OnItemSelectedListener getOnItemSelectListener();

    void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener);

    OnIndicatorItemClickListener getOnIndicatorItemClickListener();

    void setOnTransitionListener(OnTransitionListener listener);

    OnTransitionListener getOnTransitionListener();

    void setScrollBar(ScrollBar scrollBar);

    void setItemClickable(boolean clickable);

    View getItemView(int position);

    /** fromUser also tells the item-select listener */
    void setCurrentItem(int position, boolean fromUser);

    void setCurrentItem(int item);

    int getCurrentItem();

    int getPreSelectItem();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);

    abstract class IndicatorAdapter {
        private final Set<Runnable> observers = new LinkedHashSet<>(2);

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        public void notifyDataSetChanged() {
            for (Runnable observer : observers) {
                observer.run();
            }
        }

        void register(Runnable observer) {
            observers.add(observer);
        }

        void unregister(Runnable observer) {
            observers.remove(observer);
        }
    }

    /** onItemClick answers true when the click is handled and the tab is not selected */
    interface OnIndicatorItemClickListener {
        boolean onItemClick(View clickItemView, int position);
    }

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }
}
