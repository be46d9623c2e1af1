/*
 * Lists a class's downloaded items through ClassDownedAdapter, with an "add more" header row above
 * the list. ClassRecordPresenter loads the items for the class id, and onDataLoaded then picks the
 * header, stores the class info and fills the adapter. Codes posted by the host activity on
 * EventBus switch edit mode, toggle select-all and delete the selection. Deletion reloads the list
 * through the presenter once it is done. A tapped item is dispatched by its download type either
 * to the OfflineCallBack or to the built-in video player. The framework calls must come in order:
 * initView creates the adapter and header, initDataAfterView creates the presenter, and only then
 * can initListener start the first load.
 */
package com.evdanix.duia_offline.ui.cet4.offlinecache.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evdanix.duia_offline.R;
import com.evdanix.duia_offline.ui.cet4.offlinecache.other.MyClassRecordEventBean;
import com.evdanix.duiadown.DuiaDownData;
import com.evdanix.duiadown.DuiaDownManager;
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean;
import com.evdanix.module_frame.ai_class.VideoPollingPost;
import com.evdanix.module_frame.ai_class.VideoTJByCourseExtrainfoBean;
import com.evdanix.module_frame.offline.ClassDownedBean;
import com.evdanix.module_frame.offline.OffLineClassInfo;
import com.evdanix.module_frame.offline.OfflineCallBack;
import com.evdanix.module_frame.offline.OfflineFrameHelper;
import com.evdanix.module_frame.offline.OfflineVideoRecord;
import com.evdanix.textdown.DownTaskEntity;
import com.evdanix.tool_core.base.DFragment;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.helper.IntentFactory;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix.tool_core.view.ProgressFrameLayout;
import com.evdanix.videotransfer.VideoTransferHelper;
import com.evdanix.videotransfer.callback.ClassVideoCallback;
import com.evdanix.videotransfer.entity.VideoCustomController;
import com.google.gson.Gson;
import com.tencent.mars.xlog.Log;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import cacheadapter.ClassDownedAdapter;
import classpresenter.ClassRecordPresenter;
import classview.ClassRecordView;
import network.NetworkUtils2;
import session.UserSession;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：班级下视频缓存界面
 */
public class MyClassRecordFragment extends DFragment implements ClassRecordView {

    private ListView listView;
    private View headerView;
    private ImageView controlIcon;
    private RelativeLayout controlLayout;
    private TextView controlText;
    private ProgressFrameLayout stateLayout;
    /**
     * Created in initView; it holds the edit-mode flag and the current selection.
     */
    private ClassDownedAdapter adapter;
    /**
     * Created in initDataAfterView with this fragment as its view; initListener and deleteSelected
     * both call it.
     */
    private ClassRecordPresenter presenter;
    /**
     * 大班级的ID
     */
    private int classId = 0;
    /**
     * Created on first playback and reused by the statistics callback registered in playVideo.
     */
    private VideoPollingPost videoPollingPost;
    private boolean teacherPdf = false;
    /**
     * 大班级图片地址
     */
    private String classImg;
    /**
     * Built from the first item of the last non-empty load. It is a field, so a later empty load
     * still sees it in onDataLoaded.
     */
    private OffLineClassInfo classInfo;

    /**
     * Sets the header row's label and icon to the add-more pair; the row stays hidden until
     * onDataLoaded shows it.
     */
    private void initDownloadControl(View mView) {
        controlLayout = (RelativeLayout) mView.findViewById(R.id.rl_download_control_layout);
        controlIcon = (ImageView) mView.findViewById(R.id.iv_download_control);
        controlText = (TextView) mView.findViewById(R.id.tv_download_control);
        controlText.setText(CommonUtils2.getString(R.string.offline_cache_addmore));
        controlIcon.setImageResource(R.drawable.offline_cache_addmore);
    }

