/*
 * Shows a bottom-anchored complaint form inside the video player screen, collecting a contact
 * phone and a message and posting them as feedback. onCreateView loads shared objects first, then
 * sizes the window, finds the views and attaches listeners; onResume refills the form each time it
 * is shown. A submit click validates both fields, then either asks for confirmation or goes
 * straight to optional log upload and a network check before the request is sent. The phone number
 * survives closing or offline attempts through a disk cache keyed by phoneKey, and success clears
 * it and bumps a per-user submit counter in preferences.
 */
package com.evdanix.video.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.anr.LogUploader;
import com.evdanix.video.ResourceIds;
import com.evdanix.video.VideoPlayActivity;
import com.evdanix.video.bean.BaseModle;
import com.evdanix.video.bean.DownLoadVideo;
import com.evdanix.video.bean.UserVideoInfo;
import com.evdanix.video.bean.Video;
import com.evdanix.video.cache.ACache;
import com.evdanix.video.db.DownloadVideoDao;
import com.evdanix.video.db.UserVideoInfoDao;
import com.evdanix.video.db.VideoDao;
import com.evdanix.video.download.DownloadManager;
import com.evdanix.video.download.DownloadService;
import com.evdanix.video.download.rx.RxBus;
import com.evdanix.video.handler.ServiceFactory;
import com.evdanix.video.utils.CommonUtils;
import com.evdanix.video.utils.PreferenceUtils;
import com.evdanix.video.utils.ToastUtils;
import com.evdanix.video.utils.VideoUtils;
import com.evdanix.video.videoplay.VideoLayoutHelper;
import com.evdanix.video.videoplay.VideoPlayView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类描述：投诉弹层
 */
public class Pop_complain extends DialogFragment implements TextWatcher, View.OnClickListener {

    /**
     * Dialog window, set in getNeedData; setWindowGravity does nothing until then.
     */
    private Window window;
    private Activity activity;
    private View rootView;
    private int windowHeight;
    private InputMethodLayout inputLayout;
    private LinearLayout closeLayout;
    private FrameLayout extFrame;
    public EditText phoneInput;
    private EditText contentInput;
    private TextView wordCountView;
    private Button submitButton;
    /**
     * Disk cache key under which the last entered phone number is kept between showings.
     */
    private final String phoneKey = "complainPhone";
    private final String contentKey = "complainContent";

    private ACache diskCache;//缓存手机与意见信息

    private Dialog alertDialog;

    private UserVideoInfo userVideoInfo;

    private DownloadVideoDao downloadVideoDao;

    private DownloadManager downloadHelper;//下载管理者

    /**
     * Zero means the complaint is about the playing video, so closing or submitting resumes
     * playback; any other value skips resuming and makes validateAndSubmit use this fragment's own
     * user info and courseId.
     */
    private int videoSource = 0;//视频来源
    /**
     * Filled only by refreshContent when a downloaded video record is found; otherwise it stays 0
     * when passed as the course id.
     */
    private int courseId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be applied here, before the dialog is built, to take effect without a
        // title bar.
        setStyle(STYLE_NO_TITLE, ResourceIds.StyleRes.MyDialog2);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: getNeedData supplies activity, window and rootView, which every later
        // step dereferences.
        getNeedData();

        initWindow();

        initViews();

