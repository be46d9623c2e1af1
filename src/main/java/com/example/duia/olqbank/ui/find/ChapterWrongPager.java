/*
 * Shows the papers that hold the user's chapter-practice wrong titles as a list with one
 * expandable row, or an empty message when there are none. loadData calls loadPapers(true), which
 * gets paper ids from UserTitleWrong_Dao, looks up each paper and builds parallel lists of names,
 * labels, differences and title id groups, then creates the WrongPaperAdapter. refresh calls
 * loadPapers(false) and gives the new lists to the existing adapter, so it does nothing before the
 * adapter exists. Clicking a row makes it the one expanded row.
 */
package com.example.duia.olqbank.ui.find;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.res.AppResources;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.db.Paper_Dao;
import com.example.duia.olqbank.db.UserTitleWrong_Dao;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class ChapterWrongPager extends BasePager {
    public List<Integer> paperIds;
    public List<String> paperNames;
    /**
     * Wrong count minus eliminated count for each paper, in paperIds order. This list is cleared
     * and refilled in place on each load, while the other lists are replaced by new ones.
     */
    public List<Integer> wrongDiffs = new ArrayList<>();
    /**
     * One "wrong-eliminated" label per paper, for example "5-2", which the adapter splits on "-".
     */
    public List<String> scoreLabels;
    public WrongPaperAdapter adapter;
    public ArrayList<ArrayList<Integer>> titleIdGroups;
    public TextView onlineCount;
    public ListView listView;
    public LinearLayout emptyLayout;
    public TextView emptyText;

    public ChapterWrongPager(Context context) {
        super(context);
    }

    /**
     * 加载界面
     */
    @Override
    public View createView() {
        rootView = View.inflate(context,
                AppResources.LayoutIds.error_jl_middle_pager, null);
        emptyLayout = (LinearLayout) rootView
                .findViewById(AppResources.IdRes.ll_layout_show_no);
        emptyText = (TextView) rootView.findViewById(AppResources.IdRes.tv_show);
        onlineCount = (TextView) rootView.findViewById(AppResources.IdRes.online_count);
        listView = (ListView) rootView.findViewById(AppResources.IdRes.error_jl_list);
        return rootView;
    }

    @Override
    public void loadData() {
        loadPapers(true);
    }
    /**
     * Called only after a load that found papers; it is empty here, so subclasses can react.
     */
    public void onLoadFinished() {
    }

    public int getPaperCount() {
        return paperIds.size();
    }

    public void createAdapter() {
        adapter = new WrongPaperAdapter(context, paperIds, paperNames,scoreLabels,titleIdGroups,"chapter");
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Only one row is expanded at a time; the redraw shows the clicked row's action
                // bar and hides the others.
                adapter.setExpandedPosition(position);
                adapter.notifyDataSetChanged();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    public void loadPapers(boolean isCreate) {
        paperIds = new UserTitleWrong_Dao(context)
                .getChapterPaperId();
        if (null != paperIds && paperIds.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            paperNames = new ArrayList<>();
            titleIdGroups = new ArrayList<>();
            scoreLabels = new ArrayList<>();
            wrongDiffs.clear();
            // Index i of every list built here refers to paperIds.get(i), and the adapter relies
            // on that order.
            for (int i = 0; i < paperIds.size(); i++) {
                Paper paper = new Paper_Dao(context)
                        .findBy_id(paperIds.get(i));
                paperNames.add(paper.getName());
                int wrongCount=new UserTitleWrong_Dao(context).getWrongNumByPaperId(paper.getId());
                int eliminateCount=new UserTitleWrong_Dao(context).getNoWrongNumByPaperId(paper.getId());
                ArrayList<Integer> titleIdByPaperId = (ArrayList<Integer>) new UserTitleWrong_Dao(context).getTitleIdByPaperId(paper.getId());
                titleIdGroups.add(titleIdByPaperId);
                scoreLabels.add(wrongCount + "-" +eliminateCount );
                // For example, 5 wrong and 2 eliminated gives the label "5-2" and a difference of
                // 3.
                wrongDiffs.add(wrongCount - eliminateCount);
            }
            // When isCreate is false the lists are rebuilt but the adapter is left for refresh to
            // update.
            if (isCreate) {
                createAdapter();
            }
            onLoadFinished();
        }else {
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            emptyText.setText("暂无章节错题，继续练习吧");
        }
    }

    @Override
    public void refresh() {
        if (adapter != null) {
            loadPapers(false);
            // If the number of papers changed, the expanded row moves back to the first so it does
            // not point past the end or at another paper.
            if (adapter.paperNames.size() != paperNames.size()) {
                adapter.expandedPosition = 0;
            }
            // New list objects are assigned because loadPapers built fresh ones; the adapter still
            // holds the previous ones until here.
            adapter.paperIds = paperIds;
            adapter.scoreLabels = scoreLabels;
            adapter.titleIdGroups = titleIdGroups;
            adapter.paperNames=paperNames;
            adapter.notifyDataSetChanged();
        }
    }

}
