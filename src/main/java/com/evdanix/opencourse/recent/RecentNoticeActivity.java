/*
 * Shows recent notices together with open classes, grouped under String section titles that
 * RecentNoticeItemDecoration draws. Classes come as JSON in the "homeData" extra, or later from
 * the presenter through setOpenClasses. classifyClasses splits them into today's and other classes
 * and turns each group into a section list, which setItems places ahead of the notice items. The
 * presenter drives the screen through showWait, hideWait, setItems, setOpenClasses, onNoticeEmpty
 * and the dialog and share callbacks. onResume reloads notices each time and reloads classes when
 * the logged-in user has changed. Item clicks are routed by type to detail, subscribe, callback,
 * replay or live-course actions.
 */
package com.evdanix.opencourse.recent;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.opencourse.R;
import com.evdanix.opencourse.info.OpenCourseDetailActivity;
import com.evdanix.opencourse.other.OpenCourseUtils;
import com.evdanix.opencourse.other.RecentNoticeItemDecoration;
import com.evdanix.opencourse.other.RecentNoticeListener;
import com.evdanix.opencourse.recent.adapter.RecentNoticeAdapter;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.dialog.CourseLivingRedDialog;
import com.evdanix.tool_core.dialog.OneBtTitleContentDialog;
import com.evdanix.tool_core.entity.OpenClassesEntity;
import com.evdanix.tool_core.helper.IntentFactory;
import com.evdanix.tool_core.helper.TimeHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix.tool_core.view.ProgressDialog;
import com.evdanix.tool_core.view.ProgressFrameLayout;
import com.evdanix.tool_core.view.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import share.ShareLoadingView;

import config.ConfigManager;

import courseentry.OpenCourseHelper;

import utils.DensityUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import popup.AppManager;

import noticemvp.RecentNoticePresenter;

import noticeview.RecentNoticeView;

import appinfo.AppInfo2;
import session.UserSession;
import sku.SkuHelper2;

public class RecentNoticeActivity extends DActivity implements TitleView.TitleClickListener, RecentNoticeView, RecentNoticeListener, ShareLoadingView {

    private TitleView titleView;
    private RecyclerView recyclerView;
    private RecentNoticePresenter presenter;
    private RecentNoticeAdapter adapter;
    private View topButton;
    private View redDot;
    private ProgressFrameLayout stateLayout;
    /**
     * displayItems is a copy of the last notice list given to setItems, without class sections, so
     * setOpenClasses can rebuild the list. todayItems and otherItems hold the section lists from
     * classifyClasses and are null when their group is empty.
     */
    private List<Object> displayItems, todayItems, otherItems;
    private List<OpenClassesEntity> openClasses;
    private ProgressDialog progressDialog;
    /**
     * The pending share request. It is disposed when a newer one replaces it or when the loading
     * dialog is dismissed.
     */
    private Disposable shareDisposable;

