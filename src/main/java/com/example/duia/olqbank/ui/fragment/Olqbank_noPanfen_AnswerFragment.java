/*
 * Shows a question answered by typing free text, or only its explanation, and keeps the typed text
 * in the base fragment's userPaperAnswer. onCreateView inflates the shared answer layout and hides
 * its option list. initview then chooses between an explanation-only mode, a read-only mode for
 * paper types containing "jiexi" or "collect", and an editable text box. While the box is edited,
 * each change stores the trimmed text, creating the answer on first input, or deletes the stored
 * answer when the box is cleared.
 */
package com.example.duia.olqbank.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.res.AppResources;
import com.example.duia.olqbank.common.TitleTypeCodes;
import com.example.duia.olqbank.prefs.CommonUtils;
import com.example.duia.olqbank.view.ListViewForScrollView;

public class Olqbank_noPanfen_AnswerFragment extends OlqbankBaseAnsFragment {

	EditText jianda_text;
	ListViewForScrollView fenlu_listivew;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		LayoutView = LayoutInflater.from(mcontext).inflate(
				AppResources.LayoutIds.fragment_olqbank_fenlu_answer, null, false);
		baseInjectView();
		// The option list and text box are looked up from the inflated layout here, before
		// initview uses them.
		fenlu_listivew = (ListViewForScrollView) LayoutView.findViewById(AppResources.IdRes.fenlu_listivew);
		jianda_text = (EditText) LayoutView.findViewById(AppResources.IdRes.jianda_text);
		initview();
		return LayoutView;
	}

	public void initview() {
		baseInitView();
		fenlu_listivew.setVisibility(View.GONE);
		
		// Explanation-only questions take no input: the text box, the right-answer/your-answer row
		// and the commit bar are hidden, and only the explanation is shown.
		if(title_typeCode == TitleTypeCodes.EXPLANATION_ONLY){
			jianda_text.setVisibility(View.GONE);
			jiexi_layout.setVisibility(View.VISIBLE);
			rightAnser_yourAsnser.setVisibility(View.GONE);// 不显示正确答案和你的答案
			olqbank_commit_layout.setVisibility(View.GONE);
			jiexi_info(null);
		}else{
			// Review paper types (names containing "jiexi" or "collect") hide the text box and
			// block touches on the list, so nothing can be changed.
			if(paperType.contains("jiexi")||paperType.contains("collect")){
				fenlu_listivew.setCanTouch(false);
				jianda_text.setVisibility(View.GONE);
			}else{
				jianda_text.setVisibility(View.VISIBLE);
			}
			if(userPaperAnswer!=null){
				// Restores a previously saved answer into the box. This runs before the watcher is
				// attached, so the restore does not trigger a save.
				jianda_text.setText(userPaperAnswer.getAnswer());
			}
			jianda_text.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					if (userPaperAnswer != null) {
						// The end time is stamped only if an answer already exists; the keystroke
						// that creates a new answer below is not stamped here.
						userPaperAnswer.setEnd_time(CommonUtils.currentTime()); // 最后的时间节点
					}
					final String answer = jianda_text.getText().toString().trim();
					// Whitespace-only text counts as empty and removes the stored answer through
					// the base class.
					if(TextUtils.isEmpty(answer)){
						//字符串如果为空时，删除这个答案
						if(userPaperAnswer!=null){
							base_dele_answer();
							userPaperAnswer=null;
						}
					}else{
						setUserpaper_anser(answer);
					}
				}
			});
		}
	}

	
	private void setUserpaper_anser(String answer) {
		// The first non-empty input creates the answer through the base fragment; later edits
		// overwrite its text.
		if (userPaperAnswer == null) {
			userPaperAnswer = init_answer();
		}
		userPaperAnswer.setAnswer(answer);
	}

}
