/*
 * Stacks an ExpandableListView and a header view supplied by a HeaderPinnedAdapter in one
 * FrameLayout, so the header draws above the list and shows the group at its top. On each scroll,
 * the first visible item picks the pinned group, the adapter refills the header for it, and the
 * header is shifted up as the next group's row reaches it. The user expand and collapse methods
 * set isManualScroll, which makes the next scroll callback snap the list to visibleGroup's row
 * instead; any scroll that leaves the idle state clears it. The header exists only after
 * setAdapter or setAdapterAndExpand.
 */
package com.evdanix.duiavideomiddle.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanix.tool_core.utils.CommonUtils2;

/**
 * 带有Pinned特性的ExpandableListView
 */
public class HeaderPinnedExpandableListView extends FrameLayout {
    private static final String TAG = HeaderPinnedExpandableListView.class.getName();
    public ExpandableListView listView;
    private HeaderPinnedAdapter adapter;
    private View headerView;
    /**
     * Group last drawn into the header by the tracking path; it is -1 until the first scroll.
     */
    private int pinnedGroup = -1;
    /**
     * When true, onScroll snaps to visibleGroup's row instead of tracking the first visible item.
     */
    private boolean isManualScroll = false;
    /**
     * Group of the first visible item as of the last tracked scroll; it is the snap target in
     * manual mode.
     */
    int visibleGroup = 0;
    int pendingGroup = 0;
    /**
     * Counts collapses made by the click listener and collapseGroupByUser, and is reduced by
     * expands but never below zero. In manual mode, the header is hidden once it reaches the group
     * count.
     */
    private int collapsedCount = 0;
    private boolean isHeaderEnabled = true;

    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            adapter.onUpdateHeaderView(pinnedGroup, headerView);
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };
    public ExpandableListView.OnGroupClickListener groupClickListener = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView expandableListView, View view, int position, long l) {
            Log.e("VideoTask", "onGroupClick   onGroupClick ");
            // A tap on a group row returns to the tracking path rather than the snap.
            isManualScroll = false;
            if (expandableListView.isGroupExpanded(position)) {
                collapsedCount += 1;
                expandableListView.collapseGroup(position);
            } else {
                if (collapsedCount > 0) {
                    collapsedCount -= 1;
                }
                expandableListView.expandGroup(position, false);
            }
            // Returning true consumes the click, so only the calls above expand or collapse the
            // group, and an expand here is not animated.
            return true;
        }
    };

    public HeaderPinnedExpandableListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        listView = createListView(context);
        addView(listView);
    }

    private ExpandableListView createListView(Context context) {
        ExpandableListView listView = new ExpandableListView(context);
        listView.setDivider(null);
        listView.setGroupIndicator(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            //用于保存上一次固定的组，减少不必要的UI更新
            private int lastPinned = -1;

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // adapter is assigned after headerView, so a non-null adapter means the header
                // exists.
                if (adapter != null) {
                    headerView.setVisibility(View.VISIBLE);
                    if (isManualScroll) {
                        // Counts flat rows before visibleGroup: one per group row, plus its
                        // children when the group is expanded. With group 0 expanded holding 3
                        // children and group 1 collapsed, visibleGroup 2 gives 1+1+3+1 = 6, and
                        // position - 1 = 5 is group 2's row.
                        int position = 1;
                        for (int k = 0; k < visibleGroup; k++) {
                            position++;
                            if (isGroupExpanded(k)) {
                                position += listView.getExpandableListAdapter().getChildrenCount(k);
                            }
                        }

                        Log.e("Header", "position1:" + position + " isShoudong：" + isManualScroll + " firstVisibleItem:" + firstVisibleItem + " visibleItemCount:" + visibleItemCount + " totalItemCount:" + totalItemCount);

                        listView.setSelectionFromTop(position - 1, CommonUtils2.dpToPx(0));

                        // The header is refilled from the first visible item only when the target
                        // is the last group; with 5 groups, only visibleGroup 4 does this.
                        if (visibleGroup > adapter.getGroupCount() - 2) {
                            int g = getPinnedGroup(firstVisibleItem);
                            adapter.onUpdateHeaderView(g, headerView);
                        }
                        if (collapsedCount >= adapter.getGroupCount()) {
                            headerView.setVisibility(View.GONE);
                        }

                        return;
                    } else {

                        int g = getPinnedGroup(firstVisibleItem);

                        //如果上次和当前的组不一样，才进行更新视图
                        if (lastPinned != (g)) {
                            adapter.onUpdateHeaderView(g, headerView);
                            lastPinned = g;
                            pinnedGroup = g;
                        }

                        //更新头部的位置
                        long po = listView.getExpandableListPosition(firstVisibleItem);
                        // Saved so that a later manual expand or collapse snaps back to this
                        // group.
                        visibleGroup = ExpandableListView.getPackedPositionGroup(po);
                        updateHeaderPosition(g);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Any drag or fling ends manual mode, so normal header tracking resumes.
                if (i != SCROLL_STATE_IDLE) {
                    isManualScroll = false;
                }
                Log.e("Header", "scrollState:" + i + " isShoudong：" + (isManualScroll));
            }
        });

        listView.setOnGroupClickListener(groupClickListener);
        return listView;
    }

    private int getPinnedGroup(int firstVisibleItem) {
        long pos = listView.getExpandableListPosition(firstVisibleItem);
        return ExpandableListView.getPackedPositionGroup(pos);
    }

    private View getGroupHeaderView(ExpandableListView expandableListView, int groupPosition) {
        long packedPosition = ExpandableListView.getPackedPositionForGroup(groupPosition);
        // Turns the group's flat position into an index among the list's on-screen children;
        // getChildAt gives null when that row is off screen.
        int childIndex = expandableListView.getFlatListPosition(packedPosition) - expandableListView.getFirstVisiblePosition();
        return expandableListView.getChildAt(childIndex);
    }

    private void updateHeaderPosition(int grouPosition) {
        View nextHeader = getGroupHeaderView(listView, grouPosition + 1);
        if (nextHeader != null) {
            int top = nextHeader.getTop();
            int headerHeight = headerView.getHeight();
            // The next group's row overlaps the header, so the header moves up by the overlap:
            // with a 60px header and the row's top at 20px, translationY becomes -40.
            if (top < headerHeight) {
                headerView.setTranslationY(top - headerHeight);
                return;
            }
        }
        headerView.setTranslationY(0);
    }

    public void collapseGroupByUser(int i) {
        isManualScroll = true;
        collapsedCount += 1;
        listView.collapseGroup(i);
    }

    public void expandAllGroups(HeaderPinnedAdapter adapter) {
        isManualScroll = false;
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    public void expandGroupByUser(int i) {
        isManualScroll = true;
        if (collapsedCount > 0) {
            collapsedCount -= 1;
        }
        listView.expandGroup(i, true);
    }

    public boolean isGroupExpanded(int groupPosition) {
        return listView.isGroupExpanded(groupPosition);
    }

    public void setAdapterAndExpand(HeaderPinnedAdapter newAdapter, boolean isAuto) {
        listView.setAdapter(newAdapter);

        // isAuto expands every group; otherwise only group 0 is opened.
        if (isAuto) {
            expandAllGroups(newAdapter);
        } else {
            listView.expandGroup(0);
        }
        headerView = newAdapter.getHeaderView(this);
        addView(headerView);

        this.adapter = newAdapter;
    }

    /** setAdapterAndExpand under the name the table of contents uses. */
    public void setPinnedAdapter(HeaderPinnedAdapter newAdapter, boolean isAuto) {
        setAdapterAndExpand(newAdapter, isAuto);
    }

    /** Fills the pinned header again (the rows' states changed). */
    public void refreshHeader() {
        if (adapter != null && headerView != null) {
            // pinnedGroup is clamped to 0 because it is -1 before any scroll.
            adapter.onUpdateHeaderView(Math.max(pinnedGroup, 0), headerView);
        }
    }

    /** Scrolls so that the child of the group shows. */
    public void scrollToChild(int groupPosition, int childPosition) {
        listView.setSelectedChild(groupPosition, childPosition, true);
    }

    public void setAdapter(HeaderPinnedAdapter newAdapter) {
        listView.setAdapter(newAdapter);
        expandAllGroups(newAdapter);
        headerView = newAdapter.getHeaderView(this);
        addView(headerView);

        this.adapter = newAdapter;
    }

    public void setIsNeedGroupListener(boolean isNeedGroup) {
        this.listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int i) {
                // With isNeedGroup false, each collapse is undone at once, so groups stay open.
                if (!isNeedGroup) {
                    listView.expandGroup(i);
                }
            }
        });
    }

    public void scrollToGroupPosition(int groupPosition, int position) {
        // pos ends as the flat index of child position within groupPosition. With group 0 expanded
        // holding 3 children, group 1 and child 2 give 1+1+3 = 5, plus 2 is 7, and group 1's
        // children sit at 5, 6 and 7.
        int pos = 1;
        for (int i = 0; i < groupPosition; i++) {
            pos++;
            if (isGroupExpanded(i)) {
                pos += listView.getExpandableListAdapter().getChildrenCount(i);
            }
        }

        pos = pos + position;
        isManualScroll = false;
        Log.e("VideoTask", "setSelectionPosition po: " + pos);

        // Scrolls with the row placed 50dp below the top, converted to pixels by
        // CommonUtils2.dpToPx.
        listView.smoothScrollToPositionFromTop(pos, CommonUtils2.dpToPx(50));

    }

    public void notifyDataChanged() {
        dataObserver.onChanged();
    }
}
