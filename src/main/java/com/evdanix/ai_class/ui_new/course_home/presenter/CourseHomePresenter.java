/*
 * Runs a course home screen for one class entry. It sends network requests through the model and
 * static helpers, keeps each result in a field, and asks the view to redraw the matching section.
 * Several flows share flags: the notice request must finish before the switch, drop-out and
 * restudy status dialogs may show. The forum request and the short-info request each set a done
 * flag, and the forum-entry decision is reported once both flags are true. Dialog tags decide
 * which popup may show next. Callbacks that arrive after destroy() has cleared the view mostly
 * skip their view work, because they check the view for null first.
 */
package com.evdanix.ai_class.ui_new.course_home.presenter;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.evdanix.ai_class.api.ReuseAiClassApi;
import com.evdanix.ai_class.entity.ClassBBSInfoBean;
import com.evdanix.ai_class.entity.ClassServiceAndStatusBean;
import com.evdanix.ai_class.entity.ClassShortInfo;
import com.evdanix.ai_class.entity.ExtensionEntranceBean;
import com.evdanix.ai_class.entity.FeedbackBean;
import com.evdanix.ai_class.entity.FiltStatusBean;
import com.evdanix.ai_class.entity.MockExamBean;
import com.evdanix.ai_class.entity.MockExamPackBean;
import com.evdanix.ai_class.entity.MockExamRecordBean;
import com.evdanix.ai_class.entity.NoticeBean;
import com.evdanix.ai_class.entity.ProUpParamBean;
import com.evdanix.ai_class.hepler.AiClassHelper;
import com.evdanix.ai_class.hepler.ClassListFiltHelper;
import com.evdanix.ai_class.ui_new.course_home.bean.InsuranceBean;
import com.evdanix.ai_class.ui_new.course_home.bean.TcpBean;
import com.evdanix.ai_class.ui_new.course_home.contract.CourseHomeContract;
import com.evdanix.ai_class.ui_new.course_home.model.CourseHomeModelImpl;
import com.evdanix.ai_class.ui_new.course_home.service_type.AbsServiceNew;
import com.evdanix.ai_class.ui_new.course_home.service_type.MyServiceUtilsNew;
import com.evdanix.ai_class.ui_new.course_home.service_type.RestudyNew;
import com.evdanix.ai_class.ui_new.course_home.service_type.SwitchClassNew;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.module_frame.ai_class.TeacherDialogueBean;
import com.evdanix.posters.model.PosterBean;
import com.evdanix.posters.utils.PosterManager;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.tool_core.api.ReuseCoreApi;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.helper.TimeHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;

import session.UserSession;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import callback.CallBackListener;
import share.ShareLoadingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each cached field stays null, false or zero until its request succeeds, so a getter called
 * before that returns that empty value rather than waiting.
 */
public class CourseHomePresenter {
    /**
     * Cleared by destroy(); callbacks test it before each use, so late replies do not touch a
     * closed screen.
     */
    private CourseHomeContract.IView iView;
    private ClassListBean classListBean;
    private CourseHomeContract.IModel iModel;
    /**
     * Rebuilt from scratch by each showTcp() call and null before the first one.
     */
    private List<TcpBean> tcpBeans;
    /**
     * Set after the first feedback reply of any outcome, so later getServiceFeedback() calls send
     * no request.
     */
    private boolean feedFinish;
    /**
     * Set after the first notice reply of any outcome; later getMsgByNet() calls skip the request
     * and go straight to asking for the other dialogs.
     */
    private boolean msgFinish;
    /**
     * Gate for showDialogRule(); it stays false until resetNoticeState() runs, so status dialogs
     * never show on top of the new-notice dialog.
     */
    private boolean isNoticeFinish;
    private ClassServiceAndStatusBean mServiceAndStatusBean;
    /**
     * Starts as a default list built in the constructor and is replaced by the server list in
     * getMyServiceByNet().
     */
    private List<AbsServiceNew> myServices;
    /**
     * Tags of dialogs that are done or skipped; ableShowDialog() only checks whether a tag is
     * present, and setDialogTag() keeps each tag at most once.
     */
    private List<String> dialogOrder;
    private ProUpParamBean proUpParamBean;
    private boolean wxHasBind;
    /**
     * Set to true when the WeChat-bind flow needs no further dialog from this screen;
     * judgeWxDialog() sets it false only when the unbind dialog is shown.
     */
    private boolean noNeedWxDialogByNet;
    private MockExamBean mockExamBean;
    /**
     * True when the mock list held more than one exam, so the view can offer a "more" entry.
     */
    private boolean isMockMore;
    private List<PosterBean> bannerEntities;
    private TeacherDialogueBean teacherDialogueBean;
    /**
     * Courseware download data for the mock exam (type 2); filled by initCourseware(2).
     */
    private TextDownBean textMockBean;
    /**
     * Courseware download data for the teacher dialogue (type 6); filled by initCourseware(6).
     */
    private TextDownBean textTDBean;
    private ClassShortInfo classShortInfo;
    private ClassBBSInfoBean classBBSInfoBean;
    private FiltStatusBean filtStatusBean;
    /**
     * Formatted end date written as a side effect of getCourseTip(), together with warrantyStart,
     * warrantyEnd and isShowMore.
     */
    private String coursePastTime;
    private long warrantyStart;
    private long warrantyEnd;
    private boolean isShowMore;
    private ExtensionEntranceBean extensionBean;
    /**
     * Cached result of getClassType(); 0 means no open switch or restudy service has been found
     * yet.
     */
    private int classType;

    /**
     * Done flags for the forum request and the short-info request; the forum-entry callback fires
     * only when both are true.
     */
    boolean classBBSPostOk = false;
    boolean classShortInfoPostOk = false;

    public CourseHomePresenter(CourseHomeContract.IView iView, ClassListBean classListBean) {
        this.iView = iView;
        this.classListBean = classListBean;
        iModel = new CourseHomeModelImpl();
        // The default service list depends on whether the entry type is 6 and on the SKU, so the
        // service section has content before the server answers.
        myServices = MyServiceUtilsNew.getDefaultService(classListBean.getType() == 6, classListBean.getSkuId());
        // Lists are created here so their getters never return null before the first request.
        dialogOrder = new ArrayList<>();
        bannerEntities = new ArrayList<>();
    }

    public ClassListBean getClassListBean() {
        // A fresh empty bean is returned instead of null, so callers can chain getters without a
        // null check.
        return classListBean == null ? new ClassListBean() : classListBean;
    }

