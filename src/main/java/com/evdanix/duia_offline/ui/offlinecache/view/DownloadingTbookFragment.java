/*
 * Shows the text-book PDF downloads still in progress, with a header row to start or pause all of
 * them. It follows the same setup and event flow as the courseware list, with some differences. It
 * asks TextDownQueryHelper.getInstance() each time instead of keeping a field. cacheType defaults
 * to 1 and the arguments choose 3, 4 or 5. refreshState is passed true, and receiveEvent ignores
 * events while the fragment is not visible. Updates land in the tasks list the adapter was built
 * over, and each ends with a state-10 event that re-syncs the header.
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

public class DownloadingTbookFragment extends DFragment implements AppConfig {
    private ListView listView;
    private ProgressFrameLayout stateLayout;
    private DownloadingAdapter adapter;
    /**
     * The adapter reads this same list object. The event handlers mutate it in place and key off
     * tasks.get(0).getDownType(), so they only act while it has at least one item.
     */
    private List<TextDownTaskInfo> tasks = new ArrayList<>();
    private View headerView;
    private RelativeLayout controlLayout;
    private TextView controlText;
    private ImageView controlIcon;
    private DownloadingPresenter presenter;
    private boolean exchangePdf = false;
    private boolean tkPdf = false;
    private boolean wQuestion = false;
    
    /**
     * Defaults to 1. Arguments can select exchange PDF (3), question-bank PDF (4) or the
     * isWQestion flag (5).
     */
    private int cacheType = 1;
    

    @Override
    public void onResume() {
        super.onResume();

        // State 10 asks receiveEvent to set the header from isDownloading(cacheType). receiveEvent
        // drops it if the fragment is not visible at that moment.
        if (TextDownQueryHelper.getInstance() != null) {
            DownloadingEventBean bean = new DownloadingEventBean(10);
            EventBusHelper.post(bean);
        }

        adapter.refreshState(stateLayout, true);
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
     * These views live in the header, so this needs the header inflated first.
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
        // Holds only the adapter's selected rows and hides the field of the same name; deletion
        // goes straight to the static remover.
        List<TextDownTaskInfo> tasks = adapter.getSelectedTasks();
        TextDownQueryHelper.remover.deleteTasks(tasks);
    }

    /**
     * The header flips first and a PlayStateEvent tells other subscribers. Then every task of
     * cacheType is started.
     */
    public void startAll() {
        updateControlState(true);

        PlayStateEvent eb = new PlayStateEvent();
        eb.setPlaying(true);
        EventBus.getDefault().post(eb);

        TextDownQueryHelper.getInstance().startAll(cacheType);
    }

    public void refreshList() {
        adapter.clearSelection();

        adapter.refreshState(stateLayout, true);
    }

    public void pauseAll() {
        updateControlState(false);

        PlayStateEvent eb = new PlayStateEvent();
        eb.setPlaying(false);
        EventBus.getDefault().post(eb);

        // Mirrors startAll: header set to paused, broadcast, then every task of cacheType paused.
        TextDownQueryHelper.getInstance().pauseAll(cacheType);
    }

    public void showDownloadingState() {
        adapter.exitEditMode();
        adapter.setStateFilter(true);
        adapter.refreshState(stateLayout, true);
    }

    public void showPausedState() {
        adapter.exitEditMode();
        adapter.setStateFilter(false);
        adapter.refreshState(stateLayout, true);
    }

    public void refreshWithoutState() {
        adapter.exitEditMode();
        adapter.refreshState(stateLayout, true);
    }

    /**
     * The view and list changes run on the main looper. The state-10 event is posted at once,
     * without waiting for them.
     */
    @Override
    public void setTasks(final List<TextDownTaskInfo> taskList) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // An empty or null list only hides the control row; tasks and the header view stay
                // as they are.
                if (taskList == null || taskList.isEmpty()) {
                    controlLayout.setVisibility(View.GONE);
                    
                } else {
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
        presenter.bind(TextDownQueryHelper.getInstance(), cacheType);
        adapter = new DownloadingAdapter(activity, TextDownQueryHelper.getInstance(), tasks);
        // The header is added before setAdapter, as ListView has long required for header views.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        adapter.refreshState(stateLayout, true);

    }

    @Override
    public void initDataBeforeView() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // Explicit false defaults keep missing keys false.
            exchangePdf = bundle.getBoolean("isExchangePdf", false);
            tkPdf = bundle.getBoolean("isTkPdf" ,false);
            wQuestion = bundle.getBoolean("isWQestion",false);
            // Checks run in order exchange, question bank, then isWQestion, and the first true
            // flag wins. For example, isTkPdf and isWQestion both true give 4. Without arguments
            // cacheType stays 1.
            if(exchangePdf){
                cacheType = 3;
            }else {
                if(tkPdf){
                    cacheType = 4;
                }else {
                    if(wQuestion){
                        cacheType = 5;
                    }
                }
            }
        }
        presenter = new DownloadingPresenter(this);
    }

    @Override
    public void initListener() {
        ViewClickHelper.setClickListener(controlLayout, this);

    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        // The header is inflated against listView for its layout params but not attached;
        // initDataAfterView adds it as a list header.
        headerView = LayoutInflater.from(AppContextHelper.getContext()).inflate(R.layout.offline_item_downloading_top_layout,
                listView, false);
        bindControlViews(headerView);

        // Stays hidden until setTasks receives a non-empty list.
        controlLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // In edit mode only a toast is shown, and without a network the method returns. Otherwise
        // the label picks the action: the start-all text pauses everything, and any other text
        // starts everything. Nothing happens while the list is empty.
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
        // Guards against a RefreshEvent arriving before initDataAfterView has made the adapter.
        if (adapter != null) {
            adapter.refreshState(stateLayout, true);
        }
    }

    @Subscribe(threadMode =ThreadMode.MAIN)
    public void onEvent(DownloadEvent event){
        // Every branch reads tasks.get(0), so the whole handler is skipped while the list is
        // empty. Events whose down type differs from the first task's are ignored.
        if (CommonUtils2.isNotEmpty(tasks)) {

            AbstractDao beanDao = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao();

            // Type 0: the list becomes the event's remaining tasks, or empty if none. The first
            // database row whose Filepath matches the event's task is found and its title is shown
            // in a "cached" tip. That row is set to downState 1 and the header is re-synced.
            if(event.getType()== 0 && tasks.get(0).getDownType()==event.getTask().getDownType()){
                if(event.getTasks()!=null && event.getTasks().size()>0){
                    tasks.clear();
                    tasks.addAll(event.getTasks());
                }else {
                    tasks.clear();
                    
                }
                adapter.refreshState(stateLayout, true);

                //取出TextDownBean数据
                QueryBuilder queryBuilder = beanDao.queryBuilder();
                queryBuilder.where(TextDownBeanDao.Properties.Filepath.eq(event.getTask().getFilePath()));

                if(queryBuilder.list() !=null && queryBuilder.list().size() > 0){
                    TextDownBean textDownBean = (TextDownBean) queryBuilder.list().get(0);

                    ToastHelper.showTip(textDownBean.getTitle() + "缓存完毕");

                    textDownBean.setDownState(1);
                    beanDao.update(textDownBean);

                }

                if (TextDownQueryHelper.getInstance() != null) {
                    DownloadingEventBean bean = new DownloadingEventBean(10);
                    EventBusHelper.post(bean);
                }
            }

            //更新数据再刷新适配器
            if(event.getType()==1 && ((TextDownTaskInfo) event.getTasks().get(0)).getDownType()==tasks.get(0).getDownType()){
                tasks.clear();
                tasks.addAll(event.getTasks());
                adapter.refreshState(stateLayout, true);
                if (TextDownQueryHelper.getInstance() != null) {
                    DownloadingEventBean bean = new DownloadingEventBean(10);
                    EventBusHelper.post(bean);
                }
            }

            // Type 2 follows the same steps as type 1.
            if(event.getType()==2 && ((TextDownTaskInfo) event.getTasks().get(0)).getDownType()==tasks.get(0).getDownType()){
                tasks.clear();
                tasks.addAll(event.getTasks());
                adapter.refreshState(stateLayout, true);
                if (TextDownQueryHelper.getInstance() != null) {
                    DownloadingEventBean bean = new DownloadingEventBean(10);
                    EventBusHelper.post(bean);
                }
            }

            // Type 3: the event's tasks are removed from the list by equals. For each one, the
            // first database row with the same Filepath is deleted, then its file and that file's
            // folder.
            if(event.getType()==3 && tasks.get(0).getDownType()==((TextDownTaskInfo) event.getTasks().get(0)).getDownType()){

                tasks.removeAll(event.getTasks());

                adapter.refreshState(stateLayout, true);

                for(int i=0;i<event.getTasks().size();i++){

                    QueryBuilder queryBuilder = beanDao.queryBuilder();
                    queryBuilder.where(TextDownBeanDao.Properties.Filepath.eq(((TextDownTaskInfo) event.getTasks().get(i)).getFilePath()));
                    queryBuilder.list();

                    if(queryBuilder.list()!=null && queryBuilder.list().size()>0){
                        TextDownBean textDownBean = (TextDownBean) queryBuilder.list().get(0);
                        beanDao.delete(textDownBean);
                        //删除文件目录和压缩包
                        FileHelper.deleteFile(textDownBean.getFilepath());
                        FileHelper.deleteFile(FileUtils2.getFolderPath(textDownBean.getFilepath()));
                    }

                }
            }

            // Types 4 and 5 both reload every task of the current down type from the reader and
            // redraw.
            if(event.getType()==4){
                List<TextDownTaskInfo> textDownTaskInfos = TextDownQueryHelper.reader.getTasks(tasks.get(0).getDownType());
                tasks.clear();
                tasks.addAll(textDownTaskInfos);
                adapter.refreshState(stateLayout, true);

            }

            if(event.getType()==5){
                List<TextDownTaskInfo> textDownTaskInfos = TextDownQueryHelper.reader.getTasks(tasks.get(0).getDownType());
                tasks.clear();
                tasks.addAll(textDownTaskInfos);
                adapter.refreshState(stateLayout, true);
            }

            // Type 6 only re-syncs the header from isDownloading(cacheType).
            if (event.getType()== 6) {
                updateControlState(TextDownQueryHelper.getInstance().isDownloading(cacheType));
            }
        }



    }
    
    @Subscribe
    public void onEvent(DownloadStatusEvent event){
        if (CommonUtils2.isNotEmpty(tasks)) {
            int downloadStatus = event.getDownType();
            
            // A matching down type replaces the adapter with a fresh one over the same list. The
            // header is then set from the current download state.
            if(downloadStatus==tasks.get(0).getDownType()){
                adapter = new DownloadingAdapter(activity, TextDownQueryHelper.getInstance(), tasks);
                listView.setAdapter(adapter);
                adapter.refreshState(stateLayout, true);

                updateControlState(TextDownQueryHelper.getInstance().isDownloading(cacheType));
            }
        }
    }


    /**
     * Priority 100 runs this ahead of lower-priority subscribers. Codes match the courseware list
     * except that deletion is 9 here, not 8. Any other code is ignored.
     */
    @Subscribe(priority = 100, threadMode =ThreadMode.MAIN)
    public void receiveEvent(DownloadingEventBean eb){

        // While the fragment is not visible, every state code is ignored, including the state-10
        // re-sync.
        if(!isVisible()){
            return;
        }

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
                    updateControlState(TextDownQueryHelper.getInstance().isDownloading(cacheType));
                }
                break;
            case 9:
                deleteSelected();
                break;
        }
    }


}
