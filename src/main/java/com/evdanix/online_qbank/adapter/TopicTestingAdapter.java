/*
 * True-exam paper page of the online testing section. It keeps TopicWrongPager's loading and list
 * and only swaps in this package's WrongPaperAdapter with page type "topic". After loading, it
 * shows the number of papers.
 */
package com.evdanix.online_qbank.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.example.duia.olqbank.ui.find.TopicWrongPager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 *  在线测试中的真题测试
 */
public class TopicTestingAdapter extends TopicWrongPager {

    public TopicTestingAdapter(Context context) {
        super(context);
    }

    @Override
    public void createAdapter() {
        // The page type "topic" makes the adapter open Online_qbank_AnswerActivity_ with
        // collect_source topic and title_type topic_xiaomiewrong.
        adapter = new WrongPaperAdapter(context, paperIds, paperNames, scoreLabels, titleIdGroups, "topic");
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // A tap expands that row and redraws the list. The GrowingIO and NetworkBench calls
            // report the click and stay paired around the work.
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
        // For example, 8 loaded papers show 真题试卷8套.
        onlineCount.setVisibility(View.VISIBLE);
        onlineCount.setText("真题试卷" + getPaperCount() + "套");
    }
}
