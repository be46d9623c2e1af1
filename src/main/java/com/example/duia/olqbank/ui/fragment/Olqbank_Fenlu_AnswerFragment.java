/*
 * Shows, records and grades a user's answer to either a journal-entry question (rows of
 * debit/credit direction, subject, amount and note) or a fill-in-the-blank question (one text per
 * correct item), then shows the explanation. onCreateView loads the correct items by title id and
 * takes the user's rows from hanshList_userpaperanserItem under the key userPaperAnswer, creating
 * blank rows when none are stored; initview binds FenluAnswerAdapter or TiankongAdapter to that
 * same row list. Edits in a row go through one of the setters, which refresh userPaperAnswer from
 * init_answer(), re-put the row list under it and change one row by index. kaodian_panfen counts
 * non-blank rows, matches them against the correct items, then drops blank rows and passes the
 * formatted rows to jiexi_info. The journal-entry subject is picked in a popup that walks the
 * ItemConfig tree one level at a time through the shared itemConfigs and itemconfigParent fields.
 */
package com.example.duia.olqbank.ui.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.res.AppResources;
import com.example.duia.olqbank.common.TitleTypeCodes;
import com.example.duia.olqbank.bean.ItemConfig;
import com.example.duia.olqbank.bean.Title_item;
import com.example.duia.olqbank.bean.UserPaperAnswerItem;
import com.example.duia.olqbank.db.Titleitem_Dao;
import com.example.duia.olqbank.db.UserPaperAnswerItem_Dao;
import com.example.duia.olqbank.prefs.CommonUtils;
import com.example.duia.olqbank.prefs.ImageLoader;
import com.example.duia.olqbank.prefs.ScreenUtil;
import com.example.duia.olqbank.prefs.ViewUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//产品分录、填空题答案解析的显示
	public class Olqbank_Fenlu_AnswerFragment extends OlqbankBaseAnsFragment {
		
		/**
		 * The same list object is stored in hanshList_userpaperanserItem and read by both
		 * adapters, so edits through the setters and the + and − buttons change the stored answer
		 * in place; kaodian_panfen later removes blank rows from it.
		 */
		public ArrayList<UserPaperAnswerItem> fenlu_item_list;//保存当前分录题的用户答案解析
		/**
		 * Loaded from Titleitem_Dao by title id in injectView; its size is the number of filled
		 * rows grading expects and the row count of TiankongAdapter.
		 */
		List<Title_item> right_anserList;//分录填空的正确答案
		/**分路科目适配器*/
		FenluSubjectAdapter fenLuSubjectAdapter;
		/**
		 * The level of the subject tree now listed in the popup; shared by every row's popup and
		 * reloaded through getItemConfigDao() each time a subject field is tapped.
		 */
		List<ItemConfig> itemConfigs;
		/**
		 * Parent of the listed level, or null at the top level; the back button climbs from it, or
		 * closes the popup when it is null.
		 */
		ItemConfig itemconfigParent;
		int index;

		/**
		 * injectView runs before initview because the adapters set in initview read
		 * fenlu_item_list and right_anserList as soon as the ListView asks for their counts.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			LayoutView = LayoutInflater.from(mcontext).inflate(AppResources.LayoutIds.fragment_olqbank_fenlu_answer, null,false);
			injectView();
			initview();
			return LayoutView;
		}
		

		/**
		 * With an empty map or no userPaperAnswer, the blank rows are not put into the map here;
		 * the first setter call registers them under the key from init_answer().
		 */
		private void injectView() {
			
			baseInjectView();
			//此题正确答案初始化
			right_anserList = getTitleitem_Dao().getTitlitemBytId(title.getId());
			//题目答案初始化
			if (hanshList_userpaperanserItem.size()==0||userPaperAnswer==null) { 
				fenlu_item_list = newBlankItemList();
			}else{
			    // A stored non-empty list is reused as is, so the user's earlier rows come back
			    // with their values.
			    if (hanshList_userpaperanserItem.get(userPaperAnswer)!=null&&hanshList_userpaperanserItem.get(userPaperAnswer).size()!=0) {//用户解析不为空
			    	fenlu_item_list = hanshList_userpaperanserItem.get(userPaperAnswer);
			    }else{
					  // An empty or missing list under the key is replaced by fresh blank rows,
					  // which are stored at once.
					  fenlu_item_list = newBlankItemList();
					  hanshList_userpaperanserItem.put(userPaperAnswer,fenlu_item_list);
			    }
			}
			
			
		}

		//初始化数据：分录题一条，填空题按正确答案项数（该题正确答案多少项--就添加多少条数据答案数据项）
		private ArrayList<UserPaperAnswerItem> newBlankItemList() {
			ArrayList<UserPaperAnswerItem> list = new ArrayList<UserPaperAnswerItem>();
			// A journal-entry question starts with one row that the user extends with +; a fill-in
			// question gets one row per correct item, e.g. 3 correct items give rows with indices
			// 0, 1 and 2 passed as the third argument.
			int count = title_typeCode == TitleTypeCodes.FENLU ? 1 : right_anserList.size();
			for (int i = 0; i < count; i++) {
				UserPaperAnswerItem item = new UserPaperAnswerItem(0, -1, i,"借", "", "", 0, "", 0, 0, "", "", userpaper_id);
				item.setSync(-1);
				list.add(item);
			}
			return list;
		}
			
		public void initview() {
			baseInitView();
			fenLuAdapter = new FenluAnswerAdapter(getActivity());
			
			if (title_typeCode == TitleTypeCodes.FENLU) { //产品分录题
				fenlu_listivew.setAdapter(fenLuAdapter);
			}else{//填空题
				fenlu_listivew.setAdapter(new TiankongAdapter());
			}
		}

		
		/**设置某个分路题科目的名称*/
		private void setFenLuItemSubjectNameByPos(int pos,String name) {
			// Each setter first refreshes userPaperAnswer from init_answer() and re-puts the
			// shared row list under it, so the map holds this list even when injectView created it
			// without a key.
			userPaperAnswer = init_answer();
			hanshList_userpaperanserItem.put(userPaperAnswer,fenlu_item_list);//每道题有多个 答案解析项
			//判断是否有分路题的 答案解析
			if (fenlu_item_list.size()==0) { //备注：为了初始化分路题没有用户填过第一次产生的答卷解析
				// An emptied list gets one blank row at index 0, and the title id is linked to
				// userPaperAnswer in FenluUserPaperAnswerList, so a write with pos 0 has a row to
				// land on.
				UserPaperAnswerItem item = new UserPaperAnswerItem(0, -1, 0, "借", "", "", 0, "", 0, 0, "", "", userpaper_id);
				item.setSync(-1);
				fenlu_item_list.add(item);
				FenluUserPaperAnswerList.put(title.getId(),userPaperAnswer);
			}
			// A pos past the end is ignored instead of throwing, e.g. pos 2 on a 2-row list
			// changes nothing.
			if (fenlu_item_list!=null&&fenlu_item_list.size()-1>=pos) { //容错判断数组越界
				fenlu_item_list.get(pos).getSubject_name();
				//修改--序号为pos--答案解析项的科目名称
				fenlu_item_list.get(pos).setSubject_name(name);
			}
		}
		
		/**设置某个分路题科目---具体科目描述细则*/
		private void setFenLuItemFenlu_infoByPos(int pos,String fenlu_info) {
			// Same key refresh and blank-row rule as setFenLuItemSubjectNameByPos; only the note
			// text of row pos changes.
			userPaperAnswer = init_answer();
			hanshList_userpaperanserItem.put(userPaperAnswer,fenlu_item_list);//每道题有多个 答案解析项
			//判断是否有分路题的 答案解析
			if (fenlu_item_list.size()==0) { //备注：为了初始化分路题没有用户填过第一次产生的答卷解析
				UserPaperAnswerItem item = new UserPaperAnswerItem(0, -1, 0, "借", "", "", 0, "", 0, 0, "", "", userpaper_id);
				item.setSync(-1);
				fenlu_item_list.add(item);
				FenluUserPaperAnswerList.put(title.getId(),userPaperAnswer);
			}
			if (fenlu_item_list!=null&&fenlu_item_list.size()-1>=pos) { //容错判断数组越界
				//修改--序号为pos--答案解析项的科目描述
				fenlu_item_list.get(pos).setSubject_info(fenlu_info);
			}
		}
		
		/**设置某个分路题科目的金额*/
		private void setFenLuItemMoneyByPos(int pos,double money) {
			// The amount arrives already parsed by the money watcher, with 0 for an empty field;
			// same key and bounds rules as the other setters.
			userPaperAnswer = init_answer();
			hanshList_userpaperanserItem.put(userPaperAnswer,fenlu_item_list);//每道题有多个 答案解析项
			//判断是否有分路题的 答案解析
			if (fenlu_item_list.size()==0) { //备注：为了初始化分路题没有用户填过第一次产生的答卷解析
				UserPaperAnswerItem item = new UserPaperAnswerItem(0, -1, 0, "借", "", "", 0, "", 0, 0, "", "", userpaper_id);
				item.setSync(-1);
				fenlu_item_list.add(item);
				FenluUserPaperAnswerList.put(title.getId(),userPaperAnswer);
			}
			if (fenlu_item_list!=null&&fenlu_item_list.size()-1>=pos) { //容错判断数组越界
				//修改--序号为pos--答案解析项的金额
				fenlu_item_list.get(pos).setMoney(money);
			}
		}
		
		/**设置某个分录题借贷*/
		private void setFenLuItemjiedai(int pos,String jiedai) {
			// Called from the radio group listener with 借 or 贷; same key refresh and blank-row
			// rule as the other setters.
			userPaperAnswer = init_answer();
			hanshList_userpaperanserItem.put(userPaperAnswer,fenlu_item_list);//每道题有多个 答案解析项
			//判断是否有分路题的 答案解析
			if (fenlu_item_list.size()==0) { //备注：为了初始化分路题没有用户填过第一次产生的答卷解析
				UserPaperAnswerItem item = new UserPaperAnswerItem(0, -1, 0, "借", "", "", 0, "", 0, 0, "", "", userpaper_id);
				item.setSync(-1);
				fenlu_item_list.add(item);
				FenluUserPaperAnswerList.put(title.getId(),userPaperAnswer);
			}
			if (fenlu_item_list!=null&&fenlu_item_list.size()-1>=pos) { //容错判断数组越界
				//修改--序号为pos--答案解析项的答 案 选填：借或贷
				fenlu_item_list.get(pos).setDirection(jiedai+"");
			}
		}
		/**设置某个填空题  答案*/
		private void setTiankongItem(int pos,String answer) {
			// Used by TiankongAdapter, whose pos is the list index of the row to write;
			// out-of-range pos is ignored.
			userPaperAnswer = init_answer();
			hanshList_userpaperanserItem.put(userPaperAnswer,fenlu_item_list);//每道题有多个 答案解析项
			//判断是否有分路题的 答案解析
			if (fenlu_item_list.size()==0) { //备注：为了初始化分路题没有用户填过第一次产生的答卷解析
				UserPaperAnswerItem item = new UserPaperAnswerItem(0, -1, 0, "借", "", "", 0, "", 0, 0, "", "", userpaper_id);
				item.setSync(-1);
				fenlu_item_list.add(item);
				FenluUserPaperAnswerList.put(title.getId(),userPaperAnswer);
			}
			if (fenlu_item_list.size()-1>=pos&&fenlu_item_list!=null) { //容错判断数组越界
				//修改--序号为pos--答案解析项的答案
				fenlu_item_list.get(pos).setAnswer(answer+"");
			}
		}
		
		/**
		 * A null row is not blank, so it counts as filled in kaodian_panfen. A journal-entry row
		 * is blank when direction 借, an empty subject and amount 0.0 format to 借, four spaces,
		 * 0.0元; the note field is not part of the test. A fill-in row is blank only when its
		 * answer is the empty string.
		 */
		private boolean isBlankItem(UserPaperAnswerItem ans) {
			if (ans==null) {
				return false;
			}
			if (title_typeCode==TitleTypeCodes.FENLU) {
				return (ans.getDirection()+"  "+ans.getSubject_name()+"  "+ans.getMoney()+"元").equals("借    0.0元");
			}
			return "".equals(ans.getAnswer());
		}

		//填空、分路题各自判断
		@Override
		public Boolean kaodian_panfen() {
			// Grading starts only when the user has exactly as many non-blank rows as there are
			// correct items; any other count is wrong straight away. Blank rows are skipped here,
			// because they are pruned only after grading.
			int filled = 0;
			for (UserPaperAnswerItem ans : fenlu_item_list) {
				if (!isBlankItem(ans)) {
					filled++;
				}
			}
			// E.g. 2 correct items and rows [filled, blank, filled] give filled 2 and grading goes
			// on; with no correct items and only blank rows, 0 equals 0 and the loop below leaves
			// isRight true.
			if (right_anserList.size()==filled) {
				boolean isRight = true;
				// used[j] marks a correct item already claimed, so two identical user rows cannot
				// both match one correct item.
				boolean[] used = new boolean[right_anserList.size()];
				// Each non-blank user row passes if it matches a correct item not yet matched by
				// another row, so row order does not matter. The first row that matches nothing
				// ends the loop and the answer is wrong.
				for (int i = 0; i < fenlu_item_list.size(); i++) {
					if (isBlankItem(fenlu_item_list.get(i))) {
						continue;
					}
					// Reset for each row, so a row that claims no unused item leaves isRight
					// false.
					isRight = false;
					for (int j = 0; j < right_anserList.size(); j++) {
						Title_item cc = right_anserList.get(j);
						if (used[j]) {
							continue;
						}
						// This branch is chosen by title.getType_code(), while the rest of the
						// class tests title_typeCode.
						if (title.getType_code()==TitleTypeCodes.TIANKONG) { //填空题
								// Fill-in answers must equal the correct text exactly; the watcher
								// has already trimmed the user text.
								if (cc.getAnswer().equals(fenlu_item_list.get(i).getAnswer())){
									used[j] = true;
									isRight = true;
									break;
								}else{
								    isRight = false;
								}
						}else{ //分录题
							// A null correct item is skipped and can never be claimed.
							if (cc!=null) {
								// A journal-entry row matches when its direction equals the loan
								// type, its subject name occurs inside the item name, and its
								// amount equals the price exactly as a double, e.g. 借 / 银行存款 /
								// 100.0 against 借 / 银行存款 / 100.0.
								if (cc.getLoan_type().equals(fenlu_item_list.get(i).getDirection())&&
										cc.getItem_name().contains(fenlu_item_list.get(i).getSubject_name())&&cc.getPrice()==fenlu_item_list.get(i).getMoney()) {
									used[j] = true;
									isRight = true;
									break;
								}else{
									isRight = false;
								}
							}

						}
					}
					if(!isRight){ break;
					}
				}
				if (isRight) {
					answer_right();
				} else {
					answer_wrong();
				}
			} else {
				// A count mismatch is wrong without comparing any rows, e.g. 2 correct items but 3
				// filled rows.
				answer_wrong();
			}							
			//格式化用户答案，用来进行答案解析
            ArrayList<String> items = new ArrayList<String>();//保存当前分路题所有的 用户答案
			// Blank rows are removed from the shared list through the iterator only after grading,
			// so the explanation and the stored answer keep just the filled rows; null rows stay
			// in the list but add no text.
			Iterator<UserPaperAnswerItem> ans_it = fenlu_item_list.iterator();
			while (ans_it.hasNext()) {
				UserPaperAnswerItem ans = ans_it.next();
				if (ans!=null) {
					String s = "";
					if (title_typeCode==TitleTypeCodes.FENLU) { //分录题
						// Formats as direction, two spaces, subject, two spaces, amount and 元,
						// e.g. 贷  应收账款  50.0元.
						s = ans.getDirection()+"  "+ans.getSubject_name()+"  "+ans.getMoney()+"元";
					}else{ //填空题
						s = ans.getAnswer();
					}
					if (s.equals("借    0.0元")||s.equals("")) {
						ans_it.remove();//移除空白无效的数据
					}else{
						items.add(s);
					}
				}
			}
			// Re-registers the title id and the pruned list under the current userPaperAnswer,
			// even when no setter ran before grading.
			FenluUserPaperAnswerList.put(title.getId(),userPaperAnswer);
			hanshList_userpaperanserItem.put(userPaperAnswer,fenlu_item_list);
			
			jiexi_info(items);
			// Shows the explanation and hides the submit area; the method returns true whatever
			// the grading result.
			jiexi_layout.setVisibility(View.VISIBLE);
			olqbank_commit_layout.setVisibility(View.GONE);

			return true;
		}
		
		
		
		
		
//FenluAnswerAdapter--产品分录适配器
public class FenluAnswerAdapter extends BaseAdapter{
	private Context context;
	int position =0;
	boolean visible = true;
	public FenluAnswerAdapter(Context context) {
		this.context = context;
	}
	@Override
	public int getCount() {
		// One list row per user row, so the + and − buttons change the row count and then call
		// notifyDataSetChanged.
		return fenlu_item_list.size();
	}
	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {		
        Log.e("ooooo", "-----getView----getView --"+position);
        // A new row view is inflated on every call instead of reusing convertView, so each view
        // gets its own popup and listeners and no watcher from another position stays attached.
        View item_view = LayoutInflater.from(mcontext).inflate(AppResources.LayoutIds.fragment_olqbank_fenlu_item, null);        
		final RadioGroup radioGroup = (RadioGroup) ViewUtil.get(item_view, AppResources.IdRes.jie_dai);
		final RadioButton jie_RadioButton = (RadioButton) ViewUtil.get(item_view, AppResources.IdRes.jie_RadioButton);
		RadioButton dai_RadioButton  = (RadioButton) ViewUtil.get(item_view, AppResources.IdRes.dai_RadioButton); 
		final SimpleDraweeView add_flag = (SimpleDraweeView) ViewUtil.get(item_view, AppResources.IdRes.olquank_answer_add_flag);
        final SimpleDraweeView sub_flag = (SimpleDraweeView) ViewUtil.get(item_view, AppResources.IdRes.olquank_answer_sub_flag);
        
        /**一级科目布局*/
        RelativeLayout yi_ji_kemu_layout = (RelativeLayout) ViewUtil.get(item_view, AppResources.IdRes.yijikemu);
        /**一级科目文本*/
        final TextView yi_ji_kemu_text = (TextView) ViewUtil.get(item_view, AppResources.IdRes.yijikemu_text);
       final EditText money_text = (EditText) ViewUtil.get(item_view, AppResources.IdRes.fenlu_money);
       final EditText fenlu_info_text = (EditText) ViewUtil.get(item_view, AppResources.IdRes.fenlu_info);
       
       final View view_title_top = LayoutInflater.from(mcontext).inflate(AppResources.LayoutIds.olqbank_answer_title_bar, null); //top部分
       View view_pop = LayoutInflater.from(mcontext).inflate(AppResources.LayoutIds.olqbank_fenlukemu_pop, null);
       
       LinearLayout subject_back_layout = (LinearLayout) view_pop.findViewById(AppResources.IdRes.olqbank_answer_fenlu_subject_return_layout);
       LinearLayout subject_close_layout = (LinearLayout) view_pop.findViewById(AppResources.IdRes.olqbank_answer_fenlu_subject_close_layout);
       final ListView subject_lv = (ListView) view_pop.findViewById(AppResources.IdRes.qbank_answer_fenlu_subject_lv);
	
       // Each row builds its own popup sized to the screen; the background drawable together with
       // setOutsideTouchable lets a touch outside close it.
       final PopupWindow popupWindow= new PopupWindow(view_pop,ScreenUtil.getScreenWidth(mcontext), ScreenUtil.getScreenHeight(mcontext),true);//定义PopupWindow类
       popupWindow.setBackgroundDrawable(new BitmapDrawable());
       popupWindow.setFocusable(true);
       popupWindow.setOutsideTouchable(true); //点击其他地方让这个窗口消失
       
       
       radioGroup.setTag("tag");
       add_flag.setTag("tag");
       sub_flag.setTag("tag");
       yi_ji_kemu_layout.setTag("tag");
       yi_ji_kemu_text.setTag("tag");
       money_text.setTag("tag");
       fenlu_info_text.setTag("tag");
       
	
	
       //设置布局显示
       if (fenlu_item_list.size()==1) {
            // With a single row only + shows, so the last row cannot be removed through the list.
            sub_flag.setVisibility(View.GONE);
            add_flag.setVisibility(View.VISIBLE);
		}else{
			// With more rows + shows only on the last row, e.g. with 3 rows only position 2 gets
			// it; − keeps the visibility from the layout.
			add_flag.setVisibility(View.GONE);
			if (fenlu_item_list.size()==position+1) { //右边两个符号 + 与 —的位置显示问题 ----最后一项位置才显示+
				add_flag.setVisibility(View.VISIBLE);
			}
		}
       
       // Values are written into the views before any listener is attached below, so filling them
       // does not call the setters.
       UserPaperAnswerItem item0 = fenlu_item_list.get(position);       
       if(item0!=null){
    	   if (item0.getDirection().equals("借")) {
    		   jie_RadioButton.setChecked(true);
		   }else{
			   dai_RadioButton.setChecked(true);
		   }
    	   yi_ji_kemu_text.setText(item0.getSubject_name());
    	   fenlu_info_text.setText(item0.getSubject_info());
    	   // An amount of 0 leaves the field empty; other amounts show two decimals, e.g. 100.5
    	   // shows 100.50.
    	   if (item0.getMoney()!=0) {
    		   money_text.setText(new DecimalFormat("0.00").format(item0.getMoney()));
    	   }
       }
       //item view 点击监听
			View.OnClickListener click = new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					NBSEventTraceEngine.onClickEventEnter(v, this);
					int id = v.getId();
					if (id == AppResources.IdRes.olquank_answer_add_flag) {
						// The new row goes right after the tapped one with
						// fenlu_item_list.size()+1 as its third argument, e.g. + on row 2 of 3
						// inserts at index 3 with 4.
						UserPaperAnswerItem d = new UserPaperAnswerItem( 0, -1, fenlu_item_list.size() + 1, "借", "", "", 0, "", 0, 0, "", "", userpaper_id);
						d.setSync(-1);
						fenlu_item_list.add(position+1,d);						
						notifyDataSetChanged();
					} else if (id == AppResources.IdRes.olquank_answer_sub_flag) {
						// A single row is never removed; onClickEventExit is called before
						// returning to pair with the enter call above.
						if (fenlu_item_list.size()<=1) {
							NBSEventTraceEngine.onClickEventExit();
							return;
						}
						//会将下载的用户答案解析删除
						if (fenlu_item_list.get(position).getId() > 0) {
							// A row with a database id above 0 is first deleted through
							// UserPaperAnswerItem_Dao, then removed from the list.
							getUserPaperAnswerItem_Dao().delete_By_id(fenlu_item_list.get(position).getId());
							fenlu_item_list.remove(position);
							//只剩一条空白答案时删除该题答案
							if (fenlu_item_list.size()==1) {
								// If the one row left is blank (借, no subject, amount 0),
								// base_dele_answer() is called for the whole question; the note
								// field is not checked.
								if (fenlu_item_list.get(0).getDirection().equals("借")&&
									fenlu_item_list.get(0).getSubject_name().equals("")&&
									fenlu_item_list.get(0).getMoney()==0) {
									base_dele_answer();
								}
							}
						} else {
							fenlu_item_list.remove(position);
							//只剩一条空白答案时删除该题答案
							if (fenlu_item_list.size()==1) {
								if (fenlu_item_list.get(0).getDirection().equals("借")&&
								fenlu_item_list.get(0).getSubject_name().equals("")&&
								fenlu_item_list.get(0).getMoney()==0) {
									base_dele_answer();
								}
							}
						}
						notifyDataSetChanged();
					} else if (id == AppResources.IdRes.yijikemu) {
						// Opening the picker always restarts at the children of the item from
						// getItemConfigBySkuId(); nothing happens when that item is null.
						ItemConfig parent = getItemConfigDao().getItemConfigBySkuId();
						if (parent!=null) {
							itemConfigs = getItemConfigDao().getItemConfigsByPid(parent.getId());
							itemconfigParent = null;
							fenLuSubjectAdapter = new FenluSubjectAdapter(itemConfigs, context);//产品分录对于的科目适配器
							subject_lv.setAdapter(fenLuSubjectAdapter);
							subject_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								@Instrumented
								public void onItemClick(AdapterView<?> parent,View view, int pos, long id) {
									VdsAgent.onItemClick(this, parent, view, pos, id);
									NBSEventTraceEngine.onItemClickEnter(view, pos, this);
									if (itemConfigs!=null&&itemConfigs.size()>0) {// 下面步骤层层递进点击
										// is_leaf -1 drills down one level, 1 is a leaf that fills
										// the subject; other values do nothing.
										int parend_id = itemConfigs.get(pos).getIs_leaf();//判断是否是叶子
										if (parend_id==-1) {// 2，non_leaf_node
											// The tapped folder becomes itemconfigParent so the
											// back button can climb from it.
											itemconfigParent = itemConfigs.get(pos);
											itemConfigs = getItemConfigDao().getItemConfigsByPid(itemConfigs.get(pos).getId());																
											fenLuSubjectAdapter.setItems(itemConfigs);
											fenLuSubjectAdapter.notifyDataSetChanged();
										}else if (parend_id==1) {// 1,leaf_node
											// A leaf with an empty name leaves the text, the row
											// and the popup unchanged.
											final String subject_name = itemConfigs.get(pos).getItem_name();
											if (!TextUtils.isEmpty(subject_name)) {
												yi_ji_kemu_text.setText(subject_name);
												// position is the row this popup was built for, so
												// the name goes to that row only.
												setFenLuItemSubjectNameByPos(position, subject_name);
												if (userPaperAnswer!=null) {
													userPaperAnswer.setEnd_time(CommonUtils.currentTime());
												}
												if (popupWindow!=null&&popupWindow.isShowing()) {
													popupWindow.dismiss();
												}
											}
										}
									}
									NBSEventTraceEngine.onItemClickExit();
								}		
							});	
							// popupWindow is final and non-null, so the instanceof test holds and
							// the VdsAgent.showAtLocation branch runs.
							if (!(popupWindow instanceof PopupWindow)) {
								popupWindow.showAtLocation(view_title_top, 0, 0, 0);
							} else {
								VdsAgent.showAtLocation((PopupWindow) popupWindow, view_title_top, 0, 0, 0);
							}
						}		
					} else if (id == AppResources.IdRes.olqbank_answer_fenlu_subject_return_layout) {//多科目返回上级菜单项
   						if (popupWindow!=null&&popupWindow.isShowing()) {
   							// At the top level, back just closes the popup.
   							if (itemconfigParent==null) {//当前一级科目无科目父级目录	
   								popupWindow.dismiss();
   							}else{//有科目
   								//指向上一级
   								itemConfigs = getItemConfigDao().getItemConfigsByPidPid(itemconfigParent);
   								// The list from getItemConfigsByPidPid becomes the shown level and
   								// the parent of its first entry becomes itemconfigParent; it is
   								// cleared when its getParent_id() is 0, so the next back closes
   								// the popup.
   								itemconfigParent = getItemConfigDao().getItemConfigById(itemConfigs.get(0).getParent_id());
   								if (itemconfigParent.getParent_id()==0) {//到第一层
   									itemconfigParent = null;
   								}
   								if (fenLuSubjectAdapter==null) {
   									fenLuSubjectAdapter = new FenluSubjectAdapter(itemConfigs, context);
   								}
   								fenLuSubjectAdapter.setItems(itemConfigs);
   								fenLuSubjectAdapter.notifyDataSetChanged();						
   							}
   						}
					} else if (id == AppResources.IdRes.olqbank_answer_fenlu_subject_close_layout) {//科目选择选择关闭
   						if (popupWindow!=null&&popupWindow.isShowing()) {
   							popupWindow.dismiss();
   						}
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			};
           //分录题--借贷监听
       radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			@Instrumented
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				VdsAgent.onCheckedChanged(this, group, checkedId);
				// Reads the checked button from the group rather than from checkedId; any id other
				// than the 借 button stores 贷.
				RadioButton radioButton = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
				if (radioButton.getId()==AppResources.IdRes.jie_RadioButton) {
					setFenLuItemjiedai(position, "借");//修改--序号为position--答案解析项的答 案 选填：借或贷
				}else{
					setFenLuItemjiedai(position, "贷");//修改--序号为position--答案解析项的答 案 选填：借或贷
				}
				if (userPaperAnswer!=null) {
					userPaperAnswer.setEnd_time(CommonUtils.currentTime());
				}
			}
		});
     //分录题--每项--填写备注情况
       fenlu_info_text.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}		
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}	
			@Override
			public void afterTextChanged(Editable s) {
			 // Exceptions in the watcher are caught and ignored, leaving the stored note as it
			 // was.
			 try {		
				String str = fenlu_info_text.getText().toString().trim();
				if (TextUtils.isEmpty(str)) {
					str = "";
				}	
				setFenLuItemFenlu_infoByPos(position, str);
				if (userPaperAnswer!=null) {
					userPaperAnswer.setEnd_time(CommonUtils.currentTime());
				}
			} catch (Exception e) {
			}	
			}
		});
    //分录题--每项--填写金额情况
       money_text.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}			
			@Override
			public void afterTextChanged(Editable s) {
			 try {		
				// An empty field stores 0, which with 借 and no subject makes the row blank again;
				// text Double.valueOf cannot parse, such as a lone ".", throws and is caught, so
				// the row keeps its last amount.
				String str = money_text.getText().toString().trim();
				double money = 0;
				if (TextUtils.isEmpty(str)) {				
					money = 0;
				}else{
					money = Double.valueOf(str);
				}	
				setFenLuItemMoneyByPos(position, money);
				if (userPaperAnswer!=null) {
					userPaperAnswer.setEnd_time(CommonUtils.currentTime());
				}
			} catch (Exception e) {
			}	
			}
		});
       // The +, −, subject, back and close controls share one listener that branches on the view
       // id.
       add_flag.setOnClickListener(click);
       sub_flag.setOnClickListener(click);
       yi_ji_kemu_layout.setOnClickListener(click);//分录科目
       subject_back_layout.setOnClickListener(click);//科目返回上级目录
       subject_close_layout.setOnClickListener(click);//科目关闭
    	   
       //隐藏时不可增删
       if (is_hidder) {
    	   // When is_hidder is set, + and − are hidden but keep their space, so rows cannot be
    	   // added or removed.
    	   add_flag.setVisibility(View.INVISIBLE);
    	   sub_flag.setVisibility(View.INVISIBLE);
       }
       
		return item_view;
	   }
	}

