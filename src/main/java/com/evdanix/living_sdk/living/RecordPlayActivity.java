/*
 * Plays a recorded class replay in a draggable video and document player and keeps the seek bar,
 * chapter outline and chat list in step with playback. create() starts a repeating statistics
 * timer, reads the launch intent, then builds the share, player and source setup in that order.
 * Player events arrive as messages on mPlayerHandler, which updates position, duration and chapter
 * states. The flags RECORDPLAYING and RECORDPLAYED, with recordPosition and recordDuration, are
 * shared by the handler, the seek bar callbacks, playerControl and the lifecycle methods. onStop
 * saves progress to history, resumeRecord reads it back, and leave() releases the player and sends
 * final viewing statistics.
 */
package com.evdanix.living_sdk.living;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import com.evdanix.config.app.settings.DuiaAppConfig;
import com.evdanix.living_sdk.R;
import com.evdanix.living_sdk.living.cache.HistoryRecord;
import com.evdanix.living_sdk.living.cache.LivingCache;
import com.evdanix.living_sdk.living.cache.VideoTongji;
import com.evdanix.living_sdk.living.chat.vod.VodChatMessageItem;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKBufferView;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKControlView;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKPlayLoadingView;
import com.evdanix.living_sdk.living.ui.control.click.DuiaChooseInterface;
import com.evdanix.living_sdk.living.ui.share.ShareControl;
import com.evdanix.living_sdk.living.ui.vod.chatbiz.VODFragmentContract;
import com.evdanix.living_sdk.living.ui.vod.vodplay.PlayControlProxy;
import com.evdanix.living_sdk.living.ui.vod.vodplay.VodGeenSeenPlayer;
import com.evdanix.living_sdk.living.util.LivingUtil;
import com.evdanix.living_sdk.living.util.RecordHistoryUtils;
import com.evdanix.living_sdk.living.util.RecordPlayHistoryUtils;
import com.evdanix.living_sdk.living.util.StringUtils;
import com.evdanix.living_sdk.living.util.TimeCount;
import com.evdanix.living_sdk.living.util.TimeUtils;
import com.evdanix.living_sdk.living.util.VideoTongjiUtil;
import com.evdanix.statistics.TrackReporter;
import com.gensee.entity.DocInfo;
import com.gensee.entity.PageInfo;
import com.gensee.media.PlaySpeed;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.xiaoneng.XiaonengHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@NBSInstrumented
public class RecordPlayActivity extends LivingSDKBaseActivity implements VODFragmentContract.loadMoreClickListener, VODFragmentContract.saveSignListener, TimeCount.onTimeListener ,TraceFieldInterface{

	private String TAG = "RecordPlayActivity";
	/**
	 * speedControlFlag is set in parametersInit to true when the intent has no CLASS_ID; only when
	 * it is false are the seek bar controls, sharing and course reports set up. otherClass is true
	 * for the living_otherclass action and blocks sharing.
	 */
	boolean speedControlFlag = true, otherClass = false;

	VodGeenSeenPlayer vodPlayer;
	private int currentIndex,TimeCountType;
	/**
	 * -1 means no progress is known yet: resumeRecord only resumes and seeks when the value is not
	 * -1, and handler case 1 only seeks when it is above 0.
	 */
	private int recordPosition = -1;
	/**
	 * RECORDPLAYED marks that playback reached the end; RECORDPLAYING marks active play. Together
	 * they decide whether a control press pauses, resumes, or reopens the source and starts again
	 * from 0.
	 */
	private boolean RECORDPLAYED;
	public boolean RECORDPLAYING;
	/**
	 * Rebuilt by docSet with one entry per document page; handler case 10 updates each entry's
	 * play state.
	 */
	private List<ChapterInfo> chapterList = new ArrayList<ChapterInfo>();
	/**
	 * Milliseconds; set by handler case 1 or from the saved history record, and divided by 1000
	 * for display and reports.
	 */
	private int recordDuration = 0;
	private String allTime;
	private VideoTongji videoTongji;
	/**
	 * Stays -1 until initVideoTongji stores the inserted row id; it makes the insert happen once
	 * and gates every update.
	 */
	private int videoTongjiId = -1;
	public static String webcastId;
	ShareControl shareControl;
	boolean alreadyShare = false;
	PlayControlProxy playControlProxy;
	DuiaSDKControlView.DuiaSDKControlInterface flag;
	TimeCount timeCount;
	private TimeCount tongjiCount;
	/**
	 * Both are random ids made once in create(), so every report of one session shares them:
	 * uuidTJ goes with open-class reports and uuidTJAdd with online course reports.
	 */
	private String uuidTJ, uuidTJAdd;
	private long updateTime;
	/**
	 * Filled just before each tongji() call with the whole seconds elapsed since
	 * recommendStartTime.
	 */
	private int lookProgress;
	private boolean isChangeVod;

