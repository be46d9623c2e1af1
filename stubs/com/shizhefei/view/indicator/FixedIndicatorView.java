// Stands in for shizhefei ViewPagerIndicator's FixedIndicatorView: a row of tabs from an adapter, the
// selected one marked, the transition listener told each tab's selected share, the slider drawn under it.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class FixedIndicatorView extends LinearLayout implements Indicator {
    private IndicatorAdapter adapter;
    private OnItemSelectedListener onItemSelectListener;
    private OnIndicatorItemClickListener onItemClickListener;
    private OnTransitionListener onTransitionListener;
    private ScrollBar scrollBar;
    private boolean itemClickable = true;
    private boolean split = true;
    private int currentItem;
    private int preSelectItem = -1;
    private int scrollPosition;
    private float scrollOffset;
    private final Runnable observer = this::rebuild;

    public FixedIndicatorView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Tabs share the width evenly (true) or take their own width (false). */
    void setSplit(boolean split) {
        // A boolean here, whereas the real view picks equal, weight or wrap sizing through
        // setSplitMethod.
        this.split = split;
        rebuild();
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregister(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.register(observer);
        }
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            View tab = adapter.getView(i, null, this);
            LayoutParams params = split ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(tab, params);
            tab.setOnClickListener(v -> {
                if (!itemClickable) {
                    return;
                }
                if (onItemClickListener != null && onItemClickListener.onItemClick(v, position)) {
                    return;
                }
                setCurrentItem(position, true);
            });
        }
        preSelectItem = -1;
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        scrollPosition = currentItem;
        scrollOffset = 0;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == currentItem);
            if (onTransitionListener != null) {
                onTransitionListener.onTransition(tab, i, i == currentItem ? 1f : 0f);
            }
        }
        invalidate();
    }

    @Override
    public IndicatorAdapter getIndicatorAdapter() {
        return adapter;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        onItemSelectListener = listener;
    }

    @Override
    public OnItemSelectedListener getOnItemSelectListener() {
        return onItemSelectListener;
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public OnIndicatorItemClickListener getOnIndicatorItemClickListener() {
        return onItemClickListener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        onTransitionListener = listener;
        updateTabs();
    }

    @Override
    public OnTransitionListener getOnTransitionListener() {
        return onTransitionListener;
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public ScrollBar getScrollBar() {
        return scrollBar;
    }

    @Override
    public void setItemClickable(boolean clickable) {
        itemClickable = clickable;
    }

    @Override
    public View getItemView(int position) {
        return position >= 0 && position < getChildCount() ? getChildAt(position) : null;
    }

    @Override
    public void setCurrentItem(int position, boolean fromUser) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        if (position != currentItem) {
            preSelectItem = currentItem;
            currentItem = position;
        }
        scrollPosition = position;
        scrollOffset = 0;
        updateTabs();
        if (fromUser && onItemSelectListener != null) {
            onItemSelectListener.onItemSelected(getChildAt(position), position, preSelectItem);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public int getPreSelectItem() {
        return preSelectItem;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (onTransitionListener != null && positionOffset > 0 && position + 1 < getChildCount()) {
            onTransitionListener.onTransition(getChildAt(position), position, 1 - positionOffset);
            onTransitionListener.onTransition(getChildAt(position + 1), position + 1, positionOffset);
        }
        if (scrollBar != null) {
            scrollBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        boolean behind = scrollBar != null && scrollBar.getGravity() == ScrollBar.Gravity.CENTENT_BACKGROUND;
        if (behind) {
            drawSlide(canvas);
        }
        super.dispatchDraw(canvas);
        if (!behind) {
            drawSlide(canvas);
        }
    }

    private void drawSlide(Canvas canvas) {
        View tab = getItemView(scrollPosition);
        if (scrollBar == null || tab == null) {
            return;
        }
        View next = getItemView(scrollPosition + 1);
        float left = tab.getLeft();
        float tabWidth = tab.getWidth();
        if (next != null && scrollOffset > 0) {
            left += (next.getLeft() - left) * scrollOffset;
            tabWidth += (next.getWidth() - tabWidth) * scrollOffset;
        }
        int width = scrollBar.getWidth((int) tabWidth);
        int height = scrollBar.getHeight(tab.getHeight());
        View slide = scrollBar.getSlideView();
        slide.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        slide.layout(0, 0, width, height);
        float top;
        switch (scrollBar.getGravity()) {
            case TOP:
            case TOP_FLOAT:
                top = 0;
                break;
            case CENTENT:
            case CENTENT_BACKGROUND:
                top = (getHeight() - height) / 2f;
                break;
            default:
                top = getHeight() - height;
        }
        int save = canvas.save();
        canvas.translate(left + (tabWidth - width) / 2f, top);
        slide.draw(canvas);
        canvas.restoreToCount(save);
    }
}
