/*
 * Item decoration that looks up a HeaderInfo for each item's adapter position through an optional
 * HeaderProvider, in both getItemOffsets and onDrawOver. getItemOffsets stores each view's adapter
 * position as its tag, and drawStickyHeader reads that tag back for every attached child.
 * headerRect and itemBounds are scratch rectangles reused across frames.
 */
package com.evdanix.ssx.lib_common.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import header.HeaderInfo;

/**
 * 设置StickyHeader
 *
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Maps an adapter position to the HeaderInfo for that item.
     */
    public interface HeaderProvider {
        HeaderInfo getHeader(int position);
    }

    private final Rect headerRect = new Rect();
    private final Rect itemBounds = new Rect();
    /**
     * Height in pixels of the header band, measured down from the top edge of the drawable area.
     */
    private int headerHeight;
    private HeaderProvider headerProvider;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        view.setTag(position);
        if (headerProvider != null) {
            headerProvider.getHeader(position);
            throw null;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Drawing in onDrawOver places the result above the item views rather than beneath them.
        drawStickyHeader(c, parent);
    }

    // 绘制吸顶的Header
    private void drawStickyHeader(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;
        // The top edge is the top padding when clipping to padding, otherwise 0. In the clipping
        // case, the canvas is also clipped to the padded area.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        // The band spans the padded width, from top to top plus headerHeight. For example, width
        // 1080 with 16 padding on each side gives x 16..1064.
        headerRect.set(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + headerHeight);
        final int childCount = parent.getChildCount();
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // 查找哪些项是吸顶
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Reads the position tag set in getItemOffsets, so this child's offsets must have been
            // computed before drawing.
            int position = (int)child.getTag();
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, itemBounds);
            if (headerProvider != null) {
                headerProvider.getHeader(position);
                throw null;
            }
        }

        canvas.restore();
    }
}
