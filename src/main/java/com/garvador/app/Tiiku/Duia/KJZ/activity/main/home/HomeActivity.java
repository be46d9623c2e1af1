/*
 * Hosts the main home screen, which is a main fragment plus a left sliding menu, and routes
 * app-wide events to other screens. onCreate builds the main fragment and its presenter, registers
 * with EventBus and starts a background service; initView, run after view injection, builds the
 * sliding menu and its fragment. EventBus events (strings, daily-practice events, integers, ads,
 * close-menu beans) and the live-list callbacks from ZhiboFragment lead to login, exercises,
 * rankings, chat, live rooms, record playback or web pages. On resume, a pending patch flag makes
 * the activity schedule its own relaunch and kill the process.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.config.AppChannel;
import com.evdanix.duiba.everyday_exercise.api.ExerciseSortUrl;
import com.evdanix.duiba.everyday_exercise.share.ExerciseNavigator;
import com.evdanix.duiba.kjb_lib.util.ActivityNavigator;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.evdanix.nps_sdk.bean.NpsAdvertisement;
import com.evdanix.nps_sdk.manager.NpsManager;
import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.onlineconfig.a.VersionChecker;
import com.evdanix.ssxqbank.bean.EventDailyPractice;
import com.evdanix.teacher.util.ServiceChatUtils;
import com.evdanix.video.download.rx.RxBus;
import com.evdanix.xiaoneng.XnChatLauncher;
import com.evdanix.zhibo.bean.Msgdesc;
import com.evdanix.zhibo.bean.VedioList;
import com.evdanix.zhibo.zhibo.ZhiboFragment;
import com.example.welcome_banner.UserVideoInfoManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.activity.login.LoginActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.AdMsgActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.slindingmenu.SlindingMenuContract;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.slindingmenu.SlindingMenuFragment_;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.slindingmenu.SlindingMenuPresenterImpl;
import com.garvador.app.Tiiku.Duia.KJZ.application.SSXApplicationLike;
import com.garvador.app.Tiiku.Duia.KJZ.bean.CloseSLBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.LiveBean;
import com.garvador.app.Tiiku.Duia.KJZ.receiver.ZiqidongService;
import com.garvador.app.Tiiku.Duia.KJZ.slidingmenu.SlidingMenu;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.util.LivingLauncher;
import com.garvador.app.Tiiku.Duia.KJZ.util.NavigationUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.StringUtils2;
import utils.ToastUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.WapLoginUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;
import com.tencent.mars.xlog.Log;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AndroidAnnotations generates the subclass HomeActivity_, which sets the activity_home layout and
 * calls initView once views exist; resetSystem relaunches that generated class rather than this
 * one.
 */
