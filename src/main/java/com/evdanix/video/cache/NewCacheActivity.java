/*
 * Lists cached courses with their lesson counts and sizes, a header bar for the active or first
 * queued download, and an edit mode for selecting and deleting cached courses. getDownloadData
 * rebuilds the rows from the course and video DAOs into cacheItemBenalist, which CacheListAdapter
 * reads on every call. Selection is held twice: in each CacheItem's checked flag and in checkmap,
 * keyed by diccodeId when it is not -1 and by courseId otherwise. onResume reloads the rows,
 * refreshes the header through updateDownloadingData and DownloadHolder, and starts a background
 * pass that matches stored download states to the files on disk. Download events reach the header
 * through HolderRefreshCallBack, which finds the holder through a weak reference stored as the
 * request's user tag. Deleting removes video files, video and course rows, and lecture note files
 * and rows, then clears checkmap and reloads.
 */
package com.evdanix.video.cache;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.evdanix.video.ResourceIds;
import com.evdanix.video.base.BaseActivity;
import com.evdanix.video.bean.DownLoadCourse;
import com.evdanix.video.bean.DownLoadVideo;
import com.evdanix.video.bean.LectureNotes;
import com.evdanix.video.callback.DownloadCallback;
import com.evdanix.video.config.VideoConstants;
import com.evdanix.video.db.DownloadCourseDao;
import com.evdanix.video.db.DownloadVideoDao;
import com.evdanix.video.db.LectureDao;
import com.evdanix.video.download.DownloadInfo;
import com.evdanix.video.download.DownloadManager;
import com.evdanix.video.download.DownloadService;
import com.evdanix.video.download.NewDownloadActivity;
import com.evdanix.video.utils.CacheFileUtils;
import com.evdanix.video.utils.FileUtils2;
import com.evdanix.video.utils.ImageUtils;
import com.evdanix.video.utils.StorageUtils;
import com.evdanix.video.utils.UrlHelper;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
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

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Set up through the BaseActivity hooks setContentLayout, initResources, initView, initOpration
 * and initListener; onClick handles every view registered with this activity as listener.
 */
@NBSInstrumented
/**
 * 新的缓存界面
 *
 */
public class NewCacheActivity extends BaseActivity implements TraceFieldInterface {

	private ListView lv_newcache;
	private TextView bar_title;
	private LinearLayout action_bar_back;
	private LinearLayout edit_ll;
	private TextView select_all, delete;
	private ImageView iv_allselected;
	private RelativeLayout rl_select_all, rl_delete,rl_all;
	
	private TextView back_title;
	private TextView tv_bar_right;
	private ImageView iv_bar_right;

	private TextView tv_download_title;
	public ProgressBar progressBar;
	public TextView tv_download_speed;
	private ImageView iv_paddingLine;
	public RelativeLayout download_stop_rl;
	public TextView tv_download_loading_num;
	private TextView tv_title_downloaded_num;
	private LinearLayout no_video_cache_ll;
	
	/**
	 * True while select-all is on; onClick, the item click handler and the adapter's getCount read
	 * it to pick the 取消/全选 text and the select-all icon.
	 */
	private boolean is_select_all = false;
	
	private Context mAppContext;	//获取context
	/**
	 * Placeholder image handed to ImageUtils.loadImageUri for each cover; set to null in
	 * onDestroy.
	 */
	private Drawable drawable;
	
	/**
	 * Every DownLoadCourse row from the last getDownloadData, including courses that no longer
	 * have downloaded videos.
	 */
	private List<DownLoadCourse> courseList;
	/**
	 * One row per course with at least one downloaded video; initDB replaces the list object and
	 * getDownloadData clears and refills it.
	 */
	private List<CacheItem> cacheItemBenalist;
	
	private CacheListAdapter cacheListAdapter;
	private DownloadCourseDao downLoadCourseDao;
	private DownloadVideoDao downLoadVideoDao;
	/**
	 * Sum of downloaded video counts over all stored courses from the last getDownloadData, shown
	 * in the 已缓存 title.
	 */
	private int cachefinsihNum = 0;
	
	public boolean hasExtSDCard = false;
	private DownloadManager downloadManager;
	/**
	 * Selection per course key: diccodeId when it is not -1, else courseId. Values survive reloads
	 * and the map is emptied only after a delete. getDownloadData adds a courseId entry for every
	 * listed course, so a course with a diccodeId has two entries and the map can hold more keys
	 * than there are rows.
	 */
	private HashMap<Integer,Boolean> checkmap =  new HashMap<Integer,Boolean>();

