/*
 * Shows mock exams for a class, or for users without one, in a RecyclerView. Data is loaded
 * through MockExamPresenter each time the screen resumes and rendered through the MockExamView
 * callbacks. The intent extras classId, skuId and mockType decide which presenter query runs and
 * how the title and empty text read. An optional advertisement row sits at index 0 of the shared
 * dataList, and downMap tracks per-exam courseware downloads that the adapter reads. Event-bus
 * handlers keep downMap in step with finished downloads, and they open, refresh or start
 * courseware downloads when an item asks.
 */
package com.evdanix.mock.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.mock.adapter.MockExamAdapterNew;
import com.evdanix.mock.entity.ClassMockExamsBean;
import com.evdanix.mock.other.ClickCourseWareEvent;
import com.evdanix.mock.other.DownCallBack;
import com.evdanix.mock.utils.CourseWareDownloader;
import com.evdanix.module_frame.mock.MockHelper;
import com.evdanix.posters.model.PosterBean;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.dao.TextDownBeanDao;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.dialog.CourseLivingRedDialog;
import com.evdanix.tool_core.dialog.OneBtTitleDialog;
import com.evdanix.tool_core.helper.IntentFactory;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.FileUtils2;
import com.evdanix.tool_core.view.ProgressDialog;
import com.evdanix.tool_core.view.TitleView;
import com.evdanix_mock.R;

import db.AppDatabaseHelper;
import db.TextDownQueryHelper;

import ya.DownloadEvent;
import utils.FileUtils;

import presenter.MockExamPresenter;

