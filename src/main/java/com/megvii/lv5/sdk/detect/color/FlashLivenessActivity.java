/*
 * Runs the screen of a face liveness check on Android and turns detection callbacks into UI
 * changes and a final result. Callbacks such as onProgress, onStepQuality, onCameraChecked and
 * onUploadResult may arrive on any thread, so they pack their values into a Bundle and post a
 * numbered message to uiHandler, which changes tips, contour colours, progress and the native blur
 * and snake layers on the main thread. initData finds the views, initViews reads the intent and
 * settings, onResume starts detection, and onCameraChecked starts the preview and schedules a
 * camera check. finishDetection builds a native delta from the request data, videos and a frame
 * and hands it to the presenter for upload. A failure code ends the activity at once through
 * message 104, while success waits for onUploadResult. The volatile flags detectDone and
 * isHighContrast are shared by the callback threads and the handler.
 */
package com.megvii.lv5.sdk.detect.color;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.megvii.lv5.lib.jni.MegBlur;
import com.megvii.lv5.lib.jni.MegFlashLiveDetector;
import com.megvii.lv5.lib.jni.MegSnake;
import duia.duiaapp.login.R;
import com.megvii.lv5.sdk.base.DetectBaseActivity;
import com.megvii.lv5.sdk.view.CameraGLSurfaceView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.UUID;

import camera.CameraConfig;
import camera.CameraManager;

import render.LayoutConfig;
import render.ColorRenderer;

import org.json.JSONException;
import org.json.JSONObject;

import gl.CameraRenderer;

import common.FlashRequestBuilder;
import common.EventTracker;
import common.FailedType;
import common.SkinResources;

import track.TrackConfig;
import utils.DetectUtils;
import setting.DetectSettings;
import listener.LivenessCallback;
import flash.AnimationUpdateListener;
import flash.FlashLivenessPresenter;
import option.DetectConfig;
import mvp.Presenter;
import detector.NativeHandle;
import effect.BlurLayer;
import effect.SnakeLayer;

/**
 * Acts as the view side for FlashLivenessPresenter: the presenter drives detection, and this
 * activity shows each step and closes the page with a FailedType.
 */