	/**
	 * Binds the header bar to one DownloadInfo; built on the first updateDownloadingData call that
	 * finds downloads, then only rebound.
	 */
	DownloadHolder downloadholder=null;
	private DownloadInfo ndownloadInfo=null;
	/**
	 * Static callback that ignores every update; initDownloadInterface installs it as the download
	 * manager observer.
	 */
	private static final DownloadCallback NO_OP_OBSERVER = new DownloadCallback() {
		@Override
		public void onUpdate(DownloadInfo downloadInfo) {
		}
		@Override
		public void onMessage(String s) {}
	};
	/**
	 * Created while the activity is constructed, so it runs on that thread's looper; message 200
	 * redraws the header and bindState also posts a delayed reload through it.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 200:
					// Message 200 is sent only from updateDownloadingData after downloadholder
					// already exists, so it is not null here.
					downloadholder.refreshView();
					break;

				default:
					break;
			}
		}
	};

	
	@Override
	public void setContentLayout() {
		setContentView(ResourceIds.LayoutIds.activity_newcache);
	}

	@Override
	public void initResources() {
		mAppContext=getApplicationContext();
		// downloadManager must be set before initDB, because initDB calls updateDownloadingData,
		// which reads it.
		downloadManager = DownloadService.getDownloader(mAppContext);
		hasExtSDCard = StorageUtils.hasExternalDir(mAppContext);//判断是否有外置内存卡
		initDB();
	}
	@Override
	public void initView() {
		bar_title = (TextView) findViewById(ResourceIds.IdRes.bar_title);
		back_title = (TextView) findViewById(ResourceIds.IdRes.back_title);
		
		tv_bar_right = (TextView) findViewById(ResourceIds.IdRes.tv_bar_right);
		iv_bar_right = (ImageView) findViewById(ResourceIds.IdRes.iv_bar_right);
		action_bar_back = (LinearLayout) findViewById(ResourceIds.IdRes.action_bar_back);
		rl_all=(RelativeLayout)findViewById(ResourceIds.IdRes.rl_all);
		edit_ll = (LinearLayout) findViewById(ResourceIds.IdRes.edit_ll);
		select_all = (TextView) findViewById(ResourceIds.IdRes.select_all);
		delete = (TextView) findViewById(ResourceIds.IdRes.delete);
		iv_allselected = (ImageView) findViewById(ResourceIds.IdRes.iv_allselected);
		rl_select_all = (RelativeLayout) findViewById(ResourceIds.IdRes.rl_select_all);
		rl_delete = (RelativeLayout) findViewById(ResourceIds.IdRes.rl_delete);
		lv_newcache = (ListView) findViewById(ResourceIds.IdRes.lv_newcache);
		no_video_cache_ll=(LinearLayout)findViewById(ResourceIds.IdRes.no_video_cache_ll);

		tv_download_title = (TextView) findViewById(ResourceIds.IdRes.tv_download_title);
		progressBar = (ProgressBar) findViewById(ResourceIds.IdRes.download_pro);
		tv_download_speed = (TextView) findViewById(ResourceIds.IdRes.tv_download_speed);
		download_stop_rl=(RelativeLayout)findViewById(ResourceIds.IdRes.download_stop_rl_c);
		iv_paddingLine=(ImageView)findViewById(ResourceIds.IdRes.iv_paddingline);
		tv_download_loading_num = (TextView) findViewById(ResourceIds.IdRes.download_loading_num);
		tv_title_downloaded_num = (TextView) findViewById(ResourceIds.IdRes.tv_title_downloaded_num);
	}
	@Override
	public void initOpration() {
		drawable = getResources().getDrawable(ResourceIds.DrawableRes2.ssx_video);
		bar_title.setText("缓存管理");
		tv_bar_right.setText("编辑");
		iv_bar_right.setVisibility(View.INVISIBLE);
		back_title.setText("   ");
		// Runs before the adapter exists, so the header is set up first; the list is attached on
		// the next lines.
		updateDownloadingData();
		cacheListAdapter = new CacheListAdapter(mAppContext);
		lv_newcache.setAdapter(cacheListAdapter);
		lv_newcache.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				
				// In edit mode a tap toggles the row's selection; outside edit mode it opens the
				// course's cached lessons.
				if(edit_ll.getVisibility() == View.VISIBLE){
					if (cacheItemBenalist.get(position).isChecked()) {
						cacheItemBenalist.get(position).setChecked(false);
					}else{
						cacheItemBenalist.get(position).setChecked(true);
					}
					// Picks the checkmap key the same way getView and the delete confirm do:
					// diccodeId unless it is -1, then courseId.
					if(cacheItemBenalist.get(position).getCourse().getDiccodeId() != -1){
						if(checkmap.get(cacheItemBenalist.get(position).getCourse().getDiccodeId())){
							checkmap.put(cacheItemBenalist.get(position).getCourse().getDiccodeId(), false);
						}else{
							checkmap.put(cacheItemBenalist.get(position).getCourse().getDiccodeId(), true);
						}
					}else{
						if(checkmap.get(cacheItemBenalist.get(position).getCourse().getCourseId())){
							checkmap.put(cacheItemBenalist.get(position).getCourse().getCourseId(), false);
						}else{
							checkmap.put(cacheItemBenalist.get(position).getCourse().getCourseId(), true);
						}	
					}	
						// Counts +1 for each checked row and -1 for each unchecked one, reading the
						// row's own key in checkmap. It equals getCount() only when every row shares
						// one value. For example, with 3 rows, all true gives 3 and all false gives -3.
						int unSelectNum=0;
						for (CacheItem rowItem : cacheItemBenalist) {
							boolean val = rowItem.getCourse().getDiccodeId() != -1 ? checkmap.get(rowItem.getCourse().getDiccodeId()) : checkmap.get(rowItem.getCourse().getCourseId());
							if(val){
								unSelectNum+=1;
							}else{
								unSelectNum-=1;
							}
						}
						// When every row shares one value, all CacheItem flags and all checkmap
						// entries, including entries for ids that are not row keys, are set to
						// that value. A mixed selection, for example 2 of 3 rows checked giving 1,
						// only turns select-all off and keeps each row's own choice.
						if ((unSelectNum>0&&unSelectNum==cacheListAdapter.getCount())||(unSelectNum<0&&Math.abs(unSelectNum)==cacheListAdapter.getCount())) {
							if(unSelectNum>0){
								select_all.setText("取消");
								iv_allselected.setImageResource(ResourceIds.DrawableRes2.dquancuan_13x);
								is_select_all = true;
								for (CacheItem item : cacheItemBenalist) {
									item.setChecked(true);
								}
								Iterator iteri = checkmap.entrySet().iterator();
								while (iteri.hasNext()) {
									Map.Entry entry = (Map.Entry) iteri.next();
									Object key = entry.getKey();
									checkmap.put((Integer) key, true);
								}
							}else{
								select_all.setText("全选");
								iv_allselected.setImageResource(ResourceIds.DrawableRes2.dquancuan_23x);
								is_select_all = false;
								for (CacheItem item : cacheItemBenalist) {
									item.setChecked(false);
								}
								Iterator iteri = checkmap.entrySet().iterator();
								while (iteri.hasNext()) {
									Map.Entry entry = (Map.Entry) iteri.next();
									Object key = entry.getKey();
									checkmap.put((Integer) key, false);
								}	
							}
						}else{
							select_all.setText("全选");
							iv_allselected.setImageResource(ResourceIds.DrawableRes2.dquancuan_23x);
							is_select_all = false;
						}
					// getView reads checkmap for the select icons, so the rows must be redrawn
					// after any toggle.
					cacheListAdapter.notifyDataSetChanged();
				}else{
					// The detail screen gets the course's diccodeId, courseId and skuId; diccodeId
					// may be -1.
					Intent intent = new Intent(NewCacheActivity.this,NewHasCacheActivity.class);
					intent.putExtra("diccodeId",cacheItemBenalist.get(position).getCourse().getDiccodeId());
					intent.putExtra("courseId",cacheItemBenalist.get(position).getCourse().getCourseId());
					intent.putExtra("skuId", cacheItemBenalist.get(position).getCourse().getSkuId());
					startActivity(intent);
				}
				NBSEventTraceEngine.onItemClickExit();
			}
			
		});
		
	}
	@Override
	public void initListener() {
		action_bar_back.setOnClickListener(this);
		tv_bar_right.setOnClickListener(this);
		rl_select_all.setOnClickListener(this);
		rl_delete.setOnClickListener(this);
		download_stop_rl.setOnClickListener(this);
	}
	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (v.getId() == ResourceIds.IdRes.action_bar_back) {
			finish();
		}else if(v.getId() == ResourceIds.IdRes.download_stop_rl_c){
			startActivity(new Intent(NewCacheActivity.this,NewDownloadActivity.class));
		}else if(v.getId() ==ResourceIds.IdRes.tv_bar_right){
			// Leaving edit mode keeps the current selection; the select_all text is restored from
			// is_select_all. The redraw below shows or hides the per-row select icons, since
			// getView checks edit_ll's visibility.
			if (edit_ll.getVisibility() == View.VISIBLE) {
				edit_ll.setVisibility(View.GONE);
				if(!is_select_all){ //未全选，设置成全选
					select_all.setText("全选");
				}else{
					select_all.setText("取消");
				}
				tv_bar_right.setText("编辑");	
			}else{
				edit_ll.setVisibility(View.VISIBLE);
				tv_bar_right.setText("完成");		
			}
			cacheListAdapter.notifyDataSetChanged();
		}else if(v.getId() == ResourceIds.IdRes.rl_select_all){
			// Toggles every checkmap entry, not only the row keys, along with every CacheItem
			// flag.
			if(!is_select_all){
				select_all.setText("取消");
				iv_allselected.setImageResource(ResourceIds.DrawableRes2.dquancuan_13x);
				is_select_all = true;
				for (CacheItem item : cacheItemBenalist) {
					item.setChecked(true);
				}
				Iterator iter = checkmap.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry entry = (Map.Entry) iter.next();
					Object key = entry.getKey();
					checkmap.put((Integer) key, true);
				}
			}else{
				select_all.setText("全选");
				iv_allselected.setImageResource(ResourceIds.DrawableRes2.dquancuan_23x);
				is_select_all = false;
				for (CacheItem item : cacheItemBenalist) {
					item.setChecked(false);
				}
				Iterator iter = checkmap.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry entry = (Map.Entry) iter.next();
					Object key = entry.getKey();
					checkmap.put((Integer) key, false);
				}	
			}
			cacheListAdapter.notifyDataSetChanged();
		}else if(v.getId()== ResourceIds.IdRes.rl_delete){
			// The confirm dialog opens only when at least one checkmap value is true; with nothing
			// selected a toast is shown instead.
			boolean unSelect=false;
			Iterator iter = checkmap.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				boolean val = (Boolean) entry.getValue();
				if(val){
					unSelect=true;
					break;
				}
			}
			if(unSelect){
				openDialog();
			}else{
				Toast toast = Toast.makeText(NewCacheActivity.this, "没有数据可以删除", Toast.LENGTH_SHORT);
				if (!(toast instanceof Toast)) {
					toast.show();
				} else {
					VdsAgent.showToast((Toast) toast);
				}
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilds the DAOs, rows and header each time the screen returns, so deletions or
		// downloads made on other screens appear.
		initDB();
		// The edit button shows only when rows exist; the empty-state view stays hidden while any
		// download is still queued.
		if(cacheItemBenalist.size()>0){
			tv_bar_right.setVisibility(View.VISIBLE);
			no_video_cache_ll.setVisibility(View.GONE);
		}else{
			tv_bar_right.setVisibility(View.GONE);
			if( downloadManager.getCount()>0){
				no_video_cache_ll.setVisibility(View.GONE);
			}else{
				no_video_cache_ll.setVisibility(View.VISIBLE);
			}	
		}
		initDownloadInterface();
	}

	/**
	 * 数据库初始化
	 */
	private void initDB() {
		// The DAOs are created again on every call, from initResources and from onResume.
		downLoadCourseDao = new DownloadCourseDao(NewCacheActivity.this);
		downLoadVideoDao = new DownloadVideoDao(NewCacheActivity.this);

		// A new list object is set here; the adapter reads the field on each call, so it picks up
		// the new list.
		cacheItemBenalist = new ArrayList<CacheItem>();
		getDownloadData();
		// cacheListAdapter is still null when initDB runs before initOpration has created it.
		if(null!=cacheListAdapter) //判空
		{
			cacheListAdapter.notifyDataSetChanged();
		}	
		updateDownloadingData();		
	}

