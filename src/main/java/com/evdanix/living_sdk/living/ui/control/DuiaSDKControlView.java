/*
 * Overlay of player controls that forwards clicks to whichever callback interfaces the host sets
 * and hides itself after a timeout. setControlInterface decides which of the PPT and mike buttons
 * show, and setSeekBarControlInterface shows the play, seek and speed row; each must be set before
 * its buttons are tapped. A TimeCount started on attach and on touch hides the controls after 5000
 * ms through itsTimeToDo, and a touch while that timer runs hides them at once. While attached the
 * view is registered with EventBus for mike status messages, and some icon updates are posted
 * through the hosting Activity.
 */
package com.evdanix.living_sdk.living.ui.control;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evdanix.living_sdk.LivingRes;
import com.evdanix.living_sdk.living.View.CustomGSPPT;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaPlayerInterface;
import com.evdanix.living_sdk.living.util.TimeCount;
import com.gensee.media.PlaySpeed;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

public class DuiaSDKControlView extends RelativeLayout implements View.OnClickListener,View.OnTouchListener,CustomGSPPT.DuiaControlResOtherInterface,DuiaPlayerInterface.PPTSubject,TimeCount.onTimeListener{
	private RelativeLayout rl_control_others;
	private Context context;
	private ImageView view_tab_tip_view,living_back,living_ppt,living_mike,living_full_screen,  beisu_view,stop_action_view;
	public DuiaSDKControlInterface controlInterface;
	public DuiaSDKSeekBarControlInterface seekBarControlInterface;
	private LinearLayout action_group;
	private TextView nowtime_view;
	private SeekBar seekbarpalyviedo;
	/**
	 * 1 hides only the upper controls on timeout; 2, set once a seek bar callback is given, also
	 * hides the play action row.
	 */
	private int hidenKey=1;//标记需要隐藏什么模块
	private TimeCount timeCount;
	private EventBus eventBus;
	public DuiaGetMainViewInterface mainViewInterface;
	public DuiaSDKControlView(Context context) {
		this(context, null);
	}
	public DuiaSDKControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		LayoutInflater.from(context).inflate(LivingRes.Layout2.duia_sdk_control_view, this);
		rl_control_others=(RelativeLayout)findViewById(LivingRes.Id2.rl_control_others);
		living_back=(ImageView)findViewById(LivingRes.Id2.living_back);
		living_ppt=(ImageView)findViewById(LivingRes.Id2.living_ppt);
		view_tab_tip_view=(ImageView)findViewById(LivingRes.Id2.view_tab_tip_view);
		living_mike=(ImageView)findViewById(LivingRes.Id2.living_mike);
		living_full_screen=(ImageView)findViewById(LivingRes.Id2.living_full_screen);
		action_group=(LinearLayout)findViewById(LivingRes.Id2.action_group);
		stop_action_view=(ImageView)findViewById(LivingRes.Id2.stop_action_view);
		seekbarpalyviedo=(SeekBar)findViewById(LivingRes.Id2.seekbarpalyviedo);
		nowtime_view=(TextView)findViewById(LivingRes.Id2.nowtime_view);
		beisu_view=(ImageView)findViewById(LivingRes.Id2.beisu_view);
		living_back.setOnClickListener(this);
		living_ppt.setOnClickListener(this);
		living_mike.setOnClickListener(this);
		living_full_screen.setOnClickListener(this);
		stop_action_view.setOnClickListener(this);
		beisu_view.setOnClickListener(this);
		setOnTouchListener(this);
	}

	public ImageView getLiving_ppt() {
		return living_ppt;
	}


	public void restorePPTBg(){
		// Resets the icon only while the PPT button is shown; the change is posted through the
		// hosting Activity, so the context must be an Activity.
		if(living_ppt.getVisibility()==View.VISIBLE){
			((Activity) getContext()).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					living_ppt.setImageResource(LivingRes.Drawable2.duia_change_window);
				}
			});
		}
	}

	public ImageView getLiving_mike() {
		return living_mike;
	}

	public ImageView getLiving_full_screen() {
		return living_full_screen;
	}

	public void setControlInterface(DuiaSDKControlInterface controlInterface) {
		// All shows both buttons, Mack only PPT, PPTControl only mike, and any other kind neither.
		// All is tested first because it extends neither of the other two. onClick casts
		// controlInterface to match these cases.
		if(controlInterface instanceof DuiaSDKAllInterface){
			living_mike.setVisibility(View.VISIBLE);
			living_ppt.setVisibility(View.VISIBLE);
		}else if(controlInterface instanceof DuiaSDKMackInterface){
			living_mike.setVisibility(View.GONE);
			living_ppt.setVisibility(View.VISIBLE);
		}else if(controlInterface instanceof DuiaSDKPPTControlInterface){
			living_mike.setVisibility(View.VISIBLE);
			living_ppt.setVisibility(View.GONE);
		}else{
			living_mike.setVisibility(View.GONE);
			living_ppt.setVisibility(View.GONE);
		}
		this.controlInterface = controlInterface;
	}
	public void setSeekBarControlInterface(final DuiaSDKSeekBarControlInterface seekBarControlInterface,int sdk) {
		this.seekBarControlInterface = seekBarControlInterface;
		action_group.setVisibility(View.VISIBLE);
		// An sdk value of 1 hides the speed button; any other value leaves it as the layout set
		// it.
		if(sdk==1){
			beisu_view.setVisibility(View.GONE);
		}

		// From now on the timeout also hides action_group.
		hidenKey=2;
		seekbarpalyviedo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			@Instrumented
			public void onStopTrackingTouch(SeekBar seekBar) {
				VdsAgent.onStopTrackingTouch(this, seekBar);
				// Only the end of a drag is forwarded, so the player gets one seek per drag
				// instead of one per progress change.
				seekBarControlInterface.onStopTrackingTouch(seekBar);//滑动之后要调用刷新
			}
		});
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		NBSEventTraceEngine.onClickEventEnter(v, this);
		int i = v.getId();
		if (i == LivingRes.Id2.living_back) {
			// controlInterface must be set first; these branches call it without a null check.
			controlInterface.btnFinish();

		} else if (i == LivingRes.Id2.living_ppt) {
			// Any kind other than All is cast to Mack, the other kind for which
			// setControlInterface shows this button.
			if(controlInterface instanceof DuiaSDKAllInterface){
				((DuiaSDKAllInterface)controlInterface).btnChangeStatus(living_ppt);
			}else{
				((DuiaSDKMackInterface)controlInterface).btnChangeStatus(living_ppt);
			}

		} else if (i == LivingRes.Id2.living_full_screen) {
			controlInterface.btnFullScreen(living_full_screen);

		} else if (i == LivingRes.Id2.living_mike) {
			// Any kind other than PPTControl is cast to All, the other kind for which
			// setControlInterface shows this button.
			if(controlInterface instanceof DuiaSDKPPTControlInterface){
				((DuiaSDKPPTControlInterface)controlInterface).btnMack(living_mike);
			}else{
				((DuiaSDKAllInterface)controlInterface).btnMack(living_mike);
			}

		} else if (i == LivingRes.Id2.stop_action_view) {
			// seekBarControlInterface is set only by setSeekBarControlInterface, which also makes
			// this row visible.
			seekBarControlInterface.btnControl(stop_action_view);

		} else if (i == LivingRes.Id2.beisu_view) {
			resetSpeedControlCallBack();
		}
		NBSEventTraceEngine.onClickEventExit();
	}
