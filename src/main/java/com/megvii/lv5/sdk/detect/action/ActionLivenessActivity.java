/*
 * Runs an action-liveness check screen. The presenter reports detection events through the
 * ActivityCallback methods, and each one packs its values into a Bundle and posts a message to
 * handler. As a result, view, sound and native blend/snake updates all run in handleMessage on the
 * handler's looper. initData binds views, initViews loads config, animations, volume and the
 * countdown, onResume prepares the presenter, and onCameraReady starts detection. onDetectFinished
 * gathers the result data, hands it to the presenter and, on failure, posts LIVENESS_FAILED, which
 * ends the activity through finishWithFailure. detectStopped gates the quit dialog, retry and
 * background paths, lastMessageTime spaces the final message, and released keeps release to a
 * single run.
 */
package com.megvii.lv5.sdk.detect.action;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.megvii.lv5.lib.jni.MegActionLiveDetector;
import com.megvii.lv5.lib.jni.MegBlur;
import com.megvii.lv5.lib.jni.MegSnake;
import duia.duiaapp.login.R;
import com.megvii.lv5.sdk.base.DetectBaseActivity;
import com.megvii.lv5.sdk.view.CameraGLSurfaceView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

import n.ContourRenderer;
import n.LayoutConfig;

import o.ActivityCallback;

import org.json.JSONException;
import org.json.JSONObject;

import z.AnimationHelper;
import z.CountdownTimer;
import z.DeltaInfoBuilder;
import z.DetectFailedType;
import z.SoundPlayer;
import z.SoundCompletionListener;
import z.SkinResources;
import z.ImageRotateAnimation;
import z.ShowFrameRunnable;
import z.ResetRunnable;
import z.NextActionRunnable;
import z.EventTracker;
import z.LogUtils;

import g.LivenessUtils;
import gj.ActionDetector;
import j.BlendLayer;
import j.SnakeLayer;
import l.TrackConfig;
import m.CameraController;
import m.CameraHolder;
import p.ActionPresenter;
import p.DurationUpdateListener;
import p.RotationListener;
import p.SnakeUpdateListener;
import s.LivenessConfig;
import s.DetectParams;
import s.ShapeParams;
import s.ColorParams;
import ij.DetectConfig;
import x.CameraRenderer;
import fj.PresenterBase;

