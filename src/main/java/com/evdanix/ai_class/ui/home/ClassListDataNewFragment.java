/*
 * Shows one tab of the user's class list, filled from event-bus events and not from the presenter.
 * tabIndex comes from the arguments and picks both the empty-state text and which bucket of
 * classes is shown. onClassListDataNewEvent splits the full list into buckets and hands one to
 * showListData. That method builds the adapter's rows as an optional banner list at index 0
 * followed by the classes. The banner, delete and past-course events then edit that same row list
 * in place, so each of them must keep the banner-first layout. A long press opens a popup whose
 * button asks the presenter to toggle the class's top state.
 */
package com.evdanix.ai_class.ui.home;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.ui.home.adapter.ClassListNewAdapter;
import com.evdanix.ai_class.ui.home.event.ClassListBannerDataEvent;
import com.evdanix.ai_class.ui.home.event.ClassListClickEvent;
import com.evdanix.ai_class.ui.home.event.ClassListDataNewEvent;
import com.evdanix.ai_class.ui.home.event.ClassesTopEvent;
import com.evdanix.ai_class.ui.home.event.DelPastClassEvent;
import com.evdanix.ai_class.ui.home.event.HasPastCourseEvent;
import com.evdanix.ai_class.ui.home.presenter.ClassListPresenter;
import com.evdanix.ai_class.ui.home.view.ClassTopHelper;
import com.evdanix.ai_class.ui.mycertificate.bean.OnItemClickListener;
import com.evdanix.ai_class.ui.mycertificate.bean.OnItemLongClickListener;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.posters.model.PosterBean;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DFragment;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.IntentFactory;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.ProgressDialog;

