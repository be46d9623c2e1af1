/*
 * Renders one objective question (single choice, multiple choice, indefinite choice or true/false)
 * as a lettered option list and records each tap in the userPaperAnswer held by the base fragment.
 * onCreate reads the question's position from the "index" argument. onCreateView inflates the
 * layout and builds OptionAdapter from the base class's title. Each tap rewrites the stored
 * answer, refreshes the list so the highlight follows that answer, and for single choice and
 * true/false moves on to the next question. The adapter reads the shared title_typeCode, themes
 * and userPaperAnswer on each getView call, so the drawn state comes from the stored answer rather
 * than from the adapter.
 */
package com.example.duia.olqbank.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.res.AppResources;
import com.example.duia.olqbank.common.TitleTypeCodes;
import com.example.duia.olqbank.bean.FenLuItem;
import com.example.duia.olqbank.bean.ItemConfig;
import com.example.duia.olqbank.bean.Title;
import com.example.duia.olqbank.prefs.AnswerUtils;
import com.example.duia.olqbank.prefs.CharArrayUtils;
import com.example.duia.olqbank.prefs.CommonUtils;
import com.example.duia.olqbank.view.tiku_data_view.TiikuDataView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class Olqbank_jiandan_AnswerFragment extends OlqbankBaseAnsFragment {
	public OptionAdapter answerSCPOptionAdapter;
	ArrayList<FenLuItem> fenlu_item_list = new ArrayList<>();
	List<ItemConfig> itemConfigs;
	ItemConfig itemconfigParent;
	/**
	 * Position of this question within the paper; it is passed on when moving to the next
	 * question.
	 */
	int index;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// Requires the fragment to have been created with an arguments bundle; a missing "index"
		// key yields 0.
		index = args.getInt("index");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LayoutView = LayoutInflater.from(mcontext).inflate(
				AppResources.LayoutIds.fragment_olqbank_fenlu_answer, null, false);
		baseInjectView();
		initview();
		return LayoutView;
	}

	public void initview() {
		baseInitView();
		// The adapter reads title in its constructor, so title must already be set by the base
		// fragment before initview runs.
		answerSCPOptionAdapter = new OptionAdapter();
		fenlu_listivew.setAdapter(answerSCPOptionAdapter);
		fenlu_listivew.setOnItemClickListener(onItemClickListener);
		
		// 下面是在线部分
		online_qbank_zhangjie();
	}
	//供子类重写
	public void online_qbank_zhangjie() {
	}

	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		@Instrumented
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			VdsAgent.onItemClick(this, parent, view, position, id);
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			// Fetches the answer object from the base fragment on every tap, before the tapped
			// letter is applied to it.
			userPaperAnswer = init_answer(); 
			Log.i("gwl", userPaperAnswerList.size()+"==userPaperAnswerList===");
			// Maps the row to a letter: position 0 gives 'A', position 2 gives 'C'.
			char c = (char) ('A' + position);
			
			if (title_typeCode == TitleTypeCodes.SINGLE_CHOICE) {
				userPaperAnswer.setAnswer(c+"");
			}else if(title_typeCode ==TitleTypeCodes.MULTIPLE_CHOICE || title_typeCode ==TitleTypeCodes.INDEFINITE_CHOICE){
				// Multiple and indefinite choice toggle the tapped letter. With a stored "AC",
				// tapping C deletes it and leaves "A", and tapping B appends it and gives "ACB"
				// before it passes through CharArrayUtils.
				String answer=userPaperAnswer.getAnswer();
				StringBuffer sb = new StringBuffer(answer);
				if (answer.contains(c + "")) {
					sb.deleteCharAt(answer.indexOf(c));
				} else {
					sb.append(c);
				}
				
				// When the last letter has been toggled off, the empty answer is written, then
				// removed through the base class and the reference cleared. The end-time stamp
				// below is then skipped.
				if(sb.toString().trim().length()==0){
					userPaperAnswer.setAnswer(CharArrayUtils.charsToString(sb.toString().toCharArray()).trim());
					base_dele_answer();
					userPaperAnswer=null;
				}else{
					userPaperAnswer.setAnswer(CharArrayUtils.charsToString(sb.toString().toCharArray()).trim());
				}
			}else  if (title_typeCode == TitleTypeCodes.JUDGEMENT) {
				// True/false stores the text itself: row 0 stores "正确" and any other row stores
				// "错误".
				userPaperAnswer.setAnswer(c == 'A' ? "正确" : "错误");// 判断对错
			} 
			
			if (userPaperAnswer != null) {
				userPaperAnswer.setEnd_time(CommonUtils.currentTime()); // 最后的时间节点
			}
			
			// Redraws all rows so the highlight matches the answer just stored.
			answerSCPOptionAdapter.notifyDataSetChanged();
			jump_title(index);
			NBSEventTraceEngine.onItemClickExit();
		}
	};
	
	/**
	 * Converts option markup into img/src form for TiikuDataView. "<image" becomes "<img", and
	 * "url=" or "url =" becomes "src=".
	 */
	public void setItem_String(TiikuDataView dataView, String strInfo) {
		if (strInfo.contains("<image")||strInfo.contains("url=")) {
			strInfo=strInfo.replace("<image", "<img").replace("url=", "src=");
		} 
		if (strInfo.contains("url =")) {
			strInfo=strInfo.replace("url =", "src=");
		} 
		//去掉开头的<p>和末尾的4个字符
		if(strInfo.indexOf("<p>")==0){
			// Drops the leading "<p>" and then the last four characters, so "<p>abc</p>" becomes
			// "abc". This assumes the text ends with a four-character closing tag.
			strInfo=strInfo.substring(3);
			strInfo=strInfo.substring(0,strInfo.length()-4);
		}
		
		if (strInfo.contains("<img") ) {
			// Both branches configure the view the same way: image sizing off, HTTP as the image
			// source, then the text.
			dataView.setImageview_size(false);
			dataView.setImageSource(TiikuDataView.ImageSource.HTTP);
			dataView.setText(strInfo);
		} else {
			dataView.setImageview_size(false);
			dataView.setImageSource(TiikuDataView.ImageSource.HTTP);
			dataView.setText(strInfo);
		}

	}

	/**
	 * Only single choice and true/false advance on a tap; multiple and indefinite choice stay so
	 * more letters can be toggled. Chapter and topic papers go through the activity's next_title,
	 * testing papers through jiandan_next, and any other paper type stays put.
	 */
	public void jump_title(int index) {
		if (title_typeCode == TitleTypeCodes.SINGLE_CHOICE||title_typeCode==TitleTypeCodes.JUDGEMENT) {
			if (paperType.equals("chapter") || paperType.equals("topic")) {
				olqbankAnswerActivity.next_title(index);
			} else if (paperType.equals("testing")) {
				jiandan_next();
			}
		}
	}

	/**
	 * Builds the option list that decides how many rows the adapter shows. Choice types add items
	 * A to D in order, skipping empty ones. True/false adds the two string resources, and any
	 * other type gets an empty list.
	 */
	private List<String> initSCPOptions(Title t) {
		List<String> options = new ArrayList<String>();

		int typeCode = t.getType_code();
		if ((typeCode == TitleTypeCodes.SINGLE_CHOICE)
				|| (typeCode == TitleTypeCodes.MULTIPLE_CHOICE)
				|| (typeCode == TitleTypeCodes.INDEFINITE_CHOICE)) {
			String itemA = t.getItemA();
			String itemB = t.getItemB();
			String itemC = t.getItemC();
			String itemD = t.getItemD();
			if (!TextUtils.isEmpty(itemA)) {
				options.add(itemA);
			}
			if (!TextUtils.isEmpty(itemB)) {
				options.add(itemB);
			}
			if (!TextUtils.isEmpty(itemC)) {
				options.add(itemC);
			}
			if (!TextUtils.isEmpty(itemD)) {
				options.add(itemD);
			}

		} else if (typeCode == TitleTypeCodes.JUDGEMENT) {
			options.add(getResources().getString(AppResources.StringRes.zhengQue));
			options.add(getResources().getString(AppResources.StringRes.cuoWu));
		}

		return options;
	}

	public class OptionAdapter extends BaseAdapter {

		private List<String> options;

		/**
		 * Scratch values that hold the parsed selection during each getView call; they are
		 * recomputed from the stored answer each time.
		 */
		private int checkedIndex = 0;
		private HashSet<Integer> checkedIndexes = null;

		public OptionAdapter() {
			this.options = initSCPOptions(title);

		}

		@Override
		public int getCount() {
			return options.size();
		}

		@Override
		public Object getItem(int position) {
			return options.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
	    Log.e("----------asdsf-------=", "getView ()  "+position);

			// A fresh holder is created on every call but is only kept when a row is inflated;
			// recycled rows take the holder saved in their tag.
			OptionViewHolder holder = new OptionViewHolder();
			if (convertView == null) {
				convertView = LayoutInflater.from(mcontext).inflate(
						AppResources.LayoutIds.olqbank_jiandan_answer_item, null);

				holder.label = (TextView) convertView
						.findViewById(AppResources.IdRes.answer_fg_optios_iv);
				holder.content = (TiikuDataView) convertView
						.findViewById(AppResources.IdRes.answer_fg_optios_tv);

				convertView.setTag(holder);
			} else {
				holder = (OptionViewHolder) convertView.getTag();
			}
			//设置显示文字
			if ((title_typeCode == TitleTypeCodes.SINGLE_CHOICE)
					|| (title_typeCode == TitleTypeCodes.MULTIPLE_CHOICE)
					|| (title_typeCode == TitleTypeCodes.INDEFINITE_CHOICE)){
				switch (position) {
				case 0:
					holder.label.setText("A");
					break;
				case 1:
					holder.label.setText("B");
					break;
				case 2:
					holder.label.setText("C");
					break;
				case 3:
					holder.label.setText("D");
					break;
				default:
					break;
				}
			} 
			
			if( title_typeCode == TitleTypeCodes.JUDGEMENT){
				switch (position) {
				case 0:
					holder.label.setText("A");
					break;
				case 1:
					holder.label.setText("B");
					break;
				default:
					break;
				}
			} 
			
			// Every row is first reset to the unchecked look for its type and theme (themes 0 is
			// the day style, any other value night), so a recycled row does not keep a highlight
			// from another position. The checked look is applied afterwards.
			if ((title_typeCode == TitleTypeCodes.SINGLE_CHOICE) || (title_typeCode == TitleTypeCodes.JUDGEMENT)) {
				if (themes == 0) {
					holder.label.setBackgroundResource(AppResources.DrawableIds.olqbank_jiand_nocheck);
					holder.label.setTextColor(getResources().getColor(AppResources.ColorRes.olqbank_menu_item_text));
				} else {
					holder.label.setBackgroundResource(AppResources.DrawableIds.olqbank_jiandan_nocheck_night);
					holder.label.setTextColor(getResources().getColor(AppResources.ColorRes.olqbank_text2_color_night));
				}
			} else if ((title_typeCode == TitleTypeCodes.MULTIPLE_CHOICE) || (title_typeCode == TitleTypeCodes.INDEFINITE_CHOICE)) {
				if (themes == 0) {
					holder.label.setBackgroundResource(AppResources.DrawableIds.olqbank_answer_c1);
					holder.label.setTextColor(getResources().getColor(AppResources.ColorRes.olqbank_menu_item_text));
				} else {
					holder.label.setBackgroundResource(AppResources.DrawableIds.olqbank_answer_c1_night);
					holder.label.setTextColor(getResources().getColor(AppResources.ColorRes.olqbank_text2_color_night));
				}
			}
			
			
			String answer = "";
			if (userPaperAnswer != null) {
				answer = userPaperAnswer.getAnswer();
			}
			// With no stored answer, or an empty one, every row keeps the unchecked look set
			// above.
			if (!TextUtils.isEmpty(answer)) {
				if (title_typeCode == TitleTypeCodes.SINGLE_CHOICE) {
					checkedIndex = AnswerUtils.letterToIndex(answer);
					if (position == checkedIndex) {
						if (themes == 0) {
							holder.label.setBackgroundResource(AppResources.DrawableIds.olqbank_jiandan_check);
						} else {
							holder.label
									.setBackgroundResource(AppResources.DrawableIds.olqbank_jiandan_check_night);
						}
						holder.label.setTextColor(getResources().getColor(AppResources.ColorRes.online_white));
					} else {
						if (themes == 0) {
							holder.label.setBackgroundResource(AppResources.DrawableIds.olqbank_jiand_nocheck);
							holder.label.setTextColor(getResources().getColor(AppResources.ColorRes.olqbank_menu_item_text));
						} else {
							holder.label.setBackgroundResource(AppResources.DrawableIds.olqbank_jiandan_nocheck_night);
							holder.label.setTextColor(getResources().getColor(AppResources.ColorRes.olqbank_text2_color_night));
						}
					}
				} else if (title_typeCode == TitleTypeCodes.MULTIPLE_CHOICE||
						title_typeCode == TitleTypeCodes.INDEFINITE_CHOICE) {
					// For a stored answer such as "AC", lettersToIndexSet gives the selected
					// indexes. Each row whose position is in that set gets the checked background
					// and white text.
					checkedIndexes = AnswerUtils.lettersToIndexSet(answer);
					for (Integer index : checkedIndexes) {
						if (position == index) {
							if (themes == 0) {
								holder.label.setBackgroundResource(AppResources.DrawableIds.olqbank_answer_c2);
							} else {
								holder.label
										.setBackgroundResource(AppResources.DrawableIds.olqbank_answer_c2_night);
							}
							holder.label.setTextColor(getResources().getColor(AppResources.ColorRes.online_white));
						}
					}
				} else if (title_typeCode == TitleTypeCodes.JUDGEMENT) {
					// True/false converts the stored "正确"/"错误" text back into a row index before
					// comparing it with the position.
					checkedIndex = AnswerUtils.judgementToIndex(answer);
					if (position == checkedIndex) {
						if (themes == 0) {
							holder.label.setBackgroundResource(AppResources.DrawableIds.olqbank_jiandan_check);
						} else {
							holder.label
									.setBackgroundResource(AppResources.DrawableIds.olqbank_jiandan_check_night);
						}
						holder.label.setTextColor(getResources().getColor(AppResources.ColorRes.online_white));
					} else {
						if (themes == 0) {
							holder.label.setBackgroundResource(AppResources.DrawableIds.olqbank_jiand_nocheck);
							holder.label.setTextColor(getResources().getColor(AppResources.ColorRes.olqbank_menu_item_text));
						} else {
							holder.label.setBackgroundResource(AppResources.DrawableIds.olqbank_jiandan_nocheck_night);
							holder.label.setTextColor(getResources().getColor(AppResources.ColorRes.olqbank_text2_color_night));
						}
					}
				}
			}

			if (title_typeCode == TitleTypeCodes.SINGLE_CHOICE
					|| (title_typeCode == TitleTypeCodes.MULTIPLE_CHOICE)
					|| title_typeCode==TitleTypeCodes.INDEFINITE_CHOICE) {
				// The displayed text is taken straight from title by position (0 to item A, up to
				// 3 to item D) and then passes through setItem_String.
				String option_String = "";
				switch (position) {
				case 0: {
					option_String = title.getItemA();
					setItem_String(holder.content, option_String);
				}
					break;
				case 1: {
					option_String = title.getItemB();
					setItem_String(holder.content, option_String);
				}
					break;
				case 2: {
					option_String = title.getItemC();
					setItem_String(holder.content, option_String);
				}
					break;
				case 3: {
					option_String = title.getItemD();
					setItem_String(holder.content, option_String);
				}
					break;
				default:
					break;
				}
			} else if (title_typeCode == TitleTypeCodes.JUDGEMENT) {
				// True/false rows show fixed text matching the values stored on a tap, so the
				// stored answer and the displayed row agree.
				String pan_dianString = "";
				switch (position) {
				case 0:
					pan_dianString = "正确";
					setItem_String(holder.content, pan_dianString);
					break;
				case 1:
					pan_dianString = "错误";
					setItem_String(holder.content, pan_dianString);
					break;
				default:
					break;
				}
			}

			return convertView;
		}

		class OptionViewHolder {
			TextView label;
			TiikuDataView content;
		}
	}

	}
