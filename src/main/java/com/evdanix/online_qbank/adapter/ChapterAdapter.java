/*
 * Specializes the shared chapter list adapter for the online question bank. It turns off the lock,
 * returns 0 for night mode and colors chapter names with this module's circle-text color. When a
 * paper is tapped, it opens this module's answer screen or report screen. Both launchers first log
 * a usage event for VIP users, then pass the paper id, the "chapter" title type and the next
 * chapter id as intent extras.
 */
package com.evdanix.online_qbank.adapter;

import android.content.Context;
import android.content.Intent;

import com.evdanix.online_qbank.OnlineQbankResources.ColorResources;
import com.evdanix.online_qbank.ui.Online_qbankHomeworkReportActivity_;
import com.evdanix.online_qbank.ui.Online_qbank_AnswerActivity_;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.ui.fragment.OlqbankChapterFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class ChapterAdapter extends com.example.duia.olqbank.adapter.ChapterAdapter{


	@Override
	public int getNightMode() {
		return 0;
	}
	public ChapterAdapter(Context context, OlqbankChapterFragment fragment,
			ArrayList chapterList,
			ArrayList<ArrayList<Paper>> paperList) {
		super(context, fragment, chapterList, paperList);
		// Assigned after super(...) has returned, so this value replaces whatever the parent
		// constructor set.
		lockEnabled = false;
	}
	
	
	@Override
	public void startAnswerActivity(int paperId,int next_chapterId,String chapterName) {
		// The event is sent only when the VIP flag is exactly the string "1"; calling equals on
		// the literal gives false, not an exception, when getVip() returns null.
		if ("1".equals(UserSession.getUserInfo().getVip())) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("type", "其他");
			map.put("sku", String.valueOf(UserSession.getSkuInfo().getSkuName()));
			map.put("total", UserSession.getSkuInfo().getSkuName() + " + 其他");
			MobclickAgent.onEvent(context, "tiku_vip_use", map);
		}
		// Unlike the report launch below, the answer screen also gets collect_source "chapter".
		context.startActivity(new Intent(context, Online_qbank_AnswerActivity_.class).putExtra("paperid", paperId).putExtra("collect_source", "chapter").putExtra("title_type", "chapter").putExtra("next_ChapterId",next_chapterId));
	}

	@Override
	public void startReportActivity(int paperId,int next_chapterId) {
		if ("1".equals(UserSession.getUserInfo().getVip())) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("type", "其他");
			map.put("sku", String.valueOf(UserSession.getSkuInfo().getSkuName()));
			map.put("total", UserSession.getSkuInfo().getSkuName() + " + 其他");
			MobclickAgent.onEvent(context, "tiku_vip_use", map);
		}
		context.startActivity(new Intent(context, Online_qbankHomeworkReportActivity_.class).putExtra("paperid", paperId).putExtra("title_type", "chapter").putExtra("next_ChapterId",next_chapterId));
	}

	@Override
	public void fillHolder(ChapterViewHolder holder) {
		
		// The color id comes from this module's ColorResources table and is resolved through the
		// adapter's context for each holder filled.
		holder.nameView.setTextColor(context.getResources().getColor(ColorResources.olqbank_circle_text));

	}
	
	

	
}
