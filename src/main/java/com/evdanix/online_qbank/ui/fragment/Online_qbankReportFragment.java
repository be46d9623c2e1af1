/*
 * Specializes the report screen for a finished paper according to its type string. The type
 * decides which user-paper DAO backs the report, which answer activity the analysis action opens,
 * and how the score is shown. Chapter and topic types use the base Userpaper_Dao and
 * Online_qbank_AnswerActivity_, while "4" uses UserPaperDao and Online_qbankAnswerActivity_. An
 * analytics event is sent before navigating or sharing.
 */
package com.evdanix.online_qbank.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.evdanix.online_qbank.dao.UserPaperDao;
import com.evdanix.online_qbank.navigation.QbankNavigation;
import com.evdanix.online_qbank.OnlineQbankResources;
import com.evdanix.online_qbank.ui.Online_qbankAnswerActivity_;
import com.evdanix.online_qbank.ui.Online_qbank_AnswerActivity_;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.db.Userpaper_Dao;
import com.example.duia.olqbank.ui.fragment.OlqbankReportFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.HashMap;

public class Online_qbankReportFragment extends OlqbankReportFragment{
	@Override
	public Userpaper_Dao getUserpaper_Dao() {
		// Chapter and topic types, including their _xiaomiewrong variants, get the base DAO. Every
		// other type, such as "4", gets UserPaperDao.
		if (paperType.equals("chapter") || paperType.equals("chapter_xiaomiewrong")) {
			return new Userpaper_Dao(context);
		} else if (paperType.equals("topic") || paperType.equals("topic_xiaomiewrong")) {
			return new Userpaper_Dao(context);
		} else {
			return new UserPaperDao(context);
		}
	}
	
	@Override
	public void jump_answerActivity(String source) {
		// Uses the same payload that fenxiang builds, sent under "tiku_report_score". The sku name
		// is sent twice, under two different keys.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", "");
		map.put("", String.valueOf(UserSession.getSku().getSkuName()));
		map.put("total", UserSession.getSku().getSkuName() + "");
		MobclickAgent.onEvent(context, "tiku_report_score", map);
		if (source.equals("chapter")) {						//章节练习跳转到章节解析
			// The paper id is copied from the hosting activity's intent and defaults to 0 when
			// absent. The source is passed as both collect_source and title_type. A source other
			// than chapter, topic or "4" starts nothing.
			startActivity(new Intent(getActivity(),Online_qbank_AnswerActivity_.class)
			.putExtra("paperid", getActivity().getIntent().getIntExtra("paperid", 0))
			.putExtra("collect_source", source)
			.putExtra("title_type",source));
		} else if(source.equals("topic")){					//考点练习跳转到考点解析
			startActivity(new Intent(getActivity(),Online_qbank_AnswerActivity_.class)
			.putExtra("paperid", getActivity().getIntent().getIntExtra("paperid", 0))
			.putExtra("collect_source", source)
			.putExtra("title_type",source));
		}else if(source.equals("4")){						//全真模拟跳转到4科解析
			startActivity(new Intent(getActivity(),Online_qbankAnswerActivity_.class)
			.putExtra("paperid", getActivity().getIntent().getIntExtra("paperid", 0))
			.putExtra("collect_source", source)
			.putExtra("title_type",source));
		}
	}
	
	@Override
	public void show_getscore(String type) {
		if (type.equals("chapter") || type.equals("chapter_xiaomiewrong") || type.equals("4") || type.equals("4_xiaomiewrong")) {
			// Rate-based types show a rounded percentage and hide report_fen; for example, a rate
			// of 72.6 shows "73%". Topic types show the raw scoreAll, and any other type leaves
			// the text unchanged.
			report_score.setText(Math.round(userpaper.getScore_rate()) + "%");
			report_fen.setVisibility(View.GONE);
		} else if(type.equals("topic") || type.equals("topic_xiaomiewrong")){
			report_score.setText(scoreAll + "");
		}
	}
	
	@Override
	public String get_typeNew(String source) {
		String sTypeNew;
		// Maps each _xiaomiewrong variant back to its base type. Any other source returns the
		// title_type extra of the hosting intent, which is null if that extra is absent.
		if (source.equals("chapter_xiaomiewrong")) {
			sTypeNew = "chapter";
		} else if(source.equals("topic_xiaomiewrong")){
			sTypeNew = "topic";
		}else if(source.equals("4_xiaomiewrong")){
			sTypeNew = "4";
		}else {
			sTypeNew = getActivity().getIntent().getStringExtra("title_type");
		}
		return sTypeNew;
	}
	
	@Override
	public void onlineqbank_updateview(int accuracy) {
		// VIP users, marked by "1", get the tip layout shown first. Non-VIP users trigger an
		// online config refresh and a per-sku query whose result is not used here. The accuracy
		// check below sets the visibility again in both cases.
		if ("1".equals(UserSession.getUser().getVip())) {
			online_tishi_layout.setVisibility(View.VISIBLE);
		}else{
			OnlineConfigAgent instance = OnlineConfigAgent.getInstance();
			instance.updateOnlineConfig(context);
			instance.getConfigParams(context, "NOTSHOWSKU_"+UserSession.getSku().getSkuCode());
		}
		// An accuracy of 60 or more shows the tip with its text; for example, 60 shows it, while
		// 59 hides it and clears the text.
		if (accuracy >= 60) {
			online_tishi_layout.setVisibility(View.VISIBLE);
			online_tishi.setText(getResources().getString(OnlineQbankResources.string.online_tishi));
		} else {
			online_tishi_layout.setVisibility(View.GONE);
			online_tishi.setText("");
		}
	}
	
	@Override
	public void fenxiang() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", "");
		map.put("", String.valueOf(UserSession.getSku().getSkuName()));
		map.put("total", UserSession.getSku().getSkuName() + "");
		MobclickAgent.onEvent(context, "tiku_report_score", map);
		
		// After the event is logged, sharing is handed to QbankNavigation with the current
		// context.
		QbankNavigation  qbankNavigation = new QbankNavigation();
		qbankNavigation.postSkuCode(context);
	}
}
