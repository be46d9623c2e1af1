/*
 * Runs the home screen: a TabLayout whose section switching is handed to MainPresenter, plus a
 * floating course-notice label placed over the third visible tab. Intent extras injected by
 * ARouter pick the first tab, trigger a registration report once per process, and carry a poster
 * jump that is opened after materials load. EventBus subscribers, registered in initView and
 * unregistered in onDestroy, pass login, SKU, tab, notice and booking events on to presenter calls
 * and to shared fields such as courseNoticeParam, publicClass, classList and classBook. The tab at
 * index 3 starts hidden, and loadTeachMaterials shows or hides it on startup and after each SKU
 * switch, recomputing the notice margin each time. Lifecycle callbacks also start the SDKs, pair
 * analytics session calls and count starts for the notification dialog.
 */
package com.evdanix.ssx.app_ssx.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import appconfig.AppConfigManager;

import channel.ChannelUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.duia.courses.model.BroadCastEvent;
import com.android.duia.courses.uitls.CourseNoticeUtil;
import com.android.duia.courses.uitls.PrefUtils;
import com.bytedance.applog.AppLog;
import com.evdanix.ai_class.hepler.LivingVodHelperProxy;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean;
import com.evdanix.puwmanager.newuserwelfare.bean.OnClickNewUserWelfareEvent;
import com.evdanix.ssx.app_ssx.ConsultNavigator;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.app_ssx.ui.LearningPlannerGuideActivity;
import com.evdanix.ssx.app_ssx.ui.dialog.NoticePermissionDialog;
import com.evdanix.ssx.app_ssx.utils.FocusOnLearningPlannerUtils;
import com.evdanix.ssx.app_ssx.utils.StartupManager;
import com.evdanix.ssx.app_ssx.viewmodel.SSXHomeVM;
import com.evdanix.ssx.app_ssx.viewmodel.SSXUserInfoVM;
import com.evdanix.ssx.lib_common.http.HttpObserver;
import com.evdanix.ssx.lib_common.ssx.ConsultConstants;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.ssx.bean.PubicClassBean;
import com.evdanix.ssx.lib_common.ui.base.BaseActivity;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.ConfigHelper;
import com.evdanix.ssx.lib_common.utils.DimenUtils;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.ssx.lib_common.utils.ImageUrlUtils;
import com.evdanix.ssx.lib_common.utils.NotificationUtils;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import config.ConfigManager;

import event.SkuChangeEvent2;

import events.BookPaySuccessEvent;
import events.ClassBookEvent;
import events.CourseNoticeEvent;
import events.LoginEvent;
import events.MaterialLoadEvent;
import events.RedPointEvent;
import events.RefreshEvent;
import events.SubjectSelectedEvent;
import events.SwitchFragmentEvent;

import homepage.MainPresenter;
import homepage.MainPresenterImpl;
import homepage.MainView;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import jsbridge.JsReloadListener;

import loginconfig.LoginConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import popup.AppManager;

import publicclass.PublicClassNavigator;

import prefs.SharedPrefsHelper;

import session.UserSession;
import sku.SkuHelper2;

import utils.SelectionBuilder;
import utils.ToastUtils;

/**
 * 首页
 */
