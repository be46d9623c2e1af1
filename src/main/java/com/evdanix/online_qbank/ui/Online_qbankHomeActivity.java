/*
 * Runs the question bank home screen with four pages. Page index 3 is refreshed with
 * initData_homework and the others with initData. show_menu loads the subjects, builds the pages
 * and starts a manual database version check. getDBVersion queries the server on a background
 * thread and passes the result to upDataDB on the UI thread. upDataDB compares the offer with the
 * per-SKU version in preferences and with the local database file, and may show a DownloadDialog;
 * closing that dialog reloads the subjects and refreshes the current page. fragmentList,
 * viewindex, skuSubjects and the subject code and name in UserSession are shared by all of these
 * paths, and the chosen subject is saved under "<skuCode>_subjectcode".
 */
package com.evdanix.online_qbank.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.evdanix.online_qbank.OnlineQbankResources.DrawableResources;
import com.evdanix.online_qbank.api.QbankApiFactory;
import com.evdanix.online_qbank.bean.OnlineGetDBVersionBean;
import com.evdanix.online_qbank.ui.fragment.Online_qbankChapterFragment;
import com.evdanix.online_qbank.ui.fragment.Online_qbankHomeworkList_;
import com.evdanix.online_qbank.ui.fragment.Online_qbankTestingFragment;
import com.evdanix.online_qbank.ui.fragment.Online_qbankTopicFragment;
import com.evdanix.online_qbank.view.DownloadDialog;
import com.evdanix.online_qbank.view.MenuPopupWindow;
import com.evdanix.online_qbank.view.TitlePopupWindow;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.SkuSubject;
import com.example.duia.olqbank.prefs.ImageLoader;
import com.example.duia.olqbank.prefs.PrefsUtil;
import com.example.duia.olqbank.db.SkuSubjectDao;
import com.example.duia.olqbank.ui.OlqbankBaseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

/**
 * 首页
 */
@EActivity
public class Online_qbankHomeActivity extends Online_qbankBaseActivity {
	/**
	 * Created on the first title tap when more than one subject exists, then reused, so its
	 * subject list stays as it was when it was created.
	 */
	TitlePopupWindow online_qbank_titlePopwindow;
	/**
	 * Reloaded by get_skuSubject_list; init_subject_info indexes it and needs it non-empty.
	 */
	List<SkuSubject> skuSubjects;
	/**
	 * Cleared and refilled by show_menu. Each path in this class treats index 3 as the page that
	 * takes initData_homework.
	 */
	ArrayList<OlqbankBaseFragment> fragmentList = new ArrayList<OlqbankBaseFragment>();
	/**
	 * Starts at 0 and changes only in onPageSelected; the download dialog's dismiss listener uses
	 * it to pick the page to refresh.
	 */
	int viewindex = 0;