	@Override
	public void onLoadMoreClick() {
		// Loading more chat needs a connection, except when playing an offline file.
		if (!LivingUtils.hasNetWorkConection(ctx) && !offlineRecored) {
			LivingToast.showToast(ctx, getResources().getString(R.string.net_error_tip), Toast.LENGTH_SHORT);
			return;
		}
		if (outLineFragment != null && outLineFragment.listVCM != null && outLineFragment.arrayList_Chat != null) {
			// The LOADMORE type resets linkRecordChat's cached count, so the list is rebuilt even
			// when the visible count has not changed.
			linkRecordChat(recordPosition, outLineFragment.listVCM, outLineFragment.arrayList_Chat, VODFragmentContract.view.VodChatLoadTay.VOD_CHATLISTADAPTER_LOADMORE);
		}
	}

	@Override
	public void saveSignFromLOCF() {
		// Marks the share as done and restarts the share control's count when a share control
		// exists.
		alreadyShare = true;
		if(shareControl!=null){
			shareControl.newStartTrapeCount();
		}
	}

	/**
	 * Set in parametersInit for the record_offline action; an offline replay opens a local path
	 * and skips the network checks.
	 */
	boolean offlineRecored = false;
	/**
	 * Flattens a list of DocInfo into ChapterInfo rows, gives them to the outline fragment, then
	 * sends dagangOrxnListener a code chosen from whether rows exist, realVip, speedControlFlag,
	 * outlineEnabled and skuId. The list is cleared even when outLineFragment is null.
	 */
	private void docSet(Object obj) {
		// Clearing first makes a repeated document event (case 1, then case 103) replace the rows
		// instead of appending to them.
		if (chapterList != null && chapterList.size() > 0) {
			chapterList.clear();
		}
		if (outLineFragment != null) {
			if (obj != null) {
				List<DocInfo> docInfos = (List<DocInfo>) obj;
				// Each page becomes its own row carrying its document's id, name, page count and
				// type plus the page's own timestamp and title; a document with 3 pages yields 3
				// rows with the same doc id.
				for (DocInfo info : docInfos) {
					List<PageInfo> pages = info.getPages();
					if (pages != null && pages.size() > 0){
						for (int k = 0; k < pages.size(); k++) {
							PageInfo info_ppt = pages.get(k);
							ChapterInfo chapter = new ChapterInfo();
							chapter.setDocId(info.getDocId());
							chapter.setDocName(info.getDocName());
							chapter.setDocPageNum(info.getPageNum());
							chapter.setDocType(info.getType());
							chapter.setPageTimeStamp(info_ppt.getTimeStamp());
							chapter.setPageTitle(info_ppt.getTitle());
							chapterList.add(chapter);
						}
					}
				}
			}
			outLineFragment.notifyData(chapterList);
			// With rows: a realVip class replay sends 0, a realVip open replay sends -3 when
			// outlines are disabled and 1 otherwise, and a non-VIP sends 1. Without rows: -1 or
			// -2, then also -4 when outlines are disabled and skuId is 4 or 202.
			if (chapterList != null && chapterList.size() > 0) {
				if (dagangOrxnListener != null) {
					if(realVip){
						if(!speedControlFlag){
							dagangOrxnListener.dgOrxn(0);
						}else{
							if(!DuiaAppConfig.getInstance().outlineEnabled){
								dagangOrxnListener.dgOrxn(-3);
							}else{
								dagangOrxnListener.dgOrxn(1);
							}
						}
					}else{
						dagangOrxnListener.dgOrxn(1);
					}
				}
			} else {
				if (dagangOrxnListener != null) {
					if(realVip){
						dagangOrxnListener.dgOrxn(-1);
					}else{
						dagangOrxnListener.dgOrxn(-2);
					}
				}
				if(!DuiaAppConfig.getInstance().outlineEnabled){
					if((skuId == 4 || skuId == 202) && dagangOrxnListener != null){
						dagangOrxnListener.dgOrxn(-4);
					}
				}
			}
		}
	}

	/**
	 * Starts a TimeCount of 1000 ms whose finish calls itsTimeToDo with type; each call replaces
	 * the previous timeCount.
	 */
	private void countHiden(int type) {
		timeCount = new TimeCount(1000, 1000);
		timeCount.setOnTimeFinish(this, type);
		timeCount.start();
	}