    private void setClassShortInfo(ClassShortInfo classShortInfo) {
        this.classShortInfo = classShortInfo;
    }

    public ClassShortInfo getClassShortInfo() {
        return classShortInfo;
    }
    /**
     * Any nonzero open-notice time on the entry counts as an opened agreement.
     */
    public boolean hasOpenTcp() {
        return classListBean.getClassOpenNoticeTime() != 0;
    }
    public String getCourseNum() {
        return classListBean == null ? "" : classListBean.getClassNo();
    }

    public int getCourseType() {
        return classListBean == null ? -1 : classListBean.getCourseType();
    }

    public int getCourseSkuId() {
        return classListBean == null ? -1 : classListBean.getSkuId();
    }

    public int getClassId() {
        return classListBean == null ? -1 : classListBean.getClassId();
    }

    public int getClassStudentId() {
        return classListBean == null ? -1 : classListBean.getClassStudentId();
    }

    public String getCourseName() {
        return classListBean == null ? "" : classListBean.getClassTypeTitle();
    }

    /**
     * Scans the services in order. An open SwitchClassNew sets 1 and an open RestudyNew sets 2,
     * but only while the cached value is still 0, so the first open one found wins and stays for
     * later calls. Example: [SwitchClassNew open=0, RestudyNew open=1] gives 2, and a later list
     * with an open SwitchClassNew still returns 2. An empty list returns 0 without clearing the
     * cached value.
     */
    public int getClassType() {
        if (CommonUtils2.isListNotEmpty(myServices)) {
            for (AbsServiceNew asn : myServices) {
                if (classType == 0 && asn instanceof SwitchClassNew) {
                    classType = ((SwitchClassNew) asn).getIsOpen() == 1 ? 1 : 0;
                }
                if (classType == 0 && asn instanceof RestudyNew) {
                    classType = ((RestudyNew) asn).getIsOpen() == 1 ? 2 : 0;
                }
            }
            return classType;
        } else {
            return 0;
        }
    }

    /**
     * Needs both the notice gate and the service status bean, so it is called from both
     * resetNoticeState() and getMyServiceByNet(), and whichever runs last shows the dialogs. For
     * each of the three flows the server status is compared with the last status stored locally
     * for that record id. The new status is saved before the dialog is shown, so each change shows
     * once per id. The save happens even when the view is gone, so a missed change is not shown
     * later.
     */
    private void showDialogRule() {
        if (!isNoticeFinish) {
            return;
        }
        if (mServiceAndStatusBean == null) {
            return;
        }
        int classStudentChangeId = mServiceAndStatusBean.getClassStudentChangeId();
        int classDropOutId = mServiceAndStatusBean.getClassDropOutId();
        int classRebuildId = mServiceAndStatusBean.getClassRebuildId();

        // Status 1 shows the switch success dialog and 3 the failure dialog; other values leave
        // the stored state alone.
        if (mServiceAndStatusBean.getClassStudentChangeStatus() == 1 && UserInfoHelper.getSwitchClassStatus(classStudentChangeId) != 1) {
            //刚申请转班成功
            UserInfoHelper.saveSwitchClassStatus(classStudentChangeId, 1);
            if(iView != null){
                iView.showSwitchClassDialog();
            }
        } else if (mServiceAndStatusBean.getClassStudentChangeStatus() == 3 && UserInfoHelper.getSwitchClassStatus(classStudentChangeId) != 3) {
            //刚转班失败
            UserInfoHelper.saveSwitchClassStatus(classStudentChangeId, 3);
            if(iView != null){
                iView.showSwitchClassFailDialog();
            }
        }
        // Same scheme for drop-out: 1 is success and 3 is failure, tracked by the drop-out record
        // id.
        if (mServiceAndStatusBean.getClassDropOutStatus() == 1 && UserInfoHelper.getDropOutStatus(classDropOutId) != 1) {
            //刚申请退班成功
            UserInfoHelper.saveDropOutStatus(classDropOutId, 1);
            if(iView != null){
                iView.showDropoutDialog();
            }
        } else if (mServiceAndStatusBean.getClassDropOutStatus() == 3 && UserInfoHelper.getDropOutStatus(classDropOutId) != 3) {
            //刚退班失败
            UserInfoHelper.saveDropOutStatus(classDropOutId, 3);
            if(iView != null){
                iView.showDropoutFailDialog();
            }
        }
        // Restudy success also needs the per-class restudy tip state to be 0; status 3 is failure
        // and 4 is awaiting payment, each stored under the rebuild record id.
        if (mServiceAndStatusBean.getClassRebuildStatus() == 1 && UserInfoHelper.getRebuildStatus(classRebuildId) != 1 && UserInfoHelper.getRestudyTipState(getClassId()) == 0) {
            //刚申请重学成功
            UserInfoHelper.saveRebuildStatus(classRebuildId, 1);
            if(iView != null){
                iView.showRestudyDialog();
            }
        } else if (mServiceAndStatusBean.getClassRebuildStatus() == 3 && UserInfoHelper.getRebuildStatus(classRebuildId) != 3) {
            //刚重学失败
            UserInfoHelper.saveRebuildStatus(classRebuildId, 3);
            if(iView != null){
                iView.showRestudyFailDialog();
            }
        } else if (mServiceAndStatusBean.getClassRebuildStatus() == 4 && UserInfoHelper.getRebuildStatus(classRebuildId) != 4) {
            //已重修，待支付
            UserInfoHelper.saveRebuildStatus(classRebuildId, 4);
            if(iView != null){
                iView.showRestudyToPayDialog();
            }
        }
    }

    public ClassServiceAndStatusBean getServiceApiBean() {
        // Returns an empty bean before the status request succeeds, so callers can read it without
        // a null check.
        return mServiceAndStatusBean == null ? new ClassServiceAndStatusBean() : mServiceAndStatusBean;
    }

