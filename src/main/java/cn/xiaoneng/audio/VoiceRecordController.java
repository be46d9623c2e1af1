/*
 * Drives a press-and-hold voice button. Pressing starts an AudioRecorder and a polling thread,
 * sliding the finger more than 100 px up arms cancellation, and releasing stops recording and
 * queues the file as a PendingItem for the bound target id. The touch listener, the polling thread
 * and uiHandler share startY/currentY, recorder, audioFile and state, which is volatile because
 * the thread reads it. The thread never touches views; it sends numbered messages to uiHandler: 0
 * stop, 1 volume image, 2 countdown image, 3 show dialog, 4 dismiss dialog, 5 permission toast.
 * bindButton must run before any touch so that context, button and targetId are set.
 */
package cn.xiaoneng.audio;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import cn.xiaoneng.impl.ChatEventHandler;
import cn.xiaoneng.impl.ChatManager;
import cn.xiaoneng.model.PendingItem;
import cn.xiaoneng.model.SdkSingleton;
import cn.xiaoneng.util.Logger2;

import com.growingio.android.sdk.agent.VdsAgent;
import com.evdanix.ssx.app_ssx.R;

import java.io.File;

public class VoiceRecordController {
	private Button button;
	private Dialog dialog;
	private ImageView volumeImage, cancelImage;
	private AudioRecorder recorder;
	private final int stateIdle = 0, stateRecording = 1, stateWaiting = 2, stateCancelled = 3, stateDone = 4, stateError = 5;
	public volatile int state = stateIdle;
	private File audioFile;
	private volatile Thread recordThread;
	private float duration = 0.0f, startY, currentY;
	public long startTime = 0;
	int lastVolumeLevel = -1;
	private int recordFailed = 0;
	Context context;
	private String recordPath = null;
	private String targetId = null;
	private boolean cancelled = false;

	private int[] volumeImages = { R.drawable.ll9, R.drawable.ll8, R.drawable.ll7, R.drawable.ll6, R.drawable.ll5, R.drawable.ll4,
			R.drawable.ll3, R.drawable.ll2, R.drawable.ll1, R.drawable.ll0 };

