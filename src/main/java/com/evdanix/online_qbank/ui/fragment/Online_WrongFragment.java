/*
 * Shows one of four wrong-answer record pages chosen by the "paper_type" argument, handing layout
 * and loading to a BasePager created in onCreate. onCreateView returns the pager's view, except
 * for homework (type 3) when the VIP value is "0", where it inflates a help web page with a button
 * that calls QbankNavigation.postSkuCode. initData loads the pager or, for homework, goes through
 * shwo_webview, which repeats the VIP check and reuses the view stored by onCreateView. onResume
 * reloads type 0 with loadData and calls refresh for the other types.
 */
package com.evdanix.online_qbank.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evdanix.online_qbank.OnlineQbankResources;
import com.evdanix.online_qbank.adapter.ChapterTestingAdapter;
import com.evdanix.online_qbank.adapter.HomeworkWrongAdapter;
import com.evdanix.online_qbank.adapter.TopicTestingAdapter;
import com.evdanix.online_qbank.adapter.WrongQuestionAdapter;
import com.evdanix.online_qbank.navigation.QbankNavigation;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.ui.OlqbankBaseFragment;
import com.example.duia.olqbank.ui.find.BasePager;
import com.example.duia.olqbank.ui.find.WrongPaperAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class Online_WrongFragment extends OlqbankBaseFragment{

	View view ;
	BasePager qlqbankBasePager;
	int paper_type ; //0错题本     1 章节测试      2 模拟题   3 家庭作业

	Button jump_xiaoneng ;
	WebView userno_vip_webview;

	@Override
	public View initView() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Bundle.getInt returns 0 when the key is absent, which selects the WrongQuestionAdapter
		// pager.
		paper_type = getArguments().getInt("paper_type");
		if(paper_type ==0){
			qlqbankBasePager = new WrongQuestionAdapter(getActivity());
		}else if(paper_type == 1){
			qlqbankBasePager = new ChapterTestingAdapter(getActivity());

		}else if(paper_type == 2){
			qlqbankBasePager = new TopicTestingAdapter(getActivity());
		}else if(paper_type == 3) {
			qlqbankBasePager = new HomeworkWrongAdapter(getActivity());
		}

	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
		// Every type except homework goes straight to the pager; homework shows the pager only
		// when the VIP value is not "0".
		if(paper_type !=3){
			return qlqbankBasePager.createView();

		}else{
			if (UserSession.getCurrent().getVip().equals("0")) {

				// The inflated view and user_noVip are kept in fields because shwo_webview later
				// looks up children through view and shows user_noVip.
				view = inflater.inflate(OnlineQbankResources.LayoutResources.online_user_novip_layout, container, false);
				user_noVip = (LinearLayout) view.findViewById(OnlineQbankResources.IdResources.user_noVip);
				userno_vip_webview = (WebView) view.findViewById(OnlineQbankResources.IdResources.userno_vip_webview);
				jump_xiaoneng = (Button) view.findViewById(OnlineQbankResources.IdResources.jump_xiaoneng);
				jump_xiaoneng.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						NBSEventTraceEngine.onClickEventEnter(v, this);
						QbankNavigation.postSkuCode(context);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				QbankNavigation.loadTitleHelp(context, userno_vip_webview);
				user_noVip.setVisibility(View.VISIBLE);
				return view;
			} else {
				return qlqbankBasePager.createView();
			}
		}
	}

	public ArrayList<ArrayList<Integer>> titleIDs; // 试卷下所有题目的id
	public List<String> wrongs; // 错题个数
	public List<String> titles; // 试卷列表
	public List<Integer> topicPaperId; // 真题ID
	public WrongPaperAdapter adapter;
	public ListView error_jl_list; // 错题记录的list
	public TextView online_count; // 错题记录个数
	public LinearLayout ll_layout_show_no; // 提示图片
	public TextView tv_show;
	public LinearLayout user_noVip;

	@Override
	public void initData() {
		if(paper_type !=3){
			qlqbankBasePager.loadData();

		}else {
			shwo_webview();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Type 0 is fully reloaded on each resume, while the others are refreshed by their pager.
		if (paper_type != 0) {
			qlqbankBasePager.refresh();
		} else {
			qlqbankBasePager.loadData();
		}
	}

	/**
	 * Must run after onCreateView: in the VIP value "0" branch it reads view and user_noVip, which
	 * only onCreateView assigns; otherwise it loads the pager.
	 */
	public void shwo_webview(){
		if (UserSession.getCurrent().getVip().equals("0")) {
			userno_vip_webview = (WebView) view.findViewById(OnlineQbankResources.IdResources.userno_vip_webview);
			jump_xiaoneng = (Button) view.findViewById(OnlineQbankResources.IdResources.jump_xiaoneng);
			jump_xiaoneng.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					NBSEventTraceEngine.onClickEventEnter(v, this);
					QbankNavigation.postSkuCode(context);
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			QbankNavigation.loadTitleHelp(context, userno_vip_webview);
			user_noVip.setVisibility(View.VISIBLE);
		} else {
			qlqbankBasePager.loadData();

		}
	}
}
