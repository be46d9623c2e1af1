/*
 * Shows the download queue held by the DownloadManager from DownloadService. The user can pause,
 * resume, retry, select and delete entries, and a footer shows storage use. Each row's holder is
 * handed to that download's callback through a weak reference, so download events redraw the row
 * and the footer. A failed download is either restarted on a recomputed save path or sent to one
 * of two URL sources for a new URL: a CC API signed through QuerySigner, or a LeTV API signed with
 * MD5. The "datares" online parameter picks which source is tried first, and deletions go through
 * both the manager and DownloadVideoDao.
 */
package com.evdanix.video.download;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.net.Md5Util;
import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.video.R;
import com.evdanix.video.base.BaseActivity;
import com.evdanix.video.bean.BaseModle;
import com.evdanix.video.bean.CCVideoDataXml;
import com.evdanix.video.bean.CCVideoXml;
import com.evdanix.video.bean.LeTVPlayUrlBean;
import com.evdanix.video.bean.Param;
import com.evdanix.video.bean.TimestampBean;
import com.evdanix.video.bean.Video;
import com.evdanix.video.crypto.QuerySigner;
import com.evdanix.video.db.DownloadVideoDao;
import com.evdanix.video.db.VideoDao;
import com.evdanix.video.handler.LetvServiceFactory;
import com.evdanix.video.handler.ServiceFactory;
import com.evdanix.video.utils.CacheFileUtils;
import com.evdanix.video.utils.CommonUtils;
import com.evdanix.video.utils.FileUtils2;
import com.evdanix.video.utils.NetworkUtils;
import com.evdanix.video.utils.PreferenceUtils;
import com.evdanix.video.utils.SettingPrefs;
import com.evdanix.video.utils.StorageUtils;
import com.evdanix.video.utils.ToastUtils;
import com.evdanix.video.view.Pop_complain;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.mars.xlog.Log;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("deprecation")
@NBSInstrumented
public class NewDownloadActivity extends BaseActivity implements TraceFieldInterface {
	public LinearLayout action_bar_back;
	public TextView tv_bar_right;
	private ProgressBar foot_progress;
	public ListView lv_download;

	/**
	 * Shared download queue. The adapter, every click handler and the footer read the same
	 * DownloadInfo list through it, so ListView positions are indices into this manager.
	 */
	private DownloadManager downloadManager;
	/**
	 * Persisted download rows; an entry removed from the list here is also deleted from this DAO
	 * by its video id.
	 */
	private DownloadVideoDao downLoadVideoDao;

	private Context mAppContext;
	private DownloadListAdapter downloadListAdapter;
	// 是否有扩展卡
	public boolean hasExtSDCard = false;
	// 清理缓存的容量
	private TextView cache_size_text;
	private Dialog dialog;
	/**
	 * Registered in initResources and unregistered in onDestroy when non-null.
	 */
	private RemoveSDcardReceiver sDcardReceiver;
	private TextView bar_title, back_title;
	private ImageView iv_bar_right;
	private LinearLayout edit_ll;
	public TextView select_all_tv, download_remove_tv;
	public TextView start_all, stop_all;
	private ImageView iv_allselected, iv_line_bottom;

	/**
	 * Created lazily by showComplainPop and then reused, so the same fragment instance is shown
	 * each time.
	 */
	public Pop_complain pop_complain;
	private RelativeLayout rl_all;
	private RelativeLayout rl_select_all, rl_delete;