@EActivity(R.layout.activity_home)
public class HomeActivity extends FragmentActivity implements ZhiboFragment.JumpLivingListener, ZhiboFragment.JumpRecordListener,
		ZhiboFragment.JumpWebMessageListener {

	private SlindingMenuFragment_ slindingMenufr;
	/**
	 * Created in onCreate and read by onResume, onEvent(NpsAdvertisement) and getMainfr, so those
	 * paths rely on onCreate having run first.
	 */
	private MainFragment_ mainfr;

	/**
	 * Stays null until initView runs, which is why onEvent(CloseSLBean) checks it before use.
	 */
	public SlidingMenu slidingMenuLeft;
	/**
	 * Static reference to the latest instance, set at the top of onCreate; the Umeng events, NPS
	 * calls and the login navigation all use it.
	 */
	public static Context context;

	/** 第一次点击退出的时间 */
	private long exitTime = 0;

	/**
	 * Bound to mainfr at construction and kept only as a field here.
	 */
	private MainPresenterImpl mMainPresenter;

	private ProgressDialog progressDialog;// 加载进度弹窗

	private SlindingMenuContract.SlindingMenuPresenter mSlindingPresenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be assigned before the update check and service start below, which both pass this
		// static context.
		context = this;
		VersionChecker.getInstance().checkUpdate(context);
		mainfr = MainFragment_.newInstance();
		//初始化presenter
		mMainPresenter = new MainPresenterImpl(mainfr);
		NavigationUtils.addFragment(getSupportFragmentManager(), mainfr, R.id.fl_main);
		// Registration here is balanced by unregister in onDestroy; the onEvent and
		// onEventMainThread methods below receive posts only while registered.
		EventBus.getDefault().register(this);
		Intent intent = new Intent(context, ZiqidongService.class);
		context.startService(intent);
	}

	@Override
	protected void onResume() {
		//热修复代码
		if (SSXApplicationLike.haveNewPatch) {
			resetSystem();
		}
		super.onResume();
		UserVideoInfoManager.onActivityResume(this);
		if(AppChannel.channelId==19){
			// One-shot flag that defaults to false: it is cleared before changeSku, so a set flag
			// triggers exactly one refresh on channel 19.
			if(ConfigPrefs.getBoolean(this,"ssx_gwy_refesh",false)){
				ConfigPrefs.setBoolean(this,"ssx_gwy_refesh",false);
				mainfr.changeSku();
			}
		}
		// Paired with markPaused in onPause so the NPS manager sees this screen's foreground
		// state.
		NpsManager.getInstance().markResumed(context);
	}

	@Override
	protected void onPause() {
		super.onPause();
		NpsManager.getInstance().markPaused(context);
	}

	/**
	 * Runs after view injection, so the sliding menu can attach to the already-inflated layout.
	 */
	@AfterViews
	void initView() {
		//左侧的fragment
		slindingMenufr = SlindingMenuFragment_.newInstance();
		mSlindingPresenter = new SlindingMenuPresenterImpl(slindingMenufr);
		slidingMenuLeft = new SlidingMenu(getApplicationContext());
		slidingMenuLeft.setMode(0);
		slidingMenuLeft.setTouchModeAbove(0);
		slidingMenuLeft.setShadowWidthRes(R.dimen.slidingmenu_shadow_width);
		slidingMenuLeft.setShadowDrawable(R.drawable.shadow);
		slidingMenuLeft.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		// Integer division happens before multiplying: a 1080 px screen gives 360 * 2 = 720 px, a
		// 1000 px screen gives 333 * 2 = 666 px rather than 666.67.
		slidingMenuLeft.setBehindWidth(AppUtils.getScreenWidth(this) / 3 * 2);
		slidingMenuLeft.setFadeDegree(0.35f);
		slidingMenuLeft.attachToActivity(this, 1);

		View lefenu = LayoutInflater.from(getApplicationContext()).inflate(R.layout.left_menu, null);
		slidingMenuLeft.setMenu(lefenu);
		// The inflated menu view is attached to the sliding menu first, and the replace
		// transaction is committed asynchronously afterwards.
		getSupportFragmentManager().beginTransaction().replace(R.id.rl_slindingmenu, slindingMenufr).commit();

		//首次启动时自动弹出侧边栏
		if (ConfigPrefs.getBoolean(SSXApplicationLike.ssxApplication, "slmenu", true) && AppChannel.channelId == 15) {
			slidingMenuLeft.toggle();
			ConfigPrefs.setBoolean(SSXApplicationLike.ssxApplication, "slmenu", false);
		}
	}

	public MainFragment_ getMainfr() {
		return mainfr;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering before the RxBus cleanup keeps EventBus from delivering to a destroyed
		// activity; an IllegalArgumentException from unsubscribeAll is swallowed so destruction
		// always finishes.
		EventBus.getDefault().unregister(this);

		try {
			RxBus.getInstance().unsubscribeAll();
		} catch (IllegalArgumentException e) {
			// ignore
		}
	}

	/**
	 * EventBus onEvent runs on the posting thread; the state passed is 0 when the main fragment's
	 * isMsgShow is false and -2 when it is true.
	 */
	public void onEvent(NpsAdvertisement advertisement) {
		if (!mainfr.isMsgShow) {
			NpsManager.getInstance().handleOpenState(context, 0);
		}else{
			NpsManager.getInstance().handleOpenState(context, -2);
		}
	}


	//事件总线传递的字符串事件
	public void onEventMainThread(String str) {
		if ("每日一练".equals(str)) {
			ExerciseNavigator.startCallWarFirst(this);
		} else if ("登录".equals(str)) {
			NavigationUtils.startActivity((Activity) context, LoginActivity.class);
		}
	}

	public void onEventMainThread(EventDailyPractice ev) {
		if ("每日一练".equals(ev.getType())) {
			ExerciseNavigator.startCallWarFirst(this);
		} else if ("排行榜".equals(ev.getType())) {
			// The dialog is shown before the asynchronous category load, and both callbacks
			// dismiss it; on success the ranking URL is built from the cached group id and the
			// user id narrowed with intValue.
			showProgressDialog();
			KjbHelper.loadCategoriesCached(getApplicationContext(), KjbHelper.getSkuId(getApplicationContext()), KjbHelper.getUserId(getApplicationContext()), true, new KjbHelper.Listener() {
				@Override
				public void onSuccess() {
					dismissProgressDialog();
					String url = ExerciseSortUrl.getExerciseSortUrl(getApplicationContext(), KjbHelper.getGroupId(context), KjbHelper.getUserId(context).intValue());
					ActivityNavigator.startWebView(HomeActivity.this, url, getString(R.string.kjb_exe_ranking), false, "", "", "", "");
				}

				@Override
				public void onFailure() {
					dismissProgressDialog();
					ToastUtils.showToast(HomeActivity.this, "数据加载失败", Toast.LENGTH_SHORT);
				}
			});
		}
	}

	/**
	 * Any dialog still showing is dismissed first, so repeated calls never stack dialogs; a
	 * BadTokenException from a window that no longer exists is only logged.
	 */
	public void showProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中...");
		try {
			VdsAgent.showDialog(progressDialog);
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}

	public void dismissProgressDialog() {
		// Nulling the field after dismissing lets showProgressDialog and later dismiss calls treat
		// it as absent.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	public void onEventMainThread(Integer flag) {
		// The comparison unboxes flag, so a null Integer event throws; the stored "ssx_sku"
		// defaults to 1, so an event of 1 matches when nothing has been saved.
		if (flag == ConfigPrefs.getInt(this, "ssx_sku", 1)) {
			// The online param "DUIA_CHAT" chooses the chat: the value "XNChat" opens that chat
			// and records "xnisask" as 1; any other value, including null, falls back to
			// ServiceChatUtils.openQQChat.
			if ("XNChat".equals(ParamManager.getInstance().getParam(getApplicationContext(), "DUIA_CHAT"))) {
				MobclickAgent.onEvent(context, "咨询", "真题结果");
				XnChatLauncher.setActivityType(0);
				UserSessionUtils.openXnChat(0, "报班咨询");
				ConfigPrefs.setInt(SSXApplicationLike.ssxApplication, "xnisask", 1);
				XnChatLauncher.startChat(this);
			} else {
				ServiceChatUtils.openQQChat(context);
			}
		}
	}


	private AlertDialog dialog;

	private void showDialog(final VedioList video, boolean flag) {
		if (dialog == null) {
			dialog = new AlertDialog.Builder(this).create();
		}
		dialog.setCanceledOnTouchOutside(true);
		View view = LayoutInflater.from(this).inflate(R.layout.localpushdialog, null);
		VdsAgent.showDialog(dialog);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(false);
		TextView relext = (TextView) view.findViewById(R.id.relext);
		TextView gotostudy = (TextView) view.findViewById(R.id.gotostudy);
		TextView live_title = (TextView) view.findViewById(R.id.title);
		TextView tv_title = (TextView) view.findViewById(R.id.living_title);
		if (video.Getisyuyue()) {
			tv_title.setText("预约提醒");
			live_title.setText("学习时间到了，您预约的【" + video.getTitle() + "】，正在直播中");
		} else {
			tv_title.setText("课程提醒");
			live_title.setText(" 邀您参加【" + video.getTitle() + "】，免费提分，不看就亏啦！！！");
		}
		relext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(context, "直播弹窗提醒", "取消");
				dialog.dismiss();
			}
		});
		gotostudy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(context, "直播弹窗提醒", "前往");
				CloseSLBean bean = new CloseSLBean();
				bean.setClose(true);
				EventBus.getDefault().post(bean);
				//直播 跳转方法
				LiveBean bean1 = new LiveBean();
				bean1.setLiveId(video.getLiveId().trim());
				bean1.setId(video.getId());
				bean1.setTeacherId(video.getTeacherId());
				bean1.setStartTime(video.getStartTime());
				bean1.setSkuId(video.getSkuId());
				LivingLauncher.launchLiveRoom(HomeActivity.this,bean1);
				dialog.dismiss();
			}
		});
	}

	@Override
	public void onBackPressed() {
		long currentTime = System.currentTimeMillis();
		// A press more than 2000 ms after the last recorded one shows the toast and restarts the
		// window: presses at 10000 and 11500 quit, while 10000 then 12500 shows the toast again; a
		// gap of exactly 2000 quits.
		if ((currentTime - exitTime) > 2000) {
			Toast toast = Toast.makeText(this, "再按一次退出" + getString(R.string.ssx_name), Toast.LENGTH_SHORT);
			VdsAgent.showToast(toast);
			exitTime = currentTime;
		} else {
			SSXApplicationLike.ssxApplicationLike.quit();
			finish();
		}
	}

	public void onEvent(CloseSLBean bean) {
		if (bean != null) {
			if (bean.isClose() && slidingMenuLeft != null) {
				// Checked first because toggle opens a closed menu, so the close event only ever
				// closes it.
				if (slidingMenuLeft.isMenuShowing()) {
					slidingMenuLeft.toggle();
				}
			}
		}
	}


	@Override
	public void jumpLiving(VedioList list) {
		// With no network nothing happens; Wi-Fi launches the live room directly, and any other
		// connection asks first.
		if (AppUtils.isNetworkAvailable(getApplicationContext())) {
			if (AppUtils.isWifiConnected()) {
				//无线网络下,进入随时学
				LivingLauncher.launchLiveRoom(getApplicationContext(), list);
			} else {
				//流量网络下,提示
				dialogShowOKCancel(list);
			}
		}
	}

	/**
	 * 非wifi环境下的 弹框 并且 跳转直播
	 *
	 * @param video
	 */
	private void dialogShowOKCancel(final VedioList video) {
		// The dialog is shown before its width is set to 260 dp in pixels and before the layout is
		// placed on its window; the local final dialog is what the listeners dismiss.
		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.zhibo_dialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final AlertDialog dialog = builder.create();
		VdsAgent.showDialog(dialog);
		//确定窗体的宽度
		WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
		attributes.width = AppUtils.dp2px(this, 260f);
		dialog.getWindow().setAttributes(attributes);
		dialog.getWindow().setContentView(layout);

		TextView button_no = (TextView) layout.findViewById(R.id.bt_dialog_no);
		// The bt_dialog_no view launches the live room and then dismisses; bt_dialog_yes below
		// only dismisses.
		button_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//跳转直播
				LivingLauncher.launchLiveRoom(getApplicationContext(), video);
				dialog.dismiss();
			}
		});
		TextView button_yes = (TextView) layout.findViewById(R.id.bt_dialog_yes);
		button_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	@Override
	public void jumpRecord(VedioList list) {
		// Same network rules as jumpLiving, but it opens record playback with this activity as
		// context.
		if (AppUtils.isNetworkAvailable(getApplicationContext())) {
			if (AppUtils.isWifiConnected()) {
				//无线网络下,进入随时学
				LivingLauncher.launchRecordPlayback(this, list);
			} else {
				//流量网络下,提示
				dialogShowRecordOKCancel(list);
			}
		}
	}

	/**
	 * Same dialog setup as dialogShowOKCancel; the bt_dialog_no view opens record playback instead
	 * of a live room.
	 */
	private void dialogShowRecordOKCancel(final VedioList video) {
		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.zhibo_dialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final AlertDialog dialog = builder.create();
		VdsAgent.showDialog(dialog);
		//确定窗体的宽度
		WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
		attributes.width = AppUtils.dp2px(this, 260f);
		dialog.getWindow().setAttributes(attributes);
		dialog.getWindow().setContentView(layout);

		TextView button_no = (TextView) layout.findViewById(R.id.bt_dialog_no);
		button_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//跳转录播
				LivingLauncher.launchRecordPlayback(HomeActivity.this, video);
				dialog.dismiss();
			}
		});
		TextView button_yes = (TextView) layout.findViewById(R.id.bt_dialog_yes);
		button_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	@Override
	public void jumpWebMessage(Msgdesc msg) {
		// Four cases: URL and params both set opens the login-wrapped URL; URL alone opens
		// AdMsgActivity with the URL and image; params alone are parsed as JSON for "commId", with
		// optString giving an empty string when absent; neither set does nothing.
		if (StringUtils2.isNotBlank(msg.getUrl())) {
			if (StringUtils2.isNotBlank(msg.getParams())) {
				WapLoginUtils.openWapLoginWithUrl(this, msg.getUrl(), false);
			} else {
				Intent intent = new Intent(this, AdMsgActivity.class);
				intent.putExtra("from", "livinglist");
				intent.putExtra("url", msg.getUrl());
				intent.putExtra("imgurl", msg.getImage());
				startActivity(intent);
			}
		} else {
			if (StringUtils2.isNotBlank(msg.getParams())) {
				JSONObject result;
				try {
					result = new JSONObject(msg.getParams());
					WapLoginUtils.openWapLogin(this, "", result.optString("commId"), false);
				} catch (JSONException e) {

				}
			}
		}
	}

	/**
	 * 强制符合条件时刷新补丁生效
	 */
	private void resetSystem() {
		Log.v("Tinker", "补丁需要生效重启了");
		Intent intent = new Intent(this, HomeActivity_.class);
		// FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code, so
		// repeated patch restarts schedule a single relaunch.
		PendingIntent restartIntent = PendingIntent.getActivity(this, 123456, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// The RTC alarm fires 100 ms later and starts HomeActivity_ in a new process after the
		// kill below.
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent);
		SSXApplicationLike.haveNewPatch = false;
		Process.killProcess(Process.myPid());
	}
}