        bindListener();
        return rootView;
    }

    private void getNeedData() {
        activity = getActivity();
        // Cache lives in a "myComplain" folder under internal files, with 50,000,000 and
        // Integer.MAX_VALUE passed as its size and count limits.
        diskCache = ACache.get(new File(activity.getFilesDir(), "myComplain"), 50 * 1000 * 1000, Integer.MAX_VALUE);
        userVideoInfo = UserVideoInfoDao.getInstance().getUserVideoInfo(activity);
        // getDialog() is only non-null here because the fragment is shown as a dialog.
        window = getDialog().getWindow();
        rootView = View.inflate(activity, ResourceIds.LayoutIds.pop_complain, null);
        downloadVideoDao = new DownloadVideoDao(activity);
        downloadHelper = DownloadService.getDownloader(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The success flag is cleared on every showing, so it is true only after a successful
        // submit in this showing.
        PreferenceUtils.setBoolean(activity, "comfeedbacksucess", false);
        refreshContent();
    }

    private void initWindow() {

        // Height of a 16:9 player layout, subtracted so the sheet fills the space below the
        // player.
        int height = VideoLayoutHelper.createLayoutParams(activity, 16, 9).height;
        //计算弹层高度
        windowHeight = CommonUtils.getScreenHeight(activity) - height - CommonUtils.getStatusBarHeight(activity) + CommonUtils.dp2px(activity, 5.0F);
        window.setBackgroundDrawable(new ColorDrawable(0));//消除默认内边距
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, windowHeight);
        window.setGravity(Gravity.BOTTOM);//弹层出现在底部

    }

    private void bindListener() {
        closeLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        contentInput.addTextChangedListener(this);
    }

    /**
     * Restores the cached phone, clears the message, then may prefill it with the failing video's
     * names and failure text before refreshing the counter.
     */
    private void refreshContent() {

        String phone = diskCache.getAsString(phoneKey);
        if (!TextUtils.isEmpty(phone)) {
            phoneInput.setText(phone);
        } else {
            phoneInput.setText(null);
        }
        contentInput.setText(null);
        //如果视频有解析失败的视频，则将解析失败的课程加入到输入框
        if (!PreferenceUtils.getBoolean(activity, "iscomplain", false)) {
            StringBuilder sb = new StringBuilder();
            // Type 0 reads the lecture and the activity's course and chapter names; any other type
            // reads a downloaded video by the stored id.
            if (PreferenceUtils.getInt(activity, "complainType", 0) == 0) {
                Video.Lecture lecture = VideoDao.getInstance().findLecture(activity, PreferenceUtils.getInt(activity, "complainVideoId", 0));//获取当前的视频失败信息
                //课程视频
                if (!TextUtils.isEmpty(((VideoPlayActivity) activity).diccodeName)) {
                    sb.append(((VideoPlayActivity) activity).diccodeName);
                }
                if (!TextUtils.isEmpty(((VideoPlayActivity) activity).chapterName)) {
                    sb.append(((VideoPlayActivity) activity).chapterName);
                }
                sb.append(lecture.getLectureName());
                // The stored failure message is appended, falling back to the literal "letv" when
                // none was saved.
                sb.append(PreferenceUtils.getString(activity, "failureMsg", "letv"));
                sb.append(getString(ResourceIds.StringIds.video_complain_hint_video));
            } else {
                //下载的视频
                DownLoadVideo video = downloadVideoDao.getVideoByDuiaId(PreferenceUtils.getInt(activity, "complainVideoId", 0));
                // With no matching download the builder stays empty, so the message box ends up
                // blank.
                if (video != null) {
                    courseId = video.getCourseId();
                    sb.append(video.getDiccodeName());
                    sb.append(video.getChapterName());
                    sb.append(video.getTitle());
                    sb.append(PreferenceUtils.getString(activity, "failureMsg", "letv"));
                    sb.append(getString(ResourceIds.StringIds.video_complain_hint_down));
                }
            }
            contentInput.setText(sb);
        }
        // Called explicitly because setText above may have run before the counter reflects the
        // prefilled text.
        updateWordCount(getContent());
    }

    private void initViews() {
        inputLayout = (InputMethodLayout) rootView.findViewById(ResourceIds.IdRes.complain_root_layout);
        closeLayout = (LinearLayout) rootView.findViewById(ResourceIds.IdRes.complain_close);
        extFrame = (FrameLayout) rootView.findViewById(ResourceIds.IdRes.complain_fl_ext);
        phoneInput = (EditText) rootView.findViewById(ResourceIds.IdRes.complain_phone);
        contentInput = (EditText) rootView.findViewById(ResourceIds.IdRes.complain_content);
        wordCountView = (TextView) rootView.findViewById(ResourceIds.IdRes.complain_wordsize);
        submitButton = (Button) rootView.findViewById(ResourceIds.IdRes.complain_submit);
    }

    public void setWindowGravity(int gravity) {
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    /**
     * Returns an empty string before the views exist, so callers never see null.
     */
    public String getPhone() {
        if (phoneInput != null) {
            return phoneInput.getText().toString();
        } else {
            return "";
        }
    }

    public String getContent() {
        if (contentInput != null) {
            return contentInput.getText().toString();
        } else {
            return "";
        }
    }

    /**
     * 获取确定提示框
     */
    public Dialog getAlertDialog() {
        return alertDialog;
    }

    /**
     * 保存用户填入的电话
     */
    public void savePhone() {
        // Empty input never overwrites a previously cached number.
        if (!TextUtils.isEmpty(getPhone())) {
            diskCache.put(phoneKey, getPhone());
        }
    }

    /**
     * 刷新文字提示
     */
    public void updateWordCount(String text) {
        // The limit is shown as 500 characters and turns red at 500 or more; the empty branch
        // restores the normal colour.
        if (!TextUtils.isEmpty(text)) {
            // For example, 512 characters shows "512/500" in red; 120 shows "120/500" in the
            // normal colour.
            wordCountView.setText(text.length() + "/500");
            if (text.length() >= 500) {
                wordCountView.setTextColor(Color.RED);
            } else {
                wordCountView.setTextColor(activity.getResources().getColor(ResourceIds.Color2.video_complain_wordsize_color));
            }
        } else {
            wordCountView.setText("0/500");
            wordCountView.setTextColor(activity.getResources().getColor(ResourceIds.Color2.video_complain_wordsize_color));
        }
    }

    /**
     * 提交确定提示
     */
    public void showAlert(final int appType, final int productId, final int appId, final int userId, final int type) {
        // The dialog is created once and reused, with its content view and listeners replaced on
        // each call.
        if (alertDialog == null) {
            alertDialog = new Dialog(activity, ResourceIds.StyleRes.MyDialog1);
        }
        View alertView = View.inflate(activity, ResourceIds.LayoutIds.dialog_alert, null);
        TextView left = (TextView) alertView.findViewById(ResourceIds.IdRes.dialog_alert_left);
        TextView right = (TextView) alertView.findViewById(ResourceIds.IdRes.dialog_alert_right);

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                uploadLogsAndSubmit(appType, productId, appId, userId, type);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                checkNetworkAndSubmit(appType, productId, appId, userId, type, 1);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        alertDialog.setContentView(alertView);
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        // Any dismissal, including the one done after a successful network check, resumes the
        // player.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //开启播放
                ((VideoPlayView) ((VideoPlayActivity) activity).videoView).resumePlayer();
            }
        });
        VdsAgent.showDialog(alertDialog);
    }

    /**
     * Gathers three local file names and two external log folders under the app's package
     * directory, hands them to the uploader with the user or device id and a file name pattern,
     * then submits with mode 2.
     */
    private void uploadLogsAndSubmit(int appType, int productId, int appId, int userId, int type) {
        ArrayList<String> ccDiskPaths = new ArrayList<String>();
        ccDiskPaths.add("User_info.db");
        ccDiskPaths.add("videodata");
        ccDiskPaths.add("shejujun_download_xutils.db");
        ArrayList<String> ccUnDiskPaths = new ArrayList<String>();
        ccUnDiskPaths.add(Environment.getExternalStorageDirectory() + "/Android/data/" + activity.getPackageName() + "/lelog/");
        ccUnDiskPaths.add(Environment.getExternalStorageDirectory() + "/Android/data/" + activity.getPackageName() + "/files/video/videolog/");

        LogUploader.getInstance().uploadLogs(ccDiskPaths, null, getUserOrDeviceId(activity), ccUnDiskPaths, ".*tiku_(.+)\\.db(.*)|.*native.*");
        checkNetworkAndSubmit(appType, productId, appId, userId, type, 2);
    }

    /**
     * afterType is forwarded as the submit mode; both branches dismiss the form.
     */
    private void checkNetworkAndSubmit(int appType, int productId, int appId, int userId, int type, int afterType) {
        if (CommonUtils.isNetworkAvailable(activity)) {
            submitComplain(appType, productId, appId, userId, type, afterType, CommonUtils.getVersionName(activity), CommonUtils.getDeviceModel(), CommonUtils.getSystemVersion());
            // Once showAlert has run, dismissing the alert resumes playback through its listener;
            // without an alert, playback is resumed here only for player complaints.
            if (alertDialog != null) {
                alertDialog.dismiss();
            } else {
                if (videoSource == 0) {//下载投诉不播放视频
                    //开启播放
                    ((VideoPlayView) ((VideoPlayActivity) activity).videoView).resumePlayer();
                }
            }
            dismiss();
        } else {
            // Offline, only the phone is cached so the next showing can restore it.
            ToastUtils.showToast(activity, "没有网络，请联网提交～", Toast.LENGTH_SHORT);
            savePhone();
            dismiss();
        }
    }

    /**
     * 开始提交反馈
     *
     * @param appType       项目
     * @param productId     商品
     * @param appId         课程
     * @param userId        用户Id
     * @param type          数据来源
     * @param complaty      提交方式
     * @param version       当前版本
     * @param model         当前机型
     * @param systemVersion 当前系统版本号
     */
    public void submitComplain(int appType, int productId, int appId, int userId, int type, int complaty, String version, String model, String systemVersion) {
        // Request fields are read from the inputs at call time, with a fixed 1 passed after the
        // content.
        Observable<BaseModle> feedBack = ServiceFactory.getSignedService(activity).collectFeedBack(appType, productId, appId, userId, type, complaty, getContent(), 1, version, model, systemVersion, getPhone());
        Subscriber<BaseModle> submitSubscriber = new Subscriber<BaseModle>() {
            @Override
            public void onNext(BaseModle baseModle) {
                handleResult(baseModle);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("Pop_complain", " submitComplain onError exception :" + e.toString());
                if (activity != null) {
                    ToastUtils.showToast(activity, "提交失败，请稍后重试～", Toast.LENGTH_SHORT);
                }
            }

            public void handleResult(BaseModle baseModle) {
                // State 0 clears cached and typed input and records the submission; state -1 shows
                // the server message if any; other states change nothing.
                if (baseModle.getState() == 0) {
                    ToastUtils.showToast(activity, activity.getString(ResourceIds.StringIds.video_complain_submit_sucess), Toast.LENGTH_SHORT);
                    PreferenceUtils.setBoolean(activity, "comfeedbacksucess", true);
                    //如果提交成功，清空输入框
                    if (diskCache != null) {
                        diskCache.remove(phoneKey);
                        diskCache.remove(contentKey);
                    }
                    if (contentInput != null) {
                        contentInput.setText(null);
                    }
                    if (phoneInput != null) {
                        phoneInput.setText(null);
                    }
                    // Resets the counter to "0/500" since the content box was just emptied.
                    updateWordCount(contentInput.getText().toString());
                    // Reads the current count stored under the user id key and stores it plus one.
                    saveSubmitState(PreferenceUtils.getInt(activity, "" + userId, 0), userId);
                } else if (baseModle.getState() == -1) {
                    PreferenceUtils.setBoolean(activity, "comfeedbacksucess", false);
                    if (!TextUtils.isEmpty(baseModle.getStateInfo())) {
                        ToastUtils.showToast(activity, baseModle.getStateInfo(), Toast.LENGTH_SHORT);
                        Log.e("Pop_complain", " submitComplain server exception :" + baseModle.getStateInfo());
                    }
                }
            }
        };
        // The request runs on the IO scheduler and results are delivered on the main thread, so
        // handleResult can touch views.
        feedBack.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(submitSubscriber);
        // The subscriber is also registered with RxBus under the "complainSubmit" key.
        RxBus.getInstance().addSubscription("complainSubmit",submitSubscriber);
    }

    /**
     * 判断用户输入信息
     */
    private void validateAndSubmit() {

        // Both fields must be non-empty; otherwise a toast asks for contact and content.
        if (!TextUtils.isEmpty(getContent()) && !TextUtils.isEmpty(getPhone())) {
            // When the flag is set the user must confirm through showAlert; otherwise logs are
            // uploaded and the complaint is submitted at once.
            if (PreferenceUtils.getBoolean(activity, "iscomplain", true)) {
                // The sku id is sent as the product and the activity's courseId as the app id,
                // with data source 1.
                showAlert(VideoUtils.getInstance().getAppType(activity), ((VideoPlayActivity) activity).userVideoInfo.getSkuId(), ((VideoPlayActivity) activity).courseId, ((VideoPlayActivity) activity).userVideoInfo.getUserId(), 1);
            } else {
                if (videoSource == 0) {
                    uploadLogsAndSubmit(VideoUtils.getInstance().getAppType(activity), ((VideoPlayActivity) activity).userVideoInfo.getSkuId(), ((VideoPlayActivity) activity).courseId, ((VideoPlayActivity) activity).userVideoInfo.getUserId(), 1);
                } else {
                    // Download complaints use the user info loaded in getNeedData and the courseId
                    // set by refreshContent.
                    uploadLogsAndSubmit(VideoUtils.getInstance().getAppType(activity), userVideoInfo.getSkuId(), courseId, userVideoInfo.getUserId(), 1);
                }
            }
        } else {
            ToastUtils.showToast(activity, "您需要填写联系方式和反馈内容后才可以提交", Toast.LENGTH_SHORT);
        }
    }

    /**
     * 保存当前提交状态
     */
    private void saveSubmitState(int times, int userId) {
        // For user id 42 this writes the time under "42date" and the new count under "42".
        PreferenceUtils.setLong(activity, userId + "date", System.currentTimeMillis());
        PreferenceUtils.setInt(activity, "" + userId, times + 1);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps the counter in step with every edit, including programmatic setText calls.
        updateWordCount(s.toString());
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Close caches the phone, resumes playback only for player complaints, then dismisses.
        if (v.getId() == ResourceIds.IdRes.complain_close) {
            //存储本地手机号
            savePhone();
            if (videoSource == 0) {//下载投诉不播放视频
                //开启播放
                ((VideoPlayView) ((VideoPlayActivity) activity).videoView).resumePlayer();
            }
            dismiss();
        } else if (v.getId() == ResourceIds.IdRes.complain_submit) {
            validateAndSubmit();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private String getUserOrDeviceId(Context context) {
        // The int user id is turned into its decimal string, which is returned as the upload
        // identifier.
        String userId = String.valueOf(userVideoInfo.getUserId());
        if (TextUtils.isEmpty(userId)) {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        }
        return userId;
    }

    /**
     * Should be set before the user presses close or submit, since both read it.
     */
    public void setVideoSource(int videoSource) {
        this.videoSource = videoSource;
    }
}