/**
 * Row count follows right_anserList, one input per correct item, not the number of user rows.
 */
private class TiankongAdapter extends BaseAdapter{
	@Override
	public int getCount() {
		return right_anserList.size();
	}
	@Override
	public Object getItem(int position) {
		return right_anserList.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
        View item_view = LayoutInflater.from(mcontext).inflate(AppResources.LayoutIds.fragment_olqbank_tiankong_item, null);   
        final EditText answer_ed = (EditText) ViewUtil.get(item_view, AppResources.IdRes.tiank_text);
        // Prefills the input from the first user row whose getTitle_order() equals this position;
        // with no such row the input stays empty.
        if (fenlu_item_list!=null) {
        	for (UserPaperAnswerItem item : fenlu_item_list) {
        		if (item.getTitle_order()==position) {
        			answer_ed.setText(item.getAnswer());
        			break;
				}
			}
        }
        // Attached after setText, so prefilling does not write back through setTiankongItem.
        answer_ed.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}			
			@Override
			public void afterTextChanged(Editable s) {
			 try {		
				String str = answer_ed.getText().toString().trim();
				if (TextUtils.isEmpty(str)) {
					str = "";
				}	
				// setTiankongItem picks the row by list index position, while the prefill above
				// matches on getTitle_order().
				setTiankongItem(position, str);
				if (userPaperAnswer!=null) {
					userPaperAnswer.setEnd_time(CommonUtils.currentTime());
				}
			} catch (Exception e) {
			}	
			}
		});
		return item_view;
	}	
}



