/*
 * Lists the user's unfinished papers for one paper category (chapter, mock and past exams, or
 * homework) and opens the answer screen for a tapped paper. The constructor maps the category code
 * to a source string. initView inflates either the list layout or, for homework when the VIP value
 * is "0", a help web page layout. onResume calls online_initData on every resume; it loads the
 * user papers for the source, looks up each paper with its titles and saved answers, and fills
 * parallel lists that initAdapter hands to NofinishAdapter. The click listener reads the same
 * lists by row position, so all of them must stay equal in length and order.
 */
package com.evdanix.online_qbank.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evdanix.online_qbank.OnlineQbankResources;
import com.evdanix.online_qbank.dao.PaperDao;
import com.evdanix.online_qbank.dao.TitleDaoImpl;
import com.evdanix.online_qbank.dao.UserPaperAnswerDaoImpl;
import com.evdanix.online_qbank.dao.UserPaperDao;
import com.evdanix.online_qbank.navigation.QbankNavigation;
import com.evdanix.online_qbank.ui.Online_qbankAnswerActivity_;
import com.evdanix.online_qbank.ui.Online_qbank_AnswerActivity_;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.bean.Title;
import com.example.duia.olqbank.bean.UserPaperAnswer;
import com.example.duia.olqbank.bean.Userpaper;
import com.example.duia.olqbank.db.Paper_Dao;
import com.example.duia.olqbank.db.Title_Dao;
import com.example.duia.olqbank.db.UserPaperAnswer_Dao;
import com.example.duia.olqbank.ui.OlqbankBaseFragment;
import com.example.duia.olqbank.ui.find.NofinishAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 未完成试卷Frament
 */
public class Online_NofinshFragment extends OlqbankBaseFragment {

	private NofinishAdapter adapter;
	private ListView list; // 未完成试卷列表
	/**
	 * The same list object is passed to the adapter, so entries removed while loading also leave
	 * no row.
	 */
	List<Userpaper> userPaper; // 所有未完成的用户试卷
	List<String> types; // 试卷类型
	List<String> names; // 试卷
	List<Integer> noFinishs; // 此份试卷的总共的题目
	List<Integer> finishs; // 此份试卷所有完成的题目
	List<Integer> paperIDs; // 此类型的试卷IDs;

	private TextView tv_show;
	private LinearLayout ll_layout_show_no;
	private TextView online_nofinsh;
	int paper_typecode; // 试卷类型代码
	private String userpaper_source;

	/**
	 * Assigned only on the homework path when the VIP value is "0".
	 */
	WebView userno_vip_webview;

	/**
	 * 传入标记
	 * 
	 * @param paper_typecode
	 *            0 - 章节测试 1 - 模拟题和真题 2 - 家庭作业
	 */
	public Online_NofinshFragment(int paper_typecode) {
		super();
		this.paper_typecode = paper_typecode;
		// The source strings match the title_type and collect_source extras sent on click: 0 gives
		// "chapter", 1 gives "topic" and 2 gives "4".
		if (paper_typecode == 0) {
			userpaper_source = "chapter";
		} else if (1 == paper_typecode) {
			userpaper_source = "topic";
		} else if (2 == paper_typecode) {
			userpaper_source = "4";
		}

	}

