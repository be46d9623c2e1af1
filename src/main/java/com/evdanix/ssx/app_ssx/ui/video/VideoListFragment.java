/*
 * Shows a tab that lists video courses under an optional poster banner, with pull-to-refresh,
 * empty and error states, and a looping assistant animation. Loading starts in initView and runs
 * again on each tab entry, on resume after a pause, on refresh and on retry. loadCourses fires the
 * banner request and the course request independently, and each writes its own list. onContent
 * then merges posters and courses into the items list that the adapter shares. Tapping a course
 * either opens the player, sometimes after a server check, or shows a NoticeDialog explaining how
 * to get access.
 */
package com.evdanix.ssx.app_ssx.ui.video;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.evdanix.posters.model.PosterBean;
import com.evdanix.posters.utils.PosterManager;
import com.evdanix.ssx.app_ssx.ConsultNavigator;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.app_ssx.utils.CareWxMiniUtils;
import com.evdanix.ssx.app_ssx.utils.FocusOnLearningPlannerUtils;
import com.evdanix.ssx.app_ssx.viewmodel.SSXVideoListVM;
import com.evdanix.ssx.lib_common.http.CustomHttpException;
import com.evdanix.ssx.lib_common.ssx.ConsultConstants;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.ssx.bean.VideoCourses;
import com.evdanix.ssx.lib_common.ui.base.TabBaseFragment;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.ConfigHelper;
import com.evdanix.ssx.lib_common.utils.DimenUtils;
import com.evdanix.ssx.robot_chat.BaseModel;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.videotransfer.VideoTransferHelper;
import com.evdanix.videotransfer.VideoTransferInterFace;
import com.evdanix.videotransfer.entity.VideoCustomController;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import sku.SkuHelper2;
import session.UserSession;

import appconfig.AppConfigManager;

import event.SkuChangeEvent2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import state.StateCallbacks;
import state.StateLayoutManager;
import state.StateViewHolder;

public class VideoListFragment extends TabBaseFragment implements OnRefreshListener, StateCallbacks.OnRetryListener, StateLayoutManager.OnStateChangeListener {
    /**
     * Obtained in initViewModel. loadCourses calls it, so it has to be set before any load starts.
     */
    SSXVideoListVM viewModel;

    TextView skuNameText;
    LottieAnimationView robotAnimation;

    LinearLayout contentLayout;
    RecyclerView courseList;
    StateLayoutManager statusLayout;
    SmartRefreshLayout refreshLayout;

    private NoticeDialog noticeDialog;
    private VideoListAdapter adapter;

    /**
     * Set in initView and onEnter, and passed to loadCourses on every reload.
     */
    private int skuId = 0;
    private int classId = 0;
    /**
     * Shared with the adapter by reference. onContent rebuilds it in place rather than replacing
     * it, which keeps the adapter pointing at the current rows.
     */
    private List<Object> items = new ArrayList<>();
    private List<PosterBean> posters = new ArrayList<>();
    private List<VideoCourses> courses = new ArrayList<>();
    /**
     * Set by onPause and read by onResume, which turns it into one reload when the screen comes
     * back.
     */
    private boolean isPaused = false;

    @Override
    public int getLayoutId() {
        return R.layout.ssx_video_fragment;
    }

