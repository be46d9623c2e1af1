/*
 * Drives the home page of one class: a collapsing header with a title, a tip line and four anchor
 * tabs sits above a RecyclerView whose rows come from the shared allData list, which
 * CourseHomeAdapter renders by element type. Setup is split across initDataBeforeView (presenter,
 * colours and starting rows), findView, initView and initListener, and onResume re-requests mock,
 * service and teacher-dialogue data according to refresh flags. CourseHomePresenter answers
 * through the CourseHomeContract.IView callbacks such as resetMock, resetService and resetBanner,
 * which patch allData in place through changeRecyclerView so row positions stay in step with the
 * adapter. Row taps arrive in OnItemClick keyed by view type, service actions arrive as
 * MyServiceEvent posts over EventBus, and finished courseware downloads arrive as DownloadEvent.
 * The class notice and the bind and unbind panels share the isAbleShowDialog gate and presenter
 * dialog tags, and popups not yet allowed are retried once a second.
 */
package com.evdanix.ai_class.ui_new.course_home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.api.ReuseAiClassApi;
import com.evdanix.ai_class.dialog.ClassExpireDateDialog;
import com.evdanix.ai_class.dialog.ComplaintDialog;
import com.evdanix.ai_class.dialog.CoursePastDownDialog;
import com.evdanix.ai_class.dialog.MyKnowDialog;
import com.evdanix.ai_class.dialog.NoticeDialog;
import com.evdanix.ai_class.dialog.OneBtTitleDialog;
import com.evdanix.ai_class.dialog.OtherAppTipDialog;
import com.evdanix.ai_class.dialog.OtherCoursePastLGDialog;
import com.evdanix.ai_class.dialog.RebuildCourseDialog;
import com.evdanix.ai_class.dialog.TwoBtContentDialog;
import com.evdanix.tool_core.dialog.TwoBtTitleDialog;
import com.evdanix.ai_class.entity.FeedbackBean;
import com.evdanix.ai_class.entity.MockExamBean;
import com.evdanix.ai_class.entity.MockExamRecordBean;
import com.evdanix.ai_class.entity.NoticeBean;
import com.evdanix.ai_class.event.MyServiceEvent;
import com.evdanix.ai_class.event.ServicePastEvent;
import com.evdanix.ai_class.hepler.AiClassHelper;
import com.evdanix.ai_class.hepler.ClassListFiltHelper;
import com.evdanix.ai_class.hepler.CourseWareRecordHelper;
import com.evdanix.ai_class.hepler.MiniProjectShowHelper;
import com.evdanix.ai_class.hepler.SharePreHelper;
import com.evdanix.ai_class.hepler.SobotHelper;
import com.evdanix.ai_class.hepler.UrlHostHelper;
import com.evdanix.ai_class.ui.aiclass.other.CourseDownloadHelper;
import com.evdanix.ai_class.ui.aiclass.other.DownloadCallback;
import com.evdanix.ai_class.ui.aiclass.other.InterviewTagHelper;
import com.evdanix.ai_class.ui.mycertificate.bean.OnItemClickListener;
import com.evdanix.ai_class.ui.opentext.view.OpenTextActivity;
import com.evdanix.ai_class.ui_new.course.view.appointment.AppointmentActivity;
import com.evdanix.ai_class.ui_new.course.view.course.CourseActivity;
import com.evdanix.ai_class.ui_new.course.view.work.WorkActivity;
import com.evdanix.ai_class.ui_new.course_home.adapter.CourseHomeAdapter;
import com.evdanix.ai_class.ui_new.course_home.bean.FunctionBean;
import com.evdanix.ai_class.ui_new.course_home.bean.InsuranceBean;
import com.evdanix.ai_class.ui_new.course_home.bean.MockAndPdfBean;
import com.evdanix.ai_class.ui_new.course_home.bean.TcpBean;
import com.evdanix.ai_class.ui_new.course_home.bean.TitleBean;
import com.evdanix.ai_class.ui_new.course_home.contract.CourseHomeContract;
import com.evdanix.ai_class.ui_new.course_home.other.CourseHomeLeftView;
import com.evdanix.ai_class.ui_new.course_home.other.OtherClassLayoutManager;
import com.evdanix.ai_class.ui_new.course_home.other.SafeLinearLayoutManager;
import com.evdanix.ai_class.ui_new.course_home.presenter.CourseHomePresenter;
import com.evdanix.ai_class.ui_new.course_home.service_type.AbsServiceNew;
import com.evdanix.ai_class.ui_new.course_home.service_type.ExclusivePrivilegeNew;
import com.evdanix.ai_class.ui_new.course_home.service_type.ExtensionEntranceNew;
import com.evdanix.ai_class.ui_new.course_home.service_type.RestudyNew;
import com.evdanix.ai_class.ui_new.course_home.service_type.SwitchClassNew;
import com.evdanix.ai_class.ui.queryresult.QueryResultWebActivity;
import com.evdanix.ai_class.ui.textdown.ui.TextbookActivity;
import com.evdanix.ai_class.ui_new.teacher_dialogue.TeacherDialogueListActivity;
import com.evdanix.mock.utils.CourseWareDownloader;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.module_frame.ai_class.TeacherDialogueBean;
import com.evdanix.module_frame.ai_class.TeacherInfoBean;
import com.evdanix.posters.model.PosterBean;
import com.evdanix.qbank_transfer.QbankTag;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.download.courseware.TextDownTaskInfo;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.base.DelayCallback;
import com.evdanix.tool_core.dialog.CourseLivingRedDialog;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.helper.IntentFactory;
import com.evdanix.tool_core.helper.StatisticsHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix.tool_core.utils.FileUtils2;
import com.evdanix.tool_core.utils.NetworkUtils;
import com.evdanix.tool_core.utils.UrlUtils;
import com.evdanix.tool_core.view.ProgressDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.florent37.expectanim.ExpectAnim;
import com.github.florent37.expectanim.core.Expectations;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mars.xlog.Log;

import db.AppDatabaseHelper;
import db.TextDownQueryHelper;

import utils.DensityUtils;
import utils.FileUtils;
import network.NetworkUtils2;

import appinfo.AppInfo2;
import sku.SkuHelper2;
import session.UserSession;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import share.ShareLoadingView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.clientZfb.paypost.creater.PayCreater;
import pay.freelogin.NewWapLoginUrlUtil;
import pay.freelogin.WapJumpUtils;
import pay.freelogin.WapLoginFree;
import pay.webview.PayWebActivity;

import x3.CoursewareDownloadHelper;

import ya.DownloadEvent;

import popup.AppManager;

/**
 * Implements OnItemClickListener so the adapter reports row taps to OnItemClick,
 * CourseHomeContract.IView so CourseHomePresenter can push data and popups back, and
 * ShareLoadingView for the loading dialog. Header and popup taps reach onClick because
 * initListener and resetTitleTip register this activity through ViewClickHelper.setClick.
 */
public class CourseHomeActivity extends DActivity implements OnItemClickListener, CourseHomeContract.IView, ShareLoadingView {
    /**
     * Slide animators for the floating mini program button iv_wx_bdc: tranLeft brings it back to
     * its resting x and tranRight moves it tranX pixels to the right. Both are built once, on the
     * first resetWxBdcApp call that sees isShow true, and are reused after that.
     */
    private ObjectAnimator tranLeft, tranRight;
    /**
     * viewX is the button's x, captured from getX on the first scroll where the button is shown;
     * tranX is the slide distance, 50dp converted to pixels in initDataBeforeView (150px at
     * density 3).
     */
    private float viewX, tranX;
    /**
     * Button state: isWxBdcShow says whether the current sku offers the button at all,
     * isTranViewShow is true while it sits at its resting place, and isTranAnimFinish is false
     * while either slide runs, so onScrolled does not start another one on top of it.
     */
    private boolean isWxBdcShow = false, isTranViewShow, isTranAnimFinish = true;
    private CoordinatorLayout cl_course_home;
    private AppBarLayout abl_course_home;
    private View cl_course_home_root, cl_course_home_title;
    private ImageView iv_title_back_white, iv_title_back_black;
    private View iv_title_bg;
    private CourseHomeLeftView iv_title_left_bg;
    private View iv_title_tip;
    private TextView tv_title_name;
    private TextView tv_title_num;
    private TextView tv_title_tip;
    private TextView tv_title_anchor_1, tv_title_anchor_2, tv_title_anchor_3, tv_title_anchor_4;
    private View v_anchor_cursor_1, v_anchor_cursor_2, v_anchor_cursor_3, v_anchor_cursor_4;
    private RecyclerView rlv_course_home;
    private View iv_wx_bdc;
    private RelativeLayout rl_other_layout;
    private View v_other_shadow;
    private View cl_unbind, v_replace_vx_dialog, v_replace_unbind_close, v_replace_unbind_bt;
    private SimpleDraweeView sdv_unbind_face, sdv_bind_face;
    private View cl_wx_bind, v_replace_bind_close,
            v_replace_bind_first, v_replace_bind_second, v_replace_bind_three;
    /**
     * Scrubbed rather than timed animations built in initExpectAnim; the AppBarLayout offset
     * listener and titleNameAnim move them with setPercent as the header collapses.
     */
    private ExpectAnim leftAnim, tvAnim, expectAnim;
    private CourseHomePresenter presenter;
    /**
     * Row model shared by reference with CourseHomeAdapter. As built here and patched by
     * changeRecyclerView it holds "learn" at 0, an optional banner list at 1, the FunctionBean, an
     * optional TeacherDialogueBean, an optional MockAndPdfBean, the "服务" title followed by the
     * service list, and, when agreements exist, the "协议" title and the agreement list as the last
     * two elements. Code that indexes it relies on this order.
     */
    private volatile List<Object> allData;
    private CourseHomeAdapter adapter;
    private ProgressDialog progressDialog;
    private Disposable disposable;
    /**
     * Colour endpoints resolved once in initDataBeforeView and blended by ArgbEvaluator in
     * colorAnim and titleNameAnim.
     */
    private int blackC, whiteC, goldenC;
    /**
     * Reload flags read by onResume. mock_Refresh starts true so the first resume loads the mock
     * exam, and OnItemClick sets it again before opening the exam or the mock list so returning
     * reloads it. service_Refresh is set by switchClass, restudy and dropout before they leave for
     * the web page. The teacher dialogue is requested on every resume while td_Refresh is false.
     */
    private boolean mock_Refresh = true, service_Refresh = true, td_Refresh;
    /**
     * The same instance sits in allData, so calling setShowDy on it and notifying the adapter is
     * enough to redraw the function row.
     */
    FunctionBean functionBean = new FunctionBean();
    /**
     * True while an anchor tap is scrolling the list, so onScrolled leaves the tab highlight
     * alone. Only the third and fourth anchors set it, and MoveToPosition clears it 200ms after
     * its second scroll.
     */
    boolean mIsMove = false;
    /**
     * Posts MoveToPosition's second scroll; onDestroy clears its queue.
     */
    Handler smoothHandler = new Handler();
    /**
     * Captured by MoveToPosition before its delay: true when the adapter had no placeholder view
     * yet, which lets the delayed step apply the placeholder status without checking its height.
     */
    boolean mIsPlace = false;
    /**
     * Panel of classes from the same period, created on each view type 13 tap; onBackPressed
     * closes it before anything else.
     */
    private OtherClassLayoutManager otherClassLayoutManager;
    /**
     * Set when the unbind panel's button sends the user to bind; the next getOtherDialogData
     * consumes it and removes the "privilege_ed" tag once.
     */
    private boolean isRemoveDialogTag;
    /**
     * Permits the unbind panel to expand. It is set in initDataAfterView and by the service event
     * that asks for the panel, and cleared once the panel has expanded.
     */
    private boolean firstShowUnBindWx;
    /**
     * Height of cl_course_home_root measured in resetVPHeight; the bind and unbind panels use it
     * as the bottom anchor for their geometry, and it stays 0 until the root has been measured.
     */
    private int thisHeight;
    /**
     * The last anchor-tab runnable posted on the list; it is removed before a new one is posted,
     * so rapid taps leave only the latest one pending.
     */
    private Runnable runnable;
    /**
     * Notice dialog built by showNewNoticeDialog and waiting for HandlerNoticeDialog to show it;
     * its close button sets it back to null.
     */
    private NoticeDialog dialog;
    private int noticeId;//通知ID
    /**
     * Shared gate that keeps the notice dialog and the bind and unbind panels from showing at the
     * same time: each clears it when it appears and sets it again when it closes, and the waiting
     * paths poll it.
     */
    private volatile boolean isAbleShowDialog;
    /**
     * Highlighted anchor tab, 1 to 4. It is 0 before the first changePosition call, so that call
     * restyles no previous tab.
     */
    private int idx;
    private SafeLinearLayoutManager linearLayoutManager;
    /**
     * Placeholder status chosen by the latest anchor tap and handed to MoveToPosition, so its
     * delayed step applies the same status.
     */
    private CourseHomeAdapter.PlaceViewStatus mPlaceStatus;

