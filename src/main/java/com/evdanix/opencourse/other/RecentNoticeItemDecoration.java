/*
 * Draws section headers for a RecyclerView whose items are grouped by a title that
 * SectionTitleProvider looks up for each adapter position. onDraw paints a white band with the
 * title over the top of each item that starts a section. onDrawOver pins the first visible item's
 * title at the top of the list and pushes it up as the next section's first item arrives. A
 * position starts a section when it is 0 or its title differs from the one before it. The paints,
 * the header height and the text inset are worked out once, in the constructor, from the context's
 * resources.
 */
package com.evdanix.opencourse.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.opencourse.R;

import utils.DensityUtils;

public class RecentNoticeItemDecoration extends RecyclerView.ItemDecoration {

    private Rect textBounds;
    /**
     * 40dp in pixels: the height of each header band and of the pinned header.
     */
    private int headerHeight;
    /**
     * 15dp in pixels: the left x of every title baseline.
     */
    private float textLeft;

    private SectionTitleProvider titleProvider;//回调接口，用于获得对应的课程标题
    private int screenWidth;//屏幕宽度

    private TextPaint textPaint;//绘制标题的画笔
    private Paint backgroundPaint;//标题背景画笔（避免穿透）
    private Paint.FontMetrics fontMetrics;//标题字体

    public RecentNoticeItemDecoration(Context context, SectionTitleProvider titleProvider) {
        this.textBounds = new Rect();
        //屏幕宽度
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.cl_ffffff));
        // Fixed band height, turned from dp to pixels once so the draw passes do no conversion.
        headerHeight =  DensityUtils.dp2px(context,40f);//标题高度
        textLeft= DensityUtils.dp2px(context,15f);

        this.titleProvider = titleProvider;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setColor(ContextCompat.getColor(context, R.color.cl_333333));//字体颜色
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,context.getResources().getDisplayMetrics()));//标题大小
        fontMetrics = new Paint.FontMetrics();
        // The font metrics are read once; every baseline below subtracts descent so descenders
        // stay inside the band.
        textPaint.getFontMetrics(fontMetrics);
    }


    /**
     * Compares titles with equals, so the provider must return a non-null title for position-1.
     * Example: titles A, A, B make positions 0 and 2 section starts.
     */
    private boolean isSectionStart(int adapterPosition) {
        if (adapterPosition == 0) return true;
        String lastSectionName = titleProvider.getTitle(adapterPosition - 1);
        String currentSectionName = titleProvider.getTitle(adapterPosition);
        return !lastSectionName.equals(currentSectionName);
    }

    /**
     * outRect is left as the super call sets it, so the headers drawn in onDraw overlap the top
     * headerHeight pixels of a section's first item instead of taking added space.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == RecyclerView.NO_POSITION) return;
        isSectionStart(itemPosition);

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int top = view.getTop();
            // The band spans from the child's top edge down to headerHeight below it.
            int bottom = top + headerHeight;

            int position = parent.getChildAdapterPosition(view);
            // Children that are being removed or are not yet bound have no adapter position and
            // get no header.
            if (position == RecyclerView.NO_POSITION) continue;
            String titleStr = titleProvider.getTitle(position);
            textPaint.getTextBounds(titleStr, 0, titleStr.length(), textBounds);

            if (isSectionStart(position)) {
                c.drawRect(0, top, screenWidth, bottom, backgroundPaint);
                // The baseline is the band bottom minus descent minus 8dp, so the text's lowest
                // point sits 8dp above the band's lower edge.
                c.drawText(titleStr, textLeft, bottom - fontMetrics.descent - DensityUtils.dp2px(view.getContext(),8), textPaint);
            }

        }

    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // An empty list has no attached child, so there is no header to pin.
        View child = parent.getChildAt(0);
        if (child == null) return;
        int position = parent.getChildAdapterPosition(child);

        String titleStr = titleProvider.getTitle(position);
        // When the first visible child has scrolled so that its bottom is within headerHeight of
        // the top and the next position starts a new section, the band ends at that child's
        // bottom. Example: headerHeight 120px and child bottom 80px give a band from 0 to 80, so
        // the pinned title slides up with the child.
        if (child.getBottom() <= headerHeight && isSectionStart(position+1)) {
            c.drawRect(0, 0, screenWidth, child.getBottom(), backgroundPaint);
            c.drawText(titleStr, textLeft, child.getBottom() - fontMetrics.descent - DensityUtils.dp2px(parent.getContext(),8), textPaint);
        } else {
            // Otherwise the full band is pinned at the top of the list, with the same baseline
            // rule as onDraw.
            c.drawRect(0, 0, screenWidth, headerHeight, backgroundPaint);
            c.drawText(titleStr, textLeft, headerHeight - fontMetrics.descent-DensityUtils.dp2px(parent.getContext(),8), textPaint);
        }
    }


    /**
     * Must return a non-null title for every valid adapter position, because isSectionStart calls
     * equals on it.
     */
    public interface SectionTitleProvider {
        String getTitle(int position);
    }

}