    /**
     * Builds the player parameters from the item, the saved progress and the custom JSON, then
     * starts playback through VideoTransferHelper.
     */
    private void playVideo(ClassDownedBean bean) {
        if (videoPollingPost == null) {
            videoPollingPost = new VideoPollingPost();
        }
        // Each statistics string the player reports is parsed into a VideoTJByCourseExtrainfoBean
        // and posted together with its clock time.
        VideoTransferHelper.getInstance().setClassVideoTongjiCallback(120, new ClassVideoCallback() {
            @Override
            public void onTongjiV1Listener(@NonNull String tongjiString, long clockTimeS, int courseType, int state) {
                Gson gson_tongji = new Gson();
                VideoTJByCourseExtrainfoBean fromTongji = gson_tongji.fromJson(tongjiString, VideoTJByCourseExtrainfoBean.class);
                videoPollingPost.requestVideo(clockTimeS, fromTongji);
            }
        });

        // An empty class id becomes 0; a non-empty one must be numeric.
        int classId = TextUtils.isEmpty(bean.getClassID()) ? 0 : Integer.parseInt(bean.getClassID());
        long video_id = bean.getCourseId();
        String courseName = bean.getCourseName();
        String filePath = bean.getFilePath();
        // downUrl must hold an integer, or Integer.parseInt throws before the player opens.
        int fileName = Integer.parseInt(bean.getDownUrl());
        int allTimeLong = DateUtils2.parseSeconds(bean.getVideo_length()); //视频总长s

        int wordTime = 0;//当前播放位置
        int courseTimeMax = 0;

        // Saved progress is found by class, course and student id. Without a callback or a record,
        // both positions stay 0 and playback starts from the beginning.
        OfflineVideoRecord videoRecord = (OfflineVideoRecord) (OfflineFrameHelper.getInstance().getCallBack() != null ?
                OfflineFrameHelper.getInstance().getCallBack().findVideoRecordById(classId, video_id, (int) UserSession.getStudentId()) : null);
        if (null != videoRecord) {
            wordTime = videoRecord.getLastProgress(); //当前播放位置s
            courseTimeMax = videoRecord.getLastMaxProgress();//最大位置s
        }
        CourseExtraInfoBean paramsBy2 = null;
        if (CommonUtils2.isNotEmpty(bean.getCustomJson())) {
            Gson gson = new Gson();
            paramsBy2 = gson.fromJson(bean.getCustomJson(), CourseExtraInfoBean.class);
        }


        // For classArg1 == 2 the first and fifth arguments are 1 and 1, otherwise -1 and 0. Length
        // goes in as milliseconds, so a 90 s video passes 90000.
        VideoTJByCourseExtrainfoBean videoTJBean = new VideoTJByCourseExtrainfoBean(
                (bean.getClassArg1() == 2) ? 1 : -1,
                bean.getCourseName(), bean.getChapterName(), classId,
                (bean.getClassArg1() == 2) ? 1 : 0,
                video_id, fileName, 99, allTimeLong * 1000, courseTimeMax, paramsBy2);

        // 课程名称需要传入直播课课堂名称
        String videoName = null;
        // A schedule lecture name from the custom JSON wins; an empty one falls back to the course
        // name.
        if (paramsBy2 != null) {
            videoName = paramsBy2.getScheduleLectureName();
        }
        if (!CommonUtils2.isNotEmpty(videoName)) {
            videoName = bean.getCourseName(); // 非直播课课程名称
        }
        // column2 comes from the download entity keyed by file name, and stays empty when there is
        // none.
        DownTaskEntity entity = DuiaDownData.getDownEntity(bean.getFileName());
        String column2 = "";
        if (entity != null) {
            column2 = entity.getColumn2();
        }

        //跳转播放器参数
        VideoCustomController intent = new VideoCustomController(video_id, videoName, allTimeLong,
                wordTime, 3, filePath, column2,
                new Gson().toJson(videoTJBean)
        );
        VideoTransferHelper.getInstance().gotoVideoPlay(intent);
    }

