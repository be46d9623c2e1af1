/*
 * A scroll listener set in init calls updatePinned with the first visible row. That method walks
 * back to the nearest pinned row and builds and lays out a copy of that row's view once per
 * section change. dispatchDraw then paints the copy over the top of the list. isPinned asks the
 * adapter at scroll time, so pinning follows whatever the adapter reports then.
 */
package com.evdanix.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose chapter (section) rows stay pinned at the top while their lessons scroll under them.
 * The adapter says which rows pin: by view type (PinnedSectionListAdapter) or by position
 * (PinnedSectionCallback, in either of its two forms).
 */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    public interface PinnedSectionCallback {
        /**
         * Both defaults return false, so an adapter using this callback must override at least one
         * of them for any row to pin; a row pins if either says so.
         */
        default boolean isItemViewPinned(int position) {
            return false;
        }

        default boolean isPinnedPosition(int position) {
            return false;
        }
    }

    private View pinnedView;
    private int pinnedPosition = -1;

    public PinnedSectionListView(Context context) {
        super(context);
        init();
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Set through super; a later setOnScrollListener call on this list replaces it, and
        // updatePinned stops running.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updatePinned(firstVisibleItem);
            }
        });
    }

    private boolean isPinned(int position) {
        ListAdapter adapter = getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getCount()) return false;
        // Checked first, so an adapter that implements both interfaces is judged by view type
        // only.
        if (adapter instanceof PinnedSectionListAdapter) {
            return ((PinnedSectionListAdapter) adapter).isItemViewTypePinned(adapter.getItemViewType(position));
        }
        if (adapter instanceof PinnedSectionCallback) {
            PinnedSectionCallback callback = (PinnedSectionCallback) adapter;
            return callback.isItemViewPinned(position) || callback.isPinnedPosition(position);
        }
        return false;
    }

    private void updatePinned(int firstVisible) {
        // With rows 0 and 3 pinned and row 7 first visible, the walk tests 7, 6, 5 and 4, then
        // stops at 3.
        int section = firstVisible;
        while (section >= 0 && !isPinned(section)) section--;
        if (section < 0) {
            pinnedView = null;
            pinnedPosition = -1;
            return;
        }
        if (section != pinnedPosition || pinnedView == null) {
            // Passing null as convertView builds a fresh view, so the pinned copy never shares a
            // recycled row view; it is measured to the list's full width and its own natural
            // height.
            pinnedView = getAdapter().getView(section, null, this);
            pinnedView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
            pinnedPosition = section;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // When the section row itself is the first visible row, the real row is on screen, so the
        // copy is not drawn over it.
        if (pinnedView != null && getFirstVisiblePosition() != pinnedPosition) {
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop());
            pinnedView.draw(canvas);
            canvas.restore();
        }
    }
}
