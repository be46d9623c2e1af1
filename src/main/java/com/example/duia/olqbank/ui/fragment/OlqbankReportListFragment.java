/*
 * Builds the answer review for one paper. initData reads the paper id from the host activity's
 * intent, loads that paper's titles and the user's answer records, and then readyPaper sorts the
 * titles into ReadyPaper sections, marks each entry as right, wrong or not done, and hands the
 * sections to ReadyPaperAdapter. The list view must be found in initData before getValue runs,
 * because readyPaper sets the adapter on it. Tapping a list item or the all-analysis button opens
 * OlqbankAnswerActivity at an index. The wrong-analysis button passes the ids from startTurn
 * instead.
 */
package com.example.duia.olqbank.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.example.res.AppResources;
import com.example.duia.olqbank.common.TitleTypeCodes;
import com.example.duia.olqbank.adapter.ReadyPaperAdapter;
import com.example.duia.olqbank.bean.BmList;
import com.example.duia.olqbank.bean.ReadyPaper;
import com.example.duia.olqbank.bean.ReadyPaperMap;
import com.example.duia.olqbank.bean.SortTitleComplite;
import com.example.duia.olqbank.bean.Title;
import com.example.duia.olqbank.bean.TypeCodeSort;
import com.example.duia.olqbank.bean.UserPaperAnswer;
import com.example.duia.olqbank.bean.Userpaper;
import com.example.duia.olqbank.prefs.ToastUtils;
import com.example.duia.olqbank.db.Parent_TitleDao;
import com.example.duia.olqbank.db.Title_Dao;
import com.example.duia.olqbank.db.UserPaperAnswer_Dao;
import com.example.duia.olqbank.db.Userpaper_Dao;
import com.example.duia.olqbank.ui.OlqbankAnswerActivity;
import com.example.duia.olqbank.ui.OlqbankBaseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 试卷解析界面
 *
 */

public class OlqbankReportListFragment extends OlqbankBaseFragment {
	
	/**
	 * Holds whatever findone_nan_pId returns for the paper id, which may be null; getValue only
	 * reads its id when it is not null.
	 */
	public Userpaper userpaper = new Userpaper();
	/**
	 * Starts empty and is only replaced when a user paper exists, so readyPaper and the click
	 * handler can call size() when there is no record.
	 */
	public ArrayList<UserPaperAnswer> userpaperanswer = new ArrayList<UserPaperAnswer>();
	public ArrayList<Title> titlelist = new ArrayList<Title>();

	/**
	 * Stays 0 when no user paper is found, and is still passed on to OlqbankAnswerActivity in that
	 * case.
	 */
	public int userPaperId;
	
	public Button report_jiexi_wrong;//错题解析
	public Button report_jiexi_all;//答案解析
	/**
	 * Read from the intent's "title_type" extra and only used to choose an analytics event in the
	 * click handler.
	 */
	public String paperType="";
	
	
	public ListView listView;
	public int paperId;
	/**
	 * Sections in display order, one per type code for top-level titles, followed by one per type
	 * code for grouped child titles. readyPaper rebuilds it on each call.
	 */
	private ArrayList<ReadyPaper> arrReady=new ArrayList<ReadyPaper>();//试卷管理类（传给适配器）
	
