/*
 * Pager listing homework papers that have wrong answers. loadData registers this object on the
 * EventBus and starts the sync service. When a ResultEvent arrives on the main thread, the pager
 * unregisters and calls loadPapers(true), which queries WrongTitleDao and PaperDao, fills four
 * parallel lists and builds the adapter. refresh reloads with loadPapers(false) and copies the new
 * lists into the existing adapter. createView must run before any load, because loadPapers uses
 * the views it finds.
 */
package com.evdanix.online_qbank.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evdanix.online_qbank.OnlineQbankResources;
import com.evdanix.online_qbank.bean.ResultEvent;
import com.evdanix.online_qbank.dao.PaperDao;
import com.evdanix.online_qbank.dao.WrongTitleDao;
import com.evdanix.online_qbank.service.SyncServiceLauncher;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.ui.find.BasePager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomeworkWrongAdapter extends BasePager {

    public ListView listView;
    public com.example.duia.olqbank.ui.find.WrongPaperAdapter adapter;
    public LinearLayout emptyLayout;
    public TextView emptyText;
    public TextView countText;

    //与list相关数据
    public List<Integer> paperIds;
    public List<String> paperNames;
    /**
     * Each entry is the wrong count and the no-wrong count joined by a dash, for example 5 and 2
     * give "5-2". These are handed to the adapter as its score labels.
     */
    public List<String> wrongStats;
    public ArrayList<ArrayList<Integer>> titleIds;

    public HomeworkWrongAdapter(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        rootView = View.inflate(context, OnlineQbankResources.LayoutResources.error_jl_right_pager, null);

        emptyLayout = (LinearLayout)rootView.findViewById(OnlineQbankResources.IdResources.ll_layout_show_no);
        emptyText = (TextView)rootView.findViewById(OnlineQbankResources.IdResources.tv_show);
        countText = (TextView)rootView.findViewById(OnlineQbankResources.IdResources.online_count);
        listView = (ListView)rootView.findViewById(OnlineQbankResources.IdResources.error_jl_list);


        return rootView;
    }

    /**
     * Rebuilds every list from the database. With isCreate true it also builds a fresh adapter.
     * Otherwise the caller must copy the lists into the existing adapter, as refresh does.
     */
    public void loadPapers(boolean isCreate){
        paperIds = new WrongTitleDao(context).getTopicPaperId();
        // A null or empty id list shows the empty message and keeps the previous lists.
        if(paperIds!=null&&paperIds.size()>0) {
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

            paperNames = new ArrayList<String>();
            titleIds = new ArrayList<ArrayList<Integer>>();
            wrongStats = new ArrayList<String>();

            int wrongCount = 0;

            for(int i = 0;i < paperIds.size();++i){
                // Each paper gets one paper lookup and three wrong-title queries, each through a
                // new DAO. Every id must match a stored paper, because getName is called on the
                // result directly.
                Paper paper =  new PaperDao(context).findBy_id(paperIds.get(i));
                paperNames.add(paper.getName());

                int wrongNum = new WrongTitleDao(context).getWrongNumByPaperId(paper.getId());
                int noWrongNum  = new WrongTitleDao(context).getNoWrongNumByPaperId(paper.getId());
                ArrayList<Integer>  titleId = (ArrayList<Integer>)new WrongTitleDao(context).getTitleIdByPaperId(paper.getId());
                titleIds.add(titleId);
                wrongStats.add(wrongNum + "-" + noWrongNum);
                wrongCount += wrongNum - noWrongNum;
            }
                if(isCreate) {
                    initAdapter();
                }
                // The label counts papers, for example 3 papers gives 作业试卷3套.
                showCount(paperIds.size());

        }else{
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            emptyText.setText("暂无家庭作业错题，继续练习吧");

        }
    }

    public void showCount(int count) {

        countText.setVisibility(View.VISIBLE);
        countText.setText("作业试卷" + count + "套");
    }

    /**
     * Page type "4" makes the adapter open Online_qbankAnswerActivity_ for answering and the
     * wrong-answer analysis view for reports.
     */
    public void initAdapter() {
        adapter = new WrongPaperAdapter(context, paperIds, paperNames, wrongStats, titleIds,"4");
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                adapter.setExpandedPosition(position);
                adapter.notifyDataSetChanged();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }


    @Override
    public void refresh() {
        // Does nothing until initAdapter has built an adapter. When the number of papers has
        // changed, the expanded row goes back to the first row before the lists are swapped in.
        if (adapter != null){
            loadPapers(false);
            if(adapter.paperNames.size() != paperNames.size()){
                adapter.expandedPosition = 0;
            }
            adapter.paperIds = paperIds;
            adapter.scoreLabels = wrongStats;
            adapter.titleIdGroups = titleIds;
            adapter.paperNames = paperNames;

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData() {
        registerBus();
        // Starts the sync service with type 3. The list is filled only when a ResultEvent reaches
        // onEventMainThread.
        SyncServiceLauncher.startSyncService(context, 3);

    }

    //刷新数据
    public void onEventMainThread(ResultEvent event) {
        // Unregisters first, so only the first ResultEvent after loadData triggers a load. Passing
        // true builds a new adapter each time.
        unregisterBus();
        loadPapers(true);
    }
    public void registerBus(){
        // Unregistering before registering keeps EventBus from throwing on a second registration
        // when loadData runs again.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
    }
    public void unregisterBus(){
        EventBus.getDefault().unregister(this);
    }

}
