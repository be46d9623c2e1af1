/*
 * Shows the courseware downloads still in progress and a header row that starts or pauses all of
 * them. initDataBeforeView picks cacheType from the arguments and creates the presenter and query
 * helper. initView inflates the header and initDataAfterView builds the adapter over the tasks
 * list. The event handlers then clear and refill that same list object in place and call
 * refreshState. Most of them then post DownloadingEventBean state 10, and receiveEvent answers it
 * by syncing the header with downloadManager.isDownloading(cacheType).
 */
package com.evdanix.duia_offline.ui.offlinecache.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanix.duia_offline.R;
import com.evdanix.duia_offline.ui.cet4.offlinecache.other.DownloadingEventBean;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.dao.TextDownBeanDao;
import com.evdanix.textdown.download.courseware.TextDownTaskInfo;
import com.evdanix.tool_core.base.DFragment;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.FileHelper;
import com.evdanix.tool_core.utils.FileUtils2;
import com.evdanix.tool_core.view.ProgressFrameLayout;

import db.AppDatabaseHelper;
import db.TextDownQueryHelper;

import org.greenrobot.greendao.query.QueryBuilder;

import network.NetworkUtils2;

import h6.PlayStateEvent;
import events.RefreshEvent;

import m6.DownloadingAdapter;

import o6.DownloadingPresenter;

import p6.AppConfig;

import ya.DownloadEvent;
import ya.DownloadStatusEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

/**
 * 讲义正在下载列表
 */

public class DownloadingCwareFragment extends DFragment implements AppConfig {
    private ListView listView;
    private ProgressFrameLayout stateLayout;
    private DownloadingAdapter adapter;
    /**
     * The adapter is built over this same list object. Many branches read
     * tasks.get(0).getDownType() to decide whether an event belongs to this list, so that item
     * must exist before they run.
     */
    private List<TextDownTaskInfo> tasks = new ArrayList<>();
    private View headerView;
    private RelativeLayout controlLayout;
    private TextView controlText;
    private ImageView controlIcon;
    private DownloadingPresenter presenter;
    private TextDownQueryHelper downloadManager;
    
    private boolean mockCWare = false;
    private boolean teacherPdf = false;
    /**
     * Stays 0 unless the arguments pick mock courseware (2) or teacher PDF (6). It is passed to
     * the presenter and to startAll, pauseAll and isDownloading.
     */
    private int cacheType=0;

    @Override
    public void onResume() {
        super.onResume();

        // State 10 makes receiveEvent set the header label and icon from the current download
        // state. The null check covers a resume before initDataBeforeView has set the field.
        if (downloadManager != null) {
            DownloadingEventBean bean = new DownloadingEventBean(10);
            EventBusHelper.post(bean);
        }

        adapter.refreshState(stateLayout, false);
    }

    /**
     * 更新控件状态
     */
    private void updateControlState(boolean play) {
        if (play) {
            controlText.setText(CommonUtils2.getString(R.string.offline_cache_start_all));
            controlIcon.setImageResource(R.drawable.offline_cache_playing);
        } else {
            controlText.setText(CommonUtils2.getString(R.string.offline_cache_pause_all));
            controlIcon.setImageResource(R.drawable.offline_cache_play_pause);
        }
    }

    /**
     * The ids are looked up in the inflated header, not the fragment layout, so this needs
     * headerView to exist.
     */
    private void bindControlViews(View v) {
        controlLayout = v.findViewById(R.id.rl_download_control_layout);
        controlIcon = v.findViewById(R.id.iv_download_control);
        controlText = v.findViewById(R.id.tv_download_control);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.offline_fragment_tbook_downloading;
    }


    // ======================================================== 功能操作方法 ==============================================================================

    public void deleteSelected() {
        // This local hides the field and holds only the rows the adapter reports as selected.
        List<TextDownTaskInfo> tasks = adapter.getSelectedTasks();
        // An empty selection shows a toast asking the user to pick items.
        if (tasks.size() == 0) {
            ToastHelper.showMessage("请选择需要删除的内容！");
        }

        // Removal goes through the static remover; nothing here changes tasks or the adapter.
        TextDownQueryHelper.remover.deleteTasks(tasks);
    }

    /**
     * The header changes at once and the PlayStateEvent lets other subscribers update theirs. Only
     * then does the query helper start every task of cacheType.
     */
    public void startAll() {
        updateControlState(true);

        PlayStateEvent eb = new PlayStateEvent();
        eb.setPlaying(true);
        EventBus.getDefault().post(eb);

        downloadManager.startAll(cacheType);
    }

    /**
     * State 3 in receiveEvent: drops the selection and redraws.
     */
    public void refreshList() {
        adapter.clearSelection();

        adapter.refreshState(stateLayout, false);
    }

    public void pauseAll() {
        updateControlState(false);

        PlayStateEvent eb = new PlayStateEvent();
        eb.setPlaying(false);
        EventBus.getDefault().post(eb);

        downloadManager.pauseAll(cacheType);
    }

    /**
     * State 2: leaves edit mode and filters with true before redrawing.
     */
    public void showDownloadingState() {
        adapter.exitEditMode();
        adapter.setStateFilter(true);
        adapter.refreshState(stateLayout, false);
    }