    /**
     * Read once in initView. It sets the right button's icon and action and gates the red dot in
     * onResume.
     */
    private boolean isSubscribed;
    private boolean canReplay;
    /**
     * The user id at the last class load, compared in onResume to spot an account switch.
     */
    private long lastUserId;
    private long skuId;

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.oci_activity_home_recent_notice;
    }

    @Override
    public void initDataBeforeView() {
        presenter = new RecentNoticePresenter(this);
        String json = getIntent().getStringExtra("homeData");
        // Defaults to -1 when the extra is absent; any value of 0 or less is replaced from
        // SkuHelper2 below.
        skuId = getIntent().getLongExtra("skuId", -1);
        if (CommonUtils2.isNotEmptyString(json)) {
            Gson gson = new Gson();
            openClasses = gson.fromJson(json, new TypeToken<List<OpenClassesEntity>>() {
            }.getType());
            classifyClasses();
        }
        if (skuId <= 0) {
            skuId = SkuHelper2.getSkuId(this);
        }
        // For app type 1, replay is allowed only when the config value "open_course_able_replay"
        // parses as true with Boolean.parseBoolean; a null or any other value gives false. Every
        // other app type always allows replay.
        if (AppInfo2.getAppType() == 1) {
            canReplay = Boolean.parseBoolean(ConfigManager.getInstance().getConfig(this, "open_course_able_replay"));
        } else {
            canReplay = true;
        }
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        titleView = (TitleView) FBIA(R.id.title_recent_notice);
        recyclerView = (RecyclerView) FBIA(R.id.rlv_recent_notice);
        topButton = FBIA(R.id.iv_notice_top);
        redDot = FBIA(R.id.v_right_red);
        stateLayout = (ProgressFrameLayout) FBIA(R.id.state_layout);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        titleView.setBgColor(R.color.cl_ffffff)
                .setLeftButton(R.drawable.tc_v3_0_title_back_img_black, 10, 17, new TitleView.TitleClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setTitleText(getString(R.string.oci_home_recent_notice), 18, R.color.cl_333333);
        // The right button is added only when the callback enables it. Its icon is chosen once
        // here, while the click handler reads isSubscribed each time it runs.
        if (OpenCourseHelper.getInstance().getCallback().isRightButtonEnabled()) {
            isSubscribed = OpenCourseHelper.getInstance().getCallback().isSubscribed(skuId);
            titleView.setRightButton(isSubscribed ? R.drawable.oci_v453_ic_home_zx : R.drawable.oci_v489_ic_home_share, 22, 22, new TitleView.TitleClickListener() {
                @Override
                public void onClick(View view) {
                    if (isSubscribed) {
                        OpenCourseHelper.getInstance().getCallback().onRightButtonClick();
                    } else {
                        OpenCourseUtils.share(RecentNoticeActivity.this, RecentNoticeActivity.this);
                    }
                }
            });
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initDataAfterView() {
        presenter.getOpenClasses(skuId);
        lastUserId = UserSession.getUserId();
    }

    @Override
    public void initListener() {
        ViewClickHelper.setOnClick(topButton, this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top button shows only once the estimated scroll distance is more
                // than twice the screen height.
                if (getScrollDistance() > DensityUtils.getScreenHeight(RecentNoticeActivity.this) * 2) {
                    topButton.setVisibility(View.VISIBLE);
                } else {
                    topButton.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen opened with request code 27 in OnItemClick returns result 72 with the
        // class as JSON. The first list item with the same id gets that class's subscribe count
        // and state copied onto it in place, and then the list is refreshed.
        if (requestCode == 27 && resultCode == 72) {
            String json = data.getStringExtra("open_course");
            OpenClassesEntity openClass = null;
            if (CommonUtils2.isNotEmptyString(json)) {
                Gson gson = new Gson();
                openClass = gson.fromJson(json, OpenClassesEntity.class);

            }

            if (adapter != null) {
                List<Object> datas = adapter.getDatas();
                if (openClass != null && CommonUtils2.isNotEmptyList(datas)) {
                    for (Object data1 : datas) {
                        if (data1 instanceof OpenClassesEntity) {
                            OpenClassesEntity item = (OpenClassesEntity) data1;
                            if (item.getId() == openClass.getId()) {
                                item.setSubscribeNum(openClass.getSubscribeNum());
                                item.setState(openClass.getState());
                                onSubscribeNumChanged(item.getSubscribeNum());
                                break;
                            }
                        }
                    }
                }
            }
        }
    }


    //回顶
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_notice_top) {
            // The scroll is posted to run after the current click event has been handled.
            topButton.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollToPosition(0);
                    recyclerView.scrollTo(0, 0);
                }
            });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(OpenCourseHelper.getInstance().getCallback().isRightButtonEnabled()){
            //是否订阅了
            if(isSubscribed){
                String redType = OpenCourseHelper.getInstance().getCallback().getRedPointType();
                // Type "1" uses the red point count and type "2" uses the red point switch; any
                // nonzero value shows the dot. Any other type leaves the dot as it was, and
                // getRedPointType must not return null.
                if(redType.equals("1")){
                    int count = OpenCourseHelper.getInstance().getCallback().getRedPointCount();
                    if(count!=0){
                        redDot.setVisibility(View.VISIBLE);
                    }else {
                        redDot.setVisibility(View.GONE);
                    }
                }else if(redType.equals("2")){
                    int count = OpenCourseHelper.getInstance().getCallback().getRedPointSwitch();
                    if(count!=0){
                        redDot.setVisibility(View.VISIBLE);
                    }else {
                        redDot.setVisibility(View.GONE);
                    }
                }
            }
        }
        //当前的userId 和之前登录的不一样，以防切换账号
        if (lastUserId != UserSession.getUserId()) {
            presenter.getOpenClasses(skuId);
            lastUserId = UserSession.getUserId();
        }
        // Notices are requested on every resume, whether or not the classes were reloaded.
        presenter.getNotices((int) skuId);

    }

    //获取滚动距离
    public int getScrollDistance() {
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int scrollDistance = 0;
        List<Object> datas = adapter.getDatas();
        for (int i = 0; i <= position; i++) {
            Object obj = datas.get(i);
            if (obj instanceof String) {
                scrollDistance += DensityUtils.dp2px(this, 55f);
            } else {
                scrollDistance += DensityUtils.dp2px(this, 95f);
            }
        }
        return scrollDistance;
    }


    @Override
    public void showWait() {
        setLoadingLayoutState(0);
    }

    @Override
    public void hideWait() {
        setLoadingLayoutState(1);
    }

    /**
     * A retry runs initDataAfterView again, which reloads the classes and resets lastUserId.
     */
    @Override
    public void RequestInterfaceAgain() {
        initDataAfterView();
    }

    @Override
    public void setItems(List<Object> items) {
        hideWait();
        displayItems = items == null ? null : new ArrayList<>(items);
        List<Object> data = items;
        if (items == null) {
            if (openClasses == null) {
                stateLayout.showEmpty(R.drawable.oci_v3_0_ic_openclass_empty, "今日无课", "", null);
                return;
            }
            data = new ArrayList<>();
            if (todayItems != null)
                data.addAll(0, todayItems);
            if (otherItems != null)
                data.addAll(0, otherItems);
        } else {
            // When items is not null, the caller's list is changed in place, and displayItems
            // keeps a copy of the notices only. Calling again with displayItems adds the class
            // sections once.
            if (openClasses != null) {
                if (todayItems != null)
                    data.addAll(0, todayItems);
                if (otherItems != null)
                    data.addAll(0, otherItems);
            }

        }

        // An empty result leaves the state layout as it was instead of showing content.
        if (CommonUtils2.isNotEmptyList(data)) {
            stateLayout.showContent();
        }

        // The first call creates the adapter and attaches the decoration a single time. Its title
        // provider scans back from a position to the nearest String in finalData and returns an
        // empty string when none comes before it. Example: in [O, o1, T, t1], position 3 gives T.
        if (adapter == null) {
            adapter = new RecentNoticeAdapter(this, data, this);
            recyclerView.setAdapter(adapter);

            final List<Object> finalData = data;
            RecentNoticeItemDecoration itemDecoration = new RecentNoticeItemDecoration(this, new RecentNoticeItemDecoration.SectionTitleProvider() {
                @Override
                public String getTitle(int position) {
                    for (int i = position; i >= 0; i--) {
                        if (finalData.get(i) instanceof String) {
                            return (String) finalData.get(i);
                        }
                    }
                    return "";
                }
            });
            recyclerView.addItemDecoration(itemDecoration);

        } else {

            // The identity check skips the copy when data already is the adapter's list, since
            // clearing it first would empty the source too.
            if (data != adapter.getDatas()) {

                adapter.getDatas().clear();
                adapter.getDatas().addAll(data);

            }

            adapter.notifyDataSetChanged();
        }

    }

    private void classifyClasses() {
        // A class counts as today's only when its start date exactly equals the day value
        // DateUtils2.toDayMillis gives for the current time.
        long nowTime = DateUtils2.toDayMillis(TimeHelper.getCurrentTime());
        List<OpenClassesEntity> todayClasses = new ArrayList<>();
        List<OpenClassesEntity> otherClasses = new ArrayList<>();
        if (openClasses != null) {
            for (OpenClassesEntity entity : openClasses) {
                if (entity.getStartDate() == nowTime) {
                    todayClasses.add(entity);
                } else {
                    otherClasses.add(entity);
                }
            }

            if (todayClasses.size() > 0) {
                todayItems = OpenCourseUtils.toSectionList(OpenCourseUtils.sortClasses(todayClasses));
            } else {
                // Empty groups become null so setItems skips them.
                todayItems = null;
            }
            if (otherClasses.size() > 0) {
                //将其他课程按时间排序
                Collections.sort(otherClasses, new Comparator<OpenClassesEntity>() {
                    @Override
                    public int compare(OpenClassesEntity o1, OpenClassesEntity o2) {
                        if (o1.getStartDate() == o2.getStartDate()) {
                            int time = DateUtils2.parseTime(o1.getStartTime());
                            int time2 = DateUtils2.parseTime(o2.getStartTime());
                            return Integer.compare(time, time2);
                        }
                        return Long.compare(o1.getStartDate(), o2.getStartDate());

                    }
                });

                otherItems = OpenCourseUtils.toSectionList(otherClasses);
            } else {
                otherItems = null;
            }
        } else {
            todayItems = null;
            otherItems = null;
        }

    }


    /**
     * Regroups the new classes and rebuilds the list from the saved notice copy. Using the copy
     * keeps the class sections from being added twice.
     */
    @Override
    public void setOpenClasses(List<OpenClassesEntity> openClasses) {
        this.openClasses = openClasses;
        classifyClasses();
        setItems(displayItems);

    }

    /**
     * With no classes this shows the empty state; with classes it shows only the class sections.
     */
    @Override
    public void onNoticeEmpty() {

        if (openClasses == null) {
            stateLayout.showEmpty(R.drawable.oci_v3_0_ic_openclass_empty, "今日无课", "", null);
        } else {
            setItems(null);
        }
    }

    @Override
    public void OnItemClick(int position, Object data, int type) {
        if (type == 0) {
            // Opens the detail screen with the class as JSON, under request code 27, which
            // onActivityResult checks for.
            startActivityForResult(new Intent(this, OpenCourseDetailActivity.class).putExtra("open_course", new Gson().toJson((OpenClassesEntity) data)), 27);

        } else if (type == 1) {//预约（取消预约）
            if (UserSession.isLogin()) {
                // Reads the class from the adapter's list at the clicked position. It sends 1 when
                // the class state is 1 and 0 otherwise.
                OpenClassesEntity classesEntity = (OpenClassesEntity) adapter.getDatas().get(position);
                presenter.changeSubscribe(skuId, classesEntity, (classesEntity.getState() != 1) ? 0 : 1);
            } else {

                // A user who is not logged in is sent through IntentFactory with these fixed tags
                // instead of subscribing.
                Bundle bundle = new Bundle();
                bundle.putString("type", "duiaapp");
                bundle.putString("task", "finish");
                bundle.putString("scene", "home_page");
                bundle.putString("position", "r_syzcwz_homeregister");
                IntentFactory.startByCode(61591,bundle);
            }
        } else if (type == 2) {
            OpenCourseHelper.getInstance().getCallback().handleItemAction((OpenClassesEntity) data);
        } else if (type == 3) {
            //有回放
            if (canReplay) {
                //去回放
                OpenCourseHelper.getInstance().getCallback().playReplay((OpenClassesEntity) data);
            } else {
                OneBtTitleContentDialog dialog = OneBtTitleContentDialog.newInstance(true, true, 17);
                dialog.setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        AppManager.getInstance().onDialogDismiss();
                    }
                });
                dialog.setTitleText("本场直播课已结束")
                        .setContentText("课程回放请联系学习规划师\n或关注星课堂公众号领取听课权限")
                        .setActionText("知道了")
                        .setTextGravity(1)
                        .setBtRightColor(R.color.cl_00c693)
                        .show(getSupportFragmentManager(), "");
                // AppManager is told when the dialog is shown, and again from the dismiss listener
                // when it closes.
                AppManager.getInstance().onDialogShow();
            }

        } else if (type == 4) {
            // Type 4 asks the presenter for the live courses, whose titles come back through
            // showLivingRedDialog.
            presenter.requestLivingCourses();
        }

    }

    @Override
    public void showLivingRedDialog(ArrayList<String> titles) {
        // A null or empty title list shows the network error toast instead of the dialog.
        if (CommonUtils2.isNotEmptyList(titles)) {
            CourseLivingRedDialog.newInstance(true, false, 17)
                    .setTitles(titles)
                    .show(getSupportFragmentManager(), null);
        } else {
            ToastHelper.showToast(getString(R.string.str_duia_tc_net_error_tip));
        }
    }

    @Override
    public void onSubscribeNumChanged(int num) {
        // The count is already stored on the item, so only a full redraw is needed. The adapter
        // must exist by then.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showShareLoading() {
        // The dialog is built once and reused. Back cancels it, and any dismissal disposes the
        // pending share request.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog();
            progressDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (shareDisposable != null) {
                        shareDisposable.dispose();
                        shareDisposable = null;
                    }
                }
            });
            progressDialog.setBackCancelable(true);
            progressDialog.setTitleText("加载中...");
        }
        progressDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void hideShareLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onShareSubscribe(Disposable disposable) {
        // The previous share request is disposed before the new one is stored, so at most one is
        // tracked.
        if (shareDisposable != null) {
            shareDisposable.dispose();
        }
        shareDisposable = disposable;
    }

}