    /**
     * The long session user id is cast to int for the model call. Every outcome sets the forum
     * done flag. The callback fires only if the short-info flag is already set; otherwise the
     * short-info success path fires it later. Example: short info succeeds first and sets its
     * flag, then this reply arrives and calls show(ableJumpDY()).
     */
    public void getClassBBSInfo(CourseHomeContract.IfShowDYCallBack callBack) {
        int userId = (int) UserSession.getUserId();
        iModel.getClassBBS(getClassListBean().getClassId(), userId, 0, new MVPModelCallbacks<ClassBBSInfoBean>() {
            @Override
            public void onSuccess(ClassBBSInfoBean classBBSInfoBean) {
                classBBSPostOk = true;
                CourseHomePresenter.this.classBBSInfoBean = classBBSInfoBean;
                if (classBBSPostOk && classShortInfoPostOk && callBack != null) {
                    callBack.show(ableJumpDY());
                }
            }

            @Override
            public void onError(Throwable e) {
                classBBSPostOk = true;
                if (classBBSPostOk && classShortInfoPostOk && callBack != null) {
                    callBack.show(ableJumpDY());
                }
            }

            @Override
            public void onException(BaseModel baseModel) {
                // State -2 drops the cached forum bean, so ableJumpDY() reports no forum entry
                // instead of using stale data.
                if (baseModel.getState() == -2) {
                    classBBSInfoBean = null;
                }
                classBBSPostOk = true;
                if (classBBSPostOk && classShortInfoPostOk && callBack != null) {
                    callBack.show(ableJumpDY());
                }
            }
        });
    }