	Context mContext = Online_qbankHomeActivity.this;

	ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			NBSEventTraceEngine.onPageSelectedEnter(position, this);
			viewindex = position;
			if (position == 3) {
				OlqbankBaseFragment fragment = fragmentList.get(position);
				// A fragment whose context field is still null is skipped rather than refreshed.
				if (fragment.context != null)
					fragment.initData_homework();
			} else {
				// Each selection of pages 0 to 2 starts an automatic check, which shows a dialog
				// only when the local file is missing and the server offers a database.
				getDBVersion(true);
				OlqbankBaseFragment fragment = fragmentList.get(position);
				if (fragment.context != null)
					fragment.initData();
			}
			NBSEventTraceEngine.onPageSelectedExit();
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};

	@Override
	public void show_menu() {
		// Clearing first keeps exactly four pages if show_menu runs again.
		fragmentList.clear();
		// Loads the subjects and sets the session subject before the pages and the adapter exist.
		get_skuSubject_list();
		fragmentList.add(new Online_qbankTestingFragment());// 模拟
		fragmentList.add(new Online_qbankChapterFragment());// 章节
		fragmentList.add(new Online_qbankTopicFragment());// 考点
		fragmentList.add(new Online_qbankHomeworkList_());// 家庭作业
		online_home_taps.setOnPageChangeListener(pageChangeListener);
		my_sj.setImageURI(ImageLoader.resourceIdToUri(DrawableResources.online_dowm));
		online_home_viewPager.setAdapter(fragmentPagerAdapter);
		// Manual check: a dialog is offered for any available download, not only a forced one.
		getDBVersion(false);

	}

	/**
	 * Restores the subject saved for the current SKU; for SKU code 12 the key is "12_subjectcode".
	 * If nothing is saved (-1), the first subject is used and saved, so skuSubjects must not be
	 * empty.
	 */
	public void init_subject_info() {

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(Online_qbankHomeActivity.this);

		int code = prefs.getInt(UserSession.getSkuInfo().getSkuCode()
				+ "_subjectcode", -1);
		if (code != -1) {
			UserSession.getSkuInfo().setSubjectCode(code);
			// If the saved code matches no subject, the code is still set but the session name
			// keeps its old value.
			for (SkuSubject skuSubject : skuSubjects) {
				if (skuSubject.getSubject_code() == code) {
					UserSession.getSkuInfo().setSubjectName(
							skuSubject.getSubject_name());
					break;
				}
			}
		} else {
			UserSession.getSkuInfo().setSubjectCode(
					skuSubjects.get(0).getSubject_code());
			UserSession.getSkuInfo().setSubjectName(
					skuSubjects.get(0).getSubject_name());

			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(UserSession.getSkuInfo().getSkuCode()
					+ "_subjectcode", skuSubjects.get(0).getSubject_code());
			editor.commit();
		}
	}

	/**
	 * 获得每页fragment
	 */
	@Override
	public OlqbankBaseFragment getItemFragment(int index) {
		// Also stores the page in the inherited fragment field before returning it.
		fragment = fragmentList.get(index);
		return fragment;
	}

	@Override
	@Click
	public void online_bar_back() {
		finish();
	}

	/**
	 * 选择科目
	 */
	@TargetApi(19)
	@Click
	public void bar_title() {
		// Read fresh from the DAO, independent of skuSubjects.
		List<SkuSubject> skuSubjectlist = new SkuSubjectDao(mContext)
				.getSkuSubjectlist();
		Rect rect = new Rect();
		// rect.top is the top of the window's visible area, passed to the popup.
		getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		// With zero or one subject no popup is built, so a tap does nothing unless one already
		// exists.
		if (skuSubjectlist != null && skuSubjectlist.size() > 1) {
			if (online_qbank_titlePopwindow == null) {
				online_qbank_titlePopwindow = new TitlePopupWindow(this,
						skuSubjectlist, rect.top,
						new TitlePopupWindow.SubjectSelectListener() {

							@Override
							public void onSubjectSelected(SkuSubject skuSubject) {
								// Updates the session and saves the choice under the key
								// init_subject_info reads, so the choice survives a restart.
								UserSession.getSkuInfo().setSubjectCode(
										skuSubject.getSubject_code());
								UserSession.getSkuInfo().setSubjectName(
										skuSubject.getSubject_name());

								SharedPreferences preferencesSettings_editor = PreferenceManager
										.getDefaultSharedPreferences(Online_qbankHomeActivity.this);
								SharedPreferences.Editor editor = preferencesSettings_editor
										.edit();
								editor.putInt(
										UserSession.getSkuInfo().getSkuCode()
												+ "_subjectcode", skuSubject
												.getSubject_code());
								editor.commit();
								// Only the current page is refreshed now; other pages load the new
								// subject when onPageSelected fires for them.
								int index = online_home_viewPager
										.getCurrentItem();

								if (index == 3) {
									OlqbankBaseFragment fragment = fragmentList
											.get(index);
									if (fragment.context != null)
										fragment.initData_homework();
								} else {
									OlqbankBaseFragment fragment = fragmentList
											.get(index);
									if (fragment.context != null)
										fragment.initData();
								}

								bar_title.setText(UserSession.getSkuInfo()
										.getSubjectName());

							}

							@Override
							public void onPopupVisibilityChanged(
									boolean isVisible) {
								// Swaps the arrow icon between up and down with the popup's
								// visibility.
								if (isVisible) {
									my_sj.setImageURI(ImageLoader
											.resourceIdToUri(DrawableResources.online_up));
								} else {
									my_sj.setImageURI(ImageLoader
											.resourceIdToUri(DrawableResources.online_dowm));
								}
							}
						});
			}
		}
		// Tapping again while the popup is showing dismisses it, so the title acts as a toggle.
		if (online_qbank_titlePopwindow != null) {
			if (online_qbank_titlePopwindow.isShowing()) {
				online_qbank_titlePopwindow.dismiss();
			} else {
				View anchor = new View(this);
				if (!(online_qbank_titlePopwindow instanceof PopupWindow)) {
					online_qbank_titlePopwindow.showAsDropDown(anchor);
				} else {
					VdsAgent.showAsDropDown((PopupWindow) online_qbank_titlePopwindow, anchor);
				}
				online_qbank_titlePopwindow.update();
			}
		}
	}

	@Override
	public void init_qbank_menuPopwindowp() {
		qbank_menuPopwindow = new MenuPopupWindow(this, statusBarHeight, false);
	}

	/**
	 * Set when a download dialog opens and cleared when it is dismissed, so the checks never stack
	 * a second dialog.
	 */
	private boolean isDownLoadDialogOpen = false;

	/**
	 * 获取数据库版本号
	 * 
	 * @param isAuto
	 *            是否自动更新
	 */
	@Background
	public void getDBVersion(boolean isAuto) {
		// Runs on a background thread, and execute() blocks it until the reply arrives. Any
		// exception, from the request or from reading the reply, ends in the network-error toast.
		try {
			OnlineGetDBVersionBean onlineGetDBVersionBean = (OnlineGetDBVersionBean) QbankApiFactory
					.getApi().getDBVersion(UserSession.getSkuInfo().getSkuCode())
					.execute().body();
			if (onlineGetDBVersionBean != null) {
				// Only state 0 with a non-empty data path counts as an offer. Anything else passes
				// null, and upDataDB still runs so the subjects can reload.
				if (onlineGetDBVersionBean.getState() == 0
						&& !TextUtils.isEmpty(onlineGetDBVersionBean
								.getResInfo().getData_path())) {
					upDataDB(onlineGetDBVersionBean.getResInfo(), isAuto);// 判断是否下载
				} else {
					upDataDB(null, isAuto);
				}
			} else {
				upDataDB(null, isAuto);
			}
		} catch (Exception e) {
			e.printStackTrace();
			NetWorkAnomaly();
		}
	}

	/**
	 * 网络异常
	 */
	@UiThread
	public void NetWorkAnomaly() {
		Toast toast = Toast.makeText(Online_qbankHomeActivity.this, "网络异常",
				Toast.LENGTH_SHORT);
		if (!(toast instanceof Toast)) {
			toast.show();
		} else {
			VdsAgent.showToast((Toast) toast);
		}
	}

	/**
	 * 下载数据库
	 * 
	 * @param isAuto
	 *            是否自动更新
	 */
	@UiThread
	public void upDataDB(OnlineGetDBVersionBean.ResInfoEntity entity, boolean isAuto) {
		// Saved version per SKU under "DBVersion" plus the SKU code, read back with an empty
		// default.
		String dbVersion = PrefsUtil.getString(
				Online_qbankHomeActivity.this,
				"DBVersion" + UserSession.getSkuInfo().getSkuCode(), "");
		boolean isDownLoad = false;// 数据库版本是否有更新
		boolean isforced = false;// 数据库文件是否丢失
		File file = new File(getFilesDir().getAbsolutePath());
		// Expected local file: tiku_<skuCode>_<savedVersion>.db in the app's files directory.
		File file2 = new File(file.getAbsolutePath() + File.separator + "tiku_"
				+ UserSession.getSkuInfo().getSkuCode() + "_" + dbVersion+ ".db");
		// If the file is missing and a database is offered, the download is forced. If the file
		// exists and the offered version differs, the download is optional. With no offer there is
		// no download.
		if (!file2.exists()) {
			if (entity != null) {
				isforced = true;
				isDownLoad = true;
			}
		} else if (entity != null && !dbVersion.equals(entity.getVersion())) {
			isDownLoad = true;
		}
		// An automatic check goes on only when the download is forced. So with isAuto true, the
		// file present and a newer version offered, nothing happens, not even a subject reload.
		if (!isAuto || isforced) {
			// Skips everything while a dialog is open or the activity is finishing.
			if (!isDownLoadDialogOpen && !isFinishing()) {
				if (isDownLoad) {
					isDownLoadDialogOpen = true;
					DownloadDialog downloadDailog = new DownloadDialog(
							Online_qbankHomeActivity.this, isforced, entity);
					downloadDailog.show();
					downloadDailog
							.setOnDismissListener(new DialogInterface.OnDismissListener() {

								@Override
								public void onDismiss(DialogInterface dialog) {
									isDownLoadDialogOpen = false;
									// The database may have changed, so the subjects are reloaded
									// and the page at viewindex is refreshed.
									get_skuSubject_list();
									OlqbankBaseFragment fragment = fragmentList
											.get(viewindex);
									if (fragment.context != null) {
										if (viewindex == 3) {
											fragment.initData_homework();
										} else {
											fragment.initData();
										}
									}
								}
							});
				} else {
					// No download needed: only the subjects and the title are reloaded.
					get_skuSubject_list();
				}
			}
		}
	}

	public void get_skuSubject_list() {
		skuSubjects = new SkuSubjectDao(mContext).getSkuSubjectlist();
		if (skuSubjects != null && skuSubjects.size() != 0) {
			// The arrow is shown only for more than one subject and is never hidden again here.
			if (skuSubjects != null && skuSubjects.size() > 1) {
				my_sj.setVisibility(View.VISIBLE);
			}
			init_subject_info();
			bar_title.setText(UserSession.getSkuInfo().getSubjectName());
		} else {
			// With no subjects, -1 marks the session as having no subject and the title is left
			// unchanged.
			UserSession.getSkuInfo().setSubjectCode(-1);
		}
	}
}