	/**
	 * Fetches the shared downloader with the application context, so the manager is not tied to
	 * this activity instance; every other method assumes it was set here.
	 */
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_download);
		mAppContext = this.getApplicationContext();
		downloadManager = DownloadService.getDownloader(mAppContext);

	}
	/**
	 * Running tally for the edit-mode click handler. It gains one for each selected entry and
	 * loses one for each unselected entry. It equals the item count only when all entries are
	 * selected, and minus the count when none are.
	 */
	private int num=0;
	@Override
	public void initResources() {
		// 判断是否有SDcard扩展的路径
		hasExtSDCard = StorageUtils.hasExternalDir(mAppContext);
		
		downLoadVideoDao = new DownloadVideoDao(this);
		// 注册外部SD监听
		sDcardReceiver = new RemoveSDcardReceiver();
		// The eject receiver is registered only here.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_MEDIA_EJECT);
		// Media eject broadcasts carry a file: URI as their data, so a filter without this scheme
		// would not match them.
		intentFilter.addDataScheme("file");
		registerReceiver(sDcardReceiver, intentFilter);
		
		 
		 // Source order for URL refetches. An empty value or "0" gives datares 0, which tries CC
		 // first; anything else gives 1, which tries LeTV first. downloadVideoNode reads the
		 // result.
		 String datares=ParamManager.getInstance().getParam(this,"datares");
		if(datares.isEmpty()){
			this.datares=0;
		}else{
			if(datares.equals("0")){
				this.datares=0;
			}else{
				this.datares=1;
			}
		}
		
	
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The directory getters are called for their side effects only and their returned paths
		// are dropped; the external video dir is requested only when initResources found an
		// external dir.
		if (StorageUtils.isExternalStorageWritable()) {
			CacheFileUtils.getLectureDir(this, null);
			if (hasExtSDCard) {
				CacheFileUtils.getVideoDir(this, null, true);
			}
		}
		
		
		// Page and session timing here are paired with the onPageEnd and onPause calls in onPause.
		MobclickAgent.onPageStart("DownloadActivity"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
		
		
	}

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd("DownloadActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initView() {
		bar_title = (TextView) findViewById(R.id.bar_title);
		back_title = (TextView) findViewById(R.id.back_title);
		tv_bar_right = (TextView) findViewById(R.id.tv_bar_right);
		iv_bar_right = (ImageView) findViewById(R.id.iv_bar_right);
		cache_size_text = (TextView) findViewById(R.id.cache_size_text);
		foot_progress = (ProgressBar) findViewById(R.id.foot_progress);
		edit_ll = (LinearLayout) findViewById(R.id.edit_ll);
		lv_download = (ListView) findViewById(R.id.lv_download);
		action_bar_back = (LinearLayout) findViewById(R.id.action_bar_back);
		select_all_tv = (TextView) findViewById(R.id.select_all_tv);
		download_remove_tv = (TextView) findViewById(R.id.download_remove_tv);
		start_all = (TextView) findViewById(R.id.start_all);
		stop_all = (TextView) findViewById(R.id.stop_all);
		rl_select_all = (RelativeLayout) findViewById(R.id.rl_select_all);
		rl_delete = (RelativeLayout) findViewById(R.id.rl_delete);
		iv_allselected = (ImageView) findViewById(R.id.iv_allselected);
		iv_line_bottom = (ImageView) findViewById(R.id.iv_line_bottom);
		rl_all = (RelativeLayout) findViewById(R.id.rl_all);
	}

	/**
	 * Recomputes the footer text and bar from storage sizes and the video cache size. It runs once
	 * from initOpration and again from every row refresh, so each event of any download redraws
	 * the footer.
	 */
	private void reloadFootPro() {
		if (StorageUtils.isExternalStorageWritable()) {
			if (hasExtSDCard) {

			}

			// 获取原始内存大小和可用内存大小
			String totalStorageSize = StorageUtils
					.getTotalStorageSize(NewDownloadActivity.this);
			// The device storage figures are the defaults; they are replaced below when an
			// external card exists and the user chose it.
			String availableStorageSize = StorageUtils
					.getAvailableStorageSize(this);
			boolean chooseSdCard = SettingPrefs.getChooseSdCard(this);
			if (hasExtSDCard && chooseSdCard) {
				String externalFilesPath = StorageUtils
						.getExternalFilesPath(this);
				String formatStorageInfo = StorageUtils
						.formatStorageInfo(externalFilesPath);
				// The formatted info is "available-total": part 0 becomes the available size and
				// part 1 the total. An empty result keeps the device figures.
				if (!TextUtils.isEmpty(formatStorageInfo)) {
					availableStorageSize = formatStorageInfo.split("-")[0];
					totalStorageSize = formatStorageInfo.split("-")[1];
				}
			}
			// 获取缓存大小
			double videoCacheSize = CacheFileUtils
					.getVideoCacheSize(mAppContext);
			// Adds the first queued download's bytes so far in whole megabytes. The long divisions
			// truncate, so 3,500,000 bytes adds 3.
			if (downloadManager.getCount() > 0 && downloadManager.getDownloadInfo(0) != null) {
				videoCacheSize += downloadManager.getDownloadInfo(0).getProgress() / 1024
						/ 1024;
			}
			String formatSizeNum = formatSizeNum(videoCacheSize);
			
			if(formatSizeNum.equals("0.0Byte(s)")){
				cache_size_text.setText(""+ availableStorageSize+ "");
			}else{
				cache_size_text.setText(""+ formatSizeNum+ ""
						+ availableStorageSize + "");
			}
			
			
			if (totalStorageSize.contains("")) {
				if (formatSizeNum.contains("")) {
					// Sizes are parsed back from the formatted strings and multiplied by 100 so
					// two decimals survive the int cast; for example 12.34 becomes 1234.
					foot_progress
							.setMax((int) (Double.parseDouble(totalStorageSize
									.split("")[0]) * 100));
					foot_progress.setProgress((int) (Double
							.parseDouble(formatSizeNum.split("")[0]) * 100));
				} else if (formatSizeNum.contains("")) {
					foot_progress.setMax((int) (Double
							.parseDouble(totalStorageSize.split("")[0]) * 100) * 1024);
					foot_progress.setProgress((int) (Double
							.parseDouble(formatSizeNum.split("")[0]) * 100));
				} else if (formatSizeNum.contains("")) {
					foot_progress
							.setMax((int) (Double
									.parseDouble(totalStorageSize.split("")[0]) * 100) * 1024 * 1024);
					foot_progress.setProgress((int) (Double
							.parseDouble(formatSizeNum.split("")[0]) * 100));
				}
			} else if (totalStorageSize.contains("")) {
				if (formatSizeNum.contains("")) {
					foot_progress
							.setMax((int) (Double.parseDouble(totalStorageSize
									.split("")[0]) * 100));
					foot_progress.setProgress((int) (Double
							.parseDouble(formatSizeNum.split("")[0]) * 100));
				} else if (formatSizeNum.contains("")) {
					foot_progress.setMax((int) (Double
							.parseDouble(totalStorageSize.split("")[0]) * 100) * 1024);
					foot_progress.setProgress((int) (Double
							.parseDouble(formatSizeNum.split("")[0]) * 100));
				}
			}
			
		} else {
			cache_size_text.setText("");
		}

	}

	/**
	 * Needs initView to have run, since it writes to the bar views and the list. It binds the
	 * adapter, installs the row click handler and draws the footer once.
	 */
	@Override
	public void initOpration() { 
		bar_title.setText("");
		iv_bar_right.setVisibility(View.INVISIBLE);
		back_title.setText("");
		tv_bar_right.setVisibility(View.VISIBLE);
		tv_bar_right.setText("");
		downloadListAdapter = new DownloadListAdapter(mAppContext);
		lv_download.setAdapter(downloadListAdapter);

		lv_download.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Analytics hooks. Every path out of this handler must reach onItemClickExit,
				// which is why the early return below calls it first.
				VdsAgent.onItemClick(this, parent, view, position, id);
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				 num=0;
				DownloadInfo downloadInfo = downloadManager.getDownloadInfo(position);

				// In edit mode a tap toggles the row's selected flag instead of acting on the
				// download.
				if (edit_ll.getVisibility() == View.VISIBLE) {
					if(downloadInfo.getSelected()==1){
						downloadInfo.setSelected(0);
					}else{
						downloadInfo.setSelected(1);
					}
					
					
					// Example with three items, two selected and one not: num ends at 1. That
					// matches neither 3 nor -3, so the last branch clears isSelected and the
					// select-all indicator.
					List<DownloadInfo> list = downloadManager.getDownloadInfos();
					for (DownloadInfo downloadInfo2 : list) {
						if (downloadInfo2.getSelected() == 1) {
							num++;
						}else{
							num--;
						}
					}
					// 进入这个判断说明是全选了
					if (num > 0 && num == downloadListAdapter.getCount()) {
						isSelected=true;
						if (isSelected) {
							select_all_tv.setText("");
							iv_allselected.setImageResource(R.drawable.dquancuan_13x);
							List<DownloadInfo> infos = downloadManager.getDownloadInfos();
							for (DownloadInfo down_info : infos) {
								down_info.setSelected(1);
							}
						} else {
							select_all_tv.setText("");
							iv_allselected.setImageResource(R.drawable.dquancuan_23x);
							List<DownloadInfo> infos = downloadManager.getDownloadInfos();
							for (DownloadInfo down_info : infos) {
								down_info.setSelected(0);
							}
						}
					} else if (num < 0 && Math.abs(num) == downloadListAdapter.getCount()) {
						isSelected = false;
						if (num > 0) {
							select_all_tv.setText("");
							iv_allselected.setImageResource(R.drawable.dquancuan_13x);
							List<DownloadInfo> infos = downloadManager.getDownloadInfos();
							for (DownloadInfo down_info : infos) {
								down_info.setSelected(1);
							}
						} else {
							select_all_tv.setText("");
							iv_allselected.setImageResource(R.drawable.dquancuan_23x);
							List<DownloadInfo> infos = downloadManager.getDownloadInfos();
							for (DownloadInfo down_info : infos) {
								down_info.setSelected(0);
							}
						}
					}else {
						isSelected = false;
						select_all_tv.setText("");
						iv_allselected.setImageResource(R.drawable.dquancuan_23x);
					}
					downloadListAdapter.notifyDataSetChanged();
				} else {
					// Outside edit mode a tap acts on the download state. Active downloads are
					// paused, and cancelled or failed ones are resumed. Other states, such as
					// SUCCESS, are left alone.
					HttpHandler.State state = downloadInfo.getState();
					switch (state) {
					case WAITING:
					case STARTED:
					case LOADING:
						try {
							// A DbException from the pause is logged and the list is still
							// redrawn.
							downloadManager.pauseDownload(downloadInfo);
						} catch (DbException e) {
							Log.e("NewDownloadActivity", "initOpration downloadVideo Loading"+ e.getMessage(), e);
						}
						downloadListAdapter.notifyDataSetChanged();
						break;
					case CANCELLED:
					case FAILURE:

						// Without a network the state is left unchanged and only a toast is shown.
						if (!CommonUtils.isNetworkAvailable(NewDownloadActivity.this)) {
							ToastUtils
									.showToast(NewDownloadActivity.this, getResources().getString(
											R.string.ssx_no_net),
											Toast.LENGTH_SHORT);
							break;
						}
						// 判断是否需要启动下载，如果开关关闭并且当前网络是2G\3G；就不下载
						if (!(PreferenceUtils.getBoolean(NewDownloadActivity.this,
								"", false) || NetworkUtils
								.isWifiConnected(NewDownloadActivity.this))) {
							ToastUtils
									.showToast(NewDownloadActivity.this, getResources().getString(
											R.string.connect_break),
											Toast.LENGTH_SHORT);
							NBSEventTraceEngine.onItemClickExit();
							return;
						}

						try {
							if (downloadInfo.getState() == HttpHandler.State.FAILURE) {
								Log.e("DownloadManager", " new download activity :"+ downloadInfo.isSwitchNode());
								// When isSwitchNode() returns 2, the switch value is reset to 0
								// and the save path is recomputed. The download then restarts on
								// its stored URL. Any other value sends the entry to
								// downloadVideoNode for a fresh URL.
								if (downloadInfo.isSwitchNode() == 2) {
									downloadInfo.setSwitchNode(0);
									downloadInfo.setState(HttpHandler.State.WAITING);
									Video.Lecture findLecture = VideoDao
											.getInstance().findLecture(
													NewDownloadActivity.this,
													Integer.parseInt(downloadInfo
															.getVideoId()));
									// Without an external dir, the path is rebuilt only if the
									// user chose the SD card, and the DAO is told false. With one,
									// the external video dir is used and the DAO is told true.
									if (!StorageUtils
											.hasExternalDir(NewDownloadActivity.this)) {
										// 判断用户是否选择过内存卡
										boolean chooseSdCard = SettingPrefs
												.getChooseSdCard(NewDownloadActivity.this);
										if (chooseSdCard) {
											String fileSavePath = CacheFileUtils.getLectureDir(
															NewDownloadActivity.this,
															findLecture) + "/" + findLecture.getId() + "";
											downloadInfo.setFileSavePath(fileSavePath);
											// 更新数据库并通知界面
											int row2 = downLoadVideoDao.updateFilePath(
															findLecture.getId(),
															fileSavePath, false);
											Log.e("DownloadManager", " new download activity row :"+ row2);
										}
									} else {
										String fileSavePath = CacheFileUtils.getVideoDir(
																	NewDownloadActivity.this,findLecture, true)
																	+ "/" + findLecture.getId() + "";
										File downLoadFile = new File(downloadInfo.getFileSavePath());
										// 如果文件已不存在，就重新更新数据库的save_path
										if (!downloadInfo.getFileSavePath().equals(fileSavePath) || !downLoadFile.exists()) {
											// 更新预备下载的视频的保存路径
											downloadInfo.setFileSavePath(fileSavePath);
											// 更新数据库并通知界面
											int lect_row = downLoadVideoDao.updateFilePath(findLecture.getId(),fileSavePath, true);
											Log.e("DownloadManager"," new download activity row :"+ lect_row);
										}
									}
									// Clears the feedback flag that downloadVideoNode sets, since
									// this restart keeps the current source.
									PreferenceUtils.setBoolean(mAppContext,
											"isShowFeedBack",
											false);
									// The handler's own callback is preferred so the download
									// keeps the callback that getView attached its row holder to.
									RequestCallBack<File> callback = new DownloadRequestCallBack();
									// 判断是否存在请求回掉；如果存在；直接使用；如果不存在；就重新创建
									if (downloadInfo.getHandler() != null) {
										callback = downloadInfo.getHandler()
												.getRequestCallBack();
									}
									downloadManager.startDownload(downloadInfo,
											callback);
								} else {
									Log.e("NewDownloadAcctivity", "");
									// A failed download with any other switch value is marked
									// WAITING before the asynchronous URL lookup; downloadVideo
									// restarts it once a URL arrives.
									downloadInfo.setState(HttpHandler.State.WAITING);
									// 重新进行获取下载地址
									downloadVideoNode(downloadInfo);
								}
							} else {
								// Cancelled downloads resume as WAITING on their stored URL, with
								// switch value 1.
								downloadInfo.setState(HttpHandler.State.WAITING);
							    downloadInfo.setSwitchNode(1);
								PreferenceUtils.setBoolean(mAppContext,"isShowFeedBack",false);
								RequestCallBack<File> callback = new DownloadRequestCallBack();
								// 判断是否存在请求回掉；如果存在；直接使用；如果不存在；就重新创建
								if (downloadInfo.getHandler() != null) {
									callback = downloadInfo.getHandler()
											.getRequestCallBack();
								}
								downloadManager.startDownload(downloadInfo, callback);
							}
						} catch (Exception e) {
								// Any exception from the resume paths, including a DbException
								// from startDownload, is only logged; the row is still updated
								// below.
								Log.e("NewDownloadActivity", "downloadVideo FAILURE "+ e.getMessage(), e);
						}
						// The tapped row's speed text is shown at once rather than waiting for a
						// download event.
						TextView speedview = (TextView) view.findViewById(R.id.tv_download_speed);
						speedview.setVisibility(View.VISIBLE);
						downloadListAdapter.notifyDataSetChanged();
						break;
					default:
						break;
					}
				}
				NBSEventTraceEngine.onItemClickExit();
			}
		});
		reloadFootPro();
	}

	@Override
	public void initListener() {
		action_bar_back.setOnClickListener(this);
		tv_bar_right.setOnClickListener(this);
		start_all.setOnClickListener(this);
		stop_all.setOnClickListener(this);
		rl_select_all.setOnClickListener(this);
		rl_delete.setOnClickListener(this);

	}

	/**
	 * Uses the same network and Wi-Fi gate as the row handler. Every entry not already WAITING,
	 * STARTED or LOADING is then restarted with switch value 1. Only the entry at index 0 of the
	 * manager's list is marked STARTED; the rest are marked WAITING.
	 */
	public void start_all(View v) {
		// 检查网络
		if (!CommonUtils.isNetworkAvailable(this)) {
			ToastUtils.showToast(this, getResources().getString(
					R.string.ssx_no_net), Toast.LENGTH_SHORT);
			return;
		}
		// 判断是否需要启动下载，如果开关关闭并且当前网络是2G\3G；就不下载
		if (!(PreferenceUtils.getBoolean(NewDownloadActivity.this,
				"", false) || NetworkUtils
				.isWifiConnected(NewDownloadActivity.this))) {
			ToastUtils.showToast(NewDownloadActivity.this, getResources()
					.getString(R.string.connect_break), Toast.LENGTH_SHORT);
			return;
		}
		List<DownloadInfo> downloadInfos = downloadManager.getDownloadInfos();
		for (DownloadInfo downloadInfo : downloadInfos) {
			if (downloadInfo.getState() != HttpHandler.State.WAITING
					&& downloadInfo.getState() != HttpHandler.State.STARTED
					&& downloadInfo.getState() != HttpHandler.State.LOADING) {
				RequestCallBack<File> callback = new DownloadRequestCallBack();
				// 判断是否存在请求回掉；如果存在；直接使用；如果不存在；就重新创建
				if (downloadInfo.getHandler() != null) {
					callback = downloadInfo.getHandler().getRequestCallBack();
				}
				try {
					if (downloadInfo == downloadManager.getDownloadInfos().get(0)) {
						downloadInfo.setState(HttpHandler.State.STARTED);
					} else {
						downloadInfo.setState(HttpHandler.State.WAITING);
					}
					// 更新当前正常的使用的线路
					downloadInfo.setSwitchNode(1);
					PreferenceUtils.setBoolean(mAppContext,
							"isShowFeedBack", false);
					downloadManager.startDownload(downloadInfo, callback);
				} catch (DbException e) {
					e.printStackTrace();
				}
			}

			downloadListAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * A DbException from stopAll is dropped, and the list is not redrawn here.
	 */
	public void stop_all() {
		try {
			downloadManager.stopAll();
		} catch (DbException e) {
		}
	}

	
	
	/** 切换线路重新获取下载资源
	 * 
	 */
	private void downloadVideoNode(DownloadInfo downloadInfo) {

		// The switch value alternates between calls. A value of 0 becomes 1 and fetches from the
		// preferred source; any other value becomes 0 and fetches from the other source. With
		// datares 0, one retry asks CC and the next asks LeTV. A lecture missing from VideoDao
		// stops the method, leaving the entry WAITING.
		Video.Lecture findLecture = VideoDao.getInstance().findLecture(this,
				Integer.parseInt(downloadInfo.getVideoId()));
		if (findLecture != null) {
			// 全局显示反馈信息
			PreferenceUtils.setBoolean(mAppContext,
					"isShowFeedBack", true);

			if (downloadInfo.isSwitchNode() == 0) {

				// 确保下载资源的线路一致
				downloadInfo.setSwitchNode(1);
				Log.e("NewDownloadActivity", "downloadVideoNode:"+ downloadInfo.getCurrentNode() + " datares:"+ datares + " isSwitchNode:"+ downloadInfo.isSwitchNode());
				// 获取下载资源
				if (datares == 1) {
					getLeDownloadUrl(findLecture, downloadInfo);
				} else {
					getCCDownloadUrl(findLecture, downloadInfo);
				}
			} else {// 切换线路下载
				downloadInfo.setSwitchNode(0);
				Log.e("NewDownloadActivity", "downloadVideoNode:"+ downloadInfo.getCurrentNode() + " datares:"+ datares + " isSwitchNode:"+ downloadInfo.isSwitchNode());
				if (datares == 1) {
					getCCDownloadUrl(findLecture, downloadInfo);
				} else {
					getLeDownloadUrl(findLecture, downloadInfo);
				}
			}
		}

	}

	/**
	 * Toggles isSelected and copies it into every entry's flag. Unlike the rl_select_all branch of
	 * onClick, it leaves the indicator image unchanged.
	 */
	public void select_all_tv() {
		isSelected = !isSelected;
		if (isSelected) {
			select_all_tv.setText("");
			List<DownloadInfo> infos = downloadManager.getDownloadInfos();
			for (DownloadInfo info : infos) {
				info.setSelected(1);
			}
		} else {
			select_all_tv.setText("");
			List<DownloadInfo> infos = downloadManager.getDownloadInfos();
			for (DownloadInfo info : infos) {
				info.setSelected(0);
			}
		}
		downloadListAdapter.notifyDataSetChanged();
	}

	/**
	 * Each selected entry is taken out of the list returned by getDownloadInfos before the manager
	 * and DAO deletes run. If either delete throws, the entry is already off the list; the
	 * exception is swallowed and the loop goes on. Afterwards edit mode is left.
	 */
	public void download_remove_tv() {
		boolean hasSelect = false;
		List<DownloadInfo> downloadInfos = downloadManager.getDownloadInfos();
		Iterator<DownloadInfo> iterator = downloadInfos.iterator();
		while (iterator.hasNext()) {
			DownloadInfo downloadInfo = iterator.next();
			if (downloadInfo.getSelected() == 1) {
				hasSelect = true;
				try {
					iterator.remove();
					downloadManager.deleteDownload(downloadInfo);
					downLoadVideoDao.deleteByDuiaId(Integer.valueOf(downloadInfo.getVideoId()));
				} catch (DbException e) {

				}
			}
		}
		tv_bar_right.setText("");
		edit_ll.setVisibility(View.GONE);
		iv_line_bottom.setVisibility(View.GONE);
		downloadListAdapter.notifyDataSetChanged();
		if (hasSelect) {
			ToastUtils.showToast(this, "", Toast.LENGTH_SHORT);
		} else {
			ToastUtils.showToast(this, "没有数据可以删除", Toast.LENGTH_SHORT);
		}

	}

	/**
	 * Dispatches by view id; the analytics enter and exit calls bracket every branch.
	 */
	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		NBSEventTraceEngine.onClickEventEnter(v, this);
		int id = v.getId();
		if (id == R.id.action_bar_back) {
			finish();
		} else if (id == R.id.tv_bar_right) {

			// Toggles edit mode. The adapter is notified so each row's refresh shows or hides its
			// select icon.
			if (edit_ll.getVisibility() == View.VISIBLE) {
				if (!isSelected) {
					select_all_tv.setText("");
				} else {
					select_all_tv.setText("");
				}
				tv_bar_right.setText("");
				edit_ll.setVisibility(View.GONE);
				iv_line_bottom.setVisibility(View.GONE);
				downloadListAdapter.notifyDataSetChanged();
			} else {
				tv_bar_right.setText("");
				edit_ll.setVisibility(View.VISIBLE);
				iv_line_bottom.setVisibility(View.VISIBLE);
				downloadListAdapter.notifyDataSetChanged();
			}

		}

		else if (id == R.id.rl_select_all) {
			isSelected = !isSelected;
			if (isSelected) {
				select_all_tv.setText("");
				iv_allselected.setImageResource(R.drawable.dquancuan_13x);
				List<DownloadInfo> infos = downloadManager.getDownloadInfos();
				for (DownloadInfo down_info : infos) {
					down_info.setSelected(1);
				}
			} else {
				select_all_tv.setText("");
				iv_allselected.setImageResource(R.drawable.dquancuan_23x);
				List<DownloadInfo> infos = downloadManager.getDownloadInfos();
				for (DownloadInfo down_info : infos) {
					down_info.setSelected(0);
				}
			}
			downloadListAdapter.notifyDataSetChanged();
		} else if (id == R.id.rl_delete) {
			// Confirmation is asked for only when at least one entry is selected; the deletion
			// itself runs in the dialog's confirm handler.
			boolean hasSelect = false;
			List<DownloadInfo> downloadInfos = downloadManager.getDownloadInfos();
			for (DownloadInfo downloadInfo : downloadInfos) {
				if (downloadInfo.getSelected() == 1) {
					hasSelect = true;
				}
			}
			if (hasSelect) {
				openDialog();
			} else {
				Toast toast = Toast.makeText(this, "没有数据可以删除", Toast.LENGTH_SHORT);
				if (!(toast instanceof Toast)) {
					toast.show();
				} else {
					VdsAgent.showToast(toast);
				}
			}
		} else if (id == R.id.start_all) {
			start_all(v);
		} else if (id == R.id.stop_all) {
			stop_all();
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * The manager is released only when initOpration has built the adapter. All steps share one
	 * try, so a DbException from release skips unregistering the receiver.
	 */
	@Override
	public void onDestroy() {
		try {
			if (downloadListAdapter != null && downloadManager != null) {
				downloadManager.release();
			}
			if (pop_complain != null && pop_complain.isAdded()) {
				this.getFragmentManager().beginTransaction().remove(pop_complain);
			}
			if (sDcardReceiver != null) {
				unregisterReceiver(sDcardReceiver);
			}
		} catch (DbException e) {
			Log.e("NewDownloadActivity", "onDestroy "+ e.getMessage(), e);
		}
		super.onDestroy();
	}

	// 缓存的视频选择状态
	private boolean isSelected;

	/**
	 * Row count and items come straight from downloadManager, so notifyDataSetChanged is enough
	 * after any change to the manager's list.
	 */
	private class DownloadListAdapter extends BaseAdapter {

		private final Context context;
		private final LayoutInflater inflater;

		private DownloadListAdapter(Context context) {
			this.context = context;
			this.inflater = LayoutInflater.from(this.context);
		}

		@Override
		public int getCount() {

			// Besides counting, this disables the select-all and delete rows and shows the
			// unchecked image whenever there is no manager or no entry.
			if (downloadManager == null) {
				rl_select_all.setClickable(false);
				rl_delete.setClickable(false);

				iv_allselected.setImageResource(R.drawable.dquancuan_23x);
			} else {
				if (downloadManager.getCount() == 0) {
					rl_select_all.setClickable(false);
					rl_delete.setClickable(false);
					iv_allselected.setImageResource(R.drawable.dquancuan_23x);
				}
			}

			return downloadManager == null ? 0 : downloadManager.getCount();
		}

		@Override
		public Object getItem(int position) {
			return downloadManager.getDownloadInfo(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			DownloadItemHolder holder;
			// The position indexes directly into the manager's list.
			DownloadInfo downloadInfo = downloadManager.getDownloadInfo(position);

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_videodown, null);
				// A new row builds its holder, finds its views, stores the holder as the tag and
				// refreshes it. A recycled row rebinds its tagged holder to the entry at this
				// position.
				holder = new DownloadItemHolder(downloadInfo);
					holder.selectIcon = (ImageView) convertView
							.findViewById(R.id.down_rb_itemSelect);
					
				holder.titleView = (TextView) convertView
						.findViewById(R.id.tv_download_title);
				holder.stateView = (TextView) convertView
						.findViewById(R.id.download_state);

				holder.progressBar = (ProgressBar) convertView
						.findViewById(R.id.download_pro);

				holder.speedView = (TextView) convertView
						.findViewById(R.id.tv_download_speed);

				holder.stopLayout = (RelativeLayout) convertView
						.findViewById(R.id.download_stop_rl);

				holder.percentView = (TextView) convertView
						.findViewById(R.id.down_tv_pr);

				convertView.setTag(holder);
				holder.refresh();
			} else {
				holder = (DownloadItemHolder) convertView.getTag();
				holder.bindInfo(downloadInfo);
			}

			// Ties the row to the download's live callback. A DownloadManager wrapper gets a fresh
			// DownloadRequestCallBack as its inner callback, and the holder is set as a weak user
			// tag. Each bind replaces the tag, so a recycled view follows its new entry and the
			// callback does not keep the view alive.
			HttpHandler<File> handler = downloadInfo.getHandler();
			if (handler != null) {
				RequestCallBack<File> callBack = handler.getRequestCallBack();
				if (callBack instanceof DownloadManager.DownloadRequestCallBack) {
					DownloadManager.DownloadRequestCallBack callBack0 = (DownloadManager.DownloadRequestCallBack) callBack;
					callBack0.setCallBack(new DownloadRequestCallBack());
				}
				callBack.setUserTag(new WeakReference<DownloadItemHolder>(holder));
			}
			return convertView;
		}
	}

	/**
	 * Holds one row's views and the entry they show; refresh is called from getView and from
	 * DownloadRequestCallBack on every download event.
	 */
	public class DownloadItemHolder {

		// 选择状态
		public ImageView selectIcon;

		// title
		public TextView titleView;

		public TextView stateView;

		// 下载进度条
		public ProgressBar progressBar;

		public TextView speedView;
		
		public RelativeLayout stopLayout;
		
		public TextView percentView;
		
		private DownloadInfo downloadInfo;

		public DownloadItemHolder(DownloadInfo downloadInfo){
			this.downloadInfo =  downloadInfo;
		}
		public void bindInfo(DownloadInfo downloadInfo){
			this.downloadInfo = downloadInfo;
			refresh();
		}

		/**
		 * Every row refresh also redraws the storage footer.
		 */
		public void refresh() {
			reloadFootPro();
			// 是否全选
			if (edit_ll.getVisibility() == View.VISIBLE) {
				// In edit mode the select icon mirrors the entry's selected flag.
				if (downloadInfo.getSelected() == 1) {
					selectIcon.setImageResource(R.drawable.kchc_1_3x);
				} else {
					selectIcon.setImageResource(R.drawable.kchc_2_3x);
				}
				selectIcon.setVisibility(View.VISIBLE);
			} else {
				selectIcon.setVisibility(View.GONE);
			}
			// 获取下载视频的名称
			if (downloadInfo != null&& !TextUtils.isEmpty(downloadInfo.getFileName())) {
				titleView.setText(downloadInfo.getFileName());
			}
			// 设置初始状态
			stateView.setText(downloadInfo.getState().toString());
			// Percent uses long arithmetic before dividing, so 5,242,880 of 20,971,520 bytes gives
			// 25. A zero length takes the else branch, so the division never sees zero.
			if (downloadInfo.getFileLength() > 0) {
				// 获取当前的下载百分比
				speedView.setVisibility(View.VISIBLE);
				int percent = (int) (downloadInfo.getProgress() * 100 / downloadInfo
						.getFileLength());
				// 设置progressbar
				progressBar.setProgress(percent);
				percentView.setText(percent + "%");
				double progress = (double)downloadInfo.getProgress() / 1024 / 1024;
				// Progress keeps its fraction, but the file length is cut to whole megabytes
				// before formatting. A 20.7 MB file shows as "20.00"; 5,242,880 bytes of progress
				// shows as "5.00".
				int fileLength = (int) ((double)downloadInfo.getFileLength() / 1024 / 1024);
				//小数点处理
				DecimalFormat df = new DecimalFormat ( "0.00" ); 
				String p_s = df.format ( progress);   
				String l_s = df.format ( fileLength);  
				if(p_s.equals(".00")){
					p_s="0";
				}
				String progre = p_s + ""
						+ l_s + "";
				
				speedView.setText(progre);
			} else {
				percentView.setText("0%");
				progressBar.setProgress(0);
				showPausedState();
			}
			// This switch runs after the text above and overrides the state text and badge set
			// there.
			HttpHandler.State downloadState = downloadInfo.getState();
			// 设置下载状态
			switch (downloadState) {
			case WAITING:
				stateView.setText("");
				percentView.setBackgroundResource(R.drawable.zhahc_3x);
				break;
			case STARTED:
				stateView.setText("");
				speedView.setVisibility(View.VISIBLE);
				percentView.setBackgroundResource(R.drawable.zhahc_3x);
				break;
			case LOADING:
				stateView.setText("");
				speedView.setVisibility(View.VISIBLE);
				percentView.setBackgroundResource(R.drawable.zhahc_3x);
				break;
			case CANCELLED:

				showPausedState();
				break;
			case FAILURE:
				try {
					percentView.setText("");
					percentView.setBackgroundResource(R.drawable.zhahc3_3x);
					stateView.setText("下载失败点击重试");
					titleView.setText(downloadInfo.getFileName());
				} catch (Exception e) {
					
				}
				break;
			case SUCCESS:
				stateView.setText("");
				downloadInfo.setState(HttpHandler.State.SUCCESS);
				// the list is redrawn once the manager has dropped the finished download; while it is
				// still listed, getView binds it here and notifying again would lay the list out anew
				if (!downloadManager.getDownloadInfos().contains(downloadInfo)) {
					downloadListAdapter.notifyDataSetChanged();
				}
				break;
			default:
				showPausedState();
				break;
			}
			// The text colour and bar drawable depend on whether the state text is blank after the
			// switch.
			if (stateView.getText().toString().trim().equals("")) {
				stateView.setTextColor(getResources().getColor(
						R.color.video_downloading_stop_tv_color));
				progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.video_pro_gray_1));
			}else{
				stateView.setTextColor(getResources().getColor(R.color.explain_text));
				progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.video_pro_gray));
			}
		}

		/**
		 * Paused look: the pause badge, the same size text as refresh, and the title taken again
		 * from the entry.
		 */
		private void showPausedState() {
			double progress = (double)downloadInfo.getProgress() / 1024 / 1024;
			percentView.setBackgroundResource(R.drawable.video_down_pause);
			int fileLength = (int) ((double)downloadInfo.getFileLength() / 1024 / 1024);
			//小数点处理
			DecimalFormat df = new DecimalFormat ( "0.00" ); 
			String p_s = df.format ( progress);   
			String l_s = df.format ( fileLength); 
			if(p_s.equals(".00")){
				p_s="0";
			}
			String progre = p_s + ""
					+ l_s + "";
			speedView.setText(progre);
			stateView.setText("");
			titleView.setText(downloadInfo.getFileName());
		}
	}

	/**
	 * Values over 1024 are divided once by 1024 and others are formatted as they are, both with
	 * two decimals. For example, 1536 gives "1.50" and 512.5 gives "512.50"; zero gets its own
	 * fixed text.
	 */
	private String formatSizeNum(double size) {
		String result;
		if(size==0){
			result="";
		}else if (size > 1024) {
			result = new DecimalFormat("0.00").format(size / 1024) + "";
		} else {
			result = new DecimalFormat("0.00").format(size) + "";
		}
		return result;
	}

	/**
	 * Static, so it holds no reference to the activity; it reaches a row only through the weak
	 * holder that getView sets as its user tag. Every event (start, progress, success, failure,
	 * cancel) simply redraws that row.
	 */
	private static class DownloadRequestCallBack extends RequestCallBack<File> {

		@SuppressWarnings("unchecked")
		private void refreshListItem() {
			// With no tag yet, or a holder that has been collected, the event does nothing.
			if (userTag == null) {
				return;
			}
			WeakReference<DownloadItemHolder> tag = (WeakReference<DownloadItemHolder>) userTag;
			DownloadItemHolder holder = tag.get();
			if (holder != null) {
				holder.refresh();
			}
		}

		@Override
		public void onStart() {
			refreshListItem();
		}

		@Override
		public void onLoading(long total, long current, boolean isUploading) {
			refreshListItem();
		}

		@Override
		public void onSuccess(ResponseInfo<File> responseInfo) {
			refreshListItem();
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			refreshListItem();
		}

		@Override
		public void onCancelled() {
			refreshListItem();
		}
	}

	
	// 显示popupwindow dialog
		private PopupWindow popDialog = null;
		/**
		 * Full-screen popup over rl_all asking to confirm deletion. A new popup is built on every
		 * call and held in popDialog so both buttons can dismiss it.
		 */
		private void openDialog() {
			View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_cacheactdelete, null);
			TextView pop_confirm_tv=(TextView) inflate.findViewById(R.id.pop_confirm_tv);
			TextView pop_concel_tv=(TextView) inflate.findViewById(R.id.pop_concel_tv);
			popDialog = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			if (popDialog instanceof PopupWindow) {
				VdsAgent.showAtLocation(popDialog, rl_all, 0, 0,
						0);
			}else{
				popDialog.showAtLocation(rl_all, 0, 0,0);  
			}
			// 删除选中的视频
			pop_confirm_tv.setOnClickListener(new View.OnClickListener() {

				@Override
				@Instrumented
				public void onClick(View v) {

					VdsAgent.onClick(this, v);
					NBSEventTraceEngine.onClickEventEnter(v, this);
					popDialog.dismiss();
					
					// The DAO row is deleted first here. A DbException from it leaves the entry
					// both in the list and in the manager, because the later steps run only after
					// it succeeds.
					Iterator<DownloadInfo> iterator = downloadManager.getDownloadInfos().iterator();
					while (iterator.hasNext()) {
						DownloadInfo downloadInfo = iterator.next();
						if (downloadInfo.getSelected() == 1) {
							try {
								downLoadVideoDao.deleteByDuiaId(Integer.valueOf(downloadInfo.getVideoId()));
								iterator.remove();
								downloadManager.deleteDownload(downloadInfo);
							} catch (DbException e) {
								
							}
						}
					}
					downloadListAdapter.notifyDataSetChanged();
					// Once nothing is left, the edit bar and the edit button are hidden.
					if(downloadManager.getDownloadInfos().size() == 0){
						tv_bar_right.setVisibility(View.GONE);
						edit_ll.setVisibility(View.GONE);
					}
					Toast toast = Toast.makeText(NewDownloadActivity.this, "", Toast.LENGTH_SHORT);
					if (!(toast instanceof Toast)) {
						toast.show();
					} else {
						VdsAgent.showToast(toast);
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			// 关闭弹框
			pop_concel_tv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					NBSEventTraceEngine.onClickEventEnter(v, this);
					popDialog.dismiss();
					NBSEventTraceEngine.onClickEventExit();
				}

			});

		}

	/**
	 * The fragment is shown only when it is not added, visible or being removed, so repeated calls
	 * never add the same instance twice, which FragmentManager rejects.
	 */
	public void showComplainPop() {
		if (pop_complain == null) {
			pop_complain = new Pop_complain();
		}
		if (!pop_complain.isAdded() && !pop_complain.isVisible()
				&& !pop_complain.isRemoving()) {
			pop_complain.setVideoSource(1);
			if(pop_complain instanceof DialogFragment){
				VdsAgent.showDialogFragment(pop_complain, getFragmentManager(), "complain1");
			}else{
				pop_complain.show(getFragmentManager(), "complain1");
			}
		}
	}

	/**
	 * Saves the phone field before dismissing, and only when the fragment shows as a dialog.
	 */
	public void closeComplainPop() {

		if (pop_complain != null && pop_complain.getShowsDialog()) {
			pop_complain.savePhone();
			pop_complain.dismiss();
		}

	}

	/**
	 * 0 prefers CC URLs and 1 prefers LeTV; set once in initResources.
	 */
	private int datares=0;
		
	/**
	 * Restarts a download on a freshly fetched URL. currentNode is 1 from the CC fetcher and 0
	 * from the LeTV fetcher. When the node changes, a partial file from the other source is
	 * deleted, so its bytes are not resumed against the new URL.
	 */
	private void downloadVideo(String downloadUrl, DownloadInfo downloadInfo,int currentNode) {
		RequestCallBack<File> callback;
		if (downloadInfo.getCurrentNode() != currentNode) {
			File file = new File(downloadInfo.getFileSavePath());
			long downloadSize = 0;
			if (file.isFile() && file.exists()) {
				downloadSize = file.length();
			}
			if (downloadSize > 0) {
				FileUtils2.deleteFileIfExists(downloadInfo.getFileSavePath());
			}
		}
		// 更新预备下载的视频的downurl
		downloadInfo.setDownloadUrl(downloadUrl);
		// 更新当前视频的下载节点
		downloadInfo.setCurrentNode(currentNode);

		// Analytics event for the chosen source: res is "cc" for node 1 and "letv" otherwise.
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("videoId", String.valueOf(downloadInfo.getVideoId()));
		map1.put("", String.valueOf(downloadInfo.getSkuId()));
		map1.put("res", downloadInfo.getCurrentNode() == 1 ? "cc" : "letv");
		MobclickAgent.onEvent(this,"video_down_node", map1);
		// Always a fresh callback here; getView attaches the row holder to it on the next redraw.
		callback = new DownloadRequestCallBack();			
		try {
			// Exceptions from startDownload are logged, and the list is redrawn regardless.
			downloadManager.startDownload(downloadInfo,callback);
		} catch (Exception e) {
			Log.e("NewDownloadActivity", " getLeDownloadUrl:"+ e.toString());
		} 
			

		downloadListAdapter.notifyDataSetChanged();
	}

	/**
	 * Builds a signed CC query and runs it on an IO thread. Results arrive on the main thread and
	 * stop once the activity lifecycle ends, through bindToLifecycle.
	 */
	private void getCCDownloadUrl(Video.Lecture lecture, final DownloadInfo downloadInfo) {

		Map<String, String> params = new HashMap<>();
		params.put("userid", "");
		params.put("videoid", lecture.getCcVideoId());
		params.put("hlsflag", "0");
		// The stored "letimestamp" is the local-minus-server offset written by getLeTimeStamp, so
		// this difference estimates server time. Local 1,005,000 with an offset of 10,000 gives
		// 995,000; with no stored offset it is plain local time.
		long timeStamp = System.currentTimeMillis()- PreferenceUtils.getLong(getApplicationContext(),"letimestamp", 0L);
		String signedQuery = QuerySigner.buildSignedQuery(params, timeStamp, "");
		String url = "api/mobile?" + signedQuery;
		Observable<CCVideoDataXml> cc_observable = ServiceFactory
				.getCcService(this).getCcVideoData(url);
		Subscriber<CCVideoDataXml> subscriber = new Subscriber<CCVideoDataXml>() {

			@Override
			public void onCompleted() {
				
			}

			@Override
			public void onError(Throwable e) {
				// Errors are only logged, leaving the entry WAITING with no restart.
				Log.e("NewDownloadActivity", "getCCDownloadUrl "+ e.toString());
			}

			@Override
			public void onNext(CCVideoDataXml t) {
				handleResult(t);
			}

			public void handleResult(CCVideoDataXml t) {
				// Only the first entry's copy URL is used; a missing or empty list leaves the
				// download WAITING.
				if (t != null && t.getList() != null && t.getList().size() > 0) {
					Log.e("NewDownloadActivity","getCCDownloadUrl："+ ((CCVideoXml) t.getList().get(0)).getCopy());
					downloadVideo(((CCVideoXml) t.getList().get(0)).getCopy(), downloadInfo,1);
				}
			}
		};

		cc_observable.compose(this.<CCVideoDataXml> bindToLifecycle())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

	}

	/**
	 * Signs and sends a LeTV play-URL request. Nothing happens when the lecture lacks either LeTV
	 * id. With no stored time offset, it first fetches one through getLeTimeStamp, which calls
	 * this method again.
	 */
	private void getLeDownloadUrl(Video.Lecture lecture, final DownloadInfo downloadInfo) {
		String lsUuId = lecture.getLsUuId();
		String lsVideoId = lecture.getLsVideoId();
		if(!TextUtils.isEmpty(lsUuId)&& !TextUtils.isEmpty(lsVideoId)){
			ArrayList<Param> alist = new ArrayList<>();		
			Param param1 = new Param("user", lsUuId);
			Param param2 = new Param("video", lsVideoId);
			Param param3 = new Param("vtype","");
			long timestamp = PreferenceUtils.getLong(this, "letimestamp", 0L);
			// An offset of exactly zero counts as not yet fetched.
			if (timestamp == 0) {
				getLeTimeStamp(lecture, downloadInfo);
			} else {
				long currentTimeMillis = System.currentTimeMillis();
				// Estimated server time in seconds: with an offset of 10,000 ms and a local time
				// of 1,005,000 ms, code is 995.
				int code = (int) ((currentTimeMillis - timestamp) / 1000);
				Param param4 = new Param("",code);
				alist.add(param1);
				alist.add(param2);
				alist.add(param3);
				alist.add(param4);
				// 将字段排序
				Collections.sort(alist, new Comparator<Object>() {
					@Override
					public int compare(Object arg0, Object arg1) {
						Param a0 = (Param) arg0;
						Param a1 = (Param) arg1;
						return compareParams(a0, a1);
					}

					public int compareParams(Param a0, Param a1) {
						return a0.getKey().compareTo(a1.getKey());
					}

				});
				// The signature input is every sorted key and value concatenated, followed by the
				// stored signing key, hashed with MD5. The same code value is sent with the
				// request.
				StringBuffer stringBuffer = new StringBuffer();
				for (Param param : alist) {
					stringBuffer.append(param.getKey() + param.getValue());
				}
				stringBuffer.append(PreferenceUtils.getString(this,"letvSignaKey", ""));
				String md5 = Md5Util.md5(stringBuffer.toString());
				Call<LeTVPlayUrlBean> enqueue = LetvServiceFactory
						.getLetvService().getPlayUrl(lsUuId, lsVideoId, "",
								code, md5);
				enqueue.enqueue(new Callback<LeTVPlayUrlBean>() {
					@Override
					public void onResponse(Call<LeTVPlayUrlBean> call,
							Response<LeTVPlayUrlBean> response) {
						LeTVPlayUrlBean leTVPlayUrlBean = response.body();
						if (leTVPlayUrlBean != null) {
							// Only code 0 bodies are used: the video_2 main URL is Base64-decoded
							// and started as node 0. A null body, another code or a failure leaves
							// the entry WAITING.
							if (leTVPlayUrlBean.getCode() == 0) {
								String main_url = leTVPlayUrlBean.getData().getVideo_list().getVideo_2().getMain_url();
								main_url = new String(Base64.decode(main_url,64));
								downloadVideo(main_url, downloadInfo,0);
							}

						}

					}

					@Override
					public void onFailure(Call<LeTVPlayUrlBean> call,Throwable t) {
						Log.e("NewDownloadActivity", " getLeDownloadUrl: onFailure:"+ t.toString());
					}
				});
			}
		}
		

	}

	/**
	 * On a state-0 reply, stores local time minus the server timestamp under "letimestamp" and
	 * retries getLeDownloadUrl. Failures are only logged, so no retry follows.
	 */
	private void getLeTimeStamp(final Video.Lecture lecture,final DownloadInfo downloadInfo) {
		Call<BaseModle<TimestampBean>> call = ServiceFactory.getSignedService(this).getTimestamp();
		call.enqueue(new Callback<BaseModle<TimestampBean>>() {
			@Override
			public void onResponse(Call<BaseModle<TimestampBean>> call,
					Response<BaseModle<TimestampBean>> response) {
				BaseModle<TimestampBean> body = response.body();
				if (body != null) {
					if (body.getState() == 0) {
						long timestamp = body.getResInfo().getTimestamp();
						long currentTimeMillis = System.currentTimeMillis();
						PreferenceUtils.setLong(NewDownloadActivity.this,
								"letimestamp",
								(currentTimeMillis - timestamp));
						getLeDownloadUrl(lecture,downloadInfo);
					}
				}
			}

			@Override
			public void onFailure(Call<BaseModle<TimestampBean>> call,
					Throwable t) {
				Log.e("NewDownloadActivity", " getLeTimeStamp: onFailure:" + t.toString());
			}
		});

	}
	
	
	/**
	 * The four lifecycle overrides from here on only report to the networkbench agent before
	 * calling the superclass.
	 */
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		NBSEventTraceEngine.onPostCreateEvent(getClass().getSimpleName());
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onPostResume() {
		NBSEventTraceEngine.onPostResumeEvent(getClass().getSimpleName());
		super.onPostResume();
	}

	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getSimpleName());
		super.onStart();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getSimpleName());
		super.onStop();
	}
}