	/**
	 * 更新正在下载数据
	 */
	private void updateDownloadingData() {

		// The header bar shows only while the manager holds downloads; the iv_paddingLine null
		// check skips all view work if this runs before initView has found the views.
		if (downloadManager.getCount() > 0 && iv_paddingLine != null) {
			download_stop_rl.setVisibility(View.VISIBLE);
			iv_paddingLine.setVisibility(View.VISIBLE);
			// Picks the last download in LOADING state. If none is loading, it falls back to the
			// first queued download. The pick is made afresh on every call.
			ndownloadInfo=null;
			for(DownloadInfo downloadInfo:downloadManager.getDownloadInfos()){
				if(downloadInfo.getState() == HttpHandler.State.LOADING){
					ndownloadInfo=downloadInfo;
				}
			}
			if(ndownloadInfo==null) {
				ndownloadInfo = downloadManager.getDownloadInfo(0);
			}
			// The first time, the holder is built and drawn at once; later calls rebind it and
			// send message 200 so the redraw goes through the handler.
			if(downloadholder==null){
				downloadholder=new DownloadHolder(ndownloadInfo);
				downloadholder.bindState();
			}else{
				if(ndownloadInfo!=null){
					downloadholder.setDownloadInfo(ndownloadInfo);
					handler.sendEmptyMessage(200);
				}
			}
			// Redirects the chosen download's request events to this screen: the inner callback
			// becomes a HolderRefreshCallBack and the user tag a weak reference to the holder.
			if(ndownloadInfo!=null){
				HttpHandler<File> handler1 = ndownloadInfo.getHandler();
				if(handler1!=null) {
					RequestCallBack<File> callBack = handler1.getRequestCallBack();
					if (callBack instanceof DownloadManager.DownloadRequestCallBack) {
						DownloadManager.DownloadRequestCallBack requestCallBack = (DownloadManager.DownloadRequestCallBack) callBack;
						requestCallBack.setCallBack(new HolderRefreshCallBack());
					}
					// A weak reference lets the running request hold the holder, and through it
					// this activity, without keeping it alive.
					callBack.setUserTag(new WeakReference<DownloadHolder>(downloadholder));
				}
			}
		} else {
			if (iv_paddingLine != null) {
				download_stop_rl.setVisibility(View.GONE);
				iv_paddingLine.setVisibility(View.GONE);
			}
		}
		// The downloaded count title is set whether or not the header bar is shown.
		if (tv_title_downloaded_num != null) {
			tv_title_downloaded_num.setText("已缓存（" + cachefinsihNum + "）");
		}
	}