    @Override
    public void initView(View rootView) {
        initImmersionBar();

        skuNameText = rootView.findViewById(R.id.tvSkuName);
        robotAnimation = rootView.findViewById(R.id.iv_robot);

        contentLayout = rootView.findViewById(R.id.ssx_video_list_content_fl);
        courseList = rootView.findViewById(R.id.rv_video_list);
        refreshLayout = rootView.findViewById(R.id.ssx_video_list_srl_list);

        // Manages the content, error and empty views around the list. This fragment is both the
        // retry listener of those views and the state-change listener.
        statusLayout = new StateLayoutManager(contentLayout, R.id.rv_video_list);
        statusLayout.setErrorView(new StateViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.ssx_load_net_error_view, null, false), R.id.ssx_net_error_msg, R.id.ssx_net_error_img, this));
        statusLayout.setStateListener(this);
        // Starts in state 0, the same value the course callback sets when courses arrive.
        statusLayout.setState(0);

        statusLayout.setEmptyView(new StateViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.ssx_load_nothing_view, null, false), R.id.ssx_nothing_msg, R.id.ssx_nothing_img, R.drawable.mock_v3_0_status_nodata, this));

        refreshLayout.setOnRefreshListener(this);

        courseList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        courseList.addItemDecoration(new CourseItemDecoration());

        // Here skuId comes from app config and classId from SkuHelper2; onEnter later recomputes
        // classId from ChannelHelper2.
        skuId = AppConfigManager.getInstance().getSku();
        classId = (int)SkuHelper2.getSkuId(getContext());

        skuNameText.setText(ConfigHelper.getInstance().getSkuName(getContext()));
        isPaused = false;

        // The first load happens here; onEnter and onResume repeat it later.
        loadCourses(skuId, classId);
        initRobotAnimation();
    }

    @Override
    public void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(SSXVideoListVM.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onEnter(int index) {
        initImmersionBar();

        skuNameText.setText(ConfigHelper.getInstance().getSkuName(getContext()));
        // Sku 8 reads the alternate channel id, and every other sku reads the normal one.
        classId = skuId == 8 ? ChannelHelper2.getAlternateChannelId(getContext()) : ChannelHelper2.getChannelId(getContext());
        loadCourses(skuId, classId);
    }

    @Override
    public void onExit(int index) {
        // Clearing the flag here means that only a pause occurring after this exit causes a reload
        // on resume.
        isPaused = false;
    }

    @Override
    public void onReenter(int index) {

    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: another screen covers this one, so onPause sets the flag. On return the flag is
        // true, and onEnter resets the status bar and header and reloads courses.
        if (isPaused) {
            isPaused = false;

            onEnter(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkuSelect(SkuChangeEvent2 event) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads banners and courses. Both course callbacks call finishRefresh to
        // close the header.
        loadCourses(skuId, classId);
    }

    @Override
    public void onRetry(int errorCode) {
        loadCourses(skuId, classId);
        // Also starts the refresh layout's own refresh so the header shows while loading.
        // finishRefresh in the course callbacks ends it.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLoading() {

    }

    public void loadBanners() {
        // Failures are ignored, so the previous posters stay. A non-empty result replaces them and
        // rebuilds the rows at once; an empty one only replaces the stored list, and rows change
        // at the next onContent.
        PosterManager.INSTANCE.fetchBannerData(AppContextHelper.getAppContext(), "0", 15,
                new Function1<List<? extends PosterBean>, Unit>() {
                    @Override
                    public Unit invoke(List<? extends PosterBean> posterBeans) {
                        posters = new ArrayList<>(posterBeans);

                        if (CommonUtils2.isNotEmpty(posters)) {
                            onContent();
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

    // The parameters are not used; the request reads the current user and sku itself.
    private void loadCourses(int skuId, int classId) {
        loadBanners();

        // A null or empty result keeps the previous course list and sets state 1. A non-empty
        // result replaces the list and sets state 0.
        addDisposable(viewModel.getVideoCourses((int) UserSession.getUserId(), (int) SkuHelper2.getSkuId(getContext()))
                .subscribe(new Consumer<List<VideoCourses>>() {
                    @Override
                    public void accept(List<VideoCourses> newCourses) throws Exception {
                        if (newCourses != null && newCourses.size() > 0) {
                            courses.clear();
                            courses = newCourses;

                            statusLayout.setState(0);
                        } else {
                            statusLayout.setState(1);
                        }
                        refreshLayout.finishRefresh();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Error code "1" is treated like an empty result (state 1), and any other
                        // code sets state 2. Either way the refresh header is closed.
                        if (((CustomHttpException) throwable).getCode().equals("1")) {
                            statusLayout.setState(1);
                        } else {
                            statusLayout.setState(2);
                        }
                        refreshLayout.finishRefresh();
                    }
                }));
    }

    private void onRobotClick(View v) {
        ConsultNavigator.openConsult(getContext(), "video_index", "c_video_list", ConsultConstants.CONSULT_SOURCE, "c_video_list");
    }

    private void initRobotAnimation() {
        robotAnimation.setVisibility(View.VISIBLE);
        // The animation and its images load from the assets folder and restart forever.
        robotAnimation.setImageAssetsFolder("img/robot/images");
        robotAnimation.setAnimation("img/robot/robot.json");
        robotAnimation.setRepeatMode(LottieDrawable.RESTART);
        robotAnimation.setRepeatCount(LottieDrawable.INFINITE);
        robotAnimation.playAnimation();

        // Taps go through LoginHelper.setClickListener before reaching onRobotClick.
        LoginHelper.setClickListener(robotAnimation, this::onRobotClick);
    }

    @Override
    public void onContent() {
        // Rebuilt from scratch on each call. Example: 2 posters and 5 courses give 6 rows, with
        // the whole poster list as row 0 followed by the 5 courses.
        items.clear();

        if (posters.size() > 0) {
            items.add(0, posters);
        }
        if (courses.size() > 0) {
            items.addAll(courses);
        }

        // The adapter is created on the first call with a reference to items. Later calls only
        // notify it, because it already reads the rebuilt list.
        if (adapter == null) {
            courseList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            adapter = new VideoListAdapter(items, getContext());
            courseList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Reassigned on each call, and the adapter keeps only the latest listener.
        adapter.setOnCourseClickListener((course, position) -> onCourseSelected(course, position));
    }

    private void initImmersionBar() {
        // Sets dark status bar text over the given colour. It is called in initView and onEnter,
        // so returning to the tab restores it.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.transenter).init();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError() {

    }

    private void onCourseSelected(VideoCourses course, int position) {
        playCourse(course);
    }

    private void playCourse(VideoCourses course) {
        // Courses in state 1 go to the player; any other state shows the access dialog instead.
        if (course.getState() == 1) {
            // The server check runs only when the planner is enabled and available and the global
            // popup is either off or not yet shown. In every other state-1 case, playback starts
            // directly with false.
            if (LoginHelper.isPlannerEnabled(requireContext()) && LoginHelper.isPlannerAvailable(requireContext())) {
                if (!LoginHelper.isGlobalPopupEnabled(requireContext()) || !LoginHelper.globalPopupShown) {
                    addDisposable(FocusOnLearningPlannerUtils.INSTANCE.queryUserAddWx(requireContext()).subscribe(new Consumer<BaseModel<Boolean>>() {
                        @Override
                        public void accept(BaseModel<Boolean> booleanBaseModel) throws Exception {
                            Log.e("xiaoming", "下发jumpToWXContacts = true不再弹框777:" + booleanBaseModel.getData());
                            // The second gotoVideoPlay argument is false only when the code is 200
                            // and the data is true. Other responses and request errors pass true.
                            if (booleanBaseModel.getCode() == 200 && booleanBaseModel.getData()) {
                                VideoTransferHelper.getInstance().gotoVideoPlay(new VideoCustomController(course.getId(), 0, course.getState()), false);
                            } else {
                                VideoTransferHelper.getInstance().gotoVideoPlay(new VideoCustomController(course.getId(), 0, course.getState()), true);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            VideoTransferHelper.getInstance().gotoVideoPlay(new VideoCustomController(course.getId(), 0, course.getState()), true);
                        }
                    }));
                    // Returning here stops the direct playback below from also starting while the
                    // check is pending.
                    return;
                }
            }
            VideoTransferHelper.getInstance().gotoVideoPlay(new VideoCustomController(course.getId(), 0, course.getState()), false);
        } else {
            // The defaults describe a course that needs a specific class, and type 1 switches to
            // the VIP wording. The right button reads consult when the user is logged in and login
            // otherwise.
            String title = "专属课程";
            String content = "购买指定班级后可观看";
            String rightText = UserSession.isLogin() ? "咨询" : "登录";

            if (course.getType() == 1) {
                title = "VIP课程";
                content = "报班后可观看";
            }

            noticeDialog = new NoticeDialog();
            //  显示
            noticeDialog
                    .setTitle(title)
                    .setContent(content)
                    .setRightText(rightText)
                    .setLeftClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            noticeDialog.dismiss();
                        }
                    })
                    .setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Login is checked again at tap time. NoticeDialog then dismisses
                            // itself after this listener returns.
                            if(UserSession.isLogin()) {
                                CareWxMiniUtils.jumpCareWxMini(VideoListFragment.this.requireActivity(), 1);
                            } else {
                                LoginHelper.jumpToLogin(getContext(), ChannelHelper2.getChannelId(getContext()), "video_index", "r_video");
                            }
                        }
                    })
                    .show(getChildFragmentManager(), "notice");
        }
    }

    private static class CourseItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the first row gets a top gap. Every row gets 16dp sides and a 12dp bottom, so
            // rows sit 12dp apart.
            if (parent.getLayoutManager().getPosition(view) == 0) {
                outRect.top = DimenUtils.dp2px(12.0F);
            }

            outRect.left = outRect.right = DimenUtils.dp2px(16.0F);
            outRect.bottom = DimenUtils.dp2px(12.0F);
        }
    }
}
