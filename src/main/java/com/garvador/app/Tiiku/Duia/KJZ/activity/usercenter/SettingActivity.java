/*
 * Settings screen: three on/off rows (class-start push alerts, auto cache, "234" cache) and a row
 * for choosing where downloads are stored. Each switch image is drawn from a boolean in
 * ConfigPrefs, and a click flips that boolean and the image; the alert switch also stops or
 * resumes JPush, and the auto-cache switch also updates VideoUtils. The storage row opens a
 * full-screen popup with two checkboxes that act like a radio pair, and OK saves the choice
 * through ChoosePrefs and refreshes the labels on the page. The lifecycle overrides report page
 * views to Umeng and activity events to the NBS agent.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.usercenter;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.evdanix.video.utils.VideoUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseActivity;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.util.StorageUtils;
import utils.ToastUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.ChoosePrefs;
import com.umeng.analytics.MobclickAgent;

/**
 * 
 * 说明：设置页面
 * 功能：设置的选项开关功能实现
 */
@NBSInstrumented
public class SettingActivity extends BaseActivity implements TraceFieldInterface{

	private TextView titleText,backTitle;
	private ImageView alertSwitch,cacheSwitch,rightIcon,cache234Switch;
	private LinearLayout backButton;
	private RelativeLayout settingItem1,settingItem2,settingItem3,pathChooseItem;
	private TextView pathNameText,pathSizeText;
	