public class FlashLivenessActivity extends DetectBaseActivity
        implements LivenessCallback, View.OnClickListener {
    /**
     * Equals the code that finishDetection treats as a successful run; every other code counts as
     * a failure.
     */
    public static final int DEFAULT_CODE = 0;
    public View.OnClickListener closeListener;
    public DetectConfig detectConfig;
    public ImageView closeButton, powerByLogo, verticalBackground,
            topLeftCircle, bottomRightCircle, topRightCircle, bottomLeftCircle, colorShadeView;
    /**
     * Copied from detectConfig in initViews and handed back through getVerticalDetection.
     */
    public int verticalDetection;
    public LinearLayout detectCloseLayout;
    public CameraGLSurfaceView cameraView;
    public TextView finishTipsView, flashTipsView, verticalTipsView;
    public String promptText, videoKey;
    public Context appContext;
    /**
     * Set from settings.flashEnabled in initViews. During step 5 it hides the four corner circles
     * and selects the flash tip and contour colours instead of the normal ones.
     */
    public boolean isFlashEnabled = false;
    /**
     * Starts true. While it is true, quality and too-bright prompts use the neutral before-mirror
     * text colour and normal contour colour. It is cleared when step 5 begins or when message 105
     * arrives, and after that the normal or failed colours apply.
     */
    public volatile boolean isHighContrast = true;
    /**
     * Becomes true in onProgress once step 6 is reported. After that, onResume does not restart
     * detection, showQuitDialog returns at once, onPause does not report going to the background,
     * and a quit confirmation is only tracked.
     */
    public volatile boolean detectDone = false;
    /**
     * Set when step 6 is shown. Closing messages are held until 500 ms after this moment. While it
     * is still 0, the interval equals the current epoch time, so no delay is added.
     */
    public long startTime = 0L;
    public String statusText = "", bizToken;
    /**
     * Defaults to 1 and is replaced by settings.liveness in initViews; it goes into every tracking
     * event as the liveness property.
     */
    public int livenessMode = 1;

    public DetectSettings settings;
    /**
     * Created with the activity, so it handles messages on the main looper. The codes are: 100
     * layout, 101 camera check, 102 step quality, 103 step progress, 104 finish with a result, 105
     * clear high contrast, 106 zero the blur blend, 107 run the animator, 108 stop the preview.
     */
    public Handler uiHandler = new Handler() {
        @Override @SuppressLint("HandlerLeak") public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Places the prompt views and the vertical background from LayoutConfig values. The
                // progress top margin is bgCenterY minus half the maximum progress size; for
                // example, 800 - 300 / 2 gives 650 px. This message is posted 200 ms after
                // onResume.
                case 100:
                    LayoutConfig config = LayoutConfig.INSTANCE;
                    float bgCenterY = config.bgCenterY;
                    int calculateBGSize =
                            (int) getResources().getDimension(R.dimen.liveness_progress_maxsize);

                    RelativeLayout.LayoutParams progressLayoutParams =
                            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                    progressLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    progressLayoutParams.setMargins(0, (int) (bgCenterY - calculateBGSize / 2), 0,
                            0);
                    RelativeLayout.LayoutParams layoutParams =
                            (RelativeLayout.LayoutParams) flashTipsView.getLayoutParams();
                    // LayoutConfig values are floats and are truncated to whole pixels by the int
                    // casts.
                    layoutParams.setMargins(0, (int) config.flashTipsMarginTop, 0, 0);
                    flashTipsView.setLayoutParams(layoutParams);
                    flashTipsView.setVisibility(View.VISIBLE);

                    layoutParams =
                            (RelativeLayout.LayoutParams) finishTipsView.getLayoutParams();
                    layoutParams.setMargins(0, (int) config.finishTipsMarginTop, 0, 0);
                    finishTipsView.setLayoutParams(layoutParams);
                    finishTipsView.setVisibility(View.VISIBLE);

                    layoutParams =
                            (RelativeLayout.LayoutParams) verticalBackground.getLayoutParams();
                    // Only the size and position of the vertical background are set here; it stays
                    // hidden until a step-2 quality of 15 shows it.
                    layoutParams.topMargin = (int) config.verticalBgMarginTop;
                    layoutParams.width = (int) config.verticalBgWidth;
                    layoutParams.height = (int) config.verticalBgHeight;
                    verticalBackground.setLayoutParams(layoutParams);
                    break;
                // Posted 2000 ms after onCameraChecked(true). If the presenter still has no camera
                // instance by then, detection ends with failure code 4 and the page closes as
                // DEVICE_NOT_SUPPORT.
                case 101:
                    //2s之后判断相机是否打开失败
                    boolean cameraRelease =
                            ((FlashLivenessPresenter) getPresenter()).cameraInstance == null;
                    if (cameraRelease) {
                        finishDetection(4);
                        finishWithResult(FailedType.DEVICE_NOT_SUPPORT, bizToken);
                    }
                    break;
                case 102:
                    Bundle bundle = msg.getData();
                    int curStep = bundle.getInt("curStep");
                    int qualityResult = bundle.getInt("qualityResult");
                    // Quality reports for any step other than 2 are ignored.
                    if (curStep == 2) {
                        // Quality 15 shows the vertical prompt text and its background and sets
                        // blur circle state 3. Any other quality hides both and sets state 2.
                        if (qualityResult == 15) {
                            verticalTipsView.setText(getResources().getString(
                                    SkinResources.getInstance(appContext).getString(
                                            getString(R.string.key_livenessHomePromptVerticalText))));
                            verticalTipsView.setVisibility(View.VISIBLE);
                            verticalBackground.setVisibility(View.VISIBLE);
                            BlurLayer.Holder.INSTANCE.setCircleAnimateState(3, 1.0F);
                        } else {
                            verticalTipsView.setVisibility(View.GONE);
                            verticalBackground.setVisibility(View.GONE);
                            BlurLayer.Holder.INSTANCE.setCircleAnimateState(2, 1.0F);
                        }

                        // The prompt text is kept in promptText so the colour branches below can
                        // show it.
                        promptText = getPromptText(qualityResult);

                        // In high contrast mode every quality gets the neutral colours, and the
                        // break skips the quality-14 and failed branches below.
                        if (isHighContrast) {
                            setTipText(flashTipsView, promptText, getResources().getColor(
                                    beforeLookMirrorRemindTextColor));
                            int[] faceContourLineColor = DetectUtils.colorToRgb(
                                    getResources().getColor(normalContourLineColor));
                            nativeSetContourRGBA(faceContourLineColor[0], faceContourLineColor[1],
                                    faceContourLineColor[2]);
                            break;
                        }
                        // Quality 14 keeps the normal colours; any other value gets the failed
                        // colours. For example, quality 15 outside high contrast shows the
                        // vertical prompt with the failed colours.
                        if (qualityResult == 14) {
                            setTipText(flashTipsView, promptText,
                                    getResources().getColor(normalRemindTextColor));
                            int[] faceContourLineColor =
                                    DetectUtils.colorToRgb(getResources().getColor(contourLineColor));
                            nativeSetContourRGBA(faceContourLineColor[0], faceContourLineColor[1],
                                    faceContourLineColor[2]);
                        } else {
                            setTipText(flashTipsView, promptText,
                                    getResources().getColor(failedRemindTextColor));
                            int[] faceContourLineColor =
                                    DetectUtils.colorToRgb(getResources().getColor(failContourLineColor));
                            nativeSetContourRGBA(faceContourLineColor[0], faceContourLineColor[1],
                                    faceContourLineColor[2]);
                        }
                    }
                    break;
                // Steps come from onProgress. Step 5 is the colour phase, 6 is the loading phase
                // after detection, 0 and 3 change the tips, and 1 does nothing here.
                case 103:
                    Bundle bundleStep = msg.getData();
                    int curStepDetect = bundleStep.getInt("curStep");
                    float progress;
                    int[] colorRGB;
                    // On any step other than 5 and 6, the renderer line colour goes back to white
                    // and the snake progress goes back to 0. The colour change is queued through
                    // cameraView.queueEvent instead of being set here directly.
                    if (curStepDetect != 5 && curStepDetect != 6) {
                        cameraView.queueEvent(new Runnable() {
                            @Override public void run() {
                                ColorRenderer render = ColorRenderer.INSTANCE;
                                // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
                                int[] white = DetectUtils.colorToRgb(-1);
                                render.setLineColor(white[0], white[1], white[2]);
                            }
                        });
                        // A handle of 0 means there is no native snake object, so every native
                        // call here is guarded by that test.
                        long snakeHandle = SnakeLayer.Holder.INSTANCE.nativeRef.handle;
                        if (snakeHandle != 0L) {
                            MegSnake.nativeSetProgress(snakeHandle, 0.0F);
                        }
                    }

                    // The four corner circles are hidden only in step 5 with flash enabled; every
                    // other step shows them again.
                    if (isFlashEnabled && curStepDetect == 5) {
                        //闪光活体时，炫彩阶段隐藏四处光点
                        topLeftCircle.setVisibility(View.GONE);
                        bottomRightCircle.setVisibility(View.GONE);
                        topRightCircle.setVisibility(View.GONE);
                        bottomLeftCircle.setVisibility(View.GONE);
                    } else {
                        //其他情况显示四处光点
                        topLeftCircle.setVisibility(View.VISIBLE);
                        bottomRightCircle.setVisibility(View.VISIBLE);
                        topRightCircle.setVisibility(View.VISIBLE);
                        bottomLeftCircle.setVisibility(View.VISIBLE);
                    }

                    // Leaving high contrast here makes later quality prompts use the normal or
                    // failed colours.
                    if (curStepDetect == 5) {
                        setHighContrast(FlashLivenessActivity.this, false);
                        verticalBackground.setVisibility(View.GONE);
                        verticalTipsView.setVisibility(View.GONE);
                        if (isFlashEnabled) {
                            setTipText(flashTipsView, getResources().getString(
                                    SkinResources.getInstance(appContext).getString(
                                            getString(R.string.key_liveness_home_promptStayStill_text))),
                                    getResources().getColor(flashRemindTextColor));
                            int[] colors = DetectUtils.colorToRgb(
                                    getResources().getColor(flashContourLineColor));
                            nativeSetContourRGBA(colors[0], colors[1], colors[2]);
                        } else {
                            setTipText(flashTipsView, getResources().getString(
                                    SkinResources.getInstance(appContext).getString(
                                            getString(R.string.key_liveness_home_promptStayStill_text))),
                                    getResources().getColor(normalRemindTextColor));
                            int[] colors = DetectUtils.colorToRgb(
                                    getResources().getColor(contourLineColor));
                            nativeSetContourRGBA(colors[0], colors[1], colors[2]);
                        }
                        // The white close icon is used only when both a close icon and flash are
                        // enabled.
                        if (settings.hasCloseIcon && settings.flashEnabled) {
                            closeButton.setImageDrawable(
                                    getResources().getDrawable(closeWhiteResId));
                        }
                        // The colour array may be null. In that case only the progress bar is
                        // updated and the line colour is left as it is.
                        progress = bundleStep.getFloat("progress");
                        colorRGB = bundleStep.getIntArray("color");
                        if (colorRGB != null) {
                            cameraView.queueEvent(new Runnable() {
                                @Override public void run() {
                                    ColorRenderer render = ColorRenderer.INSTANCE;
                                    render.setLineColor(colorRGB[0], colorRGB[1], colorRGB[2]);
                                }
                            });
                        }
                        ColorRenderer render = ColorRenderer.INSTANCE;
                        // Mode 1 of the renderer takes the flash progress colour; any other mode
                        // takes the plain progress colour.
                        if (render.mode == 1) {
                            render.setProgressColor(
                                    getResources().getColor(flashProgressBarColor));
                        } else {
                            render.setProgressColor(
                                    getResources().getColor(progressBarColor));
                        }
                        render.setProgress(progress);
                    } else if (curStepDetect == 1) {
                        // 准备阶段无需处理
                    } else if (curStepDetect == 6) {
                        //检测完成之后切换为加载效果
                        detectCloseLayout.setVisibility(View.GONE);
                        // The finish tip appears 200 ms after the flash tip is hidden, so the two
                        // tips never show at once.
                        flashTipsView.setVisibility(View.GONE);
                        finishTipsView.postDelayed(new Runnable() {
                            @Override public void run() {
                                finishTipsView.setVisibility(View.VISIBLE);
                            }
                        }, 200L);
                        // The snake is driven to full progress, switched to mode 1 and given the
                        // loading colour. The handle is read again before each call, and each call
                        // is skipped when the handle is 0.
                        SnakeLayer snakeLayer = SnakeLayer.Holder.INSTANCE;
                        long progressHandle = snakeLayer.nativeRef.handle;
                        if (progressHandle != 0L) {
                            MegSnake.nativeSetProgress(progressHandle, 1.0F);
                        }
                        long modeHandle = snakeLayer.nativeRef.handle;
                        if (modeHandle != 0L) {
                            MegSnake.nativeSetMode(modeHandle, 1);
                        }
                        // Unlike the contour calls, the snake line colour also passes the fourth
                        // element returned by colorToRgb.
                        int[] colors = DetectUtils.colorToRgb(
                                getResources().getColor(loadingLineColor));
                        long lineColorHandle = snakeLayer.nativeRef.handle;
                        if (lineColorHandle != 0L) {
                            MegSnake.nativeSetLineColor(lineColorHandle, colors[0], colors[1],
                                    colors[2], colors[3]);
                        }
                        setTipText(finishTipsView, getResources().getString(
                                SkinResources.getInstance(appContext).getString(
                                        getString(R.string.key_liveness_home_promptWait_text))),
                                getResources().getColor(loadingTextColor));

                        // Marks the start of loading. finishDetection and onUploadResult measure
                        // their 500 ms minimum from this point.
                        startTime = System.currentTimeMillis();
                    } else if (curStepDetect == 0) {
                        // Step 0 brings back the flash tip, hides the loading tip and restores the
                        // normal close icon.
                        flashTipsView.setVisibility(View.VISIBLE);
                        finishTipsView.setVisibility(View.GONE);
                        if (settings.hasCloseIcon) {
                            closeButton.setImageDrawable(
                                    getResources().getDrawable(closeResId));
                        }
                    } else if (curStepDetect == 3) {
                        // Step 3 shows the too-bright prompt, using neutral colours in high
                        // contrast mode and the failed colours otherwise.
                        flashTipsView.setVisibility(View.VISIBLE);
                        finishTipsView.setVisibility(View.GONE);
                        if (isHighContrast) {
                            setTipText(flashTipsView, getResources().getString(
                                            SkinResources.getInstance(appContext).getString(
                                                    getString(R.string.key_liveness_too_bright_text))),
                                    getResources().getColor(beforeLookMirrorRemindTextColor));
                            int[] faceContourLineColor = DetectUtils.colorToRgb(
                                    getResources().getColor(normalContourLineColor));
                            nativeSetContourRGBA(faceContourLineColor[0], faceContourLineColor[1],
                                    faceContourLineColor[2]);
                        } else {
                            setTipText(flashTipsView, getResources().getString(
                                    SkinResources.getInstance(appContext).getString(
                                            getString(R.string.key_liveness_too_bright_text))),
                                    getResources().getColor(failedRemindTextColor));
                            int[] faceContourLineColor =
                                    DetectUtils.colorToRgb(getResources().getColor(failContourLineColor));
                            nativeSetContourRGBA(faceContourLineColor[0], faceContourLineColor[1],
                                    faceContourLineColor[2]);
                        }
                    }
                    break;
                // Final message: the bundle carries the bizToken and FailedType chosen by
                // finishDetection or onUploadResult.
                case 104:
                    Bundle bundleData = msg.getData();
                    String resultBizToken = bundleData.getString("bizToken");
                    FailedType failedType = (FailedType) bundleData.getSerializable("failedType");
                    finishWithResult(failedType, resultBizToken);
                    break;
                case 105:
                    // Posted by clearHighContrast so that the flag changes on the main thread,
                    // between quality messages.
                    setHighContrast(FlashLivenessActivity.this, false);
                    break;
                case 106:
                    // Posted by resetBlend; a blend strength of 0 is written only when the blur
                    // handle is non-zero.
                    long blurHandle = BlurLayer.Holder.INSTANCE.nativeRef.handle;
                    if (blurHandle != 0L) {
                        MegBlur.nativeSetBlendStrength(blurHandle, 0.0F);
                    }
                    break;
                case 107:
                    Bundle animateBundle = msg.getData();
                    long duration = animateBundle.getLong("duration");
                    // Animates from 0 to 1 over the duration given to startAnimation and passes
                    // each frame to AnimationUpdateListener.
                    ValueAnimator va = ValueAnimator.ofFloat(0.0F, 1.0F);
                    va.setDuration(duration);
                    va.addUpdateListener(new AnimationUpdateListener(FlashLivenessActivity.this));
                    va.start();
                    break;
                case 108:
                    // Posted by finishDetection so that the camera preview is stopped on the main
                    // thread whatever thread ended detection.
                    stopPreview();
                default:
                    break;
            }
        }
    };

    // 设置人脸轮廓颜色（Native层句柄有效时）
    private void nativeSetContourRGBA(int red, int green, int blue) {
        // Sets only the red, green and blue parts of the blur layer's face contour, and does
        // nothing while the blur handle is 0.
        long handle = BlurLayer.Holder.INSTANCE.nativeRef.handle;
        if (handle != 0L) {
            MegBlur.nativeSetColorContour(handle, red, green, blue);
        }
    }

    /**
     * Returns the value it stores, so the call can be used as an expression.
     */
    public static boolean setHighContrast(FlashLivenessActivity activity, boolean highContrast) {
        activity.isHighContrast = highContrast;
        return highContrast;
    }

    /**
     * Guard that makes releaseResources run its steps at most once.
     */
    public boolean isReleased = false;

    /**
     * Builds a new Message for each call and enqueues it on uiHandler, so callers on any thread
     * get their work run on the main looper.
     */
    public final void postMessage(int what, Bundle bundle) {
        Message mesaage = new Message();
        mesaage.what = what;
        mesaage.setData(bundle);
        uiHandler.sendMessage(mesaage);
    }

    /**
     * Same as postMessage, but the handler runs it after the given number of milliseconds.
     */
    public final void postMessageDelayed(int what, Bundle bundle, long duration) {
        Message mesaage = new Message();
        mesaage.what = what;
        mesaage.setData(bundle);
        uiHandler.sendMessageDelayed(mesaage, duration);
    }

    /**
     * Returns null until initViews has read the config from the intent.
     */
    @Override public DetectConfig getDetectConfig() {
        return this.detectConfig;
    }

    /**
     * The presenter is cast to FlashLivenessPresenter throughout this class, so it must be this
     * type.
     */
    @Override public Presenter createPresenter() {
        return new FlashLivenessPresenter();
    }

    @Override public int getLayoutId() {
        return R.layout.activity_flash_liveness;
    }

    /**
     * Reads per-run inputs and styles the views. It uses views such as flashTipsView and
     * verticalBackground that initData looks up, so initData must already have run.
     */
    @Override public void initViews() {
        //返回标识
        bizToken = DetectUtils.generateBizToken(this.getContext());
        // videoKey is passed in by the caller and handed back through getVideoKey.
        videoKey = getIntent().getStringExtra("videoKey");
        // The intent must carry a DetectConfig; a null here would throw at getVerticalDetection
        // below.
        detectConfig = (DetectConfig) getIntent().getSerializableExtra("detectConfig");
        settings = DetectUtils.getSettings(this);

        // The settings object supplies the liveness mode here and the flash flag further down.
        this.livenessMode = settings.liveness;
        colorShadeView.setVisibility(View.GONE);
        verticalDetection = detectConfig.getVerticalDetection();
        verticalBackground.setImageDrawable(getResources().getDrawable(verticalRemindResId));
        //动态设置字体大小
        flashTipsView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(remindSize));
        // Text sizes are set in pixels, because getDimension already converts the resource to
        // pixels.
        finishTipsView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(loadingTextSize));
        finishTipsView.setTextColor(getResources().getColor(loadingTextColor));
        verticalTipsView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(deviceVerticalRemindSize));
        verticalTipsView.setTextColor(getResources().getColor(deviceVerticalRemindColor));

        //Logo
        if (!detectConfig.isShowLogo()) {
            // The logo is hidden unless the config asks to show it.
            powerByLogo.setVisibility(View.GONE);
        } else {
            powerByLogo.setImageDrawable(getResources().getDrawable(logoIconResId));
            powerByLogo.setVisibility(View.VISIBLE);
        }

        // Reads the settings again instead of reusing the settings field; both come from the same
        // DetectUtils.getSettings call.
        isFlashEnabled =
                DetectUtils.getSettings(this).flashEnabled;

        {
            // Records the enter_page tracking event with a random event id, the current time and a
            // try_times of 0. If JSON building throws, null is passed to the tracker.
            String biz_token = bizToken;
            int liveness = livenessMode;
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("type", "track");
                jsonObject.put("project", TrackConfig.projectName);
                jsonObject.put("event_id", UUID.randomUUID().toString());
                jsonObject.put("time", System.currentTimeMillis());
                jsonObject.put("event", "enter_page");
                JSONObject object = new JSONObject();
                object.put("liveness", liveness);
                object.put("biz_token", biz_token);
                object.put("try_times", 0);
                jsonObject.put("properties", object);
            } catch (JSONException jsonObjectException) {
                jsonObjectException.printStackTrace();
                jsonObject = null;
            }
            EventTracker.track(jsonObject);
        }
    }

    /**
     * Clicks on the activity itself return right away while finishing; quit buttons are handled by
     * QuitClickListener.
     */
    @Override public void onClick(View v) {
        if (this.isFinishing()) {
            return;
        }
    }

    /**
     * The back key is consumed and opens the quit dialog instead of leaving the page.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showQuitDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Looks up and stores every view the handler and initViews use, and gives the corner circles
     * their bitmaps.
     */
    @Override public void initData() {
        appContext = getApplicationContext();
        cameraView = (CameraGLSurfaceView) findViewById(R.id.liveness_layout_cameraView);
        cameraView.setVisibility(View.VISIBLE);
        // One listener serves the close area and the buttons of the quit dialog, and tells them
        // apart by view id.
        closeListener = new QuitClickListener(this);

        flashTipsView = (TextView) findViewById(R.id.tv_flash_tips);
        finishTipsView = (TextView) findViewById(R.id.tv_finish_tips);
        verticalTipsView = (TextView) findViewById(R.id.tv_vertical_tips);

        powerByLogo = (ImageView) findViewById(R.id.iv_megvii_powerby);
        closeButton = (ImageView) findViewById(R.id.iv_liveness_homepage_close);
        detectCloseLayout = (LinearLayout) findViewById(R.id.ll_detect_close);
        detectCloseLayout.setOnClickListener(closeListener);
        verticalBackground = (ImageView) findViewById(R.id.iv_bg_vertical);

        topLeftCircle = (ImageView) findViewById(R.id.tv_circle_topleft);
        topLeftCircle.setImageBitmap(backgroundBitmap1);
        bottomRightCircle = (ImageView) findViewById(R.id.tv_circle_bottomright);
        bottomRightCircle.setImageBitmap(backgroundBitmap2);
        colorShadeView = (ImageView) findViewById(R.id.iv_bg_color_shade);
        topRightCircle = (ImageView) findViewById(R.id.tv_circle_topright);
        topRightCircle.setImageBitmap(backgroundBitmap1);
        bottomLeftCircle = (ImageView) findViewById(R.id.tv_circle_bottomleft);
        bottomLeftCircle.setImageBitmap(backgroundBitmap2);
    }

    /**
     * A null or empty text is shown as an empty string; the colour is always applied.
     */
    public final void setTipText(TextView textView, String text, int color) {
        textView.setText(TextUtils.isEmpty(text) ? "" : text);
        textView.setTextColor(color);
    }

    /**
     * When the page goes to the background but is not finishing, it tracks go_to_background. If
     * detection is not done, it also ends with failure code 4 and GO_TO_BACKGROUND. Any exception
     * is printed and not passed on.
     */
    @Override public void onPause() {
        super.onPause();
        try {
            if (!this.isFinishing()) {
                String biz_token = this.bizToken;
                int liveness = livenessMode;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject();
                    jsonObject.put("type", "track");
                    jsonObject.put("project", TrackConfig.projectName);
                    jsonObject.put("event_id", UUID.randomUUID().toString());
                    jsonObject.put("time", System.currentTimeMillis());
                    jsonObject.put("event", "fail_liveness:go_to_background");
                    JSONObject object = new JSONObject();
                    object.put("liveness", liveness);
                    object.put("biz_token", biz_token);
                    object.put("try_times", 0);
                    jsonObject.put("properties", object);
                } catch (JSONException jsonObjectException) {
                    jsonObjectException.printStackTrace();
                    jsonObject = null;
                }
                EventTracker.track(jsonObject);
                if (!detectDone) {
                    finishDetection(4);
                    finishWithResult(FailedType.GO_TO_BACKGROUND, this.bizToken);
                }
            }
            // Because finishWithResult calls finish(), isFinishing() is true by now in that case,
            // so the same onPause also releases resources.
            if (this.isFinishing()) {
                releaseResources();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After a result is in, coming back to the foreground does nothing. Otherwise detection starts
     * again and the layout message is scheduled.
     */
    @Override public void onResume() {
        super.onResume();
        //如果未检测完成，回到前台后继续检测
        if (detectDone) {
            return;
        }
        ((FlashLivenessPresenter) getPresenter()).startDetection();
        // The 200 ms delay lets the views be laid out before LayoutConfig values are applied.
        postMessageDelayed(100, new Bundle(), 200L);
    }

    /**
     * Runs on the caller's thread. detectDone is set here, before the UI message, so later
     * lifecycle and quit checks see it at once.
     */
    @Override public void onProgress(int curStep, float progress, int[] color) {
        if (curStep == 6) {
            detectDone = true;
        }
        Bundle bundle = new Bundle();
        // 设置颜色及炫彩进度
        bundle.putIntArray("color", color);
        bundle.putInt("curStep", curStep);
        bundle.putFloat("progress", progress);
        postMessage(103, bundle);
    }

    /**
     * Quality reports become message 102; only step 2 changes the screen.
     */
    @Override public void onStepQuality(int step, int quality) {
        Bundle qualityBundle = new Bundle();
        qualityBundle.putInt("curStep", step);
        qualityBundle.putInt("qualityResult", quality);

        postMessage(102, qualityBundle);
    }

    /**
     * A passed check starts the preview and, 2000 ms later, checks through message 101 that a
     * camera instance exists.
     */
    @Override public void onCameraChecked(boolean checkRet) {
        if (checkRet) {
            FlashLivenessPresenter presenter = (FlashLivenessPresenter) getPresenter();
            presenter.startPreview();
            postMessageDelayed(101, new Bundle(), 2000L);
        } else {
            // A failed check ends with failure code 4 and closes as DEVICE_NOT_SUPPORT.
            finishDetection(4);
            finishWithResult(FailedType.DEVICE_NOT_SUPPORT, bizToken);
        }
    }

    /**
     * The camera view is set up with the presenter's camera config and renderer callback.
     */
    @Override public void bindCamera(CameraConfig cameraConfig, CameraRenderer.Callback callback) {
        cameraView.setup(cameraConfig, callback);
    }

    /**
     * Code 0 means success and 1 means time out; any other value is a failure. The method builds
     * the delta and uploads it for every code, and for failures it also closes the page. Example:
     * code 1 gives errorType 3002, type 2 and LIVENESS_TIME_OUT.
     */
    @Override public void finishDetection(int code) {
        String detectDelta = "";
        postMessage(108, new Bundle());
        // Upload type is 1 for success and 2 for any failure.
        int type = code != 0 ? 2 : 1;

        // Every read of presenter state below sits inside the try, so an error leaves detectDelta
        // empty but the upload still goes ahead.
        FlashLivenessPresenter livenessPresenter = (FlashLivenessPresenter) getPresenter();
        try {
            File video = null;
            // The eyes video is read for every code, while the main video is read only on success.
            // Each file is deleted once its bytes are read.
            if (!TextUtils.isEmpty(livenessPresenter.eyesVideoPath)
                    && livenessPresenter.isValidFile(livenessPresenter.eyesVideoPath)) {
                video = new File(livenessPresenter.eyesVideoPath);
            }

            File video1 = null;
            if (code == 0 && livenessPresenter.isValidFile(livenessPresenter.videoPath)) {
                video1 = new File(livenessPresenter.videoPath);
            }

            int errorType;
            if (code == 0) {
                errorType = 0;
            } else if (code == 1) {
                errorType = 3002;
            } else {
                errorType = 3003;
            }

            // The request data is built from the code, error type and presenter flash data before
            // any video is read.
            String requestData =
                    FlashRequestBuilder.buildRequest(code, errorType, livenessPresenter.flashData,
                            FlashLivenessPresenter.detectVersion, livenessPresenter.detectInfo);

            byte[] frontVideo = null;
            if (video1 != null) {
                frontVideo = DetectUtils.readBytes(video1);
                video1.delete();
            }

            byte[] backVideo = null;
            if (video != null) {
                backVideo = DetectUtils.readBytes(video);
                video.delete();
            }

            // The session id is read before EventTracker.clear, so the delta still carries the id
            // of this run.
            String fusionId = EventTracker.getSessionId();
            EventTracker.clear();
            byte[] frame = null;
            // Without packFrameEnabled, no frame is taken and an empty array is sent.
            if (livenessPresenter.settings.packFrameEnabled) {
                // Off the main thread, take() blocks until the presenter has queued a frame. On
                // the main thread, poll() returns at once, with null if no frame is queued. This
                // only happens when packFrameEnabled is set.
                frame = Looper.myLooper() == Looper.getMainLooper()
                        ? livenessPresenter.frameQueue.poll() : livenessPresenter.frameQueue.take();
            }
            // Empty arrays stand in for a missing frame or front video, so the native call never
            // receives null for them.
            if (frame == null) {
                frame = "".getBytes();
            }
            // The detector is cast to NativeHandle, whose handle must be non-zero for a delta to
            // be produced.
            NativeHandle nativeHandle = (NativeHandle) livenessPresenter.getDetector();
            boolean success = code == 0;
            if (frontVideo == null) {
                frontVideo = "".getBytes();
            }
            CameraConfig cameraConfig = livenessPresenter.cameraConfig;
            int previewWidth = cameraConfig.previewWidth;
            int previewHeight = cameraConfig.previewHeight;
            if (nativeHandle.handle != 0L) {
                // 检测未成功时不上传视频数据
                if (!success) {
                    // On failure both videos are dropped and sent as empty arrays, so no video
                    // data leaves the device.
                    frontVideo = null;
                    backVideo = null;
                }
                byte[] frontData = frontVideo == null ? "".getBytes() : frontVideo;
                byte[] backData = backVideo == null ? "".getBytes() : backVideo;
                detectDelta = MegFlashLiveDetector.getInstance().getFlashDeltaInfo(
                        nativeHandle.handle, requestData, success, fusionId, "",
                        frontData, backData, frame, previewWidth, previewHeight);
            }
        } catch (Exception e) {
            // An exception here leaves detectDelta as an empty string, which is still uploaded.
            e.printStackTrace();
        }

        ((FlashLivenessPresenter) getPresenter()).uploadResult(detectConfig.getHost(),
                type, detectDelta, code);

        // Success returns here and waits for onUploadResult to close the page; failures close it
        // at once through message 104.
        if (code != 0) {
            //未检测成功，此时有异常，直接返回
            String result_biz_token = this.bizToken;
            Bundle bundle = new Bundle();
            bundle.putString("bizToken", result_biz_token);
            bundle.putSerializable("failedType", code == 1
                    ? FailedType.LIVENESS_TIME_OUT
                    : (code == 0 ? FailedType.LIVENESS_FINISH
                            : FailedType.LIVENESS_FAILURE));
            // Example: startTime 10,000 and now 10,200 give an interval of 200, so message 104 is
            // posted 300 ms later.
            long interval = System.currentTimeMillis() - startTime;
            //时间间隔不足500ms，则延迟结束
            if (interval >= 500L) {
                postMessage(104, bundle);
            } else {
                postMessageDelayed(104, bundle, 500L - interval);
            }
        }
    }

    /**
     * A successful upload closes as LIVENESS_FINISH and a failed one as DATA_UPLOAD_FAIL, after
     * the same 500 ms minimum since loading began.
     */
    @Override public void onUploadResult(boolean result) {
        Bundle bundle = new Bundle();
        FailedType type = result ? FailedType.LIVENESS_FINISH : FailedType.DATA_UPLOAD_FAIL;
        bundle.putString("bizToken", this.bizToken);
        bundle.putSerializable("failedType", type);
        long interval = System.currentTimeMillis() - startTime;
        //时间间隔不足500ms，则延迟结束
        if (interval >= 500L) {
            postMessage(104, bundle);
        } else {
            postMessageDelayed(104, bundle, 500L - interval);
        }
    }

    /**
     * Posts the duration so that the ValueAnimator is created and started on the main thread.
     */
    @Override public void startAnimation(long duration) {
        Bundle bundle = new Bundle();
        bundle.putLong("duration", duration);
        postMessage(107, bundle);
    }

    /**
     * Queued instead of setting the flag directly, so that it takes effect in order with the
     * quality messages.
     */
    @Override public void clearHighContrast() {
        postMessage(105, new Bundle());
    }

    /**
     * 将Native层混合强度置零
     */
    @Override public void resetBlend() {
        postMessage(106, new Bundle());
    }

    /**
     * Returns the value read from the intent in initViews, or null before that.
     */
    @Override public String getVideoKey() {
        return videoKey;
    }

    /**
     * Returns 0 until initViews copies the value from detectConfig.
     */
    @Override public int getVerticalDetection() {
        return verticalDetection;
    }

    /*****************************************
     **************DIALOG助手*****************
     ****************************************/

    public static class QuitClickListener implements View.OnClickListener {
        /**
         * Holds the activity only weakly; once the activity is gone, clicks do nothing.
         */
        public WeakReference<FlashLivenessActivity> activityRef;

        public QuitClickListener(FlashLivenessActivity context) {
            activityRef = new WeakReference<>(context);
        }

        /**
         * Routes by view id: the close area opens the dialog, the left button continues detection,
         * and the right button confirms the quit.
         */
        @Override public void onClick(View v) {
            FlashLivenessActivity context = activityRef.get();
            if (null != context) {
                // Clicks are ignored while the activity is finishing.
                if (context.isFinishing()) {
                    return;
                }
                if (v.getId() == R.id.ll_detect_close) {
                    //显示退出dialog
                    context.showQuitDialog();
                } else if (v.getId() == R.id.tv_megvii_dialog_left) {
                    // The dialog is dismissed first, whichever choice was made.
                    if (context.alertDialog != null) {
                        context.alertDialog.dismiss();
                    }
                    //选择继续留在活检页
                    if (!context.detectDone) {
                        // Continuing undoes the stop done by showQuitDialog: it resets the native
                        // detector, clears presenter frames and state, rebuilds the cache
                        // directory, resets the renderer and restarts the preview.
                        FlashLivenessPresenter presenter =
                                (FlashLivenessPresenter) context.getPresenter();
                        NativeHandle nativeHandle = (NativeHandle) presenter.getDetector();
                        if (nativeHandle.handle != 0L) {
                            MegFlashLiveDetector.getInstance().nativeFlashDetectReset(nativeHandle.handle);
                        }
                        presenter.frameList.clear();
                        // -1 clears the last step and quality, so the next report counts as new.
                        presenter.currentStep = -1;
                        presenter.currentQuality = -1;
                        presenter.resetDetect();
                        // The cache directory is deleted if present and then created again with
                        // mkdir before the new run.
                        File cacheDir = new File(presenter.cacheDirPath);
                        if (cacheDir.exists()) {
                            DetectUtils.deleteFile(cacheDir);
                        }
                        cacheDir.mkdir();
                        // The renderer may not exist yet, so it is reset only when present.
                        CameraRenderer cameraRenderer = context.cameraView.cameraRenderer;
                        if (cameraRenderer != null) {
                            cameraRenderer.reset();
                        }
                        ((FlashLivenessPresenter) context.getPresenter()).startPreview();
                    }

                    // Runs whether or not detection was reset, and is followed by the
                    // click_cancel_quit tracking event.
                    DetectUtils.exitDetect(context);
                    String biz_token = context.bizToken;
                    int liveness = context.livenessMode;
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject();
                        jsonObject.put("type", "track");
                        jsonObject.put("project", TrackConfig.projectName);
                        jsonObject.put("event_id", UUID.randomUUID().toString());
                        jsonObject.put("time", System.currentTimeMillis());
                        jsonObject.put("event", "click_cancel_quit");
                        JSONObject object = new JSONObject();
                        object.put("liveness", liveness);
                        object.put("biz_token", biz_token);
                        object.put("try_times", 0);
                        jsonObject.put("properties", object);
                    } catch (JSONException jsonObjectException) {
                        jsonObjectException.printStackTrace();
                        jsonObject = null;
                    }
                    EventTracker.track(jsonObject);
                } else if (v.getId() == R.id.tv_megvii_dialog_right) {
                    if (context.alertDialog != null) {
                        context.alertDialog.dismiss();
                    }
                    // The confirm choice is always tracked, even when detection has already
                    // finished.
                    String biz_token = context.bizToken;
                    int liveness = context.livenessMode;
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject();
                        jsonObject.put("type", "track");
                        jsonObject.put("project", TrackConfig.projectName);
                        jsonObject.put("event_id", UUID.randomUUID().toString());
                        jsonObject.put("time", System.currentTimeMillis());
                        jsonObject.put("event", "click_confirm_quit");
                        JSONObject object = new JSONObject();
                        object.put("liveness", liveness);
                        object.put("biz_token", biz_token);
                        object.put("try_times", 0);
                        jsonObject.put("properties", object);
                    } catch (JSONException jsonObjectException) {
                        jsonObjectException.printStackTrace();
                        jsonObject = null;
                    }
                    EventTracker.track(jsonObject);

                    //检测已完成时不进行处理（仍然记录选择）
                    if (!context.detectDone) {
                        // A confirmed quit before completion ends with failure code 4 and closes
                        // as USER_CANCEL.
                        context.finishDetection(4);
                        context.finishWithResult(FailedType.USER_CANCEL, context.bizToken);
                    }
                }
            }
        }
    }

    /**
     * Detection stops before the detector is released. The GL view then pauses and presenter state
     * resets. Pending handler messages are dropped so that no delayed layout, camera check or
     * finish message runs afterwards, and any dialog is dismissed.
     */
    public final void releaseResources() {
        if (isReleased) {
            return;
        }
        ((FlashLivenessPresenter) getPresenter()).stopDetection();
        ((FlashLivenessPresenter) getPresenter()).releaseDetector();
        cameraView.onPause();

        ((FlashLivenessPresenter) getPresenter()).resetState();
        // Passing null removes every queued message and callback of uiHandler.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // Set last, so a second call returns right away.
        isReleased = true;
    }

    //停止预览及检测
    public final void stopPreview() {
        // Stops the camera preview only when a config exists and the camera is open. Any throwable
        // from the camera is printed, and detection is stopped in every case.
        Presenter presenter = (FlashLivenessPresenter) getPresenter();
        try {
            CameraConfig cameraConfig = presenter.cameraConfig;
            if (cameraConfig != null) {
                CameraManager cameraManager = (CameraManager) cameraConfig.cameraManager;
                if (cameraManager.isCameraOpened(cameraManager.camera)) {
                    cameraManager.camera.stopPreview();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        ((FlashLivenessPresenter) getPresenter()).stopDetection();
    }

    /**
     * Reports and finishes only while the activity is not already finishing. After finish() runs,
     * later calls, such as a delayed 104 message, do nothing.
     */
    public final void finishWithResult(FailedType failedType, String bizToken) {
        if (!this.isFinishing()) {
            tracker.report(failedType, bizToken, null);
            finish();
        }
    }

    /**
     * Does nothing after detection is done. A new dialog is shown only when none is showing;
     * showing it stops the preview and tracks click_quit_icon.
     */
    public void showQuitDialog() {
        if (detectDone) {
            return;
        }
        // A dialog that is already showing is reused, so repeated back presses neither stack
        // dialogs nor track the event twice.
        if (alertDialog == null || !alertDialog.isShowing()) {
            alertDialog = quitDialogBuilder.showDialog(closeListener);
            // Stopping the preview pauses detection while the user decides; the continue button
            // restarts it.
            stopPreview();
            String biz_token = this.bizToken;
            int liveness = livenessMode;
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("type", "track");
                jsonObject.put("project", TrackConfig.projectName);
                jsonObject.put("event_id", UUID.randomUUID().toString());
                jsonObject.put("time", System.currentTimeMillis());
                jsonObject.put("event", "click_quit_icon");
                JSONObject object = new JSONObject();
                object.put("liveness", liveness);
                object.put("biz_token", biz_token);
                object.put("try_times", 0);
                jsonObject.put("properties", object);
            } catch (JSONException jsonObjectException) {
                jsonObjectException.printStackTrace();
                jsonObject = null;
            }
            EventTracker.track(jsonObject);
        }
    }
}
