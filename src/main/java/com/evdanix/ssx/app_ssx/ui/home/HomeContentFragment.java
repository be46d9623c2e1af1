/*
 * Shows the home screen as a vertical RecyclerView whose item list is owned by
 * HomeContentPresenter and shared with HomeAdapter. The presenter loads data and calls back
 * through the HomeContentView methods, which redraw single rows with notifyItemChanged payloads
 * instead of rebinding the whole list. EventBus events for bookings, live state, SKU, login,
 * subject, question-bank chapter and material changes are forwarded to the presenter. Registration
 * happens in initView and ends in onDestroy. Scrolling to the bottom shows a dialog at most once
 * per day per user.
 */
package com.evdanix.ssx.app_ssx.ui.home;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.android.duia.courses.uitls.PrefUtils;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.app_ssx.adapters.home.HomeAdapter;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.ui.base.BaseFragment;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix.three_in_one.utils.ThreeInOneDYDialogHelper;
import com.google.gson.Gson;

import presenter.HomeContentPresenter;

import contract.HomeContentView;

import sku.SkuHelper2;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.ClassBookSuccessEvent;
import event.CountDownFinishEvent;
import event.LiveEntranceEvent;
import events.LivingEvent;
import events.LoginEvent;
import event.QbankChapterEvent;
import event.SkuChangeEvent2;
import event.MaterialEvent;
import event.SwitchSubjectEvent;

public class HomeContentFragment extends BaseFragment implements HomeContentView {

    HomeAdapter adapter;

    HomeContentPresenter presenter;

    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.ssx_fragment_home_content;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        recyclerView = view.findViewById(R.id.rv_home_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The presenter must exist before the adapter, because the adapter is built on
        // presenter.getItems(), the same list the presenter fills later.
        presenter = new HomeContentPresenter(this, this);
        adapter = new HomeAdapter(presenter.getItems(), getActivity());
        recyclerView.setAdapter(adapter);
        // With no off-screen view cache, rows scrolled back into view are always rebound from the
        // current items. The cast on the next line assumes the default animator; turning off
        // change animations stops payload updates from cross-fading the row.
        recyclerView.setItemViewCacheSize(0);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Registered before the first loads, so events posted from this point on reach the
        // handlers below.
        EventBus.getDefault().register(this);

        presenter.loadData();//加载数据
        presenter.loadMaterials();//加载资料

        refreshPublicClasses(); //刷新公开课目录

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs only when scrolling stops and the list cannot move further down. The flag
                // key has the form <yyyy-MM-dd>-bottom-<userId>, so it resets each day and differs
                // per user. It is written inside the callback handed to the dialog helper, not at
                // the moment the dialog is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(1)) {//判断下滑到底部
                        String prefKey = DateUtils2.format(System.currentTimeMillis(), "yyyy-MM-dd") + "-bottom-" + LoginHelper.getUserId();
                        if (!PrefUtils.readBool(requireContext(), prefKey)) {//避免一天内展示多次
                            ThreeInOneDYDialogHelper.INSTANCE.showDYDialog(getActivity(), new Function0<Unit>() {//滑动底部
                                @Override
                                public Unit invoke() {
                                    PrefUtils.saveBool(requireContext(), prefKey, true);
                                    return null;
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    //刷周表
    @Override
    public void refreshWeekTable() {
        // Redraws only the row at position 1 with payload 4; the adapter decides what that payload
        // rebinds. refreshPublicClasses and refreshPublicClassItem hit the same row with payloads
        // 2 and 3.
        adapter.notifyItemChanged(1, 4);
    }

    //监听当前课程
    @Override
    public void refreshCurrentCourse(final int position) {
        // Posted to the UI thread because the presenter may call this off the main thread;
        // nothing is posted once the fragment is no longer attached to an activity.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //更新当前课程
                adapter.notifyItemChanged(position, 1);
            }
        });
    }

    //刷课程
    public void refreshCourses() {
        // May be called before initView has created the presenter, in which case it does nothing.
        // The current SKU is narrowed to int for loadCourses.
        if (presenter == null) {
            return;
        }
        presenter.loadCourses((int) SkuHelper2.getCurrentSku(getContext()));
    }

    //刷公开课
    @Override
    public void refreshPublicClasses() {
        adapter.notifyItemChanged(1, 2);
    }

    public void refreshPublicClassItem() {
        adapter.notifyItemChanged(1, 3);
    }

    /**
     * 课表预约成功
     */
    @Subscribe
    public void onClassBookSuccessEvent(ClassBookSuccessEvent bookSuccessEvent) {
        // Reloads courses with the channel SKU id. refreshCourses uses the current SKU from
        // SkuHelper2 instead.
        presenter.loadCourses(ChannelHelper2.getSkuId(getContext()));
        //课表预约/取消预约,刷新课表
        refreshPublicClasses();
    }


    /**
     * 课程直播状态改变
     */
    @Subscribe
    public void onClassLiving(LivingEvent livingEvent) {
        // intervalRange with a count of 1 and no initial delay emits a single 0 at once on
        // RxJava's computation scheduler, so the 500 ms period never applies. The net effect is
        // that loadCourses runs off the thread that posted the event.
        Observable.intervalRange(0, 1, 0, 500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long flag) throws Exception {
                        presenter.loadCourses(ChannelHelper2.getSkuId(getContext()));
                    }
                });
    }

