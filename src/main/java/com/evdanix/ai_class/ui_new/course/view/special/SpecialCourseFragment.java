/*
 * Builds a course screen whose header holds a horizontal row of shortcut tiles, and turns
 * presenter results into dialogs, tile visibility and toolbar layout changes. initDataBeforeView
 * creates the presenter, getHeaderView inflates the header and builds the tiles, and
 * initDataAfterView starts the data and class-info requests. The presenter answers through the
 * SpecialCourseView callbacks (onClassInfo, onProUpParam, onMockEntryVisible, onUserReceiveToken).
 * Those callbacks store classShortInfo, proUpParam, userReceiveToken and mockEntryVisible, which
 * tile clicks read later. The needRefresh flag links the WeChat dialogs to onResume, so returning
 * to the screen reloads data.
 */
package com.evdanix.ai_class.ui_new.course.view.special;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.dialog.ClassExpireDateDialog;
import com.evdanix.ai_class.dialog.ShareLockDialog;
import com.evdanix.ai_class.dialog.SpecialClassBindWeChatDialog;
import com.evdanix.ai_class.dialog.SpecialClassBoundWeChatDialog;
import com.evdanix.ai_class.entity.ClassShortInfo;
import com.evdanix.ai_class.entity.ProUpParamBean;
import com.evdanix.ai_class.entity.ShareLockEntity;
import com.evdanix.ai_class.entity.UserReceiveTokenEntity;
import com.evdanix.ai_class.event.HandleDownShowEvent;
import com.evdanix.ai_class.event.ShareSaleLockEvent;
import com.evdanix.ai_class.event.ShareSaleLockViewEvent;
import com.evdanix.ai_class.hepler.SharePreHelper;
import com.evdanix.ai_class.hepler.UrlHostHelper;
import com.evdanix.ai_class.ui.textdown.ui.TextbookActivity;
import com.evdanix.ai_class.ui_new.course.view.base.ClassBaseFragment;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.TeacherInfoBean;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.helper.IntentFactory;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.StatisticsHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix.tool_core.utils.UrlUtils;
import com.github.florent37.expectanim.ExpectAnim;
import com.github.florent37.expectanim.core.Expectations;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import callback.DimensionCallback;
import contract.SpecialCourseView;
import contract.SpecialInteraction;
import network.NetworkUtils2;
import presenter.SpecialCoursePresenter;
import session.UserSession;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields used here but not declared, such as classBean, toolBar, topAppBar, shareTopLayout,
 * specialLeftView, specialRightView, colorDark, colorWhite and activity, must come from
 * ClassBaseFragment.
 */
public class SpecialCourseFragment extends ClassBaseFragment implements SpecialCourseView {
    private LinearLayout topItemLayout;
    private View topView;
    private View shareLockView;
    /**
     * Scrolled back to x = 0 before either WeChat dialog opens, so the tile row starts at its
     * first visible tile.
     */
    HorizontalScrollView topScrollView;


    /**
     * Set in onAttach. After a successful attach it is the host activity, but the other methods
     * still null-check it.
     */
    private SpecialInteraction activityInteraction;
    /**
     * Holds the latest result delivered to onClassInfo and stays null until then. The expire
     * dialog, the textbook share-lock extras and setAppBarExpanded all read it.
     */
    ClassShortInfo classShortInfo;
    /**
     * Holds the entity from onUserReceiveToken. While it is null, ShareSaleLock does nothing and
     * openTextbook sends no shareLock extra.
     */
    UserReceiveTokenEntity userReceiveToken;

