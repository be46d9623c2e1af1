/*
 * Backs an expandable list of exam points: each group is an entry of exampoints and its children
 * are the entries of the inner list at the same index in childExampoints. The count texts come
 * from groupCounts and childCounts, which are indexed the same way. Group and child rows are
 * recycled through holder objects kept as view tags, and every bind resets the divider lines so a
 * reused row carries no stale state. Tapping a group's arrow area reads question ids for that exam
 * point from the wrong-question or collected-question store, chosen by type, and starts the answer
 * screen with them.
 */
package com.example.duia.olqbank.ui.find;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.duia.olqbank.bean.Exampoint;
import com.example.duia.olqbank.db.UserTitleCollect_Dao;
import com.example.duia.olqbank.db.UserTitleWrong_Dao;
import com.example.duia.olqbank.prefs.ImageLoader;
import com.example.duia.olqbank.prefs.ThemeHelper;
import com.example.duia.olqbank.ui.OlqbankAnswerActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class ExpandableExampointAdapter implements ExpandableListAdapter {
    public Context context;
    /**
     * Group list: its size is the group count and its index is the group position used by every
     * other list.
     */
    public List<Exampoint> exampoints;
    /**
     * One inner list per group, aligned by index with exampoints; a missing entry makes
     * getChildrenCount and getChildView throw IndexOutOfBoundsException.
     */
    public List<ArrayList<Exampoint>> childExampoints;
    public LayoutInflater inflater;
    private ThemeHelper themeHelper;

    /**
     * Count text per group, shown exactly as given, aligned with exampoints.
     */
    public List<String> groupCounts;
    public List<ArrayList<String>> childCounts;
    /**
     * "wrong" or "collect" picks the store used on a group click; any other value, including null,
     * leaves the id list null and adds no title_type extra.
     */
    public String type;


    /**
     * The lists are stored as given, not copied, so changes made to them later show up on the next
     * bind.
     */
    public ExpandableExampointAdapter(Context context, List<Exampoint> exampoints, List<ArrayList<Exampoint>> childExampoints, List<String> groupCounts, List<ArrayList<String>> childCounts, String type) {
        this.context = context;
        this.exampoints = exampoints;
        this.childExampoints = childExampoints;
        this.groupCounts = groupCounts;
        this.childCounts = childCounts;
        this.type = type;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        themeHelper = new ThemeHelper(context);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public int getGroupCount() {
        return exampoints.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childExampoints.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return exampoints.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childExampoints.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: the group id is the group index, and the child id is the index
        // within its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Binds a group row: name and count text, an icon and divider lines that depend on the
     * expanded state, and a click listener on the arrow area.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            holder = new GroupViewHolder();
            // Passing parent with false takes layout params from the list but leaves attaching the
            // row to the list.
            convertView = inflater.inflate(com.example.res.R.layout.expendable_group_arrow, parent, false);
            holder.title = (TextView) convertView.findViewById(com.example.res.R.id.tv_group);
            holder.count = (TextView) convertView.findViewById(com.example.res.R.id.tv_group_count);
            holder.icon = (SimpleDraweeView) convertView.findViewById(com.example.res.R.id.iv_group);
            holder.lineTop = convertView.findViewById(com.example.res.R.id.iv_group_line);
            holder.lineShort = convertView.findViewById(com.example.res.R.id.iv_group_line_short);
            holder.lineLong = convertView.findViewById(com.example.res.R.id.iv_group_line_long);
            holder.arrowLayout = (RelativeLayout) convertView.findViewById(com.example.res.R.id.rl_group_arrow);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.title.setText(exampoints.get(groupPosition).getName());
        exampoints.get(groupPosition).getId();

        // The collapse icon and the expanded-style lines are set first as the default. The block
        // below replaces them when the group is collapsed, so both branches fully reset a recycled
        // row.
        int themeType = themeHelper.getThemeType();
        setCollapseIcon(themeType, holder);

        holder.count.setText(groupCounts.get(groupPosition));
        holder.lineTop.setVisibility(View.VISIBLE);
        holder.lineShort.setVisibility(View.VISIBLE);
        holder.lineLong.setVisibility(View.GONE);
        // Collapsed rows swap the top and short lines for the single long line.
        if (!isExpanded) {
            setExpandIcon(themeType, holder);
            holder.lineTop.setVisibility(View.GONE);
            holder.lineShort.setVisibility(View.GONE);
            holder.lineLong.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind so a recycled row captures its current groupPosition
        // rather than the one it was first built for.
        holder.arrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ArrayList<Integer> ids = null;

                Exampoint exampoint = exampoints.get(groupPosition);
                Intent intent = createAnswerIntent();
                // Constant-first equals keeps a null type from throwing.
                if ("wrong".equals(type)) {
                    ids = (ArrayList) new UserTitleWrong_Dao(context).getTitleIdByFirstExampointId(exampoint.getId());
                    intent.putExtra("title_type", "testing_xiaomiewrong");
                    // Only the wrong-question path passes the exam point id on its own; both paths
                    // pass the name below.
                    intent.putExtra("second_exampoint_id", exampoint.getId());
                } else if ("collect".equals(type)) {
                    ids = (ArrayList) new UserTitleCollect_Dao(context).getTitleIdByFirstExampointId(exampoint.getId());
                    intent.putExtra("title_type", "collect");
                }
                intent.putExtra("second_exampoint_name", exampoint.getName());
                // ids is null when type matches neither branch.
                intent.putIntegerArrayListExtra("array", ids);
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Builds the explicit intent to the answer screen; the group click adds all its extras to
     * whatever this returns.
     */
    public Intent createAnswerIntent() {
        Intent intent = new Intent(context, OlqbankAnswerActivity.class);
        return intent;
    }

    /**
     * Shown while a group is collapsed. Theme type 0 gets the day drawable; any other value gets
     * the night one.
     */
    public void setExpandIcon(int themeType, GroupViewHolder holder) {
        if (themeType == 0) {
            holder.icon.setImageURI(ImageLoader.resourceIdToUri(com.example.res.R.drawable.jia));
        } else {
            holder.icon.setImageURI(ImageLoader.resourceIdToUri(com.example.res.R.drawable.jia_night));
        }
    }

    /**
     * Shown while a group is expanded, with the same theme rule as setExpandIcon.
     */
    public void setCollapseIcon(int themeType, GroupViewHolder holder) {
        if (themeType == 0) {
            holder.icon.setImageURI(ImageLoader.resourceIdToUri(com.example.res.R.drawable.jian));
        } else {
            holder.icon.setImageURI(ImageLoader.resourceIdToUri(com.example.res.R.drawable.jian_night));
        }
    }

    /**
     * Binds a child row with name and count only; child rows get no click listener here.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(com.example.res.R.layout.expendable_item_arrow, parent, false);
            holder.title = (TextView) convertView.findViewById(com.example.res.R.id.tv_item);
            holder.count = (TextView) convertView.findViewById(com.example.res.R.id.tv_item_count);
            holder.icon = (SimpleDraweeView) convertView.findViewById(com.example.res.R.id.iv_item);
            holder.lineTop = convertView.findViewById(com.example.res.R.id.iv_item_line);
            holder.lineShort = convertView.findViewById(com.example.res.R.id.iv_item_line_short);
            holder.lineLong = convertView.findViewById(com.example.res.R.id.iv_item_line_long);
            holder.arrowLayout = (RelativeLayout) convertView.findViewById(com.example.res.R.id.rl_item_arrow);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.title.setText(childExampoints.get(groupPosition).get(childPosition).getName());
        holder.count.setText(childCounts.get(groupPosition).get(childPosition));
        holder.lineTop.setVisibility(View.VISIBLE);
        holder.lineShort.setVisibility(View.VISIBLE);
        holder.lineLong.setVisibility(View.GONE);
        // Detects the last child from the list size: with 3 children, position 2 gives 2 + 1 == 3,
        // so that row gets the long line instead of the top and short ones.
        if (childPosition + 1 == childExampoints.get(groupPosition).size()) {
            holder.lineTop.setVisibility(View.GONE);
            holder.lineShort.setVisibility(View.GONE);
            holder.lineLong.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }

    /**
     * Views of a group row, looked up once at inflate and reused through the row's tag.
     */
    public class GroupViewHolder {
        public TextView title;
        public TextView count;
        public SimpleDraweeView icon;
        public View lineTop;
        public View lineShort;
        public View lineLong;
        public RelativeLayout arrowLayout;
    }

    /**
     * Views of a child row, cached the same way as GroupViewHolder.
     */
    public class ChildViewHolder {
        TextView title;
        TextView count;
        SimpleDraweeView icon;
        View lineTop;
        View lineShort;
        View lineLong;
        RelativeLayout arrowLayout;
    }
}