    @Subscribe
    public void onCountDownFinishEvent(CountDownFinishEvent countDownFinishEvent) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads data and materials each time the fragment is shown again. The null check covers
        // calls that arrive before initView.
        if (!hidden && presenter != null) {
            presenter.loadData();
            presenter.loadMaterials();
        }
    }

    /**
     * 表头公开课点击事件
     */
    @Subscribe
    public void onHomePublicClassClickEvent(LiveEntranceEvent liveEntranceEvent) {
        presenter.loadPublicClasses((int) SkuHelper2.getCurrentSku(getContext()), true);
    }


    /**
     * 切换班级
     */
    @Subscribe
    public void onSkuSelectEvent(SkuChangeEvent2 skuChangeEvent) {
        Log.d("onSkuSelectEvent", new Gson().toJson(skuChangeEvent));
        // Area features are enabled only when the new SKU's area state is 1. loadData runs before
        // setSku stores the new SKU.
        presenter.setAreaEnabled(skuChangeEvent.getSku().getAreaState() == 1 ? true : false);
        presenter.onSkuChanged();
        presenter.loadData();
        presenter.setSku(skuChangeEvent.getSku());
    }


    /**
     * 是否登录的改变
     */
    @Subscribe
    public void onLoginStateChanged(LoginEvent loginStateEvent) {
        // State 1 is passed on as logged in; any other value is passed on as logged out.
        presenter.onLoginStateChanged(loginStateEvent.getState() == 1 ? true : false);
    }

    @Subscribe
    public void onSwitchSubject(SwitchSubjectEvent skuEvent) {

        // The presenter is reset and the list scrolled back to the top before the new subject is
        // stored.
        presenter.reset();//恢复为初始值

        if (recyclerView.getLayoutManager() != null)
            recyclerView.getLayoutManager().scrollToPosition(0);
        try {

            // Both ids arrive as strings; subjectId "12" and skuFlag "3" are stored as 12 and 3.
            // skuFlag is parsed as an int and then widened, so a value outside the int range fails
            // like any non-number. On any failure, the SKU-keyed subject id and flag are stored as
            // 0, and the ChannelHelper2 flag is saved only on success.
            int subjectId = Integer.parseInt(skuEvent.getSubjectId());
            long skuFlag = Integer.parseInt(skuEvent.getSkuFlag());

            //将skuFlag持久化保存
            ChannelHelper2.saveSkuFlag(getContext(), skuFlag);
            //将此次的subjectId保存
            SkuHelper2.saveSubjectId(getContext(), ChannelHelper2.getSkuId(getContext()), subjectId);
            //保存此次的Sku
            SkuHelper2.saveSkuFlag(getContext(), SkuHelper2.getCurrentSku(getContext()), skuFlag);
        } catch (NumberFormatException e) {
            SkuHelper2.saveSubjectId(getContext(), ChannelHelper2.getSkuId(getContext()), 0);
            SkuHelper2.saveSkuFlag(getContext(), SkuHelper2.getCurrentSku(getContext()), 0);
        } catch (Exception e) {
            SkuHelper2.saveSubjectId(getContext(), ChannelHelper2.getSkuId(getContext()), 0);
            SkuHelper2.saveSkuFlag(getContext(), SkuHelper2.getCurrentSku(getContext()), 0);
            e.printStackTrace();
        } finally {
            // Runs after both success and failure, so the presenter always learns of the switch.
            presenter.onSubjectSwitched();
        }
    }

    @Subscribe
    public void onQbankChapterEvent(QbankChapterEvent qbankChapterEvent) {
        // Chapter and material events are forwarded unchanged, and the presenter decides what to
        // redraw.
        presenter.onQbankChapterChanged(qbankChapterEvent);
    }

    @Subscribe
    public void onMaterialEvent(MaterialEvent materialEvent) {
        presenter.onMaterialChanged(materialEvent.getMaterial());
    }

}