	/**
	 * 获取缓存数据
	 */
	
	private void getDownloadData() {
		cacheItemBenalist.clear(); // 移除类容, 便于重新添加.
		courseList = downLoadCourseDao.queryAll();
		// The total restarts at zero because every course's count is added again below.
		cachefinsihNum=0;
		if (courseList != null && courseList.size() > 0) {
			Log.e("NewCacheActivity", " getDownloadData courseList size:" + courseList.size());
			for (DownLoadCourse downLoadCourse : courseList) {
				double coursesize = 0;
				int count=0;
				// Courses with a diccodeId are counted by diccode or course; others only by
				// courseId.
				if(downLoadCourse.getDiccodeId()!= -1){
					count = downLoadVideoDao.countDownloadedByDiccodeOrCourse(downLoadCourse.getDiccodeId(), downLoadCourse.getCourseId());
				}else{
					count = downLoadVideoDao.countDownloadedByCourse(downLoadCourse.getCourseId());
				}
				// A course with no downloaded videos gets no row but still adds 0 to
				// cachefinsihNum.
				if (count > 0) {//去除已经删除的课程
					if(downLoadCourse.getDiccodeId() != -1){
						// Size is the diccode's total stored video size (only when a diccodeId
						// exists) plus the course's cache size from CacheFileUtils; for example
						// 300 plus 12.5 gives 312.5, shown as "312.50MB".
						coursesize=downLoadVideoDao.totalVideoSize(downLoadCourse.getDiccodeId());
					}
					coursesize +=CacheFileUtils.getCourseCacheSize(mAppContext,String.valueOf(downLoadCourse.getCourseId()));
					cacheItemBenalist.add(new CacheItem(downLoadCourse,null,false,1,count,coursesize));	
					// An existing checkmap value is written back unchanged and a new key starts
					// false, so a reload keeps the user's selection.
					if(downLoadCourse.getDiccodeId() != -1){
						Boolean d=checkmap.get(downLoadCourse.getDiccodeId());
						if(d!=null){
							checkmap.put(downLoadCourse.getDiccodeId(), checkmap.get(downLoadCourse.getDiccodeId()));
						}else{
							checkmap.put(downLoadCourse.getDiccodeId(), false);
						}
					}
					Boolean u=checkmap.get(downLoadCourse.getCourseId());
					if( u!=null){
						checkmap.put(downLoadCourse.getCourseId(),checkmap.get(downLoadCourse.getCourseId()));
					}else{
						checkmap.put(downLoadCourse.getCourseId(), false);
					}	
				}	
				cachefinsihNum+=count;
			}		
		}
	}
	
