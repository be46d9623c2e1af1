/*
 * Loads a paper's questions and the user's saved answers, then opens the full or wrong-only
 * analysis. getValue reads the paper id from the hosting intent. For "4"-type papers it first
 * checks PaperDao and downloads the paper in a background task when the paper is missing or
 * flagged with need_getpaper. Either way, getTitle_list_updateView then fills titlelist and
 * userpaperanswer on the UI thread and calls readyPaper. The four DAO getters choose base DAOs or
 * online-qbank implementations by paper type. The @Background and @UiThread behavior relies on the
 * Online_qbankReportListFragment_ subclass being the instance used.
 */
package com.evdanix.online_qbank.ui.fragment;

import android.content.Intent;

import com.evdanix.online_qbank.dao.ExampointDao2;
import com.evdanix.online_qbank.dao.ItemConfigDaoImpl;
import com.evdanix.online_qbank.dao.ParentTitleDaoImpl;
import com.evdanix.online_qbank.dao.PaperDao;
import com.evdanix.online_qbank.dao.TitleDaoImpl;
import com.evdanix.online_qbank.dao.TitleExampointDaoImpl;
import com.evdanix.online_qbank.dao.TitleItemDaoImpl;
import com.evdanix.online_qbank.dao.UserPaperAnswerDaoImpl;
import com.evdanix.online_qbank.dao.UserPaperDao;
import com.evdanix.online_qbank.api.QbankApiFactory;
import com.evdanix.online_qbank.bean.OnlineGetPaperBean;
import com.evdanix.online_qbank.ui.Online_qbankAnswerActivity_;
import com.evdanix.online_qbank.ui.Online_qbank_AnswerActivity_;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.prefs.ToastUtils;
import com.example.duia.olqbank.db.Parent_TitleDao;
import com.example.duia.olqbank.db.Title_Dao;
import com.example.duia.olqbank.db.UserPaperAnswer_Dao;
import com.example.duia.olqbank.db.Userpaper_Dao;
import com.example.duia.olqbank.ui.fragment.OlqbankReportListFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

@EFragment
public class Online_qbankReportListFragment extends OlqbankReportListFragment{
	@Override
	public void getValue() {
		// userpaper may be null when no result has been saved for this paper;
		// getTitle_list_updateView allows for that.
		paperId = getActivity().getIntent().getIntExtra("paperid", 0);
		userpaper = getUserpaper_Dao().findone_nan_pId(paperId);
		// Uses contains rather than equals, so any type containing "4", such as "4_xiaomiewrong",
		// takes this branch.
		if(paperType.contains("4")){
			Paper paper = new PaperDao(context).findBy_id(paperId);
			if (paper != null) {
				int need_getpaper = paper.getNeed_getpaper();
				// Only a need_getpaper of 0 skips the download. Any other value fetches the paper
				// again even though a local row exists.
				if (need_getpaper == 0) {
					getTitle_list_updateView();
				} else {
					// The progress dialog opened here is dismissed by getTitle_list_updateView or
					// by show_Toast.
					fragment_showProgressDialog(context);
					http_getpaper();
				}
			} else {
				fragment_showProgressDialog(context);
				http_getpaper();
			}
		}else{
			getTitle_list_updateView();
		}
	}
	
	@Background
	public  void http_getpaper() {
		OnlineGetPaperBean onlineGetPaperBean=null;
		try {
			// A synchronous network call, so it must stay on the background thread. If it throws,
			// the bean stays null: the toast is shown and nothing is saved.
			onlineGetPaperBean = QbankApiFactory.getApi().getPaper(UserSession.getUserId(), UserSession.getSku().getSkuCode(),paperId).execute().body();
		} catch (Exception e) {
			show_Toast();
		}
		// Any non-zero state is treated as a failure.
		if(onlineGetPaperBean!=null&&onlineGetPaperBean.getState() != 0){
			show_Toast();
		}
		if (onlineGetPaperBean != null && onlineGetPaperBean.getState() == 0) {
			// Every part of the response is written to local tables before the reload, so
			// getTitle_list_updateView reads the downloaded paper through the DAOs.
			PaperDao paperDao = new PaperDao(context);
			paperDao.savePaper(onlineGetPaperBean.getResInfo().getPaper());
			
			ExampointDao2 exampointDao = new ExampointDao2(context);
			exampointDao.saveExampointList(onlineGetPaperBean.getResInfo().getExampoints());
			
			ItemConfigDaoImpl itemConfigDao = new ItemConfigDaoImpl(context);
			itemConfigDao.saveItemConfigList(onlineGetPaperBean.getResInfo().getItemConfigs());
			
			ParentTitleDaoImpl parentTitleDao = new ParentTitleDaoImpl(context);
			parentTitleDao.saveParentTitleList(onlineGetPaperBean.getResInfo().getParentTitles());
			
			TitleExampointDaoImpl titleExampointDao = new TitleExampointDaoImpl(context);
			titleExampointDao.saveTitleExampointList(onlineGetPaperBean.getResInfo().getTitleExampoints());
			
			TitleItemDaoImpl titleItemDao = new TitleItemDaoImpl(context);
			titleItemDao.saveTitleItemList(onlineGetPaperBean.getResInfo().getTitleItems());
			
			TitleDaoImpl titleDao = new TitleDaoImpl(context);
			titleDao.saveTitleList(onlineGetPaperBean.getResInfo().getTitles());
		}
		// Runs after both success and failure, so the dialog is always dismissed and readyPaper
		// still runs with whatever titles are stored locally.
		getTitle_list_updateView();
	}
	