import classlist.ClassListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import config.ConfigManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassListDataNewFragment extends DFragment implements OnItemClickListener, OnItemLongClickListener<ClassListBean>, ClassListView {


    private RecyclerView recyclerView;
    private PopupWindow popupWindow;
    private View popRootView;
    private View listDataContainer;
    private View listDataScrollView;
    private ClassListNewAdapter adapter;
    //0,全部课程 1,系统班 2,VIP题库 3,专题课 4,最新购买
    private int tabIndex;
    private ProgressDialog progressDialog;
    private TextView tipText;
    private View pastCourseNoView;
    private ClassListPresenter presenter;
    /**
     * Stored as a single adapter row holding the whole poster list; null means no banner row.
     */
    private List<PosterBean> bannerDatas;
    /**
     * Comes from the data event and is updated by HasPastCourseEvent; it drives both the adapter's
     * last-item button and the empty-state link.
     */
    private boolean hasPastCourse;

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_fragment_class_list_data_new;
    }

    @Override
    public void initDataBeforeView() {
        Bundle bundle = getArguments();
        // A null bundle or a missing key gives 0, which selects the all-classes bucket.
        tabIndex = bundle != null ? bundle.getInt("intent_int_index") : 0;
        presenter = new ClassListPresenter(this);
    }

    @Override
    public void findView(View v, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) FBIF(R.id.rlv_class_list_data);
        listDataContainer = FBIF(R.id.fl_list_data);
        listDataScrollView = FBIF(R.id.nsv_class_list_data);
        tipText = (TextView) FBIF(R.id.tv_tip);
        pastCourseNoView = FBIF(R.id.tv_past_course_no);
    }

    @Override
    public void initView(View savedInstanceState, Bundle bundle) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setFocusableInTouchMode(false);
        // An index outside 0 to 4 leaves the tip text as the layout set it.
        if (tabIndex == 0) {
            tipText.setText("暂无课程");
        } else if (tabIndex == 1) {
            tipText.setText("暂无系统班");
        } else if (tabIndex == 2) {
            tipText.setText("暂无VIP题库");
        } else if (tabIndex == 3) {
            tipText.setText("未购买专题课");
        } else if (tabIndex == 4) {
            tipText.setText("暂无最新购买");
        }
        // The fragment starts in the empty state until a data event arrives.
        showEmptyView();
    }

    @Override
    public void initListener() {
        ViewClickHelper.bindClick(pastCourseNoView, this);
    }

    @Override
    public void initDataAfterView() {
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (adapter != null) {
            // Forwards the new configuration so the adapter can update its rows.
            adapter.onConigurationChanged(newConfig);
        }
    }


    @Override
    public void showLoading() {
        // The dialog is built once and the same instance is shown on each later call.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog();
            progressDialog.setBackCancelable(true);
            progressDialog.setTitleText("加载中...");
        }
        progressDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onTopChanged(List<Integer> ids) {
        // Broadcasts a ClassesTopEvent after the presenter reports a top-state change.
        EventBusHelper.post(new ClassesTopEvent());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_past_course_no) {
            IntentFactory.start(61544, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelPastClassEvent(DelPastClassEvent event) {
        // The banner list sits in front of the classes as a single row.
        if (adapter == null) {
            return;
        }
        int position = adapter.removeItemByStudentId(event.getClassStudentId());
        // start counts the banner row. With a banner and one class, removing that class leaves
        // size 1, and 1 <= 1 shows the empty view.
        int start = 0;
        if (bannerDatas != null) {
            start = 1;
        }
        // The empty view is shown once no class rows are left.
        if (adapter.getmDataArrayList().size() <= start) {
            showEmptyView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassListBannerDataEvent(ClassListBannerDataEvent event) {
        // A null list removes the banner, and a non-null one inserts or replaces it. With no
        // adapter yet, only the field changes, and showListData places the banner when rows are
        // first built.
        List<PosterBean> datas = event.getDatas();
        if (datas == null) {
            if (bannerDatas == null) {
                return;
            } else {
                bannerDatas = null;
                if (adapter != null) {
                    // An empty list or a class at index 0 means there is no banner row to remove.
                    if (adapter.getmDataArrayList().isEmpty() || adapter.getmDataArrayList().get(0) instanceof ClassListBean) {
                        return;
                    }
                    adapter.getmDataArrayList().remove(0);
                } else {
                    return;
                }
            }
        } else {
            bannerDatas = datas;
            if (adapter != null) {
                // A non-class item at index 0 is taken to be the previous banner. It is compared
                // by toString and left alone if identical, otherwise it is replaced.
                if (!adapter.getmDataArrayList().isEmpty() && !(adapter.getmDataArrayList().get(0) instanceof ClassListBean)) {
                    if (adapter.getmDataArrayList().get(0).toString().equals(bannerDatas.toString())) {
                        return;
                    } else {
                        adapter.getmDataArrayList().remove(0);
                    }
                }
                // Also runs on an empty row list, which then holds only the banner.
                adapter.getmDataArrayList().add(0, bannerDatas);
            } else {
                return;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassListDataNewEvent(ClassListDataNewEvent event) {
        // Stored before showListData runs, because that method reads it when setting the last-item
        // button.
        hasPastCourse = event.isHasPastCourse();
        List<ClassListBean> totalDatas = event.getDatas();
        List<ClassListBean> courseList = new ArrayList<>();
        List<ClassListBean> systemList = new ArrayList<>();
        List<ClassListBean> specialList = new ArrayList<>();
        List<ClassListBean> latestBuyList = new ArrayList<>();
        List<ClassListBean> topList = new ArrayList<ClassListBean>();
        List<ClassListBean> normalList = new ArrayList<ClassListBean>();

        long currentTime = System.currentTimeMillis();
        // The interval is in days and defaults to 90 when the config value is empty; a non-numeric
        // value makes parseInt throw.
        String temp = ConfigManager.getInstance().getConfig(getContext(), "latest_classInterval");
        int classInterval = Integer.parseInt(TextUtils.isEmpty(temp) ? "90" : temp);
        // The long literals keep the product out of int range limits. For 90 days this gives
        // 90*24*60*60*1000 = 7,776,000,000 ms, which is above the int maximum.
        long interval = classInterval * 24l * 60l * 60l * 1000l;
        for (ClassListBean classListBean : totalDatas) {
            // Recency is tested independently of the type buckets, so a recent class appears both
            // in latestBuyList and in exactly one of the three type lists.
            if (currentTime - classListBean.getPayTime() <= interval) {
                latestBuyList.add(classListBean);
            }
            // classCourseType 17 is checked first, so it wins even when courseType is 1.
            if (classListBean.getClassCourseType() == 17) {
                specialList.add(classListBean);
            } else if (classListBean.getCourseType() == 1) {
                courseList.add(classListBean);
            } else {
                systemList.add(classListBean);
            }

        }
        // Rebuilds the recent list as pinned classes, in their original order, followed by
        // unpinned ones, newest payment first.
        if (latestBuyList.size() > 0) {
            for (ClassListBean classProfileBeanNew2 : latestBuyList) {
                if (classProfileBeanNew2.isTop() > 0) {
                    topList.add(classProfileBeanNew2);
                } else {
                    normalList.add(classProfileBeanNew2);
                }
            }
            try {
                if (normalList.size() > 0) {
                    Collections.sort(normalList, new Comparator<ClassListBean>() {
                        @Override
                        public int compare(ClassListBean lhs, ClassListBean rhs) {
                            try {
                                // Descending by payTime: for pay times 100 and 200 this returns 1
                                // for lhs 100, so the class paid at 200 sorts first.
                                if (lhs.getPayTime() < rhs.getPayTime()) {
                                    return 1;
                                }
                                if (lhs.getPayTime() > rhs.getPayTime()) {
                                    return -1;
                                }
                                return 0;
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                return 0;
                            }
                        }
                    });
                }
                latestBuyList.clear();
                latestBuyList.addAll(topList);
                latestBuyList.addAll(normalList);
            } catch (Exception e) {
            }
        }
        // Tab to bucket: 0 all classes, 1 systemList, 2 specialList (type 17), 3 courseList
        // (courseType 1), 4 latestBuyList. Any other index leaves the view unchanged.
        if (tabIndex == 0) {
            if (CommonUtils2.isNotEmpty(totalDatas)) {
                showListData(totalDatas);
            } else {
                showEmptyView();
            }
        } else if (tabIndex == 1) {
            if (CommonUtils2.isNotEmpty(systemList)) {
                showListData(systemList);
            } else {
                showEmptyView();
            }
        } else if (tabIndex == 2) {
            if (CommonUtils2.isNotEmpty(specialList)) {
                showListData(specialList);
            } else {
                showEmptyView();
            }
        } else if (tabIndex == 3) {
            if (CommonUtils2.isNotEmpty(courseList)) {
                showListData(courseList);
            } else {
                showEmptyView();
            }
        } else if (tabIndex == 4) {
            if (CommonUtils2.isNotEmpty(latestBuyList)) {
                showListData(latestBuyList);
            } else {
                showEmptyView();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHasPastCourseEvent(HasPastCourseEvent event) {
        // Tabs 2 and 3 never show the past-course button or link. An unchanged value is ignored to
        // avoid a redraw.
        if (tabIndex == 2 || tabIndex == 3) {
            return;
        }
        if (event.getHasPast() == hasPastCourse) {
            return;
        }
        hasPastCourse = event.getHasPast();
        if (adapter != null) {
            adapter.setShowLastItemButton(hasPastCourse);
            // Every row is refreshed, because the button's position depends on the row count.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
        if (hasPastCourse) {
            pastCourseNoView.setVisibility(View.VISIBLE);
        } else {
            pastCourseNoView.setVisibility(View.GONE);
        }
    }

    /**
     * Rows are rebuilt from scratch on every call: the banner first if present, then the given
     * classes.
     */
    private void showListData(List<ClassListBean> datas) {
        listDataScrollView.setVisibility(View.GONE);
        listDataContainer.setVisibility(View.VISIBLE);
        List<Object> l = new ArrayList<>();
        if (bannerDatas != null) {
            l.add(bannerDatas);
        }
        l.addAll(datas);
        if (adapter == null) {
            adapter = new ClassListNewAdapter(activity, l, this, this);
            // Tabs 2 and 3 leave the adapter's last-item button setting untouched.
            if (tabIndex != 2 && tabIndex != 3) {
                adapter.setShowLastItemButton(hasPastCourse);
            }
            recyclerView.setAdapter(adapter);
        } else {
            if (tabIndex != 2 && tabIndex != 3) {
                adapter.setShowLastItemButton(hasPastCourse);
            }
            // With the same row count, a range change is enough. Otherwise the whole data set is
            // reset, because rows were added or removed.
            if (adapter.getmDataArrayList().size() == l.size()) {
                adapter.getmDataArrayList().clear();
                adapter.getmDataArrayList().addAll(l);
                adapter.notifyItemRangeChanged(0, l.size());
            } else {
                adapter.getmDataArrayList().clear();
                adapter.getmDataArrayList().addAll(l);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void showEmptyView() {
        listDataScrollView.setVisibility(View.VISIBLE);
        // The past-course link shows only when hasPastCourse is true and the tab is neither 2 nor
        // 3.
        if (tabIndex == 2 || tabIndex == 3 || !hasPastCourse) {
            pastCourseNoView.setVisibility(View.GONE);
        } else {
            pastCourseNoView.setVisibility(View.VISIBLE);
        }
        listDataContainer.setVisibility(View.GONE);
    }

    @Override
    public void OnItemClick(int pos, Object data, int tag) {
        // The item data is cast to ClassListBean, and the position and tag are passed on unchanged
        // in the event.
        EventBusHelper.post(new ClassListClickEvent(pos, (ClassListBean) data, tag));

    }

    @Override
    public void OnItemLongClick(int position, ClassListBean classListBean, int tag) {
        // The popup and its root view are created on the first long press and reused afterwards.
        // Its dismiss listener restores the immersion bar with -1.
        if (popupWindow == null) {
            popupWindow = ClassTopHelper.Companion.initPop(activity, new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    AiClassFrameHelper.getInstance().resetImmersionBar(-1);
                }
            });
            popRootView = popupWindow.getContentView().findViewById(R.id.cl_pop_root);
        }
        // The popup is rebound on every press, so the button acts on the class that was just
        // long-pressed.
        ClassTopHelper.Companion.resetPopData(activity, popupWindow.getContentView(),
                classListBean,
                new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isTop 0 requests 1 (pin), and any other value requests 0. For example, a
                        // pinned class with isTop 1 is unpinned.
                        presenter.setClassTop(classListBean.getClassStudentId(), classListBean.isTop() == 0 ? 1 : 0);
                        popupWindow.dismiss();
                    }
                });
        popupWindow.showAtLocation((View) activity.getWindow().getDecorView().findViewById(android.R.id.content),
                Gravity.CENTER, 0, 0);
        // The popup root scales from 0.8 to 1.0 on both axes over 200 ms.
        PropertyValuesHolder sy = PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1.0f);
        PropertyValuesHolder sx = PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1.0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(popRootView, sy, sx).setDuration(200);
        objectAnimator.start();
        // Darkens the bar colour while the popup is open; the dismiss listener set above restores
        // it.
        AiClassFrameHelper.getInstance().resetImmersionBar(R.color.cl_99000000);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaches the view from the presenter when the fragment leaves its activity.
        presenter.detach();
    }
}
