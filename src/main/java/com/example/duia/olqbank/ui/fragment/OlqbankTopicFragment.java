/*
 * Shows the topic papers in a grid and opens each one either for answering or for its result
 * report. initData loads the list through Paper_Dao and uses the views that initView looked up, so
 * initView must have run first. A tap looks up the user's saved record for that paper. No record,
 * or status 1 or 2, opens the answer screen, status 3 opens the report, and any other status does
 * nothing. Both screens receive the paper id and the title type "topic".
 */
package com.example.duia.olqbank.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.res.AppResources;
import com.example.duia.olqbank.adapter.PaperAdapter;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.bean.Userpaper;
import com.example.duia.olqbank.db.Paper_Dao;
import com.example.duia.olqbank.db.Userpaper_Dao;
import com.example.duia.olqbank.ui.OlqbankAnswerActivity;
import com.example.duia.olqbank.ui.OlqbankBaseFragment;
import com.example.duia.olqbank.ui.OlqbankChapterReportActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

public class OlqbankTopicFragment extends OlqbankBaseFragment{

	private LinearLayout ll_layout_show_no;
	private GridView olqbank_gridview_topic;
	/**
	 * Shared by initData and the click listener: the grid adapter is built from this same list, so
	 * a tapped grid position is also an index into it.
	 */
	public ArrayList<Paper> topicList;
	//没有数据时显示
	TextView tv_show;

	
	@Override
	public View initView() {
		view = View.inflate(context, AppResources.LayoutIds.fragment_olqbank_topic, null);
		olqbank_gridview_topic = (GridView) view.findViewById(AppResources.IdRes.olqbank_gridview_topic);
		ll_layout_show_no=(LinearLayout) view.findViewById(AppResources.IdRes.ll_layout_show_no);
		tv_show= (TextView) view.findViewById(AppResources.IdRes.tv_show);
		return view;
	}

	@Override
	public void initData() {
		topicList = (ArrayList<Paper>) new Paper_Dao(context).getPaperListByTopic();
		// A null or empty result shows the placeholder row with its message, while the grid below
		// is still given an adapter over the same list.
		if(topicList!=null&&topicList.size()>0){
			ll_layout_show_no.setVisibility(View.GONE);
		}else{
			ll_layout_show_no.setVisibility(View.VISIBLE);
			show_nodateview();
		}
		PaperAdapter adapter = new PaperAdapter(context, topicList);
		olqbank_gridview_topic.setAdapter(adapter);
		olqbank_gridview_topic.setOnItemClickListener(getItemClickListener());
	}
	public AdapterView.OnItemClickListener getItemClickListener() {
		return new AdapterView.OnItemClickListener() {

			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				// Works because the adapter was built from topicList, so grid position 0 is
				// topicList.get(0).
				int paperId = topicList.get(position).getId();
				Userpaper userpaper = new Userpaper_Dao(context).findone_nan_pId(paperId);// 获得一个试卷信息
				if (null != userpaper) {
					int status = userpaper.getStatus();
					// Statuses 1 and 2 both reopen answering; any status other than 1, 2 or 3
					// falls out of the switch and nothing is opened.
					switch (status) {
					case 1:
					case 2:
						jump_OlqbankAnswerActivity(paperId);
						break;// 跳转做题页面
					case 3:
						jump_OlqbankChapterReportActivity(paperId);
						break;// 跳转结果页面
					}

				}else{
					jump_OlqbankAnswerActivity(paperId);
				}
				NBSEventTraceEngine.onItemClickExit();
			}

		};
	}
	//显示无数据提示
	public void show_nodateview() {
		tv_show.setText("空空如也 敬请期待");
	}
	/**
	 * 跳转到做题页面
	 * 
	 * @param paperId
	 */
	public void jump_OlqbankAnswerActivity(int paperId) {
		// The answer and report screens both receive the same two extras, "paperid" and
		// "title_type", with the value "topic".
		context.startActivity(new Intent(context, OlqbankAnswerActivity.class)
				.putExtra("paperid", paperId).putExtra("title_type",
						"topic"));
	}

	/**
	 * 跳转到结果页面
	 * 
	 * @param paperId
	 */
	public void jump_OlqbankChapterReportActivity(int paperId) {
		context.startActivity(new Intent(context,
				OlqbankChapterReportActivity.class).putExtra("paperid",
				paperId).putExtra("title_type", "topic"));
	}
}
