/*
 * An item decoration over a RecyclerView. getItemOffsets leaves a bar's height of space above each
 * row that starts a group. onDrawOver then paints the title bars after the rows are drawn, so they
 * lie on top. Both find group starts by asking the provider whether a row's group id differs from
 * the row before.
 */
package com.evdanix.ssx.app_ssx.ui.user;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Group titles over a list: each group's first row gets a title bar above it, and the title of the
 * group at the top of the list stays pinned while its rows scroll under it.
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {

    /** The group of a row (rows of one group are next to each other) and a group's title. */
    public interface GroupInfoProvider {
        String getGroupTitle(int group);

        long getGroupId(int position);
    }

    private final GroupInfoProvider provider;
    private final int height;
    private final int padding;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickyDecoration(Context context, GroupInfoProvider provider) {
        this.provider = provider;
        float density = context.getResources().getDisplayMetrics().density;
        // The 32dp bar height and 15dp text indent become pixels; at density 3 they are 96 px and
        // 45 px.
        height = (int) (32 * density);
        padding = (int) (15 * density);
        background.setColor(Color.parseColor("#F5F5F5"));
        text.setColor(Color.parseColor("#666666"));
        text.setTextSize(13 * density);
    }

    private boolean isFirstOfGroup(int position) {
        // Groups are found only by comparing neighbours, so equal ids that are not adjacent count
        // as separate groups.
        return position == 0 || provider.getGroupId(position) != provider.getGroupId(position - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position and gets no space.
        if (position != RecyclerView.NO_POSITION && isFirstOfGroup(position)) {
            outRect.top = height;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        Paint.FontMetrics fm = text.getFontMetrics();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            // Only the topmost visible child, whose bar is the pinned one, and children that start
            // a group get a bar.
            if (i != 0 && !isFirstOfGroup(position)) continue;
            // A bar sits right above its row but never above the list's top. A child whose top is
            // 20 px with height 96 gets a bar from 0 to 96, pinned.
            int bottom = Math.max(height, child.getTop());
            // When the next row starts a new group and the top child ends above the pinned bar's
            // bottom, the bar moves up with the child. A bottom of 60 gives a bar from -36 to 60,
            // so the next title pushes it off.
            if (i == 0 && position + 1 < parent.getAdapter().getItemCount() && isFirstOfGroup(position + 1)
                    && child.getBottom() < bottom) {
                bottom = child.getBottom();
            }
            c.drawRect(left, bottom - height, right, bottom, background);
            // Ascent is negative and descent positive, so subtracting their half-sum centres the
            // glyphs on the bar's middle line.
            float baseline = bottom - height / 2f - (fm.ascent + fm.descent) / 2f;
            c.drawText(provider.getGroupTitle(position), left + padding, baseline, text);
        }
    }
}
