/*
 * Shows one list of a student's learning records, loads it through a presenter and sends a tapped
 * record to the matching player, answer page or post page. The list type is read once from the
 * arguments and picks both the presenter request that refreshData makes and the branch of
 * onItemClick that handles a tap. Each resume and each pull-to-refresh calls refreshData, and the
 * presenter answers through showRecordList, finishRefresh and RequestInterfaceAgain. Taps that
 * need server data first show the shared progress dialog and call the presenter; openCourseByInfo
 * and onUploadResult close the dialog before opening the target. Question-bank type 18 papers skip
 * the dialog and continue in jumpToQbank.
 */
package com.evdanix.ai_class.ui.learningrecord.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.BbsRecordBean;
import com.evdanix.ai_class.entity.TikuRecordBeanV3;
import com.evdanix.ai_class.entity.VideoRecordingBean;
import com.evdanix.ai_class.hepler.AiClassHelper;
import com.evdanix.ai_class.hepler.LivingVodHelperProxy;
import com.evdanix.ai_class.hepler.UrlHostHelper;
import com.evdanix.ai_class.ui.learningrecord.adapter.LearnRecordAdapterNew;
import com.evdanix.duiadown.DuiaDownData;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean;
import com.evdanix.qbank_transfer.QbankTag;
import com.evdanix.textdown.DownTaskEntity;
import com.evdanix.tool_core.base.DFragment;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.TimeHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.StatisticsHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix.tool_core.view.ProgressDialog;
import com.evdanix.videotransfer.VideoTransferHelper;
import com.evdanix.videotransfer.entity.UploadBean;
import com.evdanix.videotransfer.entity.VideoCustomController;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import network.NetworkUtils2;
import sku.SkuHelper2;
import session.UserSession;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import learnpresenter.LearnRecordPresenter;
import learnview.LearnRecordView;

