/*
 * Shows a list of items that can be saved for offline viewing and queues chosen items with the
 * download manager. The intent's downType picks the mode: 1 loads a class's courses through the
 * presenter, and 2 uses teacher dialogue items passed in the intent. A course click goes through
 * the optional storage-location dialog, then the presenter's extra-info request, then
 * onCourseExtraInfoLoaded, an optional CC URL fetch and finally addDownloadTask. A callback
 * registered with DuiaDownManager refreshes item states while the screen is open and is removed in
 * onDestroy.
 */
package com.evdanix.ai_class.ui.addofflinecache.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.CourseBean;
import com.evdanix.ai_class.entity.LearnParamBean;
import com.evdanix.ai_class.ui.addofflinecache.dialog.StorageLocationDialog;
import com.evdanix.ai_class.ui.addofflinecache.presenter.AddOfflineCachePresenter;
import com.evdanix.ai_class.ui.aiclass.other.InterviewTagHelper;
import com.evdanix.duiadown.DownCallback;
import com.evdanix.duiadown.DuiaDownManager;
import com.evdanix.duiadown.SPManager;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean;
import com.evdanix.module_frame.ai_class.TeacherDialogueBean;
import com.evdanix.textdown.DownTaskEntity;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.IntentFactory;
import com.evdanix.tool_core.helper.TimeHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.NetworkUtils;
import com.evdanix.tool_core.utils.StorageUtils;
import com.evdanix.tool_core.view.ProgressDialog;
import com.evdanix.tool_core.view.ProgressFrameLayout;
import com.evdanix.tool_core.view.TitleView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import cacheadapter.OfflineCacheAdapter;
import cacheview.OfflineCacheView;
import downcore.DownConfig;
import kotlin.Unit;
import session.UserSession;
import studyrecord.StudyRecordUploader;

public class AddOfflineCacheActivity extends DActivity implements OfflineCacheView {

    private TitleView titleView;
    private ListView courseListView;
    private ProgressFrameLayout stateLayout;
    private ProgressBar storageProgressBar;
    private TextView storageInfoView, myCacheView;

    /**
     * Filled either from the intent or by buildLearnParam; in course mode a null value makes
     * initDataAfterView show a toast and close the screen.
     */
    LearnParamBean learnParamBean;
    private AddOfflineCachePresenter presenter;
    private OfflineCacheAdapter adapter;
    /**
     * Shared by both list click listeners, so a click in either mode starts the same one-second
     * debounce window.
     */
    private long lastClickTime = 0L;
    /**
     * Defaults to 1 when the intent has no extra; any value other than 1 or 2 loads no list and
     * creates no adapter.
     */
    private int downType = 1;
    /**
     * After initDataBeforeView this holds only the items whose state is 2, and the same list is
     * given to the adapter and to updateTeacherStatus, so status updates show in the list.
     */
    private List<TeacherDialogueBean> dialogueBeans;

    @Override
    public void initDataBeforeView() {
        // The remaining setup steps branch on this value, so it is read before anything else.
        downType = getIntent().getIntExtra("downType",1);
        if(downType == 1) {
            learnParamBean = (LearnParamBean) getIntent().getSerializableExtra("learnParamBean");
            if(learnParamBean == null) {
                // A classId of 0 is used when the extra is missing; if no class matches,
                // learnParamBean stays null.
                ClassListBean classListBean = AiClassFrameHelper.findClassById(getIntent().getIntExtra("classId", 0));
                if (classListBean !=  null) {
                    buildLearnParam(classListBean);
                }
            }
        } else if(downType == 2){
            dialogueBeans = getIntent().getParcelableArrayListExtra("dialogueBeans");
            if(CommonUtils2.isListNotEmpty(dialogueBeans)){
                List<TeacherDialogueBean> tempList = new ArrayList<>();
                for(TeacherDialogueBean t:dialogueBeans){
                    // Only dialogue items with state 2 are kept in the list.
                    if(t.getStates() == 2) {
                        tempList.add(t);
                    }
                }
                dialogueBeans = tempList;
            }
        }
        presenter = new AddOfflineCachePresenter(this);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_activity_banji_addofflinecache;
    }

