// Stands in for shizhefei ViewPagerIndicator's Indicator (shrunk name a_2): the tab strip interface.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashSet;
import java.util.Set;

public interface a_2 {

    void setAdapter(b_2 adapter);

    b_2 getIndicatorAdapter();

    void setOnItemSelectListener(d_2 listener);

    d_2 getOnItemSelectListener();

    void setOnIndicatorItemClickListener(c_2 listener);

    c_2 getOnIndicatorItemClickListener();

    void setOnTransitionListener(e_2 listener);

    e_2 getOnTransitionListener();

    void setScrollBar(com.shizhefei.view.indicator.slidebar.c_2 scrollBar);

    void setItemClickable(boolean clickable);

    /** getItemView */
    View a(int position);

    View getItemView(int position);

    /** setCurrentItem; fromUser also tells the item-select listener */
    void b(int position, boolean fromUser);

    void setCurrentItem(int item);

    int getCurrentItem();

    int getPreSelectItem();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);

    /** IndicatorAdapter */
    abstract class b_2 {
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

    /** OnIndicatorItemClickListener: true when the click is handled and the tab is not selected */
    interface c_2 {
        boolean onItemClick(View clickItemView, int position);
    }

    /** OnItemSelectedListener */
    interface d_2 {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /** OnTransitionListener */
    interface e_2 {
        void onTransition(View view, int position, float selectPercent);
    }
}