	public void bindButton(final Context context, Button button, String xid) {
		this.targetId = xid;
		this.button = button;
		this.context = context;

		this.button.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// When the current session has voice disabled, every touch is consumed and
				// ignored.
				if (ChatManager.getInstance().getCurrentSession().voiceEnabled == false) {
					return true;
				}

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					cancelled = false;
					elapsedTicks = 0;
					ChatEventHandler.getInstance().sessionCallback.onVoiceRecordStart();
					if (dialog != null && dialog.isShowing()) { // 防多次点击
						dialog.dismiss();

						VoiceRecordController.this.button.setText(context.getResources().getString(R.string.xn_sdk_presstalk));
						VoiceRecordController.this.button.setBackgroundResource(R.drawable.record1);
					}
					recordFailed = 0;
					// A second press while already recording starts nothing new.
					if (state != stateRecording) {
						try {
							prepareDialog();
							// The name has no dot, so AudioRecorder adds ".amr".
							String fileName = System.currentTimeMillis() + "as";
							recorder = new AudioRecorder(fileName); // 创建录音文件，准备录音
							state = stateRecording;
							duration = 0.0f;
							// 开始录音
							recordPath = recorder.startRecording();
							if (recordPath != null && recordPath.trim().length() != 0) {
								audioFile = new File(recordPath);
								startRecordThread(context);
								// startY is the reference point for the 100 px slide-up cancel
								// test in ACTION_MOVE and in message 0.
								startY = event.getY();
							} else {
								Logger2.error("start record failed!");
								VoiceRecordController.this.button.setText(context.getResources().getString(R.string.xn_sdk_presstalk));
								state = stateIdle;
								dismissAndReset();
							}
						} catch (Exception e) {
							// Once set, later UP, MOVE and CANCEL events leave currentY untouched.
							recordFailed = 1;
							dismissAndReset();
							Toast toast = Toast.makeText(context, context.getResources().getString(R.string.xn_toast_authority), Toast.LENGTH_SHORT);
							VdsAgent.showToast(toast);
						}
					}
					break;
				case MotionEvent.ACTION_UP:
					cancelled = false;
					if (recordFailed == 0) {
						currentY = event.getY();
					}
					// Stopping runs in message 0 on uiHandler, the same path the polling thread
					// uses at the 60-second limit.
					if (uiHandler != null) {
						uiHandler.sendEmptyMessage(0);
					}
					VoiceRecordController.this.button.setText(context.getResources().getString(R.string.xn_sdk_presstalk));
					VoiceRecordController.this.button.setBackgroundResource(R.drawable.record1);
					break;
				case MotionEvent.ACTION_MOVE:
					cancelled = false;
					if (recordFailed == 0) {
						currentY = event.getY();
						// For example, startY 500 and currentY 380 give 120, so the cancel image
						// replaces the volume image; sliding back to within 100 restores the
						// volume image.
						if (startY - currentY > 100) {
							volumeImage.setVisibility(View.GONE);
							cancelImage.setVisibility(View.VISIBLE);
						} else if (startY - currentY <= 100) {
							volumeImage.setVisibility(View.VISIBLE);
							cancelImage.setVisibility(View.GONE);
						}
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					// A system cancel still sends message 0, but this flag makes it close the
					// dialog without queuing the file.
					cancelled = true;
					if (recordFailed == 0) {
						currentY = event.getY();
					}
					if (uiHandler != null) {
						uiHandler.sendEmptyMessage(0);
					}

					VoiceRecordController.this.button.setText(context.getResources().getString(R.string.xn_sdk_presstalk));
					VoiceRecordController.this.button.setBackgroundResource(R.drawable.record1);
					break;
				default:
					cancelled = false;
					dismissAndReset();
				}
				return true;
			}
		});
	}

	/**
	 * Ignores any failure from stopping, since the recorder may never have started.
	 */
	private void dismissAndReset() {
		if (dialog.isShowing()) {
			dialog.dismiss();
			button.setText(context.getResources().getString(R.string.xn_sdk_presstalk));
			button.setBackgroundResource(R.drawable.record1);
		}

		try {
			recorder.stopRecording();
		} catch (Exception ex) {

		}
	}

	void prepareDialog() {
		dialog = new Dialog(context, R.style.DialogStyle);// 创建Dialog并设置样式主题
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏
		dialog.setContentView(R.layout.xn_dialog_myvioce);// 设置布局

		volumeImage = (ImageView) dialog.findViewById(R.id.dialog_img);
		cancelImage = (ImageView) dialog.findViewById(R.id.dialog_img2);
		// Neither outside touches nor the back key close the dialog; only messages 0 and 4 and
		// dismissAndReset do.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
	}

	void showDialog() {
		if (dialog != null) {
			if(!dialog.isShowing()){
				VdsAgent.showDialog(dialog);
			}
			
		}
	}

	void updateVolumeImage() {
		double sy = recorder.getAmplitude();
		Logger2.debug("振幅展示", "setDialogImage=" + sy);
		// Amplitude bands map to sy7 for the quietest through sy1 for the loudest. Values of 10 or
		// less, or exactly on a boundary such as 1000, leave the current image unchanged.
		if (sy > 10 && sy < 1000) {
			volumeImage.setImageResource(R.drawable.sy7);
		} else if (sy > 1000 && sy < 3200) {
			volumeImage.setImageResource(R.drawable.sy6);
		} else if (sy > 3200 && sy < 5000) {
			volumeImage.setImageResource(R.drawable.sy5);
		} else if (sy > 5000 && sy < 8000) {
			volumeImage.setImageResource(R.drawable.sy4);
		} else if (sy > 8000 && sy < 14000) {
			volumeImage.setImageResource(R.drawable.sy3);
		} else if (sy > 14000 && sy < 20000) {
			volumeImage.setImageResource(R.drawable.sy2);
		} else if (sy > 20000) {
			volumeImage.setImageResource(R.drawable.sy1);
		}
	}

	Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
			case 0: // 关闭dialog
				// The state check means only the first message 0 stops the recorder, whether it
				// comes from the thread's 60-second limit or from lifting the finger. Setting idle
				// and calling resetRecording also ends the polling loop.
				if (state == stateRecording) {
					state = stateIdle;
					duration = recorder.stopRecording();
					resetRecording();
					// A slide-up of more than 100 px skips both branches, so nothing is queued and
					// message 4 closes the dialog.
					if (!(startY - currentY > 100)) {
						// Under one second the dialog stays open with the too-short image until
						// the thread's message 4 closes it about 350 ms later.
						if (duration < 1) {
							volumeImage.setImageResource(R.drawable.message_short);
							state = stateIdle;
							break;
						} else if (duration >= 1) {
							if (dialog.isShowing()) {
								dialog.dismiss();
							}

							// cancel
							if (cancelled) {
								break;
							}

							if (audioFile.exists() && audioFile.length() != 0) {
								PendingItem pendingitem = new PendingItem();
								pendingitem.text = recordPath;

								// Rounds to the nearest second and caps the result at 60: 2.6 s
								// becomes 3, and 61.2 s becomes 60.
								int durationTmp = (int) (duration + 0.5f);

								pendingitem.duration = durationTmp > 60 ? 60 : durationTmp;

								SdkSingleton.getInstance().addPendingItem(targetId, pendingitem);
							} else {
								break;
							}
						}
					}
				}
				VoiceRecordController.this.button.setText(context.getResources().getString(R.string.xn_sdk_presstalk));
				VoiceRecordController.this.button.setBackgroundResource(R.drawable.record1);
				break;
			case 1:// 显示音量图片
				updateVolumeImage();
				break;
			case 2: // 倒计时提醒
				// Between 50 and 60 seconds, level = 10 - (60 - whole seconds). At 50.3 s remain
				// is 10 and the level is 0 (ll9), at 55.8 s the level is 5 (ll4), and at 59.9 s it
				// is 9 (ll0). lastVolumeLevel avoids setting the same image every 100 ms.
				int remain = 60 - (int) getElapsedSeconds();
				int level = 10 - remain;
				if (level < 0) level = 0;
				if (level > 9) level = 9;

				if (lastVolumeLevel != level) {
					lastVolumeLevel = level;
					volumeImage.setImageResource(volumeImages[lastVolumeLevel]);
				}
				break;
			case 3: // 按钮状态刷新，显示Dialog
				VoiceRecordController.this.button.setText(context.getResources().getString(R.string.xn_sdk_loosestop));
				VoiceRecordController.this.button.setBackgroundResource(R.drawable.record2);
				showDialog();
				break;
			case 4:// 录制结束
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
				break;
			case 5:
				Toast toast = Toast.makeText(context, context.getResources().getString(R.string.xn_toast_authority), Toast.LENGTH_SHORT);
				VdsAgent.showToast(toast);
				break;
			default:
				break;
			}
		}
	};// end uiHandler;

	private int elapsedTicks = 0;
	private Runnable recordThreadMain = new Runnable() {
		@Override
		public void run() {
			try {
				startTime = System.currentTimeMillis();
				// The loop also ends when resetRecording clears recordThread, so a thread from an
				// earlier press exits.
				while (state == stateRecording && recordThread == Thread.currentThread()) {
					float elapsedTime = getElapsedSeconds();
					// A negative elapsed time means startTime was reset, and it is handled like
					// the 60-second limit by sending 0.
					if (elapsedTime < 50) {
						uiHandler.sendEmptyMessage(1);
					} else if (elapsedTime >= 50 && elapsedTime < 60) {
						uiHandler.sendEmptyMessage(2);
					} else if (elapsedTime >= 60 || elapsedTime < 0) {
						uiHandler.sendEmptyMessage(0);
					}

					elapsedTicks++;
					// On the second pass, about 100 ms in, a missing or empty file means the
					// permission toast is shown; otherwise the button changes and the dialog
					// appears.
					if (elapsedTicks == 2) {
						if (!audioFile.exists() || audioFile.length() == 0) {
							uiHandler.sendEmptyMessage(5);
						} else
							uiHandler.sendEmptyMessage(3);
					}

					Thread.sleep(100);
				}

				// Sent after the loop ends so the dialog closes in every case, including the
				// too-short one.
				Thread.sleep(350); // delayed send
				uiHandler.sendEmptyMessage(4);
			} catch (Exception e) {
				Logger2.error(e.toString());
			}
		}
	};// end recordThreadMain

	void startRecordThread(Context context) {
		this.context = context;
		// resetRecording clears this field after each stop, so each press gets a new Thread.
		if (recordThread == null) {
			recordThread = new Thread(recordThreadMain);
		}
		recordThread.start();
	}

	void resetRecording() {
		startTime = 0;
		recordThread = null;
	}

	private float getElapsedSeconds() {
		// Returns -1 while no start time is set.
		return (startTime <= 0) ? -1 : (System.currentTimeMillis() - startTime) / 1000.0f;
	}
}