    /**
     * With nothing selected it only shows a toast; otherwise it deletes every selected file on the
     * io scheduler and then reloads the list.
     */
    public void deleteSelected() {
        List<ClassDownedBean> deleteList = adapter.getSelectedList();
        if (deleteList == null || deleteList.isEmpty()) {
            ToastHelper.showToast("请选择需要删除的内容！");
            return;
        }

        // Each item's file is deleted through DuiaDownManager, and completion fires only after all
        // items are handled.
        Observable.fromIterable(deleteList)
                .observeOn(Schedulers.io())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion runs on an io thread, so the reload is posted to the main
                        // looper before it touches the presenter.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                presenter.loadData(String.valueOf(classId), teacherPdf);   //重新拉取新的数据 刷新界面
                            }
                        });
                    }
                })
                .subscribe(new Consumer<ClassDownedBean>() {
                    @Override
                    public void accept(ClassDownedBean data) throws Exception {
                        DuiaDownManager.getInstance().delete(data.getFileName());
                    }
                });
    }

    /**
     * Both select-all codes arrive here, so each event flips the adapter's selection state once
     * and redraws.
     */
    public void refreshList() {
        adapter.switchSelectAll();
        adapter.notifyDataSetChanged();
    }


    /**
     * Does nothing when no OfflineCallBack is registered. A logged-out user (user id 0) is sent to
     * login, and a device without a connection gets a toast.
     */
    public void openAddMore(int classId) {
        OfflineCallBack callBack = OfflineFrameHelper.getInstance().getCallBack();
        if (callBack != null) {
            //跳转登录
            if (UserSession.getUserId() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "duiaapp");
                bundle.putString("task", "finish");
                callBack.toLogin(bundle);
                return;
            }
            //检测当前网络状态
            if (!NetworkUtils2.isConnected(AppContextHelper.getContext())) {
                ToastHelper.showToast("");
                return;
            }
            //跳转添加课程的地方
            Intent intent = IntentFactory.createIntent(61574, null);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("classId", classId);
            intent.putExtra("classImg", classImg);
            startActivity(intent);
        }
    }

    /**
     * Selection is cleared on entering and on leaving edit mode, so picks never carry over from an
     * earlier session.
     */
    public void startEditMode() {
        adapter.clearSelection();
        adapter.setEditMode(true);
        adapter.notifyDataSetChanged();
    }


    public void endEditMode() {
        adapter.clearSelection();
        adapter.setEditMode(false);
        adapter.notifyDataSetChanged();
    }


    /**
     * The first item decides the header and the class info stored for the offline module. An empty
     * or null list removes the header and shows the empty state.
     */
    @Override
    public void onDataLoaded(List<ClassDownedBean> list) {
        if (list != null && !list.isEmpty()) {
            ClassDownedBean data = list.get(0);
            if (teacherPdf) {
                listView.removeHeaderView(headerView);
            } else {
                // classArg1 0 or 1 shows the add-more row; any other value removes the header if
                // it is present.
                switch (data.getClassArg1()) {
                    case 0:
                    case 1:
                        controlLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        if (listView.getHeaderViewsCount() > 0) {
                            listView.removeHeaderView(headerView);
                        }
                        break;
                }
                //记录班级信息
                classInfo = new OffLineClassInfo(Integer.parseInt(data.getClassID()), data.getSkuName(), (int) (data.getSkuId()), classImg, data.getClassName(), data.getClassArg1() == 2);
                OfflineFrameHelper.getInstance().setClassInfo(classInfo);
                UserInfoHelper.saveOfflineClassInfo(new Gson().toJson(classInfo), classInfo.getClassId());
            }
            stateLayout.showContent();
        } else {
            listView.removeHeaderView(headerView);
            stateLayout.showEmpty(R.drawable.offline_cache_empty_download, "", "", null);
        }
        // The adapter receives the list even when it is null or empty, so old rows are replaced.
        this.adapter.setData(list);

        // Outside teacher mode the header follows classInfo. For classArg1 2 it is removed
        // (sit-in), and for classArg1 0 it is added back if missing, so the add-more row stays
        // reachable.
        if (classInfo != null && !teacherPdf) {
            if (classInfo.isSitInOnLesson()) {
                if (listView.getHeaderViewsCount() > 0) {
                    listView.removeHeaderView(headerView);
                }
            } else {
                if (listView.getHeaderViewsCount() == 0) {
                    listView.addHeaderView(headerView);
                }
            }
        }

        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void findView(View v, Bundle savedInstanceState) {
        listView = (ListView) FBIF(R.id.lv_download);
        stateLayout = (ProgressFrameLayout) FBIF(R.id.state_layout);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.offline_fragment_offline_downloaded;
    }

    /**
     * The presenter must exist before initListener calls loadData.
     */
    @Override
    public void initDataAfterView() {
        this.presenter = new ClassRecordPresenter(this);
    }

    @Override
    public void initDataBeforeView() {
        // A missing classId gives 0, so the load then asks for class "0"; missing classImg gives
        // null and a missing flag gives false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.classId = bundle.getInt("classId");
            this.classImg = bundle.getString("classImg");
            teacherPdf = bundle.getBoolean("isTeacherPdf");
        }
    }

    @Override
    public void initListener() {
        ViewClickHelper.setOnClickListener(controlLayout, this);
        // Starts the first load; the adapter used below must already exist from initView.
        this.presenter.loadData(String.valueOf(classId), teacherPdf);
        adapter.setOnItemClickListener(new ClassDownedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ClassDownedBean downedBean) {
                if (downedBean == null) {
                    return;
                }
                // Types 10 and 20 open a record, 40 a mock-exam courseware, 30 audio and 99 the
                // video player. Any other type does nothing.
                if (downedBean.getDownType() == 20 ||
                        downedBean.getDownType() == 10) {
                    OfflineFrameHelper.getInstance().getCallBack().toRecord(downedBean);
                } else if (downedBean.getDownType() == 40) {
                    //模考大赛课件
                    OfflineFrameHelper.getInstance().getCallBack().toMockRecord(downedBean);
                } else if (downedBean.getDownType() == 30) {
                    //音频
                    OfflineFrameHelper.getInstance().getCallBack().toAudioPlay(downedBean);
                } else if (downedBean.getDownType() == 99) {
                    // Videos with classArg1 3 are not played from here.
                    if (downedBean.getClassArg1() != 3) {
                        playVideo(downedBean);
                    }
                }
            }
        });
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        // The header is inflated with the list as parent for layout params but not attached, then
        // added as a header.
        headerView = LayoutInflater.from(this.activity).inflate(R.layout.offline_item_downloading_top_layout, listView, false);
        initDownloadControl(headerView);
        // The header is added before setAdapter, because older ListView versions reject headers
        // added after an adapter is set.
        listView.addHeaderView(headerView);
        adapter = new ClassDownedAdapter(activity);
        listView.setAdapter(adapter);
        // Hidden until onDataLoaded sees classArg1 0 or 1.
        controlLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_download_control_layout) {
            // Tapping add-more is ignored while items are being selected.
            if (adapter.isEditMode()) {
                //编辑状态点击无效
                return;
            }
            //添加新视频
            if (CommonUtils2.isNetworkAvailable()) {
                openAddMore(classId);
            } else {
                ToastHelper.showToast("暂无网络连接");
            }
        }
    }

    /**
     * Runs on the main thread at priority 100 and handles codes 8, 3, 5, 2 and 1; every other code
     * is ignored by this page.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void receiveEvent(MyClassRecordEventBean messageEvent) {
        Log.d("MyClassRecordFragment", "MyClassRecordEventBean" + messageEvent.getState());
        switch (messageEvent.getState()) {
            case 8:
                deleteSelected();
                break;
            case 3:
            case 5:
                refreshList();
                break;
            case 2:
                startEditMode();
                break;
            case 1:
                endEditMode();
                break;
            default:
                break;
        }
    }

}