import event.RecordEvent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment showing one kind of learning record, selected by recordType: 0 class video-on-demand, 1
 * uploaded video, 2 question bank, 3 community posts. Items reach it as RecordEvent (the adapter's) on the main
 * thread, and the presenter reports back through the LearnRecordView callbacks.
 */
public class LearnRecordFragment extends DFragment implements LearnRecordView {

    /**
     * Shared by the resume, class video and upload flows: it is shown before a presenter request
     * and closed in showRecordList or in the matching callback. A back press can cancel it, as set
     * in initDataBeforeView.
     */
    ProgressDialog progressDialog;

    private RecyclerView recyclerView;

    private SmartRefreshLayout refreshLayout;

    private LearnRecordAdapterNew adapter;

    private LearnRecordPresenter presenter;

    /**
     * Fixed for the fragment's life once read from the arguments. Values 0 to 3 each select a
     * record kind; any other value makes refreshData request nothing and onItemClick ignore every
     * tap.
     */
    private int recordType;


    @Override
    public void initDataBeforeView() {
        // The arguments must carry the "intent_int_index" int. A missing key gives Bundle's
        // default of 0, so the fragment then shows the class video list.
        recordType = getArguments().getInt("intent_int_index");
        // The presenter holds this fragment as its view and is released in onDetach.
        presenter = new LearnRecordPresenter(this);
        progressDialog = new ProgressDialog();
        progressDialog.setBackCancelable(true);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_fragment_banji_learning_record;
    }

    @Override
    public void findView(View mRootView, Bundle savedInstanceState) {
        recyclerView = FBIF(R.id.rv_learning_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        refreshLayout = FBIF(R.id.smartrl);
        initStateView(R.id.loading_layout);
    }

    @Override
    public void onClick(View mRootView) {
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Without a network no request is made, so the pull animation is ended here rather
                // than by a presenter callback.
                if (NetworkUtils2.isNetworkAvailable(AppContextHelper.getContext())) {
                    refreshData();
                } else {
                    ToastHelper.showShort("请检查网络");
                    finishRefresh();
                }
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initDataAfterView() {

    }

    /**
     * Maps recordType to exactly one presenter request, and the records come back through
     * showRecordList. Session ids are cast from long to int, so an id above Integer.MAX_VALUE
     * would wrap. Type 3 always passes 0 as its second argument.
     */
    private void refreshData() {
        if (recordType == 0) {
            presenter.getVideoRecords();
        } else if (recordType == 1) {
            presenter.getUploadRecords();
        } else if (recordType == 2) {
            presenter.getTikuRecords((int) UserSession.getUserId(), (int) UserSession.getStudentId());
        } else if (recordType == 3) {
            presenter.getBbsRecords((int) UserSession.getUserId(), 0);
        }
    }


    /**
     * Runs on the main thread for each posted RecordEvent. A payload is handled only when its
     * class matches the current recordType; for example, a VideoRecordingBean arriving on a type 2
     * list fails the instanceof test and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClick(RecordEvent itemClickEvent) {
        Object tag = itemClickEvent.getData();
        switch (recordType) {
            case 3:
                //社区
                if (tag instanceof BbsRecordBean) {
                    BbsRecordBean bbsRecordBean = (BbsRecordBean) tag;
                    // Post records are checked in this order: class status 0 and then a non-zero
                    // delete type are refused before the network check, so those two toasts appear
                    // even when offline.
                    if (bbsRecordBean.getClassStatus() == 0) {
                        ToastHelper.showShort("该班级已过期，不能继续学习");
                        return;
                    }
                    //delType 0 未删除
                    if (bbsRecordBean.getDelType() != 0) {
                        ToastHelper.showShort("内容已被删除");
                        return;
                    }

                    if (!NetworkUtils2.isNetworkAvailable(AppContextHelper.getContext())) {
                        ToastHelper.showShort("请检查网络");
                        return;
                    }
                    // The creator id is compared as text with the session user id, so user 42
                    // matches only the creator "42". An empty creator goes on to the second
                    // branch.
                    if (CommonUtils2.isNotEmpty(bbsRecordBean.getCreator()) && bbsRecordBean.getCreator().equals("" + UserSession.getUserId())) {
                        jumpToPasteDetail(getActivity(), bbsRecordBean);
                    } else if (bbsRecordBean.getDelType() == 0) {
                        jumpToPasteDetail(getActivity(), bbsRecordBean);
                    }
                }
                break;
            case 0:
                //班级点播
                if (tag instanceof VideoRecordingBean) {
                    VideoRecordingBean bean = ((VideoRecordingBean) tag);
                    // A record whose class is not in the local class list is refused before any
                    // network use.
                    ClassListBean classInfo = AiClassFrameHelper.findClassById(bean.getClassId());
                    if (classInfo == null) {
                        ToastHelper.showLong("旁听班级暂不支持");
                        return;
                    }
                    if (classInfo.getSuspend() == 1) {
                        ToastHelper.showLong("本班级暂时无法进入，请联系教务");
                        return;
                    }
                    //过期需要去下载里找
                    if (classInfo.getType() == 6 || classInfo.getIsShow() == 1) {
                        // Classes of type 6, or with isShow 1, can only be played from a download.
                        // The download tasks are scanned for the first one whose course id equals
                        // the record's schedule course id and whose class id string equals the
                        // record's class id.
                        Collection<DownTaskEntity> collection = DuiaDownData.getDownTasks().values();
                        DownTaskEntity downTaskEntity = null;
                        for (DownTaskEntity entity : collection) {
                            if (entity.getCourseId() == bean.getClassScheduleCourseId() && entity.getClassID().equals("" + bean.getClassId())) {
                                downTaskEntity = entity;
                                break;
                            }
                        }
                        // A matching task with download type 30 plays the cached audio, and type
                        // 99 plays the offline video. Every other type goes to the recorded-course
                        // player below; with no matching task, the class is reported as expired.
                        if (null != downTaskEntity) {
                            //音频下载
                            if (downTaskEntity.getDownType() == 30) {
                                //跳转音频离线播放
                                AiClassHelper.playAudioCache(classInfo.getClassId(),
                                        bean.getClassScheduleCourseId(), downTaskEntity.getCustomJson(), classInfo.getSkuId(), downTaskEntity.getClassName(),
                                        downTaskEntity.getChapterId(), bean.getChapterName(), downTaskEntity.getChapterOrder(), downTaskEntity.getVideo_videoLength(), downTaskEntity.getFileName());
                            } else if (downTaskEntity.getDownType() == 99) {
                                AiClassHelper.playVideoOffline(downTaskEntity);
                            } else {
                                String filePath = downTaskEntity.getFilePath();
                                // Type 20 plays as course type 1 with the stored path unchanged.
                                // Other types use course type 2 and need the record.xml inside the
                                // download folder; for example, "/d/c1" becomes "/d/c1/record.xml"
                                // with a slash separator, while a path that already contains
                                // record.xml is kept as it is.
                                int courseType = 2;
                                if (downTaskEntity.getDownType() == 20) {
                                    courseType = 1;
                                } else {
                                    if (!downTaskEntity.getFilePath().contains("record.xml")) {
                                        filePath = downTaskEntity.getFilePath() + File.separator + "record.xml";
                                    }
                                }
                                // The download's class id and sku id go through Integer.parseInt,
                                // so both must be decimal strings or a NumberFormatException is
                                // thrown. The stored custom JSON is parsed by Gson into the
                                // CourseExtraInfoBean that the player takes.
                                AiClassFrameHelper.playCourseRecord(downTaskEntity.getClassArg1() == 2,
                                        Integer.parseInt(downTaskEntity.getClassID()), Integer.parseInt(downTaskEntity.getClassID()), (int) downTaskEntity.getCourseId(), downTaskEntity.getClassName(),
                                        downTaskEntity.getChapterName(), downTaskEntity.getCourseName(), null, null,
                                        downTaskEntity.getColumn2(), true, courseType, true, filePath, new Gson().fromJson(downTaskEntity.getCustomJson(), CourseExtraInfoBean.class), Integer.parseInt(downTaskEntity.getSkuId()), null);

                            }
                        } else {
                            ToastHelper.showLong("该班级已过期，不能继续学习");
                        }
                    } else if (classInfo.getType() == 4) {
                        ToastHelper.showLong("该班级分期已过期，不能继续学习");
                    } else {
                        // Only classes that pass the checks above reach the server. The dialog is
                        // shown here, and the course details arrive later in openCourseByInfo
                        // together with this record.
                        if (!NetworkUtils2.isNetworkAvailable(AppContextHelper.getContext())) {
                            ToastHelper.showShort("请检查网络");
                            return;
                        }
                        progressDialog.show(getChildFragmentManager(), "");
                        presenter.getCourseExtraInfo(bean, classInfo.getClassStudentId(), classInfo.getClassTypeId());
                    }

                }
                break;
            case 2:
                //题库
                if (tag instanceof TikuRecordBeanV3) {
                    TikuRecordBeanV3 bean = (TikuRecordBeanV3) tag;
                    // Sku info for the record's sku is set before any paper-type check, so it
                    // changes even when a check below refuses the tap.
                    AiClassFrameHelper.getInstance().resetTkSkuInfo(bean.getSkuId());
                    // Paper types 1 and 9 that are tied to a class (classId above 0) need that
                    // class to exist and to be neither type 6 nor marked with isShow 1. With
                    // classId 0 or below they skip this check.
                    if (bean.getPaperType() == 1 || bean.getPaperType() == 9) {
                        if (bean.getClassId() > 0) {
                            ClassListBean classListBean = AiClassFrameHelper.findClassById(bean.getClassId());
                            if (null == classListBean || classListBean.getType() == 6 || classListBean.getIsShow() == 1) {
                                ToastHelper.showLong("该班级已过期，不能继续学习");
                                return;
                            }
                        }
                    } else if (bean.getPaperType() == 3 || bean.getPaperType() == 5) {
                        // Types 3 and 5 with a positive sku need VIP status on that sku. An sku of
                        // 0 or below skips the check.
                        if (bean.getSkuId() > 0) {
                            boolean vip = UserSession.isSkuVip(bean.getSkuId());
                            if (!vip) {
                                ToastHelper.showShort("只有本项目的VIP学员才可以学习");
                                return;
                            }
                        }
                    } else if (bean.getPaperType() == 18) {
                        // Type 18 needs both the network and the local class. It shows no dialog
                        // and continues in jumpToQbank once the presenter has the course info.
                        if (!NetworkUtils2.isNetworkAvailable(AppContextHelper.getContext())) {
                            ToastHelper.showShort("请检查网络");
                            return;
                        }
                        ClassListBean classListBean = AiClassFrameHelper.findClassById(bean.getClassId());
                        // findClassById may return null here, which is refused like an expired
                        // class.
                        if (classListBean == null) {
                            ToastHelper.showLong("该班级已过期，不能继续学习");
                            return;
                        }
                        presenter.getQbankCourseInfo(bean, classListBean.getClassStudentId(), classListBean.getClassTypeId());
                        return;
                    }

                    // Paper types that passed the checks above, and all types without a check, get
                    // the subject data for the record's sku and subject before the answer page
                    // opens.
                    AiClassFrameHelper.getInstance().resetTkSkuInfo(bean.getSkuId());
                    AiClassFrameHelper.getInstance().resetTkSubjectData(bean.getSkuId(), SkuHelper2.getTkSubjectData(activity, bean.getSkuId(), bean.getSubId()), bean.getSubId());

                    gotoAnswerPage(bean);
                }
                break;
            case 1:
                //视频连接
                if (tag instanceof UploadBean) {
                    // Uploaded videos are first checked with the server. onUploadResult then
                    // closes the dialog and plays the video only on success.
                    if (!NetworkUtils2.isNetworkAvailable(AppContextHelper.getContext())) {
                        ToastHelper.showShort("请检查网络");
                        return;
                    }
                    UploadBean bean = (UploadBean) tag;
                    progressDialog.show(getChildFragmentManager(), "");
                    presenter.checkUploadVideo(bean.getCourseId(), bean.getSkuId(), (int) UserSession.getUserId(), bean);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only the class video list shows the dialog on resume; showRecordList closes it when the
        // records arrive.
        if (recordType == 0) {
            progressDialog.show(getChildFragmentManager(), "");
        }

        // 延迟刷新数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 800 ms after each resume through a Handler on the main looper, so coming
                // back from a player or answer page reloads the list.
                refreshData();
            }
        }, 800);
    }

    @Override
    public void setStateView(int loadingType) {
        // Loading type 2 shows this fragment's own empty picture and "no learning records" text.
        // Other types keep the base behaviour.
        if (loadingType == 2) {
            //学习记录暂无内容
            state_layout.showEmpty(R.drawable.ai_v510_ic_def_empty,"暂无学习记录","",null);
        }else {
            super.setStateView(loadingType);
        }
    }

    @Override
    public void showRecordList(final List<Object> list) {
        // The dialog is closed for every list type before the UI post, which ends the dialog
        // opened in onResume.
        progressDialog.dismiss();

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
                if (list != null) {
                    // The adapter is built from the first non-null list. Later lists replace the
                    // contents of its data list in place, so the adapter keeps the same list
                    // object.
                    if (adapter == null) {
                        adapter = new LearnRecordAdapterNew(list, recordType);
                        recyclerView.setAdapter(adapter);

                    } else {
                        adapter.getData().clear();
                        adapter.getData().addAll(list);
                        // The whole data set is reported as changed, so removed or inserted rows
                        // reach the RecyclerView.
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Only a null list shows the empty view. An empty but non-null list leaves the
                    // adapter with no rows and shows no empty view.
                    setStateView(2);
                }
            }
        });
    }

    @Override
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Presenter hook that repeats the request for the current record type.
     */
    @Override
    public void RequestInterfaceAgain() {
        refreshData();
    }

    @Override
    public void openCourseByInfo(CourseExtraInfoBean infoBean, VideoRecordingBean recording) {
        //关闭弹窗
        progressDialog.dismiss();
        // A null info only closes the dialog, so the tap ends without any message.
        if (infoBean == null)
            return;
        //音频
        if (infoBean.getType() == 95) {
            // Course type 95 fills the audio list from this record and opens the audio page,
            // skipping the end-time check below.
            AiClassHelper.setClassAudioList(infoBean, recording);
            AiClassFrameHelper.getInstance().jumpAudioPage(activity);
            return;
        }
        // Types 99 and 96 are handed to the record video helper, also before any end-time check.
        if (infoBean.getType() == 99 || infoBean.getType() == 96) {
            AiClassHelper.playVideoByRecord(recording , infoBean);
            return;
        }
        // The class date and end time are joined with a space and parsed with the pattern
        // "yyyy-MM-dd HH:mm". The resulting end time in milliseconds decides between replay and
        // live.
        final long endTimeStamp = DateUtils2.parseTimeMillis(infoBean.getClassDate() + " " + infoBean.getEndTime(), "yyyy-MM-dd HH:mm");

        //课程结束 走回放
        if (endTimeStamp < TimeHelper.getCurrentTime() ) {
            // A video bean taken from the extra data with status 0 marks a lesson that has no
            // replay. A missing bean lets the replay go ahead.
            if (null != AiClassHelper.getVideoBean(infoBean.getExtra()) && AiClassHelper.getVideoBean(infoBean.getExtra()).getStatus() == 0) {
                ToastHelper.showLong("本节课不支持回放");

            } else {
                ClassListBean classInfo = AiClassFrameHelper.findClassById(recording.getClassId());
                // When the class is not found locally, a new ClassListBean is used, so the player
                // gets that bean's default type id, chat flag and sku rather than a null.
                if (classInfo == null) {
                    classInfo = new ClassListBean();
                }
                AiClassFrameHelper.playCourseRecord(recording.getType() == 2,
                        recording.getClassId(), recording.getClassId(), recording.getClassScheduleCourseId().intValue(),
                        recording.getTitle(), recording.getChapterName(), recording.getCourseName(),
                        null, null,
                        String.valueOf(classInfo.getClassTypeId()), classInfo.getClassChat() == 1, infoBean.getType(), false, null, infoBean,classInfo.getSkuId(),null);
            }
        } else {
            //直播
            //面试班
            if ("INTERVIEW_CLASS".equals(infoBean.getClassType())) {
                // Interview classes go to their own live entry, except course type 2, which the
                // toast sends to the website.
                if (infoBean.getType() == 2) {
                    ToastHelper.showLong("请到官网上课");
                    return;
                }
                LivingVodHelperProxy.toMNChapterLiving(recording.getClassId(), recording.getClassScheduleCourseId().intValue(), infoBean);
                return;
            }
            ClassListBean classInfo = AiClassFrameHelper.findClassById(recording.getClassId());
            if (classInfo == null) {
                classInfo = new ClassListBean();
            }
            // Other live lessons open the live player with the class's chat flag and red-packet
            // notice; the chat flag is true only when getClassChat is 1.
            AiClassFrameHelper.playCourseLiving(recording.getType() == 2,
                    recording.getClassId(), recording.getClassId(),
                    recording.getClassScheduleCourseId().intValue(), recording.getTitle(),
                    recording.getChapterName(), recording.getCourseName(),
                    null, null,
                    String.valueOf(classInfo.getClassTypeId()), classInfo.getClassChat() == 1, classInfo.getRedpackNotice(), infoBean.getType(), infoBean, classInfo.getSkuId());
        }

    }

    @Override
    public void onUploadResult(boolean success, UploadBean bean) {
        progressDialog.dismiss();
        // The dialog is closed on every result, but playback needs both success and a non-null
        // bean.
        if (success && bean != null) {
            playVideoHistory(bean);
        }
    }

    /**
     * 跳转视频历史
     */
    public void playVideoHistory(UploadBean bean) {

        // Opens the player for the upload's course and lecture, then records a "视频历史" statistics
        // event.
        VideoTransferHelper.getInstance().gotoVideoPlay(new VideoCustomController(bean.getCourseId(), bean.getLectureId(), 0, 1));
        StatisticsHelper.onEvent("视频历史", null);
    }

    /**
     * 跳转到答题页面
     */
    public void gotoAnswerPage(TikuRecordBeanV3 bean) {
        // The course type is looked up from the record's class. The user paper id is passed in two
        // argument slots, and the menu id is turned into a string by concatenation with "".
        int courseType = AiClassHelper.findCourseType(bean.getClassId());
        AiClassFrameHelper.getInstance().toAnswerPage(bean.getPaperType(), bean.getDoStatus(), bean.getDoUserPaperId(), bean.getDoUserPaperId(), bean.getMockId(), 1, bean.getClassId(),
                (String) null, AiClassFrameHelper.getInstance().getMenuIdBySkuId(bean.getSkuId()) + "", bean.getReportTime(), "", courseType);
    }

    @Override
    public void jumpToQbank(TikuRecordBeanV3 bean, CourseExtraInfoBean infoBean) {
        // If the class is not in the local list, nothing opens and no message is shown.
        ClassListBean classInfo = AiClassFrameHelper.findClassById(bean.getClassId());

        if (classInfo == null) {
            return;
        }
        int courseType = AiClassHelper.findCourseType(bean.getClassId());

        Map<String, Object> ext = AiClassHelper.getQBankParamsMap(infoBean, classInfo, bean.getCourseId());
        AiClassFrameHelper.getInstance().resetTkSkuInfo(bean.getSkuId());
        // Subject data is reset twice, in this order: first for the record's sku with no data,
        // then for the class's sku with data looked up from the class sku and the record's
        // subject.
        AiClassFrameHelper.getInstance().resetTkSubjectData(bean.getSkuId(), null, bean.getSubId());
        AiClassFrameHelper.getInstance().resetTkSubjectData(classInfo.getSkuId(), SkuHelper2.getTkSubjectData(AppContextHelper.getContext(),classInfo.getSkuId(),bean.getSubId()), bean.getSubId());
        // The answer page gets the question-bank source tag and the exam point ids from the course
        // info, not the record's paper type or mock id.
        AiClassFrameHelper.getInstance().toAnswerPage(QbankTag.QBankPaperSource.Companion.getQBANK_SOURCE_AI(), bean.getDoStatus(), AiClassHelper.getExamPointIds(infoBean.getExamPoints()), bean.getDoUserPaperId(), -1, -1, bean.getClassId(),
                (HashMap<String, Object>) ext, null, -1, "", courseType);
    }

    /**
     * 跳转社区帖子详情
     *
     * @param activity
     * @param bean
     */
    public void jumpToPasteDetail(Context activity, BbsRecordBean bean) {
        // Opens the post through the scheme jump, using the record's id.
        UrlHostHelper.schemeJumpPastedetail(activity, bean.getId());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is released once the fragment leaves its activity.
        presenter.release();
    }


}