	/**
	 * Treats the size as megabytes: 0 gives "0MB", 512.5 gives "512.50MB", 1024 itself stays
	 * "1024.00MB", and 1536 is divided by 1024 to give "1.50GB".
	 */
	private String formatSizeNum(double filesize){
		double totalfilesize=0.0;
		String formatStr;
		String sizestr="";
		totalfilesize=filesize;
		if(totalfilesize==0.0){
			sizestr="0MB";
		}else if(totalfilesize>1024){
			// 数据格式化
			DecimalFormat df = new DecimalFormat("0.00");
			formatStr = df.format(totalfilesize/1024.0);
			sizestr=formatStr+"GB";
		}else{
			// 数据格式化
			DecimalFormat df = new DecimalFormat("0.00");
			formatStr = df.format(totalfilesize);
			sizestr=formatStr+"MB";
		}
		return sizestr;
	}
	
	/**
	 * 根据科目id，删除已经下载的视频
	 * @param diccodeId
	 */
	private void deleteFileAndDBbyDicId(int diccodeId) {
		// 删除视频
		List<DownLoadVideo> videos = downLoadVideoDao.getDownloadedByDiccode(diccodeId);
		for (DownLoadVideo video : videos) {
			String videoFilePath = video.getFilePath();
			Log.e("NewCacheActivity", " deleteFileAndDBbyDicId videoFilePath:" + videoFilePath + " videoId:" + video.getId());
			FileUtils2.deleteFileIfExists(videoFilePath);
			downLoadVideoDao.deleteByDuiaId(video.getDuiaId());
		}
		// 删除课程id
		downLoadCourseDao.deleteByDicCode(diccodeId);

		// 删除数据库讲义
		List<LectureNotes> ns = LectureDao.getInstance().getNotesByCourseId(mAppContext, diccodeId);
		for (LectureNotes lectureNotes : ns) {
			String lectureFilePath = lectureNotes.getSavePath();
			if(!TextUtils.isEmpty(lectureFilePath)){
				FileUtils2.deleteFileIfExists(lectureFilePath);
				Log.e("NewCacheActivity", " deleteFileAndDBbyDicId lectureFilePath:" + lectureFilePath + " 讲义id:" + lectureNotes.getId());
				LectureDao.getInstance().deleteNotes(mAppContext, lectureNotes);
			}
		}
	}
	/**
	 * 根据课程id，删除已经下载的视频
	 * @param cId 课程ID
	 */
	private void deleteFileAndDBbyCourseId(int cId) {
		// 删除视频
		List<DownLoadVideo> videos = downLoadVideoDao.getDownloadedByCourseId(cId);
		for(DownLoadVideo video:videos){
			String videoFilePath=video.getFilePath();
			FileUtils2.deleteFileIfExists(videoFilePath);
			Log.e("NewCacheActivity", " deleteFileAndDBbyCourseId videoFilePath:" + videoFilePath+" videoId:"+video.getId());
			downLoadVideoDao.deleteByDuiaId(video.getDuiaId());
		}
		
		downLoadCourseDao.deleteByCourseId(cId);
		
		// 删除数据库讲义
		List<LectureNotes>ns=LectureDao.getInstance().getNotesByCourseId(mAppContext, cId);
		for (LectureNotes lectureNotes:ns) {
			String lectureFilePath=lectureNotes.getSavePath();
			if(!TextUtils.isEmpty(lectureFilePath)){
				FileUtils2.deleteFileIfExists(lectureFilePath);
				Log.e("NewCacheActivity", " deleteFileAndDBbyCourseId lectureFilePath:" + lectureFilePath + " 讲义id:" + lectureNotes.getId());
				LectureDao.getInstance().deleteNotes(mAppContext, lectureNotes);
			}
			
		}

	}
	/**
	 * Delete confirmation popup; rebuilt on each openDialog call and read by its button listeners.
	 */
	private PopupWindow popDialog = null;