import session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MockExamActivity extends DActivity implements MockExamView {
    private RecyclerView recyclerView;
    private TitleView titleView;
    private RelativeLayout emptyLayout;
    private TextView emptyText;
    private TextView moreText;
    /**
     * The list is shared with the adapter by reference, so it is changed in place and never
     * reassigned after creation; index 0 may hold a bean that carries only ads.
     */
    private List<ClassMockExamsBean> dataList;//全部数据
    private MockExamAdapterNew adapter;
    private int classId;
    private int skuId;
    private MockExamPresenter presenter;
    private ProgressDialog shareDialog;
    TextDownBeanDao downDao;
    TextDownQueryHelper downloadHelper;
    /**
     * Maps an exam id to its download record. The same map instance goes to the adapter and the
     * downloader, so refreshData copies into it rather than replacing it.
     */
    private Map<Long, TextDownBean> downMap = new HashMap<>();
    private boolean isNoClass = false;//是否没有班级
    /**
     * The value 1 selects score-estimation mode for the title and empty text, and -1 is used when
     * the extra is absent.
     */
    private int mockType = -1;
    private List<PosterBean> posters;

    @Override
    public void onClick(View view) {

    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.mock_activity_banji_mock_exam;
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) FBIA(R.id.lv_mock_exam);
        titleView = (TitleView) FBIA(R.id.title_view);
        emptyLayout = (RelativeLayout) FBIA(R.id.rl_empty);
        emptyText = (TextView) FBIA(R.id.tv_empty);
        moreText = (TextView) FBIA(R.id.tv_more);
        initLoadingView(R.id.loading_layout);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        String title = "";
        // Any mockType other than 1, including the default -1, gets the history title.
        if (mockType == 1) {//考试估分
            title = "考试估分";
        } else {
            title = "示例网校历史模考";
        }

        titleView
                .setBgColorRes(R.color.white)
                .setTitleText(title, R.color.cl_333333)
                .setLeftButton(R.drawable.tc_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }


    @Override
    public void initListener() {
        // The more button is shown only if the mock callback allows it, and tapping it opens the
        // goods list through the same callback.
        if (MockHelper.getInstance().getMockCallBack().isShowBaoBan()) {
            moreText.setVisibility(View.VISIBLE);
        } else {
            moreText.setVisibility(View.GONE);
        }
        ViewClickHelper.setOnClickListener(moreText, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                MockHelper.getInstance().getMockCallBack().jumpToGoodsList();
            }
        });
    }

    @Override
    public void initDataBeforeView() {
        presenter = new MockExamPresenter(this);
        classId = getIntent().getIntExtra("classId", 0);
        skuId = getIntent().getIntExtra("skuId", 0);
        mockType = getIntent().getIntExtra("mockType", -1);
        presenter.init();
        // A classId of 0, which is also the value when the extra is absent, marks a user with no
        // class, and this switches both the data query and the download folder id.
        if (classId != 0) {
            isNoClass = false;
        } else {
            isNoClass = true;
        }
        if (skuId == 0) {
            //没有skuId,则finish
            finish();
        }
    }

    @Override
    public void initDataAfterView() {
        downDao = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao();
        downloadHelper = TextDownQueryHelper.getInstance();
        dataList = new ArrayList<>();
        // The adapter receives dataList and downMap by reference, so it is in-place changes
        // followed by notifyDataSetChanged that refresh the rows.
        adapter = new MockExamAdapterNew(this, dataList, downMap, mockType, isNoClass, skuId, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                //View点击事件
                presenter.handleAdapterClick(1);
            }
        });
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void refreshData(List<ClassMockExamsBean> beans, Map<Long, TextDownBean> downMap) {
        // Results that fail the non-empty check, or a call made before the list exists, show the
        // empty state instead of clearing the list.
        if (recyclerView != null && CommonUtils2.isNotEmpty(beans)) {
            this.downMap.clear();
            this.downMap.putAll(downMap);
            List<PosterBean> adList = null;
            // An existing ad row is carried over: for [ad, e1, e2] and new beans [e3], the list
            // becomes [a new ad bean with the same posters, e3].
            if (dataList.size() > 0 && dataList.get(0).getAdDate() != null && dataList.get(0).getAdDate().size() > 0) {
                adList = dataList.get(0).getAdDate();
            }
            dataList.clear();
            if (adList != null) {
                ClassMockExamsBean adBean = new ClassMockExamsBean();
                adBean.setAdDate(adList);
                dataList.add(adBean);
            }
            dataList.addAll(beans);
            adapter.notifyDataSetChanged();
        } else {
            setLoadingLayoutState(2);
        }
    }

    @Override
    public void clearPosters() {
        if (posters != null) {
            posters = null;
        }
    }

    @Override
    public void addAdPosters(List<PosterBean> aps) {
        posters = aps;
        ClassMockExamsBean adBean = new ClassMockExamsBean();
        adBean.setAdDate(posters);
        // The ad row is always inserted at the head, ahead of any exam rows already present.
        dataList.add(0, adBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void RequestInterfaceAgain() {
        getData();
    }

    @Override
    public void showShareLoading() {
        // The progress dialog is built once and reused for later share requests.
        if (shareDialog == null) {
            shareDialog = new ProgressDialog();
            shareDialog.setBackCancelable(true);
            shareDialog.setTitleText("加载中...");
        }
        shareDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void hideShareLoading() {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    @Override
    public void setLoadingLayoutState(int state) {
        // State 2 is the empty state: the empty layout appears with text chosen by mockType, and
        // any other state hides it. The base class still receives every state.
        if (state == 2) {
            emptyLayout.setVisibility(View.VISIBLE);
            if (mockType == 1) {
                emptyText.setText("暂无考试估分");
            } else {
                emptyText.setText("暂无模考大赛");
            }
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        super.setLoadingLayoutState(state);
    }


    @Subscribe
    public void onEvent(DownloadEvent downloadEvent) {
        if (downloadEvent == null) {
            return;
        }
        switch (downloadEvent.getType()) {
            case 0:
                boolean isdown = false;
                // Entries whose file is no longer tracked by the download helper are marked state
                // 1, saved, and their leftover temporary file deleted (the downloaded file stays).
                for (long id : downMap.keySet()) {
                    if (downloadHelper.findTaskInfo(downMap.get(id).getFilepath()) == null) {
                        downMap.get(id).setDownState(1);
                        downDao.update(downMap.get(id));
                        FileUtils2.deleteFile(FileUtils.getTempPath(downMap.get(id).getFilepath()));
                        isdown = true;
                    }
                }
                // Rows are refreshed only if at least one record changed state.
                if (isdown) {
                    adapter.notifyDataSetChanged();
                }
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list and its download states current after returning
        // from another screen.
        getData();
    }

    private void getData() {
        // Four presenter queries cover each combination of login state and class presence; the
        // class queries pass classId and skuId, and the no-class queries pass mockType.
        if (!UserSession.isLogin()) {
            if (isNoClass)
                presenter.loadNoClassExamsWithoutLogin(mockType);
            else
                presenter.loadClassExamsWithoutLogin(classId, skuId);
        } else {
            if (isNoClass)
                presenter.loadNoClassExams(mockType);
            else
                presenter.loadClassExams(classId, skuId);
        }
    }

    @Override
    public void showLivingRedDialog(ArrayList<String> ids) {
        if (CommonUtils2.isNotEmpty(ids)) {
            CourseLivingRedDialog.newInstance(true, false, Gravity.CENTER)
                    .setTitles(ids)
                    .show(getSupportFragmentManager(), null);
        } else {
            ToastHelper.showToast("网络不给力，请检查网络设置");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openCourseWare(final ClickCourseWareEvent event) {
        // Events of type 1 are ignored here, and events arrive on the main thread because this
        // handler shows dialogs and starts activities.
        if (event == null || event.getType() == 1) return;
        final ClassMockExamsBean bean = event.getBean();
        // The downMap keys are Long, so the id is boxed as a Long for each lookup.
        if (downMap.get(new Long(bean.getId())) != null) {
            // A stored file name that differs from the one derived from the current PPT URL means
            // the courseware changed. The old record is then deleted through the mock callback and
            // the user is told to re-cache, and the download starts once they confirm.
            if (downMap.get(Long.valueOf(bean.getId())).getFileName().equals(CourseWareDownloader.fileNameFromUrl(bean.getPptUrl()))) {
                // A down state of 1 means the download finished; only then is the viewer opened
                // with the file name, source 2 and the local path, and otherwise a downloading
                // toast is shown.
                if (downMap.get(new Long(bean.getId())).getDownState() == 1) {
                    Intent intent = IntentFactory.createIntent(61569, null);
                    intent.putExtra("fileName", bean.getName());
                    intent.putExtra("source", 2);
                    intent.putExtra("filePath", downMap.get(new Long(bean.getId())).getFilepath());
                    startActivity(intent);
                } else {
                    ToastHelper.showCenterToast("下载中");
                }
            } else {
                MockHelper.getInstance().getMockCallBack().delRecord(
                        downMap.get(new Long(bean.getId())).getFilepath(),
                        bean.getClassId(),
                        bean.getId(),
                        bean.getName(),
                        bean.getName()
                );
                OneBtTitleDialog.newInstance(false, false, Gravity.CENTER)
                        .setActionText("知道了")
                        .setTitleText("老师更新了课件内容，需要重新缓存")
                        .setActionListener(new BaseClickListener() {
                            @Override
                            public void onClick(View view) {
                                downloadCourseWare(bean, isNoClass);
                            }
                        })
                        .show(getSupportFragmentManager(), null);
            }
        } else {
            // There is no record yet, so the download starts at once.
            downloadCourseWare(bean, isNoClass);
        }
    }

    /*课件下载*/
    private void downloadCourseWare(final ClassMockExamsBean bean, boolean isNoClass) {
        // Users without a class download under their user id in place of a class id.
        int classId = isNoClass ? (int) UserSession.getUserId() : bean.getClassId();
        CourseWareDownloader downloader = new CourseWareDownloader(this);
        downloader.download(bean, downDao, bean.getName(), "1", "", 1, classId, downMap, downloadHelper, new DownCallBack() {
            @Override
            public void onSuccess() {
                // On success the adapter is refreshed so the rows reflect the download.
                adapter.notifyDataSetChanged();
            }
        });
    }


}