    /**
     * Patches allData for one section and notifies the adapter. type picks the section; for
     * "teacherDialogue" and "mock", action 1 inserts or replaces, 2 replaces only an existing row
     * and 3 removes it, while "tcp", "service" and "banner" ignore action. Synchronized on the
     * activity, as handleMyServiceDate is, so the two never edit allData at the same time. Nothing
     * happens while allData is empty.
     */
    private synchronized void changeRecyclerView(int action, String type) {
        if (CommonUtils2.isNotEmpty(allData)) {
            // An unknown type keeps -1, matches no case below, and only the final whole-list
            // notify runs.
            int typeCode = -1;
            switch (type) {
                case "tcp":
                    typeCode = 0;
                    break;
                case "service":
                    typeCode = 1;
                    break;
                case "teacherDialogue":
                    typeCode = 2;
                    break;
                case "mock":
                    typeCode = 3;
                    break;
                case "banner":
                    typeCode = 4;
                    break;
            }

            switch (typeCode) {
                case 0:
                    // When the "协议" title is already present, the agreement list is the last
                    // element, so it is swapped by removing the tail and appending the fresh list;
                    // otherwise both the title and the list are appended at the end.
                    if (getTypeIndex("tcp") != -1) {
                        allData.remove(allData.size() - 1);
                        allData.add(presenter.getTcpBeans());
                        adapter.notifyItemChanged(allData.size());
                    } else {
                        int tcpStart = allData.size();
                        allData.add(new TitleBean("协议"));
                        allData.add(presenter.getTcpBeans());
                        adapter.notifyItemRangeInserted(tcpStart, 2);
                    }
                    // Any agreement data makes the fourth anchor tab visible.
                    tv_title_anchor_4.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    // The service list directly follows the "服务" title.
                    int index = getTypeIndex("service") + 1;
                    List<AbsServiceNew> myServices = presenter.getMyServices();
                    // Computed once so the switch-class entry gets its right-icon state before it
                    // is handed to the adapter.
                    boolean isShowTip = presenter.judgeSwitchTip();
                    if (CommonUtils2.isNotEmpty(myServices)) {
                        // The "change" and "rebuild" entries are taken out of the list returned by
                        // getMyServices and given to the adapter through setSwitchClassNew and
                        // setRestudyNew instead. Using the iterator's own remove is what allows
                        // dropping items mid-loop without a ConcurrentModificationException.
                        for (Iterator<AbsServiceNew> iterator = myServices.iterator(); iterator.hasNext(); ) {
                            AbsServiceNew next = iterator.next();
                            if ("change".equals(next.getAlias())) {
                                SwitchClassNew temp = (SwitchClassNew) next;
                                temp.setRightIcon(isShowTip);
                                adapter.setSwitchClassNew(temp);
                                iterator.remove();
                            } else if ("rebuild".equals(next.getAlias())) {
                                adapter.setRestudyNew((RestudyNew) next);
                                iterator.remove();
                            }
                        }
                    }
                    adapter.notifyItemChanged(index);
                    break;
                case 2:
                    int teacherIndex = getTypeIndex("teacherDialogue");
                    if (action == 1) {
                        if (teacherIndex != -1) {
                            allData.remove(teacherIndex);
                            allData.add(teacherIndex, new TeacherDialogueBean(presenter.getTeacherDialogueBean()));
                            adapter.notifyItemChanged(teacherIndex);
                        } else {
                            // The dialogue row goes right after the FunctionBean: index 2 when
                            // position 1 holds that bean, 3 when a banner list occupies 1 and
                            // pushes the FunctionBean to 2.
                            int subStart = 2;
                            if (allData.get(1) instanceof List)
                                subStart = 3;
                            else
                                subStart = 2;
                            allData.add(subStart, new TeacherDialogueBean(presenter.getTeacherDialogueBean()));
                            adapter.notifyItemRangeChanged(subStart, allData.size() + 1);
                        }
                    } else if (action == 2) {
                        if (teacherIndex != -1) {
                            allData.remove(teacherIndex);
                            allData.add(teacherIndex, new TeacherDialogueBean(presenter.getTeacherDialogueBean()));
                            adapter.notifyItemChanged(teacherIndex);
                        }
                    } else if (action == 3) {
                        // Action 3 drops the row, used when the presenter has no dialogue.
                        if (teacherIndex != -1) {
                            allData.remove(teacherIndex);
                            adapter.notifyItemRemoved(teacherIndex);
                        }
                    }
                    break;
                case 3:
                    int mockindex = getTypeIndex("mock");//先获取模考的下标
                    boolean hasExam = mockindex != -1;
                    if (action == 1) {
                        // Insertion point after the FunctionBean and after a dialogue row if one
                        // is present. Example: a banner at 1 gives 3, and an existing
                        // TeacherDialogueBean moves it to 4.
                        int startNum = 3;
                        startNum = allData.get(1) instanceof List ? 3 : 2;
                        if (getTypeIndex("teacherDialogue") != -1)
                            startNum++;
                        if (hasExam) {
                            allData.remove(mockindex);
                            allData.add(mockindex, new MockAndPdfBean(presenter.getMockExamBean(), presenter.isMockMore()));
                            adapter.notifyItemChanged(mockindex);
                        } else {
                            allData.add(startNum, new MockAndPdfBean(presenter.getMockExamBean(), presenter.isMockMore()));
                            adapter.notifyItemRangeChanged(startNum, allData.size() + 1);
                        }
                    } else if (action == 2) {
                        // Action 2 rebuilds the row with the type 2 download record so it reflects
                        // the saved PDF; without an existing mock row nothing changes.
                        if (hasExam) {
                            allData.remove(mockindex);
                            allData.add(mockindex, new MockAndPdfBean(presenter.getMockExamBean(), presenter.getTextDownBean(2), presenter.isMockMore()));
                            adapter.notifyItemChanged(mockindex);
                        }
                    } else if (action == 3) {
                        if (hasExam) {
                            allData.remove(mockindex);
                            adapter.notifyItemRemoved(mockindex);
                        }
                    }
                    break;
                case 4:
                    // Only a banner list is ever stored at index 1 as a List, so a List there is
                    // replaced; otherwise the new list is inserted ahead of the FunctionBean.
                    if (allData.get(1) instanceof List) {
                        allData.remove(1);
                        allData.add(1, presenter.getBannerEntities());
                        adapter.notifyItemChanged(1);
                    } else {
                        allData.add(1, presenter.getBannerEntities());
                        adapter.notifyItemInserted(1);
                    }
                    break;

            }
            // After the targeted notify above, every position is marked changed so rows whose
            // index shifted rebind too.
            adapter.notifyItemRangeChanged(0, allData.size());
        }
    }

    //根据类型获取服务在列表中的下标
    private int getTypeIndex(String serviceType) {
        for (int i = 0; i < allData.size(); i++) {
            if (serviceType.equals("teacherDialogue") && allData.get(i) instanceof TeacherDialogueBean)
                return i;
            else if (serviceType.equals("function") && allData.get(i) instanceof FunctionBean)
                return i;
            else if (serviceType.equals("mock") && allData.get(i) instanceof MockAndPdfBean)
                return i;
            else if (serviceType.equals("service") && allData.get(i) instanceof TitleBean && "服务".equals(((TitleBean) allData.get(i)).getTitle()))
                return i;
            else if (serviceType.equals("tcp") && allData.get(i) instanceof TitleBean && "协议".equals(((TitleBean) allData.get(i)).getTitle()))
                return i;
        }
        return -1;
    }

    //处理我的服务新增
    private synchronized void handleMyServiceDate(int type, final ExtensionEntranceNew extensionEntranceNew) {
        int index = getTypeIndex("service") + 1;
        if (type == 1) {
            if (!"exclusive_privilege".equals(((List<AbsServiceNew>) allData.get(index)).get(0).getAlias()))
                ((List<AbsServiceNew>) allData.get(index)).add(0, new ExclusivePrivilegeNew());
        } else if (type == 2) {
            if ("exclusive_privilege".equals(((List<AbsServiceNew>) allData.get(index)).get(0).getAlias()))
                ((List<AbsServiceNew>) allData.get(index)).add(1, extensionEntranceNew);
            else
                ((List<AbsServiceNew>) allData.get(index)).add(0, extensionEntranceNew);
        }
        // The redraw is queued on the list's message queue instead of running inline, so it
        // happens after the caller's current UI work.
        rlv_course_home.post(new Runnable() {
            @Override
            public void run() {
                changeRecyclerView(1, "service");
            }
        });
    }