public class ActionLivenessActivity extends DetectBaseActivity implements ActivityCallback, View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Message codes posted through sendMessage/sendDelayedMessage and dispatched in handleMessage.
     * They are only compared against each other, so each value must stay distinct.
     */
    private static final int DEVICE_PREPARE = 100;
    private static final int UPDATE_ON_ACTION = 102;
    private static final int UPDATE_ON_PROGRESS = 104;
    private static final int UPDATE_BY_TIPS = 105;
    private static final int RECORD_MESSAGE_TIME = 106;
    private static final int LIVENESS_FAILED = 107;
    private static final int STOPDETECT = 110;
    private static final int DEVICE_SUPPORT = 111;
    private static final int RESET_COLOR = 112;
    private static final int UPDATE_ON_FINISH = 113;
    private static final int UPDATE_ON_DURATION = 114;

    public AnimationDrawable mouthAnimation;
    public AnimationDrawable eyeAnimation;
    public AnimationDrawable nodAnimation;
    public AnimationDrawable shakeAnimation;
    /**
     * Set in UPDATE_ON_ACTION to one of the four animations above. For an unknown action type it
     * keeps whatever it held before.
     */
    public AnimationDrawable currentAnimation;
    public AnimationHelper animationHelper;
    public SoundPlayer soundPlayer;
    public ImageView topLeftCircle;
    public ImageView bottomRightCircle;
    public ImageView colorShade;
    public ImageView topRightCircle;
    public ImageView bottomLeftCircle;
    public ImageView shakeTipsImage;
    public ImageView nodTipsImage;
    public DetectConfig detectConfig;
    public CameraGLSurfaceView cameraView;
    public LinearLayout closeLayout;
    public LivenessConfig livenessConfig;
    public String bizToken;
    public int verticalDetection;
    public ImageView closeIcon;
    public ImageView poweredByLogo;
    public ImageView animationImage;
    public TextView actionTips;
    public TextView finishTips;
    public TextView statusTips;
    public TextView verticalTips;
    public TextView countdownText;
    public ImageView verticalBackground;
    public CountdownTimer countdownTimer;
    public View.OnClickListener closeClickListener;
    /**
     * Assigned from livenessConfig.actionQueue in initViews without a copy. The in-place shuffle
     * on retry therefore reorders that same array, which is then handed to the presenter's
     * detectParams.
     */
    public int[] actionQueue;
    public String videoKey;
    /**
     * Incremented each time the user cancels quitting while detection still runs. It reaches the
     * result data through getRetryTimes and DeltaInfoBuilder.
     */
    public int retryTimes = 0;
    public int livenessType = 2;
    /**
     * Replaced in initViews by the stored preference, defaulting to 1. It also selects sdkName and
     * is copied into DetectParams.
     */
    public int platform = 0;
    public String sdkName = "";
    /**
     * While true, every quality tip uses the before-look-mirror text colour and the normal contour
     * colour, whatever the qualityResult.
     */
    public boolean tipsColorEnabled = true;
    /**
     * Volatile because onActionStep may set it from the presenter's thread while the main thread
     * reads it in showQuitDialog, onPause, onResume and the retry path.
     */
    public volatile boolean detectStopped = false;
    /**
     * Stamped by RECORD_MESSAGE_TIME. LIVENESS_FAILED is held back until at least 500 ms after
     * this time.
     */
    public long lastMessageTime = 0L;
    /**
     * Music-stream volume captured before initViews raises it. onPause writes it back.
     */
    public int currentVolume;

    /**
     * Created with no explicit looper, so it binds to the looper of the thread that constructs the
     * activity. Every UI change driven by the presenter callbacks runs here.
     */
    public Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted 200 ms after onResume. It positions views from the values held in
                // LayoutConfig.INSTANCE.
                case DEVICE_PREPARE: {
                    // lay out the tips and animation views
                    RelativeLayout.LayoutParams actionTipsParams = (RelativeLayout.LayoutParams) actionTips.getLayoutParams();
                    actionTipsParams.setMargins(0, (int) LayoutConfig.INSTANCE.titleMarginTop, 0, 0);
                    actionTips.setLayoutParams(actionTipsParams);
                    actionTips.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams finishTipsParams = (RelativeLayout.LayoutParams) finishTips.getLayoutParams();
                    finishTipsParams.setMargins(0, (int) LayoutConfig.INSTANCE.finishMarginTop, 0, 0);
                    finishTips.setLayoutParams(finishTipsParams);
                    finishTips.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams statusParams = (RelativeLayout.LayoutParams) statusTips.getLayoutParams();
                    statusParams.setMargins(0, (int) LayoutConfig.INSTANCE.statusMarginTop, 0, 0);
                    statusTips.setLayoutParams(statusParams);
                    statusTips.setVisibility(View.VISIBLE);

                    RelativeLayout.LayoutParams verticalBackgroundParam = (RelativeLayout.LayoutParams) verticalBackground.getLayoutParams();
                    verticalBackgroundParam.topMargin = (int) LayoutConfig.INSTANCE.verticalMarginTop;
                    verticalBackgroundParam.width = (int) LayoutConfig.INSTANCE.verticalWidth;
                    verticalBackgroundParam.height = (int) LayoutConfig.INSTANCE.verticalHeight;
                    verticalBackground.setLayoutParams(verticalBackgroundParam);

                    RelativeLayout.LayoutParams countdownTextParams = (RelativeLayout.LayoutParams) countdownText.getLayoutParams();
                    countdownTextParams.setMargins(0, (int) LayoutConfig.INSTANCE.countdownMarginTop, 0, 0);
                    countdownText.setLayoutParams(countdownTextParams);

                    animationImage.setY(LayoutConfig.INSTANCE.statusY);

                    // Top of the guide circle. For example, centerY 800 and circleSize 400 give a
                    // margin of 600.
                    int margin = (int) (LayoutConfig.INSTANCE.centerY - LayoutConfig.INSTANCE.circleSize / 2.0F);
                    RelativeLayout.LayoutParams shakeLayoutParam = (RelativeLayout.LayoutParams) shakeTipsImage.getLayoutParams();
                    // The shake hint is 1.5 circle sizes tall and 1.3636364 times as wide as it is
                    // tall. A circleSize of 400 gives 600 × 818.
                    shakeLayoutParam.height = (int) (LayoutConfig.INSTANCE.circleSize * 1.5);
                    shakeLayoutParam.width = (int) (shakeLayoutParam.height * 1.3636364F);
                    shakeLayoutParam.topMargin = margin;
                    shakeTipsImage.setLayoutParams(shakeLayoutParam);
                    shakeTipsImage.requestLayout();

                    RelativeLayout.LayoutParams nodLayoutParam = (RelativeLayout.LayoutParams) nodTipsImage.getLayoutParams();
                    nodLayoutParam.height = (int) (LayoutConfig.INSTANCE.circleSize * 1.5);
                    // The nod hint uses the same height but a 1.5 aspect ratio, so a circleSize of
                    // 400 gives 600 × 900.
                    nodLayoutParam.width = (int) (nodLayoutParam.height * 1.5F);
                    nodLayoutParam.topMargin = margin;
                    nodTipsImage.setLayoutParams(nodLayoutParam);
                    nodTipsImage.requestLayout();
                    break;
                }
                // Sent by onActionChanged. actionIndex 0 is the first action of the queue, and
                // currentAction selects the prompt.
                case UPDATE_ON_ACTION: {
                    Bundle data = msg.getData();
                    int actionIndex = data.getInt("actionIndex");
                    int currentAction = data.getInt("currentAction");
                    countdownText.setVisibility(View.VISIBLE);
                    animationImage.setVisibility(View.VISIBLE);
                    actionTips.setVisibility(View.VISIBLE);
                    statusTips.setVisibility(View.GONE);

                    // Stops any sound still playing before the next prompt is queued. A failure
                    // here is only printed.
                    try {
                        MediaPlayer mediaPlayer = soundPlayer.mediaPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.reset();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String txt;
                    int musicId;
                    // Action codes 1 to 4 pick the blink, open-mouth, shake-head and nod prompts,
                    // sounds and animations. Any other code shows empty text and plays nothing,
                    // marked by musicId -1.
                    if (1 == currentAction) {
                        musicId = SkinResources.getInstance(ActionLivenessActivity.this).getRawId(getResources().getString(R.string.key_meglive_eye_blink_m4a));
                        txt = getResources().getString(SkinResources.getInstance(ActionLivenessActivity.this).getStringId(getString(R.string.key_liveness_home_promptBlink_text)));
                        currentAnimation = eyeAnimation;
                    } else if (2 == currentAction) {
                        musicId = SkinResources.getInstance(ActionLivenessActivity.this).getRawId(getResources().getString(R.string.key_meglive_mouth_open_m4a));
                        txt = getResources().getString(SkinResources.getInstance(ActionLivenessActivity.this).getStringId(getString(R.string.key_liveness_home_promptOpenMouth_text)));
                        currentAnimation = mouthAnimation;
                    } else if (3 == currentAction) {
                        musicId = SkinResources.getInstance(ActionLivenessActivity.this).getRawId(getResources().getString(R.string.key_meglive_yaw_m4a));
                        txt = getResources().getString(SkinResources.getInstance(ActionLivenessActivity.this).getStringId(getString(R.string.key_liveness_home_promptShakeHead_text)));
                        currentAnimation = shakeAnimation;
                    } else if (4 == currentAction) {
                        musicId = SkinResources.getInstance(ActionLivenessActivity.this).getRawId(getResources().getString(R.string.key_meglive_pitch_down_m4a));
                        txt = getResources().getString(SkinResources.getInstance(ActionLivenessActivity.this).getStringId(getString(R.string.key_liveness_home_promptNod_text)));
                        currentAnimation = nodAnimation;
                    } else {
                        txt = "";
                        musicId = -1;
                    }

                    // helper.context is cast to Activity, so AnimationHelper must have been built
                    // with an Activity, as initViews does with this.
                    AnimationHelper helper = animationHelper;
                    ((Activity) helper.context).runOnUiThread(new ShowFrameRunnable(helper, currentAnimation, LayoutConfig.INSTANCE.statusY));
                    // The first action (index 0) plays its prompt directly. Later actions start
                    // with the well-done sound and chain the prompt after it.
                    if (actionIndex != 0) {
                        soundPlayer.play(SkinResources.getInstance(ActionLivenessActivity.this).getRawId(getResources().getString(R.string.key_meglive_well_done_m4a)));
                        if (musicId != -1) {
                            // play the action prompt after the "well done" sound
                            SoundPlayer player = soundPlayer;
                            MediaPlayer mediaPlayer = player.mediaPlayer;
                            if (mediaPlayer != null) {
                                mediaPlayer.setOnCompletionListener(new SoundCompletionListener(player, musicId));
                            }
                        }
                    } else {
                        if (musicId != -1) {
                            soundPlayer.play(musicId);
                        }
                    }
                    actionTips.setText(txt);
                    // Restarted for every action. UPDATE_ON_FINISH, stopDetect and onPause cancel
                    // it.
                    countdownTimer.start();
                    break;
                }
                // Sent by onStepChanged, which stores stepSize under "actionIndex" and
                // currentAction under "detectResult". Only curStep and actionIndex reach
                // updateSnakeProgress.
                case UPDATE_ON_PROGRESS: {
                    Bundle data = msg.getData();
                    int currentStep = data.getInt("curStep");
                    int actionIndex = data.getInt("actionIndex");
                    data.getInt("detectResult");
                    updateSnakeProgress(currentStep, actionIndex);
                    break;
                }
                // tipsType 4 shows the wait text and tipsType 2 shows a quality prompt. Any other
                // type only hides the action views, because tipsText stays null.
                case UPDATE_BY_TIPS: {
                    Bundle data = msg.getData();
                    int tipsType = data.getInt("tipsType");
                    int qualityResult = data.getInt("qualityResult");
                    // Blend mode 3 is kept for qualityResult 15, which also shows the
                    // vertical-device hint. Every other quality result switches to mode 2 before
                    // BlendLayer.setMode runs with strength 1.0.
                    int detectionType = 3;

                    countdownText.setVisibility(View.GONE);
                    animationImage.setVisibility(View.GONE);
                    statusTips.setVisibility(View.VISIBLE);
                    actionTips.setVisibility(View.GONE);
                    finishTips.setVisibility(View.GONE);
                    String tipsText = null;
                    if (tipsType == 4) {
                        verticalBackground.setVisibility(View.GONE);
                        verticalTips.setVisibility(View.GONE);
                        tipsText = getResources().getString(SkinResources.getInstance(ActionLivenessActivity.this).getStringId(getString(R.string.key_liveness_home_promptWait_text)));
                    } else if (tipsType == 2) {
                        if (qualityResult == 15) {
                            verticalTips.setText(getResources().getString(SkinResources.getInstance(ActionLivenessActivity.this).getStringId(getString(R.string.key_livenessHomePromptVerticalText))));
                            verticalTips.setVisibility(View.VISIBLE);
                            verticalBackground.setVisibility(View.VISIBLE);
                        } else {
                            verticalTips.setVisibility(View.GONE);
                            verticalBackground.setVisibility(View.GONE);
                            detectionType = 2;
                        }
                        BlendLayer.Holder.INSTANCE.setMode(detectionType, 1.0F);
                        tipsText = getPromptText(qualityResult);
                    }
                    // When no text resolves, the views hidden above stay hidden and statusTips
                    // keeps its previous text and colours.
                    if (!TextUtils.isEmpty(tipsText)) {
                        // The wait text goes to finishTips and leaves the contour colour
                        // unchanged.
                        if (tipsType == 4) {
                            statusTips.setVisibility(View.GONE);
                            actionTips.setVisibility(View.GONE);
                            finishTips.setVisibility(View.VISIBLE);
                            finishTips.setText(tipsText);
                            break;
                        }
                        int[] colors;
                        // Colour choice runs as follows. With tipsColorEnabled, the
                        // before-look-mirror colours are used. Otherwise qualityResult 14 uses the
                        // normal colours and every other result uses the failed colours. Only the
                        // first three split components go to the native contour.
                        if (tipsColorEnabled) {
                            statusTips.setText(tipsText);
                            statusTips.setTextColor(getResources().getColor(beforeLookMirrorRemindTextColor));
                            colors = LivenessUtils.splitColor(getResources().getColor(normalContourLineColor));
                        } else if (qualityResult == 14) {
                            statusTips.setText(tipsText);
                            statusTips.setTextColor(getResources().getColor(normalRemindTextColor));
                            colors = LivenessUtils.splitColor(getResources().getColor(contourLineColor));
                        } else {
                            statusTips.setText(tipsText);
                            statusTips.setTextColor(getResources().getColor(failedRemindTextColor));
                            colors = LivenessUtils.splitColor(getResources().getColor(failContourLineColor));
                        }
                        // A native handle of 0 means the blend layer is not initialised. Every
                        // native call in this class is guarded this way.
                        long blendHandle = BlendLayer.Holder.INSTANCE.handleRef.handle;
                        if (blendHandle != 0L) {
                            MegBlur.nativeSetColorContour(blendHandle, colors[0], colors[1], colors[2]);
                        }
                    }
                    break;
                }
                // Records when this message is handled so that onDetectFinished and onUploadResult
                // can keep LIVENESS_FAILED at least 500 ms later.
                case RECORD_MESSAGE_TIME:
                    lastMessageTime = System.currentTimeMillis();
                    break;
                // Ends the screen for every outcome, including a successful upload, which arrives
                // here as LIVENESS_FINISH.
                case LIVENESS_FAILED: {
                    Bundle dataFailed = msg.getData();
                    String token = dataFailed.getString("bizToken");
                    DetectFailedType failedType = (DetectFailedType) dataFailed.getSerializable("failedType");
                    finishWithFailure(failedType, token);
                    break;
                }
                case STOPDETECT:
                    stopDetect();
                    break;
                // Posted 2000 ms after onCameraReady(true). A null firstFrame at that point
                // reports result 4 and closes with DEVICE_NOT_SUPPORT.
                case DEVICE_SUPPORT:
                    // no camera frame arrived in time
                    if (((ActionPresenter) getPresenter()).firstFrame == null) {
                        onDetectFinished(4);
                        finishWithFailure(DetectFailedType.DEVICE_NOT_SUPPORT, bizToken);
                    }
                    break;
                // Sent through onBlendReset. A blend strength of 0 removes the contour tint.
                case RESET_COLOR: {
                    long blendHandle = BlendLayer.Holder.INSTANCE.handleRef.handle;
                    if (blendHandle != 0L) {
                        MegBlur.nativeSetBlendStrength(blendHandle, 0.0F);
                    }
                    break;
                }
                // The countdown stops on every step. Step 0 applies the close-button setting, step
                // 3 sets up the face mask and contour, and step 6 hides the hints and the close
                // button.
                case UPDATE_ON_FINISH: {
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                    int step = msg.getData().getInt("actionStep");
                    if (step == 0) {
                        updateLogoVisibility();
                    } else if (step == 3) {
                        verticalBackground.setVisibility(View.GONE);
                        verticalTips.setVisibility(View.GONE);

                        ContourRenderer display = ContourRenderer.INSTANCE;
                        // loadTextures must run before textureId is read. The same texture, sized
                        // 275 × 303, serves as both the blur mask and the colour mask.
                        display.loadTextures();
                        int outerTextureId = display.textureId;
                        BlendLayer blendLayer = BlendLayer.Holder.INSTANCE;
                        long blendHandle = blendLayer.handleRef.handle;
                        if (blendHandle != 0L)
                            MegBlur.nativeSetTextureMaskBlur(blendHandle, outerTextureId, 275, 303);
                        int offsetX = (int) (LayoutConfig.INSTANCE.maskX);
                        int offsetY = (int) (LayoutConfig.INSTANCE.maskY * 1.0F);
                        // The scale maps the 275-wide texture onto the mask width with a factor of
                        // 1.18. For example, maskWidth 550 gives 550 / 275 × 1.18 = 2.36.
                        float scale = LayoutConfig.INSTANCE.maskWidth * 1.0F / 275.0F * 1.18F;
                        long blendHandle1 = blendLayer.handleRef.handle;
                        if (blendHandle1 != 0L)
                            MegBlur.nativeSetTransformMaskBlur(blendHandle1, offsetX, offsetY, scale);
                        //color texture
                        int colorTextureId = display.textureId;
                        long blendHandle2 = blendLayer.handleRef.handle;
                        if (blendHandle2 != 0L)
                            MegBlur.nativeSetTextureMaskColor(blendHandle2, colorTextureId, 275, 303);
                        int offsetX2 = (int) (LayoutConfig.INSTANCE.maskX);
                        int offsetY2 = (int) (LayoutConfig.INSTANCE.maskY * 1.0F);
                        float scale2 = LayoutConfig.INSTANCE.maskWidth * 1.0F / 275.0F * 1.18F;
                        long blendHandle3 = blendLayer.handleRef.handle;
                        if (blendHandle3 != 0L)
                            MegBlur.nativeSetTransformMaskColor(blendHandle3, offsetX2, offsetY2, scale2);

                        // Contour mode 0 with progress 0, blend mode 1 at strength 0.3, tinted
                        // with btfonColor at 0.5.
                        display.setMode(0);
                        blendLayer.setMode(1, 0.3F);
                        int[] colors = LivenessUtils.splitColor(display.btfonColor);
                        blendLayer.setColor(0.5F, colors[0], colors[1], colors[2]);
                        display.setProgress(0.0F);
                    } else if (step == 6) {
                        hideNodTips();
                        hideShakeTips();
                        verticalBackground.setVisibility(View.GONE);
                        verticalTips.setVisibility(View.GONE);
                        countdownText.setVisibility(View.GONE);
                        closeLayout.setVisibility(View.GONE);
                    }
                    break;
                }
                // Runs a 0-to-1 animator over the duration the presenter reported.
                // DurationUpdateListener receives each frame together with this activity.
                case UPDATE_ON_DURATION: {
                    long duration = msg.getData().getLong("duration");
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                    animator.setDuration(duration);
                    animator.addUpdateListener(new DurationUpdateListener(ActionLivenessActivity.this));
                    animator.start();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Set as the last step of release so that a second call from onPause or onDestroy returns at
     * once.
     */
    public boolean released = false;

    /**
     * Handles the close button and both quit-dialog buttons. It holds the activity through a
     * WeakReference, so a click after the activity has been collected or while it is finishing
     * does nothing.
     */
    public static class ActivityClickListener implements View.OnClickListener {

        public WeakReference<ActionLivenessActivity> activityRef;

        public ActivityClickListener(ActionLivenessActivity ac) {
            activityRef = new WeakReference<>(ac);
        }

        @Override
        public void onClick(View view) {
            ActionLivenessActivity ac = activityRef.get();
            if (ac == null) {
                return;
            }
            if (ac.isFinishing()) {
                return;
            }
            // Opening the quit dialog also stops detection through showQuitDialog. The left button
            // restarts it.
            if (view.getId() == R.id.ll_action_close) {

                ac.showQuitDialog();
            } else if (view.getId() == R.id.tv_megvii_dialog_left) {
                // cancel---reset----re-init detect
                if (ac.alertDialog != null) {
                    ac.alertDialog.dismiss();
                }
                if (!ac.detectStopped) {
                    ac.retryTimes += 1;
                    AnimationHelper helper = ac.animationHelper;
                    ((Activity) helper.context).runOnUiThread(new NextActionRunnable(helper));

                    LogUtils.log("actionQueue", Arrays.toString(ac.actionQueue));
                    // Shuffles in place from the end. For length 3, i=3 swaps index 2 with a
                    // random index in 0..2, then i=2 swaps index 1 with a random index in 0..1.
                    // Null or single-action queues stay unchanged.
                    if (ac.actionQueue != null && ac.actionQueue.length > 1) {
                        for (int i = ac.actionQueue.length; i > 1; i--) {
                            Random rd = new Random();
                            int randomIndex = rd.nextInt(i);
                            int tmp = ac.actionQueue[randomIndex];
                            ac.actionQueue[randomIndex] = ac.actionQueue[i - 1];
                            ac.actionQueue[i - 1] = tmp;
                        }
                    }

                    LogUtils.log("actionQueue", Arrays.toString(ac.actionQueue));
                    ActionPresenter presenter = (ActionPresenter) ac.getPresenter();
                    int[] queue = ac.actionQueue;
                    try {
                        LogUtils.log("ActionDetect", "resetDetect...");
                        // Presenter counters go to -1 and the reshuffled queue is installed before
                        // the native detector is reset and restarted.
                        presenter.curStep = -1;
                        presenter.actionIndex = -1;
                        presenter.currentAction = -1;
                        presenter.detectResult = -1;
                        presenter.detectParams.actionQueue = queue;
                        ((ActionDetector) presenter.getDetector()).reset();
                        ActionDetector detector = (ActionDetector) presenter.getDetector();
                        if (detector.handle != 0L) {
                            MegActionLiveDetector.getInstance().nativeStopActionLiveDetect(detector.handle);
                        }
                        ActionDetector restartDetector = (ActionDetector) presenter.getDetector();
                        if (restartDetector.handle != 0L) {
                            MegActionLiveDetector.getInstance().nativeStartActionLiveDetect(restartDetector.handle);
                        }
                        // Captured images are dropped and their directory is deleted and
                        // recreated. Any exception in this block is printed, and the render reset
                        // and startDetect below still run.
                        presenter.imageList.clear();
                        File imageDir = new File(presenter.imageDir);
                        if (imageDir.exists()) {
                            LivenessUtils.deleteRecursive(imageDir);
                        }
                        imageDir.mkdir();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ac.cameraView.getCameraRender().reset();
                    ((ActionPresenter) ac.getPresenter()).startDetect();
                }
                // Dismissed whether or not detection was restarted.
                LivenessUtils.dismissDialog(ac);

                JSONObject jsonObject = null;
                jsonObject = ac.createTrackEvent("click_cancel_quit");
                EventTracker.track(jsonObject);
            } else if (view.getId() == R.id.tv_megvii_dialog_right) {
                if (ac.alertDialog != null) {
                    ac.alertDialog.dismiss();
                }
                JSONObject jsonObject = null;
                jsonObject = ac.createTrackEvent("click_confirm_quit");
                EventTracker.track(jsonObject);

                if (!ac.detectStopped) {
                    ac.onDetectFinished(4);
                    ac.finishWithFailure(DetectFailedType.USER_CANCEL, ac.bizToken);
                }
            }
        }
    }

    /**
     * Does nothing for a null view or a view already animating, so repeated calls never restart
     * the motion. It swings 0 to 180 degrees around the view centre over 1000 ms, reversing
     * forever.
     */
    public static void startRotateAnimation(ActionLivenessActivity activity, ImageView view, int rotateType) {
        if (view != null && view.getAnimation() == null) {
            float centerX = view.getWidth() / 2.0F;
            float centerY = view.getHeight() / 2.0F;
            view.getWidth();
            view.getHeight();
            Animation animation = new ImageRotateAnimation(activity, 0.0F, 180.0F, centerX, centerY, 1.0F, true, rotateType);
            animation.setDuration(1000L);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setInterpolator(new LinearInterpolator());
            animation.setAnimationListener(new RotationListener(activity));
            view.startAnimation(animation);
        }
    }

    /**
     * Ignored once detection has stopped. A new dialog is built only when none is showing, and
     * stopDetect halts the camera preview and prompts while it is open.
     */
    public void showQuitDialog() {
        if (detectStopped) {
            return;
        }
        if (alertDialog == null || !alertDialog.isShowing()) {
            alertDialog = quitDialogBuilder.showDialog(closeClickListener);
            stopDetect();

            JSONObject jsonObject = null;
            jsonObject = createTrackEvent("click_quit_icon");
            EventTracker.track(jsonObject);
        }
    }

    /**
     * create track event params
     * @param event click_quit_icon,click_cancel_quit,click_confirm_quit, enter_page ,fail_liveness:go_to_background
     * @return the event, or null if it could not be built
     */
    JSONObject createTrackEvent(String event){

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // Every event gets a fresh random UUID and a millisecond timestamp. try_times is
            // written as the constant 0, not as retryTimes.
            jsonObject.put("type", "track");
            jsonObject.put("project", TrackConfig.project);
            String uuid = UUID.randomUUID().toString();
            jsonObject.put("event_id", uuid);
            long timeMillis = System.currentTimeMillis();
            jsonObject.put("time", timeMillis);
            jsonObject.put("event", event);

            JSONObject jsonObjectP = new JSONObject();
            jsonObjectP.put("liveness", livenessType);
            String token = bizToken;
            jsonObjectP.put("biz_token", token);
            jsonObjectP.put("try_times", 0);
            jsonObject.put("properties", jsonObjectP);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * clearAnimation also ends any rotation started by startRotateAnimation.
     */
    public final void hideNodTips() {
        nodTipsImage.setVisibility(View.GONE);
        nodTipsImage.clearAnimation();
    }

    public final void hideShakeTips() {
        shakeTipsImage.setVisibility(View.GONE);
        shakeTipsImage.clearAnimation();
    }

    /**
     * Posts rather than calling the native blend directly, so the call runs on the handler's
     * looper.
     */
    @Override
    public void onBlendReset() {

        sendMessage(RESET_COLOR, new Bundle());
    }

    @Override
    public void onDetectFinished(int resultCode) {
        String actionDeltaInfo = "";
        //finish
        sendMessage(STOPDETECT, new Bundle());

        // Gives 1 for success and 2 for any non-zero code.
        int resultType = resultCode != 0 ? 2 : 1;

        ActionPresenter presenter = (ActionPresenter) getPresenter();
        try {
            byte[] videoData = null;
            File imageFile;
            if (!TextUtils.isEmpty(presenter.imagePath) && presenter.fileExists(presenter.imagePath)) {
                imageFile = new File(presenter.imagePath);
            } else {
                imageFile = null;
            }
            byte[] imageBytes;
            if (imageFile != null) {
                imageBytes = LivenessUtils.readFile(imageFile);
                // The image file is deleted right after it is read, so it does not stay on disk.
                imageFile.delete();
            } else {
                imageBytes = null;
            }
            File videoFile;
            int errorCode;
            // The video is only read on success. Example mapping: resultCode 0 gives errorCode 0,
            // resultCode 1 gives 3002, and resultCode 4 gives 3003.
            if (resultCode == 0) {
                if (presenter.fileExists(presenter.videoPath)) {
                    videoFile = new File(presenter.videoPath);
                } else {
                    videoFile = null;
                }
                errorCode = 0;
            } else if (resultCode == 1) {
                videoFile = null;
                errorCode = 3002;
            } else {
                videoFile = null;
                errorCode = 3003;
            }
            String resultInfo = DeltaInfoBuilder.buildDeltaInfo(resultCode, errorCode, presenter.detectParams.actionQueue,
                    ((ActivityCallback) presenter.getView()).getRetryTimes());
            String trackData = EventTracker.getTrackData();
            // Clearing after the read keeps these events out of a later result.
            EventTracker.clearTrackData();
            byte[] videoBytes;
            if (videoFile != null) {
                videoBytes = LivenessUtils.readFile(videoFile);
                videoFile.delete();
            } else {
                videoBytes = null;
            }
            byte[] frame;
            if (presenter.options.saveFrame) {
                // Off the main thread, take() blocks until the presenter has queued a frame. On
                // the main thread, poll() returns at once, with null if no frame is queued. This
                // only happens when saveFrame is set.
                frame = Looper.myLooper() == Looper.getMainLooper()
                        ? presenter.frameQueue.poll() : presenter.frameQueue.take();
            } else {
                frame = null;
            }
            // The native call takes byte arrays, so a missing frame or video becomes an empty
            // array instead of null.
            byte[] frameBytes = frame == null ? "".getBytes() : frame;
            ActionDetector detector = (ActionDetector) presenter.getDetector();

            boolean success = resultCode == 0;
            if (videoBytes == null) {
                videoBytes = "".getBytes();
            }
            CameraHolder cameraHolder = presenter.cameraHolder;
            int previewWidth = cameraHolder.previewWidth;
            int previewHeight = cameraHolder.previewHeight;
            // With a 0 handle, actionDeltaInfo stays empty. Any Throwable in this block, including
            // an interrupted take(), is swallowed, and notifyResult still runs below.
            if (detector.handle != 0L) {
                // the video and image are only sent with a successful result
                if (!success) {
                    // On failure the image is withheld and videoData stays null. Both then go to
                    // the native call as empty arrays.
                    imageBytes = null;
                } else {
                    videoData = videoBytes;
                }
                byte[] videoParam = videoData == null ? "".getBytes() : videoData;
                byte[] imageParam = imageBytes == null ? "".getBytes() : imageBytes;
                actionDeltaInfo = MegActionLiveDetector.getInstance().getActionDeltaInfo(detector.handle, resultInfo, success,
                        trackData, "", videoParam, imageParam, frameBytes, previewWidth, previewHeight);
            }
        } catch (Throwable ignored) {
        }

        ((ActionPresenter) getPresenter()).notifyResult(detectConfig.getHost(), resultType, actionDeltaInfo, resultCode);

        //判断动作活体失败后进行的操作
        if (resultCode != 0) {
            // Timeout maps to LIVENESS_TIME_OUT and every other non-zero code maps to
            // LIVENESS_FAILURE.
            String bizTokenCopy = bizToken;

            Bundle bundle = new Bundle();
            bundle.putString("bizToken", bizTokenCopy);
            bundle.putSerializable("failedType", resultCode == 1 ? DetectFailedType.LIVENESS_TIME_OUT :
                    resultCode == 0 ? DetectFailedType.LIVENESS_FINISH : DetectFailedType.LIVENESS_FAILURE);
            // Keeps the final message 500 ms after lastMessageTime. For example, with
            // lastMessageTime 10000 and now 10300, it is delayed by 200 ms.
            if (System.currentTimeMillis() - lastMessageTime >= 500L) {
                sendMessage(LIVENESS_FAILED, bundle);
            } else {
                sendDelayedMessage(LIVENESS_FAILED, bundle, 500L - (System.currentTimeMillis() - lastMessageTime));
            }
        }
    }

    /**
     * Handled by UPDATE_BY_TIPS.
     */
    @Override
    public void onTipsChanged(int tipsType, int qualityResult) {
        Bundle bundle = new Bundle();
        bundle.putInt("tipsType", tipsType);
        bundle.putInt("qualityResult", qualityResult);
        sendMessage(UPDATE_BY_TIPS, bundle);
    }

    /**
     * Values are stored under different keys here, so stepSize travels as "actionIndex" and
     * currentAction travels as "detectResult".
     */
    @Override
    public void onStepChanged(int currentStep, int stepSize, int currentAction) {
        Bundle bundle = new Bundle();
        bundle.putInt("curStep", currentStep);
        bundle.putInt("actionIndex", stepSize);
        bundle.putInt("detectResult", currentAction);
        sendMessage(UPDATE_ON_PROGRESS, bundle);
    }

    @Override
    public void onDurationChanged(long duration) {
        Bundle bundle = new Bundle();
        bundle.putLong("duration", duration);
        sendMessage(UPDATE_ON_DURATION, bundle);
    }

    /**
     * On success, detection starts and a frame check is armed for 2000 ms later. On failure,
     * result 4 is reported and the screen closes with DEVICE_NOT_SUPPORT.
     */
    @Override
    public void onCameraReady(boolean success) {
        if (success) {
            ((ActionPresenter) getPresenter()).startDetect();
            sendDelayedMessage(DEVICE_SUPPORT, new Bundle(), 2000L);
        } else {
            onDetectFinished(4);
            finishWithFailure(DetectFailedType.DEVICE_NOT_SUPPORT, bizToken);
        }
    }

    @Override
    public String getVideoKey() {
        return videoKey;
    }

    /**
     * Step 6 sets detectStopped before posting, so the quit dialog, retry and background paths see
     * it before the handler runs.
     */
    @Override
    public void onActionStep(int stepIndex) {
        if (stepIndex == 6) {
            detectStopped = true;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("actionStep", stepIndex);
        sendMessage(UPDATE_ON_FINISH, bundle);
    }

    @Override
    public void onCameraOpened(CameraHolder cameraHolder, CameraRenderer.Callback callback) {
        cameraView.bindCamera(cameraHolder, callback);
    }

    /**
     * Both outcomes end the screen through LIVENESS_FAILED: success as LIVENESS_FINISH, failure as
     * DATA_UPLOAD_FAIL. Both use the same 500 ms spacing as onDetectFinished.
     */
    @Override
    public void onUploadResult(boolean succ) {
        Bundle bundle = new Bundle();
        DetectFailedType failedType = succ ? DetectFailedType.LIVENESS_FINISH :
                DetectFailedType.DATA_UPLOAD_FAIL;
        bundle.putString("bizToken", bizToken);
        bundle.putSerializable("failedType", failedType);
        long time = System.currentTimeMillis() - lastMessageTime;
        if (time >= 500L) {
            sendMessage(LIVENESS_FAILED, bundle);
        } else {
            sendDelayedMessage(LIVENESS_FAILED, bundle, 500L - time);
        }
    }

    @Override
    public int getRetryTimes() {
        return retryTimes;
    }

    /**
     * Handled by UPDATE_ON_ACTION.
     */
    @Override
    public void onActionChanged(int actionIndex, int actionType) {
        Bundle bundle = new Bundle();
        bundle.putInt("actionIndex", actionIndex);
        bundle.putInt("currentAction", actionType);
        sendMessage(UPDATE_ON_ACTION, bundle);
    }

    /**
     * Combines livenessConfig values, this activity's token, vertical flag and platform, and three
     * models stored as Base64 strings in preferences.
     */
    @Override
    public DetectParams buildDetectParams() {

        DetectParams detectParams = new DetectParams();

        detectParams.operationType = livenessConfig.operationType;
        detectParams.livenessType = livenessConfig.livenessType;
        detectParams.bizToken = bizToken;
        detectParams.actionTimeout = livenessConfig.actionTimeout;

        detectParams.rectModel = Base64.decode((String) LivenessUtils.getPref(ActionLivenessActivity.this, "rect_model", ""), Base64.DEFAULT);
        detectParams.landmarkModel = Base64.decode((String) LivenessUtils.getPref(ActionLivenessActivity.this, "lmk_model", ""), Base64.DEFAULT);
        detectParams.actionModel = Base64.decode((String) LivenessUtils.getPref(ActionLivenessActivity.this, "action_model", ""), Base64.DEFAULT);
        detectParams.actionCount = livenessConfig.actionCount;
        detectParams.actionQueue = livenessConfig.actionQueue;
        detectParams.verticalDetection = verticalDetection;
        detectParams.platform = platform;
        detectParams.colorfulLine = livenessConfig.colorfulLine;

        ShapeParams outerParams = new ShapeParams();
        ShapeParams innerParams = new ShapeParams();
        outerParams.scaleY = livenessConfig.shapeScaleY;
        outerParams.rotation = livenessConfig.shapeRotation;
        outerParams.top = livenessConfig.shapeTop;
        outerParams.scaleX = livenessConfig.shapeScaleX;
        outerParams.height = livenessConfig.shapeHeight;
        outerParams.left = livenessConfig.shapeLeft;
        outerParams.offsetX = livenessConfig.shapeOffsetX;
        outerParams.radius = livenessConfig.shapeRadius;
        outerParams.strokeWidth = livenessConfig.shapeStrokeWidth;
        outerParams.offsetY = livenessConfig.shapeOffsetY;
        outerParams.right = livenessConfig.shapeRight;
        outerParams.width = livenessConfig.shapeWidth;
        outerParams.bottom = livenessConfig.shapeBottom;
        // shapeMode 0 forces style 0. Any other mode uses shapeStyle.
        outerParams.style = livenessConfig.shapeMode == 0 ? 0 : livenessConfig.shapeStyle;
        detectParams.outerShape = outerParams;

        // The inner shape copies every field of the outer shape, so the two shapes are equal.
        innerParams.scaleY = outerParams.scaleY;
        innerParams.rotation = outerParams.rotation;
        innerParams.top = outerParams.top;
        innerParams.scaleX = outerParams.scaleX;
        innerParams.height = outerParams.height;
        innerParams.left = outerParams.left;
        innerParams.offsetX = outerParams.offsetX;
        innerParams.radius = outerParams.radius;
        innerParams.strokeWidth = outerParams.strokeWidth;
        innerParams.offsetY = outerParams.offsetY;
        innerParams.right = outerParams.right;
        innerParams.width = outerParams.width;
        innerParams.bottom = outerParams.bottom;
        innerParams.style = livenessConfig.shapeMode == 0 ? 0 : livenessConfig.shapeStyle;
        detectParams.innerShape = innerParams;

        ColorParams colorParams = new ColorParams();
        colorParams.startRed = livenessConfig.colorStartRed;
        colorParams.startAlpha = livenessConfig.colorStartAlpha;
        colorParams.endGreen = livenessConfig.colorEndGreen;
        colorParams.endAlpha = livenessConfig.colorEndAlpha;
        colorParams.startGreen = livenessConfig.colorStartGreen;
        colorParams.endRed = livenessConfig.colorEndRed;
        colorParams.endBlue = livenessConfig.colorEndBlue;
        colorParams.startBlue = livenessConfig.colorStartBlue;
        detectParams.colorParams = colorParams;
        return detectParams;
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public DetectConfig getDetectConfig() {
        return detectConfig;
    }

    @Override
    public PresenterBase createPresenter() {
        return new ActionPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_action_liveness;
    }

    /**
     * Uses views bound in initData, such as shakeTipsImage, colorShade and closeIcon, so initData
     * must run first.
     */
    @Override
    public void initViews() {
        videoKey = getIntent().getStringExtra("videoKey");
        detectConfig = (DetectConfig) getIntent().getSerializableExtra("detectConfig");

        verticalDetection = detectConfig.getVerticalDetection();

        soundPlayer = new SoundPlayer(this);

        shakeTipsImage.setImageDrawable(this.getResources().getDrawable(SkinResources.getInstance(this).getDrawableId(getString(R.string.key_liveness_action_shake_tips_icon))));
        nodTipsImage.setImageDrawable(this.getResources().getDrawable(SkinResources.getInstance(this).getDrawableId(getString(R.string.key_liveness_action_nod_tips_icon))));

        // Each prompt animation loops through its frames at 500 ms per frame. The shake animation
        // has four frames (normal, left, normal, right), so one cycle takes 2 s.
        mouthAnimation = new AnimationDrawable();
        mouthAnimation.addFrame(this.getResources().getDrawable(SkinResources.getInstance(this).getDrawableId(getString(R.string.key_mouth_close))), 500);
        mouthAnimation.addFrame(this.getResources().getDrawable(SkinResources.getInstance(this).getDrawableId(getString(R.string.key_mouth_open))), 500);
        mouthAnimation.setOneShot(false);

        eyeAnimation = new AnimationDrawable();
        eyeAnimation.addFrame(this.getResources().getDrawable(SkinResources.getInstance(this).getDrawableId(getString(R.string.key_eye_open))), 500);
        eyeAnimation.addFrame(this.getResources().getDrawable(SkinResources.getInstance(this).getDrawableId(getString(R.string.key_eye_close))), 500);
        eyeAnimation.setOneShot(false);

        nodAnimation = new AnimationDrawable();
        nodAnimation.addFrame(this.getResources().getDrawable(SkinResources.getInstance(this).getDrawableId(getString(R.string.key_nod_up))), 500);
        nodAnimation.addFrame(this.getResources().getDrawable(SkinResources.getInstance(this).getDrawableId(getString(R.string.key_nod_down))), 500);
        nodAnimation.setOneShot(false);

        shakeAnimation = new AnimationDrawable();
        shakeAnimation.addFrame(this.getResources().getDrawable(SkinResources.getInstance(this).getDrawableId(getString(R.string.key_action_normal))), 500);
        shakeAnimation.addFrame(this.getResources().getDrawable(SkinResources.getInstance(this).getDrawableId(getString(R.string.key_shakehead_left))), 500);
        shakeAnimation.addFrame(this.getResources().getDrawable(SkinResources.getInstance(this).getDrawableId(getString(R.string.key_action_normal))), 500);
        shakeAnimation.addFrame(this.getResources().getDrawable(SkinResources.getInstance(this).getDrawableId(getString(R.string.key_shakehead_right))), 500);
        shakeAnimation.setOneShot(false);

        // 读取配置
        livenessConfig = LivenessUtils.loadConfig(getContext());

        livenessType = livenessConfig.livenessType;
        // Platform 1 selects the first sdkName and any other value selects the second.
        platform = ((Integer) LivenessUtils.getPref(getContext(), "megvii_liveness_platform", Integer.valueOf(1))).intValue();
        sdkName = platform == 1 ? "liveness-sdk" : "FaceIDZFAC";

        this.actionQueue = livenessConfig.actionQueue;
        bizToken = LivenessUtils.createBizToken(getContext());

        colorShade.setVisibility(View.GONE);

        // Bound here rather than in initData because AnimationHelper needs it right away.
        animationImage = (ImageView) findViewById(R.id.image_animation);
        animationHelper = new AnimationHelper(this,
                animationImage);

        closeIcon.setImageDrawable(getResources().getDrawable(closeResId));
        verticalBackground.setImageDrawable(getResources().getDrawable(verticalRemindResId));
        statusTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(loadingTextSize));
        actionTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(actionRemindSize));
        actionTips.setTextColor(getResources().getColor(actionRemindTextColor));

        finishTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(loadingTextSize));
        finishTips.setTextColor(getResources().getColor(loadingTextColor));

        verticalTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(deviceVerticalRemindSize));
        verticalTips.setTextColor(getResources().getColor(deviceVerticalRemindColor));

        countdownText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(actionTimeTextSize));
        countdownText.setTextColor(getResources().getColor(actionTimeTextColor));

        boolean ifShowLogo = detectConfig.isShowLogo();
        if (!ifShowLogo) {
            poweredByLogo.setVisibility(View.GONE);
        } else {
            poweredByLogo.setImageDrawable(getResources().getDrawable(logoIconResId));
            poweredByLogo.setVisibility(View.VISIBLE);
        }

        updateLogoVisibility();

        JSONObject jsonObject = null;
        jsonObject = createTrackEvent("enter_page");
        EventTracker.track(jsonObject);

        // The suggested volume is clamped to 0..100 and taken as a percentage of the stream
        // maximum, and it only ever raises the volume. For example, 60 with a maximum of 15 gives
        // 9, so a current volume of 5 becomes 9 while 12 stays at 12.
        if (detectConfig.isAutoAdjustVolume()) {
            int suggestVolume = detectConfig.getSuggestVolume();
            if (suggestVolume > 100) {
                suggestVolume = 100;
            }
            try {
                suggestVolume = suggestVolume < 0 ? 0 : suggestVolume;
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int temp = (int) (1F * suggestVolume / 100 * maxVolume);
                if (currentVolume < temp)
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, temp, AudioManager.FLAG_PLAY_SOUND);
                LogUtils.log("changeVolume", "maxVolume:" + maxVolume + ",currentVolume:" + currentVolume);
            } catch (Exception ignored) {

            }

        }

        // actionTimeout is in seconds and is converted to milliseconds, with one tick per second.
        countdownTimer = new CountdownTimer(countdownText, livenessConfig.actionTimeout * 1000, 1000L, new CountdownTimer.TickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * release covers the case where onPause ran without isFinishing being true.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    /**
     * Back is consumed and opens the quit dialog instead of closing the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showQuitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaving while not finishing counts as a background failure. finishWithFailure calls finish,
     * so isFinishing is then true and release runs in the same pause. Exceptions are printed so
     * that super.onPause always runs.
     */
    @Override
    public void onPause() {
        try {
            if (audioManager != null) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_PLAY_SOUND);
            }
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }

            hideNodTips();
            hideShakeTips();

            if (!isFinishing()) {
                JSONObject jsonObject = null;
                jsonObject = createTrackEvent("fail_liveness:go_to_background");
                EventTracker.track(jsonObject);

                if (!detectStopped) {
                    onDetectFinished(4);
                    finishWithFailure(DetectFailedType.GO_TO_BACKGROUND, bizToken);
                }
            }

            if (isFinishing()) {
                release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }

    /**
     * Skipped once detection has stopped. Otherwise the presenter is prepared again and the layout
     * pass is queued 200 ms later.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (detectStopped) {
            return;
        }
        ((ActionPresenter) getPresenter()).prepare();
        Bundle bundle = new Bundle();
        bundle.putInt("cameraWidth", ((ActionPresenter) getPresenter()).getCameraWidth());
        bundle.putInt("cameraHeight", ((ActionPresenter) getPresenter()).getCameraHeight());
        sendDelayedMessage(DEVICE_PREPARE, bundle, 200L);
    }

    /**
     * closeClickListener is shared by the close layout and the quit dialog built in
     * showQuitDialog.
     */
    @Override
    public void initData() {
        cameraView = (CameraGLSurfaceView) findViewById(R.id.livess_layout_cameraview);
        cameraView.setVisibility(View.VISIBLE);
        closeClickListener = new ActivityClickListener(this);
        poweredByLogo = (ImageView) findViewById(R.id.iv_megvii_powerby);
        closeIcon = (ImageView) findViewById(R.id.iv_liveness_homepage_close);

        closeLayout = (LinearLayout) findViewById(R.id.ll_action_close);
        closeLayout.setOnClickListener(closeClickListener);

        actionTips = (TextView) findViewById(R.id.tv_action_tips);
        finishTips = (TextView) findViewById(R.id.tv_finish_tips);
        statusTips = (TextView) findViewById(R.id.tv_status_tips);
        verticalTips = (TextView) findViewById(R.id.tv_vertical_tips);
        countdownText = (TextView) findViewById(R.id.tv_the_countdown);
        verticalBackground = (ImageView) findViewById(R.id.iv_bg_vertical);

        topLeftCircle = (ImageView) findViewById(R.id.tv_circle_topleft);
        topLeftCircle.setImageBitmap(backgroundBitmap1);
        bottomRightCircle = (ImageView) findViewById(R.id.tv_circle_bottomright);
        bottomRightCircle.setImageBitmap(backgroundBitmap2);

        colorShade = (ImageView) findViewById(R.id.iv_bg_color_shade);
        topRightCircle = (ImageView) findViewById(R.id.tv_circle_topright);
        topRightCircle.setImageBitmap(backgroundBitmap1);
        bottomLeftCircle = (ImageView) findViewById(R.id.tv_circle_bottomleft);
        bottomLeftCircle.setImageBitmap(backgroundBitmap2);

        shakeTipsImage = (ImageView) findViewById(R.id.image_animation_shake);
        nodTipsImage = (ImageView) findViewById(R.id.image_animation_nod);
    }

    /**
     * Each call posts a new Message, which the handler processes in posting order on its own
     * looper.
     */
    public final void sendMessage(int msg, Bundle bundle) {
        Message message = new Message();
        message.what = msg;
        message.setData(bundle);
        handler.sendMessage(message);
    }

    public final void sendDelayedMessage(int msg, Bundle bundle, long time) {
        Message message = new Message();
        message.what = msg;
        message.setData(bundle);
        handler.sendMessageDelayed(message, time);
    }

    /**
     * A no-op once the activity is finishing, so a second failure, such as a late DEVICE_SUPPORT
     * check, is neither reported nor finished twice.
     */
    public final void finishWithFailure(DetectFailedType failedType, String bizToken) {
        if (!isFinishing()) {
            tracker.report(failedType, bizToken, ((ActionPresenter) getPresenter()).lastResult);
            finish();
        }
    }

    /**
     * Step 3 animates the snake from the previous action's fraction to the current one over 300
     * ms. For example, with actionCount 3 and actionIndex 2 it goes from 0.333 to 0.667. For
     * actionIndex 0 the negative start is clamped to 0.
     */
    public final void updateSnakeProgress(int currentStep, int actionIndex) {
        hideNodTips();
        hideShakeTips();
        float start = 0.0F;
        if (currentStep == 3) {
            float stepSize = 1.0F / livenessConfig.actionCount;
            float end = actionIndex * stepSize;
            float previous = stepSize * (actionIndex - 1);
            if (!(previous < 0.0F)) {
                start = previous;
            }
            int[] colors = LivenessUtils.splitColor(getResources().getColor(progressBarColor));
            // Every MegSnake call is skipped while the snake layer's handle is 0.
            SnakeLayer snakeLayer = SnakeLayer.Holder.INSTANCE;
            long snakeHandle = snakeLayer.handleRef.handle;
            if (snakeHandle != 0L) {
                MegSnake.nativeSetLineColor(snakeHandle, colors[0], colors[1], colors[2], colors[3]);
            }
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animator.setDuration(300L);
            animator.addUpdateListener(new SnakeUpdateListener(this, start, end));
            animator.start();
        } else if (currentStep == 6) {
            SnakeLayer snakeLayer = SnakeLayer.Holder.INSTANCE;
            long snakeHandle = snakeLayer.handleRef.handle;
            if (snakeHandle != 0L) {
                MegSnake.nativeSetMode(snakeHandle, 1);
            }
            long progressHandle = snakeLayer.handleRef.handle;
            if (progressHandle != 0L) {
                MegSnake.nativeSetProgress(progressHandle, 1.0F);
            }
            int[] colors = LivenessUtils.splitColor(getResources().getColor(loadingLineColor));
            long colorHandle = snakeLayer.handleRef.handle;
            if (colorHandle != 0L) {
                MegSnake.nativeSetLineColor(colorHandle, colors[0], colors[1], colors[2], colors[3]);
            }
        } else if (currentStep == 0) {
            long snakeHandle = SnakeLayer.Holder.INSTANCE.handleRef.handle;
            if (snakeHandle != 0L) {
                MegSnake.nativeSetProgress(snakeHandle, 0.0F);
            }
        }
    }

    /**
     * Stops the presenter, pauses the camera view and clears cached data, then drops pending
     * messages so no handler work runs afterwards. The sound listener is cleared before the media
     * player is released.
     */
    public final void release() {
        if (released) {
            return;
        }
        ((ActionPresenter) getPresenter()).stopAction();
        ((ActionPresenter) getPresenter()).pauseDetect();
        cameraView.onPause();
        ((ActionPresenter) getPresenter()).clearCache();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (soundPlayer != null) {
            try {
                soundPlayer.listener = null;
                MediaPlayer mediaPlayer = soundPlayer.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                    soundPlayer.mediaPlayer.release();
                    soundPlayer.mediaPlayer = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        released = true;
    }

    //stop the detecting,this time will call the finish method
    public final void stopDetect() {
        // Halts the countdown, hints, presenter action, camera preview, animation and sound, but
        // frees nothing. The retry path can resume with startDetect. Camera and sound errors are
        // printed and do not stop the remaining steps.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        hideNodTips();
        hideShakeTips();

        ((ActionPresenter) getPresenter()).stopAction();

        ActionPresenter presenter = (ActionPresenter) getPresenter();
        try {
            CameraHolder cameraHolder = presenter.cameraHolder;
            if (cameraHolder != null) {
                CameraController controller = (CameraController) cameraHolder.cameraController;
                if (controller.isCameraOpen(controller.camera)) {
                    controller.camera.stopPreview();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AnimationHelper helper = animationHelper;
        ((Activity) helper.context).runOnUiThread(new ResetRunnable(helper));
        try {
            MediaPlayer mediaPlayer = soundPlayer.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateLogoVisibility() {
        // Toggles the close button from livenessConfig.showCloseButton and leaves the logo
        // untouched.
        closeLayout.setVisibility(livenessConfig.showCloseButton ? View.VISIBLE : View.GONE);
    }
}