    /**
     * State 1: the same steps as state 2, but the filter is set to false.
     */
    public void showPausedState() {
        adapter.exitEditMode();
        adapter.setStateFilter(false);
        adapter.refreshState(stateLayout, false);
    }

    public void refreshWithoutState() {
        adapter.exitEditMode();
        adapter.refreshState(stateLayout, false);
    }

    /**
     * The list and header changes are posted to the main looper because ListView headers and view
     * visibility belong to the UI thread. The state-10 event is posted without waiting for that
     * runnable to run.
     */
    @Override
    public void setTasks(final List<TextDownTaskInfo> taskList) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // An empty or null list removes the header and empties tasks. The header is added
                // back only when a non-empty list comes in and no header is present, so it is
                // never added twice.
                if (taskList == null || taskList.isEmpty()) {
                    listView.removeHeaderView(headerView);
                    tasks.clear();
                    
                } else {
                    if (listView.getHeaderViewsCount() == 0) {
                        listView.addHeaderView(headerView);
                    }
                    // This is the only place the control row is shown; initView starts it hidden.
                    controlLayout.setVisibility(View.VISIBLE);
                    tasks.clear();
                    tasks.addAll(taskList);
                }
            }
        });

        DownloadingEventBean bean = new DownloadingEventBean(10);
        EventBusHelper.post(bean);
    }

    @Override
    public void findView(final View v, Bundle savedInstanceState) {
        listView = (ListView) FBIF(R.id.lv_downloading);
        stateLayout = (ProgressFrameLayout) FBIF(R.id.state_layout);
    }

    @Override
    public void initDataAfterView() {
        presenter.bind(downloadManager,cacheType);
        adapter = new DownloadingAdapter(activity, downloadManager,tasks);
        // The header is added before setAdapter, the order ListView has long required for header
        // views.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        adapter.refreshState(stateLayout, false);

    }

    @Override
    public void initDataBeforeView() {
        
        // Keys missing from the bundle read as false.
        if(getArguments()!=null){
            Bundle bundle = getArguments();
            mockCWare = bundle.getBoolean("isMockCWare");
            teacherPdf = bundle.getBoolean("isTeacherPdf");
        }
        
        presenter = new DownloadingPresenter(this);
        downloadManager = TextDownQueryHelper.getInstance();

        // Mock courseware takes precedence: with isMockCWare and isTeacherPdf both true, cacheType
        // becomes 2.
        if(mockCWare){
            cacheType = 2;
        }else {
            if(teacherPdf){
                cacheType = 6;
            }
        }
    }

    @Override
    public void initListener() {
        ViewClickHelper.setClickListener(controlLayout, this);

    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        // The listView parent gives the header its layout params, but attachToRoot is false
        // because the header is added to the list later.
        headerView = LayoutInflater.from(AppContextHelper.getContext()).inflate(R.layout.offline_item_downloading_top_layout,
            listView, false);
        bindControlViews(headerView);

        controlLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // While the adapter is in edit mode only a toast is shown, and with no network the method
        // returns. Otherwise a label equal to the start-all string (set when play is true) pauses
        // everything, and any other label starts everything. Nothing happens while tasks is empty.
        if (v.getId() == R.id.rl_download_control_layout) {
            if (!adapter.isEditMode()) {
                if (!NetworkUtils2.isConnected(activity)) {

                    ToastHelper.showToast("当前网络不可用");
                    return;
                }

                String start = CommonUtils2.getString(R.string.offline_cache_start_all);
                String downloadControlText = controlText.getText().toString();
                if (start.equals(downloadControlText)) {
                    if (tasks.size() > 0) {
                        pauseAll();
                    }

                } else {
                    if (tasks.size() > 0) {
                        startAll();

                    }
                }

            } else {

                ToastHelper.showMessage(CommonUtils2.getString(R.string.offline_cache_change_all));
            }
        }
    }

    @Subscribe
    public void onEvent(PlayStateEvent eb) {
        updateControlState(eb.isPlaying());
    }

    @Subscribe
    public void onEvent(RefreshEvent evt) {
        // A RefreshEvent can arrive before initDataAfterView has created the adapter.
        if (adapter != null) {
            adapter.refreshState(stateLayout, false);
        }
    }

    @Subscribe(threadMode =ThreadMode.MAIN)
    public void onEvent(DownloadEvent event){
            // Each branch below compares down types with tasks.get(0), so events are skipped while
            // the list is empty. Events of a different download type are also ignored.
            if (CommonUtils2.isNotEmpty(tasks)) {

                AbstractDao beanDao = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao();

                // Type 0: the list is replaced by the event's remaining tasks, or cleared if it
                // carries none. The database row whose Filepath matches the event's task then gets
                // downState 1, and the header is re-synced.
                if(event.getType()== 0 && tasks.get(0).getDownType()==event.getTask().getDownType()){
                    if(event.getTasks()!=null && event.getTasks().size()>0){
                        tasks.clear();
                        tasks.addAll(event.getTasks());
                    }else {
                        tasks.clear();    
                    }
                    adapter.refreshState(stateLayout, false);
                    QueryBuilder queryBuilder = beanDao.queryBuilder();
                    queryBuilder.where(TextDownBeanDao.Properties.Filepath.eq(event.getTask().getFilePath()));
                    List downBeans = queryBuilder.build().list();
                    // Only the first matching row is updated.
                    if(downBeans!=null && !downBeans.isEmpty()){
                        TextDownBean textDownBean = (TextDownBean) downBeans.get(0);
                        textDownBean.setDownState(1);
                        beanDao.update(textDownBean);
                    }

                    if (downloadManager != null) {
                        DownloadingEventBean bean = new DownloadingEventBean(10);
                        EventBusHelper.post(bean);
                    }
                }

                //更新数据再刷新适配器
                if(event.getType()==1 && ((TextDownTaskInfo) event.getTasks().get(0)).getDownType()==tasks.get(0).getDownType()){
                    tasks.clear();
                    tasks.addAll(event.getTasks());
                    adapter.refreshState(stateLayout, false);
                    if (downloadManager != null) {
                        DownloadingEventBean bean = new DownloadingEventBean(10);
                        EventBusHelper.post(bean);
                    }
                }
                    
                // Type 2 does the same as type 1: replace the list, redraw and re-sync the header.
                if(event.getType()==2 && ((TextDownTaskInfo) event.getTasks().get(0)).getDownType()==tasks.get(0).getDownType()){
                    tasks.clear();
                    tasks.addAll(event.getTasks());
                    adapter.refreshState(stateLayout, false);
                    if (downloadManager != null) {
                        DownloadingEventBean bean = new DownloadingEventBean(10);
                        EventBusHelper.post(bean);
                    }
                }

                // Type 3: the event's tasks are removed from the list by equals. For each of them,
                // the first database row with the same Filepath is deleted, along with its file
                // and that file's folder.
                if(event.getType()==3 && tasks.get(0).getDownType()==((TextDownTaskInfo) event.getTasks().get(0)).getDownType()){

                    tasks.removeAll(event.getTasks());
                    adapter.refreshState(stateLayout, false);

                    for(int i=0 ;i<event.getTasks().size();i++){

                        QueryBuilder queryBuilder = beanDao.queryBuilder();
                        queryBuilder.where(TextDownBeanDao.Properties.Filepath.eq(((TextDownTaskInfo) event.getTasks().get(i)).getFilePath()));

                        List list = queryBuilder.build().list();
                        if(list!=null && !list.isEmpty()){

                            beanDao.delete((TextDownBean) list.get(0));
                            //删除文件目录和压缩包
                            FileHelper.deleteFile(((TextDownBean) list.get(0)).getFilepath());
                            FileHelper.deleteFile(FileUtils2.getFolderPath(((TextDownBean) list.get(0)).getFilepath()));
                        }
                    }
                }

                // Type 4 builds a new adapter over the same tasks list and installs it on the list
                // view.
                if(event.getType()==4){

                    TextDownQueryHelper.reader.getTasks(tasks.get(0).getDownType());
                    adapter = new DownloadingAdapter(activity, downloadManager,tasks);
                    listView.setAdapter(adapter);
                }


                // Type 5 reloads every task of the current down type from the reader and redraws.
                if(event.getType()==5){
                    List<TextDownTaskInfo> textDownTaskInfos = TextDownQueryHelper.reader.getTasks(tasks.get(0).getDownType());
                    tasks.clear();
                    tasks.addAll(textDownTaskInfos);
                    adapter.refreshState(stateLayout, false);
                }

                // Type 6 only re-syncs the header.
                if(event.getType()==6){
                    updateControlState(downloadManager.isDownloading(cacheType));

                }

            }
    }

    @Subscribe
    public void onEvent(DownloadStatusEvent event){
        if (CommonUtils2.isNotEmpty(tasks)) {
            int downloadStatus = event.getDownType();
            // When the down type matches, the adapter is replaced by a new one over the same list.
            // The header is then set from isDownloading(cacheType).
            if(downloadStatus==tasks.get(0).getDownType()){
                adapter = new DownloadingAdapter(activity, downloadManager,tasks);
                listView.setAdapter(adapter);
                adapter.refreshState(stateLayout, false);

                updateControlState(downloadManager.isDownloading(cacheType));
            }
        }
    }


    /**
     * Priority 100 lets this run before lower-priority subscribers of the same event. The codes
     * are 2 downloading filter, 1 paused filter, 3 clear selection, 11 leave edit mode, 10 re-sync
     * header and 8 delete selection; any other code is ignored.
     */
    @Subscribe(priority = 100, threadMode =ThreadMode.MAIN)
    public void receiveEvent(DownloadingEventBean eb){
        switch (eb.getState()) {
            case 2:
                showDownloadingState();
                break;
            case 1:
                showPausedState();
                break;
            case 3:
                refreshList();
                break;
            case 11:
                refreshWithoutState();
                break;
            case 10:
                if (tasks != null) {
                    updateControlState(downloadManager.isDownloading(cacheType));
                }
                break;
            case 8:
                deleteSelected();
                break;
        }
    }


}