    /**
     * On success the info is cached and the agreement list is rebuilt, both before the null check.
     * The short-info done flag is set on success only when the info is non-null. Error paths set
     * the flag without calling back, so a forum reply that arrives later fires the callback;
     * ableJumpDY() then returns false because no short info is cached.
     */
    public void getClassDateInfo(CourseHomeContract.IfShowDYCallBack callBack) {
        int userId = (int) UserSession.getUserId();
        iModel.getClassShortInfo(userId, UserSession.getAppType(), getClassListBean().getClassStudentId(), new MVPModelCallbacks<ClassShortInfo>() {
            @Override
            public void onSuccess(ClassShortInfo classShortInfo) {
                setClassShortInfo(classShortInfo);
                showTcp();
                if (classShortInfo != null) {
                    // The download interval from the server is handed to the helper together with
                    // the class entry it applies to.
                    AiClassHelper.handleDownloadInterval(classListBean, classShortInfo.getDownloadInterval());
                    // When extension is allowed, the title tip is redrawn by the extension
                    // request's success callback, so getCourseTip() can use the extension state.
                    // Otherwise it is redrawn at once.
                    if(classShortInfo.getAllowGua() == 1){
                        getExtensionEntrance();
                    }else{
                        if(iView != null){
                            iView.resetTitleTip();
                        }
                    }

                    classShortInfoPostOk = true;
                    if (classBBSPostOk && callBack != null) {
                        callBack.show(ableJumpDY());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                classShortInfoPostOk = true;
            }

            @Override
            public void onException(BaseModel baseModel) {
                classShortInfoPostOk = true;
            }
        });
    }

    /**
     * Uses the first exam in the server list, not getRightMockExam(). Records are merged first, so
     * that exam already carries its record. After the view redraws, courseware for the chosen exam
     * is requested as type 2. Error replies are ignored, so a previous exam stays cached.
     */
    public void getMock() {
        iModel.getMockList(getClassListBean().getClassId(), getClassListBean().getSkuId(), (int) UserSession.getUserId(), new MVPModelCallbacks<MockExamPackBean>() {
            @Override
            public void onSuccess(MockExamPackBean mockExamPackBean) {
                if (iView == null) {
                    return;
                }
                if (CommonUtils2.isListNotEmpty(mockExamPackBean.getClassMockExams())) {
                    convertMockData(mockExamPackBean);
                    mockExamBean = mockExamPackBean.getClassMockExams().get(0);
                    isMockMore = mockExamPackBean.getClassMockExams().size() > 1;
                } else {
                    // An empty list clears the cached exam, so the view hides the section and no
                    // courseware request is made.
                    mockExamBean = null;
                    isMockMore = false;
                }
                if(iView != null){
                    iView.resetMock();
                }
                if (mockExamBean != null) {
                    initCourseware(2);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onException(BaseModel baseModel) {

            }
        });
    }

    /**
     * Runs only when both the exam list and the record list are non-empty. Records are indexed by
     * mock id, and a later record with the same id replaces an earlier one. Each exam whose id has
     * a record gets it attached in place. Example: records for ids 5 and 7 and exams 5 and 6 leave
     * exam 6 without a record.
     */
    private void convertMockData(MockExamPackBean mockExamPackBean) {
        if (mockExamPackBean != null && CommonUtils2.isListNotEmpty(mockExamPackBean.getClassMockExams()) && CommonUtils2.isListNotEmpty(mockExamPackBean.getClassMockExamRecord())) {
            SparseArray<MockExamRecordBean> recordBeanSparseArray = new SparseArray<>();
            for (MockExamRecordBean mockExamRecordBean : mockExamPackBean.getClassMockExamRecord()) {
                recordBeanSparseArray.put(mockExamRecordBean.getMockId(), mockExamRecordBean);
            }
            for (int i = 0; i < mockExamPackBean.getClassMockExams().size(); i++) {
                MockExamBean mockExamBean = mockExamPackBean.getClassMockExams().get(i);
                if (recordBeanSparseArray.get(mockExamBean.getId()) != null) {
                    mockExamBean.setClassMockExamRecordBean(recordBeanSparseArray.get(mockExamBean.getId()));
                }
            }
        }
    }

    public boolean isMockMore() {
        return isMockMore;
    }

    public MockExamBean getMockExamBean() {
        return mockExamBean;
    }

    /**
     * Requests banners with the fixed "0" argument and the course-home position from the frame
     * helper. An empty or null list keeps the current banners and does not redraw. The failure
     * callback does nothing.
     */
    public void getAdByNet() {
        PosterManager.INSTANCE.fetchBannerData(AppContextHelper.getContext(), "0", AiClassFrameHelper.getInstance().getCourseHomeAdPosition(), new Function1<List<? extends PosterBean>, Unit>() {
            @Override
            public Unit invoke(List<? extends PosterBean> list) {
                if (iView == null) {
                    return null;
                }
                if (CommonUtils2.isListNotEmpty(list)) {
                    // The received Kotlin list is copied into a new ArrayList so the field holds a
                    // mutable Java list.
                    setBannerEntities(new ArrayList<PosterBean>(list));
                    iView.resetBanner();
                }
                return null;
            }
        }, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                return null;
            }
        });
    }

    /**
     * Adds the tag at most once, so one removeDialogTag() call removes it completely.
     */
    public void setDialogTag(@NonNull String tag) {
        if (!dialogOrder.contains(tag)) {
            dialogOrder.add(tag);
        }
    }

    public void removeDialogTag(@NonNull String tag) {
        dialogOrder.remove(tag);
    }

    public ProUpParamBean getProUpParamBean() {
        return proUpParamBean;
    }

    /**
     * The switch tip applies whenever the promotion parameters carry any non-empty bound-state
     * value, whatever that value is.
     */
    public boolean judgeSwitchTip() {
        return proUpParamBean != null && CommonUtils2.isStringNotEmpty(proUpParamBean.getOpenProPu());
    }

    public boolean isWxHasBind() {
        return wxHasBind;
    }

    public boolean isNoNeedWxDialogByNet() {
        return noNeedWxDialogByNet;
    }

    /**
     * "notice" and any unknown tag are always allowed. Privilege dialogs wait for "notice", and
     * "evaluate" waits for all three tags. Example: a failed notice request adds "notice" and a
     * failed promotion request adds both privilege tags, after which "evaluate" is allowed.
     */
    public boolean ableShowDialog(@NonNull String tag) {
        boolean result = true;
        switch (tag) {
            case "notice":
                break;
            case "privilege_un":
            case "privilege_ed":
                result = dialogOrder.contains("notice");
                break;
            case "evaluate":
                result = dialogOrder.contains("notice") && dialogOrder.contains("privilege_un") && dialogOrder.contains("privilege_ed");
                break;
        }
        return result;
    }

    /**
     * Picks an exam by priority, as the existing comment states. Running exams use inclusive start
     * and end bounds. An empty list returns null. The fallback branch sorts the caller's list in
     * place. Example: at time 100 with A(50–80), B(start 150) and C(start 120) and no live slots,
     * none is running, the sort gives A, C, B, and C is the first future exam.
     */
    private MockExamBean getRightMockExam(List<MockExamBean> mockExamBeans) {
        //优先取正在考试的，其次取处于直播时段内的，再取最近的未来考试，都没有则取最后一场
        List<MockExamBean> tempDataList = new ArrayList<>();
        long now = TimeHelper.getCurrentTime();
        for (MockExamBean mockExamBean : mockExamBeans) {
            if (now >= mockExamBean.getExamStartTime() && now <= mockExamBean.getExamEndTime()) {
                return mockExamBean;
            }
        }
        for (MockExamBean mockExamBean : mockExamBeans) {
            // A live slot counts only when the class date and both time strings are set; the start
            // and end instants are built from the date plus each time string.
            if ((mockExamBean.getClassDate() != 0 && CommonUtils2.isStringNotEmpty(mockExamBean.getClassStartTime()) && CommonUtils2.isStringNotEmpty(mockExamBean.getClassEndTime()))) {
                if (now >= DateUtils2.getTimeByDateAndTime(mockExamBean.getClassDate(), mockExamBean.getClassStartTime()) &&
                        now <= DateUtils2.getTimeByDateAndTime(mockExamBean.getClassDate(), mockExamBean.getClassEndTime())) {
                    tempDataList.add(mockExamBean);
                }
            }
        }
        MockExamBean tempBean = null;
        if (CommonUtils2.isListNotEmpty(tempDataList)) {
            // Sorts live-slot candidates by slot start so the earliest slot is chosen.
            Collections.sort(tempDataList, new Comparator<MockExamBean>() {
                @Override
                public int compare(MockExamBean mockExamBean1, MockExamBean mockExamBean2) {
                    if (DateUtils2.getTimeByDateAndTime(mockExamBean1.getClassDate(), mockExamBean1.getClassStartTime()) == DateUtils2.getTimeByDateAndTime(mockExamBean2.getClassDate(), mockExamBean2.getClassStartTime())) {
                        return 1;
                    } else {
                        return new Long(DateUtils2.getTimeByDateAndTime(mockExamBean1.getClassDate(), mockExamBean1.getClassStartTime())).compareTo(new Long(DateUtils2.getTimeByDateAndTime(mockExamBean2.getClassDate(), mockExamBean2.getClassStartTime())));
                    }
                }
            });
            tempBean = tempDataList.get(0);
        } else {
            // Sorts by exam start ascending, so the first exam that starts after now is the
            // nearest future one.
            Collections.sort(mockExamBeans, new Comparator<MockExamBean>() {
                @Override
                public int compare(MockExamBean mockExamBean1, MockExamBean mockExamBean2) {
                    if (mockExamBean1.getExamStartTime() == mockExamBean2.getExamStartTime()) {
                        return 1;
                    } else {
                        return new Long(mockExamBean1.getExamStartTime()).compareTo(new Long(mockExamBean2.getExamStartTime()));
                    }
                }
            });
            for (MockExamBean mockExamBean : mockExamBeans) {
                if (now < mockExamBean.getExamStartTime()) {
                    tempBean = mockExamBean;
                    break;
                }
            }
            // Every exam has already started, so the last exam after sorting, the one with the
            // latest start, is used.
            if (tempBean == null) {
                if (CommonUtils2.isListNotEmpty(mockExamBeans)) {
                    tempBean = mockExamBeans.get(mockExamBeans.size() - 1);
                }
            }
        }
        return tempBean;
    }

    /**
     * On success the bean is stored, the status dialogs are tried (they still wait for the notice
     * gate), the service list is rebuilt from the server data and the view redraws. Errors keep
     * the current service list.
     */
    public void getMyServiceByNet() {
        iModel.getClassServiceAndStatus(UserSession.getAppType(), getClassListBean().getClassId(), getClassListBean().getClassStudentId(),
                getClassListBean().getSkuId(), getClassListBean().getClassTypeId(), new MVPModelCallbacks<ClassServiceAndStatusBean>() {
                    @Override
                    public void onSuccess(ClassServiceAndStatusBean bean) {
                        if (iView == null) {
                            return;
                        }
                        mServiceAndStatusBean = bean;
                        showDialogRule();
                        myServices = MyServiceUtilsNew.getServicesFromApi(mServiceAndStatusBean, getClassListBean());
                        iView.resetService();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onException(BaseModel baseModel) {
                    }
                });
    }

    public List<AbsServiceNew> getMyServices() {
        return myServices;
    }

    /**
     * A non-empty copy list held statically on the core API is shown at once with no request.
     * Otherwise a loading view covers the request. Failures still open the dialog, but with null,
     * so the view must accept null.
     */
    public void getExamQuery() {
        if (CommonUtils2.isListNotEmpty(ReuseCoreApi.livePlayRedCopywritings)) {
            if (iView != null) {
                iView.showLivingRedDialog(ReuseCoreApi.livePlayRedCopywritings);
            }
        } else {
            if (iView != null) {
                iView.showShareLoading();
            }
            ReuseCoreApi.getExamQuery(new MVPModelCallbacks<ArrayList<String>>() {
                @Override
                public void onSuccess(ArrayList<String> copywritings) {
                    if (iView != null) {
                        iView.hideShareLoading();
                        iView.showLivingRedDialog(copywritings);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (iView != null) {
                        iView.hideShareLoading();
                        iView.showLivingRedDialog(null);
                    }
                }

                @Override
                public void onException(BaseModel baseModel) {
                    if (iView != null) {
                        iView.hideShareLoading();
                        iView.showLivingRedDialog(null);
                    }
                }
            });
        }
    }

    /**
     * isShow controls two things: whether the intercept dialog is checked, and whether a loading
     * view is passed (null when false). Every success stores the status and rebuilds the agreement
     * list. No-data and no-network outcomes change nothing.
     */
    public void getFiltStatusByNet(boolean isShow) {
        ClassListFiltHelper.getInstance().getFiltStatusByNet(getClassStudentId(), new CallBackListener<FiltStatusBean>() {
            @Override
            public void successCallBack(FiltStatusBean result, int actionCode, boolean isLoadMore) {
                filtStatusBean = result;
                if (isShow) {
                    handleFiltDialog();
                }
                showTcp();
            }

            @Override
            public void noDataCallBack(int actionCode, boolean isLoadMore) {
            }


            @Override
            public void noNetCallBack(int actionCode, boolean isLoadMore) {
            }
        }, isShow ? new ShareLoadingView() {
            @Override
            public void showShareLoading() {
                if (iView != null) {
                    iView.showShareLoading();
                }
            }

            @Override
            public void hideShareLoading() {
                if (iView != null) {
                    iView.hideShareLoading();
                }
            }

            @Override
            public void onShareSubscribe(Disposable d) {

            }
        } : null);
    }

    /**
     * The reply itself is ignored; success re-runs the intercept check against the status already
     * cached by getFiltStatusByNet().
     */
    public void getRollFillByNet() {
        ClassListFiltHelper.getInstance().getRollFillByNet(new CallBackListener() {
            @Override
            public void successCallBack(Object result, int actionCode, boolean isLoadMore) {
                handleFiltDialog();
            }

            @Override
            public void noDataCallBack(int actionCode, boolean isLoadMore) {
            }

            @Override
            public void noNetCallBack(int actionCode, boolean isLoadMore) {
            }
        }, new ShareLoadingView() {
            @Override
            public void showShareLoading() {
                if (iView != null) {
                    iView.showShareLoading();
                }
            }

            @Override
            public void hideShareLoading() {
                if (iView != null) {
                    iView.hideShareLoading();
                }
            }

            @Override
            public void onShareSubscribe(Disposable d) {

            }
        });
    }

    /**
     * @return 是否需要拦截，是：需要拦截，否，不需要拦截
     */
    public boolean handleFiltDialog() {
        // Defaults to intercepting while no status has been loaded, and the view is not told in
        // that case. Otherwise the helper turns the class student id, open-notice status,
        // agreement status, agreement type and insurance id into a code, which goes to the view.
        // Only code 0 means no intercept.
        boolean result = true;
        if (filtStatusBean != null) {
            FiltStatusBean newFiltStatusBean = filtStatusBean;
            int need = ClassListFiltHelper.getInstance().isNeedIntercept(getClassStudentId(), newFiltStatusBean.getClassOpenNoticeStatus(), newFiltStatusBean.getAgreementStatus(), newFiltStatusBean.getAgreementType(), newFiltStatusBean.getInsuranceId());
            if (iView != null) {
                iView.handleFirstDialog(need);
            }
            if (need == 0) {
                result = false;
            }
        }
        return result;
    }

    /**
     * A reply with a bean, while the view is alive, goes through judgeWxDialog(). A null bean or a
     * missing view marks the WeChat dialog as not needed and unlocks both privilege tags. Error
     * replies only unlock the tags and leave the no-dialog flag unchanged.
     */
    public void getProUpParam() {
        ReuseAiClassApi.getProUpParam(new MVPModelCallbacks<ProUpParamBean>() {
            @Override
            public void onSuccess(ProUpParamBean bean) {
                if (iView == null || bean == null) {
                    noNeedWxDialogByNet = true;
                    setDialogTag("privilege_un");
                    setDialogTag("privilege_ed");
                } else {
                    proUpParamBean = bean;
                    judgeWxDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                setDialogTag("privilege_un");
                setDialogTag("privilege_ed");
            }

            @Override
            public void onException(BaseModel baseModel) {
                setDialogTag("privilege_un");
                setDialogTag("privilege_ed");
            }
        });
    }

    /**
     * With a non-empty bound value: "1" shows the bind dialog, sets the shared special-exit flag
     * and leaves the privilege tags locked until setDialogTag() adds them. Any other value shows
     * the switch icon and unlocks them. Either way the flow counts as bound and no further dialog
     * is needed. With only an unbound value: "1" shows the unbind dialog and keeps the dialog flag
     * false. Any other value shows the bind entrance and unlocks the tags. With neither value,
     * only the tags are unlocked.
     */
    private void judgeWxDialog() {
        if (iView == null || proUpParamBean == null) {
            setDialogTag("privilege_un");
            setDialogTag("privilege_ed");
            return;
        }
        if (CommonUtils2.isStringNotEmpty(proUpParamBean.getOpenProPu())) {
            //如果有微信绑定逻辑
            if (proUpParamBean.getOpenProPu().equals("1")) {
                //开启:弹出权益窗
                iView.showWxBindDialog();
                AiClassFrameHelper.getInstance().setHasSepecialExit(true);
            } else {
                //关闭:不弹出crm和贵宾，展示转班缩放icon
                iView.showSwitchClassIcon();
                setDialogTag("privilege_un");
                setDialogTag("privilege_ed");
            }
            // The flag lives on a shared singleton, so it can already be true from an earlier call
            // and still show the entrance when the bound value is not "1".
            if (AiClassFrameHelper.getInstance().isHasSepecialExit()) {
                iView.showWxBindEntrance();
            }
            noNeedWxDialogByNet = true;
            wxHasBind = true;
        } else {
            //如果无微信绑定
            if (CommonUtils2.isStringNotEmpty(proUpParamBean.getNoOpenProPu())) {
                if (proUpParamBean.getNoOpenProPu().equals("1")) {
                    iView.showWxUnbindDialog();
                    noNeedWxDialogByNet = false;
                } else {
                    iView.showWxBindEntrance();
                    noNeedWxDialogByNet = true;
                    setDialogTag("privilege_un");
                    setDialogTag("privilege_ed");
                }
                wxHasBind = false;
            } else {
                setDialogTag("privilege_un");
                setDialogTag("privilege_ed");
            }
        }
    }

    /**
     * Must run only after getFamousDialogue() has cached a bean, because the bean is read without
     * a null check. The current subscription status maps to 0 when it is 0 and to 1 otherwise, and
     * that value is sent as the requested action. Example: status 0 and count 10 sends 0, and
     * success makes the count 11 and the status 1.
     */
    public void changeSubNum() {
        if (iView != null) {
            iView.showShareLoading();
        }
        int status = getTeacherDialogueBean().getSubscribeStatus() == 0 ? 0 : 1;
        iModel.saveUserSubscribe(getTeacherDialogueBean().getId(),
                status,
                (int) UserSession.getUserId(),
                new MVPModelCallbacks<String>() {
                    // The action label is fixed when the callback is created: subscribe for 0 and
                    // cancel for 1.
                    String tmp = status == 0 ? "预约" : "取消预约";

                    @Override
                    public void onSuccess(String msg) {
                        if (iView != null) {
                            iView.hideShareLoading();
                            // The local count and status are updated only on success while the
                            // view is alive. A reply after destroy() leaves the cached bean
                            // unchanged.
                            getTeacherDialogueBean().setSubscribCount(getTeacherDialogueBean().getSubscribCount() + (status == 0 ? 1 : -1));
                            getTeacherDialogueBean().setSubscribeStatus(status == 0 ? 1 : 0);
                            iView.resetSub();
                            ToastHelper.showToast(tmp + "成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (iView != null) {
                            iView.hideShareLoading();
                            ToastHelper.showToast(tmp + "失败");
                        }
                    }

                    @Override
                    public void onException(BaseModel baseModel) {
                        if (iView != null) {
                            iView.hideShareLoading();
                            ToastHelper.showToast(tmp + "失败");
                        }
                    }
                });
    }

    /**
     * A non-null reply replaces the cached dialogue, redraws it and then requests its courseware
     * as type 6. A null reply or an error keeps the previous dialogue.
     */
    public void getFamousDialogue() {
        iModel.getFamousDialogue(getClassListBean().getClassId(),
                getClassListBean().getSkuId(),
                (int) UserSession.getUserId(),
                new MVPModelCallbacks<TeacherDialogueBean>() {
                    @Override
                    public void onSuccess(TeacherDialogueBean bean) {
                        if (iView == null) {
                            return;
                        }
                        if (bean != null) {
                            teacherDialogueBean = bean;
                            if (iView != null) {
                                iView.resetTeacherDialogue();
                            }
                            initCourseware(6);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onException(BaseModel baseModel) {

                    }
                });
    }

    public TeacherDialogueBean getTeacherDialogueBean() {
        return teacherDialogueBean;
    }

    public void setBannerEntities(List<PosterBean> bannerEntities) {
        this.bannerEntities = bannerEntities;
    }

    public List<PosterBean> getBannerEntities() {
        return bannerEntities;
    }

    /**
     * Does nothing until a filter status is cached, because the insurance id comes from it.
     * Success hands the insurance bean to the view even when it is null.
     */
    public void getNewInsurance() {
        if (filtStatusBean != null) {
            if (iView != null) {
                iView.showShareLoading();
            }
            iModel.getNewInsurance(filtStatusBean.getInsuranceId(), new MVPModelCallbacks<InsuranceBean>() {
                @Override
                public void onSuccess(InsuranceBean insuranceBean) {
                    if (iView != null) {
                        iView.hideShareLoading();
                        iView.jumpInsurance(insuranceBean);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (iView != null) {
                        iView.hideShareLoading();
                    }
                }

                @Override
                public void onException(BaseModel baseModel) {
                    if (iView != null) {
                        iView.hideShareLoading();
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the agreement list in a fixed order: the insurance or agreement entry, scholarship,
     * open notice, then employment, with entry type codes 6, 1 or 2, then 3, 4 and 5. It is called
     * from both the short-info and filter-status callbacks, so whichever arrives last builds the
     * complete list.
     */
    private void showTcp() {
        tcpBeans = new ArrayList<>();
        if (filtStatusBean != null) {
            // An insurance id takes precedence, and agreement type 0 without insurance adds
            // nothing. Example: insurance 0 with type 0 adds no entry, and insurance 9 with type 2
            // adds the insurance entry instead of the course agreement.
            if (filtStatusBean.getInsuranceId() > 0 || filtStatusBean.getAgreementType() == 0) {
                //退款险
                if (filtStatusBean.getInsuranceId() > 0) {
                    TcpBean bean = null;
                    // Agreement status 3 is shown as expired and 2 as signed; any other value
                    // means pending and leaves the state text empty.
                    if (filtStatusBean.getAgreementStatus() == 3) {
                        //已失效
                        bean = new TcpBean("《服务保障协议》", "", "已失效", 6);
                    } else if (filtStatusBean.getAgreementStatus() == 2) {
                        //已签署
                        bean = new TcpBean("《服务保障协议》", "", "已签署", 6);
                    } else {
                        //待签署
                        bean = new TcpBean("《服务保障协议》", "", "", 6);
                    }
                    tcpBeans.add(bean);
                }
            } else {
                if (filtStatusBean.getAgreementType() == 1) {
                    //服务保障协议
                    TcpBean bean = null;
                    if (filtStatusBean.getAgreementStatus() == 3) {
                        //已失效
                        bean = new TcpBean("《服务保障协议》", "", "已失效", 1);
                    } else if (filtStatusBean.getAgreementStatus() == 2) {
                        //已签署
                        bean = new TcpBean("《服务保障协议》", "", "已签署", 1);
                    } else {
                        //待签署
                        bean = new TcpBean("《服务保障协议》", "", "", 1);
                    }
                    tcpBeans.add(bean);
                } else if (filtStatusBean.getAgreementType() == 2) {
                    //课程协议
                    TcpBean bean = null;
                    if (filtStatusBean.getAgreementStatus() == 3) {
                        //已失效
                        bean = new TcpBean("《课程协议》", "", "已失效", 2);
                    } else if (filtStatusBean.getAgreementStatus() == 2) {
                        //已签署
                        bean = new TcpBean("《课程协议》", "", "已签署", 2);
                    } else {
                        //待签署
                        bean = new TcpBean("《课程协议》", "", "", 2);
                    }
                    tcpBeans.add(bean);
                }
            }
        }
        if (classShortInfo != null && classShortInfo.getBurse() == 1) {
            //奖学金
            TcpBean bean = new TcpBean("星途奖学金", "", "", 3);
            tcpBeans.add(bean);
        }
        //开课协议
        if (filtStatusBean != null && filtStatusBean.getClassOpenNoticeTime() != 0) {
            // The signing date is formatted as year.month.day after the fixed label.
            TcpBean bean = new TcpBean("课程开课协议", "", "签署时间" + DateUtils2.formatTime(filtStatusBean.getClassOpenNoticeTime(), "yyyy.MM.dd"), 4);
            tcpBeans.add(bean);
        }

        if (classShortInfo != null) {
            if (classShortInfo.getEmploymentAgreementTemplateId() != 0) {
                TcpBean jyBean = new TcpBean("就业协议", "", "", 5);
                tcpBeans.add(jyBean);
            }
        }
        // The list is rebuilt either way, but the view is told only when the frame helper enables
        // agreements.
        if (AiClassFrameHelper.getInstance().isShowAgreement() && iView!= null) {
            iView.resetTcp();
        }
    }

    public List<TcpBean> getTcpBeans() {
        return tcpBeans;
    }

    /**
     * Only types 2 (mock) and 6 (teacher dialogue) have courseware; any other type returns null.
     */
    public TextDownBean getTextDownBean(int type) {
        if (type == 2) {
            return textMockBean;
        } else if (type == 6) {
            return textTDBean;
        } else {
            return null;
        }
    }

    /**
     * Skips the request when the source bean for type 2 or 6 is missing. Any other type is sent
     * with id 0. A null reply or a reply after destroy() is not stored.
     */
    public void initCourseware(int type) {
        if ((type == 2 && mockExamBean == null) || (type == 6 && teacherDialogueBean == null)) {
            return;
        }
        int id = 0;
        if (type == 2) {
            id = mockExamBean.getId();
        } else if (type == 6) {
            id = teacherDialogueBean.getId();
        }
            iModel.getTextDownBean(getClassListBean().getClassId(), id, type, new MVPModelCallbacks<TextDownBean>() {
                @Override
                public void onSuccess(TextDownBean textDownBean) {
                    if (iView != null && textDownBean != null) {
                        if (type == 2) {
                            textMockBean = textDownBean;
                            iView.resetPdf(2);
                        } else if (type == 6) {
                            textTDBean = textDownBean;
                            // Download state 1 marks the dialogue PDF state as 2 and any other
                            // state marks it 1, then the type-6 section redraws.
                            teacherDialogueBean.setStatePdf(textTDBean.getDownState() == 1 ? 2 : 1);
                            iView.resetPdf(6);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onException(BaseModel baseModel) {

                }
            });
    }

    public String getCoursePastTime() {
        return coursePastTime;
    }

    /**
     * Recomputes isShowMore, warrantyStart, warrantyEnd and coursePastTime as side effects, so
     * call it before reading those getters. Example: short info with no live end and extension
     * allowed gives a tip that ends at the stop time and may extend to the deadline, with
     * warrantyEnd set to the stop time and isShowMore true.
     */
    public String getCourseTip() {
        isShowMore = false;
        String tip = "";
        // Falls back to the class entry while short info is not loaded. If both are null, the tip
        // is empty and every field except isShowMore keeps its previous value.
        if (classShortInfo == null) {
            if (classListBean != null) {
                warrantyStart = classListBean.getClassStartTime();
                warrantyEnd = classListBean.getClassStopTime();
                coursePastTime = DateUtils2.formatDate(classListBean.getClassStopTime());
                if (classListBean.getHasAllCourseStatus() == 2 && classListBean.getType() != 6){
                    tip = "重修服务期至" + coursePastTime;
                } else {
                    tip = "直播课至" + DateUtils2.formatDate(classListBean.getClassStudentStopTime()) + "结课，重修服务期至" + coursePastTime;
                }

            }
        } else {
            warrantyStart = classShortInfo.getClassStartTime();
            // A class end of zero or less means no live end date, so only the service period is
            // described.
            if (classShortInfo.getClassEnd() <= 0) {
                warrantyEnd = classShortInfo.getClassStopTime();
                if (classShortInfo.getAllowGua() == 1) {
                    isShowMore = true;
                    coursePastTime = DateUtils2.formatDate(classShortInfo.getDeadLine());
                    tip = "重修服务期至" + DateUtils2.formatDate(classShortInfo.getClassStopTime()) + "，到期符合条件可逐年延期至" + coursePastTime;
                } else {
                    coursePastTime = DateUtils2.formatDate(classShortInfo.getClassStopTime());
                    tip = "重修服务期至" + coursePastTime;
                }
            } else {
                // An entry with all-course status 2 and a type other than 6 shows only the service
                // period, even when extension is allowed.
                if (classListBean.getHasAllCourseStatus() == 2 && classListBean.getType() != 6){
                    warrantyEnd = classShortInfo.getClassStopTime();
                    coursePastTime = DateUtils2.formatDate(classShortInfo.getClassStopTime());
                    tip = "重修服务期至" + coursePastTime;
                }else if (classShortInfo.getAllowGua() == 1) {
                    // While the extension request has not returned, the deadline is shown as
                    // conditional and isShowMore is set.
                    if (extensionBean == null) {
                        isShowMore = true;
                        warrantyEnd = classShortInfo.getDeadLine();
                        coursePastTime = DateUtils2.formatDate(classShortInfo.getDeadLine());
                        tip = "本期直播课至" + DateUtils2.formatDate(classShortInfo.getClassEnd()) + "结课，重修服务期如满足延期条件，至" + coursePastTime;
                    } else {
                        // An application with status 1 and result 1 makes the deadline the firm
                        // end date.
                        if (extensionBean.getDelayApplyStatus() == 1 && extensionBean.getDelayApplyResult() == 1) {
                            warrantyEnd = classShortInfo.getDeadLine();
                            coursePastTime = DateUtils2.formatDate(classShortInfo.getDeadLine());
                            tip = "直播课至" + DateUtils2.formatDate(classShortInfo.getClassEnd()) + "结课，重修服务期至" + coursePastTime;
                        } else if (extensionBean.isShowEntrance() ||
                                (extensionBean.getDelayApplyStatus() != 0 && !(extensionBean.getDelayApplyResult() == -1 && extensionBean.getDelayApplyStatus() == 1))) {
                            // A shown entrance, or a nonzero application status that is not status
                            // 1 with result -1, keeps the deadline conditional; every other case
                            // falls back to the stop time.
                            isShowMore = true;
                            warrantyEnd = classShortInfo.getDeadLine();
                            coursePastTime = DateUtils2.formatDate(classShortInfo.getDeadLine());
                            tip = "本期直播课至" + DateUtils2.formatDate(classShortInfo.getClassEnd()) + "结课，重修服务期如满足延期条件，至" + coursePastTime;
                        } else {
                            warrantyEnd = classShortInfo.getClassStopTime();
                            coursePastTime = DateUtils2.formatDate(classShortInfo.getClassStopTime());
                            tip = "直播课至" + DateUtils2.formatDate(classShortInfo.getClassEnd()) + "结课，重修服务期至" + coursePastTime;
                        }
                    }
                } else {
                    warrantyEnd = classShortInfo.getClassStopTime();
                    coursePastTime = DateUtils2.formatDate(classShortInfo.getClassStopTime());
                    tip = "直播课至" + DateUtils2.formatDate(classShortInfo.getClassEnd()) + "结课，重修服务期至" + coursePastTime;
                }
            }
        }
        return tip;
    }

    public long getWarrantyStart() {
        return warrantyStart;
    }

    public long getWarrantyEnd() {
        return warrantyEnd;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    /**
     * Only detaches the view; requests already sent still run and update the cached fields.
     */
    public void destroy() {
        iView = null;
    }

    /**
     * Forum type 2 needs a non-empty group id, type 1 needs a cached forum bean whose show flag is
     * 1, and every other case returns false.
     */
    public boolean ableJumpDY() {
        if (classShortInfo != null && classShortInfo.getClassForum() != 0) {
            if (classShortInfo.getClassForum() == 2) {
                //兑吧
                if (!TextUtils.isEmpty(classShortInfo.getDuibaGroupId())) {
                    return true;
                }
            } else if (classShortInfo.getClassForum() == 1) {
                if (classBBSInfoBean != null && classBBSInfoBean.getIsShow() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    public void saveNotice(int noticeId, int classTypeId, int classId) {
        // Sends the fixed value 1 as the second argument; every reply is ignored.
        iModel.saveNotice(noticeId, 1, classTypeId, classId, new MVPModelCallbacks() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onException(BaseModel baseModel) {
            }
        });
    }

    /**
     * Requests the newest notice only once. If a notice exists, the dialog is shown and the notice
     * gate is left closed here. With no notice, or on failure, the gate opens and the "notice" tag
     * is added. In all cases the view is asked to load the other dialogs, and the done flag is set
     * even when the view is gone.
     */
    public void getMsgByNet() {
        if (!msgFinish) {
            int skuId = getClassListBean().getSkuId();
            int typeId = getClassListBean().getClassTypeId();
            int classId = getClassListBean().getClassId();
            int userId = (int) UserSession.getUserId();
            iModel.getNewNotice(skuId, typeId, classId, userId, new MVPModelCallbacks<NoticeBean>() {
                @Override
                public void onSuccess(NoticeBean noticeBean) {
                    if (iView != null) {
                        if (noticeBean != null) {
                            iView.showNewNoticeDialog(noticeBean);
                        } else {
                            resetNoticeState();
                            setDialogTag("notice");
                        }
                        iView.getOtherDialogData();
                    }
                    msgFinish = true;
                }

                @Override
                public void onError(Throwable e) {
                    if (iView != null) {
                        resetNoticeState();
                        setDialogTag("notice");
                        iView.getOtherDialogData();
                    }
                    msgFinish = true;
                }

                @Override
                public void onException(BaseModel baseModel) {
                    if (iView != null) {
                        resetNoticeState();
                        setDialogTag("notice");
                        iView.getOtherDialogData();
                    }
                    msgFinish = true;
                }
            });
        } else {
            if (iView != null) {
                iView.getOtherDialogData();
            }
        }
    }

    /**
     * Opens the notice gate and retries the status dialogs, which still need the service status
     * bean. Public so the path that shows a notice here can open the gate later.
     */
    public void resetNoticeState() {
        isNoticeFinish = true;
        showDialogRule();
    }

    /**
     * Runs at most once per presenter; success passes the bean to the view even when it is null.
     */
    public void getServiceFeedback() {
        if (!feedFinish) {
            ReuseAiClassApi.getServiceFeedback(new MVPModelCallbacks<FeedbackBean>() {
                @Override
                public void onSuccess(FeedbackBean feedbackBean) {
                    if (iView != null) {
                        iView.showServiceFeedbackDialog(feedbackBean);
                    }
                    feedFinish = true;
                }

                @Override
                public void onError(Throwable e) {
                    feedFinish = true;
                }

                @Override
                public void onException(BaseModel baseModel) {
                    feedFinish = true;
                }
            });
        }
    }

    /**
     * The success toast shows even when the view is gone; the activity is finished only while the
     * view is alive.
     */
    public void closeClass() {
        iModel.closeClass(getClassListBean().getClassStudentId(), (int) UserSession.getUserId(), UserSession.getAppType(), getClassListBean().getClassTypeId(), new MVPModelCallbacks<String>() {
            @Override
            public void onSuccess(String s) {
                ToastHelper.showToast("班级已关闭");
                if (iView != null) {
                    iView.finishActivity();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastHelper.showToast("关闭班级失败");
            }

            @Override
            public void onException(BaseModel baseModel) {
                ToastHelper.showToast("关闭班级失败");
            }
        });
    }

    /**
     * A non-null reply is cached before the title tip redraws, so getCourseTip() sees it. The
     * entrance is shown with a flag that is true only for status 1 with result 0. A set notice
     * status also opens the extension dialog. Errors keep any earlier extension state.
     */
    public void getExtensionEntrance(){
        iModel.getExtensionEntrance((int) UserSession.getUserId(), getClassListBean().getClassStudentId(), new MVPModelCallbacks<ExtensionEntranceBean>() {
            @Override
            public void onSuccess(ExtensionEntranceBean extensionEntranceBean) {
                if(extensionEntranceBean != null){
                    extensionBean = extensionEntranceBean;
                    if(iView != null){
                        iView.resetTitleTip();
                        if(extensionEntranceBean.isShowEntrance()){
                            iView.showExtensionEntrance(extensionEntranceBean.getDelayApplyStatus() == 1 && extensionEntranceBean.getDelayApplyResult() == 0);
                        }
                        if(extensionEntranceBean.isNoticeStatus()){
                            iView.showExtensionDialog();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onException(BaseModel baseModel) {

            }
        });
    }
}