    public SpecialCourseFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time if the host lacks the interface, so the cast below can't throw and
        // later calls never reach an unrelated host.
        if (activity instanceof SpecialInteraction) {
            activityInteraction = (SpecialInteraction) activity;
        } else {
            throw new IllegalArgumentException("activity must implements specialInteraction");
        }
    }

    private void showHeaderViews() {
        specialLeftView.setVisibility(View.VISIBLE);
        specialRightView.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only when the course type is 8; for any other type the toolbar height and share views
     * stay as they are. A null info is ignored. The method uses presenter and classBean, so it
     * must run after initDataBeforeView.
     */
    private void updateShareLock(ClassShortInfo info) {
        if (info == null) return;
        final int courseType = info.getClassCourseType();
        if (courseType == 8) {
            if (activityInteraction != null) {
                activityInteraction.setCourseType(8);
            }
            // userShare 0 selects the locked state: a 106dp toolbar, visible share views, and a
            // share-lock request for this class-student and user. Any other value shrinks the
            // toolbar to 46dp and hides both views.
            if (info.getUserShare() == 0) {
                toolBar.getLayoutParams().height = CommonUtils2.dp2px(106);
                shareLockView.setVisibility(View.VISIBLE);
                shareTopLayout.setVisibility(View.VISIBLE);
                presenter.loadShareLock(classBean.getClassStudentId(), (int) UserSession.getUserId());
            } else {
                toolBar.getLayoutParams().height = CommonUtils2.dp2px(46);
                shareLockView.setVisibility(View.GONE);
                shareTopLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the header tile row. Its tags drive onClick, setExclusivePrivilegeVisible and
     * onMockEntryVisible. The hard-coded child indices below depend on the order tiles are added
     * here.
     */
    private void initTopItems(View view) {
        topItemLayout = view.findViewById(R.id.ll_top_scroll_layout);
        topView = view.findViewById(R.id.view_top);
        shareLockView = view.findViewById(R.id.view_share_lock);
        topScrollView = view.findViewById(R.id.hsv_layout);
        List<TopItem> itemList = new ArrayList<>();
        itemList.add(new TopItem("模考入口", R.drawable.ai_special_course_mkds));
        itemList.add(new TopItem("专属特权", R.drawable.ai_exclusive_privilege));
        itemList.add(new TopItem("班级信息", R.drawable.ai_special_course_bjxx));
        itemList.add(new TopItem("投诉建议", R.drawable.ai_special_course_tsjy));
        itemList.add(new TopItem("电子教材", R.drawable.ai_special_course_dzjc));
        itemList.add(new TopItem("课程评价", R.drawable.ai_special_course_kepj));
        // The points tile is added only when the class's SKU qualifies, so the tile count is six
        // or seven.
        if (AiClassFrameHelper.getInstance().isSkuHasJF(classBean.getSkuId())) {
            itemList.add(new TopItem("积分中心", R.drawable.ai_special_course_jfzx));
        }
        LinearLayout.LayoutParams params;
        // Each tile gets 2/9 of the screen width minus 25dp, so four and a half tiles fill the
        // row. Example: a 1080px screen at density 3 gives (1080 − 75) × 2 / 9 = 2010 / 9, which
        // integer division truncates to 223px.
        final int width = (CommonUtils2.getScreenWidth() - CommonUtils2.dp2px(25)) * 2 / 9;
        for (int i = 0; i < itemList.size(); i++) {
            TopItem topItem = itemList.get(i);
            View itemView = LayoutInflater.from(activity).inflate(R.layout.ai_special_top_item_layout, null);
            final ImageView icon = itemView.findViewById(R.id.iv_top_item);
            final TextView title = itemView.findViewById(R.id.tv_top_item);
            icon.setImageResource(topItem.getIconRes());
            title.setText(topItem.getTitle());
            // The title doubles as the view tag, and onClick and the visibility lookups match on
            // it. The titles must stay unique and identical to the literals used there.
            itemView.setTag(topItem.getTitle());
            // The fragment itself handles the click, so every tile ends up in onClick.
            ViewClickHelper.setOnClickListener(itemView, this);
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Only the last tile gets a 25dp right margin. Together with the trailing spacer added
            // below, this leaves extra room at the end of the scroll.
            if (i == itemList.size() - 1) {
                params.rightMargin = CommonUtils2.dp2px(25);
            }
            params.width = width;
            topItemLayout.addView(itemView, params);

        }

        //末尾留白
        View itemView = new View(activity);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.width = CommonUtils2.dp2px(25);
        topItemLayout.addView(itemView, params);

        //隐藏模考入口和专属特权图标
        topItemLayout.getChildAt(0).setVisibility(View.GONE);
        // Children 0 and 1 are the mock-entry and exclusive-privilege tiles, because they were
        // added first. They start hidden and only onMockEntryVisible and onProUpParam show them
        // again.
        topItemLayout.getChildAt(1).setVisibility(View.GONE);

        showHeaderViews();
    }

    /**
     * 是否显示专属特权图标
     */
    private void setExclusivePrivilegeVisible(int visible) {
        // Does nothing before getHeaderView has built the row. The scan keeps the last child whose
        // tag matches, and the argument must be a View visibility constant.
        if (topItemLayout == null) return;
        View viewItem = null;
        for (int i = 0; i < topItemLayout.getChildCount(); i++) {
            String tag = (String) topItemLayout.getChildAt(i).getTag();
            if ("专属特权".equals(tag)) {
                viewItem = topItemLayout.getChildAt(i);
            }
        }
        if (viewItem == null) return;
        viewItem.setVisibility(visible);
    }

    /**
     * getTitle returns an empty string for a null title, so a tile's tag is never null and onClick
     * won't skip it.
     */
    private class TopItem {
        private int iconRes;
        private String title;

        public TopItem(String title, int iconRes) {
            this.iconRes = iconRes;
            this.title = title;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }
    }

    /**
     * The last bean from onProUpParam. It is null until that callback runs, and until then a click
     * on the privilege tile does nothing.
     */
    ProUpParamBean proUpParam;
    /**
     * Both dialogs are created lazily and then reused, so each later show resets the animation
     * style and listener on the same instance.
     */
    SpecialClassBindWeChatDialog bindWeChatDialog;
    SpecialClassBoundWeChatDialog boundWeChatDialog;

    /**
     * The animation style depends on mockEntryVisible, using style2 when the mock tile is showing.
     * The bind listener only sets needRefresh, and the next onResume turns that into
     * presenter.refresh(). The teacher picture comes from the first teacherInfo entry, so the list
     * must not be empty.
     */
    private void showBindWeChatDialog() {
        topScrollView.scrollTo(0, 0);
        if (bindWeChatDialog == null)
            bindWeChatDialog = SpecialClassBindWeChatDialog.newInstance();
        if (mockEntryVisible) {
            bindWeChatDialog.setAnimStyle(R.style.exclusive_privilege_anim_style2);
        } else {
            bindWeChatDialog.setAnimStyle(R.style.exclusive_privilege_anim_style);
        }
        bindWeChatDialog.setData(new SpecialClassBindWeChatDialog.OnWeChatBindListener() {
            @Override
            public void onBind() {
                needRefresh = true;
            }
        }, ((TeacherInfoBean) classBean.getTeacherInfo().get(0)).getTeacherPicUrl());
        bindWeChatDialog.show(getChildFragmentManager(), "");
    }

    /**
     * Follows the same steps as showBindWeChatDialog, including the same listener type and the
     * needRefresh side effect, but shows the already-bound dialog.
     */
    private void showBoundWeChatDialog() {
        topScrollView.scrollTo(0, 0);
        if (boundWeChatDialog == null)
            boundWeChatDialog = SpecialClassBoundWeChatDialog.newInstance();
        if (mockEntryVisible) {
            boundWeChatDialog.setAnimStyle(R.style.exclusive_privilege_anim_style2);
        } else {
            boundWeChatDialog.setAnimStyle(R.style.exclusive_privilege_anim_style);
        }
        boundWeChatDialog.setData(new SpecialClassBindWeChatDialog.OnWeChatBindListener() {
            @Override
            public void onBind() {
                needRefresh = true;
            }
        }, ((TeacherInfoBean) classBean.getTeacherInfo().get(0)).getTeacherPicUrl());
        boundWeChatDialog.show(getChildFragmentManager(), "");
    }

    /**
     * 班级到期
     */
    private void showClassExpireDialog() {
        // Returns silently until class info has arrived.
        if (classShortInfo == null) return;

        boolean isDiffClassEnd = false;
        // A class with hasAllCourseStatus 2 and a type other than 6 gets no live-class end line.
        // Example: status 2 with type 3 leaves durationStr empty; status 2 with type 6 still shows
        // it when classEnd > 0.
        if (classBean.getHasAllCourseStatus() == 2 && classBean.getType() != 6) {
            isDiffClassEnd = true;
        }
        String durationStr = "";
        // A classEnd of 0 or less also leaves durationStr empty, and the dialog receives that
        // empty string.
        if (!isDiffClassEnd && classShortInfo.getClassEnd() > 0) {
            String classEndTimeStr = DateUtils2.format(classShortInfo.getClassEnd());
            durationStr = "直播课至" + classEndTimeStr + "结课";
        }

        String serviceEndTimeStr = DateUtils2.format(classShortInfo.getClassStopTime());
        String providePeriodTimeStr = "服务期至" + serviceEndTimeStr;
        // allowGua 1 appends a second clause with the deadline after the service end date. Any
        // other value shows only the service end date.
        if (classShortInfo.getAllowGua() == 1) {
            providePeriodTimeStr += ",";
            String lateServiceTime = DateUtils2.format(classShortInfo.getDeadLine());
            providePeriodTimeStr += "到期符合条件可逐年延期至" + lateServiceTime;
        }
        // The class name is shown as the class type title and class number joined by a hyphen.
        String classNameStr = classShortInfo.getClassTypeTitle() + "-" + classShortInfo.getClassNo();
        ClassExpireDateDialog expireDateDialog = ClassExpireDateDialog.newInstance();
        expireDateDialog.setExpireInfo(durationStr, providePeriodTimeStr, classNameStr);
        expireDateDialog.show(getChildFragmentManager(), "");
    }

    /**
     * A non-empty openProPu takes precedence and opens the bound dialog. Otherwise a non-empty
     * noOpenProPu opens the bind dialog. When both are empty, nothing opens.
     */
    private void handleProUpParam(ProUpParamBean bean) {
        if (CommonUtils2.isNotEmpty(bean.getOpenProPu())) {
            showBoundWeChatDialog();
        } else if (CommonUtils2.isNotEmpty(bean.getNoOpenProPu())) {
            showBindWeChatDialog();
        }
    }

    private void showHomeDimensionDialog() {
        // Three conditions must all hold to show the dimension dialog: fewer than three stored
        // shows for this class-student id, a host interaction and the home flag. The flag is
        // cleared right after showing, so later calls refresh directly unless it becomes true
        // again.
        if (SharePreHelper.getClassShowDialog(classBean.getClassStudentId()) < 3 && activityInteraction != null && SharePreHelper.getClassShowDialogHomeDimension()) {
            // In this branch the refresh waits for the dialog's onComplete callback. The else
            // branch refreshes immediately.
            activityInteraction.showHomeDimension(new DimensionCallback() {
                @Override
                public void onComplete() {
                    presenter.refresh();
                }
            });
            SharePreHelper.setClassShowDialog(classBean.getClassStudentId());
            SharePreHelper.setClassShowDialogHomeDimension(false);
        } else {
            presenter.refresh();
        }
    }

    private void openComplaint() {
        //无网络时提示
        if (NetworkUtils2.isConnected(activity)) {
            UrlHostHelper.jumpToComplaint(activity, classBean.getClassId() + "");
        } else {
            ToastHelper.showMessage("网络连接异常，请检查您的网络");
        }
    }

    private void openCourseReview() {
        // The numeric ids are turned into strings with + "" before they are passed.
        UrlHostHelper.jumpToPingjia(
                activity,
                classBean.getClassTypeId() + "",
                classBean.getClassId() + "",
                classBean.getClassStudentId() + "");
    }

    private void openTextbook() {
        // Does nothing when classBean is null or the SKU id is 0.
        if (classBean != null && classBean.getSkuId() != 0) {
            StatisticsHelper.onTextbookClick(AiClassFrameHelper.getInstance().getSkuNameById(classBean.getSkuId()));
            Intent intent = new Intent(activity, TextbookActivity.class);
            intent.putExtra("skuId", String.valueOf(classBean.getSkuId()));
            intent.putExtra("classTypeId", String.valueOf(classBean.getClassTypeId()));
            intent.putExtra("classId", classBean.getClassId());
            intent.putExtra("classNo", classBean.getClassNo());
            intent.putExtra("coverUrl", classBean.getClassTypeCoverAppUrl() + "");
            intent.putExtra("title", classBean.getClassTypeTitle() + "");
            intent.putExtra("vipStatus", UserSession.getVipStatus(classBean.getSkuId()));
            // The share-lock entity is attached only after a token has arrived. It also reads
            // classShortInfo.getUserShare(), so class info must already be loaded whenever a token
            // is present.
            if (userReceiveToken != null) {
                ShareLockEntity entity = new ShareLockEntity();
                entity.setClassCourseType(classBean.getCourseType());
                entity.setComId(userReceiveToken.getComId());
                entity.setPrice(userReceiveToken.getPrice());
                entity.setShareToken(userReceiveToken.getShareToken());
                entity.setUserShare(classShortInfo.getUserShare());
                entity.setUserId((int) UserSession.getUserId());
                entity.setAdminId(userReceiveToken.getAdminId());
                intent.putExtra("shareLock", entity);
            }
            startActivity(intent);
        }
    }

    private void openMockEntry() {
        // The intent comes from IntentFactory using the code 61576, and this method only adds the
        // class and SKU ids.
        Intent intent = IntentFactory.createIntent(61576, null);
        intent.putExtra("classId", classBean.getClassId());
        intent.putExtra("skuId", classBean.getSkuId());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first. Views without a tag, such as the trailing spacer, are then
        // ignored. Tiles are told apart only by their title tag.
        super.onClick(v);
        String tag = (String) v.getTag();
        if (tag == null) return;
        if (tag.equals("专属特权")) {
            if (proUpParam != null)
                handleProUpParam(proUpParam);
        } else if (tag.equals("班级信息")) {
            showClassExpireDialog();
        } else if (tag.equals("电子教材")) {
            openTextbook();
        } else if (tag.equals("课程评价")) {
            openCourseReview();
        } else if (tag.equals("投诉建议")) {
            openComplaint();
        } else if (tag.equals("模考入口")) {
            openMockEntry();
        } else if (tag.equals("积分中心")) {
            AiClassFrameHelper.getInstance().jumpIntegralHomeAction();
        }
    }

    /**
     * 模考入口是否显示
     */
    boolean mockEntryVisible = false;

    @Override
    public void onTopOffsetChanged(float percent, View itemView) {
        if (itemView == null) return;
        final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        itemView.setBackgroundColor((Integer) argbEvaluator.evaluate(percent, colorDark, colorWhite));
        View toolbarContainer = itemView.findViewById(R.id.view_top);
        // If the item lacks view_top, the colour still changes but the fade animation is neither
        // built nor advanced.
        if (toolbarContainer == null) return;
        if (expectAnim == null) {
            expectAnim = new ExpectAnim()
                    .expect(itemView.findViewById(R.id.view_top))
                    .toBe(Expectations.alpha(1), Expectations.alpha(0))
                    .expect(specialLeftView)
                    .toBe(Expectations.alpha(1), Expectations.alpha(0))
                    .expect(specialRightView)
                    .toBe(Expectations.alpha(1), Expectations.alpha(0))
                    .toAnimation();
        }
        expectAnim.setPercent(percent);
    }

    /**
     * Created in initDataBeforeView. Every presenter call in this class relies on that having run.
     */
    protected SpecialCoursePresenter presenter;
    private ExpectAnim expectAnim;

    @Override
    public void onUserReceiveToken(UserReceiveTokenEntity entity) {
        // Stores the token for the later share dialog and the textbook extras; nothing else reacts
        // to it right away.
        userReceiveToken = entity;
    }

    /**
     * Runs on the main thread and is ignored until a token has been received. This dialog uses
     * getFragmentManager(), while the other dialogs here use the child fragment manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShareSaleLock(ShareSaleLockEvent event) {
        if (event == null || userReceiveToken == null) return;
        ShareLockDialog.newInstance()
                .configure(activity, classBean.getSkuId(), UrlUtils.getFullUrl(classBean.getClassTypeCoverAppUrl()), userReceiveToken.getPrice(), userReceiveToken.getShareToken(),
                        userReceiveToken.getComId() + "").show(getFragmentManager(), null);
    }

    @Override
    public void onClassInfo(ClassShortInfo info) {
        classShortInfo = info;
        if (activityInteraction != null) {
            activityInteraction.updateClassInfo(info);
        }
        updateShareLock(info);
        ShareSaleLockViewEvent shareSaleLockViewEvent = new ShareSaleLockViewEvent(info);
        EventBusHelper.post(shareSaleLockViewEvent);

        // A non-empty study QR list routes through showHomeDimensionDialog. Either branch ends in
        // exactly one refresh, either immediately or after the dialog completes.
        if (classShortInfo != null && CommonUtils2.isNotEmpty(classShortInfo.getStudyQrImgs())) {
            showHomeDimensionDialog();//弹在线学习群
        } else {
            presenter.refresh();
        }
        EventBusHelper.post(new HandleDownShowEvent());//发送显示下载的event
    }


    @Override
    public void onResume() {
        super.onResume();
        //再次到前台需要请求数据
        if (needRefresh) {
            if (presenter != null) {
                presenter.refresh();
            }
        }
    }

    @Override
    public void setAppBarExpanded(boolean expanded) {
        // Applies only in the course-type-8, userShare-0 state. The app bar offset is set directly
        // so that 106dp stays visible when collapsed. Example: a 600px bar with 106dp = 318px at
        // density 3 gives an offset of −282. Every other state uses the base behaviour.
        if (classShortInfo != null && classShortInfo.getClassCourseType() == 8 && classShortInfo.getUserShare() == 0) {
            CoordinatorLayout.LayoutParams layoutParams =
                    (CoordinatorLayout.LayoutParams) topAppBar.getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            // If the app bar's behavior is not an AppBarLayout.Behavior, nothing changes in the
            // locked state.
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior barLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = expanded ? 0 : -(topAppBar.getHeight() - CommonUtils2.dp2px(106));
                barLayoutBehavior.setTopAndBottomOffset(topAndBottomOffset);
            }
        } else {
            super.setAppBarExpanded(expanded);
        }
    }

    /**
     * Set by the WeChat dialog listeners, cleared by onProUpParam and read by onResume.
     */
    private boolean needRefresh = false;

    @Override
    public void onProUpParam(ProUpParamBean proUpParam) {
        needRefresh = false;
        this.proUpParam = proUpParam;
        if (CommonUtils2.isNotEmpty(proUpParam.getOpenProPu())) {//绑定了专属特权弹窗,显示特权icon
            if (this.proUpParam.getOpenProPu().equals("1")) {
                AiClassFrameHelper.getInstance().setHasSepecialExit(true);
                showBoundWeChatDialog();
                setExclusivePrivilegeVisible(View.VISIBLE);
            } else {
                if (AiClassFrameHelper.getInstance().isHasSepecialExit()) {//已弹窗一次
                    setExclusivePrivilegeVisible(View.VISIBLE);
                } else {
                    setExclusivePrivilegeVisible(View.GONE);
                }
            }
        } else if (CommonUtils2.isNotEmpty(this.proUpParam.getNoOpenProPu())) {
            setExclusivePrivilegeVisible(View.VISIBLE);
            if (this.proUpParam.getNoOpenProPu().equals("1")) {
                showBindWeChatDialog();
            }
        }
    }

    @Override
    public void onMockEntryVisible(boolean visible) {
        mockEntryVisible = false;
        if (topItemLayout == null) return;
        View viewItem = null;
        for (int i = 0; i < topItemLayout.getChildCount(); i++) {
            String tag = (String) topItemLayout.getChildAt(i).getTag();
            if ("模考入口".equals(tag)) {
                viewItem = topItemLayout.getChildAt(i);
            }
        }
        if (viewItem == null) return;
        if (!visible) {
            viewItem.setVisibility(View.GONE);
        } else {
            viewItem.setVisibility(View.VISIBLE);
            mockEntryVisible = true;
        }
    }

    @Override
    public void initDataAfterView() {
        super.initDataAfterView();
        presenter.loadData(classBean.getClassId(), classBean.getSkuId(), UserSession.getUserId());
        requestClassInfo();
    }

    @Override
    public void initDataBeforeView() {
        super.initDataBeforeView();
        presenter = new SpecialCoursePresenter(this);
    }

    /**
     * Public so other code can request class info again. Each call produces another onClassInfo
     * callback with its refresh and events.
     */
    public void requestClassInfo() {
        presenter.requestClassInfo((int) UserSession.getUserId(), UserSession.getStudentId(), classBean);
    }

    @Override
    protected int getFragmentType() {
        return 1;
    }

    @Override
    protected View getHeaderView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.ai_special_course_layout, null);
        initTopItems(view);
        return view;
    }

    @Override
    protected int getHeaderHeight() {
        return getCollapseHeight();
    }

    protected int getCollapseHeight() {
        return CommonUtils2.dp2px(100);
    }

    @Override
    protected void applyOffset(float percent) {

    }

}