/**
 * Index into the cycle SPEED_NORMAL, SPEED_125, SPEED_150; it starts at 0, matching the normal
 * speed.
 */
int fastPlayIndex=0;
	private void resetSpeedControlCallBack() {
		// Each click advances first and wraps at 3: from 0 the first click selects 1 (SPEED_125),
		// the second 2 (SPEED_150) and the third wraps back to 0 (SPEED_NORMAL).
		fastPlayIndex++;
		if(fastPlayIndex>=3){
			fastPlayIndex=0;
		}
		PlaySpeed playSpeed=PlaySpeed.SPEED_NORMAL;
		switch (fastPlayIndex){
			case 0:
				playSpeed=PlaySpeed.SPEED_NORMAL;
				beisu_view.setImageDrawable(context.getResources().getDrawable(LivingRes.Drawable2.kuaifang1));
				break;
			case 1:
				playSpeed=PlaySpeed.SPEED_125;
				beisu_view.setImageDrawable(context.getResources().getDrawable(LivingRes.Drawable2.kuaifang125));
				break;
			case 2:
				playSpeed=PlaySpeed.SPEED_150;
				beisu_view.setImageDrawable(context.getResources().getDrawable(LivingRes.Drawable2.kuaifang15));
				break;
			default:
				break;
		}
		seekBarControlInterface.speedControl(playSpeed);
	}

	/**
	 * 恢复正常
	 */
	@Override
	public void fromPPT() {
		((Activity) getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// If no main view interface is set, the icon stays unchanged.
				if (mainViewInterface!=null){
					living_ppt.setImageResource(mainViewInterface.getMainThirdView());
				}
			}
		});

	}
	public void setMainViewInterface(DuiaGetMainViewInterface mainViewInterface) {
		this.mainViewInterface = mainViewInterface;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// A running timer means the controls are shown, so a touch cancels it and hides them now.
		// Otherwise the touch shows them, restarts the hide timer and dismisses the tip for good.
		if(timeCount!=null){
			timeCount.cancel();
			itsTimeToDo(hidenKey);
		}else{
			rl_control_others.setVisibility(View.VISIBLE);
			if(hidenKey==2&&action_group.getVisibility()==View.GONE)action_group.setVisibility(View.VISIBLE);
			countHiden(hidenKey);
			//隐藏切换提示
			if(view_tab_tip_view.getVisibility()==View.VISIBLE) {
				// Uses the same preferences file and key that onAttachedToWindow reads, so the tip
				// is not shown on later attaches.
				context.getSharedPreferences("NAME_SHARED", Context.MODE_PRIVATE).edit().putBoolean("tip_to_change_ppt", true).commit();
				view_tab_tip_view.setVisibility(View.GONE);
			}
		}
		// Returning false leaves the touch unconsumed.
		return false;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		eventBus=EventBus.getDefault();
		// Registered here and unregistered in onDetachedFromWindow, so EventBus delivers to
		// onEventMainThread only while the view is attached.
		eventBus.register(this);
		boolean haveClicked = context.getSharedPreferences("NAME_SHARED", Context.MODE_PRIVATE).getBoolean("tip_to_change_ppt", false);
		// The tip shows only until the user first touches the view, and only if the PPT button is
		// visible at attach time.
		if(!haveClicked){
			if(living_ppt.getVisibility()==VISIBLE){
				//提示点击
				view_tab_tip_view.setVisibility(View.VISIBLE);
			}
		}else{
			view_tab_tip_view.setVisibility(View.GONE);
		}
		// Controls start visible and hide after the first timeout.
		countHiden(hidenKey);
	}

	private void countHiden(int key) {
		// Runs 5000 ms in total with 1000 ms ticks; the key is passed along so the timeout hides
		// the modules that hidenKey named when it started.
		timeCount=new TimeCount(5000,1000);
		timeCount.setOnTimeFinish(this,key);
		timeCount.start();
	}
	@Override
	protected void onDetachedFromWindow() {
		if (eventBus!=null){
			eventBus.unregister(this);
		}
		super.onDetachedFromWindow();
	}
	public ImageView getPlayActionView(){
		return stop_action_view;
	}
	public SeekBar getPlaySeekBarView(){
		return seekbarpalyviedo;
	}
	public TextView getPlayNowTime(){
		return nowtime_view;
	}
	public ImageView getBeisu_view() {
		return beisu_view;
	}
	public LinearLayout getAction_group() {
		return action_group;
	}

	@Override
	public void itsTimeToDo(int hidenKey) {
		rl_control_others.setVisibility(View.GONE);
		if(hidenKey==2)action_group.setVisibility(View.GONE);
		// Clearing timeCount marks the controls as hidden, so the next touch shows them instead of
		// hiding them.
		timeCount=null;
	}
	//pptObserver
	@Override
	public void accept(DuiaPlayerInterface.PPTVisitor visitor) {
		// Double dispatch: the visitor receives this view as its concrete type.
		visitor.visit(this);
	}

	@Override
	public void getPPTSubject(boolean isPPTPlay) {
		// Driven by the player subject, this can show or hide the PPT button whatever interface
		// kind was set earlier.
		if (isPPTPlay){
			living_ppt.setVisibility(View.VISIBLE);
		}else {
			living_ppt.setVisibility(View.GONE);
		}
	}

	public void onEventMainThread(final EventDuiaSDKMsg msg){
		switch(msg.getType()){
			// Type 15 switches the mike icon; all other types are ignored.
			case 15:
				//关麦成功
				((Activity) getContext()).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						living_mike.setImageResource(LivingRes.Drawable2.js_status0);
					}
				});
				break;
		}
	}
	public interface DuiaSDKControlInterface {
		void btnFinish();
		void btnFullScreen(View v);
	}
	public interface DuiaSDKPPTControlInterface extends DuiaSDKControlInterface {
		void btnMack(View view);
	}
	public interface DuiaSDKMackInterface extends DuiaSDKControlInterface {
		void btnChangeStatus(View v);
	}
	/**
	 * Combines both extra buttons but extends neither the PPT nor the Mack interface, so
	 * setControlInterface checks for it first.
	 */
	public interface DuiaSDKAllInterface extends DuiaSDKControlInterface {
		void btnChangeStatus(View view);
		void btnMack(View view);
	}
	public interface DuiaSDKSeekBarControlInterface {
		void btnControl(View v);
		@Instrumented
		void onStopTrackingTouch(SeekBar seekBar);

		void speedControl(PlaySpeed playSpeed);
	}
	/**
	 * Supplies the drawable that fromPPT puts back on the PPT button.
	 */
	public interface DuiaGetMainViewInterface {
		@DrawableRes
		int getMainThirdView();
	}
}