	@Override
	public void itsTimeToDo(int count) {
		// Removes the container's second child, where handler case 7 adds the loading view, if it
		// is still there.
		if (player_container.getChildCount() > 1) {
			player_container.removeViewAt(1);
		}
		// count is TimeCountType: type 1 brings back the drag group's parent, showing the group
		// itself only in portrait; type 2 (zmgx replays) leaves them as they are.
		if (count == 1) {
			((ViewGroup)view_can_drag_group.getParent()).setVisibility(View.VISIBLE);
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				view_can_drag_group.setVisibility(View.GONE);
			} else {
				view_can_drag_group.setVisibility(View.VISIBLE);
			}
		}
		timeCount = null;
	}

	/**
	 * Places the small draggable window at the right edge, just below the main video area; vodW
	 * and vodH are not read.
	 */
	private void resetVodUI(int type, int vodW, int vodH) {
		// In landscape the small window layout does not apply.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {// 全屏
			return;
		}
		// The main video area is 10/16 of the screen width in integer math, e.g. a 1080 px wide
		// screen gives 675 px.
		int limit_height = (int) Math.ceil((getWindow().getWindowManager().getDefaultDisplay().getWidth() * 10 / 16));
		view_can_drag_group.setLimitHeight(limit_height);// 设置拖拽屏幕的最大值（手动）
		chooseInterface.configureImpl(this, 1, living_video, view_can_drag_group, funcString,0);
		Log.e(TAG, "RecordPlayActivity" + "setLimitHeight" + limit_height + ",,,," + living_video.getHeight());
		topHeight = limit_height;
		// Screen width minus the small window's width puts it flush with the right edge, e.g. 1080
		// − 270 = 810.
		lastX = (int) Math.ceil(getWindowManager().getDefaultDisplay().getWidth() - view_can_drag_group.getGsviewgroup_small().getWidth());
		Log.e(TAG, "RecordPlayActivity" + "view_can_drag_group.getWidth()" + view_can_drag_group.getGsviewgroup_small().getWidth());
		lastY = (int) Math.ceil(topHeight);

		// Type 0 places the window right at topHeight, 40 dp lower for record_recomment; type 2
		// always goes 50 dp lower; other types only update the drag limit.
		if (type == 0) {
			if ("record_recomment".equals(livingAction)) {
				view_can_drag_group.smallWindowXYUtils(lastX, lastY + LivingUtils.dip2px(ctx, 40) + 0, null);
			} else {
				Log.e(TAG, "RecordPlayActivity" + ">>>>lastX>>>>>" + lastX + ">>>>>lastY>>>>" + lastY);
				view_can_drag_group.smallWindowXYUtils(lastX, lastY + 0, null);
			}
		} else if (2 == type) {
			view_can_drag_group.smallWindowXYUtils(lastX, lastY + LivingUtils.dip2px(ctx, 50) + 0, null);
		}
	}
	int lastCount;int currentIndexP = -1;
	/**
	 * Shows the chat messages that come before position cp. arrayList_Chat holds string keys
	 * matched by index to listVCM; cp is added among them through insertAsc2, and the index it
	 * lands at becomes the number of leading messages shown.
	 */
	public void linkRecordChat(int cp, List<VodChatMessageItem> listVCM, ArrayList<String> arrayList_Chat, VODFragmentContract.view.VodChatLoadTay type) {
		// Load-more and seek reset the cached count so the list is rebuilt even if the count
		// equals the previous one.
		if (type == VODFragmentContract.view.VodChatLoadTay.VOD_CHATLISTADAPTER_LOADMORE || type == VODFragmentContract.view.VodChatLoadTay.VOD_CHATLISTADAPTER_SEEKTO) {
			lastCount = 0; currentIndexP = -1;
		}
		ArrayList<String> normalArrayList_Chat = new ArrayList<String>();
		// Working on a copy keeps the fragment's own key list unchanged when cp is inserted.
		normalArrayList_Chat.addAll(arrayList_Chat);
		if (normalArrayList_Chat == null || normalArrayList_Chat.size() == 0) {
			return;
		}
		// When cp already matches a key it is not inserted, and that key's message falls outside
		// the exclusive subList end.
		if (!normalArrayList_Chat.contains(String.valueOf(cp))) {
			normalArrayList_Chat.add(0, String.valueOf(cp));
			normalArrayList_Chat = LivingUtils.insertAsc2(normalArrayList_Chat);
		}

		int checkPosition = normalArrayList_Chat.indexOf(String.valueOf(cp));
		// An index equal to the list size is allowed because subList's end bound is exclusive.
		if(checkPosition>listVCM.size()){
			return;
		}
		List<VodChatMessageItem> vodList = listVCM.subList(0, checkPosition);
		if (vodList.size() == 0 && lastCount == 0) {
			return;
		}
		// Case 2 calls this on every progress tick, so an unchanged count skips redrawing the
		// adapter.
		if (lastCount == vodList.size()) {
			return;
		}
		lastCount = vodList.size();
		// With 25 earlier messages, items 15 to 24 are shown and currentIndexP becomes 15, the
		// first shown item's index in the full list; it is -1 when everything fits.
		if (vodList.size() > 10) {
			// only the last ten messages are shown
			vodList = vodList.subList(vodList.size() - 10, vodList.size());
			currentIndexP = listVCM.indexOf(vodList.get(0));
		}else{
			currentIndexP = -1;
		}
		outLineFragment.vodInitAdapter(vodList, VODFragmentContract.view.VodChatLoadTay.VOD_CHATLISTADAPTER_ONEBYONE,currentIndexP);
		// Scrolls to the newest shown message.
		outLineFragment.pulllist_vodchat.getRefreshableView().setSelection(vodList.size());
		normalArrayList_Chat.clear();
	}

	@Override
	protected void setPlayerHightUI(int direction) {
		// Direction 0 picks layout type 2 or 0 from dg_portrait; direction 2 always uses type 2.
		if (direction == 0) {
			if (dg_portrait == 0) {
				resetVodUI(2, smallWindeoWidth, smallWindeoHeight);
			} else {
				resetVodUI(0, smallWindeoWidth, smallWindeoHeight);
			}
		}else if(2 == direction){
			resetVodUI(2, smallWindeoWidth, smallWindeoHeight);
		}
	}

	@Override
	public void create() {
		// parametersInit must run before viewAndBizControl, because share and fast-play setup read
		// speedControlFlag, offlineRecored and otherClass.
		uuidTJ = UUID.randomUUID().toString();
		uuidTJAdd = UUID.randomUUID().toString();
		// A TimeCount with an unbounded length and a 120000 ms interval; each interval sends an
		// interim report and updates the local statistics row.
		tongjiCount = new TimeCount(Long.MAX_VALUE, 120000);
		tongjiCount.setintervalCall(new TimeCount.intervalCall() {
			@Override
			public void intervalTime() {
				updateTime = System.currentTimeMillis();
				lookProgress = (int)(updateTime - recommendStartTime)/1000;
				tongji();
				updateVideoTongji();
			}
		});
		tongjiCount.start();
		parametersInit();
		viewAndBizControl();
	}

	private void viewAndBizControl() {
		// vodPlayBiz must come before initRecordBiz and fastPlayBiz, since it creates the
		// playControlProxy both of them use.
		shareBiz();
		vodPlayBiz();
		initRecordBiz();
		// The seek bar and speed controls are only wired for class replays (CLASS_ID present).
		if(!speedControlFlag){
			fastPlayBiz();
		}
	}

	private void fastPlayBiz() {
		new_control_view.setSeekBarControlInterface(new DuiaSDKControlView.DuiaSDKSeekBarControlInterface() {
			@Override
			public void btnControl(View view) {
				playerControl();
			}
			@Override
			public void speedControl(PlaySpeed playSpeed) {
				playControlProxy.setSpeed(playSpeed, null);
			}
			@Override
			@Instrumented
			public void onStopTrackingTouch(SeekBar seekBar) {
				VdsAgent.onStopTrackingTouch(this, seekBar);
				// Dropping the thumb exactly at the end counts as finishing: playback pauses and
				// the play icon shows.
				int progress = seekBar.getProgress();
				playControlProxy.seekTo(progress);
				if (progress == recordDuration) {
					RECORDPLAYED = true;
					RECORDPLAYING = false;
					playControlProxy.pause();
					new_control_view.getPlayActionView().setImageDrawable(getResources().getDrawable(R.drawable.duia_zbplay));
				} else {
					// After the end was reached, dg2ResetSeekPostion reopens the source and starts
					// from 0, not from the dragged progress.
					if (RECORDPLAYED) {
						dg2ResetSeekPostion(progress);
					} else {
						RECORDPLAYING = true;
						RECORDPLAYED = false;
						playControlProxy.resume();
						new_control_view.getPlayActionView().setImageDrawable(getResources().getDrawable(R.drawable.duia_zbstop));
					}
				}
				// SEEKTO resets the chat cache so the list is rebuilt for the new position.
				if (outLineFragment != null && outLineFragment.listVCM != null && outLineFragment.arrayList_Chat != null) {
					linkRecordChat(recordPosition, outLineFragment.listVCM, outLineFragment.arrayList_Chat,VODFragmentContract.view.VodChatLoadTay.VOD_CHATLISTADAPTER_SEEKTO);
				}
				if(outLineFragment!=null){
					// Clearing controlOneByOne lets handler case 2 resume per-tick chat updates.
					outLineFragment.controlOneByOne = false;
				}
				updateVideoTongji();
			}
		},getResources().getConfiguration().orientation);
	}

	private void shareBiz() {
		// Sharing needs shareEnabled and a connection, and only applies to online class replays
		// outside living_otherclass; the control is created once.
		if(DuiaAppConfig.getInstance().shareEnabled&&LivingUtils.hasNetWorkConection(this)){
			if(!speedControlFlag&&!offlineRecored&&!otherClass){
				if(shareControl==null){
					shareControl = new ShareControl(this,getIntent());
					shareControl.startShareBiz(new ShareControl.ShareCallBack() {
						@Override
						public void isShareIng(boolean isShareing) {
							if(isShareing){
								// While sharing, shareToPausePlayer 1 keeps case 7 from starting
								// playback until onActivityResult resets it.
								shareToPausePlayer = 1;
							}
						}
					});
				}
			}
		}
	}

	public static String vodMsg;
	private void vodPlayBiz() {
		String funcString = this.funcString;
		// Type 1, or 2 when funcString contains zmgx; it goes to the player and later to
		// countHiden.
		TimeCountType = 1;
		if(StringUtils.subStrNull(funcString).contains("zmgx")){
			TimeCountType = 2;
		}
		vodPlayer = new VodGeenSeenPlayer(ctx,TimeCountType,vodMsg,player_container,view_can_drag_group.getGsviewgroup_small());
		vodPlayer.setHandler(mPlayerHandler);

		playControlProxy = new PlayControlProxy(vodPlayer);
		if(StringUtils.subStrNull(funcString).contains("zmgx")){
			chooseInterface = new DuiaChooseInterface("removeMack&removePPT");
		}else{
			chooseInterface = new DuiaChooseInterface("removeMack");
		}
		flag = chooseInterface.produceImpl(this, vodPlayer, view_can_drag_group,liveId);
		new_control_view.setControlInterface(flag);
		new_control_view.setMainViewInterface(vodPlayer);
		// The drag group stays in use only for the All and Mack interface kinds; otherwise it is
		// hidden.
		if(flag instanceof DuiaSDKControlView.DuiaSDKAllInterface || flag instanceof DuiaSDKControlView.DuiaSDKMackInterface){
			view_can_drag_group.setResOtherInterface(new_control_view);
		}else{
			view_can_drag_group.setVisibility(View.GONE);
		}
	}

	private void initRecordBiz() {
		Intent intent = getIntent();
		// Online actions read record_vodmsg and open it by site; record_recomment also takes the
		// first recommendList entry and posts message 2 to xntipsHandle after 60 s. record_offline
		// plays record_playurl as a path. Other actions start nothing here.
		if ("record_online".equals(livingAction)|| "record_recomment".equals(livingAction) || "living_otherclass".equals(livingAction)) {
			vodMsg = intent.getStringExtra("record_vodmsg");
			playControlProxy.startSite(vodMsg);
			if("record_recomment".equals(livingAction)){
				Bundle extras = intent.getExtras();
				if(extras!=null){
					teacherClassesList = (List) extras.getParcelableArrayList("recommendList").get(0);
				}
				xntipsHandle.sendEmptyMessageDelayed(2, 1000*60);
			}
		}else if("record_offline".equals(livingAction)){
			vodMsg = getIntent().getStringExtra("record_playurl");
			/** 如果离线播放录播，播本地路径 */
			playControlProxy.startPlay(vodMsg);
		}
	}

	private String title;

	private void parametersInit() {
		title = stringExtra;
		webcastId = getIntent().getStringExtra("recordRoomId");
		// getIntExtra returns the -1 default when CLASS_ID is absent, which makes speedControlFlag
		// true.
		speedControlFlag = -1 == getIntent().getIntExtra("CLASS_ID", -1);
		offlineRecored = "record_offline".equals(livingAction);
		otherClass = "living_otherclass".equals(StringUtils.subStrNull(livingAction));
		PAGERSTATUE = 2;
		if("record_recomment".equals(livingAction)){
			PAGERSTATUE = 4;
		}
	}

	int shareToPausePlayer = 0;// 如果暂停播放了
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Result 5524 marks the share done, restarts its count and saves the status under liveId;
		// 5526 clears alreadyShare. Every result clears shareToPausePlayer and reopens the source.
		if (resultCode == 5524) {
			alreadyShare = true;
			shareControl.newStartTrapeCount();
			shareControl.saveShareStatus(liveId);
		} else if (resultCode == 5526) {
			alreadyShare = false;
		}
		shareToPausePlayer = 0;
		startVodSource();
		playTime =System.currentTimeMillis();
	}

	/**
	 * Receives player events that VodGeenSeenPlayer posts through setHandler; msg.what selects the
	 * event.
	 */
	private Handler mPlayerHandler = new Handler() {
		public void handleMessage(final Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// msg.obj carries an error code that playControlProxy turns into the toast text.
				case 9:
					LivingToast.showToast(ctx, playControlProxy.getErrMsg((Integer) msg.obj, ctx), Toast.LENGTH_LONG);
					MobclickAgent.onEvent(ctx, "living_record_play_failure", getString(R.string.living_record_play_failure));
					break;
				// Video started: if the loading view is still the second child, it is removed
				// after one second.
				case 4:
					LogUtils.e("0000---isvideobegin");
					isVideoExsit = true;
					if(player_container.getChildAt(1) instanceof DuiaSDKPlayLoadingView){
						countHiden(TimeCountType);
					}
					resetVodUI(0, smallWindeoWidth, smallWindeoHeight);
					break;
				// Document started: only a buffer view in that slot triggers the delayed removal.
				case 5:
					LogUtils.e("0000---ispptbegin");
					isPPTExsit = true;
					if(player_container.getChildAt(1) instanceof DuiaSDKBufferView){
						countHiden(TimeCountType);
					}
					break;
				// Playback finished: the flags switch to finished and the play icon shows.
				case 102:
					RECORDPLAYING = false;
					RECORDPLAYED = true;
					new_control_view.getPlayActionView().setImageDrawable(getResources().getDrawable(R.drawable.duia_zbplay));
					break;
				case 3:
					boolean isCatchUP = (Boolean) msg.obj;
					updateCachingProBar(isCatchUP);
					break;
				// arg2 is the current page timestamp: earlier rows get state 3, the equal row 2
				// and later rows 1. With timestamps 0, 60000, 120000 and arg2 60000 the states
				// become 3, 2, 1 and currentIndex 1; without an exact match currentIndex keeps its
				// old value.
				case 10:
					int timeStamp = msg.arg2;
					for (int i = 0, len = chapterList.size(); i < len; i++) {
						ChapterInfo chapter = chapterList.get(i);
						if (chapter.getPageTimeStamp() < timeStamp) {
							chapterList.get(i).setPlayState(3);
						} else if (chapter.getPageTimeStamp() == timeStamp) {
							chapterList.get(i).setPlayState(2);
							currentIndex = i;
						} else {
							chapterList.get(i).setPlayState(1);
						}
					}
					if (outLineFragment != null) {
						outLineFragment.setSelectedPosition(currentIndex, chapterList);
					}
					break;
				case 1:
					// A saved position is restored only when above 0 and not equal to the
					// duration, so a replay saved at its end starts from the beginning.
					recordDuration = msg.getData().getInt("DURATION");
					new_control_view.getPlaySeekBarView().setMax(recordDuration);
					allTime = TimeUtils.getTime(recordDuration / 1000);
					RECORDPLAYING = true;
					if (recordPosition > 0 && recordPosition != recordDuration) {
						playControlProxy.seekTo(recordPosition);
					}
					if (msg.obj != null)
						docSet(msg.obj);
					playInitSuccess();
					break;

				case 2:
					// Progress tick in ms. Within 2 whole seconds of the end counts as finished:
					// duration 300500 and position 299000 give 300 − 299 = 1, so the position
					// snaps to 300500.
					recordPosition = (Integer) msg.obj;
					new_control_view.getPlaySeekBarView().setProgress(recordPosition);
					String playedTime = TimeUtils.getTime(recordPosition / 1000);
					new_control_view.getPlayNowTime().setText(playedTime + "/" + allTime);
					new_control_view.getPlayActionView().setImageDrawable(getResources().getDrawable(R.drawable.duia_zbstop));
					if (Math.abs(recordPosition / 1000 - recordDuration / 1000) < 2) {
						recordPosition = recordDuration;
						new_control_view.getPlayActionView().setImageDrawable(getResources().getDrawable(R.drawable.duia_zbplay));
						RECORDPLAYING = false;
						RECORDPLAYED = true;
						// After the end the last chapter row goes back to state 1.
						if (chapterList.size() > 0) {
							chapterList.get(chapterList.size() - 1).setPlayState(1);
						}
					}
					// Per-tick chat updates run unless controlOneByOne is set.
					if (outLineFragment != null && !outLineFragment.controlOneByOne) {
						if (outLineFragment.listVCM != null && outLineFragment.arrayList_Chat != null) {
							linkRecordChat(recordPosition, outLineFragment.listVCM, outLineFragment.arrayList_Chat,VODFragmentContract.view.VodChatLoadTay.VOD_CHATLISTADAPTER_ONEBYONE);
						}
					}
					break;
				case 6:
					MobclickAgent.onEvent(ctx, "living_record_play_failure", getString(R.string.living_record_play_failure));
					break;
				// Adds the loading view as the container's second child and hides the drag group;
				// playback starts only when no share is in progress, and playTime records the
				// start for history saving.
				case 7:
					player_container.addView(new DuiaSDKPlayLoadingView(ctx));
					view_can_drag_group.setVisibility(View.GONE);
					if (shareToPausePlayer == 0) {
						playControlProxy.startPlay((String) msg.obj);
					}
					playTime = System.currentTimeMillis();
					break;
				// Scales the small window to 90 dp high, keeping the aspect ratio: 1280×720 at 270
				// px high gives width 480. A zero width or height returns first, so the division
				// never divides by zero.
				case 101:
					smallWindeoWidth = msg.getData().getInt("PLAYERW");
					smallWindeoHeight = msg.getData().getInt("PLAYERH");
					if (smallWindeoWidth == 0 || smallWindeoHeight == 0)
						return;
					int hight = (int) Math.ceil(LivingUtils.dip2px(ctx, 90));
					int width = smallWindeoWidth * hight / smallWindeoHeight;
					smallWindeoWidth = width;
					smallWindeoHeight = hight;
					view_can_drag_group.resetLayoutParam(width, hight);
					resetVodUI(0, smallWindeoWidth, smallWindeoHeight);
					break;
				// Documents can also arrive separately; docSet runs again through runOnUiThread.
				case 103:
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							docSet(msg.obj);
						}
					});
					break;
				default:
					break;
			}
		}

		;
	};
	/**
	 * Ignored when the activity is finishing. The loading view is hidden and its reference
	 * dropped, so later calls skip it; zmgx replays report 5 for realVip and 2 otherwise.
	 */
	private void playInitSuccess() {
		if(isFinishing()){
			return;
		}
		isFirstComeIn = true;
		RECORDPLAYING = true;
		if (duia_loading_view != null) {
			duia_loading_view.setVisibility(View.GONE);
			duia_loading_view = null;
		}
		if (StringUtils.subStrNull(funcString).contains("zmgx")
				&& dagangOrxnListener != null) {
			if (realVip) {
				dagangOrxnListener.dgOrxn(5);
			} else {
				dagangOrxnListener.dgOrxn(2);
			}
		}
	}

	@Override
	protected void onWindowChange(int direction) {
		// Only acts while the control view is visible: direction 1 hides the speed view and shows
		// the drag group, any other value does the reverse.
		if (new_control_view.getVisibility() == View.VISIBLE) {
			if (direction == 1) {
				new_control_view.getBeisu_view().setVisibility(View.GONE);
				view_can_drag_group.setVisibility(View.VISIBLE);
				playControlProxy.windowP2L(this, 0, 0);
			}else{
				new_control_view.getBeisu_view().setVisibility(View.VISIBLE);
				view_can_drag_group.setVisibility(View.GONE);
				playControlProxy.windowP2L(this, 0, 0);
			}
		}
	}

	private void updateCachingProBar(boolean showLoading) {
		// Warns about a lost connection unless an offline file is playing.
		if (!LivingUtils.hasNetWorkConection(ctx) && !offlineRecored) {
			LivingToast.showToast(this, getString(R.string.net_error_tip), Toast.LENGTH_LONG);
		}
	}

	@Override
	public void destroy() {
		leave();
		System.gc();
	}

	@Override
	public void resume() {
		try {
			LivingUtil.hiddenInput(this);
		} catch (Exception e) {
		}
		MobclickAgent.onPageStart("回放页面"); // 统计页面
		MobclickAgent.onResume(ctx);
		// Elapsed viewing time and reports are measured from the most recent resume.
		recommendStartTime =System.currentTimeMillis();
		setPlayerHightUI(0);
		initPager();
		resumeRecord();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("回放页面");
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getSimpleName());
		super.onStop();
		// 友盟离线和在线录播时长统计
		if ("record_offline".equals(livingAction)||"record_online".equals(livingAction)) {
			Map<String, String> data = new HashMap<String, String>();
			data.put("record_video_class_name", (skuName+" + "+ className));
			MobclickAgent.onEventValue(this, "record_video_class", data, (int) ((System.currentTimeMillis() - recommendStartTime) / (long)1000));
		}
		playControlProxy.pause();
		RECORDPLAYING = false;
		// Progress is saved unless the replay is a recommendation or was opened with wherefrom
		// openlubo; a DbException is only printed.
		if (!"record_recomment".equals(livingAction)&&!"openlubo".equals(getIntent().getStringExtra("wherefrom"))) {
			try {
				RecordHistoryUtils.saveHistory(ctx, vodMsg, recordPosition, recordDuration);
				RecordPlayHistoryUtils.saveData(ctx, skuId, vodMsg, recordPosition, title, recordDuration, classId,playTime,userId);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void onBackPressed() {
		// Back in landscape only rotates to portrait; in portrait it stops the player and
		// finishes.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			playControlProxy.stop();
			finish();
		}
	}

	/**
	 * First uses the in-memory position to resume and seek, or shows the end tip when it equals
	 * the duration; the history record then overwrites position and duration and seeds the
	 * statistics row.
	 */
	private void resumeRecord() {
		HistoryRecord hr = null;
		try {
			hr = RecordHistoryUtils.getHistoryRecord(ctx, vodMsg);
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (!RECORDPLAYING && -1 != recordPosition) {
			playControlProxy.resume();
			if (recordPosition != recordDuration) {
				playControlProxy.seekTo(recordPosition);
			} else {
				LivingToast.showToast(ctx, getString(R.string.record_end_tip), Toast.LENGTH_SHORT);
			}
		}
		if (hr != null) {
			recordPosition = hr.getProgress();
			recordDuration = hr.getDuration();
			initVideoTongji(recordPosition);
		}
	}

	@Override
	public void click(View v) {
		if (v.getId() == R.id.close_loading) {
			MobclickAgent.onEvent(ctx, "living_leave_sure", getString(R.string.tip_leave_playing));
			finish();
		}else if(v.getId() == R.id.xiaoneng_tongzhi){
			MobclickAgent.onEvent(ctx, "zixun_of_middle");
			xiaoneng_tongzhi.setVisibility(View.GONE);
			total = 0;
			// When the consult action lacks the given package prefix it is broadcast; otherwise
			// the in-app consult jump is used.
			if (!XiaonengHelper.getConsultAction(ctx).contains("com.evdanix.duiaapp")) {
				sendBroadcast(new Intent(XiaonengHelper.getConsultAction(ctx)));
			}else{
				finalJumpQQ_Xiaoneng();
			}
		}else if (v.getId() == R.id.living_back) {
			onBackPressed();
		}
	}

	/**
	 * Three-way toggle: playing pauses; finished reopens the source and seeks to 0; paused
	 * resumes.
	 */
	private void playerControl() {
		if (RECORDPLAYING) {
			playControlProxy.pause();
			RECORDPLAYING = false;
			new_control_view.getPlayActionView().setImageDrawable(getResources().getDrawable(R.drawable.duia_zbplay));
		} else {
			if (RECORDPLAYED) {
				RECORDPLAYED = false;
				RECORDPLAYING = true;
				startVodSource();
				playControlProxy.seekTo(0);
			} else {
				playControlProxy.resume();
				RECORDPLAYING = true;
			}
			new_control_view.getPlayActionView().setImageDrawable(getResources().getDrawable(R.drawable.duia_zbstop));
		}
	}

	@Override
	public void leave() {
		playControlProxy.release();
		// 统计时长
		updateTime = System.currentTimeMillis();
		lookProgress = (int)(updateTime - recommendStartTime)/1000;
		tongji();
		tongjiCount.cancel();
		updateVideoTongji();
	}

	private long playTime;
	/**
	 * Open replays (speedControlFlag) send a relook report with uuidTJ, using userId or 0 when it
	 * is negative or no user is cached. Class replays report only for record_online, with
	 * uuidTJAdd. Durations are in seconds.
	 */
	private void tongji() {
		long play_length = (System.currentTimeMillis() - recommendStartTime) / 1000;
		if(speedControlFlag){
			if(LivingCache.getInstance().getUserCache()!=null) {
				Log.e("LG","RecordPlayActivity 公开课用户登录");
				TrackReporter.addReLook(userId<0?
								0:userId,
						liveId+"",
						"",
						skuId,
						0,
						"",
						startTime,
						(int)play_length,
						LivingUtil.getMacStr(this),
						recordDuration/1000,
						uuidTJ,
						String.valueOf(recommendStartTime),
						String.valueOf(updateTime),
						lookProgress);
			}else{
				// This overwrites the userId field itself, so later statistics rows also carry 0.
				userId = 0;
				Log.e("LG","RecordPlayActivity 公开课用户未登录");
				TrackReporter.addReLook(userId,
						liveId+"",
						"",
						skuId,
						0,
						"",
						startTime,
						(int)play_length,
						LivingUtil.getMacStr(this),
						recordDuration/1000,
						uuidTJ,
						String.valueOf(recommendStartTime),
						String.valueOf(updateTime),
						lookProgress);
			}
		}else if(!"record_recomment".equals(livingAction)){
			if("record_online".equals(livingAction)){
				Log.e("LG","RecordPlayActivity 在线回放");
				TrackReporter.addCourseVideoLook(userId<0?
								0:userId,
						studentId,
						classId,
						courseId,
						(int)play_length,
						recordDuration/1000,
						uuidTJAdd,
						String.valueOf(recommendStartTime),
						String.valueOf(updateTime),
						lookProgress);
			}
		}
	}

	@Override
	protected void dg2ResetSeekPostion(int progress) {
		if (RECORDPLAYED) {
			playControlProxy.release();
			startVodSource();
			setPlayerHightUI(2);
			playControlProxy.seekTo(0);
		} else {
			playControlProxy.resume();
			playControlProxy.seekTo(progress);
		}
		new_control_view.getPlayActionView().setImageDrawable(getResources().getDrawable(R.drawable.duia_zbstop));
		RECORDPLAYED = false;
		RECORDPLAYING = true;
	}

	/** Opens vodMsg as what it is: an offline file plays by its path, an online replay by its site. */
	private void startVodSource() {
		if (offlineRecored) {
			playControlProxy.startPlay(vodMsg);
		} else {
			playControlProxy.startSite(vodMsg);
		}
	}

	@Override
	protected void recommendPlayChangd(String vodMsg) {
		if(player_container.getChildCount()>1){
			player_container.removeViewAt(1);
		}
		recordPosition = 0;
		playControlProxy.release();
		new_control_view.restorePPTBg();
		RecordPlayActivity.vodMsg = vodMsg;
		playControlProxy.changPlay(vodMsg);
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		// The performance monitor hooks report lifecycle events under the class's simple name
		// before calling super.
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

	/**
	 * Runs for record_openfree or for class replays, and writes only after initVideoTongji has
	 * stored a row id.
	 */
	private void updateVideoTongji() {
		if (!"record_openfree".equals(livingAction) && speedControlFlag) {
			return;
		}
		int time = videoTongjiId;
		try {
			if (videoTongjiId != -1) {
				videoTongji.setLastUpdateTime(System.currentTimeMillis());
				// A position of -1 is stored as 0; milliseconds become seconds.
				videoTongji.setPlayTime(recordPosition < 0 ? 0 : recordPosition / 1000);
				VideoTongjiUtil.updateVideo(this, videoTongjiId, videoTongji);
			}
		} catch (DbException e) {
		}

	}

	/**
	 * Uses the same gate as updateVideoTongji and inserts one row keyed by vodMsg, whose type
	 * depends on speedControlFlag; a DbException leaves the id at -1, so the next resume tries
	 * again.
	 */
	private void initVideoTongji(int playerTime) {
		if (!"record_openfree".equals(livingAction) && speedControlFlag) {
			return;
		}
		if (videoTongjiId != -1)
			return;
		videoTongji = new VideoTongji();
		videoTongji.setSkuId(skuId + "");
		videoTongji.setUserId(userId + "");
		videoTongji.setClassId(vodMsg + "");
		videoTongji.setLastUpdateTime(System.currentTimeMillis());
		videoTongji.setCreateTime(System.currentTimeMillis());
		videoTongji.setPlayTime(playerTime < 0 ? 0 : playerTime / 1000);
		videoTongji.setType(speedControlFlag ? 16711794 : 16711795);
		try {
			videoTongjiId = VideoTongjiUtil.addVideo(this, videoTongji);
		} catch (DbException e) {
		}
	}

}
