/*
 * Lists first-level exam points that have wrong titles as groups of an ExpandableListView, with
 * their second-level exam points as children. Every group and child shows its wrong-title count.
 * loadData reads both levels from ExampointDao and counts wrong titles through UserTitleWrong_Dao,
 * then setupList builds the adapter and the child click listener. If there are no first-level
 * points, an empty message is shown instead. Tapping a child opens OlqbankAnswerActivity with that
 * child's wrong title ids for an elimination test.
 */
package com.example.duia.olqbank.ui.find;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.res.AppResources;
import com.example.duia.olqbank.bean.Exampoint;
import com.example.duia.olqbank.db.ExampointDao;
import com.example.duia.olqbank.db.UserTitleWrong_Dao;
import com.example.duia.olqbank.ui.OlqbankAnswerActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 考点错题单元格的ListPager
 */
public class WrongExampointPager extends BasePager {

    public ExpandableExampointAdapter adapter;

    public ExpandableListView expandableListView;
    public TextView onlineCount;

    public LinearLayout emptyLayout;
    public TextView emptyText;

    public List<Exampoint> firstExampoints = new ArrayList<>();// 一级考点
    /**
     * Kept in step with firstExampoints: entry i holds the children of first-level point i, so
     * both lists need the same order.
     */
    public List<ArrayList<Exampoint>> secondExampoints = new ArrayList<>();// 二级考点
    /**
     * Counts are stored as strings, so a point with 4 wrong titles stores "4".
     */
    public List<String> groupCounts; // 一级考点对用的题目数量
    public List<ArrayList<String>> childCounts;
    // 二级考点对应的题目数量

    public WrongExampointPager(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        rootView = View.inflate(context,
                AppResources.LayoutIds.error_jl_left_pager, null);
        expandableListView = (ExpandableListView) rootView.findViewById(AppResources.IdRes.list);
        onlineCount = (TextView) rootView.findViewById(AppResources.IdRes.online_count);
        emptyLayout = (LinearLayout) rootView
                .findViewById(AppResources.IdRes.ll_layout_show_no);
        emptyText = (TextView) rootView.findViewById(AppResources.IdRes.tv_show);

        return rootView;
    }

    @Override
    public void loadData() {
        // 获取某科目的一级考点和二级考点
        firstExampoints = new ExampointDao(context).getFirstExampointByWrong();
        // The two lists come from separate queries, and the loop below pairs them by index.
        secondExampoints = new ExampointDao(context).getSecondExampointByWrong();
        //判断是否有数据
        if (null != firstExampoints && firstExampoints.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            expandableListView.setVisibility(View.VISIBLE);
            // 得到每个考点id对应的错题id
            groupCounts = new ArrayList<>();
            childCounts = new ArrayList<>();
            for (int i = 0; i < firstExampoints.size(); i++) {
                int id = firstExampoints.get(i).getId();
                List<Integer> titleIds = getWrongDao()
                        .getTitleIdByFirstExampointId(id);
                groupCounts.add(titleIds.size() + "");// 每个一级考点对应的的错题数量
                ArrayList<String> childWrongCount = new ArrayList<>();
                // This reads secondExampoints.get(i), so the DAO must return one child list for
                // each first-level point.
                for (int j = 0; j < secondExampoints.get(i).size(); j++) {
                    int sId = secondExampoints.get(i).get(j).getId();
                    int wrongTitleCount = getWrongDao()
                            .getTitleIdBySecondExampointId(sId).size();
                    // Each child count is the size of that second-level point's wrong title id
                    // list, in the same order as the children.
                    childWrongCount.add(wrongTitleCount + "");
                }
                childCounts.add(childWrongCount);// 每个二级考点对应的错题数量
            }
            // The adapter is built only after both count lists are complete, because it receives
            // them directly.
            setupList();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            expandableListView.setVisibility(View.GONE);
            emptyText.setText("暂无考点错题，继续练习吧");
        }

        // Called on both the data branch and the empty branch.
        onLoadFinished();
    }

    /**
     * Returns a new DAO on every call instead of a shared one.
     */
    public UserTitleWrong_Dao getWrongDao() {
        return new UserTitleWrong_Dao(context);
    }

    public void onLoadFinished() {
    }
    public void setupList() {
        createAdapter();
        expandableListView.setAdapter(adapter);
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    @Instrumented
                    public boolean onChildClick(ExpandableListView parent, View v,
                                                int groupPosition, int childPosition, long id) {
                        VdsAgent.onChildClick(this, parent, v, groupPosition, childPosition, id);
                        Exampoint sexampoint = (Exampoint) adapter.getChild(
                                groupPosition, childPosition);// 点击的二级考点
                        // The title ids are queried again when the child is clicked, not taken
                        // from the counts built in loadData.
                        ArrayList<Integer> idsArray = (ArrayList<Integer>) new UserTitleWrong_Dao(
                                context)
                                .getTitleIdBySecondExampointId(sexampoint.getId());// 得到二级考点对应的错题id集合
                        Intent intent = createAnswerIntent();// 答题界面
                        // The value stored under "second_exampoint_id" is the id of the clicked
                        // child's group, which is the first-level point.
                        intent.putExtra("second_exampoint_id",
                                ((Exampoint) adapter.getGroup(groupPosition)).getId());
                        intent.putIntegerArrayListExtra("array", idsArray);// 考点试题id集合
                        intent.putExtra("title_type", "testing_xiaomiewrong");// 错题消灭测试
                        // The child name is taken from secondExampoints, the same list the adapter
                        // was built from.
                        intent.putExtra("second_exampoint_name",
                                secondExampoints.get(groupPosition)
                                        .get(childPosition).getName());// 二级考点名字
                        context.startActivity(intent);
                        VdsAgent.handleClickResult(new Boolean(false));
                        // Returning false leaves the click unconsumed, so the list's default
                        // child-click handling still runs.
                        return false;
                    }
                });
    }

    /**
     * The answer screen is chosen only here, and the click listener asks this method for its
     * intent.
     */
    public Intent createAnswerIntent() {
        return new Intent(context,
                OlqbankAnswerActivity.class);
    }

    public void createAdapter() {
        // The "wrong" mode is passed along with the four lists, which must already be filled by
        // loadData.
        adapter = new ExpandableExampointAdapter(
                context, firstExampoints,
                secondExampoints, groupCounts, childCounts, "wrong");
    }


}