	/**
	 * Set once in initResources from StorageUtils.isStorageReady; initOpration relies on it
	 * already being set, and it decides both the storage label and whether the chooser may open.
	 */
	public boolean hasSdCard=false;
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_setting);
	}

	@Override
	public void initResources() {
		hasSdCard=StorageUtils.isStorageReady(this);
	}
	
	
	@Override
    protected void onResume() {
    	super.onResume();
    	//友盟
    	MobclickAgent.onPageStart("设置");
    	// The page name given to onPageStart matches the one given to onPageEnd in onPause, so the
    	// two calls pair up as one page view.
    	MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
    	super.onPause();
    	MobclickAgent.onPageEnd("设置");
    	MobclickAgent.onPause(this);
    }

	@Override
	public void initView() {
		titleText=(TextView) findViewById(R.id.bar_title);
		backTitle=(TextView) findViewById(R.id.back_title);
		rightIcon=(ImageView) findViewById(R.id.iv_bar_right);
		backButton=(LinearLayout) findViewById(R.id.action_bar_back);
		alertSwitch=(ImageView) findViewById(R.id.iv_set_alert);
		cacheSwitch=(ImageView) findViewById(R.id.iv_start_cache);
		cache234Switch=(ImageView) findViewById(R.id.iv_234_cache);
		settingItem1=(RelativeLayout) findViewById(R.id.rl_setting_01);
		settingItem2=(RelativeLayout) findViewById(R.id.rl_setting_02);
		settingItem3=(RelativeLayout) findViewById(R.id.rl_setting_03);
		pathChooseItem=(RelativeLayout) findViewById(R.id.rl_setting_download_path_choose);
		pathNameText=(TextView) findViewById(R.id.tv_download_choose_name);
		pathSizeText=(TextView) findViewById(R.id.tv_download_choose_size);
	}

	@Override
	public void initOpration() {
		titleText.setText("设置");
		rightIcon.setVisibility(View.INVISIBLE);
		backTitle.setVisibility(View.GONE);
		// The defaults used here (alert true, both caches false) match the ones the toggle methods
		// read. On a fresh install the alert image shows set_open, and the first tap reads true
		// and turns it off.
		if(ConfigPrefs.getBoolean(this, "is_alert_open_class", true)){
			alertSwitch.setImageResource(R.drawable.set_open);
		}else{
			alertSwitch.setImageResource(R.drawable.set_close);
		}
		if(ConfigPrefs.getBoolean(this, "is_start_cache",false)){
			cacheSwitch.setImageResource(R.drawable.set_open);
		}else{
			cacheSwitch.setImageResource(R.drawable.set_close);
		}
		if(ConfigPrefs.getBoolean(this, "is_start_234cache",false)){
			cache234Switch.setImageResource(R.drawable.set_open);
		}else{
			cache234Switch.setImageResource(R.drawable.set_close);
		}
		// SD card is shown only when storage is ready and the is_choose_SDCard flag holds (it
		// defaults to true). Every other case shows phone storage with the free space of the
		// external storage directory.
		if(hasSdCard){
			if(ConfigPrefs.getBoolean(this, "is_choose_SDCard", true)){
				pathNameText.setText("SD卡存储");
				pathSizeText.setText(StorageUtils.getAvailableSpaceText(com.evdanix.video.utils.StorageUtils.getExternalFilesPath(this)));
			}else{
				pathNameText.setText("手机存储");
				pathSizeText.setText(StorageUtils.getAvailableSpaceText(Environment.getExternalStorageDirectory().getPath()));
			}
		}else{
			pathNameText.setText("手机存储");
			pathSizeText.setText(StorageUtils.getAvailableSpaceText(Environment.getExternalStorageDirectory().getPath()));
		}
	}

	@Override
	public void initListener() {
		// All five rows are dispatched through the activity's own onClick by view id.
		backButton.setOnClickListener(this);
		settingItem1.setOnClickListener(this);
		settingItem2.setOnClickListener(this);
		settingItem3.setOnClickListener(this);
		pathChooseItem.setOnClickListener(this);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		//返回
		case R.id.action_bar_back:
			onBackPressed();
			break;
		//开课提示
		case R.id.rl_setting_01:
			MobclickAgent.onEvent(this,"push", "我-设置-推送提醒");
			toggleAlertPush();
			break;
		//自动缓存
		case R.id.rl_setting_02:
			MobclickAgent.onEvent(this,"cache", "我-设置-自动缓存");
			toggleAutoCache();
			break;
		//234缓存
		case R.id.rl_setting_03:
			toggleCache234();
			break;
		//下载存储路径选择
		case R.id.rl_setting_download_path_choose:
			// Without a ready SD card the chooser never opens; only a toast is shown.
			if(hasSdCard){
        		showPathChooser();
        	}else{				
        		ToastUtils.show(this,"您的手机缺少外置SD卡,无法选择!",Toast.LENGTH_SHORT);
        	}
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	public void onBackPressed() {
		// pathPopup stays null until the chooser has been opened once. While it is showing, Back
		// only closes it and keeps the user on this page.
		if(pathPopup!=null){
			if(pathPopup.isShowing()){
				pathPopup.dismiss();
			}else{
				super.onBackPressed();
			}
		}else{
			super.onBackPressed();
		}
		
	}

	/**
	 * 开启\关闭推送提醒
	 */
	private void toggleAlertPush(){
		// Reads the stored value with the same default as initOpration and writes its opposite.
		// Turning it off stops JPush silently; turning it on shows a success toast and resumes
		// JPush.
		if(ConfigPrefs.getBoolean(this, "is_alert_open_class", true)){
			alertSwitch.setImageResource(R.drawable.set_close);
			// 清掉标识量
			ConfigPrefs.setBoolean(this, "is_alert_open_class", false);
			JPushInterface.stopPush(getApplicationContext());
		}else{
			alertSwitch.setImageResource(R.drawable.set_open);
			ConfigPrefs.setBoolean(this, "is_alert_open_class", true);
			Toast toast=Toast.makeText(getApplication(),"设置成功!", Toast.LENGTH_SHORT);
			if(!(toast instanceof Toast)){
				toast.show();
			}else{
				VdsAgent.showToast(toast);
			}
			JPushInterface.resumePush(getApplicationContext());
		}
	}
	
	/**
	 * 开启\关闭自动缓存
	 */
	private void toggleAutoCache(){
		// Same flip pattern, but the new value is also passed to VideoUtils so the video module
		// follows the switch.
		if(ConfigPrefs.getBoolean(this, "is_start_cache", false)){
			cacheSwitch.setImageResource(R.drawable.set_close);
			// 自动缓存　清掉标识量
			ConfigPrefs.setBoolean(this, "is_start_cache", false);
			VideoUtils.getInstance().setAllowAutoCache(this, false);

		}else{
			cacheSwitch.setImageResource(R.drawable.set_open);
			ConfigPrefs.setBoolean(this, "is_start_cache", true);
			VideoUtils.getInstance().setAllowAutoCache(this, true);
		}
	}
	
	/**
	 * 开启\关闭234缓存
	 */
	private void toggleCache234(){
		// Only the preference and the image change here; no other component is told.
		if(ConfigPrefs.getBoolean(this, "is_start_234cache", false)){
			cache234Switch.setImageResource(R.drawable.set_close);
			// 清掉标识量
			ConfigPrefs.setBoolean(this, "is_start_234cache", false);
		}else{
			cache234Switch.setImageResource(R.drawable.set_open);
			ConfigPrefs.setBoolean(this, "is_start_234cache",true);

		}
	}
	
	/**
	 * Replaced by a new PopupWindow each time the chooser opens. onBackPressed and the OK and
	 * Cancel handlers act on whichever instance is current.
	 */
	public PopupWindow pathPopup=null;//选择下载路径
	public void showPathChooser(){
		View parentView=LayoutInflater.from(this).inflate(R.layout.dialog_choose_path_1, null);
		TextView tvPhone = (TextView) parentView.findViewById(R.id.tv_space_phone);
		TextView tvSd = (TextView) parentView.findViewById(R.id.tv_space_sd);
		TextView tvOk = (TextView) parentView.findViewById(R.id.pop_ok_tv);
		TextView tvCancel = (TextView) parentView.findViewById(R.id.pop_cancle_tv);
		final CheckBox chbPhone = (CheckBox) parentView.findViewById(R.id.checkbox_phone);
		final CheckBox chbSd = (CheckBox) parentView.findViewById(R.id.checkbox_sd);
		RelativeLayout rlSd = (RelativeLayout) parentView.findViewById(R.id.rl_sd);
		RelativeLayout rlPhone = (RelativeLayout) parentView.findViewById(R.id.rl_phone);
		
		tvPhone.setText(StorageUtils.getAvailableSpaceText(Environment.getExternalStorageDirectory().getPath()));
		tvSd.setText(StorageUtils.getAvailableSpaceText(com.evdanix.video.utils.StorageUtils.getExternalFilesPath(this)));
		// MATCH_PARENT in both directions plus showAtLocation at (0,0) on ll_root makes the popup
		// cover the whole screen.
		pathPopup=new PopupWindow(parentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		View rootView=findViewById(R.id.ll_root);
		if(!(pathPopup instanceof PopupWindow)){
			pathPopup.showAtLocation(rootView,0,0,0);
		}else{
			VdsAgent.showAtLocation(pathPopup,rootView,0,0,0);
		}
		rlPhone.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// Tapping a checked row clears it and leaves neither box checked. Tapping an
				// unchecked row checks it and clears the other, so at most one box is ever
				// checked.
				if(chbPhone.isChecked()){
					chbPhone.setChecked(false);
				}else{
					chbPhone.setChecked(true);
					chbSd.setChecked(false);
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		rlSd.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				NBSEventTraceEngine.onClickEventEnter(v, this);
				if(chbSd.isChecked()){
					chbSd.setChecked(false);
				}else {
					chbSd.setChecked(true);
					chbPhone.setChecked(false);
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		// When the popup opens, exactly one box is checked, taken from is_choose_SDCard (default
		// true).
		if(ConfigPrefs.getBoolean(this, "is_choose_SDCard", true)){
			chbSd.setChecked(true);
			chbPhone.setChecked(false);
		}else{
			chbPhone.setChecked(true);
			chbSd.setChecked(false);
		}
    	//记录已打开过路径选择
    	ChoosePrefs.setHasShownChoose(this, true);
		tvOk.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				boolean saveCache=true;
				VdsAgent.onClick(this, v);
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// With neither box checked the popup stays open and a toast asks for a choice. The
				// trace exit is called before the early return so every enter stays paired with an
				// exit.
				if(!chbSd.isChecked()&&!chbPhone.isChecked()){
					ToastUtils.show(SettingActivity.this, "请选择一个存储位置", Toast.LENGTH_SHORT);
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				// Because the row handlers keep at most one box checked, saveCache ends up true
				// for SD and false for phone. The page labels are then refreshed the same way
				// initOpration sets them.
				if(chbSd.isChecked()&&!chbPhone.isChecked()){
					saveCache=true;
				}else if(!chbSd.isChecked()&&chbPhone.isChecked()){
					saveCache=false;			
				}
				//设置保存视频配置
				ChoosePrefs.setChooseSdCard(SettingActivity.this, saveCache);
				if(saveCache){
					pathNameText.setText("SD卡存储");
					pathSizeText.setText(StorageUtils.getAvailableSpaceText(com.evdanix.video.utils.StorageUtils.getExternalFilesPath(SettingActivity.this)));
				}else{
					pathNameText.setText("手机存储");
					pathSizeText.setText(StorageUtils.getAvailableSpaceText(Environment.getExternalStorageDirectory().getPath()));
				}
				pathPopup.dismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				NBSEventTraceEngine.onClickEventEnter(v, this);
				pathPopup.dismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		// Each NBS hook reports the activity's simple class name before handing over to the
		// framework.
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
