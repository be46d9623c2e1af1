/*
 * Reserves gaps around RecyclerView items and fills them with solid rectangles. getItemOffsets
 * puts a start gap before the first item, a divider gap after each middle item and an end gap
 * after the last. onDraw paints those gaps with three separate paints. getItemOffsets stores each
 * view's adapter position as its tag, and the draw methods read that tag back, so offsets must be
 * computed for a child before it is drawn. bounds and dividerRect are scratch rectangles,
 * overwritten for each child during drawing.
 */
package com.evdanix.ssx.lib_common.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 定义分割线
 *
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Paint dividerPaint = new Paint();
    private Paint startPaint = new Paint();
    private Paint endPaint = new Paint();
    /**
     * Insets trim the drawn strips at both ends of the cross axis: startInset for the start strip,
     * endInset for the end strip and middleInset for dividers between items.
     */
    private int startInset;
    private int endInset;
    private int middleInset;
    /**
     * Sizes are in pixels: dividerSize is the gap between adjacent items, startSpacing the gap
     * before the first item and endSpacing the gap after the last.
     */
    private int dividerSize;
    private int startSpacing;
    private int endSpacing;
    /**
     * In getItemOffsets, 0 lays gaps out horizontally and any other value vertically. onDraw draws
     * vertically only for 1 and horizontally for any other value.
     */
    private int orientation;
    private Rect bounds = new Rect();
    private Rect dividerRect = new Rect();

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // drawHorizontal and drawVertical read this tag back as an int, so any other use of this
        // view's tag would break the cast there.
        view.setTag(position);
        final int itemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        // 0 为水平方向, 其他为垂直方向
        if (orientation != 0) {
            // A single item is both first and last, so it gets both the start and end gaps and no
            // divider.
            if (itemCount == 1) {
                outRect.top = startSpacing;
                outRect.bottom = endSpacing;
            } else if (position == 0) {
                outRect.top = startSpacing;
                outRect.bottom = dividerSize;
            } else if (position == itemCount - 1) {
                outRect.bottom = endSpacing;
            } else {
                outRect.bottom = dividerSize;
            }
        } else {
            if (itemCount == 1) {
                outRect.set(startSpacing, 0, endSpacing, 0);
            } else if (position == 0) {
                outRect.set(startSpacing, 0, dividerSize, 0);
            } else if (position == itemCount - 1) {
                outRect.set(0, 0, endSpacing, 0);
            } else {
                outRect.set(0, 0, dividerSize, 0);
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 1 为垂直方向
        if (orientation == 1) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    // 水平方向Item之间的分割线
    private void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
        // The save/restore pair keeps the clip set below from affecting later drawing on the same
        // canvas.
        canvas.save();
        final int left;
        final int right;
        //noinspection AndroidLintNewApi - NewApi lint fails to handle overrides.
        if (recyclerView.getClipToPadding()) {
            left = recyclerView.getPaddingLeft();
            right = recyclerView.getWidth() - recyclerView.getPaddingRight();
            canvas.clipRect(left, recyclerView.getPaddingTop(), right,
                    recyclerView.getHeight() - recyclerView.getPaddingBottom());
        } else {
            left = 0;
            right = recyclerView.getWidth();
        }

        final int childCount = recyclerView.getChildCount();
        final int itemCount = recyclerView.getAdapter() != null ? recyclerView.getAdapter().getItemCount() : 0;
        // For a single item, only the start and end strips are drawn, around the first attached
        // child, with no middle divider.
        if(itemCount == 1){
            View child = recyclerView.getChildAt(0);
            recyclerView.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            // The start strip spans startSpacing pixels to the left of the child. Its height is
            // the decorated bounds minus startInset at top and bottom, so bounds 0..100 with
            // startInset 10 give y 10..90.
            dividerRect.set(child.getLeft() - startSpacing,
                    bounds.top + startInset,
                    child.getLeft(),
                    bounds.bottom - startInset);
            canvas.drawRect(dividerRect, startPaint);

            dividerRect.set(child.getRight(),
                    bounds.top + endInset,
                    child.getRight() + endSpacing,
                    bounds.bottom - endInset);
            canvas.drawRect(dividerRect, endPaint);

        }else{
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                // Uses the position stored by getItemOffsets rather than the child index, because
                // attached children begin at whatever item is scrolled into view.
                int position = (int)child.getTag();
                recyclerView.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
                if(position == 0){
                    dividerRect.set(child.getLeft() - startSpacing,
                            bounds.top + startInset,
                            child.getLeft(),
                            bounds.bottom - startInset);
                    canvas.drawRect(dividerRect, startPaint);
                }
                // 第一项右侧同样绘制中间分割线
                if(itemCount - 1 == position){
                    dividerRect.set(child.getRight(),
                            bounds.top + endInset,
                            child.getRight() + endSpacing,
                            bounds.bottom - endInset);
                    canvas.drawRect(dividerRect, endPaint);
                }else {
                    dividerRect.set(child.getRight(),
                            bounds.top + middleInset,
                            child.getRight() + dividerSize,
                            bounds.bottom - middleInset);
                    canvas.drawRect(dividerRect, dividerPaint);
                }
            }
        }
        canvas.restore();
    }

    //垂直方向Item之间的分割线
    private void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        // Mirrors drawHorizontal with the axes swapped: strips sit above and below children, and
        // insets trim their left and right.
        canvas.save();
        final int top;
        final int bottom;
        //noinspection AndroidLintNewApi - NewApi lint fails to handle overrides.
        if (recyclerView.getClipToPadding()) {
            top = recyclerView.getPaddingTop();
            bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            canvas.clipRect(recyclerView.getPaddingLeft(), top,
                    recyclerView.getWidth() - recyclerView.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = recyclerView.getHeight();
        }

        final int childCount = recyclerView.getChildCount();
        final int itemCount = recyclerView.getAdapter() != null ? recyclerView.getAdapter().getItemCount() : 0;
        if(itemCount == 1){
            View child = recyclerView.getChildAt(0);
            recyclerView.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            dividerRect.set(bounds.left + startInset, child.getTop() - startSpacing,
                    bounds.right - startInset, child.getTop());
            canvas.drawRect(dividerRect, startPaint);
            dividerRect.set(bounds.left + endInset, child.getBottom(),
                    bounds.right - endInset, child.getBottom() + endSpacing);
            canvas.drawRect(dividerRect, endPaint);
        }else {
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                int position = (int)child.getTag();
                recyclerView.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
                if(position == 0){
                    dividerRect.set(bounds.left + startInset,
                            child.getTop() - startSpacing,
                            bounds.right - startInset,
                            child.getTop());
                    canvas.drawRect(dividerRect, startPaint);
                }
                // 第一项下方同样绘制中间分割线
                if(itemCount - 1 == position){
                    dividerRect.set(bounds.left + endInset,
                            child.getBottom(),
                            bounds.right - endInset,
                            child.getBottom() + endSpacing);
                    canvas.drawRect(dividerRect, endPaint);
                }else {
                    dividerRect.set(bounds.left + middleInset, child.getBottom(),
                            bounds.right - middleInset, child.getBottom() + dividerSize);
                    canvas.drawRect(dividerRect, dividerPaint);
                }
            }
        }
        canvas.restore();
    }
}
