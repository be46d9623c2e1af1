/*
 * Drives the practice answering screen on top of the shared answer activity. Titles are loaded by
 * second exam point id, and each page gets an answer fragment with the same argument bundle.
 * Finishing opens the homework report with paperid and the paper type, and counts the result in an
 * analytics event by score bucket. Collecting, lookups of collected titles and the report's answer
 * launches all share the collect_source intent extra. The time between onResume and onPause is
 * reported as a usage event, split by VIP status.
 */
package com.evdanix.online_qbank.ui;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdanix.online_qbank.dao.SecondExampointDiamondDao;
import com.evdanix.online_qbank.dao.TitleDaoImpl;
import com.evdanix.online_qbank.navigation.QbankNavigation;
import com.evdanix.online_qbank.ui.fragment.Onlineqbank_jiandan_AnswerFragment;
import com.evdanix.online_qbank.view.GuideWindow;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.bean.Title;
import com.example.duia.olqbank.bean.UserTitleCollect;
import com.example.duia.olqbank.bean.Users;
import com.example.duia.olqbank.db.SecondExampointDao;
import com.example.duia.olqbank.db.UserInfo_DB;
import com.example.duia.olqbank.db.UserTitleCollect_Dao;
import com.example.duia.olqbank.ui.OlqbankAnswerActivity;
import com.example.duia.olqbank.ui.fragment.OlqbankBaseAnsFragment;
import com.example.duia.olqbank.ui.fragment.Olqbank_jiandan_AnswerFragment;
import com.example.duia.olqbank.view.CollectPopup;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lidroid.xutils.exception.DbException;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.EActivity;

/**
 * 类描述：练习答题界面
 */