    /**
     * Builds the class-period dialog from getClassShortInfo. With getAllowGua() == 1 the title
     * gets the "本期" prefix and the restudy line runs to getDeadLine; otherwise the line runs to
     * getClassStopTime. The title stays empty when getClassEnd() is not positive, and the
     * reference line joins the class type title and class number with "-".
     */
    private void showDateInfoDialog() {
        boolean isOpenResit = presenter.getClassShortInfo().getAllowGua() == 1;
        String title = "";
        if (presenter.getClassShortInfo().getClassEnd() > 0) {
            title = (isOpenResit ? "本期" : "") + "直播课至" + DateUtils2.formatDay(presenter.getClassShortInfo().getClassEnd()) + "结课";
        }
        String content;
        if (isOpenResit) {
            content = "重修服务期如满足延期条件，至" + DateUtils2.formatDay(presenter.getClassShortInfo().getDeadLine());
        } else {
            content = "重修服务期至" + DateUtils2.formatDay(presenter.getClassShortInfo().getClassStopTime());
        }
        String referTitle = presenter.getClassShortInfo().getClassTypeTitle() + "-" + presenter.getClassShortInfo().getClassNo();
        ClassExpireDateDialog dateDialog = ClassExpireDateDialog.newInstance();
        dateDialog.setExpireInfo(title, content, referTitle);
        dateDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * f is the header collapse fraction, 0 expanded to 1 collapsed. The title is moved up by 30dp
     * times f through a zero-length AnimatorSet, so it jumps at once to the place for the current
     * offset, and its colour blends from golden to black. Example: f = 0.5 at density 3 gives
     * -45px and a colour halfway between. expectAnim, which swaps the white and black back arrows,
     * follows the same fraction.
     */
    private void titleNameAnim(final float f) {
        float y = -CommonUtils2.dp2px(30 * f);//移动的y距离
        ObjectAnimator tran = ObjectAnimator.ofPropertyValuesHolder(tv_title_name,
                PropertyValuesHolder.ofFloat("translationY", y));

        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.play(tran);
        animSetXY.setDuration(0);
        animSetXY.start();
        tv_title_name.setTextColor((Integer) new ArgbEvaluator().evaluate(f, goldenC, blackC));
        expectAnim.setPercent(f);
    }

    /**
     * Same fraction as titleNameAnim: 0 gives blackC and 1 gives whiteC for the title bar, its
     * background strip, the left shape and the status bar, which keeps dark icons throughout.
     */
    public void colorAnim(float fraction) {
        cl_course_home_title.setBackgroundColor((Integer) new ArgbEvaluator().evaluate(fraction, blackC, whiteC));
        iv_title_bg.setBackgroundColor((Integer) new ArgbEvaluator().evaluate(fraction, blackC, whiteC));
        iv_title_left_bg.setBgColor((Integer) new ArgbEvaluator().evaluate(fraction, blackC, whiteC));
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColorInt((Integer) new ArgbEvaluator().evaluate(fraction, blackC, whiteC)).init();
    }

    /**
     * isShow true makes the button visible, and if a resting x was already captured it is also put
     * back there at full opacity. The animators are created on the first visible call using the
     * viewX of that moment, and onScrolled starts them. isShow false only hides the button.
     */
    private void resetWxBdcApp(boolean isShow) {
        isWxBdcShow = isShow;
        if (isShow && viewX != 0) {
            iv_wx_bdc.setAlpha(1.0f);
            iv_wx_bdc.setX(viewX);
            isTranViewShow = true;
        }
        if (isWxBdcShow) {
            isTranViewShow = true;
            iv_wx_bdc.setVisibility(View.VISIBLE);
            if (tranLeft == null) {
                // Slides from tranX pixels right of rest back to rest in 300ms; onAnimationEnd
                // marks the button as shown.
                tranLeft = ObjectAnimator.ofFloat(iv_wx_bdc, "translationX", viewX + tranX, viewX);
                tranLeft.setDuration(300);
                tranLeft.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        isTranAnimFinish = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        isTranViewShow = true;
                        isTranAnimFinish = true;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }
            if (tranRight == null) {
                // Slides from rest to tranX pixels right; at the end the button is dimmed to 0.8
                // alpha and marked hidden, and onScrolled restores full alpha before sliding it
                // back.
                tranRight = ObjectAnimator.ofFloat(iv_wx_bdc, "translationX", viewX, viewX + tranX);
                tranRight.setDuration(300);
                tranRight.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        isTranAnimFinish = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        iv_wx_bdc.setAlpha(0.8f);
                        isTranViewShow = false;
                        isTranAnimFinish = true;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }
        } else {
            iv_wx_bdc.setVisibility(View.GONE);
        }
    }

    private void toCheck() {
        // Opens the screen IntentFactory builds for this code, with no extras.
        startActivity(IntentFactory.createIntent(61571, null));
    }

    /**
     * Needs a network; the complaint page gets the class id as a string.
     */
    private void toComplaint() {
        if (NetworkUtils2.isNetworkAvailable(this)) {
            UrlHostHelper.jumpToComplaint(this, presenter.getClassId() + "");
        } else
            ToastHelper.showMessage("网络连接异常，请检查您的网络");
    }

    /**
     * Unlike toComplaint this checks NetworkUtils.isConnected and returns after the toast; the
     * notice list gets class type id, class id and course sku id as strings.
     */
    private void toNotice() {
        if (!NetworkUtils.isConnected()) {
            ToastHelper.showToast("网络连接异常，请检查您的网络");
            return;
        }
        UrlHostHelper.jumpToNoticeList(this, String.valueOf(presenter.getClassListBean().getClassTypeId()), String.valueOf(presenter.getClassId()), String.valueOf(presenter.getCourseSkuId()));
    }

    @Override
    public void showDropoutDialog() {
        // Acknowledgement after a dropout request is submitted: title only and one button.
        RebuildCourseDialog.create(true, false, Gravity.CENTER).setActionText(CommonUtils2.getString(R.string.ai_class_know))
                .setContentText("").setTitleText(CommonUtils2.getString(R.string.ai_class_dropout_commit)).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showDropoutFailDialog() {
        // Dropout rejected: shows the review text from the service API bean, and the re-apply
        // button starts dropout again.
        RebuildCourseDialog.create(true, false, Gravity.CENTER).setActionText(CommonUtils2.getString(R.string.ai_class_reapply))
                .setContentText(presenter.getServiceApiBean().getClassDropOutView()).setTitleText(CommonUtils2.getString(R.string.ai_class_dropout_notpass))
                .setListener(new RebuildCourseDialog.ActionListener() {
                    @Override
                    public void onClick(View view) {
                        dropout();
                    }
                }).show(getSupportFragmentManager(), null);
    }

    /**
     * Flags the services for reload on the next onResume, records the statistic and opens the
     * privilege web page with the value this method passes plus class and class-student ids.
     * switchClass and restudy do the same with their own values.
     */
    private void dropout() {
        service_Refresh = true;
        StatisticsHelper.trackDropout();
        UrlHostHelper.jumpToPrivilegeWap(this, 3, presenter.getClassId(),
                presenter.getClassStudentId());
    }

    @Override
    public void showSwitchClassFailDialog() {
        // Switch-class rejected: same layout as the dropout one, with re-apply calling
        // switchClass.
        RebuildCourseDialog.create(true, false, Gravity.CENTER).setActionText(CommonUtils2.getString(R.string.ai_class_reapply))
                .setContentText(presenter.getServiceApiBean().getClassStudentChangeView())
                .setTitleText(CommonUtils2.getString(R.string.ai_class_switchclass_notpass)).setListener(new RebuildCourseDialog.ActionListener() {
            @Override
            public void onClick(View view) {
                switchClass();
            }
        }).show(getSupportFragmentManager(), null);
    }

    private void switchClass() {
        service_Refresh = true;
        StatisticsHelper.trackSwitchClass();
        UrlHostHelper.jumpToPrivilegeWap(this, 1, presenter.getClassId(),
                presenter.getClassStudentId());

    }

    @Override
    public void showSwitchClassDialog() {
        RebuildCourseDialog.create(true, false, Gravity.CENTER).setActionText(CommonUtils2.getString(R.string.ai_class_know)).setContentText("")
                .setTitleText(CommonUtils2.getString(R.string.ai_class_switchclass_commit)).show(getSupportFragmentManager(), null);
    }

    private void restudy() {
        service_Refresh = true;
        StatisticsHelper.trackRestudy();
        UrlHostHelper.jumpToPrivilegeWap(this, 2, presenter.getClassId(),
                presenter.getClassStudentId());
    }

    @Override
    public void showRestudyFailDialog() {
        // Restudy rejected: re-apply calls restudy.
        RebuildCourseDialog.create(true, false, Gravity.CENTER).setActionText(CommonUtils2.getString(R.string.ai_class_reapply))
                .setContentText(presenter.getServiceApiBean().getClassRebuildView()).setTitleText(CommonUtils2.getString(R.string.ai_class_restudy_notpass))
                .setListener(new RebuildCourseDialog.ActionListener() {
                    @Override
                    public void onClick(View view) {
                        restudy();
                    }
                }).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showRestudyDialog() {
        RebuildCourseDialog.create(true, false, Gravity.CENTER).setActionText(CommonUtils2.getString(R.string.ai_class_know)).setContentText("")
                .setTitleText(CommonUtils2.getString(R.string.ai_class_restudy_commit)).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showRestudyToPayDialog() {
        // Restudy approved: the content names the new class number, and the pay button opens order
        // payment for the rebuild order id and then finishes this page.
        RebuildCourseDialog.create(true, false, Gravity.CENTER).setActionText(CommonUtils2.getString(R.string.ai_class_pay))
                .setContentText("支付后即可加入" + presenter.getServiceApiBean().getNewClassNo() + "班级中学习。").setTitleText(CommonUtils2.getString(R.string.ai_class_restudy_pass))
                .setListener(new RebuildCourseDialog.ActionListener() {
                    @Override
                    public void onClick(View view) {
                        UrlHostHelper.jumpToOrderPay(CourseHomeActivity.this, "3", String.valueOf(presenter.getServiceApiBean().getClassRebuildOrderId()));
                        finish();
                    }
                }).show(getSupportFragmentManager(), null);
    }

    /**
     * Builds a free-login web URL from the course sku, the app type held by PayCreater and ext
     * type 1, and hands the URL, sku and ext type to QueryResultWebActivity.
     */
    private void toQueryResult() {
        WapLoginFree free = new WapLoginFree();
        free.setSku(presenter.getCourseSkuId() + "");
        free.setAppType(PayCreater.getInstance().appType);
        free.setExtType(1);
        String url = WapJumpUtils.getWapUrl("58", free);
        Intent it = new Intent(this, QueryResultWebActivity.class);
        it.putExtra("url", url);
        it.putExtra("skuId", presenter.getCourseSkuId());
        it.putExtra("extType", 1);
        startActivity(it);
    }

    /**
     * Only the right button calls presenter.closeClass; both buttons dismiss the dialog.
     */
    private void closeClass() {
        final TwoBtContentDialog dialog = TwoBtContentDialog.getInstance(true, false, Gravity.CENTER);//关闭权限
        dialog.setActionLeftText("取消").setActionRightText("确认关闭").setContent("关班后学习权限永久关闭")
                .setConfirmTextColor(R.color.cl_e1bb69)
                .setOnLeftClickListener(new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setOnRightClickListener(new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.closeClass();
                        dialog.dismiss();
                    }
                })
                .show(getSupportFragmentManager(), null);
    }

    private void showDownTipDialog() {
        // Shown when a type 6 class blocks an action and on ServicePastEvent.
        CoursePastDownDialog.newInstance(presenter.getClassId()).show(getSupportFragmentManager(), "");
    }

    private void showOtherCoursePastDialog() {
        // The warranty range is formatted as two yy.MM.dd dates joined by "-" inside full-width
        // parentheses.
        OtherCoursePastLGDialog.create(presenter.getClassId(),
                presenter.getClassListBean().getClassStudentId(),
                presenter.getClassListBean().getClassTypeId(),
                "（" + DateUtils2.formatTime(presenter.getWarrantyStart(), "yy.MM.dd")
                        + "-" + DateUtils2.formatTime(presenter.getWarrantyEnd(), "yy.MM.dd") + "）")
                .show(getSupportFragmentManager(), "");
    }

    /**
     * Must run after findView, since it captures the views. leftAnim hides the course number;
     * tvAnim hides the tip text and icon and shrinks the left shape to zero scale below the title
     * background at the left of its parent; expectAnim swaps the white back arrow for the black
     * one. All three are driven only through setPercent.
     */
    private void initExpectAnim() {
        leftAnim = new ExpectAnim().expect(tv_title_num)
                .toBe(Expectations.invisible())
                .toAnimation();
        tvAnim = new ExpectAnim().expect(tv_title_tip)
                .toBe(Expectations.invisible())
                .expect(iv_title_tip)
                .toBe(Expectations.invisible())
                .expect(iv_title_left_bg).toBe(Expectations.scale(0, 0)).toBe(Expectations.belowOf(iv_title_bg)).toBe(Expectations.leftOfParent())
                .toAnimation();
        expectAnim = new ExpectAnim().expect(iv_title_back_white)
                .toBe(Expectations.visible(), Expectations.invisible())
                .expect(iv_title_back_black)
                .toBe(Expectations.invisible(), Expectations.visible())
                .expect(iv_title_back_black)
                .toBe(Expectations.invisible(), Expectations.visible())
                .toAnimation();
    }

    /**
     * Shows the pending notice once the shared gate is open, otherwise checks again after a
     * second. Showing it closes the gate and records the notice as seen for this user and class
     * through saveNotice.
     */
    private void HandlerNoticeDialog() {
        if (isAbleShowDialog && dialog != null) {
            dialog.show(getSupportFragmentManager(), "");
            isAbleShowDialog = false;//如果弹出公告 flag标识false
            presenter.saveNotice((int) UserSession.getUserId(), noticeId, presenter.getClassId());
            return;
        }
        ViewClickHelper.delay(TimeUnit.SECONDS, 1, null, new DelayCallback() {
            @Override
            public void onDelay(Long aLong) {
                HandlerNoticeDialog();
            }
        });
    }

    /**
     * Expands or collapses the bind panel so it appears to grow out of, or shrink into, the
     * service row. It first makes the row visible: when the row has no view holder, or its top
     * plus 92dp lies below thisHeight, the app bar is collapsed and the list scrolled to it.
     * anchorY is the page height, screen minus status bar until thisHeight is known, and anchorY1
     * is the row's top on screen, defaulting to 92dp above the bottom.
     */
    private void handleWxBindDialog(final boolean isShow) {
        int index = getTypeIndex("service") + 1;
        CourseHomeAdapter.ViewHolder viewHolder = (CourseHomeAdapter.ViewHolder) rlv_course_home.findViewHolderForAdapterPosition(index);
        int anchorY = CommonUtils2.getScreenHeight() - CommonUtils2.getStatusBarHeight(this);
        if (thisHeight > 0) {
            anchorY = thisHeight;
        }
        int[] itemYPositionInWindow = new int[2];
        if (viewHolder != null) {
            if (viewHolder.itemView != null) {
                viewHolder.itemView.getLocationOnScreen(itemYPositionInWindow);
                // Example: thisHeight 2000px and a row top of 1800px, with 92dp = 276px, gives
                // 2076 > 2000, so the row is brought into view first.
                if (itemYPositionInWindow[1] + CommonUtils2.dp2px(92) > thisHeight) {
                    behaviorToTop();
                    rlv_course_home.scrollToPosition(index);
                }
            } else {
                behaviorToTop();
                rlv_course_home.scrollToPosition(index);
            }
        } else {
            behaviorToTop();
            rlv_course_home.scrollToPosition(index);
        }
        // When showing, the switch-class entry gets its tip icon and an exclusive-privilege entry
        // is ensured at the head of the service list.
        if (isShow) {
            boolean isShowTip = presenter.judgeSwitchTip();
            if (isShowTip) {
                for (AbsServiceNew next : (List<AbsServiceNew>) (List) allData.get(index)) {
                    if ("change".equals(next.getAlias())) {
                        SwitchClassNew temp = (SwitchClassNew) next;
                        temp.setRightIcon(isShowTip);
                        break;
                    }
                }
            }
            handleMyServiceDate(1, null);
        }
        int anchorY1 = anchorY - CommonUtils2.dp2px(92);
        if (viewHolder != null) {
            if (viewHolder.itemView != null) {
                viewHolder.itemView.getLocationOnScreen(itemYPositionInWindow);
                anchorY1 = itemYPositionInWindow[1];
            }
        }
        if (isShow) {
            List<TeacherInfoBean> teacherInfo = presenter.getClassListBean().getTeacherInfo();
            if (CommonUtils2.isNotEmpty(teacherInfo))
                ImageHelper.loadImage(sdv_bind_face, UrlUtils.getImageUrl(teacherInfo.get(0).getTeacherPicUrl()));
            cl_wx_bind.setVisibility(View.VISIBLE);
            v_replace_vx_dialog.setVisibility(View.VISIBLE);
            // Start state, applied at once by a zero-length animator: 10% scale, shifted so its
            // centre sits 68dp from the left edge and vertically near the row. Example at density
            // 3 on a 1080px wide screen: 204 - 540 = -336px in x; with anchorY 2000, anchorY1 1500
            // and 46dp = 138px, y is 1000 - (2000 - 138 - 1500) = 638px.
            ObjectAnimator tran = ObjectAnimator.ofPropertyValuesHolder(cl_wx_bind,
                    PropertyValuesHolder.ofFloat("translationX", CommonUtils2.dp2px(68) - CommonUtils2.getScreenWidth() / 2f),
                    PropertyValuesHolder.ofFloat("translationY", anchorY / 2f - (anchorY - CommonUtils2.dp2px(46) - anchorY1)),
                    PropertyValuesHolder.ofFloat("scaleY", 0.1f),
                    PropertyValuesHolder.ofFloat("scaleX", 0.1f));
            AnimatorSet animSetXY = new AnimatorSet();
            animSetXY.play(tran);
            animSetXY.setDuration(0);
            animSetXY.start();

            // It then grows back to its laid-out place and full size over 500ms, and the gate is
            // closed while it is up.
            ObjectAnimator tran1 = ObjectAnimator.ofPropertyValuesHolder(cl_wx_bind,
                    PropertyValuesHolder.ofFloat("translationX", 0),
                    PropertyValuesHolder.ofFloat("translationY", 0),
                    PropertyValuesHolder.ofFloat("scaleY", 1),
                    PropertyValuesHolder.ofFloat("scaleX", 1));
            AnimatorSet animSetXY1 = new AnimatorSet();
            animSetXY1.play(tran1);
            animSetXY1.setDuration(500);
            animSetXY1.start();
            isAbleShowDialog = false;
        } else {
            // Collapsing animates to the same small start state over 500ms; at the end the panel
            // and overlay are hidden, the gate reopens and both privilege tags are set through the
            // presenter.
            ObjectAnimator tran = ObjectAnimator.ofPropertyValuesHolder(cl_wx_bind,
                    PropertyValuesHolder.ofFloat("translationX", CommonUtils2.dp2px(68) - CommonUtils2.getScreenWidth() / 2f),
                    PropertyValuesHolder.ofFloat("translationY", anchorY / 2f - (anchorY - CommonUtils2.dp2px(46) - anchorY1)),
                    PropertyValuesHolder.ofFloat("scaleY", 0.1f),
                    PropertyValuesHolder.ofFloat("scaleX", 0.1f));
            AnimatorSet animSetXY = new AnimatorSet();
            animSetXY.play(tran);
            animSetXY.setDuration(500);
            animSetXY.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    cl_wx_bind.setVisibility(View.GONE);
                    v_replace_vx_dialog.setVisibility(View.GONE);
                    isAbleShowDialog = true;
                    presenter.setDialogTag("privilege_un");
                    presenter.setDialogTag("privilege_ed");
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animSetXY.start();
        }
    }

    /**
     * Same geometry and scroll-into-view steps as handleWxBindDialog, for the unbind panel.
     * Expanding needs both isShow and firstShowUnBindWx and then clears firstShowUnBindWx; any
     * other call, including isShow true after that flag is cleared, runs the collapse animation
     * with the caller's listener, which does the hiding.
     */
    private void handleWxUnBindDialog(final boolean isShow, Animator.AnimatorListener animatorListener) {
        int index = getTypeIndex("service") + 1;
        CourseHomeAdapter.ViewHolder viewHolder = (CourseHomeAdapter.ViewHolder) rlv_course_home.findViewHolderForAdapterPosition(index);
        int anchorY = CommonUtils2.getScreenHeight() - CommonUtils2.getStatusBarHeight(this);
        if (thisHeight > 0) {
            anchorY = thisHeight;
        }
        int[] itemYPositionInWindow = new int[2];
        if (viewHolder != null) {
            if (viewHolder.itemView != null) {
                viewHolder.itemView.getLocationOnScreen(itemYPositionInWindow);
                if (itemYPositionInWindow[1] + CommonUtils2.dp2px(92) > thisHeight) {
                    behaviorToTop();
                    rlv_course_home.scrollToPosition(index);
                }
            } else {
                behaviorToTop();
                rlv_course_home.scrollToPosition(index);
            }
        } else {
            behaviorToTop();
            rlv_course_home.scrollToPosition(index);
        }
        if (isShow) {
            handleMyServiceDate(1, null);
        }
        int anchorY1 = anchorY - CommonUtils2.dp2px(92);
        if (viewHolder != null) {
            if (viewHolder.itemView != null) {
                viewHolder.itemView.getLocationOnScreen(itemYPositionInWindow);
                anchorY1 = itemYPositionInWindow[1];
            }
        }
        if (isShow && firstShowUnBindWx) {
            List<TeacherInfoBean> teacherInfo = presenter.getClassListBean().getTeacherInfo();
            if (CommonUtils2.isNotEmpty(teacherInfo))
                ImageHelper.loadImage(sdv_unbind_face, UrlUtils.getImageUrl(teacherInfo.get(0).getTeacherPicUrl()));
            cl_unbind.setVisibility(View.VISIBLE);
            v_replace_vx_dialog.setVisibility(View.VISIBLE);
            ObjectAnimator tran = ObjectAnimator.ofPropertyValuesHolder(cl_unbind,
                    PropertyValuesHolder.ofFloat("translationX", CommonUtils2.dp2px(68) - CommonUtils2.getScreenWidth() / 2f),
                    PropertyValuesHolder.ofFloat("translationY", anchorY / 2f - (anchorY - CommonUtils2.dp2px(46) - anchorY1)),
                    PropertyValuesHolder.ofFloat("scaleY", 0.1f),
                    PropertyValuesHolder.ofFloat("scaleX", 0.1f));
            AnimatorSet animSetXY = new AnimatorSet();
            animSetXY.play(tran);
            animSetXY.setDuration(0);
            animSetXY.start();

            ObjectAnimator tran1 = ObjectAnimator.ofPropertyValuesHolder(cl_unbind,
                    PropertyValuesHolder.ofFloat("translationX", 0),
                    PropertyValuesHolder.ofFloat("translationY", 0),
                    PropertyValuesHolder.ofFloat("scaleY", 1),
                    PropertyValuesHolder.ofFloat("scaleX", 1));
            AnimatorSet animSetXY1 = new AnimatorSet();
            animSetXY1.play(tran1);
            animSetXY1.setDuration(500);
            animSetXY1.start();
            isAbleShowDialog = false;
            firstShowUnBindWx = false;
        } else {
            ObjectAnimator tran = ObjectAnimator.ofPropertyValuesHolder(cl_unbind,
                    PropertyValuesHolder.ofFloat("translationX", CommonUtils2.dp2px(68) - CommonUtils2.getScreenWidth() / 2f),
                    PropertyValuesHolder.ofFloat("translationY", anchorY / 2f - (anchorY - CommonUtils2.dp2px(46) - anchorY1)),
                    PropertyValuesHolder.ofFloat("scaleY", 0.1f),
                    PropertyValuesHolder.ofFloat("scaleX", 0.1f));
            AnimatorSet animSetXY = new AnimatorSet();
            animSetXY.play(tran);
            animSetXY.setDuration(500);
            animSetXY.addListener(animatorListener);
            animSetXY.start();
        }
    }

    /**
     * Scrolls to item n in two passes. The first scroll starts at once; 150ms later, if the
     * adapter had no placeholder view at call time, or n is greater than 1 and the placeholder has
     * height, the placeholder status is applied, and another 150ms later the scroll is repeated so
     * it lands with the new row layout, then mIsMove is cleared 200ms after that. Any pending
     * anchor runnable is cancelled first.
     */
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n, final CourseHomeAdapter.PlaceViewStatus placeViewStatus) {
        smoothScroll(manager, mRecyclerView, n);
        mIsPlace = adapter.getPlaceView() == null;
        if (runnable != null) {
            rlv_course_home.removeCallbacks(runnable);
        }
        final int finalN = n;
        rlv_course_home.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mIsPlace || (finalN > 1 && adapter.getPlaceView().getHeight() > 0)) {
                    adapter.setPlaceView(placeViewStatus);
                    smoothHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            smoothScroll(manager, mRecyclerView, finalN);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mIsMove = false;
                                }
                            }, 200);
                        }
                    }, 150);
                }
                rlv_course_home.removeCallbacks(this);
            }
        }, 150);
    }

    /**
     * Picks a scroll by where the target sits. At or above the first visible item, or below the
     * last, smoothScrollToPosition brings it into view. When it is visible the list scrolls by the
     * child's top so the item lines up with the top edge; example: first visible 3 and target 5
     * use child 2. Errors from the layout manager or a missing child are caught and printed.
     */
    void smoothScroll(LinearLayoutManager mLayoutManager, RecyclerView mRecyclerView, int MoveToPosition) {
        try {
            int firstItem = mLayoutManager.findFirstVisibleItemPosition();
            int lastItem = mLayoutManager.findLastVisibleItemPosition();
            if (MoveToPosition <= firstItem) {
                mRecyclerView.smoothScrollToPosition(MoveToPosition);
            } else if (MoveToPosition <= lastItem) {
                int top = mRecyclerView.getChildAt(MoveToPosition - firstItem).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            } else {
                mRecyclerView.smoothScrollToPosition(MoveToPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the previous tab to 15sp, normal weight, cl_806242 and no cursor, then gives tab n
     * 18sp, bold, cl_13110f and its cursor. Values outside 1 to 4 only clear the old highlight but
     * are still stored in idx.
     */
    public void changePosition(int n) {
        if (idx == n) return;//当前停留的地方，就不要重复滚动
        switch (idx) {
            case 1:
                tv_title_anchor_1.setTextColor(ContextCompat.getColor(this, R.color.cl_806242));
                tv_title_anchor_1.setTextSize(15);
                tv_title_anchor_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                v_anchor_cursor_1.setVisibility(View.GONE);
                break;
            case 2:
                tv_title_anchor_2.setTextColor(ContextCompat.getColor(this, R.color.cl_806242));
                tv_title_anchor_2.setTextSize(15);
                tv_title_anchor_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                v_anchor_cursor_2.setVisibility(View.GONE);
                break;
            case 3:
                tv_title_anchor_3.setTextColor(ContextCompat.getColor(this, R.color.cl_806242));
                tv_title_anchor_3.setTextSize(15);
                tv_title_anchor_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                v_anchor_cursor_3.setVisibility(View.GONE);
                break;
            case 4:
                tv_title_anchor_4.setTextColor(ContextCompat.getColor(this, R.color.cl_806242));
                tv_title_anchor_4.setTextSize(15);
                tv_title_anchor_4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                v_anchor_cursor_4.setVisibility(View.GONE);
                break;
        }
        switch (n) {
            case 1:
                tv_title_anchor_1.setTextColor(ContextCompat.getColor(this, R.color.cl_13110f));
                tv_title_anchor_1.setTextSize(18);
                v_anchor_cursor_1.setVisibility(View.VISIBLE);
                tv_title_anchor_1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 2:
                tv_title_anchor_2.setTextColor(ContextCompat.getColor(this, R.color.cl_13110f));
                tv_title_anchor_2.setTextSize(18);
                v_anchor_cursor_2.setVisibility(View.VISIBLE);
                tv_title_anchor_2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 3:
                tv_title_anchor_3.setTextColor(ContextCompat.getColor(this, R.color.cl_13110f));
                tv_title_anchor_3.setTextSize(18);
                v_anchor_cursor_3.setVisibility(View.VISIBLE);
                tv_title_anchor_3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 4:
                tv_title_anchor_4.setTextColor(ContextCompat.getColor(this, R.color.cl_13110f));
                tv_title_anchor_4.setTextSize(18);
                v_anchor_cursor_4.setVisibility(View.VISIBLE);
                tv_title_anchor_4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
        idx = n;

    }

    /**
     * Collapses the app bar by handing its AppBarLayout.Behavior a synthetic nested pre-scroll
     * with dy 1000px and type 1 (ViewCompat.TYPE_NON_TOUCH), which the behavior consumes up to its
     * own scroll range. Does nothing when another behavior is attached.
     */
    public void behaviorToTop() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) abl_course_home.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (!(behavior instanceof AppBarLayout.Behavior)) return;
        final AppBarLayout.Behavior abb = (AppBarLayout.Behavior) behavior;
        if (abb != null) {
            abb.onNestedPreScroll(cl_course_home, abl_course_home, rlv_course_home, 0, 1000, new int[]{0, 0}, 1);
        }
    }

    @Override
    protected void initImmersionBar() {
        // Starts with a white status bar; colorAnim retints it as the header scrolls.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true).statusBarColor(com.evdanix.tool_core.R.color.cl_ffffff).navigationBarEnable(false).navigationBarWithKitkatEnable(false).init();
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_activity_course_home;
    }

    /**
     * Builds everything the views need. The class bean comes from the "scheme" bundle when
     * present, else the direct "classBean" extra; if neither has one, an empty bean is still used
     * so the rest of setup can finish while finish() closes the page. The presenter, the saved
     * first-dialog step, colours and the starting rows follow.
     */
    @Override
    public void initDataBeforeView() {
        // The roll-fill value is fetched again when the cached one is not positive.
        if (ClassListFiltHelper.getInstance().getIsRollFill() <= 0) {
            ClassListFiltHelper.getInstance().getRollFillByNet(null, null);
        }
        ClassListBean scheme = getIntent().getBundleExtra("scheme") != null ?
                ((Bundle) getIntent().getBundleExtra("scheme")).getParcelable("classBean") :
                ((ClassListBean) getIntent().getParcelableExtra("classBean"));
        if (scheme == null) {
            Log.e("LG", "跳转班级主页的页面没有传递班级信息");
            scheme = new ClassListBean();
            finish();
        }
        presenter = new CourseHomePresenter(this, scheme);
        isFirstDialog = SharePreHelper.getClassDialogStep(presenter.getClassStudentId());
        blackC = ContextCompat.getColor(this, R.color.cl_13110f);
        whiteC = ContextCompat.getColor(this, R.color.cl_f6f6f6);
        goldenC = ContextCompat.getColor(this, R.color.cl_edd5a0);
        allData = new ArrayList();
        // Position 0 is a marker string rather than a bean; onScrolled maps it to the first tab.
        allData.add("learn");
        allData.add(functionBean);
        allData.add(new TitleBean("服务"));
        allData.add(presenter.getMyServices());
        // The agreement section starts with one entry carrying the class-open notice time as its
        // signing date and type 4, which OnItemClick opens as the course activation web page.
        if (presenter.hasOpenTcp()) {
            allData.add(new TitleBean("协议"));
            List<TcpBean> tcpList = new ArrayList<>();
            tcpList.add(new TcpBean("课程开课协议",
                    "", "签署时间" + DateUtils2.formatDate(scheme.getClassOpenNoticeTime(), "yyyy.MM.dd"), 4));
            allData.add(tcpList);
        }
        // The adapter keeps this same list, so later edits to allData need only notify calls.
        adapter = new CourseHomeAdapter(this, allData, this);
        tranX = CommonUtils2.dp2px(50);
        AiClassFrameHelper.getInstance().resetTkSkuInfo(scheme.getSkuId());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView(View view, Bundle savedInstanceState) {
        // The item animator is removed so the many notifyItem calls redraw rows without change
        // animations, and nested scrolling lets the list drive the AppBarLayout.
        linearLayoutManager = new SafeLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv_course_home.setLayoutManager(linearLayoutManager);
        rlv_course_home.setItemAnimator(null);
        rlv_course_home.setNestedScrollingEnabled(true);
        rlv_course_home.setAdapter(adapter);
        tv_title_name.setText(presenter.getCourseName());
        tv_title_num.setText(presenter.getCourseNum());
        iv_title_tip.setVisibility(View.GONE);
        initExpectAnim();
        // The floating button is shown only when AiClassFrameHelper reports it for this sku.
        resetWxBdcApp(AiClassFrameHelper.getInstance().isSkuHasBDC(presenter.getCourseSkuId()));
        // Highlights the first tab; idx is still 0, so nothing is reset.
        changePosition(1);
        // The fourth tab and its cursor stay hidden until agreement data exists;
        // changeRecyclerView shows the tab when agreements arrive later.
        if (!presenter.hasOpenTcp()) {
            tv_title_anchor_4.setVisibility(View.GONE);
            v_anchor_cursor_4.setVisibility(View.GONE);
        } else
            tv_title_anchor_4.setVisibility(View.VISIBLE);
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        // Every view field the other methods use is assigned here through FBIA, so this must have
        // run before initView, initListener or initExpectAnim touch them.
        cl_course_home = (CoordinatorLayout) FBIA(R.id.cl_course_home);
        abl_course_home = (AppBarLayout) FBIA(R.id.abl_course_home);
        cl_course_home_root = FBIA(R.id.cl_course_home_root);
        cl_course_home_title = FBIA(R.id.cl_course_home_title);
        iv_title_back_white = (ImageView) FBIA(R.id.iv_title_back_white);
        iv_title_back_black = (ImageView) FBIA(R.id.iv_title_back_black);
        iv_title_bg = FBIA(R.id.iv_title_bg);
        iv_title_left_bg = (CourseHomeLeftView) FBIA(R.id.iv_title_left_bg);
        iv_title_tip = FBIA(R.id.iv_title_tip);
        tv_title_name = (TextView) FBIA(R.id.tv_title_name_fl);
        tv_title_num = (TextView) FBIA(R.id.tv_title_num);
        tv_title_tip = (TextView) FBIA(R.id.tv_title_tip);
        tv_title_anchor_1 = (TextView) FBIA(R.id.tv_title_anchor_1);
        tv_title_anchor_2 = (TextView) FBIA(R.id.tv_title_anchor_2);
        tv_title_anchor_3 = (TextView) FBIA(R.id.tv_title_anchor_3);
        tv_title_anchor_4 = (TextView) FBIA(R.id.tv_title_anchor_4);
        v_anchor_cursor_1 = FBIA(R.id.v_anchor_cursor_1);
        v_anchor_cursor_2 = FBIA(R.id.v_anchor_cursor_2);
        v_anchor_cursor_3 = FBIA(R.id.v_anchor_cursor_3);
        v_anchor_cursor_4 = FBIA(R.id.v_anchor_cursor_4);
        rlv_course_home = (RecyclerView) FBIA(R.id.rlv_course_home);
        iv_wx_bdc = FBIA(R.id.iv_wx_bdc);
        rl_other_layout = (RelativeLayout) FBIA(R.id.rl_other_layout);
        v_other_shadow = FBIA(R.id.v_other_shadow);
        cl_unbind = FBIA(R.id.cl_unbind);
        v_replace_vx_dialog = FBIA(R.id.v_replace_vx_dialog);
        v_replace_unbind_close = FBIA(R.id.v_replace_unbind_close);
        v_replace_unbind_bt = FBIA(R.id.v_replace_unbind_bt);
        sdv_unbind_face = (SimpleDraweeView) FBIA(R.id.sdv_unbind_face);
        sdv_bind_face = (SimpleDraweeView) FBIA(R.id.sdv_bind_face);
        cl_wx_bind = FBIA(R.id.cl_wx_bind);
        v_replace_bind_close = FBIA(R.id.v_replace_bind_close);
        v_replace_bind_first = FBIA(R.id.v_replace_bind_first);
        v_replace_bind_second = FBIA(R.id.v_replace_bind_second);
        v_replace_bind_three = FBIA(R.id.v_replace_bind_three);
    }

    @Override
    public void initListener() {
        // Keeps the header in step with the list: maps the first visible row to a tab, hides the
        // placeholder, and slides the floating button.
        rlv_course_home.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = mLinearLayoutManager.findFirstVisibleItemPosition();
                if (!mIsMove) {
                    int end = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
                    // A user scroll that leaves the last row not fully visible drops the
                    // placeholder row.
                    if (adapter.getPlaceViewStatus() != CourseHomeAdapter.PlaceViewStatus.GONE && end < allData.size() - 1) {
                        adapter.setPlaceView(CourseHomeAdapter.PlaceViewStatus.GONE);
                    }
                    // Mapping: position 0 and the banner list give tab 1; "服务" and the service
                    // list give 3; any other title or list, that is the agreement ones, give 4;
                    // other beans such as the FunctionBean, dialogue and mock rows give 2.
                    // Example: first = 2 holding the FunctionBean gives 2. An empty list, or -1
                    // when nothing is laid out, leaves temp equal to the raw position.
                    int temp = first;
                    if (first < allData.size() && first >= 0) {
                        if (first == 0) {
                            temp = 1;
                        } else if (allData.get(first) instanceof TitleBean) {
                            temp = ((TitleBean) allData.get(first)).getTitle().equals("服务") ? 3 : 4;
                        } else if (allData.get(first) instanceof List) {
                            if (CommonUtils2.isNotEmpty((List) allData.get(first))) {
                                if ((((List) allData.get(first)).get(0) instanceof AbsServiceNew)) {//我的服务
                                    temp = 3;
                                } else if ((((List) allData.get(first)).get(0) instanceof PosterBean)) {//banner
                                    temp = 1;
                                } else {
                                    temp = 4;
                                }
                            }
                        } else {
                            temp = 2;
                        }
                    }
                    changePosition(temp);
                }

                // Only while the button is enabled and on screen. The first such scroll records
                // its resting x. Scrolling towards the top (dy < 0) slides it back in if it is
                // out, scrolling down slides it out if it is in; moves of 1px or less and scrolls
                // during a running slide are ignored, and the early returns end this callback.
                if (isWxBdcShow && iv_wx_bdc.isShown()) {
                    if (viewX == 0)
                        viewX = iv_wx_bdc.getX();
                    if (isTranAnimFinish && Math.abs(dy) > 1) {
                        if (dy < 0) {
                            if (isTranViewShow)
                                return;
                            iv_wx_bdc.setAlpha(1.0f);
                            tranLeft.start();
                        } else if (dy > 0) {
                            if (!isTranViewShow)
                                return;
                            tranRight.start();
                        }
                    }
                }
            }
        });
        // Turns the app bar offset, 0 when expanded and negative while collapsing, into fractions:
        // |offset| over 25dp for leftAnim, over 70dp for tvAnim, and over 124dp clamped to 1 for
        // the colours and title. Example at density 3: offset -186px gives 0.5 on the 124dp scale.
        abl_course_home.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int maxA = CommonUtils2.dp2px(25);
                float a = 1;
                if (verticalOffset <= maxA) {
                    a = Math.abs(verticalOffset * 1f / maxA);
                    leftAnim.setPercent(a);
                } else
                    leftAnim.setPercent(1);
                int maxA2 = CommonUtils2.dp2px(70);
                if (verticalOffset <= maxA2) {
                    a = Math.abs(verticalOffset * 1f / maxA2);
                    tvAnim.setPercent(a);
                } else
                    tvAnim.setPercent(1);
                if ((a = Math.abs(verticalOffset * 1f / CommonUtils2.dp2px(124))) > 1)
                    a = 1;
                // Back at full expansion, a of 0, a visible placeholder row is dropped.
                if (a == 0 && adapter.getPlaceView() != null && adapter.getPlaceView().getHeight() > 0) {
                    adapter.setPlaceView(CourseHomeAdapter.PlaceViewStatus.GONE);
                }
                colorAnim(a);
                titleNameAnim(a);
            }
        });
        // The tip text and icon are not registered here; resetTitleTip wires them only when there
        // is more to show.
        ViewClickHelper.setClick(iv_title_back_white, this);
        ViewClickHelper.setClick(iv_title_back_black, this);
        ViewClickHelper.setClick(tv_title_anchor_1, this);
        ViewClickHelper.setClick(tv_title_anchor_2, this);
        ViewClickHelper.setClick(tv_title_anchor_3, this);
        ViewClickHelper.setClick(tv_title_anchor_4, this);
        ViewClickHelper.setClick(iv_wx_bdc, this);
        ViewClickHelper.setClick(v_replace_unbind_close, this);
        ViewClickHelper.setClick(v_replace_unbind_bt, this);
        ViewClickHelper.setClick(v_replace_bind_close, this);
        ViewClickHelper.setClick(v_replace_bind_first, this);
        ViewClickHelper.setClick(v_replace_bind_second, this);
        ViewClickHelper.setClick(v_replace_bind_three, this);
        ViewClickHelper.setClick(v_replace_vx_dialog, this);
    }

    @Override
    public void initDataAfterView() {
        // Both popup gates open at start: the unbind panel may expand once and the shared gate is
        // free.
        firstShowUnBindWx = true;
        isAbleShowDialog = true;//可以弹出开启微信公众号弹框
        AiClassFrameHelper.getInstance().syncSkuInfo(presenter.getCourseSkuId());
        // Either of these two presenter answers may enable the community entry in the function
        // row, followed by a whole-list redraw.
        presenter.getClassBBSInfo(new CourseHomeContract.IfShowDYCallBack() {
            @Override
            public void show(boolean result) {
                if (result) {
                    functionBean.setShowDy(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The ad request is made only for skus that AiClassFrameHelper flags through isSkuHasBJGG.
        if (AiClassFrameHelper.getInstance().isSkuHasBJGG(presenter.getCourseSkuId())) {
            presenter.getAdByNet();
        }
        presenter.getClassDateInfo(new CourseHomeContract.IfShowDYCallBack() {
            @Override
            public void show(boolean result) {
                if (result) {
                    functionBean.setShowDy(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The filter status is fetched here only when the class needs no interception; onResume
        // handles the intercepting case with true.
        if (!ClassListFiltHelper.getInstance().isNeedInterceptByNet(presenter.getClassStudentId())) {
            presenter.getFiltStatusByNet(false);
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted so the root has a chance to be measured before resetVPHeight reads it.
        rlv_course_home.post(new Runnable() {
            @Override
            public void run() {
                resetVPHeight();
            }
        });
        if (!td_Refresh) {
            presenter.getFamousDialogue();
        }

        if (mock_Refresh) {
            presenter.getMock();
            mock_Refresh = false;
        }

        // Either the local flag or the shared flag in AiClassFrameHelper triggers one reload, and
        // both are cleared once used.
        if (service_Refresh || AiClassFrameHelper.getInstance().isNeedrefreshCHService()) {
            presenter.getMyServiceByNet();
            if (service_Refresh)
                service_Refresh = false;
            if (AiClassFrameHelper.getInstance().isNeedrefreshCHService())
                AiClassFrameHelper.getInstance().setNeedrefreshCHService(false);
        }
        // An intercepting filter takes priority; otherwise messages are fetched only when no
        // first-dialog step was saved for this class student.
        if (ClassListFiltHelper.getInstance().isNeedInterceptByNet(presenter.getClassStudentId())) {
            presenter.getFiltStatusByNet(true);
        } else {
            if (!isFirstDialog)
                presenter.getMsgByNet();
        }
    }

    /**
     * Sizes the list to the root height minus 90dp and stores the root height in thisHeight.
     * Example at density 3: a 2000px root gives a 1730px list. Until the root is measured it
     * retries every 300ms.
     */
    private void resetVPHeight() {
        if (rlv_course_home == null)
            return;
        ViewGroup.LayoutParams layoutParams = rlv_course_home.getLayoutParams();
        if (cl_course_home_root != null && cl_course_home_root.getMeasuredHeight() > 0) {
            layoutParams.height = cl_course_home_root.getMeasuredHeight() - DensityUtils.dp2px(CourseHomeActivity.this, 90f);
            thisHeight = cl_course_home_root.getMeasuredHeight();
            rlv_course_home.setLayoutParams(layoutParams);
        } else {
            ViewClickHelper.delay(TimeUnit.MILLISECONDS, 300, null, new DelayCallback() {
                @Override
                public void onDelay(Long aLong) {
                    resetVPHeight();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. v_replace_vx_dialog is registered in initListener but matches no
        // branch, so a tap on the overlay does nothing while a panel is open.
        if (v.getId() == R.id.iv_title_back_black || v.getId() == R.id.iv_title_back_white) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_title_tip || v.getId() == R.id.iv_title_tip) {
            showDateInfoDialog();
        } else if (v.getId() == R.id.v_replace_bind_first) {
            // Runs the "change" service if the service list has one; otherwise a toast explains,
            // its wording chosen by whether the class type is 2.
            boolean isHas = false;
            for (AbsServiceNew next : (List<AbsServiceNew>) (List) allData.get(getTypeIndex("service") + 1)) {
                if ("change".equals(next.getAlias())) {
                    next.execute(CourseHomeActivity.this);
                    isHas = true;
                    break;
                }
            }
            if (!isHas) {
                ToastHelper.showToast(presenter.getClassListBean().getType() == 2 ? "本班级已结课，请申请重修" : "本班级无转班服务");
            }
        } else if (v.getId() == R.id.v_replace_bind_second) {
            //积分商城
            AiClassFrameHelper.getInstance().jumpIntegralHomeAction();
        } else if (v.getId() == R.id.v_replace_bind_three) {
            //消息通知
            AiClassFrameHelper.getInstance().jumpWxRemindAction();
        } else if (v.getId() == R.id.v_replace_bind_close) {
            handleWxBindDialog(false);
        } else if (v.getId() == R.id.v_replace_unbind_bt) {
            // The unbind panel's action: after the collapse it hides the panel and overlay,
            // reopens the gate, opens the binding flow and sets isRemoveDialogTag so
            // getOtherDialogData clears the "privilege_ed" tag once; both privilege tags are set
            // as on the close path.
            handleWxUnBindDialog(false, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    cl_unbind.setVisibility(View.GONE);
                    v_replace_vx_dialog.setVisibility(View.GONE);
                    isAbleShowDialog = true;
                    //跳转公众号绑定
                    AiClassFrameHelper.getInstance().jumpWxGZHBindAction();
                    isRemoveDialogTag = true;
                    presenter.setDialogTag("privilege_un");
                    presenter.setDialogTag("privilege_ed");
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        } else if (v.getId() == R.id.v_replace_unbind_close) {
            // Same collapse as the button above, without opening the binding flow or touching
            // isRemoveDialogTag.
            handleWxUnBindDialog(false, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    cl_unbind.setVisibility(View.GONE);
                    v_replace_vx_dialog.setVisibility(View.GONE);
                    isAbleShowDialog = true;
                    presenter.setDialogTag("privilege_un");
                    presenter.setDialogTag("privilege_ed");
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        } else if (v.getId() == R.id.tv_title_anchor_1) {
            // First tab: cancel any pending tab runnable, drop the placeholder and scroll to the
            // top, then highlight tab 1 after 150ms. mIsMove is not set here.
            if (runnable != null)
                rlv_course_home.removeCallbacks(runnable);
            adapter.setPlaceView(mPlaceStatus = CourseHomeAdapter.PlaceViewStatus.GONE);
            MoveToPosition((LinearLayoutManager) rlv_course_home.getLayoutManager(), rlv_course_home, 0, mPlaceStatus);
            rlv_course_home.postDelayed(runnable = new Runnable() {
                @Override
                public void run() {
                    changePosition(1);
                }
            }, 150);
        } else if (v.getId() == R.id.tv_title_anchor_2) {
            // Second tab: the placeholder variant depends on whether the agreement tab is visible,
            // the _NT variants being used when it is not. The app bar collapses first, and 150ms
            // later the tab is highlighted and the list scrolled to the FunctionBean.
            adapter.setPlaceView(mPlaceStatus = tv_title_anchor_4.getVisibility() == View.VISIBLE
                    ? CourseHomeAdapter.PlaceViewStatus.ASSIST
                    : CourseHomeAdapter.PlaceViewStatus.ASSIST_NT);
            if (runnable != null)
                rlv_course_home.removeCallbacks(runnable);
            behaviorToTop();
            rlv_course_home.postDelayed(runnable = new Runnable() {
                @Override
                public void run() {
                    changePosition(2);
                    MoveToPosition((LinearLayoutManager) rlv_course_home.getLayoutManager(), rlv_course_home, getTypeIndex("function"),
                            mPlaceStatus);
                }
            }, 150);
        } else if (v.getId() == R.id.tv_title_anchor_3) {
            // Third tab: same steps as the second, targeting the "服务" title, with mIsMove keeping
            // onScrolled from changing the highlight during the scroll.
            adapter.setPlaceView(mPlaceStatus = tv_title_anchor_4.getVisibility() == View.VISIBLE
                    ? CourseHomeAdapter.PlaceViewStatus.SERVICE
                    : CourseHomeAdapter.PlaceViewStatus.SERVICE_NT);
            mIsMove = true;
            if (runnable != null) {
                rlv_course_home.removeCallbacks(runnable);
            }
            behaviorToTop();
            rlv_course_home.postDelayed(runnable = new Runnable() {
                @Override
                public void run() {
                    changePosition(3);
                    MoveToPosition((LinearLayoutManager) rlv_course_home.getLayoutManager(), rlv_course_home, getTypeIndex("service"),
                            mPlaceStatus);
                }
            }, 150);
        } else if (v.getId() == R.id.tv_title_anchor_4) {
            // Fourth tab: targets the last adapter position, falling back to the last allData
            // index if asking the adapter throws.
            adapter.setPlaceView(mPlaceStatus = CourseHomeAdapter.PlaceViewStatus.TCP);
            mIsMove = true;
            if (runnable != null)
                rlv_course_home.removeCallbacks(runnable);
            behaviorToTop();
            rlv_course_home.postDelayed(runnable = new Runnable() {
                @Override
                public void run() {
                    changePosition(4);
                    try {
                        MoveToPosition((LinearLayoutManager) rlv_course_home.getLayoutManager(), rlv_course_home,
                                adapter.getItemCount() - 1, mPlaceStatus);
                    } catch (Exception e) {
                        MoveToPosition((LinearLayoutManager) rlv_course_home.getLayoutManager(), rlv_course_home,
                                allData.size() - 1, mPlaceStatus);
                        e.printStackTrace();
                    }
                }
            }, 150);
        } else if (v.getId() == R.id.iv_wx_bdc) {
            // Floating button: asks for confirmation, then checks through ShareSDK whether the
            // Wechat client is installed; without it a one-button notice is shown, with it
            // MiniProjectShowHelper opens the mini program. Both dialogs report their dismissal to
            // AppManager.
            TwoBtTitleDialog tipDialog = TwoBtTitleDialog.getInstance(true, false, Gravity.CENTER);
            tipDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    AppManager.getInstance().onDialogDismiss();
                }
            });
            tipDialog.setTitleTv("即将打开示例学习小程序").setActionLeftTv("取消").setActionRightTv("确定")
                    .setOnRightClickListener(new BaseClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {//校验是否安装微信
                                OneBtTitleDialog noWxDialog = OneBtTitleDialog.create(false, false, Gravity.CENTER);
                                noWxDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        AppManager.getInstance().onDialogDismiss();
                                    }
                                });
                                noWxDialog.setTitleText("抱歉！您未安装微信" + System.getProperty("line.separator") + "无法打开小程序")
                                        .setAction(getString(R.string.str_duia_d_dialog_sure))
                                        .show(getSupportFragmentManager(), null);
                            } else {
                                MiniProjectShowHelper.jumpBeiDanCiApp(CourseHomeActivity.this);
                            }
                        }
                    })
                    .show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the other-class panel; while the bind or unbind overlay is shown, back
        // is ignored.
        if (otherClassLayoutManager != null && otherClassLayoutManager.isShow()) {
            otherClassLayoutManager.dismiss();
        } else if (v_replace_vx_dialog == null || !v_replace_vx_dialog.isShown()) {
            super.onBackPressed();
        }
    }

    /**
     * Service actions posted on EventBus, handled on the main thread. For a class of type 6 every
     * action except 6684976 shows the download tip instead, and after that every action needs a
     * network. Each code maps to one handler below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MyServiceEvent event) {
        if (presenter.getClassListBean().getType() == 6 && event.action != 6684976) {
            showDownTipDialog();
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            ToastHelper.showToast(getString(R.string.ai_str_duia_d_net_error_tip));
            return;
        }
        switch (event.action) {
            case 6684816:
                toCheck();
                break;
            case 6684720:
                switchClass();
                break;
            case 6684704:
                restudy();
                break;
            case 6684705:
                showRestudyToPayDialog();
                break;
            case 6684688:
                dropout();
                break;
            case 6684784:
                toComplaint();
                break;
            case 6684752:
                toNotice();
                break;
            case 6684736:
                closeClass();
                break;
            case 6684976:
                // Opens the screen IntentFactory builds for this code with class type, sku,
                // class-student id, class id and the class bean, plus h5js 0 and projectType 2.
                Intent intent1 = IntentFactory.createIntent(61552, null);
                intent1.putExtra("classType", presenter.getClassType());
                intent1.putExtra("h5js", 0);
                intent1.putExtra("projectType", 2);
                intent1.putExtra("skuId", presenter.getCourseSkuId());
                intent1.putExtra("classStudentId", presenter.getClassStudentId());
                intent1.putExtra("classId", presenter.getClassId());
                intent1.putExtra("classListBean", presenter.getClassListBean());
                startActivity(intent1);
                break;
            case 6684928:
                toQueryResult();
                break;
            case 6684944:
                AiClassFrameHelper.getInstance().jumpIntegralHomeAction();
                break;
            case 6684960:
                // Chooses the bind or unbind panel from presenter.isWxHasBind; for the unbind case
                // firstShowUnBindWx is set again so the panel may expand once more.
                if (presenter.isWxHasBind()) {
                    showWxBindDialog();
                } else {
                    firstShowUnBindWx = true;
                    showWxUnbindDialog();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServicePastEvent(ServicePastEvent event) {
        // Handled like the type 6 case of the service event.
        showDownTipDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadEvent event) {
        // Only download events with state 0 and task info are handled. If the task is still
        // listed, nothing changes. Otherwise the record is marked state 1, saved, its leftover
        // temporary file is deleted (the downloaded file stays), and the matching row is redrawn.
        if (event == null ||
                event.getType() != 0 ||
                event.getTask() == null)
            return;
        int type = event.getTask().getDownType();
        TextDownBean textDownBean = presenter.getTextDownBean(type);
        if (textDownBean == null)
            return;
        if (TextDownQueryHelper.getInstance().getTask(textDownBean.getFilepath()) != null)
            return;
        textDownBean.setDownState(1);
        AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao().update(textDownBean);
        FileUtils2.deleteFile(FileUtils.getTempPath(textDownBean.getFilepath()));
        // Only type 2, the mock row, and type 6, the dialogue row, have rows to redraw; for type 6
        // the dialogue bean's PDF state is set to 2 first. Other types only get the record update.
        switch (type) {
            case 2:
                changeRecyclerView(2, "mock");
                break;
            case 6:
                presenter.getTeacherDialogueBean().setStatePdf(2);
                changeRecyclerView(2, "teacherDialogue");
                break;
        }
    }

    /**
     * Handles a tap reported by the adapter, keyed by viewType. Cases that break out of the switch
     * end in the shared startActivity with intent; the rest return after acting themselves.
     */
    @Override
    public void OnItemClick(int position, Object mData, int viewType) {
        //点击后重置标识
        fiveD = false;
        fourD = false;
        threeD = false;
        secondD = false;
        firstD = false;
        //优先区分点击位置是否免认证
        if (presenter.handleFiltDialog() && ClassListFiltHelper.getInstance().isNeedInterceptByNet(presenter.getClassStudentId())) {
            presenter.getFiltStatusByNet(true);
            return;
        }
        if (presenter.getClassListBean().getType() == 6) {//过期班级能点击的条目
            if (viewType == 22) {//视频
                StatisticsHelper.trackVideoClick(AiClassFrameHelper.getInstance().getSkuNameById(presenter.getCourseSkuId()));
                AiClassFrameHelper.getInstance().jumpToVideoList(presenter.getCourseSkuId());
            } else if (viewType == 21) {//题库
                StatisticsHelper.trackQbankClick(AiClassFrameHelper.getInstance().getSkuNameById(presenter.getCourseSkuId()));
                AiClassFrameHelper.getInstance().jumpToQbankHome(presenter.getCourseSkuId());
            } else if (viewType == 13) {//同期班级
                showOtherCoursePastDialog();
            } else if (viewType == 5) {
                //延期
                if ("ExtensionEntrance".equals(((AbsServiceNew) mData).getAlias())) {
                    ((AbsServiceNew) mData).execute(this);
                    return;
                }
                //其它点击提示下载
                showDownTipDialog();
            } else {
                showDownTipDialog();
            }
            return;
        }
        Intent intent;
        String content;
        switch (viewType) {
            case 14:
                intent = new Intent(this, WorkActivity.class);
                intent.putExtra("classBean", presenter.getClassListBean());
                break;
            case 22:
                StatisticsHelper.trackVideoClick(AiClassFrameHelper.getInstance().getSkuNameById(presenter.getCourseSkuId()));
                AiClassFrameHelper.getInstance().jumpToVideoList(presenter.getCourseSkuId());
                return;
            case 21:
                StatisticsHelper.trackQbankClick(AiClassFrameHelper.getInstance().getSkuNameById(presenter.getCourseSkuId()));
                AiClassFrameHelper.getInstance().jumpToQbankHome(presenter.getCourseSkuId());
                return;
            case 11:
                // Class course type 10 only gets the toast; otherwise course mode 1 from
                // InterviewTagHelper opens AppointmentActivity and any other mode CourseActivity,
                // both with the class bean.
                if (presenter.getClassListBean().getClassCourseType() == 10) {
                    content = "该班级为习题班  未配置课程表";
                    ToastHelper.showToast(content);
                    return;
                }
                if (InterviewTagHelper.getCourseMode(presenter.getClassListBean()) == 1) {
                    intent = new Intent(this, AppointmentActivity.class);
                } else {
                    intent = new Intent(this, CourseActivity.class);
                }
                intent.putExtra("classBean", presenter.getClassListBean());
                break;
            case 12:
                // Needs a network; only a class with getHasService() == 1 opens
                // SobotHelper.serviceByNet with the sku and class schedule id, others get a toast.
                if (!NetworkUtils2.isNetworkAvailable(this)) {
                    ToastHelper.showToast(getString(R.string.ai_str_duia_d_net_error_tip));
                    return;
                }
                if (presenter.getClassListBean().getHasService() == 1) {
                    SobotHelper.serviceByNet(this, 15855875, presenter.getCourseSkuId(), this,
                            presenter.getClassListBean().getClassScheduleId() + "");
                    return;
                }
                content = "暂未开通教务服务";
                ToastHelper.showToast(content);
                return;
            case 23:
                // A class with a group id goes straight to the forum; otherwise the community
                // intent is built and started only if some installed activity resolves it, else
                // the tap is dropped silently.
                if (!presenter.ableJumpDY()) {
                    content = getString(R.string.ai_class_communityIsNotOpen);
                    ToastHelper.showToast(content);
                    return;
                }
                //有论坛分组时直接跳转
                if (!TextUtils.isEmpty(presenter.getClassShortInfo().getDuibaGroupId())) {
                    AiClassFrameHelper.startForumHomeActivity(presenter.getCourseSkuId(), presenter.getClassShortInfo().getDuibaGroupId());
                    return;
                }
                StatisticsHelper.trackCommunityClick(AiClassFrameHelper.getInstance().getSkuNameById(presenter.getCourseSkuId()));
                PackageManager packageManager = getPackageManager();
                intent = IntentFactory.createIntent(61573, null);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.putExtra("classId", (long) presenter.getClassId());
                intent.putExtra("classType", (long) presenter.getClassListBean().getCourseType());
                intent.putExtra("sku", presenter.getCourseSkuId());
                List<ResolveInfo> actS = packageManager.queryIntentActivities(intent, 0);
                if (actS.isEmpty())
                    return;
                break;
            case 13:
                // Kept in a field so onBackPressed can close it.
                otherClassLayoutManager = new OtherClassLayoutManager(getSupportFragmentManager(), v_other_shadow,
                        rl_other_layout, presenter.getClassListBean(), 0);
                otherClassLayoutManager.show();
                return;
            case 24:
                // The payment-terms check may show its own dialog and stop here; a sku id of 0
                // also stops.
                if (AiClassHelper.showPayTermsStatusDialog(this, presenter.getClassListBean())) {
                    return;
                }
                if (presenter.getCourseSkuId() == 0) return;
                StatisticsHelper.trackTextbookClick(AiClassFrameHelper.getInstance().getSkuNameById(presenter.getCourseSkuId()));
                intent = new Intent(this, TextbookActivity.class);
                intent.putExtra("skuId", String.valueOf(presenter.getCourseSkuId()));
                intent.putExtra("classTypeId", String.valueOf(presenter.getClassListBean().getClassTypeId()));
                intent.putExtra("classId", presenter.getClassId());
                intent.putExtra("classNo", presenter.getClassListBean().getClassNo());
                intent.putExtra("coverUrl", presenter.getClassListBean().getClassTypeCoverAppUrl() + "");
                intent.putExtra("title", presenter.getClassListBean().getClassTypeTitle() + "");
                intent.putExtra("vipStatus", 1);
                break;
            case 83:
                presenter.changeSubNum();
                return;
            case 5:
                AbsServiceNew service = (AbsServiceNew) mData;
                service.execute(this);
                return;
            case 6:
                TcpBean tcpBean = (TcpBean) mData;
                // Agreement rows by TcpBean type: 1 and 2 are refused with a toast when
                // getAgreementStatus() is 3, else open their web pages; 3 opens the scholarship
                // page; 4 and 5 open PayWebActivity on a URL built from the "muc" base with os=2
                // and the app type; 6 asks the presenter for insurance data; other types do
                // nothing.
                switch (tcpBean.getType()) {
                    case 1:
                        if (presenter.getClassListBean().getAgreementStatus() == 3) {
                            ToastHelper.showToast("保险协议已失效");
                            return;
                        }
                        UrlHostHelper.jumpToInsuranceInfo(this, presenter.getClassId() + "",
                                presenter.getClassListBean().getOrderId() + "", presenter.getClassStudentId() + "");
                        return;
                    case 2:
                        if (presenter.getClassListBean().getAgreementStatus() == 3) {
                            ToastHelper.showToast("课程协议已失效");
                            return;
                        }
                        UrlHostHelper.jumpToAgreementInfo(this, presenter.getClassId() + "",
                                presenter.getClassListBean().getOrderId() + "", presenter.getClassStudentId() + "");
                        return;
                    case 3:
                        UrlHostHelper.jumpToScholarship(this, presenter.getClassListBean().getClassTypeId() + "",
                                presenter.getClassStudentId() + "");
                        return;
                    case 4:
                        intent = new Intent(this, PayWebActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("url", NewWapLoginUrlUtil.getBaseUrl("muc") + "courseactivation?classStudentId="
                                + presenter.getClassListBean().getClassStudentId() + "&os=2&appType=" + AppInfo2.getAppType());
                        break;
                    case 5:
                        intent = new Intent(this, PayWebActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("url", NewWapLoginUrlUtil.getBaseUrl("muc") + "jobagreement?templateId="
                                + presenter.getClassShortInfo().getEmploymentAgreementTemplateId() + "&os=2&appType=" + AppInfo2.getAppType());
                        break;
                    case 6:
                        presenter.getNewInsurance();
                        return;
                    default:
                        return;
                }
                break;
            case 32:
                // A live mock needs type 1 with a ccRoomId or type 2 with a genseeId; anything
                // else returns silently. The statistic "3" is sent only when a record bean exists,
                // then the live player opens with false in the argument where case 84 passes true.
                if (((MockExamBean) mData).getType() != 1 || !CommonUtils2.hasText(((MockExamBean) mData).getCcRoomId())) {
                    if (((MockExamBean) mData).getType() != 2 || !CommonUtils2.hasText(((MockExamBean) mData).getGenseeId())) {
                        return;
                    } else {
                        //直播
                        if (((MockExamBean) mData).getClassMockExamRecordBean() != null) {
                            AiClassHelper.MockExamTongJi(((MockExamBean) mData).getClassMockExamRecordBean().getMockId() + "", "3");
                        }
                    }
                } else {
                    //直播
                    if (((MockExamBean) mData).getClassMockExamRecordBean() != null) {
                        AiClassHelper.MockExamTongJi(((MockExamBean) mData).getClassMockExamRecordBean().getMockId() + "", "3");
                    }
                }
                AiClassFrameHelper.playMockLiving(((MockExamBean) mData).getClassStartTime(), ((MockExamBean) mData).getClassEndTime(), ((MockExamBean) mData).getClassId(),
                        ((MockExamBean) mData).getId(), ((MockExamBean) mData).getType(), ((MockExamBean) mData).getCcRoomId(),
                        ((MockExamBean) mData).getPlayPass(), ((MockExamBean) mData).getGenseeId(), ((MockExamBean) mData).getName(),
                        ((MockExamBean) mData).getAuthorityUserId(), ((MockExamBean) mData).getTeacherName(), ((MockExamBean) mData).getLiveRoomSignature(),
                        1, false, ((MockExamBean) mData).getRedpackNotice(), presenter.getClassListBean().getSkuId());
                return;
            case 33:
                // Replay: statistic "4" when a record exists, then the recorded player with the
                // same false where case 85 passes true.
                if (((MockExamBean) mData).getClassMockExamRecordBean() != null) {
                    AiClassHelper.MockExamTongJi(((MockExamBean) mData).getClassMockExamRecordBean().getMockId() + "", "4");
                }
                AiClassFrameHelper.playMockRecord(((MockExamBean) mData).getClassStartTime(), ((MockExamBean) mData).getClassEndTime(), ((MockExamBean) mData).getClassId(),
                        ((MockExamBean) mData).getId(), ((MockExamBean) mData).getType(), ((MockExamBean) mData).getCcRoomId(),
                        ((MockExamBean) mData).getVideoId(), ((MockExamBean) mData).getCcLiveId(), ((MockExamBean) mData).getPlayPass(),
                        ((MockExamBean) mData).getGenseeId(), ((MockExamBean) mData).getName(), ((MockExamBean) mData).getAuthorityUserId(),
                        ((MockExamBean) mData).getTeacherName(), ((MockExamBean) mData).getLiveRoomSignature(), false, presenter.getClassListBean().getSkuId(),
                        false, null);
                return;
            case 34:
                // The mock comes from the presenter rather than mData. With no download record the
                // PDF is downloaded; a record whose file name matches the URL's opens in
                // OpenTextActivity once finished (state 1) or toasts while still downloading; a
                // record for a different file is deleted and a dialog offers to download the new
                // one.
                MockExamBean mockExamBean = presenter.getMockExamBean();
                TextDownBean textDownBean = presenter.getTextDownBean(2);
                if (textDownBean == null) {
                    startDownLoadPdf(mockExamBean);
                    return;
                } else if (textDownBean.getFileName().equals(CourseWareDownloader.fileNameFromUrl(mockExamBean.getPptUrl()))) {
                    if (textDownBean.getDownState() != 1) {
                        ToastHelper.showMessage("下载中");
                        return;
                    }
                    intent = new Intent(this, OpenTextActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("filePath", textDownBean.getFilepath());
                } else {
                    CourseWareRecordHelper.delRecord(textDownBean.getFilepath(), mockExamBean.getClassId(),
                            mockExamBean.getId(), mockExamBean.getName(), mockExamBean.getName());
                    final OneBtTitleDialog dialog = OneBtTitleDialog.create(false, false, Gravity.CENTER);
                    dialog.setAction("知道了").setTitleText("老师更新了课件内容，需要重新缓存")
                            .setClickListener(new BaseClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startDownLoadPdf(mockExamBean);
                                }
                            })
                            .show(getSupportFragmentManager(), null);
                    return;
                }
                break;
            case 36:
                content = (String) mData;
                ToastHelper.showToast(content);
                return;
            case 31:
                MockExamRecordBean mockExamRecordBean = presenter.getMockExamBean().getClassMockExamRecordBean();
                int status = mockExamRecordBean.getWriteStatus();
                // Example: writeStatus 2 with a user paper id gives paperStatus 2; without one it
                // is -1. The mock is then marked for reload on return.
                int paperStatus = CommonUtils2.hasText(mockExamRecordBean.getUserPaperId()) ? status : -1;
                AiClassFrameHelper.getInstance().toAnswerPage(QbankTag.QBankPaperSource.Companion.getQBANK_SOURCE_MKDS(), paperStatus, presenter.getMockExamBean().getPaperId() + "",
                        mockExamRecordBean.getUserPaperId(), mockExamRecordBean.getMockId(), 1,
                        presenter.getMockExamBean().getClassId(), (String) null, AiClassFrameHelper.getInstance().getMenuIdBySkuId((int) SkuHelper2.getSkuId(AppContextHelper.getContext())) + "",
                        presenter.getMockExamBean().getReportTime(), "", 0);
                mock_Refresh = true;
                return;
            case 37:
                presenter.getExamQuery();
                return;
            case 35:
                mock_Refresh = true;
                // Also marks the mock for reload on return.
                intent = IntentFactory.createIntent(61576, null);
                intent.putExtra("classId", presenter.getClassId());
                intent.putExtra("skuId", presenter.getCourseSkuId());
                break;
            case 82:
                // Same three-way download logic as case 34, for the type 6 dialogue courseware;
                // finished files open through the IntentFactory screen with name and path, and
                // each download's success callback lets the presenter re-read type 6.
                TextDownBean textDownBean1 = presenter.getTextDownBean(6);
                if (textDownBean1 == null) {
                    CoursewareDownloadHelper.download(CourseHomeActivity.this, presenter.getClassListBean().getClassId(), presenter.getTeacherDialogueBean().getId(), -1, presenter.getClassListBean().getClassTypeTitle(),
                            presenter.getTeacherDialogueBean().getName(), presenter.getTeacherDialogueBean().getPptUrl(), new DownloadCallback() {
                                @Override
                                public void onSuccess(TextDownTaskInfo textDownTaskInfo) {
                                    presenter.initCourseware(6);
                                }
                            });
                    return;
                } else if (textDownBean1.getFileName().equals(CourseWareDownloader.fileNameFromUrl(presenter.getTeacherDialogueBean().getPptUrl()))) {
                    if (textDownBean1.getDownState() == 1) {
                        intent = IntentFactory.createIntent(61569, null);
                        intent.putExtra("fileName", textDownBean1.getFileName());
                        intent.putExtra("filePath", textDownBean1.getFilepath());
                    } else {
                        ToastHelper.showMessage("下载中");
                        return;
                    }
                } else {
                    CourseWareRecordHelper.delRecord(textDownBean1.getFilepath(), presenter.getTeacherDialogueBean().getClassId(), presenter.getTeacherDialogueBean().getId(),
                            presenter.getTeacherDialogueBean().getName(), presenter.getTeacherDialogueBean().getName());
                    final OneBtTitleDialog dialog2 = OneBtTitleDialog.create(false, false, Gravity.CENTER);
                    dialog2.setAction("知道了").setTitleText("老师更新了课件内容，需要重新缓存").setClickListener(new BaseClickListener() {
                        @Override
                        public void onClick(View v) {
                            CoursewareDownloadHelper.download(CourseHomeActivity.this, presenter.getClassListBean().getClassId(), presenter.getTeacherDialogueBean().getId(), -1, presenter.getClassListBean().getClassTypeTitle(),
                                    presenter.getTeacherDialogueBean().getName(), presenter.getTeacherDialogueBean().getPptUrl(), new DownloadCallback() {
                                        @Override
                                        public void onSuccess(TextDownTaskInfo textDownTaskInfo) {
                                            presenter.initCourseware(6);
                                        }
                                    });
                        }
                    }).show(getSupportFragmentManager(), null);
                    return;
                }
                break;
            case 84:
                TeacherDialogueBean subjectiveExamBean1 = (TeacherDialogueBean) mData;
                // Same validity rule as the live mock, but an invalid room gives a toast; here the
                // player gets true in that argument.
                if (!(subjectiveExamBean1.getType() == 1 && CommonUtils2.hasText(subjectiveExamBean1.getCcRoomId())) && !(subjectiveExamBean1.getType() == 2 && CommonUtils2.hasText(subjectiveExamBean1.getGenseeId()))) {
                    ToastHelper.showMessage("打开直播失败！");
                    return;
                }
                AiClassHelper.MockExamTongJi(subjectiveExamBean1.getId() + "", "3");
                AiClassFrameHelper.playMockLiving(subjectiveExamBean1.getClassStartTime(), subjectiveExamBean1.getClassEndTime(), subjectiveExamBean1.getClassId(),
                        subjectiveExamBean1.getId(), subjectiveExamBean1.getType(), subjectiveExamBean1.getCcRoomId(),
                        subjectiveExamBean1.getPlayPass(), subjectiveExamBean1.getGenseeId(), subjectiveExamBean1.getName(),
                        subjectiveExamBean1.getAuthorityUserId(), subjectiveExamBean1.getTeacherName(), subjectiveExamBean1.getLiveRoomSignature(),
                        1, true, subjectiveExamBean1.getRedpackNotice(), presenter.getClassListBean().getSkuId());
                return;
            case 85:
                TeacherDialogueBean subjectiveExamBean2 = (TeacherDialogueBean) mData;
                // Statistic "4" is sent without the record check that case 33 makes.
                AiClassHelper.MockExamTongJi(subjectiveExamBean2.getId() + "", "4");
                AiClassFrameHelper.playMockRecord(subjectiveExamBean2.getClassStartTime(), subjectiveExamBean2.getClassEndTime(), subjectiveExamBean2.getClassId(),
                        subjectiveExamBean2.getId(), subjectiveExamBean2.getType(), subjectiveExamBean2.getCcRoomId(),
                        subjectiveExamBean2.getVideoId(), subjectiveExamBean2.getCcLiveId(), subjectiveExamBean2.getPlayPass(),
                        subjectiveExamBean2.getGenseeId(), subjectiveExamBean2.getName(), subjectiveExamBean2.getAuthorityUserId(),
                        subjectiveExamBean2.getTeacherName(), subjectiveExamBean2.getLiveRoomSignature(), true, presenter.getClassListBean().getSkuId(),
                        false, null);
                return;
            case 86:
                presenter.getExamQuery();
                return;
            case 81:
                // Started directly and returned, so the shared startActivity below is skipped.
                Intent intent2 = new Intent(this, TeacherDialogueListActivity.class);
                intent2.putExtra("classId", presenter.getClassId());
                intent2.putExtra("skuId", presenter.getCourseSkuId());
                intent2.putExtra("className", presenter.getClassListBean().getClassTypeTitle());
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                return;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public void resetMock() {
        // A mock bean means insert or replace its row; none removes it.
        changeRecyclerView(presenter.getMockExamBean() != null ? 1 : 3, "mock");
    }

    @Override
    public void resetSub() {
        changeRecyclerView(2, "teacherDialogue");
    }

    @Override
    public void resetService() {
        // An empty list from the presenter leaves the old one on screen.
        List<AbsServiceNew> myServices = presenter.getMyServices();
        if (CommonUtils2.isNotEmpty(myServices)) {
            int index = getTypeIndex("service") + 1;
            boolean isShowTip = false;
            ExtensionEntranceNew ene = null;
            // After a network refresh, an ExtensionEntrance or exclusive-privilege entry that was
            // injected locally into the old list is carried over into the new one, at the same
            // head positions handleMyServiceDate uses. If the old head is not the extension entry,
            // the old list is read at get(1) when it has a second entry.
            if (!((List<AbsServiceNew>) allData.get(index)).isEmpty() && "ExtensionEntrance".equals(((List<AbsServiceNew>) allData.get(index)).get(0).getAlias()))
                ene = (ExtensionEntranceNew) (((List<AbsServiceNew>) allData.get(index)).get(0));
            else if (((List<AbsServiceNew>) allData.get(index)).size() > 1 && "ExtensionEntrance".equals(((List<AbsServiceNew>) allData.get(index)).get(1).getAlias()))
                ene = (ExtensionEntranceNew) (((List<AbsServiceNew>) allData.get(index)).get(1));
            if (ene != null) {
                if ("exclusive_privilege".equals(myServices.get(0).getAlias())) {
                    if (!"ExtensionEntrance".equals(myServices.get(1).getAlias()))
                        myServices.add(1, ene);
                } else {
                    if (!"ExtensionEntrance".equals(myServices.get(0).getAlias()))
                        myServices.add(0, ene);
                }
            }
            // An exclusive-privilege head in the old list is carried over too, unless the new list
            // already starts with one.
            if (!((List<AbsServiceNew>) allData.get(index)).isEmpty() && "exclusive_privilege".equals(((List<AbsServiceNew>) allData.get(index)).get(0).getAlias()) && !"exclusive_privilege".equals(myServices.get(0).getAlias())) {
                myServices.add(0, new ExclusivePrivilegeNew());
            }
            // The new list takes the old one's slot, the switch-class entry gets its tip icon if
            // allowed, and changeRecyclerView then hands the change and rebuild entries to the
            // adapter.
            allData.remove(index);
            isShowTip = presenter.judgeSwitchTip();
            if (isShowTip) {
                for (AbsServiceNew next : myServices) {
                    if ("change".equals(next.getAlias())) {
                        SwitchClassNew temp = (SwitchClassNew) next;
                        temp.setRightIcon(isShowTip);
                        break;
                    }
                }
            }
            allData.add(index, myServices);
            changeRecyclerView(1, "service");
        }
    }

    @Override
    public void resetTeacherDialogue() {
        // Cleared first; a null dialogue then removes the row.
        td_Refresh = false;
        changeRecyclerView(presenter.getTeacherDialogueBean() != null ? 1 : 3, "teacherDialogue");
    }

    @Override
    public void showServiceFeedbackDialog(final FeedbackBean feedbackBean) {
        // The feedback dialog waits, re-checking once a second, until the presenter allows the
        // "evaluate" popup, or until the page is destroyed.
        if (presenter.ableShowDialog("evaluate")) {
            ComplaintDialog complaintDialog = ComplaintDialog.newInstance();
            // Ratings and text go straight to ReuseAiClassApi.saveServiceEvaluate.
            complaintDialog.bindData(feedbackBean, new ComplaintDialog.EvaluationListener() {
                @Override
                public void evaluationClick(int service, int teacher, int hand, String feedback) {
                    ReuseAiClassApi.saveServiceEvaluate(service, teacher, hand, feedback);
                }
            }).show(getSupportFragmentManager(), "");
        } else {
            ViewClickHelper.delay(TimeUnit.SECONDS, 1, null, new DelayCallback() {
                @Override
                public void onDelay(Long aLong) {
                    if (!isDestroyed()) showServiceFeedbackDialog(feedbackBean);
                }
            });
        }
    }

    @Override
    public void showExtensionEntrance(boolean isShow) {
        // Status 1 when shown, 0 otherwise; handleMyServiceDate places it after any
        // exclusive-privilege head.
        ExtensionEntranceNew ene = new ExtensionEntranceNew();
        ene.setStatus(isShow ? 1 : 0);
        handleMyServiceDate(2, ene);
    }

    @Override
    public void showNewNoticeDialog(NoticeBean noticeBean) {
        // Built now but shown later by HandlerNoticeDialog once the gate opens. The author is
        // filled only when the notice's user has a username, and the create time appears as
        // separate date and time strings.
        dialog = NoticeDialog.create(true, true, Gravity.CENTER);
        String author = "";
        if (noticeBean.getUser() != null && CommonUtils2.hasText(noticeBean.getUser().getUsername())) {
            author = noticeBean.getUser().getUsername();
        }
        noticeId = noticeBean.getId();
        // Closing reopens the gate, drops the pending dialog and resets the presenter's notice
        // state.
        dialog.setCloseListener(new BaseClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isAbleShowDialog = true;//弹框关闭后,flag标识可以继续弹框
                dialog = null;//置空公告弹框
                presenter.resetNoticeState();
            }
        }).setSecondInfo(author, DateUtils2.formatTime(noticeBean.getCreateTime(),
                "yyyy.MM.dd"), DateUtils2.formatTime(noticeBean.getCreateTime(), "HH:mm:ss"))
                .setTitleText("班级公告").setReplaceListener(new BaseClickListener() {
            @Override
            public void onClick(View v) {
                UrlHostHelper.jumpToNoticeDetail(CourseHomeActivity.this, noticeId + "", UserSession.getUserId() + "", presenter.getClassId() + "");
            }
        });
        // Notices without text show the link to the detail page instead.
        if (CommonUtils2.hasText(noticeBean.getNotice())) {
            dialog.setContent(noticeBean.getNotice());
        } else {
            dialog.setShowReplace(true);
        }

        // Any dismissal records the "notice" tag and reopens the gate.
        dialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                presenter.setDialogTag("notice");
                isAbleShowDialog = true;//关闭后,flag标识可以继续弹框
            }
        });
        //显示
        HandlerNoticeDialog();
    }

    @Override
    public void showWxBindDialog() {
        // The bind popup is retried every second until nothing else is showing and the
        // "privilege_ed" tag allows it, or until the page is destroyed.
        if (isAbleShowDialog && presenter.ableShowDialog("privilege_ed")) {
            handleWxBindDialog(true);
        } else {
            ViewClickHelper.delay(TimeUnit.SECONDS, 1, null, new DelayCallback() {
                @Override
                public void onDelay(Long aLong) {
                    if (!isDestroyed()) showWxBindDialog();
                }
            });
        }
    }

    @Override
    public void showWxUnbindDialog() {
        // The unbind popup is attempted only while firstShowUnBindWx is set, and is retried every
        // second like the bind popup while the page lives.
        if (firstShowUnBindWx) {
            if (isAbleShowDialog && presenter.ableShowDialog("privilege_un")) {
                handleWxUnBindDialog(true, null);
            } else {
                ViewClickHelper.delay(TimeUnit.SECONDS, 1, null, new DelayCallback() {
                    @Override
                    public void onDelay(Long aLong) {
                        if (!isDestroyed()) showWxUnbindDialog();
                    }
                });
            }
        }
    }

    @Override
    public void showWxBindEntrance() {
        // Ensures the exclusive-privilege entry heads the service list.
        handleMyServiceDate(1, null);
    }

    @Override
    public void showExtensionDialog() {
        // Waits on AppManager's global dialog flag: shows when no other tracked dialog is up and
        // tells AppManager about show and dismiss; otherwise retries after a second, keeping the
        // latest delay's Disposable so onDestroy can cancel it.
        if (!AppManager.getInstance().isDialogShowing()) {
            //显示
            BaseDialogHelper myKnowDialog = MyKnowDialog.Companion.getInstance(false, false, Gravity.CENTER).setDelayTime(presenter.getCoursePastTime());
            myKnowDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    AppManager.getInstance().onDialogDismiss();
                }
            });
            myKnowDialog.show(getSupportFragmentManager(), "");
            AppManager.getInstance().onDialogShow();
            return;
        }
        ViewClickHelper.delay(TimeUnit.SECONDS, 1, new ViewClickHelper.DelayDisposableListener() {
            @Override
            public void getDisposable(Disposable dis) {
                disposable = dis;
            }
        }, new DelayCallback() {
            @Override
            public void onDelay(Long aLong) {
                showExtensionDialog();
            }
        });
    }

    @Override
    public void showSwitchClassIcon() {
        // After changeRecyclerView the switch-class entry is held by the adapter and may also
        // remain in the list, so both places get the icon; the adapter's one only when
        // judgeSwitchTip allows.
        if (adapter.getSwitchClassNew() != null && presenter.judgeSwitchTip())
            adapter.getSwitchClassNew().setRightIcon(true);
        for (AbsServiceNew next : (List<AbsServiceNew>) (List) allData.get(getTypeIndex("service") + 1)) {
            if ("change".equals(next.getAlias())) {
                SwitchClassNew delect = (SwitchClassNew) next;
                delect.setRightIcon(true);
                break;
            }
        }
        rlv_course_home.post(new Runnable() {
            @Override
            public void run() {
                changeRecyclerView(1, "service");
            }
        });
    }

    @Override
    public void showShareLoading() {
        // Created once and reused for later loads.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog();
            progressDialog.setBackCancelable(true);
            progressDialog.setTitleText("加载中...");
        }
        progressDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void hideShareLoading() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * The Disposable is not kept.
     */
    @Override
    public void onShareSubscribe(Disposable disposable) {
    }

    @Override
    public void showLivingRedDialog(ArrayList<String> title) {
        // An empty title list is treated as a network failure.
        if (CommonUtils2.isNotEmpty(title)) {
            BaseDialogHelper dialog = CourseLivingRedDialog.newInstance(true, false, Gravity.CENTER).setTitles(title);
            dialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    AppManager.getInstance().onDialogDismiss();
                }
            });
            dialog.show(getSupportFragmentManager(), "");
            AppManager.getInstance().onDialogShow();
        } else {
            ToastHelper.showToast(getString(R.string.net_error_tip));
        }
    }

    @Override
    public void onDestroy() {
        // Releases the presenter, cancels the pending extension-dialog retry and clears queued
        // scrolls from smoothHandler.
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        //处理handler释放问题
        if (smoothHandler != null) {
            smoothHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void resetBanner() {
        // An empty banner answer leaves the list unchanged.
        if (CommonUtils2.isNotEmpty(presenter.getBannerEntities())) {
            changeRecyclerView(1, "banner");
        }
    }

    @Override
    public void resetTcp() {
        // An empty agreement answer leaves the list and the fourth tab unchanged.
        if (CommonUtils2.isNotEmpty(presenter.getTcpBeans())) {
            changeRecyclerView(1, "tcp");
        }
    }

    @Override
    public void resetTitleTip() {
        // Tip click handlers are attached only when the presenter has more to show, and removed
        // with null otherwise.
        tv_title_tip.setText(presenter.getCourseTip());
        if (presenter.isShowMore()) {
            iv_title_tip.setVisibility(View.VISIBLE);
            ViewClickHelper.setClick(tv_title_tip, this);
            ViewClickHelper.setClick(iv_title_tip, this);
        } else {
            iv_title_tip.setVisibility(View.GONE);
            ViewClickHelper.setClick(tv_title_tip, null);
            ViewClickHelper.setClick(iv_title_tip, null);
        }
    }

    @Override
    public void getOtherDialogData() {
        // The bind and unbind panels are requested only when AiClassFrameHelper enables them, the
        // presenter does not rule them out and the class type is not 3; otherwise both privilege
        // tags are set. Feedback is requested in every case.
        if (AiClassFrameHelper.getInstance().isShow518WXGZH() && !presenter.isNoNeedWxDialogByNet() && presenter.getClassListBean().getType() != 3) {
            if (isRemoveDialogTag) {
                isRemoveDialogTag = false;
                presenter.removeDialogTag("privilege_ed");
            }
            presenter.getProUpParam();
        } else {
            presenter.setDialogTag("privilege_un");
            presenter.setDialogTag("privilege_ed");
        }
        presenter.getServiceFeedback();
    }

    @Override
    public void resetPdf(int type) {
        // Redraws the mock row for type 2 or the dialogue row for type 6 when a download record
        // exists.
        switch (type) {
            case 2:
                if (presenter.getTextDownBean(2) != null)
                    changeRecyclerView(2, "mock");
                break;
            case 6:
                if (presenter.getTextDownBean(6) != null)
                    changeRecyclerView(2, "teacherDialogue");
                break;
        }
    }

    private void startDownLoadPdf(final MockExamBean mockExamBean) {
        // Downloads the mock PDF as download type 2 with class and class-type details; on success
        // the presenter re-reads type 2.
        CourseDownloadHelper.downloadCourseware(this, mockExamBean.getId(), mockExamBean.getName(), mockExamBean.getPptUrl(), mockExamBean.getName(), mockExamBean.getId(), presenter.getClassListBean().
                getClassTypeTitle(), presenter.getClassListBean().getClassNo(), presenter.getClassListBean().getClassTypeCoverAppUrl(),
                presenter.getClassListBean().getClassTypeId(), mockExamBean.getClassId(), null, 2, new DownloadCallback() {
            @Override
            public void onSuccess(TextDownTaskInfo textDownTaskInfo) {
                presenter.initCourseware(2);
            }
        });
    }

    /**
     * One-shot guards for handleFirstDialog steps 1, 2, 4, 5 and 6, reset on every row tap;
     * onlyOnce guards step 0 for the page's lifetime.
     */
    private boolean firstD, secondD, threeD, fourD, fiveD, onlyOnce;
    /**
     * Saved per class student in SharePreHelper; while true, messages are not requested on resume
     * or at step 0.
     */
    private boolean isFirstDialog;

    /**
     * Presenter-driven popup steps. Step 0 fetches messages once; steps 1, 2 and 4 to 6 each show
     * their tip at most once until the next row tap; step 3 refetches the roll-fill value every
     * time. Steps 5 and 6 show the same insurance tip under separate guards.
     */
    @Override
    public void handleFirstDialog(int index) {
        switch (index) {
            case 0:
                if (!isFirstDialog && !onlyOnce) {
                    onlyOnce = true;
                    presenter.getMsgByNet();
                }
                break;
            case 1:
                //开课提示弹框
                if (!firstD) {
                    firstD = true;
                    ClassListFiltHelper.getInstance().showClassOpenTip(this, presenter.getClassStudentId(), getSupportFragmentManager());
                }
                break;
            case 2:
                if (!secondD) {
                    secondD = true;
                    ClassListFiltHelper.getInstance().showRollCardTip(this, getSupportFragmentManager());
                }
                break;
            case 3:
                presenter.getRollFillByNet();
                break;
            case 4:
                //签约协议
                if (!threeD) {
                    threeD = true;
                    ClassListFiltHelper.getInstance().showXieYiTip(this, presenter.getClassId(), presenter.getClassListBean().getOrderId(), presenter.getClassStudentId(),
                            getSupportFragmentManager());
                }
                break;
            case 5:
                if (!fourD)
                    fourD = true;
                else
                    break;
                ClassListFiltHelper.getInstance().showBaoXianTip(this, presenter.getClassId(), presenter.getClassListBean().getOrderId(), presenter.getClassStudentId(),
                        getSupportFragmentManager());
                break;
            case 6:
                //保险
                if (!fiveD)
                    fiveD = true;
                else
                    break;
                ClassListFiltHelper.getInstance().showBaoXianTip(this, presenter.getClassId(), presenter.getClassListBean().getOrderId(), presenter.getClassStudentId(),
                        getSupportFragmentManager());
                break;
        }
    }

    /**
     * Routes an insurance answer; null means a network problem. With insureStatus 0,
     * dataProcessStatus 0 or 1 opens ServiceStatusActivity with the matching wait message and any
     * other value stops. Otherwise insure type 2 opens the upgrade web page, showStatus 0 opens
     * InsureOffActivity, and insure type 1 leads to the signing tip when unsigned, the 24-hour
     * status page when dataProcessStatus is 1, OtherAppTipDialog when the app type is not 1, or
     * the detail screen built by IntentFactory.
     */
    @Override
    public void jumpInsurance(InsuranceBean insuranceBean) {
        if (insuranceBean == null) {
            ToastHelper.showToast("网络不给力，请检查网络设置");
            return;
        }
        Intent intent = new Intent(CourseHomeActivity.this, ServiceStatusActivity.class);
        if (insuranceBean.getInsureStatus() == 0) {
            if (insuranceBean.getDataProcessStatus() == 0) {
                intent.putExtra("content", "保险数据生成中，预计10个工作日完成");
            } else if (insuranceBean.getDataProcessStatus() == 1) {
                intent.putExtra("content", "保险数据生成中，预计24小时完成");
            } else {
                return;
            }
            intent.putExtra("classListBean", presenter.getClassListBean());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            if (insuranceBean.getInsureType() == 2) {
                UrlHostHelper.jumpToUpInsurance(CourseHomeActivity.this, presenter.getClassId() + "", presenter.getClassListBean().getOrderId() + "",
                        presenter.getClassStudentId() + "", presenter.getCourseSkuId() + "", presenter.getClassListBean().getHasService());

                return;
            } else {
                //未开通保险
                if (insuranceBean.getShowStatus() == 0) {
                    intent = new Intent(CourseHomeActivity.this, InsureOffActivity.class);
                } else {
                    if (insuranceBean.getInsureType() == 1) {
                        if (insuranceBean.getSignStatus() == 0) {
                            ClassListFiltHelper.getInstance().showBaoXianTip(CourseHomeActivity.this, presenter.getClassId(), presenter.getClassListBean().getOrderId(), presenter.getClassStudentId()
                                    , getSupportFragmentManager());
                            return;
                        } else if (insuranceBean.getInsureStatus() != 0) {
                            if (insuranceBean.getDataProcessStatus() == 1) {
                                intent.putExtra("content", "保险数据生成中，预计24小时完成");
                                intent.putExtra("classListBean", presenter.getClassListBean());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            } else if (AppInfo2.getAppType() != 1) {
                                OtherAppTipDialog.create(true, true, Gravity.CENTER).show(getSupportFragmentManager(), "");
                                return;
                            } else {
                                intent = IntentFactory.createIntent(61552, null);
                                intent.putExtra("projectType", 1);
                                intent.putExtra("classType", presenter.getClassType());
                                intent.putExtra("insureId", insuranceBean.getInsureId());
                                intent.putExtra("periodId", insuranceBean.getPeriodId());
                                intent.putExtra("skuId", presenter.getCourseSkuId());
                                intent.putExtra("classStudentId", presenter.getClassStudentId());
                                intent.putExtra("classId", presenter.getClassId());
                                intent.putExtra("claimStatus", insuranceBean.getClaimStatus());
                                intent.putExtra("classListBean", presenter.getClassListBean());
                            }
                        } else {
                            intent.putExtra("content", "保险数据生成中，预计10个工作日完成");
                            intent.putExtra("classListBean", presenter.getClassListBean());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                    } else {
                        return;
                    }
                }
            }
        }
        startActivity(intent);
    }
}