    @Override
    public void findView(View parentView, Bundle mSavedInstanceState) {
        titleView = (TitleView) FBIA(R.id.title_view);
        courseListView = (ListView) FBIA(R.id.lv_course);
        stateLayout = (ProgressFrameLayout) FBIA(R.id.state_layout);
        storageProgressBar = (ProgressBar) FBIA(R.id.pb_storager_progress);
        storageInfoView = (TextView) FBIA(R.id.tv_storage_info);
        myCacheView = (TextView) FBIA(R.id.tv_mycache);
    }

    @Override
    public void initListener() {
        ViewClickHelper.setClickListener(myCacheView, this);
    }

    @Override
    public void initView(View parentView, Bundle mSavedInstanceState) {
        titleView.setBackgroundRes(R.color.white)
                .setTitle(getString(R.string.ai_add_offline_cache_title), 18,R.color.cl_333333)
                .setLeftIcon(R.drawable.tc_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        // With storage type 3 the SD card path is shown, otherwise the phone path; a used ratio of
        // 0.42 gives a progress of 42.
        if(DownConfig.storageType == 3){
            storageInfoView.setText("SD卡存储：" + StorageUtils.formatSize(StorageUtils.sdCardPath));
            storageProgressBar.setProgress((int) (StorageUtils.getUsedRatio(StorageUtils.sdCardPath) * 100.0F));
        }else{
            storageInfoView.setText("手机存储：" + StorageUtils.formatSize(StorageUtils.phonePath));
            storageProgressBar.setProgress((int) (StorageUtils.getUsedRatio(StorageUtils.phonePath) * 100.0F));
        }
    }

    @Override
    public void initDataAfterView() {
        if(downType == 1) {
            if (learnParamBean == null) {
                ToastHelper.showInfo("您尚未开通权限");
                finish();
                return;
            }
            stateLayout.showLoading();
            // The result comes back through onCourseListLoaded, which replaces the loading state
            // with content or the empty view.
            presenter.loadCourseList((int) UserSession.getUserId(), learnParamBean.getClassId(),
                    learnParamBean.getClassStudentId(), (int) UserSession.getStudentId(), learnParamBean.getAuditClassId());
        } else if(downType == 2){
            if(CommonUtils2.isListNotEmpty(dialogueBeans)){
                stateLayout.showLoading();
                // Fills in each teacher item's download state before the adapter first draws it.
                presenter.updateTeacherStatus(dialogueBeans);
                stateLayout.showContent();
                adapter = new OfflineCacheAdapter(this, downType, null ,dialogueBeans);
                courseListView.setAdapter(adapter);
                courseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        long currentTime = TimeHelper.currentTimeMillis();
                        // Clicks closer than one second apart are ignored; a click at 5000 ms sets
                        // lastClickTime, one at 5800 ms (gap 800) is dropped, and one at 6100 ms
                        // (gap 1100) is handled.
                        if (currentTime - lastClickTime > 1000L) {
                            lastClickTime = currentTime;
                            TeacherDialogueBean teacher = (TeacherDialogueBean) adapter.getItem(position);
                            if (teacher == null) {
                                ToastHelper.showToast("添加下载失败");
                                return;
                            }
                            // Down states 400 and 12 are both treated as already downloaded, so no
                            // task is added again.
                            if (teacher.getDownState() == 400 || teacher.getDownState() == 12) {
                                ToastHelper.showToast("课程已下载完成！");
                            } else {
                                boolean sdCardDown = Boolean.valueOf(SPManager.getInstance().getBooleanData(AddOfflineCacheActivity.this, "DOWN_CHECK_PATH",false));
                                // The location dialog is shown only when no location has been
                                // chosen yet (DOWN_CHECK_PATH is false) and an SD card path
                                // exists; otherwise the download starts directly.
                                if (!sdCardDown && StorageUtils.sdCardPath != null) {
                                    showStorageLocationDialog(new BaseClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if(teacher.getType() == 2){
                                                ToastHelper.showToast("已更改，将在下次启动软件时生效");
                                                // Type 2 downloads its own video id, so no CC URL
                                                // is fetched.
                                                createDownTask(teacher, "");
                                                return;
                                            } else {
                                                DuiaDownManager.getInstance().changeDownDir();
                                            }
                                            // The CC download URL arrives asynchronously, and the
                                            // task is created only when it is non-empty; an empty
                                            // result is dropped without a message.
                                            CCDownUrlPost.Companion.getCCDownUrlPost(teacher.getVideoId(), url -> {
                                                if (!TextUtils.isEmpty(url)) {
                                                    createDownTask(teacher,url);
                                                }
                                                return null;
                                            });
                                        }
                                    });
                                } else if (teacher.getType() == 2) {
                                    createDownTask(teacher, "");
                                } else {
                                    CCDownUrlPost.Companion.getCCDownUrlPost(teacher.getVideoId(), url -> {
                                        if (!TextUtils.isEmpty(url)) {
                                            createDownTask(teacher,url);
                                        }
                                        return null;
                                    });
                                }
                            }
                        }
                    }
                });
            } else {
                stateLayout.showEmpty();
            }
        }

        //更新当前页面可见的课程状态
        DuiaDownManager.getInstance().addCallback(AddOfflineCacheActivity.class.getName(), new DownCallback() {
            @Override
            public void callback() {
                // The callback can fire before a list has loaded; with no adapter there is nothing
                // to refresh.
                if (adapter != null) {
                    int num = 0;
                    if(downType == 1) {
                        // The presenter returns a count after updating states, and the list is
                        // redrawn only when that count is positive, which avoids needless redraws.
                        num = presenter.updateCourseStatus(adapter.getData());
                    } else if(downType == 2){
                        num = presenter.updateTeacherStatus(dialogueBeans);
                    }
                    if (num > 0) {
                        // The redraw is posted to the main looper so the adapter is always
                        // notified on the UI thread, whichever thread the download manager uses
                        // for its callback.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Builds the class parameters from the class list entry and the user session when the intent
     * did not carry them; auditClassId is set to 0, so downloads from this path use class tag 1.
     */
    private void buildLearnParam(ClassListBean bean) {
        learnParamBean = new LearnParamBean();
        learnParamBean.setUserId((int) UserSession.getUserId());
        learnParamBean.setStudentId((int) UserSession.getStudentId());
        learnParamBean.setSkuId(bean.getSkuId());
        learnParamBean.setClassId(bean.getClassId());
        learnParamBean.setAuditClassId(0);
        learnParamBean.setClassScheduleId(bean.getClassScheduleId());
        learnParamBean.setClassStudentId(bean.getClassStudentId());
        learnParamBean.setPayTermsStatus(bean.getPayTermsStatus());
        learnParamBean.setClassTypeId(bean.getClassTypeId());
        learnParamBean.setClassName(bean.getClassTypeTitle());
        learnParamBean.setClassNo(bean.getClassNo());
        learnParamBean.setClassImg(bean.getClassTypeCoverAppUrl());
        learnParamBean.setClassTypeCoverWebUrl(bean.getClassTypeCoverWebUrl());
        learnParamBean.setBaseScheduleUuid(bean.getBaseScheduleUuid());
        learnParamBean.setInterviewTag(InterviewTagHelper.getInterviewTag(bean));
        learnParamBean.setDownloadInterval(bean.getDownloadInterval());
        // Storing the built bean back in the intent lets later reads of the learnParamBean extra
        // find it.
        getIntent().putExtra("learnParamBean", learnParamBean);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the download manager stops calling into this screen
        // and its adapter once it is gone.
        DuiaDownManager.getInstance().removeCallback(AddOfflineCacheActivity.class.getName());
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void onCourseListLoaded(List<CourseBean> list) {
        // An empty or missing list shows the empty view and leaves the adapter null.
        if (CommonUtils2.isListNotEmpty(list)) {
            // Item states are filled in before the adapter is created, so the first draw already
            // shows finished and in-progress items.
            presenter.updateCourseStatus(list);
            stateLayout.showContent();
            adapter = new OfflineCacheAdapter(this, downType, list, null);
            courseListView.setAdapter(adapter);
            courseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    long currentTime = TimeHelper.currentTimeMillis();
                    if (currentTime - lastClickTime > 1000L) {
                        lastClickTime = currentTime;
                        // A download interval of 99999, or a course of type 97 or 96, falls
                        // through to the "not supported for download" toast; every other non-null
                        // course goes on to prepareDownload.
                        if(learnParamBean.getDownloadInterval() != 99999){
                            CourseBean courseBean = (CourseBean) adapter.getItem(position);
                            if (courseBean == null) {
                                return;
                            }
                            if(!(courseBean.getType() == 97
                                    || courseBean.getType() == 96)){
                                prepareDownload(courseBean);
                                return;
                            }
                        }
                        ToastHelper.showInfo("本节课程暂不支持下载");
                    }
                }
            });
        } else {
            stateLayout.showEmpty();
        }
    }

    @Override
    public void onCourseExtraInfoLoaded(CourseBean courseBean, CourseExtraInfoBean extra) {
        hideShareLoading();
        if (courseBean == null) {
            ToastHelper.showToast("添加下载失败");
        } else if (courseBean.getDown_state() == 400 || courseBean.getDown_state() == 12) {
            ToastHelper.showToast("课程已下载完成！");
        } else if ("INTERVIEW_CLASS".equalsIgnoreCase(extra.getClassType())) {
            if (extra.getType() == 2) {
                addDownloadTask(courseBean, extra, "");
            } else if(!TextUtils.isEmpty(CommonUtils2.toSafeString(extra.getVideoId()))){
                fetchCcDownUrl(courseBean, extra);
            }else{
                ToastHelper.showToast("回放生成中");
            }
        } else if (courseBean.getType() == 1) {
            if(!TextUtils.isEmpty(CommonUtils2.toSafeString(extra.getVideoId()))) {
                fetchCcDownUrl(courseBean, extra);
            } else {
                ToastHelper.showToast("回放生成中");
            }
        } else {
            addDownloadTask(courseBean, extra, "");
        }
    }

    /**
     * 未设置过存储路径且有SD卡时，先弹出存储路径选择弹窗，选择后再添加下载任务。
     */
    private void prepareDownload(final CourseBean course) {
        boolean sdCardDown = Boolean.valueOf(SPManager.getInstance().getBooleanData(AddOfflineCacheActivity.this, "DOWN_CHECK_PATH",false));
        // This uses the same condition as the teacher-mode click: the location dialog appears only
        // when no location has been chosen and an SD card path exists.
        if (!sdCardDown && StorageUtils.sdCardPath != null) {
            showStorageLocationDialog(new BaseClickListener() {
                @Override
                public void onClick(View view) {
                    // Type-2 courses only report that the change applies on the next app start,
                    // while other types switch the download directory at once through
                    // changeDownDir.
                    if(course.getType() == 2){
                        ToastHelper.showToast("已更改，将在下次启动软件时生效");
                    } else {
                        DuiaDownManager.getInstance().changeDownDir();
                    }
                    presenter.downloadCourse(course, learnParamBean.getClassStudentId(), learnParamBean.getClassTypeId());
                }
            });
        } else {
            // Without a network the request is skipped with a toast; with one, the loading dialog
            // stays up until onCourseExtraInfoLoaded hides it.
            if(NetworkUtils.isNetworkAvailable()){
                showShareLoading();
                presenter.downloadCourse(course, learnParamBean.getClassStudentId(), learnParamBean.getClassTypeId());
            }else{
                ToastHelper.showToast("网络连接失败，请检查网络设置！");
            }
        }
    }

    private void showStorageLocationDialog(final BaseClickListener listener) {
        final StorageLocationDialog dialog = StorageLocationDialog.newInstance(true, false, Gravity.CENTER);
        // When the phone path is unknown, the storage paths are initialised instead of filling in
        // the phone size label.
        if (StorageUtils.phonePath != null) {
            dialog.setPhoneSpace("(" + StorageUtils.formatSize(StorageUtils.phonePath) + ")");
        } else {
            StorageUtils.initStoragePath(this);
        }
        if (StorageUtils.sdCardPath != null) {
            dialog.setSdCardSpace("(" + StorageUtils.formatSize(StorageUtils.sdCardPath) + ")");
        } else {
            // With no SD card path, the SD card option is changed through
            // setSdCardInvisible(false).
            dialog.setSdCardInvisible(false);
        }
        dialog.setStorageListener(new StorageLocationDialog.StorageClickListener() {
            @Override
            public void PhoneStorageOnClick() {
                // Both choices save the storage type, update the storage label, set
                // DOWN_CHECK_PATH so the dialog is not shown again, run the pending download
                // action and then close the dialog.
                UserInfoHelper.saveStorageChoice("PHONE_STORAGE");
                storageInfoView.setText("手机存储：" + StorageUtils.formatSize(StorageUtils.phonePath));
                SPManager.getInstance().putBooleanData(AddOfflineCacheActivity.this, "DOWN_CHECK_PATH", true);
                if (listener != null) {
                    listener.onClick(null);
                }
                dialog.dismiss();
            }

            @Override
            public void SDCardStorageOnClick() {
                UserInfoHelper.saveStorageChoice("SDCARD_STORAGE");
                storageInfoView.setText("SD卡存储：" + StorageUtils.formatSize(StorageUtils.sdCardPath));
                SPManager.getInstance().putBooleanData(AddOfflineCacheActivity.this, "DOWN_CHECK_PATH", true);
                if (listener != null) {
                    listener.onClick(null);
                }
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    private void fetchCcDownUrl(final CourseBean course, final CourseExtraInfoBean extra){
        //异步获取CC下载地址
        CCDownUrlPost.Companion.getCCDownUrlPost(extra.getVideoId(), url -> onDownUrlFetched(course, extra, url));
    }

    private Unit onDownUrlFetched(CourseBean course, CourseExtraInfoBean extra, String url) {
        // An empty URL is silently ignored, so no task is added and no message is shown.
        if (!TextUtils.isEmpty(url)) {
            addDownloadTask(course, extra, url);
        }
        return null;
    }

    private void addDownloadTask(CourseBean course, CourseExtraInfoBean extra, String url) {
        // Play type 5 is turned down before any task fields are built, and a course type of 0 or
        // below leads to the data error toast.
        if(course.getPlayType() == 5){
            ToastHelper.showToast("此类课程暂不支持下载");
        } else if (course.getType() > 0) {
            int billingTypes;
            String videoId;
            String cCLiveId;
            // The course type sets the billing type and the video id: type 1 gives 20 and uses the
            // fetched URL, type 2 gives 10 and uses the extra's video id, type 95 gives 30 and
            // uses the course video id, and any other positive type gives 99 and uses the lecture
            // id as text.
            if (1 == course.getType()) {
                videoId = url;
                if (TextUtils.isEmpty(videoId)) {
                    ToastHelper.showToast("回放生成中");
                    return;
                }
                cCLiveId = extra.getLiveRoomId();
                billingTypes = 20;
            } else if (2 == course.getType()) {
                videoId = extra.getVideoId();
                cCLiveId = extra.getLiveRoomId();
                billingTypes = 10;
            } else if (95 == course.getType()) {
                videoId = course.getCourseVideoId();
                cCLiveId = "";
                billingTypes = 30;
            } else {
                videoId = "" + course.getLectureId();
                cCLiveId = "";
                billingTypes = 99;
            }

            int classTag;
            ClassListBean bean;
            // An audit class gives class tag 2 and no class entry, so no chat group id is passed;
            // otherwise the class is looked up and tag 1 is used.
            if (learnParamBean.getAuditClassId() != 0) {
                bean = null;
                classTag = 2;
            } else {
                bean = AiClassFrameHelper.findClassById(learnParamBean.getClassId());
                classTag = 1;
            }

            // 班级名称
            String className = CommonUtils2.isStringNotEmpty(learnParamBean.getClassNo())
                    ? learnParamBean.getClassName() + learnParamBean.getClassNo() : learnParamBean.getClassName();
            String classPic = learnParamBean.getClassImg();//班级图片
            int skuId = learnParamBean.getSkuId();
            String skuName = AiClassFrameHelper.getInstance().getSkuNameById(learnParamBean.getSkuId());//sku名称
            String cGroupId = null;
            // The chat group id is set only when the class entry exists and its chat flag is 1;
            // otherwise null is passed.
            if (bean != null && bean.getClassChat() == 1) {//判断是否开启聊天功能
                cGroupId = bean.getClassTypeId() + "";
            }
            // For billing type 30 the class type cover web URL takes the place where other types
            // pass the teacher name.
            String trName = billingTypes == 30 ? learnParamBean.getClassTypeCoverWebUrl(): extra.getTeacherName();
            // The whole extra-info object is serialised to JSON and stored with the task, and only
            // a return value of 10 from addTask triggers the study record upload.
            if (DuiaDownManager.getInstance().addTask(billingTypes, course.getCourseId(), skuId, skuName,
                    course.getClassId() + "", className, classPic, classTag, extra.getVideoId(), cCLiveId, videoId,
                    course.getChapterName(), course.getChapterOrder(), course.getCourseName(), course.getClassOrder(),
                    course.getVideoLength(), course.getPlayerType() + "", trName,
                    cGroupId, new Gson().toJson(extra), course.getChapterId()) == 10) {
                // The last argument is 1 for an audit class and 0 otherwise.
                StudyRecordUploader.upload((int) UserSession.getUserId(), (int) UserSession.getStudentId(),
                        course.getClassId(), course.getCourseId(), course.getCourseName(),
                        learnParamBean.getAuditClassId() != 0 ? 1 : 0);
            }
        } else {
            ToastHelper.showToast("数据错误！");
        }
    }

    /**
     * 添加老师对话课程的下载任务
     */
    private void createDownTask(TeacherDialogueBean teacher,String url){
        DownTaskEntity taskEntity = new DownTaskEntity();
        // The teacher type is stored as text in column 1, and both supported types use download
        // type 40.
        taskEntity.setColumn1(String.valueOf(teacher.getType()));
        if(1 == teacher.getType()) {
            taskEntity.setDownType(40);
            taskEntity.setRoomId(teacher.getCcRoomId());
            // Type 1 cannot be downloaded without a CC URL, so an empty one shows the "replay
            // being generated" toast and no task is added.
            if(TextUtils.isEmpty(url)) {
                ToastHelper.showToast("回放生成中");
                return;
            } else{
                taskEntity.setDownUrl(url);
            }
        } else if(2 == teacher.getType()) {
            taskEntity.setDownType(40);
            // For type 2 the video id itself is used as the download URL and the Gensee id as the
            // room id.
            taskEntity.setDownUrl(teacher.getVideoId());
            taskEntity.setRoomId(teacher.getGenseeId());
        } else {
            ToastHelper.showToast("数据错误！");
            return;
        }

        taskEntity.setClassID(String.valueOf(teacher.getClassId()));
        taskEntity.setClassName(teacher.getClassName());
        // The chapter name is filled with the class name.
        taskEntity.setChapterName(teacher.getClassName());
        taskEntity.setCourseName(teacher.getName());
        taskEntity.setCourseId(teacher.getId());
        taskEntity.setCustomJson(new Gson().toJson(teacher));//额外数据
        taskEntity.setCourseOrder(teacher.getOrderNum());
        DuiaDownManager.getInstance().addTask(taskEntity);
    }

    /**
     * ===================================
     * 加载Dialog
     * ===================================
     */
    ProgressDialog shareLoadingDialog;
    public void showShareLoading(){
        if(shareLoadingDialog == null){
            shareLoadingDialog = new ProgressDialog();
            shareLoadingDialog.setBackCancelable(true);
            shareLoadingDialog.setTitleText("请稍后...");
        }
        shareLoadingDialog.show(getSupportFragmentManager(),null);
    }
    public void hideShareLoading(){
        // Nothing happens if the dialog was never created.
        if(shareLoadingDialog != null){
            shareLoadingDialog.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        // The "my cache" view opens the target page and then closes this screen.
        if (v.getId() == R.id.tv_mycache) {
            IntentFactory.navigate(61556,null);
            finish();
        }
    }
}
