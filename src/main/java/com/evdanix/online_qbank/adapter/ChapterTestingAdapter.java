/*
 * Chapter-paper page of the online testing section. It keeps ChapterWrongPager's loading and list
 * and only swaps in this package's WrongPaperAdapter with page type "chapter". After loading, it
 * shows the number of papers.
 */
package com.evdanix.online_qbank.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.example.duia.olqbank.ui.find.ChapterWrongPager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 *  在线测试中的章节测试
 */
public class ChapterTestingAdapter extends ChapterWrongPager {

    public ChapterTestingAdapter(Context context) {
        super(context);
    }

    @Override
    public void createAdapter() {
        // The page type "chapter" makes the adapter open Online_qbank_AnswerActivity_ with
        // collect_source chapter.
        adapter = new WrongPaperAdapter(context, paperIds, paperNames, scoreLabels, titleIdGroups, "chapter");
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // A tap makes that row the expanded one and redraws the list. The GrowingIO and
            // NetworkBench calls report the click, and the enter and exit calls stay paired around
            // the work.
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
    public void onLoadFinished() {
        // The label shows the number of papers, for example 12 gives 章节试卷12套.
        onlineCount.setVisibility(View.VISIBLE);
        onlineCount.setText("章节试卷" + getPaperCount() + "套");
    }
}