	/**
	 * Builds a new adapter over the lists filled by online_initData, so it must run after them;
	 * each load replaces the previous adapter.
	 */
	private void initAdapter() {
		adapter = new NofinishAdapter(context, userPaper, types, names,
				noFinishs, finishs);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				// The row's type label, written by online_initData, picks the target screen:
				// chapter and exam papers open Online_qbank_AnswerActivity_, homework opens
				// Online_qbankAnswerActivity_, and the paperid extra comes from the same position
				// in paperIDs.
				String type = types.get(position);
				// 章节试卷
				if ("章节练习".equals(type)) {
					Intent intent = new Intent(context,
							Online_qbank_AnswerActivity_.class);
					intent.putExtra("title_type", "chapter");
					intent.putExtra("paperid", paperIDs.get(position));
					intent.putExtra("collect_source", "chapter");
					startActivity(intent);
				}
				// 模拟题和真题
				else if ("模拟题和真题".equals(type)) {
					Intent intent = new Intent(context,
							Online_qbank_AnswerActivity_.class);
					intent.putExtra("title_type", "topic");
					intent.putExtra("collect_source", "topic");
					intent.putExtra("paperid", paperIDs.get(position));
					startActivity(intent);
				}

				// 家庭作业
				else if ("家庭作业".equals(type)) {
					Intent intent = new Intent(context,
							Online_qbankAnswerActivity_.class);
					intent.putExtra("title_type", "4");
					intent.putExtra("collect_source", "4");
					intent.putExtra("paperid", paperIDs.get(position));
					startActivity(intent);
				}
				// The exit hook runs even when no type matches, pairing with the enter hook above.
				NBSEventTraceEngine.onItemClickExit();
			}
		});
	}

	@Override
	public View initView() {
		View view;
		// Only homework (source "4") can show the non-VIP layout; in that case list, tv_show and
		// the other list views stay unassigned, which is why online_initData tests this case
		// first.
		if (userpaper_source != "4") {
			view = LayoutInflater.from(context).inflate(
					OnlineQbankResources.LayoutResources.activity_no_finish,
					null);
			list = (ListView) view
					.findViewById(OnlineQbankResources.IdResources.list); // 未完成试卷列表
			ll_layout_show_no = (LinearLayout) view.findViewById(OnlineQbankResources.IdResources.ll_layout_show_no);
			view.findViewById(OnlineQbankResources.IdResources.layout_action_bar).setVisibility(View.GONE);
			tv_show = (TextView) view.findViewById(OnlineQbankResources.IdResources.tv_show);
			online_nofinsh = (TextView) view.findViewById(OnlineQbankResources.IdResources.online_nofinsh);
		} else {
			// A VIP value of "0" selects online_user_novip_layout with the help web page and a
			// button that calls QbankNavigation.postSkuCode instead of the list.
			if (UserSession.getCurrent().getVip().equals("0")) {
				view = LayoutInflater.from(context).inflate(OnlineQbankResources.LayoutResources.online_user_novip_layout, null);
				LinearLayout user_noVip = (LinearLayout) view.findViewById(OnlineQbankResources.IdResources.user_noVip);
				Button jump_xiaoneng = (Button) view.findViewById(OnlineQbankResources.IdResources.jump_xiaoneng);
				userno_vip_webview = (WebView) view.findViewById(OnlineQbankResources.IdResources.userno_vip_webview);
				user_noVip.setVisibility(View.VISIBLE);
				QbankNavigation.loadTitleHelp(context, userno_vip_webview);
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
			} else {
				view = LayoutInflater.from(context).inflate(OnlineQbankResources.LayoutResources.activity_no_finish, null);
				list = (ListView) view.findViewById(OnlineQbankResources.IdResources.list); // 未完成试卷列表
				ll_layout_show_no = (LinearLayout) view.findViewById(OnlineQbankResources.IdResources.ll_layout_show_no);
				view.findViewById(OnlineQbankResources.IdResources.layout_action_bar).setVisibility(View.GONE);
				tv_show = (TextView) view.findViewById(OnlineQbankResources.IdResources.tv_show);
				online_nofinsh = (TextView) view.findViewById(OnlineQbankResources.IdResources.online_nofinsh);
			}
		}
		return view;
	}

	@Override
	public void initData() {

	}

	public void online_initData() {

		// Mirrors the layout choice in initView: the homework case with VIP value "0" only makes
		// the fragment view visible and loads nothing, since its list views were never bound.
		if (userpaper_source == "4" && UserSession.getCurrent().getVip().equals("0")) {
			view.setVisibility(View.VISIBLE);
		} else {

			// Homework papers come from getPapersBySource and the other sources from
			// getDbPapersBySource; the same split recurs below with PaperDao versus Paper_Dao.
			if (userpaper_source == "4") {
				userPaper = new UserPaperDao(context)
						.getPapersBySource(userpaper_source);
			} else {
				userPaper = new UserPaperDao(context)
						.getDbPapersBySource(userpaper_source);

			}

			// A null or empty result hides the list and shows a category-specific message instead.
			if (userPaper == null || userPaper.size() == 0) {
				ll_layout_show_no.setVisibility(View.VISIBLE);
				list.setVisibility(View.GONE);
				if (paper_typecode == 0) {
					tv_show.setText("暂无未完成章节的试卷,快去挑战新题吧");
				} else if (1 == paper_typecode) {
					tv_show.setText("暂无未完成真题的试卷,快去挑战新题吧");
				} else if (2 == paper_typecode) {
					tv_show.setText("暂无未完成作业的试卷,快去挑战新题吧");
				}
			} else {
				ll_layout_show_no.setVisibility(View.GONE);
				list.setVisibility(View.VISIBLE);
				// Fresh lists on each load keep rows from an earlier resume from being carried
				// over.
				types = new ArrayList<String>();
				names = new ArrayList<String>();
				finishs = new ArrayList<Integer>();
				noFinishs = new ArrayList<Integer>();
				paperIDs = new ArrayList<Integer>();
				for (int i = 0; i < userPaper.size(); i++) {
					// paper_id keys the paper and its titles, while the user paper's own id keys
					// the saved answers.
					int paper_id = userPaper.get(i).getPaper_id();
					int userpaper_id = userPaper.get(i).getId();

					Paper paper = null;
					List<Title> titleList = null;
					List<UserPaperAnswer> userPaperAnswers = null;
					// For homework the stored paper_id is listed directly; otherwise the id of the
					// loaded Paper is listed. A user paper whose paper is missing is dropped so the
					// parallel lists stay the same length.
					if (userpaper_source == "4") {
						paper = new PaperDao(context).findBy_id(paper_id);
					} else {
						paper = new Paper_Dao(context).findBy_id(paper_id);
					}
					if (paper == null) {
						// Example: with three user papers and the paper at index 1 missing,
						// removal shifts the old index 2 down to 1, and the decrement makes the
						// next pass read it.
						userPaper.remove(i);
						i--;
						continue;
					}
					paperIDs.add(userpaper_source == "4" ? paper_id : paper.getId());
					// The typecode picks both the label and the DAOs: codes 0 and 1 read titles
					// and answers through Title_Dao and UserPaperAnswer_Dao, code 2 through
					// TitleDaoImpl and UserPaperAnswerDaoImpl.
					if (paper_typecode == 0) { // 章节
						types.add("章节练习");
						titleList = new Title_Dao(context)
								.getTitleListByPaperId(paper_id);
						userPaperAnswers = new UserPaperAnswer_Dao(context)
								.findAll_By_UserpaperId(userpaper_id);
					} else if (1 == paper_typecode) { // 真题
						types.add("模拟题和真题");
						titleList = new Title_Dao(context)
								.getTitleListByPaperId(paper_id);
						userPaperAnswers = new UserPaperAnswer_Dao(context)
								.findAll_By_UserpaperId(userpaper_id);
					} else if (2 == paper_typecode) { // 家庭作业
						types.add("家庭作业");
						titleList = new TitleDaoImpl(context)
								.getTitleListByPaperId(paper_id);
						userPaperAnswers = new UserPaperAnswerDaoImpl(context)
								.findAll_By_UserpaperId(userpaper_id);
					}
					names.add(paper.getName());

					// A null title or answer list counts as 0; a paper with 20 titles and 7 saved
					// answers adds 20 to noFinishs and 7 to finishs.
					if (titleList == null) {
						noFinishs.add(0);
					} else {
						int nofinsh = titleList.size(); // 总题数
						noFinishs.add(nofinsh);
					}

					if (userPaperAnswers == null) {
						finishs.add(0);
					} else {
						int finsh = userPaperAnswers.size(); // 已完成题数
						finishs.add(finsh);
					}

				}
				online_nofinsh.setVisibility(View.VISIBLE);
				// The count uses userPaper after missing papers were removed, so it matches the
				// number of rows.
				online_nofinsh.setText("未完成试卷" + userPaper.size() + "套");
				initAdapter();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on each resume lets answers saved in the answer screen show when the user
		// returns.
		online_initData();
	}
}