	/**
	 * 打开dialog
	 */
	private void openDialog() {
		View pop_view = LayoutInflater.from(this).inflate(ResourceIds.LayoutIds.dialog_cacheactdelete, null);
		TextView pop_confirm_tv = (TextView) pop_view.findViewById(ResourceIds.IdRes.pop_confirm_tv);
		TextView pop_concel_tv = (TextView) pop_view.findViewById(ResourceIds.IdRes.pop_concel_tv);
		// A full-screen popup shown at 0,0 over rl_all, so the dialog layout covers the whole
		// screen.
		popDialog = new PopupWindow(pop_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		View parentView = findViewById(ResourceIds.IdRes.rl_all);
		if (!(popDialog instanceof PopupWindow)) {
			popDialog.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
		} else {
			VdsAgent.showAtLocation((PopupWindow) popDialog, parentView, Gravity.NO_GRAVITY, 0, 0);
		}

		// Cancel only closes the popup; the selection stays as it was.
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
		pop_confirm_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				NBSEventTraceEngine.onClickEventEnter(v, this);
				popDialog.dismiss();
				// Each row is deleted by the same key choice used when toggling: diccodeId unless
				// it is -1, then courseId.
				for (CacheItem item : cacheItemBenalist) {
					if (item.getCourse() != null) {
						if (item.getCourse().getDiccodeId()!=-1) {
							if(checkmap.get(item.getCourse().getDiccodeId())){
								deleteFileAndDBbyDicId(item.getCourse().getDiccodeId());
							}
						}else{
							if(checkmap.get(item.getCourse().getCourseId())){
								deleteFileAndDBbyCourseId(item.getCourse().getCourseId());
							}
						}
	
					} else {
						// A row without a course uses key -1 and clears the whole download queue.
						// num is read once, and each pass reads index 0, relying on
						// deleteDownloadAt(0) removing the front entry.
						if(checkmap.get(-1)){
							int num=downloadManager.getCount();
							for(int i=0;i<num;i++){
								try {
									// The video row is deleted by the front download's video id
									// before the download itself; a DbException prints its stack
									// trace and the loop goes on.
									downLoadVideoDao.deleteByDuiaId(Integer.valueOf(downloadManager.getDownloadInfo(0).getVideoId()));
									downloadManager.deleteDownloadAt(0);
								} catch (DbException e) {
									e.printStackTrace();
								}
							}
						}
					}	
					
				}
				// Once cleared, getDownloadData adds every remaining key back as false.
				checkmap.clear();
				is_select_all = false;
				select_all.setText("全选");
				iv_allselected.setImageResource(ResourceIds.DrawableRes2.dquancuan_23x);
				getDownloadData();
				cacheListAdapter.notifyDataSetChanged();
				if (tv_title_downloaded_num != null) {
					tv_title_downloaded_num.setText("已缓存（" + cachefinsihNum + "）");
				}
				// After a delete the edit button also stays visible while downloads are queued,
				// and the empty-state view shows only when there are neither rows nor downloads.
				if(cacheItemBenalist.size()>0 ||  downloadManager.getCount()>0){
					tv_bar_right.setVisibility(View.VISIBLE);
					no_video_cache_ll.setVisibility(View.GONE);
				}else{
					tv_bar_right.setVisibility(View.GONE);
					no_video_cache_ll.setVisibility(View.VISIBLE);
				}	
				Toast toast = Toast.makeText(NewCacheActivity.this, "删除完毕", Toast.LENGTH_SHORT);
				if (!(toast instanceof Toast)) {
					toast.show();
				} else {
					VdsAgent.showToast((Toast) toast);
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Drops the placeholder drawable before the base class tears down.
		drawable=null;
		super.onDestroy();
	}

	/**
	 * 数据库文件状态更新
	 * 
	 */
	private void initDownloadInterface(){
		// Aligns stored states with the disk on a background thread: a video marked "true" whose
		// file is missing becomes "1", and one marked "1" whose file exists becomes "true". The
		// thread is not awaited, so the list may draw before it finishes.
		Thread thread=new Thread(new Runnable() {  //形成匿名内部类，执行该线程内容  
			@Override
		    public void run(){ 
				List<DownLoadVideo> videos = downLoadVideoDao.getAllVideos();
				for (DownLoadVideo video : videos) {
					File file;file=new File(video.getFilePath());

					if(!file.exists() && video.getDownloadState().equals("true")){
						downLoadVideoDao.updateDownloadState(video.getDuiaId(), "1");
					}
					if(file.exists()&&video.getDownloadState().equals("1")){
						downLoadVideoDao.updateDownloadState(video.getDuiaId(), "true");
					}
				}
		    } 
		});  
		thread.start(); 
		// The manager's observer is replaced on each resume by the empty callback; header updates
		// arrive through HolderRefreshCallBack instead.
		downloadManager.setObserver(NO_OP_OBSERVER);
	}
	/**
	 * Static, so it holds no reference to the activity; every request event just redraws the
	 * holder it finds through the weak user tag, and does nothing if the tag is unset or the
	 * holder has been collected.
	 */
	private static class HolderRefreshCallBack extends RequestCallBack<File> {

		@SuppressWarnings("unchecked")
		private void refreshHolder() {
			if (userTag != null) {
				WeakReference<DownloadHolder> tag = (WeakReference<DownloadHolder>) userTag;
				DownloadHolder holder = tag.get();
				if (holder != null) {
					holder.bindState();
				}
			}
		}

		@Override
		public void onStart() {
			refreshHolder();
		}

		@Override
		public void onLoading(long total, long current, boolean isUploading) {
			refreshHolder();
		}

		@Override
		public void onSuccess(ResponseInfo<File> responseInfo) {
			refreshHolder();
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			refreshHolder();
		}

		@Override
		public void onCancelled() {
			refreshHolder();
		}
	}

	/**
	 * Draws the header bar for one DownloadInfo using the activity's views and downloadManager;
	 * refreshView draws progress, while bindState also handles each request state.
	 */
	public class DownloadHolder {
		private DownloadInfo downloadInfo;

		public DownloadHolder(DownloadInfo downloadInfo) {
			this.downloadInfo = downloadInfo;
		}

		public void setDownloadInfo(DownloadInfo downloadInfo){
			this.downloadInfo=downloadInfo;
		}

		public void refreshView() {
			// The label reads 正在缓存 only while the shown download is LOADING and 已经暂停 otherwise,
			// each with the manager's full download count.
			tv_download_title.setText(downloadInfo.getFileName());
			if(downloadInfo.getState() == HttpHandler.State.LOADING){
				tv_download_loading_num.setText("正在缓存（" + downloadManager.getCount() + "）");
			}else{
				tv_download_loading_num.setText("已经暂停（" + downloadManager.getCount() + "）");
			}
			if (downloadInfo.getFileLength() > 0) {
				tv_download_speed.setVisibility(View.VISIBLE);
				// Percent done in whole numbers: 5,242,880 of 20,971,520 bytes gives 524,288,000 /
				// 20,971,520 = 25.
				int currentProgress = (int) (downloadInfo.getProgress() * 100L / downloadInfo.getFileLength());
				progressBar.setProgress(currentProgress);
		
				// Downloaded bytes become megabytes with decimals, but the total is cut to whole
				// megabytes first; 5,242,880 of 20,971,520 bytes shows "5.00M/20.00M".
				double formatstr1=downloadInfo.getProgress()/1024.0/1024.0;
				int fsize=(int)(downloadInfo.getFileLength()/1024/1024);
				// 数据格式化
				DecimalFormat df2 = new DecimalFormat("0.00");
				String sspeed = df2.format(formatstr1);
				String fsize2=df2.format(fsize);
				if(sspeed.equals(".00")){
					sspeed="0";
				}
				String mspeed=sspeed+"M/"+fsize2+"M";
				tv_download_speed.setText(mspeed);
			} else {
				// With no known file length, the progress bar is reset and only the file name is
				// shown.
				tv_download_speed.setVisibility(View.GONE);
				progressBar.setProgress(0);
				showTitle();
			}
		}

		/**
		 * Redraws first, then adjusts for the state; only STARTED and LOADING make the speed text
		 * visible again.
		 */
		public void bindState() {
			refreshView();
			HttpHandler.State state = downloadInfo.getState();
			switch (state) {
			case WAITING:
				break;
			case STARTED:
				tv_download_speed.setVisibility(View.VISIBLE);
				break;
			case LOADING:
				tv_download_speed.setVisibility(View.VISIBLE);
				break;
			case CANCELLED:
				showTitle();
				break;
			case SUCCESS:
				// On success the rows and empty-state views are rebuilt from the database, and
				// 1500 ms later updateDownloadingData picks the next download to show.
				tv_download_loading_num.setText("正在下载（" + downloadManager.getCount() + "）");
				downloadInfo.setState(HttpHandler.State.SUCCESS);
				getDownloadData();
				cacheListAdapter.notifyDataSetChanged();
					if(cacheItemBenalist.size()>0){
						tv_bar_right.setVisibility(View.VISIBLE);
						no_video_cache_ll.setVisibility(View.GONE);
					}else{
						tv_bar_right.setVisibility(View.GONE);
						if( downloadManager.getCount()>0){
							no_video_cache_ll.setVisibility(View.GONE);
						}else{
							no_video_cache_ll.setVisibility(View.VISIBLE);
						}						
					}
					//更新下载数据
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							updateDownloadingData();
						}
					},1500);
				break;
			case FAILURE:
				showTitle();
				break;
			default:
				showTitle();
				break;
			}
		}
		private void showTitle() {
			tv_download_title.setText(downloadInfo.getFileName());
		}
	}
	
	
	/**
	 * One list row: its course, selection flag, view type, downloaded lesson count and size.
	 * getDownloadData builds rows with a null downloadInfo, checked false and type 1.
	 */
	public class CacheItem {

		private DownLoadCourse course;
		private DownloadInfo downloadInfo;
		private boolean checked = false;
		private int type;
		private int count;
		private double size;
		/**
		 * 缓存
		 */
		public CacheItem(DownLoadCourse course,DownloadInfo downloadInfo,boolean checked,int type,int count,double size) {
			this.course=course;
			this.downloadInfo=downloadInfo;
			this.checked = checked;
			this.type = type;
			this.count = count;
			this.size = size;
		}

		public DownLoadCourse getCourse() {
			return course;
		}

		public boolean isChecked() {
			return checked;
		}

		public void setChecked(boolean checked) {
			this.checked = checked;
		}

		public int getType() {
			return type;
		}

		/**
		 * Downloaded lesson count for the course, shown as 已缓存n节.
		 */
		public int getCount2() {
			return count;
		}

		public double getSize() {
			return size;
		}
	}
	/**
	 * Row view references, found once per inflated row and kept as the row view's tag.
	 */
	public class ItemViewHolder {
		public ImageView selectIcon;
		public TextView titleView;
		public TextView countView;
		public TextView sizeView;
		public RelativeLayout statusLayout;
		public SimpleDraweeView coverImage;
	}
	
	/**
	 * Shows cacheItemBenalist and reads checkmap, edit_ll and is_select_all from the activity
	 * directly.
	 */
	private class CacheListAdapter extends BaseAdapter {
		private final Context context;
		private final LayoutInflater inflater;

		private CacheListAdapter(Context context) {
			this.context = context;
			inflater = LayoutInflater.from(this.context);
		}

		/**
		 * Besides returning the size, each call enables or disables the select-all and delete
		 * buttons and resets the select-all icon, so an empty list leaves both buttons
		 * unclickable.
		 */
		@Override
		public int getCount() {
					
			if(cacheItemBenalist.size()==0){
				rl_select_all.setClickable(false);
				rl_delete.setClickable(false);
				iv_allselected.setImageResource(ResourceIds.DrawableRes2.dquancuan_23x);
			}else{
				rl_select_all.setClickable(true);
				rl_delete.setClickable(true);
				if(is_select_all){	
					iv_allselected.setImageResource(ResourceIds.DrawableRes2.dquancuan_13x);
				}else{
					iv_allselected.setImageResource(ResourceIds.DrawableRes2.dquancuan_23x);
				}
			}					
			return cacheItemBenalist.size() ;
		}

		@Override
		public Object getItem(int position) {
			 return   cacheItemBenalist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Returns the row's stored type, 1 for rows from getDownloadData, which lies inside the 2
		 * types that getViewTypeCount allows.
		 */
		@Override
		public int getItemViewType(int position) {
			return cacheItemBenalist.get(position).getType();
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemViewHolder viewHolder = null;
			// A new row view is inflated and its children found only when no recycled view is
			// given; otherwise the stored holder is reused.
			if (null == convertView) {
				convertView = inflater.inflate(ResourceIds.LayoutIds.item_cachelv, null);
				viewHolder = new ItemViewHolder();
				viewHolder.selectIcon = (ImageView) convertView.findViewById(ResourceIds.IdRes.iv_cahcelv_itemSelect);
				viewHolder.titleView = (TextView) convertView.findViewById(ResourceIds.IdRes.tv_cachelv_title);
				viewHolder.sizeView = (TextView) convertView.findViewById(ResourceIds.IdRes.tv_cachelv_size);
				viewHolder.countView = (TextView) convertView.findViewById(ResourceIds.IdRes.tv_cachelv_number);
				viewHolder.statusLayout = (RelativeLayout) convertView.findViewById(ResourceIds.IdRes.download_stop_rl);
				viewHolder.coverImage = (SimpleDraweeView) convertView.findViewById(ResourceIds.IdRes.iv_cahcelv_itemImage);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ItemViewHolder) convertView.getTag();
			}
		
			// Select icons show only in edit mode, with the checked or unchecked image taken from
			// checkmap under the row's key.
			if(edit_ll.getVisibility() == View.VISIBLE){
				if(cacheItemBenalist.get(position).getCourse().getDiccodeId()!= -1){
					if(checkmap.get(cacheItemBenalist.get(position).getCourse().getDiccodeId())){
						viewHolder.selectIcon.setImageResource(ResourceIds.DrawableRes2.kchc_1_3x);
					}else{
						viewHolder.selectIcon.setImageResource(ResourceIds.DrawableRes2.kchc_2_3x);
					}	
				}else{
					if(checkmap.get(cacheItemBenalist.get(position).getCourse().getCourseId())){
						viewHolder.selectIcon.setImageResource(ResourceIds.DrawableRes2.kchc_1_3x);
					}else{
						viewHolder.selectIcon.setImageResource(ResourceIds.DrawableRes2.kchc_2_3x);
					}	
				}	
				viewHolder.selectIcon.setVisibility(View.VISIBLE);
			}else{
				viewHolder.selectIcon.setVisibility(View.GONE);	
			}
			
			viewHolder.titleView.setText(cacheItemBenalist.get(position).getCourse().getDiccodeName());
			viewHolder.countView.setText("已缓存" + cacheItemBenalist.get(position).getCount2() + "节");
			String sizeText = formatSizeNum(cacheItemBenalist.get(position).getSize());
			viewHolder.sizeView.setText(sizeText);
			// The size text is hidden when the host package is com.evdanix.duiaapp.
			if(getPackageName().equals("com.evdanix.duiaapp")){
				viewHolder.sizeView.setVisibility(View.GONE);
			}
			Uri uri;
			// When VideoConstants.typeFunction is 1 the picture path is joined to a fixed image
			// host before UrlHelper; otherwise the path is passed to UrlHelper as it is.
			if(VideoConstants.typeFunction == 1){
				uri=Uri.parse(UrlHelper.getUrl("http://images.example" + cacheItemBenalist.get(position).getCourse().getPicpath()));
			}else{
				uri=Uri.parse(UrlHelper.getUrl(cacheItemBenalist.get(position).getCourse().getPicpath()));
			}
			viewHolder.coverImage.setImageURI(uri);
			// The cover loads through ImageUtils with the placeholder drawable and center-crop
			// scaling, sized to the image view's current width and height.
			ImageUtils.loadImageUri(NewCacheActivity.this,viewHolder.coverImage,uri,viewHolder.coverImage.getWidth(),viewHolder.coverImage.getHeight(),null,drawable,false,0,0,0,ScalingUtils.ScaleType.CENTER_CROP,null);
			return convertView;
		}
	}
	/**
	 * Each lifecycle hook below reports to the NBS tracing agent before calling the base class.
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