	/**
	 * 	//试卷解析
	 */
	@Override
	public View initView() {
		return View.inflate(context, AppResources.LayoutIds.fragment_chapter_reportright, null);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void initData() {
		// The extras come from the activity, not from fragment arguments, so this fragment only
		// works inside a host that puts "title_type" and "paperid" on its intent.
		paperType=getActivity().getIntent().getStringExtra("title_type");
		listView = (ListView) view.findViewById(AppResources.IdRes.report_listview);
        report_jiexi_wrong = (Button) view.findViewById(AppResources.IdRes.report_jiexi_wrong);
        report_jiexi_all = (Button) view.findViewById(AppResources.IdRes.report_jiexi_all);
		report_jiexi_all.setOnClickListener(onclick);
		report_jiexi_wrong.setOnClickListener(onclick);
		
		// Must run after the list view and buttons are found, because readyPaper sets the adapter
		// directly on listView.
		getValue();
	}

	
	/**
	 * 获得fragment上文传下来的需要使用的对象值
	 */
	public void getValue() {
		
	// Defaults to 0 when the extra is missing, and the DAOs are then queried with paper id 0.
	paperId=getActivity().getIntent().getIntExtra("paperid", 0);
		
		userpaper = getUserpaper_Dao().findone_nan_pId(paperId);
		titlelist =(ArrayList<Title>) getTitle_Dao().getTitleListByPaperId(paperId);
		 if (userpaper!=null) {
			userPaperId = userpaper.getId();
			userpaperanswer = (ArrayList<UserPaperAnswer>) getUserPaperAnswer_Dao().findAll_By_UserpaperId(userPaperId);
		    if (userpaperanswer!=null&&userpaperanswer.size()>0) {
				
			}
		}
		readyPaper();
	}
	
	/**
	 * 准备试卷数据
	 */
	public void readyPaper(){
		// The order of this list decides the order of the sections and of the titles inside them.
		// A title whose type code is not in the list is never shown.
		ArrayList<TypeCodeSort> listtypecode = new TitleTypeCodes().getTypeCodeSortList(context);

		ArrayList<Title> firstFilterList = new ArrayList<Title>();//第一层过滤后的（没有父级）
		ArrayList<Title> secondFilterList = new ArrayList<Title>();//第一层过滤后的（有父级）

			
			// Titles with parent id 0 stand alone. Every other title is a child of a shared
			// parent, such as one question in a group that shares the same stem.
			for(int i=0;i<titlelist.size();i++){
				if(titlelist.get(i).getParent_id() == 0){
					firstFilterList.add(titlelist.get(i));
				}else{
					secondFilterList.add(titlelist.get(i));
				}
				
			}
			
			//按父级id分组
			ArrayList<ArrayList<Title>> filterAllList = new ArrayList<ArrayList<Title>>();
			ArrayList<Integer> parentIdList  = new ArrayList<Integer>();
			//最外的arrayList是每个父级id下面的集合是里面具体的子级
			while(secondFilterList.size()>0){
			    Title title = secondFilterList.get(0);
				ArrayList<Title> filterList = new ArrayList<Title>();//同一个父级下面的所有子级
				filterList.add(title);
				for(int i=0;i<secondFilterList.size();i++){
					if(secondFilterList.get(i).getParent_id()==title.getParent_id() && secondFilterList.get(i).getId()!=title.getId()){
						filterList.add(secondFilterList.get(i));
					}
				}
				filterAllList.add(filterList);
				if(filterList.size()>0){
					secondFilterList.removeAll(filterList);
				}
			}
			
			//没有父级的排列
            ArrayList<Title> listnoReady = new ArrayList<Title>();
            arrReady = new ArrayList<ReadyPaper>();// 第一层试卷ReadyPaper
			ReadyPaper paper;
			ArrayList<ReadyPaperMap> readyPaperMapList;// 每个类别的试题
			ReadyPaperMap map;
			// One section per type code for top-level titles. For example, type codes [1, 2] and
			// titles of type 2, 1, 2 give a section for 1 with one entry, then a section for 2
			// with two entries. Type codes with no titles add no section.
			for (int i = 0; i < listtypecode.size(); i++) {
				paper = new ReadyPaper();
				readyPaperMapList = new ArrayList<ReadyPaperMap>();
				int readCode=listtypecode.get(i).getTypeValue();
				for (int k = 0; k < firstFilterList.size(); k++) {

					map = new ReadyPaperMap();
					if (firstFilterList.get(k).getType_code() == readCode) {
						map.setIfDo(-1);
						map.setPosit(0);
						map.setTitleId(firstFilterList.get(k).getId());
						map.setTypeCode(firstFilterList.get(k).getType_code());
						readyPaperMapList.add(map);
					    listnoReady.add(firstFilterList.get(k));
					}
				}
				if (readyPaperMapList.size()>0) {
					paper.setTypecode(readCode);
					paper.setArr(readyPaperMapList);
					arrReady.add(paper);
				}
			}
			
			
			//按类型整理的有父级的试题
			ArrayList<SortTitleComplite> compliteList = new ArrayList<SortTitleComplite>();
			ArrayList<Integer> tempParentId = new ArrayList<Integer>();
		
		
			//父级相同的
			for(int i=0;i<listtypecode.size();i++){
				ArrayList<Title> arrayList = new ArrayList<Title>();
				SortTitleComplite complite = new SortTitleComplite();
				ArrayList<BmList> arr = new ArrayList<BmList>();
				
				int readCode=listtypecode.get(i).getTypeValue();
				for (int j=0;j<filterAllList.size();j++) {
					ArrayList<Title> arrList = new ArrayList<Title>();
								
					if (getParent_TitleDao().getTitl_parentBytId(filterAllList.get(j).get(0).getParent_id())!=null) {
						if (readCode==getParent_TitleDao().getTitl_parentBytId(filterAllList.get(j).get(0).getParent_id()).getType_code()) {
							arrList =filterAllList.get(j);
							ArrayList<Title> ls = new ArrayList<Title>();
							for(int i1=0;i1<listtypecode.size();i1++){
								for(int ii=0;ii<arrList.size();ii++){
									if(arrList.get(ii).getType_code()==listtypecode.get(i1).getTypeValue()){	
										ls.add(arrList.get(ii));
									}
								}
							}
							//按id给每个父级下面的子题排序
							Collections.sort(arrList,new Comparator<Object>() {  
								  
					            @Override  
					            public int compare(Object o1, Object o2) {  
					                return compareTitleById((Title) o1, (Title) o2);  
					            }  
					  
					            public int compareTitleById(Title title1,Title title2) {  
					                if (title1!=null&&title2!=null) {  
					                    if (title1.getId()!= title2.getId()) {  
					                        return title1.getId()> title2.getId() ? 1 : -1;  
					                    }  
					                }  
					                return 0;  
					            }  
					  
					        });  
							// Children are sorted by ascending id. The groups are then sorted by
							// ascending parent id and joined, so groups with parent 7 holding [12,
							// 10] and parent 3 holding [5] become [5, 10, 12].
							arr.add(new BmList(arrList.get(0).getParent_id(), arrList));
						}
					}
				}
				//按父级id给各组试题排序
				Collections.sort(arr,new Comparator<Object>() {  
		            @Override  
		            public int compare(Object o1, Object o2) {  
		                return compareBmLists((BmList) o1, (BmList) o2);  
		            }  
		  
		            public int compareBmLists(BmList bmLists1,BmList bmLists2) {  
		                if (bmLists1!=null&&bmLists2!=null) {  
		                    if (bmLists1.getParentId()!= bmLists2.getParentId()) {  
		                        return bmLists1.getParentId()> bmLists2.getParentId() ? 1 : -1;  
		                    }  
		                }  
		                return 0;  
		            }  
		        });  
				
				for(int p=0;p<arr.size();p++){
					arrayList.addAll(arr.get(p).getList());
				}
				if(arrayList.size()>0){
					complite.setType_code(readCode);
					complite.setArrlist(arrayList);
					compliteList.add(complite);
					listnoReady.addAll(arrayList);
				}
			}

			
			
			//有父级的试题组卷
						ReadyPaper paperwithparent = new ReadyPaper(); 
						ArrayList<ReadyPaperMap> readyPaperMapListwithpParent = new ArrayList<ReadyPaperMap>();
						ReadyPaperMap mapwithparent = new ReadyPaperMap();
						// Child-title sections are appended after all top-level sections. The same
						// type code can therefore show up as two separate sections in arrReady.
						for (int i = 0; i < compliteList.size(); i++) {
							paperwithparent = new ReadyPaper();
							readyPaperMapListwithpParent = new ArrayList<ReadyPaperMap>();
							ArrayList<Title> ll = compliteList.get(i).getArrlist();
								for (int k = 0; k < ll.size(); k++) {
						
								mapwithparent = new ReadyPaperMap();
						
									mapwithparent.setIfDo(-1);
								
									mapwithparent.setTitleId(ll.get(k).getId());
									mapwithparent.setTypeCode(ll.get(k).getType_code());
									readyPaperMapListwithpParent.add(mapwithparent);
								}
								paperwithparent.setArr(readyPaperMapListwithpParent);
								paperwithparent.setTypecode(compliteList.get(i).getType_code());
								arrReady.add(paperwithparent);	
						}
		
		
		
			
			//判断已做的和未做的
			for (int i = 0; i < arrReady.size(); i++) {
				ReadyPaper p= arrReady.get(i);
				for (int j = 0; j < p.getArr().size(); j++) {
					ReadyPaperMap m= (ReadyPaperMap) p.getArr().get(j);
					for(int k=0;k<userpaperanswer.size();k++ ){
			
						if(userpaperanswer.get(k).getTitle_id()==m.getTitleId()){
							m.setIfDo(userpaperanswer.get(k).getIs_right());
							break;
						}else{
							m.setIfDo(-1);
						}
						
					}
					//0表示错题，1表示做对，-1表示未做
					if(m.getTypeCode() == TitleTypeCodes.autoDoneTypeCode){
						m.setIfDo(1);
					}
					
				}

			}
			
			
			//listview高度和适配器
			if(arrReady.size() > 0){
				// Resets the shared static start index before building the adapter. If arrReady is
				// empty, no adapter is set and the list stays as it was.
				TitleTypeCodes.startIndex = 0;
				ReadyPaperAdapter readyAdapter = new ReadyPaperAdapter(context, arrReady,1,false);
				listView.setAdapter(readyAdapter);
				listView.setDividerHeight(0);
			
				readyAdapter.setSelectListener(new ReadyPaperAdapter.PaperSelectListener() {
					
					@Override
					public void onSelect(int currentIndex) {
						jump_OlqbankAnswerActivity(currentIndex);
							
					}
				});
				
			}

	}
	
	
	/**
	 * 获取答错的所有试题id组成的集合
	 */
	public ArrayList<Integer> startTurn() {

		ArrayList<Integer> worng = new ArrayList<Integer>();
		UserPaperAnswer answer = new UserPaperAnswer();
		int s = 0;
		if (userpaperanswer!=null) {
			for (int i = 0; i < userpaperanswer.size(); i++) {
				answer = userpaperanswer.get(i);
				int is_s = answer.getIs_right();//0表示错题，1表示做对
				if (is_s == 0) {
					s = answer.getTitle_id();
					worng.add(s);
				}
			}
		}
		return worng;
	}
	
	/**
	 * 跳转到试卷解析界面（单个试题）
	 */
	public void jump_OlqbankAnswerActivity(int index){
		// Opens the full analysis at a section-list position. The "all" button always passes 0.
		getActivity().startActivity(new Intent(getActivity(), 
				OlqbankAnswerActivity.class).putExtra("paperid", paperId)
				.putExtra("userPaperId", userPaperId).putExtra("reportIndex", index)
				.putExtra("title_type", "jiexiall"));
	}
	
	/**
	 * 跳转到试卷解析界面（错题集合）
	 */
	public void jump_woring_OlqbankAnswerActivity(ArrayList<Integer> mTitleTypes){
		getActivity().startActivity(new Intent(getActivity(), 
				OlqbankAnswerActivity.class).putExtra("paperid", paperId)
				.putExtra("userPaperId", userPaperId)
				.putExtra("title_type", "jiexiworng").putExtra("array", mTitleTypes));
	}
	
	/**
	 * //试卷解析界面的监听
	 */
	View.OnClickListener onclick = new View.OnClickListener() {
		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// Without any answers the user is told there is nothing to review. With answers, any
			// wrong ids open the wrong-only analysis, and if none are wrong a different toast is
			// shown.
			if (v.getId()==AppResources.IdRes.report_jiexi_wrong) {
			 if ("testing".equals(paperType)) {
				 MobclickAgent.onEvent(context, "", "");
                }else if("chapter".equals(paperType)){
                	MobclickAgent.onEvent(context, "", "");
				}else if("topic".equals(paperType)){
					MobclickAgent.onEvent(context, "", "");
				}
			 ArrayList<Integer> mTitleTypes = startTurn();
			 if (userpaperanswer.size()==0) {
				 
				 ToastUtils.showToast(getActivity(), AppResources.StringRes.wrong_benfen);
			}else if(mTitleTypes!=null&&mTitleTypes.size()>0){	 
					jump_woring_OlqbankAnswerActivity(mTitleTypes);	
			}else if(userpaperanswer.size()>0&&mTitleTypes.size()==0){
				  
				   ToastUtils.showToast(getActivity(), AppResources.StringRes.wrong_all);
				}
			}
			// This is a separate if and not an else, but the two button ids differ, so at most one
			// branch runs per click.
			if(v.getId()==AppResources.IdRes.report_jiexi_all){
				jump_OlqbankAnswerActivity(0);
			}
			NBSEventTraceEngine.onClickEventExit();
		}

	};
	
	
	/**
	 * Each DAO getter makes a new instance on every call. readyPaper calls getParent_TitleDao up
	 * to twice per group for every type code.
	 */
	public UserPaperAnswer_Dao getUserPaperAnswer_Dao() {
		return new UserPaperAnswer_Dao(context);
	}
	
	public Title_Dao getTitle_Dao(){
		return new Title_Dao(context);
	}
	
	public Parent_TitleDao getParent_TitleDao(){
		return new Parent_TitleDao(context);
	}
	public Userpaper_Dao getUserpaper_Dao() {
		return new Userpaper_Dao(context);
	}

}