@Route(path = "/ssx/main/SSXMainNewActivity")
public class SSXMainActivity extends BaseActivity implements MainView, TabLayout.OnTabSelectedListener,
        View.OnClickListener {
    /**
     * This flag is static, so it outlives the activity instance: the entryType 1 registration
     * report is sent at most once per process, even if the activity is recreated or reinjected
     * with the same extra.
     */
    private static boolean entryHandled = false;


    public TabLayout tabLayout;

    RelativeLayout tabContent;

    TextView noticeText;
    MainPresenter presenter;
    SSXUserInfoVM userInfoViewModel;//用户信息vm
    SSXHomeVM homeViewModel;//首页vm
    private String channel;
    /**
     * Time in ms of the last back press that showed the exit toast. Because it starts at 0, the
     * first press always toasts.
     */
    long lastBackPressTime;

    /**
     * Filled by ARouter.inject from the extra of the same name. The value 1 triggers the one-time
     * registration report in initView.
     */
    @Autowired(name = "extra_entry_type")
    public int entryType;

    /**
     * Tab requested by the caller. In initView, 1 goes through presenter.selectSecondTab and 2
     * selects index 2; onNewIntent also accepts 3.
     */
    @Autowired(name = "extra_select_index")
    public int selectIndex;

    /**
     * Opened once the materials list loads non-empty, then set to null so a later reload does not
     * open it again.
     */
    @Autowired(name = "extra_poster_jump_param")
    public String posterJumpParam;


    /**
     * Last ClassBookEvent received, kept so that the notification permission result can book that
     * class.
     */
    private ClassBookEvent classBook;
    /**
     * Parameter of the current course notice, expected as &-separated fields whose second field is
     * a number. Only onSSXCourseNotice writes it.
     */
    private String courseNoticeParam = "";
    /**
     * Set together with classList from the latest CourseNoticeEvent. openCourseNotice prefers this
     * field and falls back to classList.
     */
    private PubicClassBean publicClass;
    private ClassListBean classList;

    @Override
    protected int getLayoutId() {
        return R.layout.ssx_layout_home_content;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.transparent);
        AppManager.getInstance().setDelay(3000L);
        // Injection fills entryType, selectIndex and posterJumpParam from the launching Intent,
        // and every read of them below depends on it having run first.
        ARouter.getInstance().inject(this);

        channel = ChannelUtils.getChannel(getApplicationContext());
        tabLayout = findViewById(R.id.tl_ssx_tabs);
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setTabRippleColorResource(R.color.white);
        tabContent = findViewById(R.id.rl_main_tab_content);

        noticeText = findViewById(R.id.ssx_tv_notice_content);
        noticeText.setOnClickListener(this);

        presenter = new MainPresenterImpl();
        presenter.attachView(this, this);
        // The tabs must exist before index 0 is selected and index 3 is hidden. The notice margin
        // is then computed from the tabs still visible.
        presenter.initTabs(tabLayout);
        tabLayout.getTabAt(0).select();
        hideTab(3);
        updateNoticeMargin();
        // Subscribers can fire from here on. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        Log.d("ENTRY_TYPE_LOGIN", "" + entryType);
        // With entryType 1 the report fires once. Resetting entryType to 0 and setting the static
        // flag stop a recreated or reinjected activity from reporting again.
        if (1 == entryType) {
            if (!entryHandled) {
                entryType = 0;
                entryHandled = true;
                LoginHelper.reportRegister(this, ChannelHelper2.getSkuId(this), "other", "r_ydyzc_otherregister");
            }
        }
        // Because the counter is reset here, the first onResume raises it to 1 and the second to
        // 2, which is the count checkNoticePermission looks for.
        ChannelHelper2.setStartCount(this, 0);
        userInfoViewModel = ViewModelProviders.of(this).get(SSXUserInfoVM.class);
        homeViewModel = ViewModelProviders.of(this).get(SSXHomeVM.class);
        // The Materials tab, hidden above, shows once the SKU's books load.
        loadTeachMaterials();

        GlobalDataManager.getInstance().setReloadCallback(new GlobalDataManager.ReloadCallback() {
            @Override
            public void onReload(Context context, JsReloadListener jsReloadListener) {
            }
        });

        if (selectIndex == 1) {
            presenter.selectSecondTab();
        } else if (selectIndex == 2) {
            tabLayout.getTabAt(2).select();
        }
        // SDK startup runs again from handlePermissionsResult when the storage request code comes
        // back.
        initSdks();
        showPlannerDialog();

        if (UserSession.isLogin()) {
            MobclickAgent.onProfileSignIn("" + UserSession.getUserId());
        }
    }

    /**
     * handlePermissionsResult uses these two codes to tell the results apart: the storage code
     * reruns initSdks, and the notification code books the stored classBook.
     */
    private static final int storagePermissionRequestCode = 1114384;

    private static final int notificationPermissionRequestCode = 1114385;

    @Override
    public void requestNotificationPermission() {
        // Runtime permission requests exist only from API 23 (M). On older versions nothing is
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {};
            PermissionHelper.request(this, permissions, notificationPermissionRequestCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        SkuHelper2.updateSku(this, ChannelHelper2.getSkuId(this));
        AppManager.getInstance().resume();
        // AppLog session tracking runs only for one channel value, and onPause makes the same
        // check.
        if (!SelectionBuilder.isEmpty(channel)) {
            if (channel.equals("douyin")) {
                AppLog.onResume(this);
            }
        }
        presenter.resume();
        ConfigHelper.getInstance().inBackground = false;

        // User data is checked at most once per day for the logged-in user id, as decided by
        // hasCheckedToday.
        if (LoginHelper.isLogin() && !ChannelHelper2.hasCheckedToday(getApplicationContext(), LoginHelper.getUserId())) {
            presenter.checkUserData();
        }
        // If the presenter's current position differs from the selected tab, the tab at that
        // position is selected, which runs onTabSelected again.
        if (tabLayout.getSelectedTabPosition() != presenter.getCurrentPosition()) {
            tabLayout.getTabAt(presenter.getCurrentPosition()).select();
        }

        ChannelHelper2.updateSkuTag(getContext(), SkuHelper2.getSkuTag(getContext(), ChannelHelper2.getSkuId(this)));
        // Each resume adds one. With the reset in initView, the second resume of this instance
        // reaches 2.
        ChannelHelper2.setStartCount(this, ChannelHelper2.getStartCount(this) + 1);
        checkNoticePermission(this);
    }

    /**
     * Shows NoticePermissionDialog only when all of these hold: popups are not suppressed,
     * notifications are disabled, the dialog is not yet recorded as shown, and either this is the
     * second counted start or isNoticeDialogDue returns true. Example with notifications off on a
     * fresh launch: the first resume counts 1 and shows nothing; the second counts 2, records the
     * dialog as shown and hands it to AppManager with 5000.
     */
    private void checkNoticePermission(AppCompatActivity activity) {
        boolean enabled = NotificationUtils.isEnabled(activity);
        if (!LoginHelper.hidePopups) {
            if (!enabled && !ChannelHelper2.isNoticeDialogShown(activity)) {
                int startCount = ChannelHelper2.getStartCount(activity);
                if (startCount == 2 || ChannelHelper2.isNoticeDialogDue(activity)) {
                    ChannelHelper2.markNoticeDialogShown(activity);
                    NoticePermissionDialog noticePermission = new NoticePermissionDialog();
                    AppManager.getInstance().showDialog(activity.getSupportFragmentManager(), noticePermission, NoticePermissionDialog.class.getSimpleName(), 5000);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to PermissionHelper together with this activity;
        // handlePermissionsResult does the actual handling.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    // 权限请求结果的实际处理
    final void handlePermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super runs here rather than in onRequestPermissionsResult, so it is reached only through
        // this method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == storagePermissionRequestCode) {
            // The grant time is saved before initSdks runs again.
            LoginHelper.savePermissionTime(getApplicationContext(), System.currentTimeMillis());
            initSdks();
        } else if (requestCode == notificationPermissionRequestCode) {
            presenter.bookClass(classBook, true);
        }
    }

    public Context getContext() {
        return this;
    }

    @SuppressLint("CheckResult")
    private void loadTeachMaterials() {
        // Requests the materials list for the current SKU, passing 1 and 1 as the other arguments.
        // Every outcome ends in refreshNoticeLayout, because showing or hiding the tab at index 3
        // changes the visible tab count that the notice margin uses.
        homeViewModel.getMaterialBookList(ChannelHelper2.getSkuId(this), 1, 1).subscribe(new HttpObserver<>(teachMaterialVo -> {

            // A null response, a null result and an empty list all count as no materials: the tab
            // is hidden and MaterialLoadEvent(false) is posted.
            if (teachMaterialVo == null || teachMaterialVo.getResult() == null || teachMaterialVo.getResult().size() == 0) {
                hideTabOf(SSXMainActivity.this, 3);
                EventBus.getDefault().post(new MaterialLoadEvent(false));
                SSXMainActivity.refreshNoticeLayout(this);
            } else {
                showTabOf(SSXMainActivity.this, 3);
                EventBus.getDefault().post(new MaterialLoadEvent(true));
                SSXMainActivity.refreshNoticeLayout(this);
                // The poster jump waits for a non-empty list. With no materials it stays pending
                // until a later successful load, such as after a SKU switch.
                if (CommonUtils2.isNotEmpty(posterJumpParam)) {
                    ConsultNavigator.openPosterJump(this, posterJumpParam);
                    posterJumpParam = null;
                }
            }
        }, throwable -> {
            // A failed request is handled exactly like an empty list.
            hideTabOf(SSXMainActivity.this, 3);
            EventBus.getDefault().post(new MaterialLoadEvent(false));
            SSXMainActivity.refreshNoticeLayout(this);
        }));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginEvent(LoginEvent event) {
        if (2 == event.getType()) {
            if (noticeText.getVisibility() == View.VISIBLE) {
                noticeText.setVisibility(View.GONE);
            }
        } else if (1 == event.getType() && LoginConfig.isRegisterLogin) {
            LearningPlannerGuideActivity.Companion.jumpActivity(this);
            Log.e("unlock", "LOGIN_IN & is_register_login");
            showPlannerDialog();
        } else if (1 == event.getType()) {
            Log.e("unlock", "LOGIN_IN");
            showPlannerDialog();
        }
    }

    /**
     * Runs in this order: GlobalDataManager init, its services, StartupManager, then
     * presenter.init. It is called from initView and again after the storage permission result, so
     * each step can run more than once per activity.
     */
    private void initSdks() {
        GlobalDataManager.getInstance().init(this, getApplication());
        GlobalDataManager.getInstance().initServices(getApplication());
        StartupManager.getInstance().start();

        presenter.init();
    }

    @Subscribe
    public void onRefresh(RefreshEvent refreshEvent) {
        presenter.refresh();
    }

    /**
     * Needs the planner to be enabled and a user to be logged in, and does nothing when hidePopups
     * is set. The per-day start number picks the keys: 1 uses the Pop_up10 pair; 2 uses the
     * Pop_up6 pair unless the config value Pop_up6_page is "false"; any other number passes empty
     * keys.
     */
    private void showPlannerDialog() {
        if (LoginHelper.isPlannerEnabled(SSXMainActivity.this) && LoginHelper.isLogin()) {
            if (LoginHelper.hidePopups) return;
            int i = ChannelHelper2.getDailyStartNumber(SSXMainActivity.this, String.valueOf(LoginHelper.getUserId()));
            Log.e("unlock", "EveryDayStartNumber：" + i);
            if (i == 1) {
                FocusOnLearningPlannerUtils.INSTANCE.showDialog(SSXMainActivity.this, "Pop_up10_pv", "Pop_up10_button");
            } else if (i == 2) {
                if (!"false".equals(ConfigManager.getInstance().getValue(SSXMainActivity.this, "Pop_up6_page"))) {
                    FocusOnLearningPlannerUtils.INSTANCE.showDialog(SSXMainActivity.this, "Pop_up6_pv", "Pop_up6_button");
                }
            } else FocusOnLearningPlannerUtils.INSTANCE.showDialog(SSXMainActivity.this, "", "");
        }
    }

    /**
     * Called inside the course extra-info callback, so it returns the classList current when the
     * response arrives, not the one current when the request was sent.
     */
    private ClassListBean getClassList() {
        return classList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkuOffline(SubjectSelectedEvent event) {
        // Formats the text with Locale.CHINA, filling in the offline SKU name and then the
        // suggested other SKU name.
        String msg = String.format(Locale.CHINA, getString(R.string.sku_offline_plz_learn_other), event.getSkuName(), event.getOtherSkuName());
        ToastUtils.show(getApplicationContext(), msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppManager.getInstance().pause();
        // Matches the channel check in onResume so the AppLog pause pairs with its resume.
        if (!SelectionBuilder.isEmpty(channel)) {
            if (channel.equals("douyin")) {
                AppLog.onPause(this);
            }
        }
    }

    /**
     * Priority 1 makes EventBus deliver this event before subscribers with the default priority.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onNewUserWelfare(OnClickNewUserWelfareEvent event) {
        // Records in the "ssx_main" prefs that the new-user welfare dialog was shown, then opens
        // the consultation screen with the welfare keys.
        SharedPrefsHelper.putBoolean(SSXMainActivity.this, "ssx_main", "newUserWelfareDialogFragmenntShowed", true);
        ConsultNavigator.openConsult(getApplicationContext(), "home_page", "c_t_welfare", ConsultConstants.sceneParam, "c_t_welfare");
    }


    /**
     * 返回键监听,双击退出
     */
    @Override
    public void onBackPressed() {
        // Example: a first press at 10000 ms toasts and is stored. A press at 11500 ms (1500 ≤
        // 2000) ends the process with System.exit(0), while a press at 12500 ms toasts again and
        // starts a new window.
        long nowBackTime = System.currentTimeMillis();
        if (nowBackTime - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次退出" + AppConfigManager.getInstance().getAppName(), Toast.LENGTH_SHORT).show();
            lastBackPressTime = nowBackTime;
        } else {
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView. The presenter, the view model's disposables
        // and AppManager are released after it.
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        homeViewModel.clearDisposables();
        AppManager.getInstance().destroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent has to come before inject, because injection reads getIntent(); without it the
        // old extras would be injected again and posterJumpParam would keep its previous value.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        if (tabLayout == null) {
            return;
        }
        // Unlike initView, index 1 is selected directly rather than through
        // presenter.selectSecondTab. Any other value leaves the current tab as it is.
        if (selectIndex == 1) {
            tabLayout.getTabAt(1).select();
        } else if (selectIndex == 2) {
            tabLayout.getTabAt(2).select();
        } else if (selectIndex == 3) {
            tabLayout.getTabAt(3).select();
        }
    }

    // 标签选中事件处理,含数据统计
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab title goes to reportTabEvent, and the presenter gets the position only after the
        // notice handling below.
        reportTabEvent(tab.getText().toString());
        // Selecting the tab at index 2 while the notice is showing uses the notice up. The param
        // is added to a string set keyed by user and SKU, starting a new set when none is stored.
        // A non-empty param posts SwitchFragmentEvent(2, second field), so "x&7" gives 2 and 7.
        // The notice is then hidden and the course opened.
        if (tab.getPosition() == 2) {
            if (this.noticeText.getVisibility() == View.VISIBLE) {
                String courseNoticeKey = BroadCastEvent.Companion
                        .getCourseNoticeKey(LoginHelper.getUserId(), ChannelHelper2.getSkuId(this));
                Set<String> strings = PrefUtils.readStringSet(this, courseNoticeKey);
                if (strings == null) strings = new HashSet<>();
                strings.add(courseNoticeParam);
                PrefUtils.saveStringSet(this, courseNoticeKey, strings);
                if (!TextUtils.isEmpty(courseNoticeParam)) {
                    // The param needs a numeric second field; otherwise indexing split or parseInt
                    // throws.
                    String[] split = courseNoticeParam.split("&");
                    EventBus.getDefault().post(new SwitchFragmentEvent(2, Integer.parseInt(split[1])));
                }
                noticeText.setVisibility(View.GONE);
                openCourseNotice();
            }
        }
        presenter.onTabSelected(tab.getPosition(), tab);
    }

    /**
     * publicClass wins when both are set. Otherwise extra info for today's course is fetched, and
     * the response is handled this way: a null bean does nothing; an INTERVIEW_CLASS type (any
     * case) with bean type 2 only shows a toast; other interview classes open chapter living;
     * non-interview classes start playCourseLiving, with class chat on when getClassChat() is 1.
     */
    private void openCourseNotice() {
        if (null != this.publicClass) {
            PublicClassNavigator.open(this, this.publicClass);
        } else if (null != classList) {
            AiClassFrameHelper.getCourseExtraInfo(classList.getTodayCourseId(), classList.getClassStudentId(), classList.getClassTypeId(), new MVPModelCallbacks() {
                @Override
                public void onError(Throwable throwable) {
                    ToastHelper.show("");
                }

                @Override
                public void onException(BaseModel baseModel) {
                    ToastHelper.show("");
                }

                @Override
                public void onSuccess(Object o) {
                    CourseExtraInfoBean bean = (CourseExtraInfoBean) o;
                    if (bean == null) {
                        return;
                    }

                    if ("INTERVIEW_CLASS".equalsIgnoreCase(bean.getClassType())) {
                        if (bean.getType() == 2) {
                            ToastHelper.show("请到官网上课");
                        } else {
                            LivingVodHelperProxy.toMNChapterLiving(getClassList().getClassId(), getClassList().getTodayCourseId(), bean);
                        }
                    } else {

                        AiClassFrameHelper.playCourseLiving(
                                false,
                                0,
                                getClassList().getClassId(),
                                getClassList().getTodayCourseId(),
                                getClassList().getClassTypeTitle(),
                                bean.getScheduleChapterName(),
                                bean.getScheduleLectureName(),
                                bean.getStartTime(),
                                bean.getEndTime(),
                                String.valueOf(getClassList().getClassTypeId()),
                                getClassList().getClassChat() == 1,
                                getClassList().getRedpackNotice(),
                                bean.getType(),
                                bean,
                                getClassList().getSkuId());
                    }
                }
            });
        }
    }

    // 标签取消选中事件处理
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        presenter.onTabUnselected(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    // sku切换事件
    @Subscribe
    public void onSwitchSkuEvent(SkuChangeEvent2 skuChangeEvent) {
        Log.e("SSXMainActivity", "onSwitchSkuEvent event=" + skuChangeEvent);
        noticeText.setVisibility(View.GONE);
        // The old SKU is read before saveSku replaces it, so presenter.switchSku receives both the
        // new id and the previous one.
        int oldUserSku = ChannelHelper2.getSkuId(SSXMainActivity.this);
        // ConfigManager is cleared before the new SKU, its record id and its name are saved.
        ConfigManager.getInstance().clear(this);
        ChannelHelper2.saveSku(getApplicationContext(), skuChangeEvent.getSkuBean().getSku());
        ChannelHelper2.saveSkuRecordId(getApplicationContext(), skuChangeEvent.getSkuBean().getId());
        SkuHelper2.saveSkuName(getApplicationContext(), skuChangeEvent.getSkuBean().getSkuName());
        presenter.switchSku(skuChangeEvent.getSkuBean().getSku(), oldUserSku);

        // Tabs are reloaded before loadTeachMaterials, which then decides the tab at index 3 again
        // for the new SKU.
        presenter.reloadTabs();

        homeViewModel.getPublicClassList(ChannelHelper2.getSkuId(SSXMainActivity.this)).subscribe(new HttpObserver<>(publicClassBeans -> {

        }, throwable -> {

        }));
        ImageUrlUtils.getInstance().load(this.getApplication());
        //更新教材tab
        loadTeachMaterials();
    }

    // 切换到对应index的tab
    @Subscribe
    public void onSwitchTabEvent(SwitchFragmentEvent switchFragmentEvent) {
        // The tab at index 3 is selected only while it is visible. An out-of-range index gives a
        // null tab, and nothing happens.
        TabLayout.Tab tab = tabLayout.getTabAt(switchFragmentEvent.getIndex());
        if ((switchFragmentEvent.getIndex() != 3 || isTabVisible(3))) {
            if (tab != null) {
                // Selection is posted on the tab's view to run 200 ms later instead of happening
                // right away.
                tab.view.postDelayed(tab::select, 200);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Uses the notice up the same way as selecting the tab at index 2, except that
        // CourseNoticeUtil handles the click instead of the prefs string set.
        if (v.getId() == R.id.ssx_tv_notice_content) {
            CourseNoticeUtil.Companion.clickCourseNotice(this.courseNoticeParam, this);
            if (!TextUtils.isEmpty(courseNoticeParam)) {
                String[] split = courseNoticeParam.split("&");
                EventBus.getDefault().post(new SwitchFragmentEvent(2, Integer.parseInt(split[1])));
            }
            noticeText.setVisibility(View.GONE);
            openCourseNotice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unreanRedPoint(RedPointEvent redPointEvent) {
        presenter.updateRedPoint(redPointEvent);
    }

    /**
     * Tabs are hidden by view visibility rather than removed, so tab indices stay stable. An
     * out-of-range index is ignored.
     */
    private void showTab(int tabId) {
        TabLayout.Tab tab = tabLayout.getTabAt(tabId);
        if (tab == null) return;
        tab.view.setVisibility(View.VISIBLE);
    }

    private void hideTab(int tabId) {
        TabLayout.Tab tab = tabLayout.getTabAt(tabId);
        if (tab == null) return;
        tab.view.setVisibility(View.GONE);
    }

    /**
     * An out-of-range index reports false.
     */
    private boolean isTabVisible(int tabId) {
        TabLayout.Tab tab = tabLayout.getTabAt(tabId);
        if (tab == null) return false;
        return tab.view.getVisibility() == View.VISIBLE;
    }

    /**
     * Maps the tab title to an analytics event name. When no branch matches, event stays null and
     * nothing is sent to MobclickAgent.
     */
    private void reportTabEvent(String text) {

        String event = null;
        if (text.equals("")) {
            event = "sy_tab";
        } else if (text.equals("")) {
            event = "sp_tab";
        } else if (text.equals("")) {
            event = "zb_tab";
        } else if (text.equals("")) {
            event = "jc_tab";
        } else if (text.equals("")) {
            event = "wd_tab";
        }
        if (event != null) MobclickAgent.onEvent(this, event);
    }

    // 按可见tab数量调整课程通知的位置
    private void updateNoticeMargin() {
        int visibleCount = 0;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab.view.getVisibility() == View.VISIBLE) visibleCount++;
        }
        int bottomMargin = DimenUtils.dp2px(42.0F);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) noticeText.getLayoutParams();
        // (1 << 30) - 1 is the largest value the 30-bit MeasureSpec size field holds, so AT_MOST
        // with it measures the label at its natural size.
        int widthspec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        int heightspec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        noticeText.measure(widthspec, heightspec);
        // Centres the label on the third visible tab slot: each slot is screenWidth / visibleCount
        // wide, and its centre lies 5 half-slots from the left. Example with screenWidth 1080, 5
        // visible tabs and a 200 px label: 1080 / 10 = 108, then ×5 = 540, minus 100 and 2 gives
        // 438. The integer division happens before the ×5.
        layoutParams.setMargins((DimenUtils.screenWidth / (2 * visibleCount)) * 5 - noticeText.getMeasuredWidth() / 2 - 2, 0, 0, bottomMargin);
        noticeText.setLayoutParams(layoutParams);

    }

    /**
     * Static helpers that the materials callback uses to reach the instance methods.
     */
    protected static void refreshNoticeLayout(SSXMainActivity mainActivity) {
        mainActivity.updateNoticeMargin();
    }

    protected static void showTabOf(SSXMainActivity mainActivity, int index) {
        mainActivity.showTab(index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookPaySuccess(BookPaySuccessEvent event) {
        presenter.onBookPaid();
    }

    protected static void hideTabOf(SSXMainActivity mainActivity, int index) {
        mainActivity.hideTab(index);
    }

    @Subscribe
    public void onClassBook(ClassBookEvent classBookEvent) {
        // Kept for handlePermissionsResult as well as handed to the presenter.
        this.classBook = classBookEvent;
        presenter.setClassBook(classBookEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSSXCourseNotice(CourseNoticeEvent courseNoticeEvent) {
        // Notices that arrive while the tab at index 1 is selected are dropped. Otherwise the
        // newest notice replaces the stored param, publicClass and classList, and its text is
        // shown.
        if (tabLayout.getSelectedTabPosition() != 1) {
            this.courseNoticeParam = courseNoticeEvent.getNoticeParam();
            this.publicClass = courseNoticeEvent.getPublicClass();
            this.classList = courseNoticeEvent.getClassList();
            this.noticeText.setVisibility(View.VISIBLE);
            this.noticeText.setText(courseNoticeEvent.getContent());
        }
    }

}