	@UiThread
	public void getTitle_list_updateView() {
		fragment_dismissProgressDialog();
		// Titles come through getTitle_Dao, so the paper type decides which table is queried.
		titlelist = (ArrayList) getTitle_Dao().getTitleListByPaperId(paperId);
		// Answers are loaded only when a user paper exists. Otherwise userPaperId and
		// userpaperanswer keep their previous values.
		if (userpaper != null) {
			userPaperId = userpaper.getId();
			userpaperanswer = (ArrayList) getUserPaperAnswer_Dao().findAll_By_UserpaperId(userPaperId);
			if (userpaperanswer != null && userpaperanswer.size() > 0) {
				
			}
		}
		readyPaper();
	}
	
	@UiThread
	public void show_Toast() {
		ToastUtils.show(context, "");
		fragment_dismissProgressDialog();
	}
	
	@Override
	public Userpaper_Dao getUserpaper_Dao() {
		// The same split is used in all four getters: chapter and topic types, with their
		// _xiaomiewrong variants, get the base DAOs. Every other type, including "4", gets the
		// online-qbank implementation.
		if (paperType.equals("chapter") || paperType.equals("chapter_xiaomiewrong")) {
			return new Userpaper_Dao(context);
		} else if (paperType.equals("topic") || paperType.equals("topic_xiaomiewrong")) {
			return new Userpaper_Dao(context);
		} else {
			return new UserPaperDao(context);
		}
	}

	@Override
	public Title_Dao getTitle_Dao() {
		if (paperType.equals("chapter") || paperType.equals("chapter_xiaomiewrong")) {
			return new Title_Dao(context);
		} else if (paperType.equals("topic") || paperType.equals("topic_xiaomiewrong")) {
			return new Title_Dao(context);
		} else {
			return new TitleDaoImpl(context);
		}
	}

	@Override
	public Parent_TitleDao getParent_TitleDao() {
		if (paperType.equals("chapter") || paperType.equals("chapter_xiaomiewrong")) {
			return new Parent_TitleDao(context);
		} else if (paperType.equals("topic") || paperType.equals("topic_xiaomiewrong")) {
			return new Parent_TitleDao(context);
		} else {
			return new ParentTitleDaoImpl(context);
		}
	}
	
	@Override
	public UserPaperAnswer_Dao getUserPaperAnswer_Dao() {
		if (paperType.equals("chapter") || paperType.equals("chapter_xiaomiewrong")) {
			return new UserPaperAnswer_Dao(context);
		} else if (paperType.equals("topic") || paperType.equals("topic_xiaomiewrong")) {
			return new UserPaperAnswer_Dao(context);
		} else {
			return new UserPaperAnswerDaoImpl(context);
		}
	}
	
	@Override
	public void jump_OlqbankAnswerActivity(int postition) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", "");
		map.put("", String.valueOf(UserSession.getSku().getSkuName()));
		map.put("total", UserSession.getSku().getSkuName() + "");
		MobclickAgent.onEvent(context, "tiku_report_use", map);
		
		// The hosting intent must carry title_type, because equals is called on it directly.
		String collect_source =  getActivity().getIntent().getStringExtra("title_type");
		if(collect_source.equals("4")){
			// "4" papers open Online_qbankAnswerActivity_, and all others open
			// Online_qbank_AnswerActivity_. Both receive the clicked position as reportIndex and
			// "jiexiall" as title_type.
			getActivity().startActivity(new Intent(getActivity(), Online_qbankAnswerActivity_.class)
			.putExtra("paperid", paperId)
			.putExtra("userPaperId", userPaperId)
			.putExtra("reportIndex", postition)
			.putExtra("collect_source", collect_source)
			.putExtra("title_type", "jiexiall"));
		}else{
			getActivity().startActivity(new Intent(getActivity(), Online_qbank_AnswerActivity_.class)
			.putExtra("paperid", paperId)
			.putExtra("userPaperId", userPaperId)
			.putExtra("reportIndex", postition)
			.putExtra("collect_source", collect_source)
			.putExtra("title_type", "jiexiall"));
		}
	}
	
	@Override
	public void jump_woring_OlqbankAnswerActivity(ArrayList<Integer> titleworng_selcet_array) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", "");
		map.put("", String.valueOf(UserSession.getSku().getSkuName()));
		map.put("total", UserSession.getSku().getSkuName() + "");
		MobclickAgent.onEvent(context, "tiku_report_use", map);
		
		String collect_source =  getActivity().getIntent().getStringExtra("title_type");
		// Routes the same way as jump_OlqbankAnswerActivity, but sends "jiexiworng" and the
		// selected wrong-title list under "array" instead of a position.
		if(collect_source.equals("4")){
			getActivity().startActivity(new Intent(getActivity(), Online_qbankAnswerActivity_.class)
			.putExtra("paperid", paperId)
			.putExtra("userPaperId", userPaperId)
			.putExtra("title_type", "jiexiworng")
			.putExtra("collect_source", collect_source)
			.putExtra("array", titleworng_selcet_array));
		}else{
			getActivity().startActivity(new Intent(getActivity(), Online_qbank_AnswerActivity_.class)
			.putExtra("paperid", paperId)
			.putExtra("userPaperId", userPaperId)
			.putExtra("title_type", "jiexiworng")
			.putExtra("collect_source", collect_source)
			.putExtra("array", titleworng_selcet_array));
		}
	}
}
