/*
 * Records a voice clip while a button is held, shows a dialog with the elapsed seconds and a
 * volume picture, then offers playback or discard and reports the result to a LuYinListener. A
 * touch down calls VoiceStart, which creates the LuYin, the AudioRecorder and the dialog and
 * starts a worker thread. Every 200 ms the thread adds to recodeTime, reads the amplitude and
 * posts a message to recordingHandler, which updates the dialog; releasing the finger, or reaching
 * the limit, calls VoiceStop. RECODE_STATE, recodeTime and voiceValue are shared between that
 * thread and the handler. Playback uses a MediaPlayer plus a Timer that counts the label down
 * through serverHandler.
 */
package com.evdanix.duiba.kjb_lib.fragment;

import android.app.Dialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.duiba.kjb_lib.KjbLibResource;
import com.evdanix.duiba.kjb_lib.entity.LuYin;
import com.evdanix.duiba.kjb_lib.util.AudioRecorder;
import com.evdanix.duiba.kjb_lib.util.FileUtils2;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class LuYinFragment extends  BaseFragmentObject implements OnClickListener {
	private View view;
	/**
	 * At 120 the worker loop posts the stop message; a value of 0 switches that check off.
	 */
	private int MAX_TIME = 2 * 60;    //最长录音时间，单位秒
	private int MIX_TIME = 1;        //最短录音时间，单位秒
	private int RECORD_NO = 0;    //不在录音
	private int RECORD_ING = 1;    //正在录音
	private int RECODE_ED = 2;        //完成录音
	/**
	 * The worker loop runs only while this equals RECORD_ING, so changing it from any thread ends
	 * the loop at its next check; onDestroy uses -1, which matches no named state.
	 */
	private int RECODE_STATE = 0;    //录音的状态
	/**
	 * Grows by 0.2 on each 200 ms tick of the worker thread, so a release after three ticks gives
	 * about 0.6 and is rejected as too short.
	 */
	private float recodeTime = 0.0f;    //录音的时间
	private double voiceValue = 0.0;    //麦克风获取的音量值
	private Dialog dialog;
	private ImageButton dialogImage;
	private TextView dialogTv;
	private  Button recordBt;
	private LinearLayout voiceLl;
	private TextView playBt;
	private LinearLayout btRepeat;
	private TextView voiceTimeTx;
	private LinearLayout voicePlayLl;
	
	
	private Thread timeThread;
	private AudioRecorder recorder;			//录音器
	private MediaPlayer media;
	
	/**
	 * Whole seconds only, because VoiceStop truncates recodeTime: 7.8 becomes 7.
	 */
	private int voiceTime;					//语音的时间
	
	
	private LuYin luYin;
	private LuYinListener luYinListener;
	private boolean playState = false;		//播放判断
	private Timer playVoiceTimer;
	/**
	 * A countdown copy of voiceTime, decremented once a second by the playback timer thread.
	 */
	private int timerVoiceTime;

	public LuYinFragment()  {
	 }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(KjbLibResource.LayoutRes2.kjb_lib_fragment_luyin, container, false);
		initView();
		initOpration();
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Playback is stopped and the button and label go back to the full duration, so the view
		// shows the stopped state on return; the player itself is released later by releseMedia.
		if(media!=null&&media.isPlaying()){
			media.stop();
			playBt.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_speek_play);
			voiceTimeTx.setText(  voiceTime+"″");
			cancelPlayVoiceTimer();
			playState = false;
		}
		
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// The same reset applies when the fragment is hidden rather than paused.
		if(hidden&&media!=null&&media.isPlaying()){
			media.stop();
			playBt.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_speek_play);
			voiceTimeTx.setText( voiceTime+"″");
			cancelPlayVoiceTimer();
			playState = false;
		}
		
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		releseMedia();
		cancelPlayVoiceTimer();
		// A recording still running is ended: the timing loop first, then its dialog and the
		// recorder, which is released.
		if (RECODE_STATE == RECORD_ING) {
			RECODE_STATE = -1;
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			recorder.stopRecording();
		}
		// Set again outside the check, so any later VoiceStop call finds no recording in progress
		// and does nothing.
		RECODE_STATE = -1;
	}
	
	
	private void initView(){
		voiceLl = (LinearLayout)view.findViewById(KjbLibResource.IdRes.voice_ll);
		recordBt = (Button)view.findViewById(KjbLibResource.IdRes.bt_recorder);
		voicePlayLl = (LinearLayout)view.findViewById(KjbLibResource.IdRes.voice_play_ll);
		playBt = (TextView)view.findViewById(KjbLibResource.IdRes.bt_play);
		voiceTimeTx = (TextView)view.findViewById(KjbLibResource.IdRes.voice_time_tx);
		btRepeat = (LinearLayout)view.findViewById(KjbLibResource.IdRes.bt_repeat_layout);
	}
	
	private void initOpration(){
		playBt.setOnClickListener(this);
		btRepeat.setOnClickListener(this);
		
		// Returning false lets the button's own touch handling run as well.
		recordBt.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:		//按下开始录音
					VoiceStart();
					break;
				case MotionEvent.ACTION_UP:			//松开停止录音
					VoiceStop();
					break;
				case MotionEvent.ACTION_MOVE:		//上滑超出范围时停止录音
					// The Y coordinate is relative to the button, so a finger dragged more than
					// 100 pixels above its top ends the recording.
					if (event.getY() < -100)  {
						VoiceStop();
					}
					break;
				}
				return false;
			}
		});
	}
	
	@Override
	@Instrumented
	public void onClick(View v) {
		// Both tracing calls bracket the dispatch, and the exit call runs after either branch.
		VdsAgent.onClick(this, v);
		NBSEventTraceEngine.onClickEventEnter(v, this);
		int id = v.getId();
		if(id == KjbLibResource.IdRes.bt_play){
			playVedio();
		}else if(id == KjbLibResource.IdRes.bt_repeat_layout){
			ClickRepeatBt();
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
	
	/**
	 * Discards the current clip: playback is stopped but the player is not released, luYin is
	 * cleared and the listener is told false with null.
	 */
	public void ClickRepeatBt(){
		recordBt.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_speek_v_a);
		playBt.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_speek_play);
		cancelPlayVoiceTimer();
		voiceTimeTx.setText( "0″");
		if(media!=null&&media.isPlaying()){
			media.stop();
		}
		voicePlayLl.setVisibility(View.GONE);
		voiceLl.setVisibility(View.VISIBLE);
		luYin = null;
		if(luYinListener!=null)
			luYinListener.luYinListenrt(false, null);
	}
	
	private void VoiceStart(){
		// If a recording is already running, a second press ends it instead of starting another.
		if (RECODE_STATE != RECORD_ING){
			recordBt.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_speekt_v_a);
			luYin = new LuYin();
			// The current time in milliseconds gives each recording a new file name in the voice
			// directory.
			String savePath = FileUtils2.getMyVoiceDir(context)+System.currentTimeMillis()+".aac";
			luYin.setLuYinSavePath(savePath);
			recorder = new AudioRecorder(savePath,context);
			// The state is set before the thread starts, so the loop's condition holds on its
			// first check.
			RECODE_STATE = RECORD_ING;
			showVoiceDialog();					//显示正在录音dialog
			recorder.startRecording();			//开始录音
			myThread();							//开启读取音量的线程
		}else{
			VoiceStop();
		}
		
		
	}
	private void VoiceStop(){
		// Only a running recording is stopped, so repeated UP or MOVE events after the stop are
		// ignored.
		if (RECODE_STATE == RECORD_ING) {
			recordBt.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_speek_v_a);
			// This ends the worker loop at its next check.
			RECODE_STATE = RECODE_ED;
			if (dialog != null && dialog.isShowing()) {	//关闭正在录音的dialog
				dialog.dismiss();
			}

			if (recorder != null) {
				recorder.stopRecording();				//停止录音
			}
			voiceValue = 0.0;
			// Example: releasing after 0.6 s shows the toast, keeps the record panel visible and
			// does not call the listener.
			if (recodeTime < MIX_TIME) {				//录音时间小于1秒的处理
				Toast shortToast = Toast.makeText(context, context.getString(KjbLibResource.StringRes.kjb_lib_text_time_short_record), Toast.LENGTH_SHORT);
				VdsAgent.showToast(shortToast);
			} else {
				// A recording over the limit is still kept after the toast.
				if (recodeTime > MAX_TIME) {			//录音时间超过最大时间的处理
					Toast maxToast = Toast.makeText(context, getString(KjbLibResource.StringRes.kjb_lib_text_time_max_two_minute), Toast.LENGTH_SHORT);
					VdsAgent.showToast(maxToast);
				}
				voicePlayLl.setVisibility(View.VISIBLE);
				voiceLl.setVisibility(View.GONE);
				voiceTime = (int)recodeTime;
				voiceTimeTx.setText(String.valueOf(voiceTime)+"″");
				luYin.setLuYinDurationn(voiceTime);
				
				if(luYinListener!=null)
					luYinListener.luYinListenrt(true, luYin);
			}
		}
	}
	
	
	private void myThread() {
		timeThread = new Thread(ImageThread);
		timeThread.start();
	}
	
	
	/**
	 * Background loop that times the recording and samples the volume; it touches no views itself
	 * and leaves all UI work to recordingHandler.
	 */
	private Runnable ImageThread = new Runnable() {
		@Override
		public void run() {
			// Reset at each start, so every recording is timed from zero.
			recodeTime = 0.0f;
			while (RECODE_STATE == RECORD_ING) {
				// Once the limit is reached the loop no longer sleeps; it keeps posting 16 until
				// the handler's VoiceStop changes the state.
				if (recodeTime >= MAX_TIME && MAX_TIME != 0) {
					recordingHandler.sendEmptyMessage(16);
				} else {
					try {
						Thread.sleep(200);
						recodeTime += 0.2;
						// Checked again after the sleep because the UI thread may have stopped the
						// recorder meanwhile, and the amplitude is then not read.
						if (RECODE_STATE == RECORD_ING) {
							voiceValue = recorder.getAmplitude();
							recordingHandler.sendEmptyMessage(17);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	};
	
	/**
	 * A Handler built with no Looper argument is bound to the looper of the thread that creates
	 * the fragment, so VoiceStop and the dialog updates run there, not on the worker thread.
	 */
	private Handler recordingHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 16:
				// Message 16 stops the recording only when the time is under one second or past
				// MAX_TIME.
				if (recodeTime < 1.0) {
					VoiceStop();
				} else if (recodeTime > MAX_TIME) {
					VoiceStop();
				}
				break;
			case 17:						//获取录音音量
				// Shows whole seconds: 3.4 is displayed as "3S".
				dialogTv.setText((int) recodeTime + "S");
				setDialogImage();
				break;
			}
		}
	};
	
	
	private void showVoiceDialog() {				//显示录音dialog
		// A new dialog is built for every recording, and its image and text views are looked up
		// each time.
		dialog = new Dialog(activity, KjbLibResource.StyleRes.kjb_lib_DialogStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);	//设置无标题
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.setContentView(KjbLibResource.LayoutRes2.kjb_lib_talk_layout);
		dialogImage = (ImageButton) dialog.findViewById(KjbLibResource.IdRes.talk_log);
		dialogTv = (TextView) dialog.findViewById(KjbLibResource.IdRes.talk_tv);
		VdsAgent.showDialog(dialog);
	}
	
	private void setDialogImage() {					//更改dialog的音量状态图片
		// Below 200 the picture is hidden; 2500, for example, selects the second image. A value
		// exactly on a boundary such as 1600 matches no range and keeps the previous image.
		if(voiceValue<200.0){
			dialogImage.setVisibility(View.INVISIBLE);
		}else{
			dialogImage.setVisibility(View.VISIBLE);
		}
		if (voiceValue > 200.0 && voiceValue < 1600) {
			dialogImage.setImageResource(KjbLibResource.DrawableRes2.kjb_lib_voipic1_v_1);
		} else if (voiceValue > 1600.0 && voiceValue < 3200) {
			dialogImage.setImageResource(KjbLibResource.DrawableRes2.kjb_lib_voipic2_v_1);
		} else if (voiceValue > 3200.0 && voiceValue < 7000) {
			dialogImage.setImageResource(KjbLibResource.DrawableRes2.kjb_lib_voipic3_v_1);
		} else if (voiceValue > 7000.0 && voiceValue < 10000.0) {
			dialogImage.setImageResource(KjbLibResource.DrawableRes2.kjb_lib_voipic4_v_1);
		} else if (voiceValue > 10000.0 && voiceValue < 14000.0) {
			dialogImage.setImageResource(KjbLibResource.DrawableRes2.kjb_lib_voipic5_v_1);
		} else if (voiceValue > 14000.0 && voiceValue < 20000.0) {
			dialogImage.setImageResource(KjbLibResource.DrawableRes2.kjb_lib_voipic6_v_1);
		} else if (voiceValue > 20000.0 && voiceValue < 28000.0) {
			dialogImage.setImageResource(KjbLibResource.DrawableRes2.kjb_lib_voipic7_v_1);
		}
	}
	
	
	/**
	 * 播放录音留言
	 */
	private void playVedio(){
		// With no clip set, the click does nothing.
		if(luYin!=null){
			if(!playState){
				playBt.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_speek_stop);
				// Any previous player is stopped and released before a new one is created.
				releseMedia();
				media = new MediaPlayer();
				media.setAudioStreamType(AudioManager.STREAM_MUSIC);
				File file = new File(luYin.getLuYinSavePath());
				try {
					media.setDataSource(file.getAbsolutePath());
					media.prepareAsync();
					media.setOnPreparedListener(new OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							mp.start();						//开始播放
							// A daemon timer, so it does not keep the process alive.
							playVoiceTimer  = new Timer(true);
							timerVoiceTime = voiceTime;
							TimerTask task = new TimerTask() {       
				                public void run() {
				                	Message msg = Message.obtain();
				        			msg.what = 2222;
				        			// The count stops at 0, and serverHandler skips 0. With
				        			// voiceTime 5 the label reads 4, 3, 2, 1 and then stays at 1
				        			// until completion resets it to 5.
				        			if(timerVoiceTime>0)
				        				timerVoiceTime--;
				        			msg.obj = timerVoiceTime;
				        			serverHandler.sendMessage(msg);
				                } 
				            }; 
				            playVoiceTimer.schedule(task, 1000, 1000);       //延时1000ms后执行，1000ms执行一次
							// playState turns true only once preparation finishes, not when the
							// click starts playback.
							playState = true;
						}
					});
					
					media.setOnCompletionListener(new OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							// On natural end the countdown stops and the button and label return
							// to the full duration.
							cancelPlayVoiceTimer();
							if(media!=null){
								if(playState){
									playState = false;
								} 
								playBt.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_speek_play);
								voiceTimeTx.setText(voiceTime+"″");
							}
						}
					});
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}else{
				// The second click stops playback and restores the label; playState is cleared
				// even if the player had already finished.
				if(media!=null&&media.isPlaying()){
					media.stop();
					cancelPlayVoiceTimer();
					playBt.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_speek_play);
					voiceTimeTx.setText( voiceTime+"″");
				}
				playState = false;
			}
		}
		
	}
	
	
	private Handler serverHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if(msg.what==2222){
				// The message object is the boxed int that the timer task put in msg.obj.
				int time = (Integer) msg.obj;
				if(time!=0){
					voiceTimeTx.setText(time+"″");
				}
			}
		};
	};
	
	
	/**
	 * Must be set before a recording finishes for that result to be reported.
	 */
	public void setLuYinListener(LuYinListener luYinListener) {
		this.luYinListener = luYinListener;
	}
	
	/**
	 * Called with true and the LuYin when a clip is kept or set, and with false and null when it
	 * is cleared.
	 */
	public interface  LuYinListener{
		public void luYinListenrt(boolean isSuccess,LuYin luYin);
	}
	
	public LuYin getLuYin() {
		return luYin;
	}
	/**
	 * Uses the views found in initView, so it must be called after onCreateView. It sets RECODE_ED
	 * in both branches, so VoiceStop ignores stray events until a new press.
	 */
	public void setLuYin(LuYin luYin) {
		this.luYin = luYin;
		if(luYin==null){
			voicePlayLl.setVisibility(View.GONE);
			voiceLl.setVisibility(View.VISIBLE);
			voiceTime = 0;
			if(luYinListener!=null)
				luYinListener.luYinListenrt(false, null);
		}else{
			voicePlayLl.setVisibility(View.VISIBLE);
			voiceLl.setVisibility(View.GONE);
			voiceTime = luYin.getLuYinDurationn();
			if(luYinListener!=null)
				luYinListener.luYinListenrt(true, luYin);
		}
		RECODE_STATE = RECODE_ED;
		voiceTimeTx.setText(String.valueOf(voiceTime)+"″");
	}
	
	/**
	 * 停止定时器
	 */
	private void cancelPlayVoiceTimer(){
		// The field is cleared after cancel, so repeated calls are harmless.
		if(playVoiceTimer!=null){
			playVoiceTimer.cancel();
			playVoiceTimer = null;
		}
	}
	
	
	/**
	 * 释放media
	 */
	private void releseMedia(){
		if(media!=null){
			if(media.isPlaying())
				media.stop();
			// After release the field is set to null, so the next playVedio call builds a fresh
			// player.
			media.release();
			media = null;
		}
	}
	
	
	
}
