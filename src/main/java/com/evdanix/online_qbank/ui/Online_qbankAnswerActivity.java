/*
 * Hosts the online answering screen on top of OlqbankAnswerActivity. It supplies the online DAO
 * implementations, picks an answer fragment for each title type, and loads paper data. initData
 * runs isUpdate in the background, which compares the server update time with the local paper.
 * getPaper then either builds the view from local tables or runs http_getpaper, which stores the
 * downloaded paper and passes control to homeWork_updateView on the UI thread. Collected titles,
 * wrong-answer records and usage-time analytics are handled alongside, and each successful collect
 * change starts the sync service.
 */
package com.evdanix.online_qbank.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.evdanix.online_qbank.api.QbankApiFactory;
import com.evdanix.online_qbank.dao.ExampointDao2;
import com.evdanix.online_qbank.dao.ItemConfigDaoImpl;
import com.evdanix.online_qbank.dao.PaperDao;
import com.evdanix.online_qbank.dao.ParentTitleDaoImpl;
import com.evdanix.online_qbank.dao.TitleExampointDaoImpl;
import com.evdanix.online_qbank.dao.TitleDaoImpl;
import com.evdanix.online_qbank.dao.TitleItemDaoImpl;
import com.evdanix.online_qbank.dao.UserPaperAnswerItemDaoImpl;
import com.evdanix.online_qbank.dao.UserPaperAnswerDaoImpl;
import com.evdanix.online_qbank.dao.UserTitleCollectDaoImpl;
import com.evdanix.online_qbank.dao.WrongTitleDao;
import com.evdanix.online_qbank.dao.OnlineWrongAnswerDao;
import com.evdanix.online_qbank.dao.UserPaperDao;
import com.evdanix.online_qbank.bean.OnlineGetPaperBean;
import com.evdanix.online_qbank.bean.OnlineGetTitlesBean;
import com.evdanix.online_qbank.bean.OnlineUpTime;
import com.evdanix.online_qbank.bean.OnlineUserWrongAnswerItem;
import com.evdanix.online_qbank.bean.ResultEvent;
import com.evdanix.online_qbank.navigation.QbankNavigation;
import com.evdanix.online_qbank.service.SyncServiceLauncher;
import com.evdanix.online_qbank.ui.fragment.Online_qbank_Fenlu_AnswerFragment;
import com.evdanix.online_qbank.ui.fragment.Online_qbank_jiandan_AnswerFragment;
import com.evdanix.online_qbank.ui.fragment.Online_qbank_noPanfen_AnswerFragment;
import com.evdanix.online_qbank.view.GuideWindow;
import com.example.duia.olqbank.common.TitleTypeCodes;
import com.example.duia.olqbank.app.UserSession;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.bean.Title;
import com.example.duia.olqbank.bean.UserPaperAnswer;
import com.example.duia.olqbank.bean.UserPaperAnswerItem;
import com.example.duia.olqbank.bean.UserTitleCollect;
import com.example.duia.olqbank.bean.UserTitleWrong;
import com.example.duia.olqbank.prefs.CommonUtils;
import com.example.duia.olqbank.prefs.ToastUtils;
import com.example.duia.olqbank.db.ExampointDao;
import com.example.duia.olqbank.db.ItemConfigDao;
import com.example.duia.olqbank.db.Paper_Dao;
import com.example.duia.olqbank.db.Parent_TitleDao;
import com.example.duia.olqbank.db.Title_Dao;
import com.example.duia.olqbank.db.Titleitem_Dao;
import com.example.duia.olqbank.db.UserPaperAnswerItem_Dao;
import com.example.duia.olqbank.db.UserPaperAnswer_Dao;
import com.example.duia.olqbank.db.UserTitleCollect_Dao;
import com.example.duia.olqbank.db.UserTitleWrong_Dao;
import com.example.duia.olqbank.db.Userpaper_Dao;
import com.example.duia.olqbank.ui.OlqbankAnswerActivity;
import com.example.duia.olqbank.ui.fragment.OlqbankBaseAnsFragment;
import com.example.duia.olqbank.view.CollectPopup;
import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class Online_qbankAnswerActivity extends OlqbankAnswerActivity {
	/**
	 * Set on each onResume and read in onPause to report how long the screen was visible.
	 */
	private long beginTime = 0L;
	private long endTime = 0L;
	@Override
	public void show_tiwen_layout() {
		olqbank_answer_tiwen_layout.setVisibility(View.GONE);
	}

	/**
	 * Every DAO getter below builds a fresh instance bound to ctx on each call, and nothing is
	 * cached between calls.
	 */
	@Override
	public Paper_Dao getPaper_Dao() {
		return new PaperDao(ctx);
	}

	@Override
	public Title_Dao getTitle_Dao() {
		return new TitleDaoImpl(ctx);
	}

	@Override
	public Titleitem_Dao getTitleitem_Dao() {
		return new TitleItemDaoImpl(ctx);
	}

	@Override
	public Userpaper_Dao getUserpaper_Dao() {
		return new UserPaperDao(ctx);
	}

	@Override
	public UserPaperAnswer_Dao getUserPaperAnswer_Dao() {
		return new UserPaperAnswerDaoImpl(ctx);
	}

	@Override
	public UserPaperAnswerItem_Dao getUserPaperAnswerItem_Dao() {
		return new UserPaperAnswerItemDaoImpl(ctx);
	}

	public ItemConfigDao getItemConfigDao() {
		return new ItemConfigDaoImpl(ctx);
	}
	@Override
	public UserTitleWrong_Dao getUserTitleWrong_Dao() {
		return new WrongTitleDao(ctx);
	}

	@Override
	public Parent_TitleDao getParent_TitleDao() {
		return new ParentTitleDaoImpl(ctx);
	}

	@Override
	public ExampointDao getExampointDao() {
		return new ExampointDao(ctx);
	}

	@Override
	public UserTitleCollect_Dao getUserTitleCollect_Dao() {
		return new UserTitleCollectDaoImpl(ctx);
	}

	/**
	 * Chooses the fragment class by the title's type code. The two FENLU codes get
	 * Online_qbank_Fenlu_AnswerFragment, and JIANDAN, JISUAN, FENXI and ZONGHE go through
	 * jump_jiandan_fragment. Every other code falls to Online_qbank_noPanfen_AnswerFragment. All
	 * three branches put the same argument keys and values in the bundle.
	 */
	@Override
	public OlqbankBaseAnsFragment getfragment(int index) {
		OlqbankBaseAnsFragment fragment;
		if (titlesList.get(index).getType_code() == TitleTypeCodes.FENLU
				|| titlesList.get(index).getType_code() == TitleTypeCodes.FENLU_COMPOSITE) {// 判断是否为分录题
			fragment = new Online_qbank_Fenlu_AnswerFragment();// 是
			Bundle bundle=new Bundle();
			bundle.putInt("index",index);
			bundle.putSerializable("title",titlesList.get(index));
			// The key "paper_id" carries the whole paper_info object, not an id.
			bundle.putSerializable("paper_id",paper_info);
			bundle.putInt("userpaper_id", userPaperId);
			bundle.putString("paperType", paperType);
			bundle.putInt("second_exampoint_id",second_exampoint_id);
			// The value comes from firghtexm_id but is stored under the key fright_exampoint_id.
			bundle.putInt("fright_exampoint_id",firghtexm_id);
			fragment.setArguments(bundle);

		} else if (titlesList.get(index).getType_code() == TitleTypeCodes.JIANDAN
				|| titlesList.get(index).getType_code() == TitleTypeCodes.JISUAN
				|| titlesList.get(index).getType_code() == TitleTypeCodes.FENXI
				|| titlesList.get(index).getType_code() == TitleTypeCodes.ZONGHE) {
			fragment = jump_jiandan_fragment(null,index);
		} else {
			fragment = new Online_qbank_noPanfen_AnswerFragment();

			Bundle bundle=new Bundle();
			bundle.putInt("index",index);
			bundle.putSerializable("title",titlesList.get(index));
			bundle.putSerializable("paper_id",paper_info);
			bundle.putInt("userpaper_id", userPaperId);
			bundle.putString("paperType", paperType);
			bundle.putInt("second_exampoint_id",second_exampoint_id);
			bundle.putInt("fright_exampoint_id",firghtexm_id);
			fragment.setArguments(bundle);
		}

		return fragment;
	}


	/**
	 * The fragment argument is overwritten at once, so callers may pass null, as getfragment does.
	 * A new Online_qbank_jiandan_AnswerFragment with the standard argument bundle is always
	 * returned.
	 */
	@Override
	public OlqbankBaseAnsFragment jump_jiandan_fragment(OlqbankBaseAnsFragment fragment, int index) {
		fragment = new Online_qbank_jiandan_AnswerFragment();
		Bundle bundle=new Bundle();
		bundle.putInt("index",index);
		bundle.putSerializable("title",titlesList.get(index));
		bundle.putSerializable("paper_id",paper_info);
		bundle.putInt("userpaper_id", userPaperId);
		bundle.putString("paperType", paperType);
		bundle.putInt("second_exampoint_id",second_exampoint_id);
		bundle.putInt("fright_exampoint_id",firghtexm_id);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void show_yindao(String type) {
		// consumeGuideFlag decides whether the guide appears. The popup is posted 2000 ms later
		// and is skipped if the activity is finishing by then, since the popup anchors to
		// olqbank_answer_bar_title in this window.
		if (QbankNavigation.consumeGuideFlag((Context) this)){
			serverHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (!isFinishing()) {
						GuideWindow pop = new GuideWindow(Online_qbankAnswerActivity.this);
						VdsAgent.showAsDropDown((PopupWindow) pop, olqbank_answer_bar_title);
						pop.update();
					}
				}
			}, 2000);
		}
	}
	
	/**
	 * Both callbacks report success only when the local save or delete succeeds, and only then
	 * start the sync service with mode 2. The collect source comes from the launching intent's
	 * "collect_source" extra.
	 */
	@Override
	public void init_collet_pop() {
		olqbank_pop_fenxiang = new CollectPopup(this,new CollectPopup.CollectCallback() {
			@Override
			public boolean collect(Title title, Paper paper) {
				if (getUserTitleCollect_Dao().saveCollect_byTitle(title,
						paper, getIntent().getStringExtra("collect_source"))) { // 保存到本地
					SyncServiceLauncher.startSyncService(ctx, 2);
					return true;
				}
				return false;
			}
			@Override
			public boolean cancelCollect(Title title, Paper paper) {
				if (getUserTitleCollect_Dao().dele_byTitle_ID(title,
						paper, getIntent().getStringExtra("collect_source"))) {
					SyncServiceLauncher.startSyncService(ctx, 2);
					return true;
				}
				return false;
			}
		});
		
	}

	/**
	 * Looks up the collect record for the title on the current page (viewpager_index), under the
	 * same collect source used when saving.
	 */
	@Override
	public UserTitleCollect get_collectTitle() {
		return getUserTitleCollect_Dao().find_byTitle_ID(titlesList.get(viewpager_index), getIntent().getStringExtra("collect_source"));
	}
	
	@Override
	public void jump_OlqbankChapterReportActivity() {
		// The split is inclusive at 60: a score rate of 60 is reported as "60%以上" and 59 as
		// "60%以下". Both branches send the same event name, with the sku name in the "sku" and
		// "total" fields.
		if (userpaper.getScore_rate() >= 60) {
			HashMap<String, String> map=new HashMap<>();
			map.put("type","60%以上");
			map.put("sku", String.valueOf(UserSession.getSku().getSkuName()));
			map.put("total",UserSession.getSku().getSkuName()+" + 60%以上");
			MobclickAgent.onEvent(this, "tiku_report_score",map);
		}else {
			HashMap<String, String> map=new HashMap<>();
			map.put("type","60%以下");
			map.put("sku", String.valueOf(UserSession.getSku().getSkuName()));
			map.put("total",UserSession.getSku().getSkuName()+" + 60%以下");
			MobclickAgent.onEvent(this, "tiku_report_score",map);
		}

		// Opens the report for paperId and passes paperType as "title_type". This runs after the
		// analytics event, whichever branch was taken.
		startActivity(new Intent(ctx, Online_qbankHomeworkReportActivity_.class).putExtra("paperid",
				paperId).putExtra("title_type", paperType));
	}

	/**
	 * Gives this class an event method, because greenrobot EventBus rejects register() for a
	 * subscriber without one, and register() below relies on it.
	 */
	public void onEventMainThread(ResultEvent event) {
	}
	@Override
	public void initData() {
		// The progress dialog shown here is dismissed later by getPaper's local branch, by
		// homeWork_updateView or by show_Toast.
		getTransferData();
		showProgressDialog();
		isUpdate();
	}
	@Background
	public void isUpdate() {
		Paper paper = getpapger_info(paperId);

		try {
			BaseModle<OnlineUpTime> titles = (BaseModle<OnlineUpTime>) QbankApiFactory.getApi().getUpdateTime(paperId).execute().body();
			if (titles != null) {
				if (titles.getState() == 0) {
					String updatetime = titles.getResInfo().getUpdatetime();
					if (paper != null) {
						if (!paper.getUpdate_time().equals(updatetime)) {
							paper.setNeed_getpaper(1);
						}
					}
				}
			}
		}catch (Exception e){

		}
		// Runs whether or not the check worked; a null paper here means there is no local copy.
		getPaper(paper);
	}
	/**
	 * Because && binds tighter than ||, the local branch is taken when the paper exists with
	 * need_getpaper 0, or whenever paperType is "collect", even if the paper is null or outdated.
	 * The local branch dismisses the progress dialog itself, while the other branch leaves that to
	 * http_getpaper's follow-up.
	 */
	@UiThread
	public void getPaper(Paper paper) {
		// 本地已有无需同步的试卷，或为收藏题目时直接加载本地数据
		if (paper != null && paper.getNeed_getpaper() == 0 || paperType.equals("collect")) {
			getTitle_list();
			initview();
			dismissProgressDialog();
		} else {
			http_getpaper();
		}
	}

	 /**
	  * A failed request and a non-zero state both show the toast. A non-zero state skips the
	  * saves below, and the view is refreshed either way.
	  */
	 @Background
	 public void http_getpaper() {
	 OnlineGetPaperBean getPaperBean = null;
	 try {
	 getPaperBean = (OnlineGetPaperBean) QbankApiFactory.getApi().getPaper(UserSession.getUserId(),
	 UserSession.getSku().getSkuCode(), paperId).execute().body();
	 } catch (Exception e) {
	 show_Toast();
	 }
	 if (getPaperBean != null) {
	 if (getPaperBean.getState() != 0) {
	 show_Toast();
	 }
	
	 }
	 // On state 0 the parts are written in this order: paper, exam points, item configs, parent
	 // titles, title exam points, title items, then titles. A failed download still reaches
	 // homeWork_updateView, which loads any previously stored copy or shows the no-network bar.
	 if (getPaperBean != null && getPaperBean.getState() == 0) {
	 new PaperDao(ctx).save(getPaperBean.getResInfo().getPaper());
	 new ExampointDao2(ctx).saveAll(getPaperBean
	 .getResInfo().getExampoints());
	 new ItemConfigDaoImpl(ctx).saveAll(
	 getPaperBean.getResInfo().getItemConfigs());
	 new ParentTitleDaoImpl(ctx)
	 .saveAll(getPaperBean.getResInfo()
	 .getParentTitles());
	 new TitleExampointDaoImpl(ctx).saveAll(getPaperBean
	 .getResInfo().getTitleExampoints());
	 new TitleItemDaoImpl(ctx).saveAll(getPaperBean.getResInfo()
	 .getTitleItems());
	 new TitleDaoImpl(ctx).saveAll(getPaperBean.getResInfo()
	 .getTitles());
	 }
	 homeWork_updateView();
	 }
	 
	 @Background
	 public void http_gettitle() {
	 // Requests titles only for the first id in collect_titleID_list, sent as a string. Unlike
	 // http_getpaper, a failure or non-zero state shows the toast and skips the view refresh. On
	 // success the same parts are saved as in http_getpaper, except the paper row itself.
	 OnlineGetTitlesBean getPaperBean = null;
	 try {
	 getPaperBean = (OnlineGetTitlesBean) QbankApiFactory.getApi().getTitles(UserSession.getUserId(),
	 UserSession.getSku().getSkuCode(), ""+String.valueOf(collect_titleID_list.get(0))).execute().body();
	 } catch (IOException e) {
	 e.printStackTrace();
	 }
	 if (getPaperBean == null || getPaperBean.getState() != 0) {
		 show_Toast();
	 }else{
		 if (getPaperBean != null) {
			 new ExampointDao2(ctx).saveAll(getPaperBean
					 .getResInfo().getExampoints());
			 new ItemConfigDaoImpl(ctx).saveAll(
					 getPaperBean.getResInfo().getItemConfigs());
			 new ParentTitleDaoImpl(ctx)
			 .saveAll(getPaperBean.getResInfo()
					 .getParentTitles());
			 new TitleExampointDaoImpl(ctx).saveAll(getPaperBean
					 .getResInfo().getTitleExampoints());
			 new TitleItemDaoImpl(ctx).saveAll(getPaperBean.getResInfo()
					 .getTitleItems());
			 new TitleDaoImpl(ctx).saveAll(getPaperBean.getResInfo()
					 .getTitles());
		 }
		 // homeWork_updateView looks up paper_info by paperId, so titles appear only if that paper
		 // is also stored locally.
		 homeWork_updateView();
	 }
	
	 }
	@UiThread
	public void homeWork_updateView() {//请求网络之后，更新paper_info
		// Re-reads the paper from the local table rather than using the downloaded object, so the
		// view reflects what was actually stored.
		paper_info = getPaper_Dao().findBy_id(paperId);
		if (paper_info == null) { // 判断本地是否存在当前试卷
			no_net_bar.setVisibility(View.VISIBLE);
			dismissProgressDialog();
		} else {
			getTitle_list();
			initview();
			dismissProgressDialog();
		}
	}
	
	/**
	 * Click handler that shows progress again and repeats the full paper download.
	 */
	@Click
	public void again_loading() {
		showProgressDialog();
		http_getpaper();
	}

	/**
	 * The stored row is deleted and the id cleared to 0 only when the record already exists (id >
	 * 0), has been synced (sync 1) and has is_right 0. In every case the record is then marked
	 * sync -1, stamped with the current time and given the answer as a string.
	 */
	public void update_userTitleWrong(UserTitleWrong tiku, UserPaperAnswer userAnswer) {
		if (tiku.getId() > 0 && tiku.getSync() == 1 && tiku.getIs_right() == 0) {
			getUserTitleWrong_Dao().delete_By_Id(tiku.getId());
			tiku.setId(0);
		}
		
		tiku.setSync(-1);
		tiku.setJoin_time(CommonUtils.currentTime());
		tiku.setAnswer(userAnswer.getAnswer() + "");
	}

	//保存在线错题答案
	public void save_wrongAnswerItem(int tiku_id, ArrayList<UserPaperAnswerItem> tiku_items) {
		// A null tiku_items saves nothing, while an empty list still passes an empty list to
		// saveAll. Each item is copied with tiku_id and sync -1.
		ArrayList<OnlineUserWrongAnswerItem> wrongItems=new ArrayList<>();
		OnlineUserWrongAnswerItem wrongItem;
		if(tiku_items!=null){
			for(UserPaperAnswerItem item : tiku_items){
				wrongItem=new OnlineUserWrongAnswerItem(item.getAnswer_type(),tiku_id,item.getTitle_order(),
						item.getDirection(),item.getSubject_name(),item.getSubject_info(),item.getMoney(),item.getAnswer(),
						item.getGet_score(),-1,item.getUser_paper_id());
				wrongItem.setUser_paper_id(item.getUser_paper_id());
				wrongItem.setSync(-1);
				wrongItems.add(wrongItem);
			}
			OnlineWrongAnswerDao wrongAnswerDao=new OnlineWrongAnswerDao();
			wrongAnswerDao.saveAll(wrongItems);			
		}
	}


	@Override
	public void saveWrongTitle(UserTitleWrong tiku,
			UserPaperAnswer userAnswer,
			ArrayList<UserPaperAnswerItem> tiku_items) {
		// This uses contains, not equals, so any paperType with a "4" in it, such as "4" or "14",
		// stores the wrong title, and others store nothing. The id returned by save_update is
		// passed on to the answer items.
		if (paperType.contains("4")) {
			update_userTitleWrong(tiku, userAnswer);
		    int tiku_id=getUserTitleWrong_Dao().save_update(tiku); // 填进数据库
			save_wrongAnswerItem(tiku_id, tiku_items);
		}
	}


	@Override
	public void getCollectTitle() {
		// When none of the collected titles is stored locally, shows progress and downloads them
		// through http_gettitle. Otherwise titlesList keeps what was read.
		titlesList=getTitle_Dao().getTitleListByTitleId(collect_titleID_list);
		if (titlesList == null || titlesList.size() == 0) {
			showProgressDialog();
			http_gettitle();
		}
		
	}
	@Override
	public void getCollectTitleArray() {
		// Uses the same local lookup, but the fallback downloads the whole paper by paperId
		// instead of just the titles.
		titlesList=getTitle_Dao().getTitleListByTitleId(collect_titleID_list);
		if (titlesList == null || titlesList.size() == 0) {
			showProgressDialog();
			http_getpaper();
		}

	}
	@Override
	public void register() {
		EventBus.getDefault().register(this);
	}
	@Override
	public void unregister() {
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Runs on the UI thread so background methods can call it. It also hides the answer navigation
	 * and dismisses the progress dialog.
	 */
	@UiThread
	public void show_Toast() {
		ToastUtils.show(this, "网络连接失败");
		olqbank_answer_nav_layout.setVisibility(View.GONE);
		dismissProgressDialog();
	}

	@Override
	public void delet_oldUseranswer(int userpaper_id, int title_id) {
		// Clears the user paper and its answer and answer-item rows, all keyed by userpaper_id.
		getUserpaper_Dao().deleteBy_UserpaperID(userpaper_id);
		// 删除answer表信息
		getUserPaperAnswer_Dao().delete_By_UserpaperId(userpaper_id);
		// 删除answer_item表信息
		getUserPaperAnswerItem_Dao().delete_By_userpaperid(userpaper_id);
	}
	@Override
	public void jump_tiwen() {
		startActivity(new Intent(this, Online_qbankSendQuesActivity.class)
				.putExtra("title_send", titlesList.get(viewpager_index)));
	}
	@Override
	public void tiwen_layout() {
		UserSession.getUserId();
		// A user id of -1 is treated as not logged in, and an implicit "com.app.login" intent is
		// started with the sku code. Otherwise the question form opens for the current page's
		// title.
		if (UserSession.getUserId() == -1) {
			Intent intent = new Intent();
			intent.setAction("com.app.login");

			intent.putExtra("fromCoursePlayActivityOfSKU",
					UserSession.getSku().getSkuCode());
			startActivity(intent);

		} else {
			jump_tiwen();
		}
	}
	@Override
	protected void onPause() {
		super.onPause(); // 统计时长
		// The duration is cast to int before dividing, so 125000 ms reports 125 seconds. beginTime
		// is reset on every onResume, so each visible stretch is reported separately.
		endTime = System.currentTimeMillis();
		Map map = new HashMap<>();
		map.put("type", "vip");
		map.put("sku", String.valueOf(UserSession.getSku().getSkuName()));
		map.put("total", UserSession.getSku().getSkuName()+" + vip");
		MobclickAgent.onEventValue(this, "tiku_use_time",map, (int) (endTime - beginTime) / 1000);
	}
	@Override
	protected void onResume() {
		super.onResume();
		beginTime = System.currentTimeMillis();
	}
	@Override
	public UserTitleWrong new_tUserTitleWrong(Title title) {
			// Needs paper_info loaded, since it reads the paper's subject code and id. The parent
			// exam point is looked up from second_exampoint_id through a fresh ExampointDao.
			return new UserTitleWrong(
				UserSession.getSku().getSkuCode(), "",
				paper_info.getSubject_code(), paper_info.getId(), UserSession.getUserId(),
				title.getId(), title.getType_code(), 1,
				second_exampoint_id, getExampointDao().getParentIdBySonId(second_exampoint_id), paperType, "");
	}
}