//FenluSubjectAdapter---产品分录对于的科目适配器
public class FenluSubjectAdapter extends BaseAdapter{
	List<ItemConfig> items;
	Context context;
	public FenluSubjectAdapter(List<ItemConfig> items,Context context) {		
		this.items = items;
		this.context = context;
	}
	
	/**
	 * Replaces the list without notifying; callers follow it with notifyDataSetChanged.
	 */
	public void setItems(List<ItemConfig> items) {
		this.items = items;
	}	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This adapter reuses convertView; its rows carry no listeners, so a recycled view only
		// needs its text and icons set again.
		if (convertView==null) {
           convertView = LayoutInflater.from(mcontext).inflate(AppResources.LayoutIds.olqbank_answer_fenlu_pop_item, null);
		}
        SimpleDraweeView iv0 = (SimpleDraweeView) ViewUtil.get(convertView, AppResources.IdRes.olqbank_answer_fenlu_item_lv_item_isfile_iv);
        TextView tv = (TextView) ViewUtil.get(convertView, AppResources.IdRes.olqbank_answer_fenlu_item_lv_tv);
        SimpleDraweeView go = (SimpleDraweeView) ViewUtil.get(convertView, AppResources.IdRes.olqbank_answer_fenlu_item_lv_iv);
        if (items!=null&&items.size()>0) {
        	ItemConfig example = items.get(position);
        	int parend_id = example.getIs_leaf();//判断是否是叶子
        	String name = example.getItem_name();
        	if (!TextUtils.isEmpty(name)) {				
			    tv.setText(name);
        	}
			// Folders get a folder icon and a forward arrow. Leaves get a file icon and the arrow
			// is hidden.
			if (parend_id==-1) {// 2，non_leaf_node
				// Folder icon and a visible forward arrow for a non-leaf; a leaf gets the file
				// icon and the arrow is removed from the layout.
				ImageLoader.loadImage(context, iv0, ImageLoader.resourceIdToUri(AppResources.DrawableIds.olqbank_answer_folder), ScalingUtils.ScaleType.FIT_CENTER);
				go.setVisibility(View.VISIBLE);
				ImageLoader.loadImage(context, go, ImageLoader.resourceIdToUri(AppResources.DrawableIds.olqbank_answer_go_white), ScalingUtils.ScaleType.FIT_CENTER);
			}else if (parend_id==1) {// 1,leaf_node
				ImageLoader.loadImage(context, iv0, ImageLoader.resourceIdToUri(AppResources.DrawableIds.olqbank_answer_file), ScalingUtils.ScaleType.FIT_CENTER);
				go.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}




/**
 * Both DAO getters build a new DAO on mcontext at every call; injectView and the − button use
 * them.
 */
@Override
public UserPaperAnswerItem_Dao getUserPaperAnswerItem_Dao() {
	return new UserPaperAnswerItem_Dao(mcontext);
}
@Override
public Titleitem_Dao getTitleitem_Dao() {
	return new Titleitem_Dao(mcontext);
}
	
	

}