@EActivity
public class Online_qbank_AnswerActivity extends OlqbankAnswerActivity {
	@Override
	public void show_tiwen_layout() {
		olqbank_answer_tiwen_layout.setVisibility(View.GONE);
		
	}
	@Override
	public OlqbankBaseAnsFragment  jump_jiandan_fragment(OlqbankBaseAnsFragment fragment,
			int i) {
		// paperType must be non-null here. Non-chapter papers use the shared library fragment and
		// chapter papers use this module's fragment. Both get identical arguments, and i must be a
		// valid index into titlesList.
		if(!paperType.equals("chapter")){
			fragment = new Olqbank_jiandan_AnswerFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("index", i);
			bundle.putSerializable("title", titlesList.get(i));
			bundle.putSerializable("paper_id", paper_info);
			bundle.putInt("userpaper_id", userPaperId);
			bundle.putString("paperType", paperType);
			bundle.putInt("second_exampoint_id", second_exampoint_id);
			bundle.putInt("fright_exampoint_id", firghtexm_id);
			fragment.setArguments(bundle);
		}else{
			fragment = new Onlineqbank_jiandan_AnswerFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("index", i);
			bundle.putSerializable("title", titlesList.get(i));
			bundle.putSerializable("paper_id", paper_info);
			bundle.putInt("userpaper_id", userPaperId);
			bundle.putString("paperType", paperType);
			bundle.putInt("second_exampoint_id", second_exampoint_id);
			bundle.putInt("fright_exampoint_id", firghtexm_id);
			fragment.setArguments(bundle);
		}
		return fragment;
	}
	@Override
	public void jump_OlqbankChapterReportActivity() {
		// A score rate of exactly 60 falls in the upper bucket. Both branches send the same event
		// and differ only in the bucket label.
		if(userpaper.getScore_rate()>=60){
			HashMap<String,String> map = new HashMap<String,String>();
			map.put("type", "60%以上");
			map.put("sku",String.valueOf(UserSession.getSku().getSkuName()));
			map.put("total", UserSession.getSku().getSkuName()+" + 60%以上");
			MobclickAgent.onEvent(this, "tiku_report_score", map);
		}else{
			HashMap<String,String> map = new HashMap<String,String>();
			map.put("type", "60%以下");
			map.put("sku",String.valueOf(UserSession.getSku().getSkuName()));
			map.put("total", UserSession.getSku().getSkuName()+" + 60%以下");
			MobclickAgent.onEvent(this, "tiku_report_score", map);
		}
		// title_type carries paperType so that the report screen's get_typeNew and answer routing
		// can act on it.
		startActivity(new Intent(
				ctx,
				Online_qbankHomeworkReportActivity_.class)
				.putExtra("paperid", paperId)
				.putExtra("title_type", paperType));
	}
	@Override
	public void init_collet_pop() {
		// Both callbacks scope the stored collect record by the collect_source extra, which the
		// report screen sets equal to the paper type when it opens this activity.
		olqbank_pop_fenxiang = new CollectPopup(this, new CollectPopup.CollectCallback() {
			@Override
			public boolean collect(Title title,Paper paper) {
				return new UserTitleCollect_Dao(ctx).saveCollect_byTitle_offqbank(title,paper,getIntent().getStringExtra("collect_source")+"");
			}
			@Override
			public boolean cancelCollect(Title title,Paper paper) {
				return getUserTitleCollect_Dao().dele_byTitle_ID(title,paper,getIntent().getStringExtra("collect_source"));
			}
		});
	}
	@Override
	public void testing_title() {
		// Titles come from the second exam point, so viewpager_index and the index i in
		// jump_jiandan_fragment both address this list.
		titlesList = new TitleDaoImpl(ctx).getTitleListByExampointId(second_exampoint_id);
	}
	@Override
	public void restartTesting() {
		QbankNavigation.startExampointAnswer(second_exampoint_id);
	}
	@Override
	public void nextTesting() {
		QbankNavigation.startNextExampoint(second_exampoint_id);
	}
	@Override
	public UserTitleCollect get_collectTitle() {
		// Looks up the collect record for the title on the current page, within the same
		// collect_source scope that the popup uses.
		return getUserTitleCollect_Dao().find_byTitle_ID(titlesList.get(viewpager_index), getIntent().getStringExtra("collect_source"));
	}
	@Override
	public void show_yindao(final String title) {
		// The guide is shown only while the yindao preference is true, which is also the default
		// when the preference was never written.
		if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("yindao", true)){
			serverHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// After the 2 s delay the activity may be finishing, and showing a popup over
					// a window that is going away fails, so the guide is skipped in that case.
					// Otherwise it drops down below the title bar.
					if (!isFinishing()) {
						GuideWindow guideWindow = new GuideWindow(Online_qbank_AnswerActivity.this);
						TextView anchor = olqbank_answer_bar_title;
						if (!(guideWindow instanceof PopupWindow)) {
							guideWindow.showAsDropDown(anchor);
						} else {
							VdsAgent.showAsDropDown((PopupWindow) guideWindow, anchor);
						}
						guideWindow.update();
					}
				}
			}, 2000);
		}
	}
	@Override
	public void jump_tiwen() {
		// Sends the title on the current page as the title_send extra.
		startActivity(
				new Intent(this,
						Online_qbankSendQuesActivity.class).putExtra("title_send",
								titlesList.get(viewpager_index)));
	}
	@Override
	public void tiwen_layout() {
		UserSession.getUserId();
		int loginflag = UserSession.getUserId();
        // A user id of -1 means nobody is logged in. In that case an implicit intent with the
        // login action is started with the current sku code, instead of opening the question
        // screen.
        if (loginflag == -1) {
            Intent intent = new Intent();
            intent.setAction("com.app.login");
            intent.putExtra("fromCoursePlayActivityOfSKU", UserSession.getSku().getSkuCode());
            startActivity(intent);
        } else {
        	jump_tiwen();
        }
	}

	@Override
	public SecondExampointDao getSecondExampointDao() {
		return new SecondExampointDiamondDao(ctx);
	}

    /**
     * beginTime is set in onResume and endTime in onPause, so their difference is the time this
     * screen last spent in the foreground.
     */
    private long beginTime=0,endTime=0;
    @Override
    protected void onPause() {
        super.onPause();
        endTime = System.currentTimeMillis();
        // When the session has lost its user, the first stored user is reloaded; if none is
        // stored, users is null and the user id is left as it is.
        if(UserSession.getUser()==null){
            try {
                Users users=UserInfo_DB.getDB(UserSession.getContext()).findFirst(Users.class);
                UserSession.setUser(users);
                if (users != null) {
                    UserSession.setUserId(users.getId());
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        // The user counts as VIP when its vip value is the string 1. With no user at all, the time
        // is reported under the non-VIP label. For example, 90500 ms in the foreground is reported
        // as 90.
        if(UserSession.getUser()!=null && "1".equals(UserSession.getUser().getVip())){
            Map<String,String> map = new HashMap<String,String>();
            map.put("type", "vip");
            map.put("sku",String.valueOf(UserSession.getSku().getSkuName()));
            map.put("total", UserSession.getSku().getSkuName()+" + vip");
            // usage time reported in seconds
            MobclickAgent.onEventValue(this, "tiku_use_time", map, (int)(endTime-beginTime)/1000);
        }else{
            Map<String,String> map = new HashMap<String,String>();
            map.put("type", "非vip");
            map.put("sku",String.valueOf(UserSession.getSku().getSkuName()));
            map.put("total", UserSession.getSku().getSkuName()+" + 非vip");
            MobclickAgent.onEventValue(this, "tiku_use_time", map, (int)(endTime-beginTime)/1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        beginTime = System.currentTimeMillis();
    }

}
